/*
 * Drives the offline download screen, opened from its route url, against StubServer. It checks the
 * articles kept after a download, a tap on one of them, and a failed request. The server starts
 * once per class, and its base url is written into ServerConfig.apiHost before each test so that
 * the app's requests reach it; one test points apiHost at an unreachable port instead. waitFor
 * lets background work finish by sleeping and draining the main looper. The expected article is
 * read from the same data the server serves.
 */
package com.qualeno.setting.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.main.api.ServerConfig;
import com.qualeno.newsdetail.Main.NewsDetailActivity;
import com.qualeno.setting.R;
import com.qualeno.setting.download.adapter.DownloadAdapter;
import com.qualeno.setting.download.model.DownloadEntity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The offline download: opened by its route url, it fetches the global channel's articles and keeps them. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {
    /**
     * The base url returned by StubServer.start, kept for the whole class because the server is
     * started only once.
     */
    private static String base;

    @BeforeClass
    public static void server() throws Exception {
        base = StubServer.start();
    }

    @Before
    public void setUp() {
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        // Set before every test because aFailedRequestKeepsNothing overwrites this static field
        // with an unreachable host.
        ServerConfig.apiHost = base;
    }

    /**
     * Polls at most 200 times at 25 ms, about 5 seconds, and drains the main looper each round so
     * that callbacks posted by background work run; the final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private DownloadOfflineActivity openByRoute() {
        return openByRoute("wscn://qualeno.com/nativeapp/download");
    }

    private DownloadOfflineActivity openByRoute(String url) {
        // A plain activity serves as the starting screen, so the route's start shows up on its
        // shadow as the next started activity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(UrlRouter.open(url, from));
        Intent started = shadowOf(from).getNextStartedActivity();
        // The real screen is built from the intent the router produced, so whatever the router put
        // into it, such as the index query, reaches the screen.
        return Robolectric.buildActivity(DownloadOfflineActivity.class, started).setup().visible().get();
    }

    @Test
    public void downloadKeepsTheGlobalArticlesForTheNextVisit() throws Exception {
        DownloadOfflineActivity activity = openByRoute();
        // right_btn_2 is the button whose click starts the download.
        View download = activity.findViewById(R.id.right_btn_2);
        assertEquals(View.VISIBLE, download.getVisibility());

        download.performClick();
        // The toast 离线下载完成 marks the end of the download; waitFor allows up to about 5 seconds for
        // it.
        waitFor(() -> "离线下载完成".equals(ShadowToast.getTextOfLatestToast()));

        // the stand-in's global channel holds 8 articles
        List<DownloadEntity> kept = activity.articleFragment.adapter.getData();
        assertEquals(8, kept.size());
        // The expected first article is the first feed entry whose channel is global, taken from
        // the server's own data in feed order, so the kept list must keep that order.
        JsonObject first = null;
        for (JsonElement e : StubServer.data("news").getAsJsonArray("feed")) {
            if (first == null && "global".equals(e.getAsJsonObject().get("channel").getAsString())) {
                first = e.getAsJsonObject();
            }
        }
        assertEquals(first.get("title").getAsString(), kept.get(0).title);
        assertEquals(first.get("content").getAsString(), kept.get(0).getContent());

        // a tap on a kept article opens its detail
        DownloadAdapter adapter = activity.articleFragment.adapter;
        // Row 0 is created and bound by hand against the fragment's inner RecyclerView, so its
        // click listener is set without relying on layout.
        DownloadAdapter.DownloadViewHolder row = adapter.createItemViewHolder(activity.articleFragment.rvDownloadList.getCustomRecycleView(), 0);
        adapter.bindItem(row, 0);
        row.itemView.performClick();
        // The detail screen gets the article's id in the nid extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.get("id").getAsString(), detail.getStringExtra("nid"));
        assertEquals("完成", ((TextView) activity.articleFragment.popupWindow.getContentView().findViewById(R.id.download_later_btn)).getText().toString());

        // a later visit shows them from the store, without the network
        DownloadOfflineActivity again = openByRoute();
        // No click here: the 8 rows arrive on their own after creation, so the test waits for
        // them.
        waitFor(() -> again.articleFragment.adapter.getData().size() == 8);
        // Only the separator is checked, so the test doesn't depend on the current date.
        assertTrue(((TextView) again.findViewById(R.id.tv_last_download_date)).getText().toString().contains(" / "));
    }

    @Test
    public void theArticleTabAskedForByIndexShowsTheDownloadButton() {
        DownloadOfflineActivity activity = openByRoute("wscn://qualeno.com/nativeapp/download?index=0");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.right_btn_2).getVisibility());
    }

    @Test
    public void aFailedRequestKeepsNothing() throws Exception {
        // Nothing is expected to listen on port 1 of localhost, so the request fails and the error
        // path runs.
        ServerConfig.apiHost = "http://127.0.0.1:1";
        DownloadOfflineActivity activity = openByRoute();

        activity.findViewById(R.id.right_btn_2).performClick();
        waitFor(() -> "下载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));

        // Nothing was written under offline_articles, and the adapter stays empty.
        assertEquals("", PrefsUtils.getString("offline_articles", ""));
        assertEquals(0, activity.articleFragment.adapter.getData().size());
    }
}
