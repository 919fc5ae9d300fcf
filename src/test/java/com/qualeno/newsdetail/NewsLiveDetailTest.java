package com.qualeno.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;
import com.qualeno.imageloader.ImageLoaderInitializer;
import com.qualeno.main.R;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        ImageLoaderInitializer.init(RuntimeEnvironment.getApplication(), null);
    }

    private WebView open(String liveId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(from, "https://finance-news.example/livenews/" + liveId));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsLiveDetailActivity.class.getName(), started.getComponent().getClassName());
        NewsLiveDetailActivity activity = Robolectric.buildActivity(NewsLiveDetailActivity.class, started).setup().visible().get();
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
        waitFor(() -> shadowOf(page).getLastEvaluatedJavascript() != null);

        assertNull(shadowOf(page).getLastEvaluatedJavascript());
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 120 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
