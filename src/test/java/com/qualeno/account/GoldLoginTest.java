package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.click;
import static com.qualeno.account.AccountTestSupport.type;
import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.AccountHandlers;
import server.StubServer;

/** The main app's login screen ("/wsmain/login"): phone and password, or phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
// the app's Application (WallApplication) does not compile yet
@Config(application = android.app.Application.class)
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
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_psd, "abc123");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(SharePrefConfig::isLogined);
        assertTrue(SharePrefConfig.isLogined());
        assertEquals("13800000000", SharePrefConfig.getPhone());
    }

    @Test
    public void wrongPasswordOrEmptyPasswordStaysLoggedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_psd, "");
        click(login, R.id.tv_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_psd, "abc999");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SharePrefConfig.isLogined());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ll_sms_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_msgcode).getVisibility());
        type(login, R.id.et_phone, "13900000001");
        login.findViewById(R.id.tv_send_msm_code).performClick();
        waitFor(() -> AccountHandlers.codeFor("13900000001") != null);
        type(login, R.id.et_msgcode, AccountHandlers.codeFor("13900000001"));
        login.findViewById(R.id.tv_login).performClick();
        waitFor(SharePrefConfig::isLogined);
        assertTrue(SharePrefConfig.isLogined());
    }
}
