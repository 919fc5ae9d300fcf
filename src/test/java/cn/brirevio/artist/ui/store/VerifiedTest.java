/*
 * Drives the store's real-name verification through Robolectric against StubServer, which starts
 * once per class, while initApp runs before every test. The first test starts on an unverified
 * account's personal page and fills VerifiedActivity. It picks the bank, province and city from
 * popup lists through pick and popup, then hands the started intent to VerifiedAdvanceActivity.
 * There it submits a wrong SMS code and then the right one, and checks the record the server
 * keeps. The second test checks a verified account's locked form, that logout clears the session,
 * and that a page opened with an ended session sends the user to login.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.initApp;
import static cn.brirevio.artist.ui.store.SecurityQuestionTest.openFrom;
import static cn.brirevio.artist.ui.store.SecurityQuestionTest.personalPage;
import static cn.brirevio.artist.ui.store.StoreCartBuyTest.post;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static cn.brirevio.artist.ui.store.StoreRegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.TradeHandlers;

/** The store's personal page and the real-name verification it leads to (bank, province and city picked, SMS code). */
@RunWith(RobolectricTestRunner.class)
public class VerifiedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        initApp();
    }

    @Test
    public void realNameIsVerifiedWithTheSmsCodeFromThePersonalPage() throws Exception {
        // The login must succeed before the session id is read. That id is kept so the server
        // record can still be queried after the screens have finished.
        assertTrue(StoreRegisterTest.logIn("13800000045", "abc123"));
        String session = SharePrefConfig.getSesstionId();
        GuangGuiUserPersonalActivity page = personalPage();
        // Opening the personal page of an account without real-name verification shows this
        // prompt, and the latest dialog is the one checked.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof StoreCustomDialog && ask.isShowing());
        assertEquals("您还未进行实名认证，是否立即去实名认证？", ((TextView) ask.findViewById(R.id.message)).getText().toString());

        VerifiedActivity verified = openFrom(page, R.id.ll_verified, VerifiedActivity.class);
        // Submitting with every field empty shows the name check first, before anything is sent.
        verified.findViewById(R.id.btn_submit).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(verified, R.id.et_name, "钱多多");
        type(verified, R.id.et_id_number, "11010119920202123X");
        type(verified, R.id.et_bank_number, "6222000000001111");
        type(verified, R.id.et_email, "qdd@example.com");
        pick(verified, R.id.ll_select_bank, R.id.lv_popwindow_bank, 1);
        pick(verified, R.id.ll_select_bank_province, R.id.lv_popwindow_direct, 0);
        // The province pick opens a second popup whose list has the same id, this time holding the
        // cities. The old popup is remembered so that the wait below ends only once a new one
        // replaces it, and then the first city is chosen.
        PopupWindow provinces = popup();
        waitFor(() -> popup() != provinces);
        ((ListView) popup().getContentView().findViewById(R.id.lv_popwindow_direct)).performItemClick(null, 0, 0);
        // Bank position 1 and province and city position 0 are expected to show these names, so
        // the checks depend on the lists the server returns.
        assertEquals("建设银行", text(verified, R.id.tv_select_bank));
        assertEquals("北京市", text(verified, R.id.tv_bank_city));

        verified.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "您将收到短信，请在下一个页面填写短信验证码".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper for one second lets the delayed start of the code screen run
        // before the for-result intent is read from the shadow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(verified).getNextStartedActivityForResult().intent;
        VerifiedAdvanceActivity advance = Robolectric.buildActivity(VerifiedAdvanceActivity.class, next).setup().get();
        advance.findViewById(R.id.btn_finish).performClick();
        assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
        String code = TradeHandlers.storeSmsCode("13800000045");
        // The wrong code is whichever of two six-digit strings differs from the stored one: if the
        // server stored "000000" then "000001" is typed, otherwise "000000". The first attempt
        // therefore always fails.
        type(advance, R.id.et_security_code, code.equals("000000") ? "000001" : "000000");
        advance.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the screen open for another try.
        assertFalse(advance.isFinishing());

        type(advance, R.id.et_security_code, code);
        advance.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(advance).getResultCode());
        assertEquals(GuangGuiUserPersonalActivity.class.getName(), shadowOf(advance).getNextStartedActivity().getComponent().getClassName());
        // The server stores the province as "北京" while the city row showed "北京市", so the stored
        // form is checked here. signStatus 3 is the value the server reports after this flow.
        JsonObject info = post("/api/user/realname/select", "sessionId=" + session).getAsJsonObject("retData");
        assertEquals(3, info.get("signStatus").getAsInt());
        assertEquals("建设银行", info.get("bankName").getAsString());
        assertEquals("北京", info.get("province").getAsString());
    }

    @Test
    public void verifiedAccountIsShownLockedAndItsSessionEndsOnLogout() {
        assertTrue(StoreRegisterTest.logIn("13800000041", "abc123"));
        GuangGuiUserPersonalActivity page = personalPage();
        assertEquals("秦川", text(page, R.id.tv_customer_name));
        assertEquals("（13800000041）", text(page, R.id.tv_mobile_phone));

        VerifiedActivity verified = openFrom(page, R.id.ll_verified, VerifiedActivity.class);
        // The verified state arrives asynchronously: the button text changes only once the server
        // answer is handled. The disabled button then keeps the form from being sent again.
        waitFor(() -> "已实名认证".equals(text(verified, R.id.btn_submit)));
        assertEquals("110101198808081234", text(verified, R.id.et_id_number));
        assertFalse(verified.findViewById(R.id.btn_submit).isEnabled());

        page.findViewById(R.id.rl_logout).performClick();
        waitFor(() -> "退出登陆成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TextUtils.isEmpty(SharePrefConfig.getSesstionId()));

        // Putting back a session id the server no longer accepts makes the newly built page get a
        // rejected answer, and the page reacts by starting the login screen.
        SharePrefConfig.putSessionId("S-ended");
        GuangGuiUserPersonalActivity expired = Robolectric.buildActivity(GuangGuiUserPersonalActivity.class).setup().get();
        waitFor(() -> shadowOf(expired).peekNextStartedActivity() != null);
        assertEquals(GuangGuiLoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks the row, waits for its list to pop up and picks the item. */
    private static void pick(Activity activity, int rowId, int listId, int position) {
        // The current latest popup is remembered so that one left over from an earlier pick is not
        // taken for the new list.
        PopupWindow before = popup();
        activity.findViewById(rowId).performClick();
        // The wait covers the row click loading its list from the server before the popup shows.
        waitFor(() -> popup() != before && popup().isShowing());
        ((ListView) popup().getContentView().findViewById(listId)).performItemClick(null, position, position);
    }

    /**
     * Robolectric records the most recent popup window of the application. Before any popup this
     * can be null, which pick's reference comparison still handles.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
