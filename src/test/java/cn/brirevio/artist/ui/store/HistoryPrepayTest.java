/*
 * Covers the fourth tab of the store's order list, where cancelled pre-purchases are listed by
 * month, and the detail screen opened from it. The first test opens and cancels a position through
 * the server, finds it this month, checks its detail and buy-again intent, then steps back a month
 * to an empty list. The second buys a bar through the buy screen and closes it from the held
 * order's detail. It then compares the settled value with the change in available balance read
 * from MyBalanceActivity. The third test opens the detail for an id the server does not know.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.tapUntilStarted;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.orders;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.page;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.row;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.fragment.HistoryPrepayFragment;
import cn.brirevio.artist.ui.store.fragment.OrderListFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The history of cancelled pre-purchases: this month's list, an order's detail and buying it again, an empty month. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPrepayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    @Test
    public void cancelledOrderIsListedThisMonthWithItsDetailAndNotTheMonthBefore() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000025");
        StoreCartBuyTest.post("/api/custOpen/open", "sessionId=" + session + "&commodityID=101&quantity=1&openDirector=1&fundPsw=135246");
        // The held position's id is read back from the server so the list row and the detail can
        // be matched against it.
        String held = StoreCartBuyTest.post("/api/holdOrder/list", "sessionId=" + session).getAsJsonArray("retData").get(0).getAsJsonObject().get("holdPositionId").getAsString();
        StoreCartBuyTest.post("/api/closeorder/closereq", "sessionId=" + session + "&holdPositionId=" + held);

        // Tab 3 is the history page; tab 0, used in the second test, holds the open orders.
        StoreOrderActivity orders = orders(3);
        View page = page(orders, HistoryPrepayFragment.class);
        View row = row(page, 0);
        assertEquals(held, text(row, R.id.tv_order_id));
        assertEquals("已退订", text(row, R.id.tv_order_status));
        row.performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(HistoryOrderDetailActivity.class.getName(), open.getComponent().getClassName());

        HistoryOrderDetailActivity detail = Robolectric.buildActivity(HistoryOrderDetailActivity.class, open).setup().get();
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_order_id).length() > 0);
        assertEquals(held, text(screen, R.id.tv_order_id));
        assertEquals("预购", text(screen, R.id.tv_action_dire_str));
        // Opened and closed at the same 398.50, so the result shown below is +￥0.00.
        assertEquals("￥398.50", text(screen, R.id.tv_build_price));
        assertEquals("￥398.50", text(screen, R.id.tv_close_price));
        assertEquals("+￥0.00", text(screen, R.id.tv_hzzj));
        detail.findViewById(R.id.tv_buy_again).performClick();
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreBuyActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("101", again.getStringExtra("sku_id"));
        // Buy again gives the buy screen the order's SKU, 101, and action 1, the same extras the
        // second test builds the buy screen with.
        assertEquals(1, again.getIntExtra("action", 0));

        // The left date arrow moves to the month before, which has no cancelled order for this
        // account.
        page.findViewById(R.id.fl_date_left).performClick();
        waitFor(() -> page.findViewById(R.id.ptrLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void boughtBarClosedSettlesItsCurrentValueIntoTheBalance() throws Exception {
        StoreCartBuyTest.logIn("13800000026");
        // Built with the extras a buy-again tap passes, plus goods_id and an amount of 1.
        StoreBuyActivity buy = Robolectric.buildActivity(StoreBuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreBuyActivity.class)
                .putExtra("sku_id", "101").putExtra("goods_id", "11").putExtra("action", 1).putExtra("amt", 1)).setup().get();
        // Waits for the total to carry a currency sign, meaning the price reply has arrived before
        // submitting.
        waitFor(() -> text(buy.getWindow().getDecorView(), R.id.tv_total_value).contains("￥"));
        // The first screen the submit starts is answered with a plain OK; the next one is answered
        // with the funding password, in the order the buy screen starts them.
        shadowOf(buy).receiveResult(tapUntilStarted(buy, R.id.tv_submit), Activity.RESULT_OK, new Intent());
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("pwd", "135246"));
        waitFor(buy::isFinishing);

        StoreOrderActivity orders = orders(0);
        row(page(orders, OrderListFragment.class), 0).performClick();
        OrderDetailActivity held = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        View screen = held.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_order_id).length() > 0);
        // the buy screen's split of its 398.50: 预付款 8%, 手续费 1%, 违约金 1%
        assertEquals("￥318.80", text(screen, R.id.tv_order_value));
        assertEquals("￥39.85", text(screen, R.id.tv_commission_value));
        assertEquals("￥39.85", text(screen, R.id.tv_djwyj));
        // The current value shown before closing is kept to compare with the history detail and
        // with the balance change.
        String value = text(screen, R.id.tv_valid_fee);
        // The balance is read through the balance screen just before and after closing, so the
        // difference is what the close returned.
        double before = availableBalance();
        held.findViewById(R.id.tv_order_close).performClick();
        waitFor(held::isFinishing);
        double regained = availableBalance() - before;

        StoreOrderActivity history = orders(3);
        row(page(history, HistoryPrepayFragment.class), 0).performClick();
        HistoryOrderDetailActivity closed = Robolectric.buildActivity(HistoryOrderDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor(() -> text(closed.getWindow().getDecorView(), R.id.tv_order_id).length() > 0);
        assertEquals(value, text(closed.getWindow().getDecorView(), R.id.tv_valid_fee));
        // The shown value must equal that difference formatted to two places with the currency
        // sign, so a gain of 398.5 would read ￥398.50.
        assertEquals(String.format("￥%.2f", regained), value);
    }

    /** 我的余额's 可用余额. */
    private static double availableBalance() {
        // Each call builds a new balance screen and waits for its first non-empty figure, which is
        // parsed as a plain number with no currency sign.
        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        waitFor(() -> text(balance.getWindow().getDecorView(), R.id.tv_available_balance).length() > 0);
        return Double.parseDouble(text(balance.getWindow().getDecorView(), R.id.tv_available_balance));
    }

    @Test
    public void unknownOrderDetailShowsNothingAndAsksToRefreshBeforeBuyingAgain() throws Exception {
        StoreCartBuyTest.logIn("13800000025");
        // Opens the detail straight from an intent carrying an id the server does not know.
        HistoryOrderDetailActivity detail = Robolectric.buildActivity(HistoryOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryOrderDetailActivity.class).putExtra("holdPositionId", "999999")).setup().get();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // With no detail loaded, the buy-again tap only toasts, and the toast is there at once, so
        // no wait is needed.
        detail.findViewById(R.id.tv_buy_again).performClick();
        assertEquals("暂未获取到你的订单详情，请下拉刷新再试", ShadowToast.getTextOfLatestToast());
    }
}
