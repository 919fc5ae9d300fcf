/*
 * Shared setup and polling helpers for the trade-account Robolectric tests. logIn runs the real
 * login and main-screen start so that SharePrefConfig holds the kept login, then marks the guides
 * as seen and resets the tap guard. login() turns that kept login into a request query, which
 * server() sends to the server at the wall.server base URL to read its data object. waitFor and
 * tapUntilStarted keep polling the main looper, because replies arrive on other threads. Each test
 * class starts StubServer in @BeforeClass, before logIn runs in @Before.
 */
package cn.brirevio.artist.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.base.ContextManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualeno.account.AccountTestSupport;
import com.qualeno.helper.utils.system.AndroidUtils;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.activity.MainActivity;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the trade account tests share: the app's start, the app's login as the trade user, a fresh process's tap guard, waiting for replies, the server's own answer. */
public final class TradeAccountSupport {

    private TradeAccountSupport() {
    }

    /**
     * Logs the stand-in's user of the phone number in as the app does (password abc123): the login
     * screen, then the app's start, which takes a kept login as the trade user too; the one-time
     * guides count as seen. 13800000000 has a trade account with positions, wallet and bank card,
     * 13700000002 none opened yet, 13700000004 one not yet verified, 13700000005 one that copies masters.
     */
    public static void logIn(String phone) {
        MainTestSupport.initApp();
        AccountTestSupport.login(phone, "abc123");
        // Building MainActivity through its whole lifecycle runs the app's start, and destroying
        // it at once leaves no screen behind. waitFor then blocks until the login flag is set.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        waitFor(SharePrefConfig::isLogined);
        SharePrefUtils.putBoolean("setting_info", "trade_order_index_guide_flag", true);
        SharePrefUtils.putBoolean("setting_info", "gensui_index_guide_flag", true);
        // Reset last, after the login and main screen have tapped, so the test's own first tap
        // gets through the guard.
        openClickGuard();
    }

    /** The trade login the app keeps, as the query of a trade request: userid=...&apikey=... */
    public static String login() {
        // Both values are read at call time, so the query always belongs to whichever user logged
        // in last.
        return "userid=" + SharePrefConfig.getUserId() + "&apikey=" + SharePrefConfig.getAPiKey();
    }

    /** A fresh process starts with AndroidUtils' tap guard open; Robolectric keeps its time from the last test. */
    public static void openClickGuard() {
        try {
            // lastClickTime is static, hence the null target. If AndroidUtils has no such field,
            // the failure surfaces as an IllegalStateException.
            Field last = AndroidUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's Application registers itself in ContextManager; without it the test's application stands in. */
    public static void initApp() {
        // Registers only when nothing is registered yet, so an Application that registered itself
        // stays in place.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    /** The data of the stand-in server's answer to a GET, e.g. "/api/user/info?" + login(). */
    public static JsonObject server(String pathAndQuery) {
        // The base URL is joined directly with pathAndQuery, so the argument must start with a
        // slash. If wall.server is unset, the URL begins with null and fails as a
        // MalformedURLException, an IOException, which is rethrown as IllegalStateException.
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("wall.server") + pathAndQuery).openStream(),
                StandardCharsets.UTF_8)) {
            // Only the data member is returned, and a reply without it yields null. A body that is
            // not a JSON object throws.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Casts the found view, so an id that is absent or not a TextView throws instead of returning
     * text.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a view out on a phone-sized screen, so that a list has its rows. */
    public static void layOut(View view) {
        // EXACTLY forces 1080 by 4000 whatever the view's layout params are. The tall height lets
        // a RecyclerView create rows for several items at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Taps the view until the screen starts another (a tap before the data it needs has come does nothing), and returns that start. */
    public static Intent tapUntilStarted(Activity screen, int id) {
        // Each round taps again and only peeks, so the start stays queued for
        // getNextStartedActivity, which removes it.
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
