/*
 * Robolectric tests of three trade-account screens opened straight from their classes. The message
 * list is read through its adapter. The province and city drop-downs store the choice in the
 * user_info preferences. The preference screen saves a changed option and returns RESULT_OK. Each
 * test logs in first, and because drop-down lists are filled from server replies, picks are
 * retried through waitFor until their popup shows.
 */
package cn.brirevio.artist.ui.account;

import static cn.brirevio.artist.ui.TradeAccountSupport.logIn;
import static cn.brirevio.artist.ui.TradeAccountSupport.text;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The trade account's own screens: the message centre (its button sits on the trade tab, TradeFragment, which
 * no screen of the app shows, so it is opened here directly), the location choice (which nothing opens: opened
 * directly) and the preferences, which the 我的 tab's showSet row and the order screens open (opened directly).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        logIn("13800000000");
    }

    @Test
    public void messagesShowTheNewestFiveFirst() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The assertions that follow rely on the whole list being set at once, since the wait ends
        // at the first non-empty size.
        waitFor(() -> activity.messageAdapter.getData().size() > 0);

        assertEquals(5, activity.messageAdapter.getData().size());
        assertEquals("系统维护", activity.messageAdapter.getData().get(0).title);
        assertEquals("入金到账", activity.messageAdapter.getData().get(4).title);
    }

    @Test
    public void chosenProvinceAndCityAreSavedAndACityIsRequired() {
        ChoiceLocationActivity activity = Robolectric.buildActivity(ChoiceLocationActivity.class).setup().get();
        // pick returns false until the popup shows, so waitFor keeps tapping until the province
        // list has arrived. Row 1 is the second entry.
        waitFor(() -> pick(activity, R.id.el_province, 1));
        assertEquals("广东", text(activity.getWindow().getDecorView(), R.id.tv_province));
        // A province without a city is refused with a toast, and the screen stays open.
        activity.findViewById(R.id.tv_sumbit).performClick();
        assertEquals("请选择市", ShadowToast.getTextOfLatestToast());

        waitFor(() -> pick(activity, R.id.el_city, 1));
        activity.findViewById(R.id.tv_sumbit).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // Province and city are saved together as one string, joined by a comma.
        assertEquals("广东,深圳市", SharePrefUtils.getString("user_info", "provincial"));
    }

    @Test
    public void changedPreferenceIsSavedAndAnUnchangedOneSendsNothing() {
        // Read before the screen opens, so the test holds whichever value earlier runs left
        // stored.
        boolean before = SharePrefUtils.getBoolean("user_info", "hq_bs");
        PreferenceSettingActivity activity = Robolectric.buildActivity(PreferenceSettingActivity.class).setup().get();
        // Toggling the checkbox is what marks a change; tv_right is the save action.
        activity.findViewById(R.id.cb_bs).performClick();
        activity.findViewById(R.id.tv_right).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(!before, SharePrefUtils.getBoolean("user_info", "hq_bs"));

        // A new screen reads the saved value back, so with no toggle nothing changed. Save then
        // finishes at once with RESULT_CANCELED.
        PreferenceSettingActivity again = Robolectric.buildActivity(PreferenceSettingActivity.class).setup().get();
        again.findViewById(R.id.tv_right).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /** Taps the field and the list row of its drop-down, once the list has come from the server. */
    private static boolean pick(Activity activity, int field, int row) {
        activity.findViewById(field).performClick();
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // No showing popup means the list reply is not in yet. Returning false lets waitFor run
        // the looper and try the tap again.
        if (window == null || !window.isShowing()) {
            return false;
        }
        ListView list = window.getContentView().findViewById(R.id.lv_popwindow_direct);
        // With a null view, row serves as both the position and the id passed to the list's item
        // listener.
        list.performItemClick(null, row, row);
        return true;
    }
}
