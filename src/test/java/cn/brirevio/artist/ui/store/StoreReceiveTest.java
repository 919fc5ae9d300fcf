/*
 * Checks delivery orders on the waiting and history tabs of the store orders screen, reusing
 * StoreDeliveryTest's orders, page, row and text helpers. One account's shipped order is read from
 * the waiting tab, opened in FullOrderDetailActivity, confirmed with the fund password and then
 * found in history. Another account makes a pickup order over the API and cancels it from the
 * detail screen, with the margin checked over the API. Fund-password replies reach the orders
 * screen through receiveResult with the request intent it started, and a logged-out orders screen
 * is expected to start the store login.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.orders;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.page;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.row;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.fragment.HistoryReceFragment;
import cn.brirevio.artist.ui.store.fragment.WaitReceFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Delivery orders: the waiting list, an order's detail, confirming receipt, cancelling, and the history of received orders. */
@RunWith(RobolectricTestRunner.class)
public class StoreReceiveTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    @Test
    public void shippedOrderShowsItsDetailAndOnceReceivedMovesToTheHistory() throws Exception {
        // This account's order DD9001 is already in the stub server, shipped; the test opens no
        // purchase of its own.
        StoreCartBuyTest.logIn("13800000024");
        StoreOrderActivity orders = orders(1);
        View page = page(orders, WaitReceFragment.class);
        View row = row(page, 0);
        assertEquals("DD9001", text(row, R.id.tv_order_id));
        assertEquals("已发货", text(row, R.id.tv_order_status));
        assertEquals("确认收货", text(row, R.id.tv_middle));

        // tv_right opens the full detail screen, started as a plain activity rather than for
        // result.
        row.findViewById(R.id.tv_right).performClick();
        FullOrderDetailActivity detail = Robolectric.buildActivity(FullOrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_order_id).length() > 0);
        assertEquals("快递", text(screen, R.id.tv_transport));
        assertEquals("广州市天河区体育西路1号", text(screen, R.id.tv_address));
        assertEquals("个人", text(screen, R.id.tv_invoice));
        assertEquals("￥5235.60", text(screen, R.id.tv_valid_fee));  // 5200 + fare 20 + insurance 15.6

        row.findViewById(R.id.tv_middle).performClick();
        // tv_middle starts the fund-password screen for result; the receipt request goes out only
        // once its reply arrives.
        Intent askPassword = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(PutFundPwdActivity.class.getName(), askPassword.getComponent().getClassName());
        // The stub refuses the wrong password and the row stays, so tv_middle can be clicked
        // again.
        shadowOf(orders).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "000000"));
        waitFor(() -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("资金密码错误", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.tv_middle).performClick();
        // Each click starts a new password request, so the second reply answers the intent just
        // started.
        shadowOf(orders).receiveResult(shadowOf(orders).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("pwd", "135246"));
        // Once received, the order leaves the waiting tab: the list is hidden and the empty view
        // shown, which is what the wait polls.
        waitFor(() -> page.findViewById(R.id.ptrLayout).getVisibility() == View.GONE);
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());

        StoreOrderActivity history = orders(2);
        View done = row(page(history, HistoryReceFragment.class), 0);
        assertEquals("DD9001", text(done, R.id.tv_order_id));
        assertEquals("已完成", text(done, R.id.tv_order_status));
        done.findViewById(R.id.tv_middle).performClick();  // 再次购买
        // the password screens opened earlier stay in the list of started activities: pass them to reach the cart
        boolean[] cart = {false};
        waitFor(() -> {
            // Each pass pops started intents until the cart appears or none are left; waitFor
            // repeats the loop, so a cart start that comes later is still caught. The flag sits in
            // an array because the lambda can only capture effectively final locals.
            for (Intent next; !cart[0] && (next = shadowOf(history).getNextStartedActivity()) != null; ) {
                cart[0] = ShoppingCartActivity.class.getName().equals(next.getComponent().getClassName());
            }
            return cart[0];
        });
        assertTrue(cart[0]);
    }

    @Test
    public void orderNotYetShippedIsCancelledFromItsDetailWithItsPaymentBack() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000026");
        StoreCartBuyTest.post("/api/custOpen/open", "sessionId=" + session + "&commodityID=101&quantity=1&openDirector=1&fundPsw=135246");
        String held = StoreCartBuyTest.post("/api/holdOrder/list", "sessionId=" + session).getAsJsonArray("retData").get(0).getAsJsonObject().get("holdPositionId").getAsString();
        // distriType=1 makes a delivery order that the detail below shows as 自提 and that is still
        // waiting for shipment, so it can be cancelled.
        StoreCartBuyTest.post("/api/custOpen/deliverOpen", "sessionId=" + session + "&holdPositionID=" + held + "&distriType=1&fundPsw=135246");

        StoreOrderActivity orders = orders(1);
        View row = row(page(orders, WaitReceFragment.class), 0);
        assertEquals("待发货", text(row, R.id.tv_order_status));
        row.findViewById(R.id.tv_right).performClick();
        FullOrderDetailActivity detail = Robolectric.buildActivity(FullOrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_order_id).length() > 0);
        assertEquals("自提", text(detail.getWindow().getDecorView(), R.id.tv_transport));
        // The cancel button shows for this order because it has not shipped yet.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());
        detail.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        double margin = StoreCartBuyTest.post("/api/account/amount", "sessionId=" + session).getAsJsonObject("retData").get("tradeMargin").getAsDouble();
        // Cancelling returns everything paid, so the margin is back to its pre-purchase 20000.
        assertEquals(20000, margin, 0.001);

        // The screen still offers the button; a second cancel reaches the stub, which refuses the
        // order that is already cancelled.
        detail.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单不能取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutWaitingListOpensTheStoreLogin() {
        StoreOrderActivity orders = orders(1);
        // setUp left no session, so the screen starts the login; peeking leaves the intent queued
        // for the assert below.
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals(GuangGuiLoginActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }
}
