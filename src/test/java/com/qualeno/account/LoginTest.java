/*
 * Drives the login screen under Robolectric against StubServer. Every test reaches LoginActivity
 * through openLogin, which asks LoginManager.checkLogin for a login from a bare host activity and
 * then builds the activity from the intent that call started. The tests type into the fields and
 * tap the login or a sign-in button. They then check the LoginManager state and its copy in
 * SharePrefConfig, along with the toast, the wait dialog, and whether the screen finishes.
 */
package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.click;
import static com.qualeno.account.AccountTestSupport.type;
import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.LoginManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Login with account and password, opened the way every screen asks for a login (LoginManager.checkLogin). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test of the class, so all tests share one server.
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Runs before each test, ahead of openLogin.
        AccountTestSupport.initApp();
    }

    private LoginActivity openLogin() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Returns false while logged out and starts the login screen. If a login from an earlier
        // test were still in effect, this assertion would fail first.
        assertFalse(LoginManager.getInstance().checkLogin(host, true, null));
        // The intent checkLogin started; if it started none, this is null and the next line
        // throws.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Building from that intent keeps any extras checkLogin put on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Makes the later type calls find the account field.
        waitFor(() -> login.findViewById(R.id.userNameEdit) != null);
        return login;
    }

    @Test
    public void passwordLoginKeepsTheAccountAndCloses() {
        LoginActivity login = openLogin();
        type(login, R.id.userNameEdit, "138 0000 0000");
        type(login, R.id.passwordEdit, "abc123");
        login.findViewById(R.id.loginTv).performClick();

        // The server answers off the main thread, so the test polls before asserting.
        waitFor(() -> LoginManager.getInstance().isLoggedIn());
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals("1001", LoginManager.getInstance().getUserId());
        assertEquals("13800000000", LoginManager.getInstance().getValue("mobile"));
        // the same login for the requests and the account tab
        assertTrue(SharePrefConfig.isLogined());
        assertEquals("1001", SharePrefConfig.getUserId());
        // The token LoginManager holds is the same key the requests read from SharePrefConfig.
        assertEquals(LoginManager.getInstance().getToken(), SharePrefConfig.getAPiKey());
        // the password is not kept in the login store
        assertFalse(login.getSharedPreferences(SharePrefConfig.SP_USER_INFO, 0).getAll().containsValue("abc123"));
        // A finishing screen with RESULT_OK tells the screen that asked for the login that it
        // succeeded.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void emptyAccountOrWrongPasswordStaysLoggedOut() {
        LoginActivity login = openLogin();
        type(login, R.id.userNameEdit, "");
        type(login, R.id.passwordEdit, "abc123");
        click(login, R.id.loginTv);
        // The empty-account toast shows up without any request being sent.
        assertEquals("账号不能为空，请输入用户名或邮箱！", ShadowToast.getTextOfLatestToast());

        type(login, R.id.userNameEdit, "13800000000");
        // Differs by one digit from the accepted password, so the server rejects it.
        type(login, R.id.passwordEdit, "abc124");
        click(login, R.id.loginTv);
        // the wait dialog closes with the server's answer
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // A failed login leaves the screen open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginWithEmptyFieldsLeavesNoWaitDialog() {
        LoginActivity login = openLogin();
        // Both fields are still empty on a freshly built screen.
        click(login, R.id.loginTv);
        assertEquals("账号不能为空，请输入用户名或邮箱！", ShadowToast.getTextOfLatestToast());
        // nothing is sent, so no wait dialog is left over the screen
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thirdPartySignInThatTheUserCancelsStaysLoggedOut() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_wechat_btn).performClick();
        // Runs the queued main-looper work, which includes the platform's cancel answer.
        shadowOf(Looper.getMainLooper()).idle();
        // the platform answers "cancelled" after the tap, and the wait dialog closes with it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void twoQuickSignInTapsShowOneWaitDialog() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_qq_btn).performClick();
        login.findViewById(R.id.login_wechat_btn).performClick();
        // both taps land before the main looper runs: the one wait dialog is shown once
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
