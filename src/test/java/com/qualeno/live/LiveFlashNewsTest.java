/*
 * Opens LiveV2Fragment through LiveTestSupport against StubServer and reads its items with rows()
 * from the RecyclerView inside the pull-to-refresh wrapper. The first test walks the paging: a
 * first page, an older page loaded by scrolling, then a published item that the five-second poll
 * announces in tv_new and that a tap inserts at the top. The second test binds one row first to a
 * coloured item, then to an uncoloured one, to check that the colours reset.
 */
package com.qualeno.live;

import static com.qualeno.live.LiveTestSupport.rows;
import static com.qualeno.live.LiveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.live.mvp.model.NewsFlashInfo;
import com.qualeno.live.subview.ui.LiveV2Fragment;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The flash news tab (LiveV2Fragment): newest first, older pages on scrolling, new items counted and shown. */
@RunWith(RobolectricTestRunner.class)
public class LiveFlashNewsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        LiveTestSupport.initApp();
    }

    @Test
    public void listsNewestFirstPagesBackAndCountsNewItems() throws Exception {
        LiveV2Fragment tab = LiveTestSupport.openFragment(LiveV2Fragment.class, null);
        // The fragment wraps its list, so getCustomRecycleView gives the RecyclerView whose
        // adapter holds the rows.
        RecyclerView list = ((PullToRefreshCustomRecyclerView) tab.getView().findViewById(R.id.recycleView)).getCustomRecycleView();
        // Waits for at least 20 rows; the next assertion then fails if the first page holds more
        // than 20.
        waitFor(() -> rows(list).size() >= 20);
        List<NewsFlashInfo> shown = rows(list);
        assertEquals(20, shown.size());
        // Newest first: aids run from 5025 at index 0 down to 5006 at index 19.
        assertEquals(5025, shown.get(0).getAid());
        assertEquals(5006, shown.get(19).getAid());

        // scrolling to the end asks for the page older than the last one shown
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 20 + 5: the older page adds five rows, the oldest being 5001 at index 24.
        waitFor(() -> rows(list).size() == 25);
        assertEquals(5001, ((NewsFlashInfo) rows(list).get(24)).getAid());

        // Puts a new item on the server; the tab only learns of it on its next poll.
        LiveTestSupport.publish("brief", "", "美联储宣布降息25个基点");
        TextView tvNew = tab.getView().findViewById(R.id.tv_new);
        // the tab asks for newer items every 5 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> tvNew.getVisibility() == View.VISIBLE);
        assertTrue(tvNew.getText().toString(), tvNew.getText().toString().startsWith("有1条新消息"));

        // Tapping the banner loads the newer item: 25 + 1 = 26 rows, with the new one at index 0.
        tvNew.performClick();
        waitFor(() -> rows(list).size() == 26);
        assertTrue(((NewsFlashInfo) rows(list).get(0)).getContent().contains("美联储宣布降息"));
    }

    @Test
    public void aRowReusedForAnItemWithoutAFontColourShowsTheListColours() {
        LiveV2Fragment tab = LiveTestSupport.openFragment(LiveV2Fragment.class, null);
        RecyclerView list = ((PullToRefreshCustomRecyclerView) tab.getView().findViewById(R.id.recycleView)).getCustomRecycleView();
        waitFor(() -> rows(list).size() >= 20);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Both pages must be loaded so that 5003 and 5004 are in the list.
        waitFor(() -> rows(list).size() >= 25);
        List<NewsFlashInfo> shown = rows(list);
        // 5003 comes in the server's red font colour, 5004 above it in none
        int red = 0;
        // Finds the index of 5003; if it were absent, the loop would run past the end and get()
        // would throw.
        while (shown.get(red).getAid() != 5003) {
            red++;
        }
        assertEquals(5004, shown.get(red - 1).getAid());
        // The inner adapter; the test uses the indexes from rows() as its positions.
        RecyclerView.Adapter adapter = ((EndlessRecyclerAdapter) list.getAdapter()).getWrappedAdapter();
        // A fresh row, so the colours read next are the layout's own, before any bind.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(red));
        TextView time = row.itemView.findViewById(R.id.tv_time);
        TextView content = row.itemView.findViewById(R.id.contentTv);
        int timeColour = time.getCurrentTextColor();
        int contentColour = content.getCurrentTextColor();

        // Binding the coloured item sets the server's red on the content.
        adapter.bindViewHolder(row, red);
        assertEquals(Color.parseColor("#E62E2E"), content.getCurrentTextColor());
        // the list hands the same row on to the next item, as it does on scrolling
        adapter.bindViewHolder(row, red - 1);
        // Both views must return to the colours they had before the red bind.
        assertEquals(timeColour, time.getCurrentTextColor());
        assertEquals(contentColour, content.getCurrentTextColor());
    }
}
