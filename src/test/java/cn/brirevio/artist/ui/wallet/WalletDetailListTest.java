/*
 * Checks the wallet detail list against StubServer: a user with records sees three rows, and a
 * user without a trade account sees the empty view instead of the list.
 */
package cn.brirevio.artist.ui.wallet;

import static cn.brirevio.artist.ui.TradeAccountSupport.logIn;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.brirevio.artist.trade.R;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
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

/**
 * Each test logs in as a different account and builds WalletDetailListActivity, waiting for the
 * asynchronous answer before checking.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletDetailListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // the app's Application starts the image pipeline; without it the test does
        if (!Fresco.hasBeenInitialized()) {
            // Initialising only when not yet done keeps a later test from starting the pipeline a
            // second time.
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void listsTheWalletRecordsOfTheUser() {
        logIn("13800000000");
        WalletDetailListActivity activity = Robolectric.buildActivity(WalletDetailListActivity.class).setup().get();
        PullToRefreshCustomRecyclerView list = activity.findViewById(R.id.ptrLayout);
        // The shown adapter may be an EndlessRecyclerAdapter wrapper. Unwrapping it makes the
        // count come from the wrapped BaseRecycleAdapter's getListItemCount rather than from the
        // wrapper.
        RecyclerView.Adapter shown = list.getCustomRecycleView().getAdapter();
        BaseRecycleAdapter adapter = (BaseRecycleAdapter) (shown instanceof EndlessRecyclerAdapter
                ? ((EndlessRecyclerAdapter) shown).getWrappedAdapter() : shown);
        waitFor(() -> adapter.getListItemCount() > 0);

        // Three records are expected, and with them the empty view stays hidden.
        assertEquals(3, adapter.getListItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void userWithoutTradeAccountSeesTheEmptyView() {
        logIn("13700000002");
        WalletDetailListActivity activity = Robolectric.buildActivity(WalletDetailListActivity.class).setup().get();
        // The list being hidden shows that the empty answer was handled, so the checks below do
        // not race the request.
        waitFor(() -> activity.findViewById(R.id.ptrLayout).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ptrLayout).getVisibility());
    }
}
