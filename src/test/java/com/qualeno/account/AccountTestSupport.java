package com.qualeno.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.imageloader.ImageLoaderInitializer;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import server.AccountHandlers;

import org.robolectric.RuntimeEnvironment;

/** What the account and order tests share: the app context, a clean login state, typing and waiting. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** The app's Application registers itself in ContextManager; without it the test's application stands in. */
    public static void initApp() {
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        // the image pipeline that the app's Application starts (no native libraries here)
        ImageLoaderInitializer.init(RuntimeEnvironment.getApplication(), new OkHttpClient());
        LoginManager.getInstance().logout();
        AccountHandlers.reset();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Clicks as a user would: ButterKnife's click listeners take the next click only after the main looper ran. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
