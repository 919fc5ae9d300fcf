/*
 * Checks the store's warehouse receipts list through Robolectric against StubServer, and every
 * test starts logged out. One test opens the list from the personal page and buys the first
 * receipt back through StoreBuyActivity, feeding back the protocol and password results by hand.
 * It then checks the trade margin on the server and returns RESULT_OK to the list, so the list
 * reloads and shows the row as being bought back. The other test checks that an account without
 * receipts gets the empty view. row waits for data and lays the RecyclerView out so its first row
 * has a view.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.tapUntilStarted;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.count;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;

/** The warehouse receipts of the store's personal page, and buying one back. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseOrdersTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    @Test
    public void receiptInStoreIsBoughtBackAndThenListedAsBeingBoughtBack() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000022");
        GuangGuiUserPersonalActivity personal = Robolectric.buildActivity(GuangGuiUserPersonalActivity.class).setup().get();
        personal.findViewById(R.id.ll_warehouse_orders).performClick();
        // Robolectric does not start the next screen itself, so the intent the personal page
        // started is given to a freshly built activity.
        WarehouseOrdersActivity warehouse = Robolectric.buildActivity(WarehouseOrdersActivity.class, shadowOf(personal).getNextStartedActivity()).setup().get();
        View row = row(warehouse);
        assertEquals("801", text(row, R.id.tv_order_id));
        assertEquals("存管中", text(row, R.id.tv_order_status));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_right).getVisibility());

        row.findViewById(R.id.tv_right).performClick();
        ShadowActivity.IntentForResult toBuy = shadowOf(warehouse).getNextStartedActivityForResult();
        // The receipt's button passes action 2 to the buy screen, which is the buy-back mode
        // checked here.
        assertEquals(2, toBuy.intent.getIntExtra("action", 0));
        StoreBuyActivity buy = Robolectric.buildActivity(StoreBuyActivity.class, toBuy.intent).setup().get();
        // The total carries the currency sign only once prices have arrived, so the submit tap
        // waits for it.
        waitFor(() -> text(buy.getWindow().getDecorView(), R.id.tv_total_value).contains("￥"));
        shadowOf(buy).receiveResult(tapUntilStarted(buy, R.id.tv_submit), Activity.RESULT_OK, new Intent());  // the protocol
        // The next started screen is the password input. Its result carries the pwd extra, after
        // which the buy is sent and the screen finishes itself.
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("pwd", "135246"));
        waitFor(buy::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        double margin = StoreCartBuyTest.post("/api/account/amount", "sessionId=" + session).getAsJsonObject("retData").get("tradeMargin").getAsDouble();
        assertEquals(5000 - 396.2, margin, 0.001);  // 10% of the buy-back price 396.2 a gram x 10 g

        // Sending RESULT_OK to the list acts as the return from the buy screen. The list reloads,
        // so the row is looked up again instead of reusing the old view.
        shadowOf(warehouse).receiveResult(toBuy.intent, Activity.RESULT_OK, null);
        waitFor(() -> "回购中".equals(text(row(warehouse), R.id.tv_order_status)));
        assertEquals("回购中", text(row(warehouse), R.id.tv_order_status));
        assertEquals(View.GONE, row(warehouse).findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void noReceiptShowsTheEmptyView() throws Exception {
        StoreCartBuyTest.logIn("13800000024");
        WarehouseOrdersActivity warehouse = Robolectric.buildActivity(WarehouseOrdersActivity.class).setup().get();
        // Hiding the list marks that the empty answer was handled.
        waitFor(() -> warehouse.findViewById(R.id.refresh_listview).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, warehouse.findViewById(R.id.rl_empty).getVisibility());
    }

    private static View row(WarehouseOrdersActivity warehouse) {
        RecyclerView rows = ((PullToRefreshCustomRecyclerView) warehouse.findViewById(R.id.refresh_listview)).getCustomRecycleView();
        waitFor(() -> count(rows) > 0);
        // Without a measure and layout pass the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would give null. 1080 by 4000 pixels leaves room for
        // the first row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }
}
