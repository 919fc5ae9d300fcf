/*
 * Covers the main app's login screen: password login, local and server-side rejection,
 * registration and SMS-code login, all against StubServer. Local checks show their toast at once
 * and are asserted straight after a click, while server answers are awaited with waitFor before
 * they are asserted. Registration hands its new account back to the shared login helper, so the
 * same server state ties the steps together. Each test starts from a fresh app with the stored
 * user cleared.
 */
package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.askForSmsCode;
import static com.qualeno.account.AccountTestSupport.click;
import static com.qualeno.account.AccountTestSupport.login;
import static com.qualeno.account.AccountTestSupport.type;
import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.activity.LoginActivity;
import com.qualeno.account.activity.RegisterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.AccountHandlers;
import server.StubServer;

/** The main app's login screen ("/wsmain/login"): phone and password, or phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class GoldLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        AccountTestSupport.initApp();
        SharePrefConfig.clearUserInfo();
    }

    @Test
    public void phoneAndPasswordLogin() {
        // 13800000000 with abc123 is an account the server accepts, and the other test classes log
        // in with it as well.
        login("13800000000", "abc123");
        assertTrue(SharePrefConfig.isLogined());
        // The phone is stored as typed, with no masking.
        assertEquals("13800000000", SharePrefConfig.getPhone());
    }

    @Test
    public void wrongPasswordOrEmptyPasswordStaysLoggedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_psd, "");
        click(login, R.id.tv_login);
        // An empty password is caught on the device before any request is made.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_psd, "abc999");
        login.findViewById(R.id.tv_login).performClick();
        // A wrong password goes to the server, and its refusal toast comes later, so the test
        // waits for it.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login stores no user.
        assertFalse(SharePrefConfig.isLogined());
    }

    @Test
    public void registerFromTheLoginScreenWithTheImageAndSmsCodes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // Registration is started for a result, so the login screen can receive the new account.
        ShadowActivity.IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), opened.intent.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, opened.intent).setup().get();
        askForSmsCode(register, "13700000008", "您的图形验证码不能为空");
        // the code is sent once its reply is shown
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // 13700000008 is a new number here, so the code exists only after the send above.
        type(register, R.id.et_msgcode, AccountHandlers.codeFor("13700000008"));
        type(register, R.id.et_login_pwd, "abcdef");
        ((CheckBox) register.findViewById(R.id.cb_check)).setChecked(true);
        click(register, R.id.tv_sumbit);
        // abcdef has no digit and is refused on the device; reg2026 mixes letters and digits and
        // passes.
        assertEquals("您的密码不符合规则要求", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_login_pwd, "reg2026");
        register.findViewById(R.id.tv_sumbit).performClick();
        // The register screen finishes with RESULT_OK once the server has created the account.
        waitFor(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        login("13700000008", "reg2026");
        assertTrue(SharePrefConfig.isLogined());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ll_sms_login);
        // Switching to SMS login shows the code row, which is hidden in password mode.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_msgcode).getVisibility());
        type(login, R.id.et_phone, "13900000001");
        login.findViewById(R.id.tv_send_msm_code).performClick();
        // codeFor stays null until the server has sent a code to this phone, so this waits for the
        // send.
        waitFor(() -> AccountHandlers.codeFor("13900000001") != null);
        type(login, R.id.et_msgcode, AccountHandlers.codeFor("13900000001"));
        login.findViewById(R.id.tv_login).performClick();
        waitFor(SharePrefConfig::isLogined);
        assertTrue(SharePrefConfig.isLogined());
    }
}
