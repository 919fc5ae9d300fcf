/*
 * Exercises the funding password screens against the stub server, reading the server's own flag
 * through isSet to confirm what the screens did. The first test shows two different entries are
 * refused with no request made. It then sets the password and shows that a second set attempt is
 * turned down. The second test changes a password the account already has, first trying a wrong
 * old one. Each test logs in to its own account.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.initApp;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The store's funding password: set it once, and change it with the old one. */
@RunWith(RobolectricTestRunner.class)
public class FundingPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Unlike the other store tests, this one resets with initApp instead of logging out; each
        // test then logs in itself.
        initApp();
    }

    private static int isSet(String session) throws Exception {
        // Returns the server's isSet flag for the session: 0 before a password is set and 1 after,
        // as the first test asserts.
        return StoreCartBuyTest.post("/api/account/fundpwd/isset", "sessionId=" + session).getAsJsonObject("retData").get("isSet").getAsInt();
    }

    @Test
    public void setNeedsTwoEqualEntriesAndOnlyWorksOnce() throws Exception {
        String session = StoreCartBuyTest.logIn("13800000001");
        SetFundingPasswordActivity set = Robolectric.buildActivity(SetFundingPasswordActivity.class).setup().get();
        type(set, R.id.et_enter_pwd, "123456");
        type(set, R.id.et_re_enter_pwd, "123457");
        set.findViewById(R.id.btn_finish).performClick();
        // The mismatch is caught on the screen itself: the flag read next is still 0.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(0, isSet(session));

        type(set, R.id.et_re_enter_pwd, "123456");
        set.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "设置资金密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the close that follows the success toast run, so the result code is set when
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals(1, isSet(session));

        // A second screen on the same session; the server already holds a password and the screen
        // shows its refusal.
        SetFundingPasswordActivity again = Robolectric.buildActivity(SetFundingPasswordActivity.class).setup().get();
        type(again, R.id.et_enter_pwd, "654321");
        type(again, R.id.et_re_enter_pwd, "654321");
        again.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "资金密码已设置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("资金密码已设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeNeedsTheOldPassword() throws Exception {
        StoreCartBuyTest.logIn("13800000003");
        // pwdType "2" is the extra the password menu passes when it opens this screen, as
        // SecurityQuestionTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReSetFundingPasswordActivity.class).putExtra("pwdType", "2");
        ReSetFundingPasswordActivity reset = Robolectric.buildActivity(ReSetFundingPasswordActivity.class, intent).setup().get();
        type(reset, R.id.et_enter_old_pwd, "999999");
        type(reset, R.id.et_enter_pwd, "445566");
        type(reset, R.id.et_re_enter_pwd, "445566");
        reset.findViewById(R.id.btn_finish).performClick();
        // The screen shows a dialog while its request runs; once the latest dialog exists and is
        // no longer showing, the reply has been handled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(false, reset.isFinishing());  // the old password is still the one below

        // Only the old password is retyped; the new one and its repeat from above stay in their
        // fields.
        type(reset, R.id.et_enter_old_pwd, "112233");
        reset.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "修改资金密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改资金密码成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The screen finishes only after a delay past the success toast, hence the idle before
        // this check.
        assertEquals(true, reset.isFinishing());
    }

    /**
     * Sets the text directly, which still fires any text watchers attached to the field.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
