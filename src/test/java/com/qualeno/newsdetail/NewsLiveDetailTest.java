package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A live (flash) news item opened by its link: the item is handed to its page through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class NewsLiveDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
    }

    private WebView open(String liveId) {
        NewsLiveDetailActivity activity = openLink("https://finance-news.example/livenews/" + liveId, NewsLiveDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.wscnWebView);
    }

    @Test
    public void theItemIsPushedToItsPage() {
        WebView page = open("3009");
        waitFor(() -> shadowOf(page).getLastEvaluatedJavascript() != null);

        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("window.__pushDetail"));
        assertTrue(script, script.contains("\"id\":\"3009\""));
        assertTrue(script, script.contains("欧元兑美元升至1.17"));
    }

    @Test
    public void anUnknownItemPushesNothing() {
        WebView page = open("999");
        // the "no such item" answer puts the load error view in the page's place
        waitFor(() -> page.getRootView().findViewById(cn.brirevio.base.R.id.desc1) != null);

        assertEquals("OOPS!", ((TextView) page.getRootView().findViewById(cn.brirevio.base.R.id.desc1)).getText().toString());
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
    }
}
