/*
 * Runs the forgotten-password flow against the stub server: from the login screen to the forget
 * screen, then the image captcha and the SMS code, then the confirm screen where the new password
 * is set. It ends by logging in with that new password. A second test picks a country region in a
 * search dialog and checks that its code is carried in the confirm screen's intent. Each test
 * starts with the app set up and the stored user info cleared.
 */
package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.askForSmsCode;
import static com.qualeno.account.AccountTestSupport.click;
import static com.qualeno.account.AccountTestSupport.login;
import static com.qualeno.account.AccountTestSupport.type;
import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qualeno.account.activity.ForgetPwdActivity;
import com.qualeno.account.activity.ForgetPwdConfirmActivity;
import com.qualeno.account.activity.LoginActivity;
import com.qualeno.account.dialog.SelectCountryRegionDialog;

import cn.brirevio.base.system.SharePrefConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountHandlers;
import server.StubServer;

/** Forgotten password, from the login screen: image captcha, SMS code, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        AccountTestSupport.initApp();
        // Clearing the stored user means the final isLogined check reflects only this test's
        // login.
        SharePrefConfig.clearUserInfo();
    }

    @Test
    public void newPasswordIsSetWithTheCodes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_psd).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        askForSmsCode(forget, "13800000000", "请输入图形验证码");
        // codeFor gives the SMS code the stub server issued for this phone number.
        type(forget, R.id.et_msgcode, AccountHandlers.codeFor("13800000000"));
        forget.findViewById(R.id.tv_sumbit).performClick();
        // The confirm screen is started for a result, so the intent is taken from the for-result
        // record.
        Intent confirm = shadowOf(forget).getNextStartedActivityForResult().intent;
        assertEquals(ForgetPwdConfirmActivity.class.getName(), confirm.getComponent().getClassName());

        ForgetPwdConfirmActivity newPassword = Robolectric.buildActivity(ForgetPwdConfirmActivity.class, confirm).setup().get();
        type(newPassword, R.id.et_login_pwd, "123456");
        click(newPassword, R.id.tv_sumbit);
        // Digits only are refused; the password must combine letters and digits and be 6 to 16
        // characters long.
        assertEquals("请输入6-16位字母和数字组合的密码", ShadowToast.getTextOfLatestToast());
        type(newPassword, R.id.et_login_pwd, "gold2026");
        newPassword.findViewById(R.id.tv_sumbit).performClick();
        // The result code turns OK once the new password has been accepted.
        waitFor(() -> shadowOf(newPassword).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(newPassword).getResultCode());

        // Logging in with the new password shows that the change reached the server.
        login("13800000000", "gold2026");
        assertTrue(SharePrefConfig.isLogined());
    }

    /** The country region picked on the screen is the one that goes on with the codes, not the default. */
    @Test
    public void thePickedCountryGoesOnWithTheCodes() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        click(forget, R.id.ll_country_code);
        // The country picker is a dialog fragment, so the test waits until it has been added
        // before touching its window.
        waitFor(() -> forget.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectCountryRegionDialog && f.isAdded()));
        // Fragment 0 is taken to be the picker dialog; its window's decor view holds the search
        // field and the list.
        View dialog = ((SelectCountryRegionDialog) forget.getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        type(dialog, R.id.search, "Japan");
        RecyclerView list = dialog.findViewById(R.id.recycleView);
        // Searching for Japan leaves one entry, and the child count makes sure that row is also
        // laid out before it is clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The screen shows the code with a plus sign, +81.
        assertEquals("+81", ((TextView) forget.findViewById(R.id.tv_country_code)).getText().toString());

        askForSmsCode(forget, "13800000000", "请输入图形验证码");
        type(forget, R.id.et_msgcode, AccountHandlers.codeFor("13800000000"));
        forget.findViewById(R.id.tv_sumbit).performClick();
        Intent confirm = shadowOf(forget).getNextStartedActivityForResult().intent;
        // The extra carries the code without the plus sign, together with a country_source of "1".
        assertEquals("81", confirm.getStringExtra("country_code"));
        assertEquals("1", confirm.getStringExtra("country_source"));
    }
}
