/*
 * Checks handing in a held buy-back from the first tab of the store's order list, using the
 * order-list helpers of StoreDeliveryTest. Each test opens a position directly through the stub
 * server's open call. openFromTheOrderList then finds it as row 0 of the OrderListFragment page
 * and taps its delivery action to build BuybackDeliveryActivity. With a receipt, the screen asks
 * for the funding password through PutFundPwdActivity, and the account's margin and receipt status
 * are read back from the server. Without one, the order goes to review and its row loses the
 * action.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.orders;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.page;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.row;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.fragment.OrderListFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Handing in a held buy-back (申请交货): with its warehouse receipt for the funding password, or without one for review. */
@RunWith(RobolectricTestRunner.class)
public class BuybackDeliveryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    private static BuybackDeliveryActivity openFromTheOrderList() {
        // Tab 0 of the order list holds open positions; row 0 is the position the test just
        // opened, since each test logs in to its own account.
        StoreOrderActivity orders = orders(0);
        View row = row(page(orders, OrderListFragment.class), 0);
        assertEquals("申请交货", text(row, R.id.tv_delivery));
        row.findViewById(R.id.tv_delivery).performClick();
        // The delivery screen is built from the intent the row's tap started, so it gets exactly
        // what the row passed.
        return Robolectric.buildActivity(BuybackDeliveryActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
    }

    @Test
    public void buyBackWithItsReceiptIsHandedInForItsValue() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000023");
        // Opens the position on the server with a receipt id; the second test makes the same call
        // without one.
        StoreCartBuyTest.post("/api/custOpen/open", "sessionId=" + session + "&commodityID=101&quantity=1&openDirector=2&voucherID=802&fundPsw=135246");
        BuybackDeliveryActivity delivery = openFromTheOrderList();
        View screen = delivery.getWindow().getDecorView();
        assertEquals("回购中", text(screen, R.id.tv_order_status));
        assertEquals("￥3962.00", text(screen, R.id.tv_goods_value));
        assertEquals("4278.96", text(screen, R.id.tv_real_fee));  // 3962 + margin 316.96 (8%) + 0 (valued at the sell price 396.2)

        delivery.findViewById(R.id.sure).performClick();
        Intent askPassword = shadowOf(delivery).getNextStartedActivity();
        assertEquals(PutFundPwdActivity.class.getName(), askPassword.getComponent().getClassName());
        // A wrong password comes back to the waiting screen as an activity result. The server
        // refuses it and the screen stays open, so the same request can be answered again below.
        shadowOf(delivery).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "000000"));
        waitFor(() -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(delivery.isFinishing());
        shadowOf(delivery).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "135246"));
        waitFor(delivery::isFinishing);
        assertEquals("交割成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(delivery).getResultCode());
        double margin = StoreCartBuyTest.post("/api/account/amount", "sessionId=" + session).getAsJsonObject("retData").get("tradeMargin").getAsDouble();
        // Trade margin after the hand-in is 5000 less 396.2 plus the 4278.96 shown as the real
        // fee, 8882.76 in all.
        assertEquals(5000 - 396.2 + 4278.96, margin, 0.001);
        // The first receipt in the account's list is the one just handed in; its status is read as
        // an int.
        int status = StoreCartBuyTest.post("/api/holdOrder/getVoucherList", "sessionId=" + session).getAsJsonObject("retData")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("voucherStatus").getAsInt();
        assertEquals(2, status);  // 交货完成
    }

    @Test
    public void buyBackWithoutReceiptWaitsForReviewWithItsActionsHidden() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000027");
        StoreCartBuyTest.post("/api/custOpen/open", "sessionId=" + session + "&commodityID=101&quantity=1&openDirector=2&fundPsw=135246");
        BuybackDeliveryActivity delivery = openFromTheOrderList();
        // Without a receipt the confirm tap starts no password screen; the screen finishes
        // straight after the server's reply.
        delivery.findViewById(R.id.sure).performClick();
        waitFor(delivery::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(delivery).getResultCode());

        // The order list is opened anew so its first row shows the status after review was
        // requested.
        View row = row(page(orders(0), OrderListFragment.class), 0);
        assertEquals("回购审核中", text(row, R.id.tv_order_status));
        assertEquals(View.GONE, row.findViewById(R.id.tv_delivery).getVisibility());
    }
}
