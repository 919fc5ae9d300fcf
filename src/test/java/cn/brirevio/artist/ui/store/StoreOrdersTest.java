/*
 * Checks the held-orders tab of the store orders screen against the stub server. After a purchase
 * opened over the API, the tab's totals and first row are read, the row opens an
 * OrderDetailActivity for that holdPositionId, and closing the order there returns its current
 * value to the margin. margin reads tradeMargin from the account-amount endpoint, so each step's
 * money effect is checked on the server rather than on screen. The list loads only on a delayed
 * handler tick, so each test advances the paused main looper through startPolling before waiting
 * for the totals.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The store's held orders: the personal page's order list, an order's detail and its closing. */
@RunWith(RobolectricTestRunner.class)
public class StoreOrdersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    private static double margin(String session) throws Exception {
        return StoreCartBuyTest.post("/api/account/amount", "sessionId=" + session).getAsJsonObject("retData").get("tradeMargin").getAsDouble();
    }

    @Test
    public void heldOrderIsListedOpensItsDetailAndClosesWithItsCurrentValueBack() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000002");
        StoreCartBuyTest.post("/api/custOpen/open", "sessionId=" + session + "&commodityID=101&quantity=1&openDirector=1&fundPsw=246810");
        // The asserts take 20000 as the margin before the purchase; opening takes 398.5 from it.
        assertEquals(20000 - 398.5, margin(session), 0.001);

        StoreOrderActivity orders = Robolectric.buildActivity(StoreOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreOrderActivity.class).putExtra("index", 0)).setup().get();
        // The first attached fragment is taken as the held-orders page, matching index 0.
        View page = orders.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = ((PullToRefreshCustomRecyclerView) page.findViewById(R.id.ptrLayout)).getCustomRecycleView();
        startPolling();
        waitFor(() -> text(page, R.id.tv_total_prepay).length() > 0);
        assertEquals("358.65", text(page, R.id.tv_total_prepay));  // 398.5 paid less the damages 39.85 frozen apart
        assertEquals("0.00", text(page, R.id.tv_profitloss));  // (398.5 - 398.5) x 10 g, at the buy price it was bought at
        // Measuring and laying out gives the list its view holders; without it position 0 has none
        // and the click throws.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_id).length() > 0);
        assertEquals("预购", text(detail.getWindow().getDecorView(), R.id.tv_action_dire_str));
        String id = text(detail.getWindow().getDecorView(), R.id.tv_order_id);
        // The detail screen shows the order it was sent, so its id must equal the holdPositionId
        // extra the list put in the intent.
        assertEquals(open.getStringExtra("holdPositionId"), id);

        detail.findViewById(R.id.tv_order_close).performClick();
        // Closing runs a request and then finishes the screen, so finishing is what the wait
        // polls.
        waitFor(detail::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(20000 - 398.5 + 318.8, margin(session), 0.001);  // its 当前价值: the prepayment 318.8 + 0 profit
    }

    @Test
    public void noHeldOrderShowsTheEmptyView() throws Exception {
        StoreCartBuyTest.logIn("13800000003");
        // With no index extra the screen opens on its default tab, and fragment 0 is again the
        // held-orders page.
        StoreOrderActivity orders = Robolectric.buildActivity(StoreOrderActivity.class).setup().get();
        View page = orders.getSupportFragmentManager().getFragments().get(0).getView();
        startPolling();
        // The total is filled when the load completes even with no orders, so it marks the end of
        // loading; then the empty view shows and the total is 0.00.
        waitFor(() -> text(page, R.id.tv_total_prepay).length() > 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());
        assertEquals("0.00", text(page, R.id.tv_total_prepay));
    }

    /** The list reloads on a handler tick 10 ms after the page shows: let the paused main looper's clock reach it. */
    private static void startPolling() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
