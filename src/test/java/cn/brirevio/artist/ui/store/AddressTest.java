/*
 * Runs the store's shipping address screens in Robolectric against the stub server: log in, reach
 * address management from the personal page, add an address, see it listed, then edit it. A second
 * test changes province and city on an existing address, and a third checks the add form's checks
 * one at a time. The static helpers type into the form, pick entries from popup lists, press save
 * after a pause, and lay out the address RecyclerView so its first row can be read. Each test
 * starts from the logged-out state and then logs in with an account of its own: the first expects
 * an empty list, the second expects one that already holds an address.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** The store's shipping addresses (personal page, "address management"): one added shows in the list, and is edited. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, before any test runs, so every test talks to the same stub
        // server.
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    @Test
    public void addedAddressIsListedAndCanBeEdited() throws Exception {
        StoreCartBuyTest.logIn("13800000015");
        // click hands back the Intent the personal page started. The test checks that it targets
        // address management, then builds the list screen from that same intent.
        Intent manage = StoreBalanceTest.click(StoreBalanceTest.personalPage(), R.id.ll_address_management);
        assertEquals(AddressManagementActivity.class.getName(), manage.getComponent().getClassName());
        ActivityController<AddressManagementActivity> list = Robolectric.buildActivity(AddressManagementActivity.class, manage).setup();
        // The empty view shows once the list load for this account has come back with no
        // addresses.
        waitFor(() -> list.get().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        AddShippingAddressActivity add = StoreBalanceTest.open(AddShippingAddressActivity.class, StoreBalanceTest.click(list.get(), R.id.btn_add_address));
        fill(add, "陈晨", "13800000015", "中山路8号", "chen@example.com");
        // The province is picked after the text fields are typed. The list row later shows the
        // province name directly followed by the street, with no separator.
        chooseProvince(add, "上海");
        save(add);
        // A successful save finishes the add screen, so the test waits for that before it checks
        // the toast.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The list screen is not rebuilt. Pausing and resuming it is what makes it fetch again,
        // and the wait on the next line only passes once that fetch returns a row.
        list.pause().resume();
        waitFor(() -> list.get().findViewById(R.id.rl_empty).getVisibility() == View.GONE);
        View row = firstRow(list.get());
        assertEquals("上海中山路8号", text(row, R.id.tv_addr));

        row.findViewById(R.id.ll_edit_address).performClick();
        // getNextStartedActivity takes the intent the row's edit button just started, and the edit
        // screen is built from it.
        EditAddressActivity edit = StoreBalanceTest.open(EditAddressActivity.class, shadowOf(list.get()).getNextStartedActivity());
        assertEquals("陈晨", StoreBalanceTest.text(edit, R.id.et_name));
        StoreBalanceTest.type(edit, R.id.et_addr, "南京路9号");
        save(edit);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing the paused main looper by two seconds runs the work posted up to then. This
        // lets the test assert that the edit screen finished without waiting on the wall clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(edit.isFinishing());
        list.pause().resume();
        // The row can still hold the old street until the reload lands, so the test waits on the
        // text itself and not on a row count.
        waitFor(() -> text(firstRow(list.get()), R.id.tv_addr).contains("南京路"));
        // Only the street was retyped, so the province stays in front: the province plus the new
        // street.
        assertEquals("上海南京路9号", text(firstRow(list.get()), R.id.tv_addr));
    }

    @Test
    public void cityPickedOnEditIsSavedWithTheAddress() throws Exception {
        StoreCartBuyTest.logIn("13800000001");
        // Built without an intent; this account's list on the server already holds one address, so
        // the empty view is expected to go.
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        waitFor(() -> list.findViewById(R.id.rl_empty).getVisibility() == View.GONE);
        assertEquals("北京北京市朝阳区建国路1号", text(firstRow(list), R.id.tv_addr));

        firstRow(list).findViewById(R.id.ll_edit_address).performClick();
        EditAddressActivity edit = StoreBalanceTest.open(EditAddressActivity.class, shadowOf(list).getNextStartedActivity());
        chooseProvince(edit, "广东");
        // the province's cities come from the store before the city row drops them down
        waitFor(() -> !((java.util.List<?>) ReflectionHelpers.getField(edit, "cityInfoList")).isEmpty());
        choose(edit, R.id.ll_select_city, "深圳市");
        assertEquals("深圳市", StoreBalanceTest.text(edit, R.id.tv_city));
        StoreBalanceTest.type(edit, R.id.et_addr, "深南大道1号");
        save(edit);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new list screen fetches the addresses again. The row now reads province, city and
        // street joined together, with the picked city in place of the former city part.
        AddressManagementActivity again = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.rl_empty).getVisibility() == View.GONE);
        assertEquals("广东深圳市深南大道1号", text(firstRow(again), R.id.tv_addr));
    }

    @Test
    public void addressNeedsNamePhoneAndProvince() throws Exception {
        StoreCartBuyTest.logIn("13800000016");
        AddShippingAddressActivity add = Robolectric.buildActivity(AddShippingAddressActivity.class).setup().get();
        fill(add, "", "13800000016", "中山路8号", "chu@example.com");
        save(add);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // A five-digit phone number is too short, so the phone check fails once the name is
        // filled.
        fill(add, "褚楠", "12345", "中山路8号", "chu@example.com");
        save(add);
        assertEquals("手机号填写不正确", ShadowToast.getTextOfLatestToast());
        fill(add, "褚楠", "13800000016", "中山路8号", "chu@example.com");
        save(add);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        // The province was never chosen, so the last save is refused and the form stays open.
        assertFalse(add.isFinishing());
    }

    private static void fill(AddShippingAddressActivity add, String name, String phone, String addr, String email) {
        // All four fields are retyped on every call, overwriting what the last call left, so each
        // call sets the whole form.
        StoreBalanceTest.type(add, R.id.et_name, name);
        StoreBalanceTest.type(add, R.id.et_mobile_phone, phone);
        StoreBalanceTest.type(add, R.id.et_addr, addr);
        StoreBalanceTest.type(add, R.id.et_email, email);
    }

    /** Taps the province row until the list (loaded from the store) drops down, then picks the province in it. */
    private static void chooseProvince(android.app.Activity form, String name) {
        choose(form, R.id.ll_select_province, name);
        // The picked name must be echoed in tv_province, which proves the popup click reached the
        // form.
        assertEquals(name, StoreBalanceTest.text(form, R.id.tv_province));
    }

    /** Taps the row until its list drops down, then picks the entry of that name in it. */
    private static void choose(android.app.Activity form, int row, String name) {
        // Each poll that finds no popup showing taps the row again, so a tap made before the list
        // has loaded is repeated. Once a popup shows, the poll stops without tapping.
        waitFor(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (shown != null && shown.isShowing()) return true;
            form.findViewById(row).performClick();
            return false;
        });
        // At this point the latest popup is the one the loop above just saw showing.
        ListView entries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popwindow_direct);
        // Every entry's view is built through the adapter and its android.R.id.text1 is compared
        // with the name. Each match is clicked, because the loop has no break; if nothing matches,
        // nothing is clicked and the caller's assertion fails.
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            View item = entries.getAdapter().getView(i, null, entries);
            if (name.equals(((TextView) item.findViewById(android.R.id.text1)).getText().toString())) {
                entries.performItemClick(item, i, i);
            }
        }
    }

    /** The title bar's save button; the bar drops a tap that comes within 200 ms (wall clock) of the one before. */
    private static void save(android.app.Activity form) throws InterruptedException {
        // 250 ms is more than the 200 ms window, so back-to-back saves, as in the validation test,
        // each get through. The sleep is real because the window is measured in wall-clock time.
        Thread.sleep(250);
        form.findViewById(R.id.widget_title_bar_icn_r2).performClick();
    }

    private static View firstRow(AddressManagementActivity list) {
        RecyclerView rows = list.findViewById(R.id.lv_address_management);
        // The RecyclerView makes no view holders until it is measured and laid out. It is done at
        // a fixed 1080 by 2000 each call, so row 0 reflects the adapter's current data; without
        // this, findViewHolderForAdapterPosition(0) would give null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
