/*
 * Shared helpers for the account tests. initApp puts the app into a known state, type and click
 * drive views, login and askForSmsCode walk through screens, and waitFor pumps the main looper
 * until a condition holds. initApp belongs before each test, since it logs out and resets
 * AccountHandlers, whose recorded codes and captcha the other helpers read. Server replies come on
 * other threads, so every helper step that depends on one ends with waitFor.
 */
package com.qualeno.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;
import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.activity.LoginActivity;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.imageloader.ImageLoaderInitializer;
import com.qualeno.main.MainTestSupport;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import server.AccountHandlers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the account and order tests share: the app context, a clean login state, typing, logging in, the SMS code and waiting. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** The app's Application registers itself in ContextManager; without it the test's application stands in. */
    public static void initApp() {
        // The application is registered only once; later calls keep the one already there.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        // the image pipeline that the app's Application starts (no native libraries here)
        ImageLoaderInitializer.init(RuntimeEnvironment.getApplication(), new OkHttpClient());
        // Logging out and resetting AccountHandlers clears state left by an earlier test, so login
        // status and issued codes start empty.
        LoginManager.getInstance().logout();
        AccountHandlers.reset();
    }

    /**
     * Sets the text directly, without key events; listeners on the field still see the change
     * through setText.
     */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        // Searches from the decor view, so any view in the activity's window is found by id.
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Clicks as a user would: ButterKnife's click listeners take the next click only after the main looper ran. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the tasks posted by the click, so the screen accepts the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the login screen with phone and password, as the user types them. */
    public static void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psd, password);
        login.findViewById(R.id.tv_login).performClick();
        // Login is done only after the server's reply is handled, so the helper waits until
        // SharePrefConfig reports it.
        waitFor(SharePrefConfig::isLogined);
    }

    /**
     * Asks for the SMS code on a screen with the image captcha (its request id comes with the image):
     * refused without the captcha's code, sent with it.
     */
    public static void askForSmsCode(Activity screen, String phone, String withoutCaptcha) {
        // The captcha image and its request id arrive together, so the code is asked for only once
        // the image is shown.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.iv_imgcode)).getDrawable() != null);
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_getcode);
        // The first request goes without the captcha code, and the toast must be the refusal text
        // the caller passes in.
        assertEquals(withoutCaptcha, ShadowToast.getTextOfLatestToast());
        // lastImgCode is the code of the captcha the server issued last, which is the one shown on
        // this screen.
        type(screen, R.id.et_imgcode, AccountHandlers.lastImgCode());
        screen.findViewById(R.id.tv_getcode).performClick();
        // Returns once the server has recorded a code for this phone.
        waitFor(() -> AccountHandlers.codeFor(phone) != null);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        MainTestSupport.waitFor(1200, condition);
    }
}
