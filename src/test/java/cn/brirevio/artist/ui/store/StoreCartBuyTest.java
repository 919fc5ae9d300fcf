/*
 * Runs the store's buying flows against the stub server: adding a SKU to the cart and handing it
 * to the order screen, paying for the cart through the protocol and contract screens, the login
 * redirect when logged out, and a pre-purchase paid with the funding password. It also holds
 * helpers the other store tests share. loggedOut resets the app, and post calls the server's form
 * endpoints directly. logIn gets a session from the server and stores it where the app reads it,
 * so screens built afterwards act as that user. Server-side results are checked by reading
 * balances and cart totals back through post.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.initApp;
import static cn.brirevio.artist.ui.TradeAccountSupport.tapUntilStarted;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.model.store.ShoppingCartInfo;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.fragment.WaitReceFragment;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The store: a SKU into the cart and on to the order, paying for the cart, and a pre-purchase paid with the funding password. */
@RunWith(RobolectricTestRunner.class)
public class StoreCartBuyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        loggedOut();
    }

    /** A fresh start: the app registered and no store session. */
    static void loggedOut() {
        // initApp runs before the session is cleared, so each test starts from a registered app
        // with no stored store session.
        initApp();
        SharePrefConfig.putSessionId(null);
    }

    /** Calls a store endpoint as the app's store api does (form post) and returns its retData-bearing answer. */
    static JsonObject post(String path, String form) throws Exception {
        // The base address comes from the wall.server system property, which must be set before
        // any call. The form string is sent as given, so callers pass values that need no URL
        // encoding.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("wall.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException on an HTTP error status, so a failing endpoint
        // fails the test instead of returning a body.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Logs in to the store as the login screen does and keeps the session. */
    static String logIn(String account) throws Exception {
        // Every test account uses the same password; retData.session is the token that later posts
        // send as sessionId.
        String session = post("/api/user/login", "loginAccount=" + account + "&password=abc123")
                .getAsJsonObject("retData").get("session").getAsString();
        // Stored where the app reads its session, so activities built afterwards call the server
        // as this user.
        SharePrefConfig.putSessionId(session);
        return session;
    }

    private static <A extends Activity> A open(Class<A> type, Intent extras) {
        // Unlike StoreBalanceTest.open, this takes only extras and wraps them in an explicit
        // intent for the given type.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)).setup().get();
    }

    @Test
    public void skuAddedToTheCartIsListedPricedAndOrdered() throws Exception {
        logIn("13800000001");
        SkuDetailActivity detail = open(SkuDetailActivity.class, new Intent().putExtra("sku_id", "101"));
        // tv_intro gets text once the SKU has loaded; after that, the quantity field and the cart
        // button act on it.
        waitFor(() -> text(detail, R.id.tv_intro).length() > 0);
        type(detail, R.id.et_volumn, "2");
        detail.findViewById(R.id.ll_add_shopcart).performClick();
        // Once the server accepts the add, the cart badge shows the quantity added, 2.
        waitFor(() -> "2".equals(text(detail, R.id.tv_cart_num)));
        assertEquals("2", text(detail, R.id.tv_cart_num));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cart_num).getVisibility());

        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        android.support.v7.widget.RecyclerView rows = ((PullToRefreshCustomRecyclerView) cart.findViewById(R.id.refresh_listview)).getCustomRecycleView();
        // getWrappedItemCount counts the cart rows inside the endless adapter, so a positive count
        // means the cart has loaded.
        waitFor(() -> ((EndlessRecyclerAdapter) rows.getAdapter()).getWrappedItemCount() > 0);
        cart.findViewById(R.id.tv_submit).performClick();
        // Submitting with nothing checked is refused with a toast and opens nothing.
        assertEquals("请先选中一件商品", ShadowToast.getTextOfLatestToast());

        ((android.widget.CompoundButton) cart.findViewById(R.id.check)).setChecked(true);
        // Two units at 3980.00 each, the unit price the paid-order row shows in the next test,
        // give 7960.0.
        assertEquals("￥7960.0", text(cart, R.id.tv_fee));
        cart.findViewById(R.id.tv_submit).performClick();
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(StoreCreateOrderActivity.class.getName(), order.getComponent().getClassName());
        // The checked rows travel to the order screen as a parcelable list under goods: one line
        // with amt 2.
        ArrayList<ShoppingCartInfo> goods = order.getParcelableArrayListExtra("goods");
        assertEquals(1, goods.size());
        assertEquals(2, goods.get(0).amt);
    }

    @Test
    public void cartCheckoutWithTheRightFundingPasswordPaysAndLeavesAnOrderWaitingToShip() throws Exception {
        String session = logIn("13800000051");
        // The item goes into the cart through the server directly, skipping the detail screen.
        post("/api/cart/add", "sessionId=" + session + "&sku_id=101&amt=1");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, new Intent());
        waitFor(() -> ((EndlessRecyclerAdapter) ((PullToRefreshCustomRecyclerView) cart.findViewById(R.id.refresh_listview)).getCustomRecycleView().getAdapter()).getWrappedItemCount() > 0);
        ((android.widget.CompoundButton) cart.findViewById(R.id.check)).setChecked(true);
        cart.findViewById(R.id.tv_submit).performClick();
        // The order screen is built from the cart's own started intent, so it receives the goods
        // list.
        StoreCreateOrderActivity order = Robolectric.buildActivity(StoreCreateOrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        waitFor(() -> text(order, R.id.tv_money).length() > 0);
        type(order, R.id.et_invoice_name, "何平");
        // the first tap before the user's sign status has come back only asks for it again
        Intent protocol = tapUntilStarted(order, R.id.tv_submit);
        assertEquals(StoreProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        // Accepting the protocol leads straight to the buy contract, whose result carries the
        // funding password.
        shadowOf(order).receiveResult(protocol, Activity.RESULT_OK, new Intent());
        Intent contract = shadowOf(order).getNextStartedActivity();
        assertEquals(StoreBuyContractActivity.class.getName(), contract.getComponent().getClassName());

        // 000000 is refused with a toast and the order screen stays open; the same contract intent
        // is reused for the second try.
        shadowOf(order).receiveResult(contract, Activity.RESULT_OK, new Intent().putExtra("pwd", "000000"));
        waitFor(() -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("资金密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());

        shadowOf(order).receiveResult(contract, Activity.RESULT_OK, new Intent().putExtra("pwd", "135246"));
        // With the accepted password the order screen finishes and opens the order list.
        waitFor(order::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(StoreOrderActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // Read through StoreDeliveryTest's helpers: the first row of the WaitReceFragment page.
        View row = StoreDeliveryTest.row(StoreDeliveryTest.page(StoreDeliveryTest.orders(1), WaitReceFragment.class), 0);
        assertEquals("待发货", StoreDeliveryTest.text(row, R.id.tv_order_status));
        assertEquals("￥3980.00", StoreDeliveryTest.text(row, R.id.tv_prepay));
        // The account's 5000 less the 3980 paid leaves 1020. The paid item has also left the cart,
        // so the cart total is 0.
        assertEquals(5000 - 3980, post("/api/account/amount", "sessionId=" + session).getAsJsonObject("retData").get("tradeMargin").getAsDouble(), 0.001);
        assertEquals(0, post("/api/cart/total", "sessionId=" + session).get("retData").getAsInt());
    }

    @Test
    public void loggedOutAddToCartOpensTheStoreLogin() {
        // This test never logs in, so adding to the cart must send the user to the store login
        // instead.
        SkuDetailActivity detail = open(SkuDetailActivity.class, new Intent().putExtra("sku_id", "101"));
        waitFor(() -> text(detail, R.id.tv_intro).length() > 0);
        detail.findViewById(R.id.ll_add_shopcart).performClick();
        assertEquals(GuangGuiLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void prePurchaseNeedsTheRightFundingPasswordAndTakesItsPrepayment() throws Exception {
        String session = logIn("13800000002");
        // The SKU and goods ids go to the buy screen as extras, along with action 1 and amt 1.
        StoreBuyActivity buy = open(StoreBuyActivity.class,
                new Intent().putExtra("sku_id", "101").putExtra("goods_id", "11").putExtra("action", 1).putExtra("amt", 1));
        waitFor(() -> text(buy, R.id.tv_total_value).contains("￥"));
        // the SKU's rates of 398.5 a gram x 10 g: an 8% prepayment, with 1% commission and 1% damages frozen, for 30 days
        assertEquals("￥318.80", text(buy, R.id.tv_subscription_fee));
        // The term is shown as a count of days.
        assertEquals("30天", text(buy, R.id.tv_expire_date));
        // The ready fee is 10% of 3985: the 318.80 prepayment plus 39.85 commission plus 39.85
        // damages gives 398.50, the amount taken from the margin below.
        assertEquals("￥398.50", text(buy, R.id.tv_ready_fee));

        // before the user's real-name info has come back a tap only says so
        Intent protocol = tapUntilStarted(buy, R.id.tv_submit);
        // After the protocol is accepted, the funding password screen comes next.
        assertEquals(StoreProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        shadowOf(buy).receiveResult(protocol, Activity.RESULT_OK, new Intent());
        Intent askPassword = shadowOf(buy).getNextStartedActivity();
        assertEquals(PutFundPwdActivity.class.getName(), askPassword.getComponent().getClassName());

        // 135790 is refused and the screen stays open; the same askPassword intent is then
        // answered with 246810, which is accepted.
        shadowOf(buy).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "135790"));
        waitFor(() -> "资金密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("资金密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isFinishing());

        shadowOf(buy).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "246810"));
        waitFor(buy::isFinishing);
        assertTrue(buy.isFinishing());
        assertEquals(StoreOrderActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        // The margin is read from the server after the screen has finished.
        double margin = post("/api/account/amount", "sessionId=" + session).getAsJsonObject("retData").get("tradeMargin").getAsDouble();
        assertEquals(20000 - 398.5, margin, 0.001);  // what the confirmation showed
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
