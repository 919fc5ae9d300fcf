/*
 * Opens NewsLiveDetailActivity through openLink on a livenews URL and observes its WebView through
 * Robolectric's shadow. A known item is pushed to the page as one evaluated script, while an
 * unknown one puts the error view in the page's place. The share button reads the page's text
 * through a script callback. The last test logs in, stars the flash, then walks from a fresh
 * MainActivity to CollectionActivity. There it checks the flash's row and the detail screen that
 * the row opens.
 */
package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.find;
import static com.qualeno.main.MainTestSupport.fragment;
import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.tap;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.brirevio.base.widget.MenuBarView;

import com.qualeno.account.AccountTestSupport;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.main.activity.MainActivity;
import com.qualeno.messagecenter.main.CollectionActivity;
import com.qualeno.messagecenter.sub.RealtimeFragment;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;
import com.qualeno.webview.Widget.WSCNWebView;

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
        MainTestSupport.initApp();
    }

    private WebView open(String liveId) {
        NewsLiveDetailActivity activity = openLink("https://finance-news.example/livenews/" + liveId, NewsLiveDetailActivity.class);
        // Runs the work posted while the activity opened, so the page and its first request start.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.wscnWebView);
    }

    @Test
    public void theItemIsPushedToItsPage() {
        WebView page = open("3009");
        // Some script has been evaluated only once the item's answer has reached the page.
        waitFor(() -> shadowOf(page).getLastEvaluatedJavascript() != null);

        String script = shadowOf(page).getLastEvaluatedJavascript();
        // The push call must carry the item's JSON, with its id as a string and its text.
        assertTrue(script, script.startsWith("window.__pushDetail"));
        assertTrue(script, script.contains("\"id\":\"3009\""));
        assertTrue(script, script.contains("欧元兑美元升至1.17"));
    }

    @Test
    public void anUnknownItemPushesNothing() {
        // An id the server does not know.
        WebView page = open("999");
        // the "no such item" answer puts the load error view in the page's place
        waitFor(() -> page.getRootView().findViewById(cn.brirevio.base.R.id.desc1) != null);

        // The error view's desc1 label shows "OOPS!".
        assertEquals("OOPS!", ((TextView) page.getRootView().findViewById(cn.brirevio.base.R.id.desc1)).getText().toString());
        // Null means no script at all was evaluated on the page.
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
    }

    /** 分享 asks the page for its text, which is shared as the text itself, not as its JSON answer. */
    @Test
    public void theSharedTextIsThePagesTextUnquoted() {
        WebView page = open("3009");
        waitFor(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        // Tapping share evaluates a script whose callback then waits for the page's answer.
        page.getRootView().findViewById(R.id.news_detail_share).performClick();
        // Values arrive as evaluateJavascript delivers them, JSON-encoded: wrapped in quotes, with
        // the newline written as \n.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"欧元兑美元\\n升至1.17\"");

        // The shared text must have the quotes removed and \n turned into a real line break.
        assertEquals("欧元兑美元\n升至1.17", ((WSCNWebView) page).getShareContent());
    }

    /** A flash starred after login is listed with its time under 我的 → 我的收藏 (its 实时 list) and opens its page. */
    @Test
    public void aStarredFlashIsListedInMyCollections() {
        // The star needs a logged-in user.
        AccountTestSupport.login("13800000000", "abc123");
        WebView page = open("3009");
        waitFor(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        TextView star = page.getRootView().findViewById(R.id.news_detail_fav);
        String unstarred = star.getText().toString();
        star.performClick();
        // Waits until the star's label differs from its text before the tap, which shows that the
        // star has been applied.
        waitFor(() -> !unstarred.contentEquals(star.getText()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the fifth item of the menu bar.
        find(main.getWindow().getDecorView(), MenuBarView.class).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.getWindow().getDecorView(), "我的收藏");
        // The tap on that row starts an activity through the application, so the application's
        // shadow holds the intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), opened.getComponent().getClassName());
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RealtimeFragment flashes = fragment(collections.getSupportFragmentManager(), RealtimeFragment.class);
        RecyclerView list = flashes.getView().findViewById(R.id.msg_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Without a measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        View row = list.getChildAt(0);
        String title = ((TextView) row.findViewById(R.id.msg_item_title)).getText().toString();
        // The expected time below is formatted by the same DateFormat from 1765699800 seconds
        // (times 1000 for milliseconds) in the default time zone, so it holds in any zone.
        assertTrue(title, title.contains("欧元兑美元升至1.17"));
        // its time, and a tap opens the flash's own page
        assertEquals(DateFormat.format("yyyy-MM-dd HH:mm", 1765699800L * 1000).toString(),
                ((TextView) row.findViewById(R.id.msg_item_time)).getText().toString());
        row.performClick();
        Intent flash = shadowOf(collections).getNextStartedActivity();
        assertEquals(NewsLiveDetailActivity.class.getName(), flash.getComponent().getClassName());
        // The row hands the flash's id to the detail screen as the extra "nid".
        assertEquals("3009", flash.getStringExtra("nid"));
    }
}
