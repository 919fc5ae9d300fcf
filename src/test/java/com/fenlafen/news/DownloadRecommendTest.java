/*
 * Tests two screens of the com.fenlafen app against StubServer. The download test starts the
 * offline download, follows its progress popup to 25 of 25, and opens one stored article in
 * NewsDetailActivity, checking its web view content. The recommend test lists two apps and checks
 * that tapping one starts a view intent for its package file.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlafen.model.RecommendBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** The offline download of the news and the recommended apps of the com.fenlafen app. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRecommendTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void newsAreDownloadedAndReadOffline() {
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        ListView list = download.getListView();
        // The list is empty before any download has run.
        assertEquals(0, list.getAdapter().getCount());

        download.findViewById(R.id.download_btn).performClick();
        // The download button shows a popup, and the latest one Robolectric recorded is that
        // progress popup.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView percent = popup.getContentView().findViewById(R.id.download_percent);
        // The progress text ends with the done and total counts, so waiting for "25/25" means
        // every article has been fetched.
        waitFor(() -> percent.getText().toString().endsWith("25/25"));
        assertEquals("正在进行全球频道下载25/25", percent.getText().toString());
        // The later button closes the popup and leaves the 25 downloaded articles in the list.
        popup.getContentView().findViewById(R.id.download_later_btn).performClick();
        assertEquals(25, list.getAdapter().getCount());

        // a downloaded article opens from the stored copy
        list.performItemClick(null, 3, 0);
        // The source extra "download" is what the detail screen is given for a stored article.
        Intent open = shadowOf(download).getNextStartedActivity();
        assertEquals("download", open.getStringExtra("source"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // The web view sits inside the detail screen's view pager, so it is found through the
        // pager.
        ShadowWebView web = shadowOf((android.webkit.WebView) detail.findViewById(R.id.view_pager).findViewById(R.id.webview));
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        // Row 3 of the downloaded list carries nid "1004" in the server's data.
        assertEquals("1004", open.getStringExtra("nid"));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("原油库存意外下降"));
    }

    @Test
    public void recommendedAppsOpenTheirDownload() {
        // the app's main screen sets up the picture loader that the list's icons use
        Robolectric.buildActivity(MainActivity.class).setup();
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        ListView list = recommend.findViewById(android.R.id.list);
        // The adapter is set only after the recommended list arrives.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("行情宝", ((RecommendBean) list.getAdapter().getItem(1)).getAppTitle());
        // Tapping row 1 starts an ACTION_VIEW intent whose data is the app's download address.
        list.performItemClick(null, 1, 0);
        Intent view = shadowOf(recommend).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.qualeno.com/app/quote.apk", view.getData().toString());
    }
}
