package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.orders;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.page;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.row;
import static cn.brirevio.artist.ui.store.StoreDeliveryTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.fragment.HistoryPrepayFragment;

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
        String held = StoreCartBuyTest.post("/api/holdOrder/list", "sessionId=" + session).getAsJsonArray("retData").get(0).getAsJsonObject().get("holdPositionId").getAsString();
        StoreCartBuyTest.post("/api/closeorder/closereq", "sessionId=" + session + "&holdPositionId=" + held);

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
        assertEquals("￥398.50", text(screen, R.id.tv_build_price));
        assertEquals("￥396.20", text(screen, R.id.tv_close_price));
        assertEquals("-￥23.00", text(screen, R.id.tv_hzzj));
        detail.findViewById(R.id.tv_buy_again).performClick();
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreBuyActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("101", again.getStringExtra("sku_id"));
        assertEquals(1, again.getIntExtra("action", 0));

        page.findViewById(R.id.fl_date_left).performClick();
        waitFor(() -> page.findViewById(R.id.ptrLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void unknownOrderDetailShowsNothingAndAsksToRefreshBeforeBuyingAgain() throws Exception {
        StoreCartBuyTest.logIn("13800000025");
        HistoryOrderDetailActivity detail = Robolectric.buildActivity(HistoryOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryOrderDetailActivity.class).putExtra("holdPositionId", "999999")).setup().get();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.tv_buy_again).performClick();
        assertEquals("暂未获取到你的订单详情，请下拉刷新再试", ShadowToast.getTextOfLatestToast());
    }
}
