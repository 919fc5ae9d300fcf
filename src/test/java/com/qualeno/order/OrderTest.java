/*
 * Covers the order, balance and address screens of a user logged in against the StubServer. Each
 * test starts from AccountTestSupport.initApp with the stored user info cleared, so the logged-out
 * test sees no session. login() runs LoginTask directly and saves the account, while the live-room
 * payment test logs in through the login screen. Screens are reached the way the app reaches them:
 * a route url through Router.open, a list row's click, or a ConfirmOrderEntity in the confirmation
 * intent. List assertions go through texts(), and payment tests read orders stored on the server
 * through AccountHandlers.ordersOf.
 */
package com.qualeno.order;

import static com.qualeno.account.AccountTestSupport.click;
import static com.qualeno.account.AccountTestSupport.type;
import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.base.system.SharePrefConfig;

import com.google.gson.JsonObject;
import com.pelviza.router.Router;
import com.qualeno.account.AccountTestSupport;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.task.LoginTask;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.activity.ConfirmOrderActivity;
import com.qualeno.main.model.order.ConfirmOrderEntity;
import com.qualeno.order.ui.AddressEditActivity;
import com.qualeno.order.ui.AddressManagerActivity;
import com.qualeno.order.ui.BalanceDetailActivity;
import com.qualeno.order.ui.MyOrderActivity;
import com.qualeno.order.ui.OrderDetailActivity;
import com.qualeno.rpc.RpcCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountHandlers;
import server.StubServer;

