/*
 * Drives the store's delivery flow end to end in Robolectric against the stub server. A purchase
 * is opened through the HTTP API, then the order list, delivery screen, contract and fund-password
 * screen are built one after another, each from the intent the previous screen started. Replies
 * travel back by handing a screen's result intent to the screen that asked for it, and the money
 * effect is checked again over the API. The static helpers orders, page, row and text are shared
 * with other store tests: orders builds the orders screen on a tab, page waits for that tab's load
 * to finish, and row lays the list out so a row's views exist.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.fragment.OrderListFragment;
import cn.brirevio.artist.ui.store.fragment.WaitReceFragment;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** Taking delivery of a held pre-purchase: the order list's 申请提货, the delivery screen, its contract and the waiting list. */
@RunWith(RobolectricTestRunner.class)
public class StoreDeliveryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Each test starts with no session, so any screen that checks the login sees only the
        // account the test logs in itself.
        StoreCartBuyTest.loggedOut();
    }

    @Test
    public void heldOrderTakenForPickupAfterTheContractIsWaitingToShip() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000021");
        // Opens one unit of commodity 101 over the API with the account's fund password; this held
        // order becomes the first row of the held-orders tab used below.
        StoreCartBuyTest.post("/api/custOpen/open", "sessionId=" + session + "&commodityID=101&quantity=1&openDirector=1&fundPsw=135246");
        StoreOrderActivity orders = orders(0);
        // Tab 0 is the held-orders list, so the order just opened is its row 0.
        View row = row(page(orders, OrderListFragment.class), 0);
        assertEquals("申请提货", text(row, R.id.tv_delivery));
        row.findViewById(R.id.tv_delivery).performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(StoreDeliveryActivity.class.getName(), open.getComponent().getClassName());

        StoreDeliveryActivity delivery = Robolectric.buildActivity(StoreDeliveryActivity.class, open).setup().get();
        View screen = delivery.getWindow().getDecorView();
        // The amount, the shop address and mRealInfo all come from requests that finish
        // asynchronously, so the clicks below wait for all three; mRealInfo is read by reflection
        // because no view shows it directly.
        waitFor(() -> text(screen, R.id.tv_money).length() > 0 && text(screen, R.id.tv_shop_address).length() > 0
                && ReflectionHelpers.getField(delivery, "mRealInfo") != null);
        assertEquals("￥3980.00", text(screen, R.id.tv_total_fee));
        // Submitting with an empty invoice-title field is refused with a toast at once, so no wait
        // is needed and no screen opens.
        delivery.findViewById(R.id.tv_submit).performClick();
        assertEquals("发票抬头不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) delivery.findViewById(R.id.et_invoice_name)).setText("周杰");
        delivery.findViewById(R.id.tv_submit).performClick();
        // The contract is started for result, so its reply later comes back through receiveResult
        // with this same request intent.
        ShadowActivity.IntentForResult toContract = shadowOf(delivery).getNextStartedActivityForResult();
        assertEquals(StoreBuyContractActivity.class.getName(), toContract.intent.getComponent().getClassName());

        // the contract names buyer and seller and the pickup place, and hands back the funding password
        StoreBuyContractActivity contract = Robolectric.buildActivity(StoreBuyContractActivity.class, toContract.intent).setup().get();
        View paper = contract.getWindow().getDecorView();
        assertEquals("周杰", text(paper, R.id.tv_buy_name));
        assertEquals("示例金业北京店", text(paper, R.id.tv_sell_name));
        assertEquals("指定地点交付: 北京市西城区金融街8号 。", text(paper, R.id.tv_address));
        contract.findViewById(R.id.sure).performClick();
        Intent askPassword = shadowOf(contract).getNextStartedActivity();
        assertEquals(PutFundPwdActivity.class.getName(), askPassword.getComponent().getClassName());
        // The password screen's reply goes to the contract, which finishes with RESULT_OK; its
        // result intent is forwarded at the next step, so the wrong password 000000 reaches the
        // delivery screen.
        shadowOf(contract).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "000000"));
        assertTrue(contract.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contract).getResultCode());

        // Forwarding the contract's result makes the delivery screen send its request with 000000,
        // which the stub refuses; the screen toasts and stays open.
        shadowOf(delivery).receiveResult(toContract.intent, Activity.RESULT_OK, shadowOf(contract).getResultIntent());
        waitFor(() -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("资金密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(delivery.isFinishing());
        // The retry passes the correct password straight to the delivery screen under the same
        // request intent, without building the contract again.
        shadowOf(delivery).receiveResult(toContract.intent, Activity.RESULT_OK, new Intent().putExtra("pwd", "135246"));
        waitFor(delivery::isFinishing);
        assertEquals("申请提货成功", ShadowToast.getTextOfLatestToast());
        // On success the screen starts the orders screen with index 1, the tab of orders waiting
        // for shipment, and finishes.
        Intent waiting = shadowOf(delivery).getNextStartedActivity();
        assertEquals(1, waiting.getIntExtra("index", -1));
        // 10% was prepaid, the rest of the 3980 now
        double margin = StoreCartBuyTest.post("/api/account/amount", "sessionId=" + session).getAsJsonObject("retData").get("tradeMargin").getAsDouble();
        // The full 3980 is now out of the margin: 20000 - 3980 leaves 16020.
        assertEquals(20000 - 3980, margin, 0.001);

        // Building the started intent directly opens exactly the tab the delivery screen asked
        // for.
        StoreOrderActivity toReceive = Robolectric.buildActivity(StoreOrderActivity.class, waiting).setup().get();
        View received = row(page(toReceive, WaitReceFragment.class), 0);
        assertEquals("待发货", text(received, R.id.tv_order_status));
        assertEquals("￥3980.00", text(received, R.id.tv_prepay));
    }

    @Test
    public void warehouseDeliveryAfterACourierFareShowsNoFee() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000022");
        StoreCartBuyTest.post("/api/custOpen/open", "sessionId=" + session + "&commodityID=101&quantity=1&openDirector=1&fundPsw=135246");
        // Adding an address gives the screen an mAddressInfo to load, which the wait below needs
        // before the delivery option is switched.
        StoreCartBuyTest.post("/api/addr/addUserAddr", "sessionId=" + session + "&name=周杰&mobile_phone=13800000022&area_id=110000&area_name=北京&addr=金融街1号&email=zj@example.com");
        StoreOrderActivity orders = orders(0);
        row(page(orders, OrderListFragment.class), 0).findViewById(R.id.tv_delivery).performClick();
        StoreDeliveryActivity delivery = Robolectric.buildActivity(StoreDeliveryActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        View screen = delivery.getWindow().getDecorView();
        waitFor(() -> ReflectionHelpers.getField(delivery, "mRealInfo") != null && ReflectionHelpers.getField(delivery, "mAddressInfo") != null);
        // Choosing tv_kuaidi fetches a fare asynchronously, so the wait polls until the total
        // leaves its no-fare value of ￥3980.00.
        delivery.findViewById(R.id.tv_kuaidi).performClick();
        waitFor(() -> !"￥3980.00".equals(text(screen, R.id.tv_total_fee)));
        assertEquals("+￥15.0", text(screen, R.id.tv_transport_fee));
        // Switching to tv_cangguan resets the total at once with no wait, back to the goods price
        // alone.
        delivery.findViewById(R.id.tv_cangguan).performClick();
        assertEquals("￥3980.00", text(screen, R.id.tv_total_fee));
    }

    /**
     * index picks the tab the screen opens on: these tests use 0 for held orders, 1 for orders
     * waiting to ship and 2 for received history.
     */
    static StoreOrderActivity orders(int index) {
        return Robolectric.buildActivity(StoreOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreOrderActivity.class).putExtra("index", index)).setup().get();
    }

    /** The page of the orders screen's tab of that type once it has loaded (the held orders list loads on a timer tick). */
    static View page(StoreOrderActivity orders, Class<? extends Fragment> type) {
        // findFirst().get() throws when no fragment of that type is attached; the view is taken
        // before idling so the wait below polls the same page.
        View page = orders.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
        // Advancing the paused main looper 20 ms lets the reload tick run; the wait then ends when
        // either the empty view or the list has been hidden, that is once a load has decided which
        // of the two shows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        waitFor(() -> page.findViewById(R.id.rl_empty).getVisibility() == View.GONE
                || page.findViewById(R.id.ptrLayout).getVisibility() == View.GONE);
        return page;
    }

    /** The list's count of rows, without the load-more footer. */
    static int count(RecyclerView rows) {
        RecyclerView.Adapter<?> a = rows.getAdapter();
        // Other adapters have no footer, so their plain item count is used.
        return a instanceof EndlessRecyclerAdapter ? ((EndlessRecyclerAdapter) a).getWrappedItemCount() : a.getItemCount();
    }

    static RecyclerView rows(View page) {
        return ((PullToRefreshCustomRecyclerView) page.findViewById(R.id.ptrLayout)).getCustomRecycleView();
    }

    /** The list's row at that position, laid out. */
    static View row(View page, int position) {
        RecyclerView rows = rows(page);
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // at 1080 by 4000 px findViewHolderForAdapterPosition returns null and .itemView throws; a
        // row beyond that height is not laid out either.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        // Throws if the id is not found under root or its view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
