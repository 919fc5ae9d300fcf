/*
 * Checks HistoryCopyListActivity, opened with a master code in the userCode extra, against the
 * stub server. A master with closed copies yields two rows and a hidden empty panel, while an
 * unknown master yields the empty panel and a hidden list. Before each test a user is logged in
 * and Fresco is set up once, ahead of any activity being built.
 */
package cn.brirevio.artist.ui.documentary;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.TradeAccountSupport;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryCopyListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void logIn() {
        TradeAccountSupport.logIn("13800000000");
        // the app's Application starts the image pipeline; without it the test does
        if (!Fresco.hasBeenInitialized()) {
            // The hasBeenInitialized guard means a later test does not initialise the pipeline a
            // second time.
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    private static HistoryCopyListActivity open(String master) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryCopyListActivity.class).putExtra("userCode", master);
        return Robolectric.buildActivity(HistoryCopyListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheClosedCopiesOfTheMaster() {
        HistoryCopyListActivity activity = open("M001");
        PullToRefreshCustomRecyclerView list = activity.findViewById(R.id.ptrLayout);
        // An attached adapter marks that the response has been applied; the assertions then read
        // the counts at once.
        waitFor(() -> list.getCustomRecycleView().getAdapter() != null);

        RecyclerView.Adapter adapter = list.getCustomRecycleView().getAdapter();
        // The adapter may or may not be wrapped in an EndlessRecyclerAdapter, so the count is
        // taken from the wrapped one when present; for this master it must be 2.
        if (adapter instanceof EndlessRecyclerAdapter) {
            adapter = ((EndlessRecyclerAdapter) adapter).getWrappedAdapter();
        }
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void aMasterNeverCopiedShowsTheEmptyPanel() {
        HistoryCopyListActivity activity = open("M999");
        PullToRefreshCustomRecyclerView list = activity.findViewById(R.id.ptrLayout);
        waitFor(() -> list.getCustomRecycleView().getAdapter() != null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