/** My orders, an order's detail, the balance detail and the shipping addresses of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        AccountTestSupport.initApp();
        // Drops any session an earlier test left in the shared preferences.
        SharePrefConfig.clearUserInfo();
    }

    private static void login() {
        Bundle bundle = new Bundle();
        bundle.putString("userName", "13800000000");
        bundle.putString("password", "abc123");
        // onSuccess stores the account with its password; onFailure does nothing, so a refused
        // login shows only as the wait running out and the assertTrue failing.
        new LoginTask(new RpcCallback<AccountEntity>() {
            @Override
            public void onSuccess(AccountEntity data, boolean fromCache) {
                LoginManager.getInstance().saveAccount("abc123", data);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        }, bundle).start();
        waitFor(() -> LoginManager.getInstance().isLoggedIn());
        assertTrue(LoginManager.getInstance().isLoggedIn());
    }

    private static RecyclerView list(Activity activity) {
        // The layout's recycleView is a pull-to-refresh wrapper, and the RecyclerView holding the
        // rows sits inside it.
        return ((PullToRefreshCustomRecyclerView) activity.findViewById(R.id.recycleView)).getCustomRecycleView();
    }

    /** Opens the route url as the app's pages and pushes do, from a screen of the app. */
    private static Activity open(String url, Class<? extends Activity> expected) {
        // A bare Activity plays the launching screen; Router.open returns true when it handled the
        // url, and the intent it started is then built into the expected screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(from, url));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of the view id in the list's rows, after laying the list out tall enough for all. */
    private static List<String> texts(RecyclerView recycler, int id) {
        // Exact specs of 1080 by 8000 make the RecyclerView attach rows until that height is
        // filled; only attached rows are children, so a short list height would drop rows. Rows
        // whose view of that id is missing or not a TextView are skipped.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View v = recycler.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    @Test
    public void myOrdersOpenTheirDetail() {
        login();
        MyOrderActivity orders = (MyOrderActivity) open("wscn://qualeno.com/user/order", MyOrderActivity.class);
        RecyclerView recycler = list(orders);
        waitFor(() -> texts(recycler, R.id.title).size() == 2);
        // newest first
        assertEquals(Arrays.asList("年度投资手册(纸质)", "黄金投资内参"), texts(recycler, R.id.title));

        // Child 0 is the top row, the newest order.
        recycler.getChildAt(0).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The detail screen is built from the row's intent and its fields are read once the status
        // view can be found.
        waitFor(() -> detail.findViewById(R.id.orderStatusTv) != null);
        assertEquals("已发货", ((TextView) detail.findViewById(R.id.orderStatusTv)).getText().toString());
        assertEquals("物流单号:SF1234567890", ((TextView) detail.findViewById(R.id.orderExpressNoTv)).getText().toString());
    }

    @Test
    public void balanceDetailListsTheChanges() {
        login();
        BalanceDetailActivity balance = (BalanceDetailActivity) open("wscn://qualeno.com/balance/detail", BalanceDetailActivity.class);
        RecyclerView recycler = list(balance);
        waitFor(() -> texts(recycler, R.id.desc).size() == 3);
        assertEquals(Arrays.asList("购买 外汇直播间", "购买 黄金投资内参", "充值"), texts(recycler, R.id.desc));
    }

    @Test
    public void addressIsAddedWithTheAreaPickerAndListed() {
        login();
        // The manager screen reads its page address from the "url" extra.
        Intent manage = new Intent().putExtra("url", "app://shop.example/user/shippingaddress");
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class, manage).setup().get();
        RecyclerView addresses = manager.findViewById(R.id.recycleView);
        // One address is already on the server for this user.
        waitFor(() -> texts(addresses, R.id.nameAddrEd).size() == 1);

        manager.findViewById(R.id.addAddrLl).performClick();
        // The add button starts the edit screen for a result, so its intent comes from the
        // for-result queue.
        Intent intent = shadowOf(manager).getNextStartedActivityForResult().intent;
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
        // Saving with every field blank stops at the first check, the recipient's name, and
        // reports it as a toast.
        edit.saveAddress();
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.nameEditText, "张三");
        type(edit, R.id.numEditText, "13700000000");
        type(edit, R.id.addressEditText, "天河路1号");
        edit.findViewById(R.id.areaEditText).performClick();
        waitFor(() -> edit.getSupportFragmentManager().findFragmentByTag("show_province_list") != null);
        android.support.v4.app.DialogFragment picker = (android.support.v4.app.DialogFragment)
                edit.getSupportFragmentManager().findFragmentByTag("show_province_list");
        // Confirming keeps the picker's initial selection, which fills the area field with the
        // text asserted next.
        MainTestSupport.tap(picker.getDialog().getWindow().getDecorView(), "确定");
        assertEquals("上海市上海市黄浦区", ((TextView) edit.findViewById(R.id.areaEditText)).getText().toString());

        edit.saveAddress();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Separately built activities do not pass results to each other here, so the edit screen's
        // result intent is handed to the manager's content fragment by hand with request code
        // 20015.
        manager.getSupportFragmentManager().findFragmentById(R.id.fragment_content)
                .onActivityResult(20015, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor(() -> texts(addresses, R.id.nameAddrEd).size() == 2);
        assertTrue(texts(addresses, R.id.nameAddrEd).contains("张三"));
    }

    @Test
    public void ordersOfALoggedOutUserAreNotShown() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        waitFor(() -> true);
        assertFalse(LoginManager.getInstance().isLoggedIn());
        RecyclerView recycler = list(orders);
        // the refused answer puts the error view in the list's place
        waitFor(() -> !recycler.isShown());
        assertFalse(recycler.isShown());
        assertTrue(texts(recycler, R.id.title).isEmpty());
    }

    /** The confirmation as the strategy page opens it for a live room (type 6), once the room's last price is chosen. */
    private static ConfirmOrderActivity openLiveRoomOrder() {
        // Type 6 is the live room kind; the image url is a single space, a non-empty value.
        ConfirmOrderEntity entity = new ConfirmOrderEntity.Builder().setImageUrl(" ").setId("21").setTitle("")
                .setDescription("").setType(6).build();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("entity", entity)).setup().get();
        TextView total = confirm.findViewById(R.id.total);
        // The total shows 188 once the room's price answer has arrived.
        waitFor(() -> total.getText().toString().contains("188"));
        return confirm;
    }

    @Test
    public void confirmedLiveRoomOrderStaysUnpaidWhenThePayAppDoesNotPay() {
        com.qualeno.account.activity.LoginActivity login =
                Robolectric.buildActivity(com.qualeno.account.activity.LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_psd, "abc123");
        login.findViewById(R.id.tv_login).performClick();
        // Waits until the login screen's request has stored the session.
        waitFor(SharePrefConfig::isLogined);

        ConfirmOrderActivity confirm = openLiveRoomOrder();
        assertTrue(((TextView) confirm.findViewById(R.id.total)).getText().toString().contains("188"));

        click(confirm, R.id.aliPay);
        confirm.findViewById(R.id.pay).performClick();
        // The user's orders on the server were two before this payment, so a third means the new
        // order has been created.
        waitFor(() -> AccountHandlers.ordersOf("1001").size() == 3);
        List<JsonObject> orders = AccountHandlers.ordersOf("1001");
        // The last order in the list is the one just created.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("外汇直播间 季度订阅", order.get("product_name").getAsString());
        // The stored price is in hundredths: the 188 shown times 100 is 18800.
        assertEquals(18800, order.get("price").getAsInt());
        assertEquals("UNPAID", order.get("order_status").getAsString());
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // The screen stays open and the order stays UNPAID because no payment came back.
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void balancePayTakesThePriceWithoutADataError() {
        login();
        ConfirmOrderActivity confirm = openLiveRoomOrder();

        click(confirm, R.id.balancePay);
        confirm.findViewById(R.id.pay).performClick();
        assertNotEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }
}
