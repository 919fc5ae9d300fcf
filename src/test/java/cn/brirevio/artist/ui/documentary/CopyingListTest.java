/*
 * Opens CopyingListActivity for a master code passed in the userCode extra and checks either the
 * copied positions or the empty panel. The stub server is started once per class, and open logs a
 * user in before building the activity. The list's rows are read by unwrapping the endless-scroll
 * adapter to reach the CopyingListAdapter inside it.
 */
package cn.brirevio.artist.ui.documentary;

import static cn.brirevio.artist.ui.TradeAccountSupport.logIn;
import static cn.brirevio.artist.ui.TradeAccountSupport.text;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import cn.brirevio.artist.adapter.documentary.CopyingListAdapter;
import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The open positions copied from one master, as a row of the account page's follow tab opens them (userCode). */
@RunWith(RobolectricTestRunner.class)
public class CopyingListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Logs in first so the activity's first request already goes out for that user; setup() then
     * runs create, start and resume.
     */
    private static CopyingListActivity open(String master) {
        logIn("13700000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CopyingListActivity.class).putExtra("userCode", master);
        return Robolectric.buildActivity(CopyingListActivity.class, intent).setup().get();
    }

    private static CopyingListAdapter rows(CopyingListActivity activity) {
        // The recycler's adapter is an EndlessRecyclerAdapter wrapper, and only the wrapped
        // adapter is a CopyingListAdapter, so item counts and items come from the positions
        // themselves.
        return (CopyingListAdapter) ((EndlessRecyclerAdapter) activity.mPullToRefreshLayout.getCustomRecycleView().getAdapter()).getWrappedAdapter();
    }

    @Test
    public void listsThePositionsCopiedFromTheMaster() {
        CopyingListActivity activity = open("M1001");
        waitFor(() -> rows(activity).getItemCount() > 0);

        assertEquals(1, rows(activity).getItemCount());
        assertEquals("600501", rows(activity).getItems().get(0).ticket);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void aMasterWithNoOpenCopiesShowsTheEmptyPanel() {
        CopyingListActivity activity = open("M1002");
        // Waits on the list hiding rather than on the row count, because an empty result leaves
        // the count at zero from the start and would end a count-based wait at once.
        waitFor(() -> activity.mPullToRefreshLayout.getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.mPullToRefreshLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty).getVisibility());
        assertEquals("当前无跟随中的持仓", text(activity.getWindow().getDecorView(), R.id.tv_empty_tip));
    }
}
