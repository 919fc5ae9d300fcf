package cn.brirevio.artist.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.model.user.LoginModel;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.base.ContextManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualeno.helper.utils.system.AndroidUtils;
import com.qualeno.main.MainTestSupport;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** What the trade account tests share: the app's start, the trade login, a fresh process's tap guard, waiting for replies, the server's own answer. */
public final class TradeAccountSupport {

    private TradeAccountSupport() {
    }

    /** Logs the trade user in as the trade login stores it; the one-time guides count as seen. */
    public static void logIn(String id) {
        initApp();
        LoginModel user = new LoginModel();
        user.id = id;
        user.apikey = "key-" + id;
        user.name = "王芳";
        SharePrefConfig.saveUserInfo(user, false);
        SharePrefUtils.putString("user_info", "api_token", "key-" + id);
        SharePrefUtils.putBoolean("setting_info", "trade_order_index_guide_flag", true);
        SharePrefUtils.putBoolean("setting_info", "gensui_index_guide_flag", true);
        openClickGuard();
    }

    /** A fresh process starts with AndroidUtils' tap guard open; Robolectric keeps its time from the last test. */
    public static void openClickGuard() {
        try {
            Field last = AndroidUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's Application registers itself in ContextManager; without it the test's application stands in. */
    public static void initApp() {
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    /** The data of the stand-in server's answer to a GET, e.g. "/api/user/info?userid=9004&apikey=key-9004". */
    public static JsonObject server(String pathAndQuery) {
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("wall.server") + pathAndQuery).openStream(),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a view out on a phone-sized screen, so that a list has its rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Taps the view until the screen starts another (a tap before the data it needs has come does nothing), and returns that start. */
    public static Intent tapUntilStarted(Activity screen, int id) {
        waitFor(() -> {
            screen.findViewById(id).performClick();
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (replies come on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        MainTestSupport.waitFor(condition);
    }
}
