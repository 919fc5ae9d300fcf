/*
 * Exercises the price alert screen against StubServer, using the account support's app setup and
 * login. A screen is opened either from a quote's detail screen through its notification button,
 * or from an intent carrying the ntf_symbol extra; open waits until the stock name shows or a
 * toast appears. After a save, the screen finishes before its request completes. So
 * savedRiseSwitch asks the server directly, with the same token header, until the stored switch
 * changes. Only then is the screen opened again to check what it reads back.
 */
package com.zaltenia.marketlibrary.ui.notification;

import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.qualeno.account.AccountTestSupport;
import com.qualeno.main.MainTestSupport;
import com.qualeno.quotes.Main.AMarketActivity;
import com.qualeno.quotes.Main.ForexMarketActivity;
import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.data.rest.interf.NtfApiService;
import com.zaltenia.marketlibrary.data.utils.NotifyJsonParser;
import com.zaltenia.marketlibrary.network.RetrofitFactory;
import com.zaltenia.marketlibrary.util.PrefsManager;
import com.zaltenia.marketlibrary.widget.ToggleView;

import java.util.Collections;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Price alerts of a quote against the stand-in server, for the user of the app's login. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The rise alert switch the stand-in holds for the symbol, asked as the screen asks (the user's token). */
    public static int savedRiseSwitch(String symbol) {
        // Builds its own Retrofit service with the token kept in PrefsManager, so it sees the
        // alerts of the same user as the screen.
        NtfApiService service = RetrofitFactory.create(NtfApiService.class, NtfApiService.BASE_URL,
                Collections.singletonMap("X-Ivanka-Token", PrefsManager.getInstance().getString("token", "")));
        // toBlocking().first() waits on the current thread for the single answer; the tests read
        // the switch as 1 after turning the alert on and 0 after turning it off.
        return NotifyJsonParser.parseSwitchStatus(service.getNotifyConfig(symbol).toBlocking().first(), symbol)
                .getData().getRaise_limit_switch();
    }

    private static NotificationActivity open(String symbol) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class);
        intent.putExtra("ntf_symbol", symbol);
        return open(intent);
    }

    private static NotificationActivity open(Intent intent) {
        final NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        // Done when the stock name has text or any toast has appeared, so a symbol whose load
        // fails doesn't hang the wait.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_stock_name)).length() > 0 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    /** The alerts as the logged-in user opens them: the quote's detail (its market url), then its 提醒. */
    private static Intent fromQuote(String url, Class<? extends Activity> detail) {
        Activity quote = MainTestSupport.openLink(url, detail);
        // The quote screen's notification button starts the alerts; the intent is captured rather
        // than launched, so the same intent can open the screen more than once.
        quote.findViewById(R.id.notification).performClick();
        Intent started = shadowOf(quote).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static EditText riseLimit(NotificationActivity activity) {
        // Looked up inside ntf_stock_rise_details, the container the rise fields belong to.
        return (EditText) activity.findViewById(R.id.ntf_stock_rise_details).findViewById(R.id.et_stock_up_price);
    }

    private static ToggleView upToggle(NotificationActivity activity) {
        return (ToggleView) activity.findViewById(R.id.niv_upPrice).findViewById(R.id.toggle_view);
    }

    @Before
    public void setUp() {
        AccountTestSupport.initApp();
    }

    @Test
    public void highPriceAlertIsSavedAndShownAgain() throws Exception {
        // The same login is used in each test that saves; the last test runs without one.
        AccountTestSupport.login("13800000000", "abc123");
        Intent alerts = fromQuote("wscn://qualeno.com/markets/stock/600519.SS", AMarketActivity.class);
        NotificationActivity activity = open(alerts);
        assertEquals("贵州茅台", ((TextView) activity.findViewById(R.id.tv_stock_name)).getText().toString());
        // The name and price come from the server's quote for 600519.SS.
        assertEquals("1712.30", ((TextView) activity.findViewById(R.id.tv_now_price)).getText().toString());

        riseLimit(activity).setText("1800");
        // This click turns the rise alert on; the limit typed first is what gets saved with it.
        upToggle(activity).performClick();
        activity.findViewById(R.id.tv_ntf_finish).performClick();
        // The screen is finishing right after the click, before the save is answered.
        assertTrue(activity.isFinishing());
        // the screen closes while its save is on the way: it is opened again once the stand-in holds the alert
        waitFor(() -> savedRiseSwitch("600519.SS") == 1);

        final NotificationActivity again = open(alerts);
        waitFor(() -> riseLimit(again).length() > 0);
        // The user typed 1800; the screen shows it back with two decimals, as 1800.00.
        assertEquals("1800.00", riseLimit(again).getText().toString());
        assertTrue(upToggle(again).isChecked());

        upToggle(again).performClick();
        again.findViewById(R.id.tv_ntf_finish).performClick();
        // Turning the alert off is saved too: the switch goes back to 0 at the server before the
        // third screen opens.
        waitFor(() -> savedRiseSwitch("600519.SS") == 0);
        final NotificationActivity third = open(alerts);
        waitFor(() -> riseLimit(third).length() > 0);
        assertTrue(!upToggle(third).isChecked());
    }

    @Test
    public void recentDaysShowTheirHighAndAreCapped() throws Exception {
        AccountTestSupport.login("13800000000", "abc123");
        final NotificationActivity activity = open(fromQuote("wscn://qualeno.com/markets/forex/EURUSD", ForexMarketActivity.class));
        final EditText days = (EditText) activity.findViewById(R.id.ntf_stock_rise_details).findViewById(R.id.et_stock_recent);
        final TextView high = (TextView) activity.findViewById(R.id.ntf_stock_rise_details).findViewById(R.id.tv_stock_recent_price);
        // Changing the day count makes the screen look up the highest price over that many days;
        // the wait allows for that load.
        days.setText("5");
        waitFor(() -> high.length() > 0);
        // The check is a lower bound of 1.0842, not an exact value.
        assertTrue(Double.parseDouble(high.getText().toString()) >= 1.0842);
        days.setText("300");
        // 300 is above the cap, so the field is rewritten to 250 at once, with no wait.
        assertEquals("250", days.getText().toString());
        days.setText("");
        // Clearing the day count clears the high as well.
        assertEquals("", high.getText().toString());
    }

    @Test
    public void aSaveTheServerRefusesIsTold() throws Exception {
        AccountTestSupport.login("13800000000", "abc123");
        // NOSUCH is unknown to the server; open returns once the load's toast shows, so the toasts
        // are reset to catch only the save's answer.
        NotificationActivity activity = open("NOSUCH");
        ShadowToast.reset();
        activity.findViewById(R.id.tv_ntf_finish).performClick();
        // the stand-in answers the save of a symbol it doesn't know with code 404
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常,设置未成功 :-<", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLoginTheAlertIsNotSavedAndUnknownSymbolIsTold() throws Exception {
        // No login here: the save is refused with the same toast the server's 404 gives.
        final NotificationActivity activity = open("600000.SS");
        riseLimit(activity).setText("11");
        activity.findViewById(R.id.tv_ntf_finish).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络异常,设置未成功 :-<", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Opening an unknown symbol shows the load error toast, since open waits for a toast; the
        // activity itself isn't needed.
        open("NOSUCH");
        assertEquals("网络不给力哦,稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
