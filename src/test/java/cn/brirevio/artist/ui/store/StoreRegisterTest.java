/*
 * Checks registration and password reset reached from the store login screen, against the stub
 * server. TradeHandlers exposes the captcha and SMS codes the stub last issued, so tests type the
 * real codes where a step must pass and made-up ones where it must fail. The refusals are driven
 * in the order the screens check the fields, and a finished flow is proved by logging in again
 * through logIn, which builds a fresh login screen each time.
 */
package cn.brirevio.artist.ui.store;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.TradeHandlers;

/** From the store's login screen: a new account registered with captcha and SMS code, and a forgotten login password set anew. */
@RunWith(RobolectricTestRunner.class)
public class StoreRegisterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StoreCartBuyTest.loggedOut();
    }

    @Test
    public void registeredAccountLogsInAfterwards() {
        GuangGuiRegisterActivity register = openFromLogin(R.id.tv_register, GuangGuiRegisterActivity.class);
        // The captcha image loads asynchronously; its code is read from the stub only after it
        // shows, so the code matches that image.
        waitFor(() -> ((ImageView) register.findViewById(R.id.iv_pic_code)).getDrawable() != null);
        type(register, R.id.et_phone, "13900000021");
        type(register, R.id.et_pic_code, TradeHandlers.lastStoreImgCode());
        register.findViewById(R.id.btn_register_get_security_code).performClick();
        // Sending the SMS is a request; the wait ends once the stub has recorded a code for this
        // phone.
        waitFor(() -> TradeHandlers.storeSmsCode("13900000021") != null);
        type(register, R.id.et_sms_code, TradeHandlers.storeSmsCode("13900000021"));
        type(register, R.id.et_password, "pass1234");
        register.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // Registering also logs in: a session and the phone number are stored.
        assertFalse(TextUtils.isEmpty(SharePrefConfig.getSesstionId()));
        assertEquals("13900000021", SharePrefConfig.getStoreNumber());

        // Clearing the session makes the login below prove the new password rather than a leftover
        // session.
        SharePrefConfig.putSessionId(null);
        assertTrue(logIn("13900000021", "pass1234"));
    }

    @Test
    public void registerRefusesEmptyFieldsWrongCaptchaKnownPhoneAndWrongSmsCode() {
        GuangGuiRegisterActivity register = Robolectric.buildActivity(GuangGuiRegisterActivity.class).setup().get();
        ImageView captchaView = register.findViewById(R.id.iv_pic_code);
        waitFor(() -> captchaView.getDrawable() != null);
        // With nothing typed the phone is checked first, then the captcha; both refusals come at
        // once, without waiting.
        register.findViewById(R.id.btn_register_get_security_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "13800000001");
        register.findViewById(R.id.btn_register_get_security_code).performClick();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_pic_code, "wrong");
        // The current image is kept so the wait can tell when the screen has loaded a new one.
        Drawable firstCaptcha = captchaView.getDrawable();
        register.findViewById(R.id.btn_register_get_security_code).performClick();
        waitFor(() -> captchaView.getDrawable() != firstCaptcha);  // refused, cleared and a new captcha shown
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(register, R.id.et_pic_code));

        // The refused captcha was replaced, so the stub's last code belongs to the image now
        // shown.
        type(register, R.id.et_pic_code, TradeHandlers.lastStoreImgCode());
        register.findViewById(R.id.btn_register_get_security_code).performClick();
        // This phone is already registered in the stub, so the SMS request is refused.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_phone, "13900000022");
        // Registering with no SMS code is refused at once, before any request.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_sms_code, "000000x");
        type(register, R.id.et_password, "pass1234");
        register.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused registration stores no session and leaves the screen open.
        assertTrue(TextUtils.isEmpty(SharePrefConfig.getSesstionId()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenLoginPasswordIsSetAnewWithTheSmsCode() {
        RetrieveLoginPasswordActivity retrieve = openFromLogin(R.id.tv_forget_password, RetrieveLoginPasswordActivity.class);
        type(retrieve, R.id.et_phone, "13900000099");
        retrieve.findViewById(R.id.btn_register_get_security_code).performClick();
        // Retrieval checks the phone the other way round: an unknown phone is refused.
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        type(retrieve, R.id.et_phone, "13800000043");
        retrieve.findViewById(R.id.btn_register_get_security_code).performClick();
        waitFor(() -> TradeHandlers.storeSmsCode("13800000043") != null);
        // Though the password is empty too, the missing SMS code is what is reported, at once.
        retrieve.findViewById(R.id.btn_retrieve).performClick();
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.et_sms_code, "999999x");
        type(retrieve, R.id.et_password, "newpass1");
        retrieve.findViewById(R.id.btn_retrieve).performClick();
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());

        type(retrieve, R.id.et_sms_code, TradeHandlers.storeSmsCode("13800000043"));
        retrieve.findViewById(R.id.btn_retrieve).performClick();
        waitFor(() -> "重置密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // As with login, finishing is asserted after a one-second idle of the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(retrieve.isFinishing());

        // The old password must now fail and the new one succeed.
        assertFalse(logIn("13800000043", "abc123"));
        assertTrue(logIn("13800000043", "newpass1"));
    }

    /** Opens the store login screen, clicks the view and opens the screen that click started. */
    private static <A extends Activity> A openFromLogin(int viewId, Class<A> type) {
        GuangGuiLoginActivity login = Robolectric.buildActivity(GuangGuiLoginActivity.class).setup().get();
        login.findViewById(viewId).performClick();
        // getNextStartedActivity consumes the intent; the class check fails early if the click
        // opened another screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Logs in on the store login screen; true when it kept a session. */
    static boolean logIn(String account, String password) {
        // Clearing first means a true result can come only from this login.
        SharePrefConfig.putSessionId(null);
        GuangGuiLoginActivity login = Robolectric.buildActivity(GuangGuiLoginActivity.class).setup().get();
        type(login, R.id.et_phone, account);
        type(login, R.id.et_password, password);
        // Resetting toasts lets the wait below end on this attempt's own toast, whether it reports
        // success or failure; the wait ends only once a toast is shown.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Success is judged by the stored session, not by the toast text.
        return !TextUtils.isEmpty(SharePrefConfig.getSesstionId());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
