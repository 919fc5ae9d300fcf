/*
 * Opens LiveFragment for a comma-separated pair of channels and waits for its first page from the
 * server. It then publishes live items over the socket, one to a listed channel and one to an
 * unlisted channel. It checks that only the listed one is merged in, at the top. Both the load and
 * the push arrive asynchronously, so the test polls with waitFor.
 */
package com.qualeno.live;

import static com.qualeno.live.LiveTestSupport.rows;
import static com.qualeno.live.LiveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.live.fragment.LiveFragment;
import com.qualeno.live.model.LiveEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A live channel tab (LiveFragment): its channel's items newest first, then pushed items from the live socket. */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelFeedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        LiveTestSupport.initApp();
    }

    /**
     * Ids of the shown rows, top to bottom.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object o : rows(list)) {
            ids.add(((LiveEntity) o).id);
        }
        return ids;
    }

    @Test
    public void showsTheChannelAndTakesInPushedItemsOfItOnly() throws Exception {
        Bundle args = new Bundle();
        // Items of either channel in the comma-separated list belong to the tab.
        args.putString("channel", "gold-channel,goldc-channel");
        LiveFragment tab = LiveTestSupport.openFragment(LiveFragment.class, args);
        RecyclerView list = ((PullToRefreshCustomRecyclerView) tab.getView().findViewById(R.id.recycleView)).getCustomRecycleView();
        waitFor(() -> rows(list).size() == 4);
        // Newest first: the four items of the listed channels, highest id first.
        assertEquals("[3012, 3010, 3004, 3001]", ids(list).toString());

        // the socket is entered with the page's op cursor; items pushed after it arrive
        Thread.sleep(500);
        // The unlisted channel is published first, so had it been taken in, it would be in the
        // list by the time the second item shows.
        LiveTestSupport.publish("live", "oil-channel", "原油库存意外增加");
        LiveTestSupport.publish("live", "gold-channel", "黄金ETF持仓增加5吨");
        // the push is merged (added, then sorted newest first) off the main thread
        waitFor(() -> rows(list).size() == 5 && ((LiveEntity) rows(list).get(0)).content.contains("黄金ETF持仓增加5吨"));
        assertEquals(5, rows(list).size());
        LiveEntity newest = (LiveEntity) rows(list).get(0);
        assertTrue(newest.content, newest.content.contains("黄金ETF持仓增加5吨"));
        // The unlisted item must be absent from every row, not just from the top.
        for (Object o : rows(list)) {
            assertFalse(((LiveEntity) o).content.contains("原油库存"));
        }
    }
}
