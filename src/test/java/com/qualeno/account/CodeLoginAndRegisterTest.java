/*
 * Drives the code-based account flows against StubServer: login with an SMS code from the login
 * screen, login with a mailed code, and registering with an SMS code. Each test starts from
 * initApp, so no one is logged in and AccountHandlers holds no codes. Issued codes are read back
 * from AccountHandlers by phone, or, for mail, from what the server prints to standard error. They
 * are then typed in as a user would, and each step waits with waitFor for the server's reply
 * before asserting.
 */
package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.type;
import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qualeno.account.main.FastLoginActivity;
import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.LoginCaptchaActivity;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.RegisterActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountHandlers;
import server.StubServer;

/** Login with a code sent by SMS or mail, and registering with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginAndRegisterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        AccountTestSupport.initApp();
    }

    @Test
    public void smsCodeLoginFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> login.findViewById(R.id.fastLoginTv) != null);
        login.findViewById(R.id.fastLoginTv).performClick();
        // The click only queues the intent; the fast-login screen is built from it so it gets the
        // same extras.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(FastLoginActivity.class.getName(), intent.getComponent().getClassName());

        FastLoginActivity fast = Robolectric.buildActivity(FastLoginActivity.class, intent).setup().get();
        waitFor(() -> fast.findViewById(R.id.sendMsgBtn) != null);
        type(fast, R.id.userNameEdit, "13900000001");
        fast.findViewById(R.id.sendMsgBtn).performClick();
        waitFor(() -> AccountHandlers.codeFor("13900000001") != null);
        // After a code is sent the button is disabled; the wait covers the reply reaching the main
        // thread.
        waitFor(() -> !fast.findViewById(R.id.sendMsgBtn).isEnabled());
        assertFalse(fast.findViewById(R.id.sendMsgBtn).isEnabled());

        // Picks a wrong code that surely differs from the issued one: 111111 if the issued code is
        // 000000, otherwise 000000.
        type(fast, R.id.passwordEdit, "000000".equals(AccountHandlers.codeFor("13900000001")) ? "111111" : "000000");
        fast.findViewById(R.id.loginTv).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The rejected attempt leaves the user logged out.
        assertFalse(LoginManager.getInstance().isLoggedIn());

        // The issued code is read again and still works after the wrong attempt, so a rejection
        // does not use it up.
        type(fast, R.id.passwordEdit, AccountHandlers.codeFor("13900000001"));
        fast.findViewById(R.id.loginTv).performClick();
        waitFor(() -> LoginManager.getInstance().isLoggedIn());
        assertEquals("1002", LoginManager.getInstance().getUserId());
        assertTrue(fast.isFinishing());
        // After the successful login the server holds no code for the phone any more.
        assertNull("a code is used once", AccountHandlers.codeFor("13900000001"));
    }

    @Test
    public void mailCodeLogin() {
        LoginCaptchaActivity captcha = Robolectric.buildActivity(LoginCaptchaActivity.class).setup().get();
        waitFor(() -> captcha.findViewById(R.id.sendMsgBtn) != null);
        type(captcha, R.id.userNameEdit, "xiaoming-at-example.com");
        captcha.findViewById(R.id.sendMsgBtn).performClick();
        // A value without '@' fails the format check before any request, so the toast is read at
        // once.
        assertEquals("邮箱格式有误，请重新输入", ShadowToast.getTextOfLatestToast());

        // the stand-in's mailbox is its standard error: the user reads the code there
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard error is swapped for a buffer while the code is sent and restored in finally,
        // even if waitFor fails, so later output still goes to the real stream.
        PrintStream err = System.err;
        System.setErr(new PrintStream(printed, true));
        try {
            type(captcha, R.id.userNameEdit, "xiaoming@example.com");
            captcha.findViewById(R.id.sendMsgBtn).performClick();
            waitFor(() -> printed.toString().contains("[SMS/mail to xiaoming@example.com] code "));
        } finally {
            System.setErr(err);
        }
        // The digits after "code " in the printed line are the code; find succeeds because the
        // wait already saw that line.
        Matcher code = Pattern.compile("\\[SMS/mail to xiaoming@example.com\\] code (\\d+)").matcher(printed.toString());
        assertTrue(code.find());
        type(captcha, R.id.passwordEdit, code.group(1));
        captcha.findViewById(R.id.loginTv).performClick();
        waitFor(() -> LoginManager.getInstance().isLoggedIn());
        assertEquals("1001", LoginManager.getInstance().getUserId());
    }

    @Test
    public void registerWithTheSmsCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.userNameEdit, "13700000009");
        register.findViewById(R.id.sendMsgBtn).performClick();
        waitFor(() -> AccountHandlers.codeFor("13700000009") != null);
        String code = AccountHandlers.codeFor("13700000009");
        assertNotNull(code);

        type(register, R.id.msgEditText, code);
        // A 3-character password is refused by the length check with its toast, and no login
        // happens even though the code is valid.
        type(register, R.id.passwordEdit, "123");
        register.findViewById(R.id.loginTv).performClick();
        waitFor(() -> "密码长度不能少于6位".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginManager.getInstance().isLoggedIn());

        // The same code is used again, so the short-password refusal did not consume it.
        type(register, R.id.passwordEdit, "secret88");
        register.findViewById(R.id.loginTv).performClick();
        waitFor(() -> LoginManager.getInstance().isLoggedIn());
        // The registered phone is stored under "mobile" in LoginManager.
        assertEquals("13700000009", LoginManager.getInstance().getValue("mobile"));
        assertTrue(register.isFinishing());
    }
}
