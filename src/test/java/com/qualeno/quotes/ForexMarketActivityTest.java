/*
 * Exercises the forex and commodity detail screen against StubServer under Robolectric. The tests
 * open it from market urls through Router or MainTestSupport.openLink, lay the window out by hand,
 * and poll the main looper until the quote, news, candles or calendar rows arrive. Chart behaviour
 * is read back from the chart itself: x-axis labels come from formatXValue over pixels 0 to 999,
 * and what it draws is captured by Canvas subclasses that record drawText or horizontal drawLine
 * calls. Further tests follow the chart into its full-screen activity, the share dialog into the
 * share panel, and the alert button through login into the alert screen.
 */
package com.qualeno.quotes;

import static com.qualeno.main.MainTestSupport.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.artist.adapter.news.CalendarEventAdapter;
import cn.brirevio.artist.model.calendar.CalendarItem;
import cn.brirevio.artist.ui.frag.CalendarFragment;
import cn.brirevio.artist.widget.SlidingDateTab;
import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.main.MainTestSupport;
import com.qualeno.quotes.Main.ForexMarketActivity;
import com.qualeno.quotes.Main.ForexMarketFullScreenActivity;
import com.qualeno.quotes.Sub.dialog.QuoteShareDialog;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.dialog.ShareDialogFragment;
import com.zaltenia.marketlibrary.chart.MASlipCandleStickChart;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.ui.notification.NotificationActivity;
import com.zaltenia.marketlibrary.ui.notification.NotificationActivityTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import server.StubServer;

/** The forex detail screen opened from a market url: quote, related news, the finance calendar and candles of each period. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ForexMarketActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void appStart() {
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls up to 100 times, each round sleeping 100 ms and advancing the main looper by 100 ms,
     * so about 10 s at most. It returns silently on timeout, which is why the callers assert the
     * condition again afterwards.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The x labels of the candle chart (dates or times), newest first. */
    private static List<String> labels(MASlipCandleStickChart candles) {
        // Lays the chart out at 1000 x 600 so that the x values 0 to 999 formatted below span the
        // whole chart on every call.
        candles.layout(0, 0, 1000, 600);
        // The LinkedHashSet keeps only the first occurrence of each label while scanning from x =
        // 999 down to 0. Pixels that share a label collapse into one entry, and the list runs from
        // the rightmost label leftwards.
        Set<String> labels = new LinkedHashSet<>();
        for (int x = 999; x >= 0; x--) {
            labels.add(candles.formatXValue(Float.valueOf(x)));
        }
        return new ArrayList<>(labels);
    }

    /** The label of the candle before the newest one. */
    private static String beforeNewest(MASlipCandleStickChart candles) {
        List<String> labels = labels(candles);
        // With fewer than two distinct labels the result is the empty string, so a waitFor
        // comparing it to an expected label keeps polling.
        return labels.size() < 2 ? "" : labels.get(1);
    }

    /** Opens the gold quote as a market url in the app (an article's link, a push) does. */
    private static ForexMarketActivity openGold() {
        // The url is opened on the application, so the started intent is read from the
        // application's shadow and not from an activity's.
        assertTrue(Router.open(RuntimeEnvironment.getApplication(), "wscn://qualeno.com/markets/commodity/XAUUSD"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForexMarketActivity.class.getName(), started.getComponent().getClassName());
        return layout(Robolectric.buildActivity(ForexMarketActivity.class, started).setup().get());
    }

    private static EditText riseLimit(Activity alerts) {
        return (EditText) alerts.findViewById(com.zaltenia.marketlibrary.R.id.ntf_stock_rise_details)
                .findViewById(com.zaltenia.marketlibrary.R.id.et_stock_up_price);
    }

    private static <A extends Activity> A layout(A activity) {
        View root = activity.getWindow().getDecorView();
        // Portrait 1080 x 1920 measure and layout, so that child views such as the chart get a
        // non-zero height before the tests read them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** The texts the view draws. */
    private static List<String> drawnTexts(View view) {
        final List<String> texts = new ArrayList<>();
        // The anonymous Canvas records every string passed to drawText, in call order, before
        // drawing it. Tests can then find a label and read the value drawn a fixed number of calls
        // after it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        };
        view.draw(canvas);
        return texts;
    }

    private static void touch(View view, int action, long downAt, long at) {
        // Defaults x to 500, the middle of a 1000-pixel-wide chart; y is always 300.
        touch(view, action, downAt, at, 500);
    }

    private static void touch(View view, int action, long downAt, long at, float x) {
        // Giving DOWN, MOVE and UP the same downAt makes them one gesture. The gap between downAt
        // and at is what separates a held press (500 ms) from a short tap (50 ms) in the tests
        // below.
        view.dispatchTouchEvent(MotionEvent.obtain(downAt, at, action, x, 300, 0));
    }

    @Test
    public void marketUrlOpensTheQuoteWithItsNewsAndCandlesOfEachPeriod() throws Exception {
        ForexMarketActivity activity = openGold();

        final TitleBar title = activity.findViewById(R.id.titlebar);
        final TextView lastPx = activity.findViewById(com.zaltenia.marketlibrary.R.id.tv_last_px);
        final LinearLayout news = activity.findViewById(R.id.ll_stock_news);
        // Waits for three things that load separately: a price with two decimals, exactly two news
        // rows, and the symbol title.
        waitFor(() -> lastPx.getText().toString().matches("\\d+\\.\\d{2}") && news != null && news.getChildCount() == 2
                && "现货黄金(XAUUSD)".equals(String.valueOf(title.getTitle())));
        assertTrue(lastPx.getText().toString().matches("\\d+\\.\\d{2}"));
        assertEquals("现货黄金(XAUUSD)", String.valueOf(title.getTitle()));
        // the related news, newest first
        assertEquals("避险需求升温，金价站上关键关口",
                ((TextView) news.getChildAt(0).findViewById(R.id.tv_stock_news_title)).getText().toString());

        // the candles of the stored period tab come first; then each period tab (1m 5m 15m 30m 1H
        // 2H 4H 1D 1W 1M) gets its own candles, a period apart, up to the stand-in's last day
        final MASlipCandleStickChart candles = activity.findViewById(com.zaltenia.marketlibrary.R.id.forex_chart);
        assertTrue("the chart has a height", candles.getHeight() > 0);
        waitFor(() -> labels(candles).size() > 1);
        TabLayout periods = activity.findViewById(com.zaltenia.marketlibrary.R.id.tab_layout);
        // One expected label per tab, in tab order, for the candle just before the newest one at
        // 12-14 23:59. For example, 5m gives 23:54, 4H gives 19:59 and 1W gives 12-07.
        String[] expected = {"23:58", "23:54", "23:44", "23:29", "22:59", "21:59", "19:59", "12-13", "12-07", "11-15"};
        for (int tab = 0; tab < expected.length; tab++) {
            periods.getTabAt(tab).select();
            final String want = expected[tab];
            // The lambda captures want, a final copy of this tab's label, because the loop
            // variable tab cannot be captured.
            waitFor(() -> want.equals(beforeNewest(candles)));
            assertEquals("tab " + tab, want, beforeNewest(candles));
        }
        // After the last tab is selected, the newest label is still the day 12-14, where every
        // period's candles end.
        assertEquals("12-14", labels(candles).get(0));
    }

    /** The chart as it draws itself now, at 1000 x 600. */
    private static Bitmap picture(View chart) {
        // Each call draws into a fresh bitmap, so earlier pictures stay unchanged for the
        // comparisons that follow.
        Bitmap bitmap = Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Native graphics mode makes draw render real pixels, which Bitmap.sameAs needs in order to
     * tell the styles apart.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachTapOnTheChartStyleDrawsTheSameCandlesAnotherWay() {
        ForexMarketActivity activity = layout(MainTestSupport.openLink("wscn://qualeno.com/markets/forex/EURUSD", ForexMarketActivity.class));
        MASlipCandleStickChart candles = activity.findViewById(com.zaltenia.marketlibrary.R.id.forex_chart);
        MainTestSupport.waitFor(() -> labels(candles).size() > 1);

        // solid candles, hollow candles, bars, a line: the taps come one after another, no new quote between them
        List<Bitmap> styles = new ArrayList<>();
        styles.add(picture(candles));
        // Three taps on 图形 after the first picture give four pictures, one per style.
        for (int tap = 0; tap < 3; tap++) {
            MainTestSupport.tap(activity.getWindow().getDecorView(), "图形");
            styles.add(picture(candles));
        }
        // Compares every pair, six pairs for four pictures, so no two styles may render
        // identically.
        for (int i = 0; i < styles.size(); i++) {
            for (int j = i + 1; j < styles.size(); j++) {
                assertTrue("style " + i + " and style " + j + " draw alike", !styles.get(i).sameAs(styles.get(j)));
            }
        }
    }

    @Test
    public void barsTickTheOpenOnTheLeftAndTheCloseOnTheRight() {
        ForexMarketActivity activity = layout(MainTestSupport.openLink("wscn://qualeno.com/markets/forex/EURUSD", ForexMarketActivity.class));
        MASlipCandleStickChart candles = activity.findViewById(com.zaltenia.marketlibrary.R.id.forex_chart);
        MainTestSupport.waitFor(() -> labels(candles).size() > 1);
        // Taps the style switch until the chart reports ChartType.AMERICA, at most four times, so
        // the loop always ends.
        for (int tap = 0; tap < 4 && candles.getChartType() != ChartType.AMERICA; tap++) {
            MainTestSupport.tap(activity.getWindow().getDecorView(), "图形");
        }
        final List<float[]> ticks = new ArrayList<>();
        candles.draw(new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // Keeps only horizontal lines, stored as start x, y, end x and the paint colour.
                // All other lines are still drawn but are not recorded.
                if (startY == stopY) {
                    ticks.add(new float[]{startX, startY, stopX, paint.getColor()});
                }
                super.drawLine(startX, startY, stopX, stopY, paint);
            }
        });
        // each bar: its left tick ends where its right tick starts; a falling bar opens above its close
        int falling = 0;
        for (int i = 0; i + 1 < ticks.size(); i++) {
            float[] left = ticks.get(i);
            float[] right = ticks.get(i + 1);
            // Two consecutive horizontal ticks count as one bar when the first runs left to right,
            // ends at the x where the second starts, and has the same colour. Any other
            // neighbouring pair is skipped.
            if (left[2] == right[0] && left[0] < left[2] && left[3] == right[3]) {
                boolean fallingBar = left[3] == candles.getNegativeCandleColor();
                falling += fallingBar ? 1 : 0;
                // Screen y grows downwards, so a falling bar must have its left (open) tick at a
                // smaller y than its right (close) tick. Any other bar must not, and equal y
                // counts as not falling.
                assertEquals("bar at " + left[2], fallingBar, left[1] < right[1]);
            }
        }
        // Requires at least one falling bar, so the test cannot pass by matching no pairs at all.
        assertTrue(falling > 0);
    }

    @Test
    public void aHeldPressOnTheFirstCandleShowsNoChangeForIt() throws Exception {
        ForexMarketActivity activity = openGold();
        final MASlipCandleStickChart candles = activity.findViewById(com.zaltenia.marketlibrary.R.id.forex_chart);
        waitFor(() -> labels(candles).size() > 1);
        long t = SystemClock.uptimeMillis();
        // x = 1 puts the press at the left edge of the chart, on the oldest loaded candle.
        touch(candles, MotionEvent.ACTION_DOWN, t, t, 1);
        // A MOVE at the same point 500 ms after DOWN is what turns this into a held press.
        touch(candles, MotionEvent.ACTION_MOVE, t, t + 500, 1);
        // the oldest candle loaded has none before it to change from
        List<String> box = drawnTexts(candles);
        // Reads the value as the sixth drawText call after the 涨跌幅 label. If that label is never
        // drawn, indexOf gives -1 and index 5 is read instead.
        assertEquals("0.00%", box.get(box.indexOf("涨跌幅") + 6));
    }

    /** The release's day in the device's zone. */
    private static LocalDate day(CalendarItem release) {
        // The timestamp is in epoch seconds. It is converted in the system zone, the same zone
        // LocalDate.now() uses when the test picks Wednesday.
        return Instant.ofEpochSecond(release.timestamp).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    public void theForexDetailOffersTheCalendarWhosePageListsADaysReleases() {
        ForexMarketActivity activity = MainTestSupport.openLink("wscn://qualeno.com/markets/forex/EURUSD", ForexMarketActivity.class);
        TabLayout tabs = activity.findViewById(R.id.news_tablayout);
        // Waits until both tabs exist before their texts are checked.
        MainTestSupport.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("相关新闻", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("财经日历", String.valueOf(tabs.getTabAt(1).getText()));

        // the 财经日历 page opens on today
        MainTestSupport.tap(activity.getWindow().getDecorView(), "财经日历");
        CalendarFragment calendar = fragment(activity.getSupportFragmentManager(), CalendarFragment.class);
        CalendarEventAdapter rows = MainTestSupport.findAdapter(calendar.getView(), CalendarEventAdapter.class);
        // Keeps the adapter's current list reference, so the wait below ends only when the adapter
        // holds a different list object.
        List<CalendarItem> before = rows.getData();
        MainTestSupport.waitFor(() -> rows.getData() != before);
        assertEquals(LocalDate.now().toString(), calendar.getCurSelectCalendar().time);

        // next Wednesday (of the device's zone) lists its releases: the open market operation and the oil stocks
        SlidingDateTab days = calendar.getView().findViewById(R.id.sliding_tab_strip);
        int today = 0;
        // Walks the strip positions until the click info is the selected day object itself,
        // compared by identity, which gives today's position.
        while (days.getClickInfoByPosition(today) != calendar.getCurSelectCalendar()) {
            today++;
        }
        // TemporalAdjusters.next always moves forward, so on a Wednesday this is the Wednesday 7
        // days later.
        LocalDate wednesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY));
        ((ViewGroup) days.getChildAt(0)).getChildAt(today + (int) (wednesday.toEpochDay() - LocalDate.now().toEpochDay())).performClick();
        // Waits until there are rows and every one falls on that Wednesday, so rows still left
        // from the previous day cannot satisfy it.
        MainTestSupport.waitFor(() -> !rows.getData().isEmpty() && rows.getData().stream().allMatch(release -> day(release).equals(wednesday)));
        assertTrue(!rows.getData().isEmpty());
        for (CalendarItem release : rows.getData()) {
            assertEquals(wednesday, day(release));
            assertTrue(release.title.length() > 0);
        }
    }

    private static double number(Activity activity, int id) {
        // The view text must parse as a double; anything else throws NumberFormatException and
        // fails the test.
        return Double.parseDouble(((TextView) activity.findViewById(id)).getText().toString());
    }

    @Test
    public void theQuoteShowsTheDaysAndTheYearsRangeAroundItsPriceAndItsTime() throws Exception {
        ForexMarketActivity activity = openGold();
        final TextView time = activity.findViewById(com.zaltenia.marketlibrary.R.id.tv_status_time);
        waitFor(() -> time.getText().length() > 0);

        // the day's minute candles up to the store's last day's close, 23:59 Beijing time
        assertEquals("交易中 12-14 23:59:00", time.getText().toString());
        double last = number(activity, com.zaltenia.marketlibrary.R.id.tv_last_px);
        double low = number(activity, com.zaltenia.marketlibrary.R.id.tv_day_range_low);
        double high = number(activity, com.zaltenia.marketlibrary.R.id.tv_day_range_high);
        double open = number(activity, com.zaltenia.marketlibrary.R.id.tv_open);
        // Low must sit strictly below open and last, and high strictly above them. The message
        // lists all four values so that a failure shows the order found.
        assertTrue(low + " " + open + " " + last + " " + high, low > 0 && low < open && open < high && low < last && last < high);
        // a cent either side of the moving price
        assertEquals(number(activity, com.zaltenia.marketlibrary.R.id.tv_buy) + 0.02, number(activity, com.zaltenia.marketlibrary.R.id.tv_sell), 1e-6);
        // The 52-week range must contain the day's range; equal bounds pass.
        assertTrue(number(activity, com.zaltenia.marketlibrary.R.id.tv_52_low) <= low);
        assertTrue(number(activity, com.zaltenia.marketlibrary.R.id.tv_52_high) >= high);
    }

    @Test
    public void chartTapOpensTheFullScreenChartAndAHeldPressShowsTheCrossLine() throws Exception {
        ForexMarketActivity activity = openGold();
        final MASlipCandleStickChart candles = activity.findViewById(com.zaltenia.marketlibrary.R.id.forex_chart);
        waitFor(() -> labels(candles).size() > 1);

        // a press held still shows the cross line with the info box of its candle; lifting hides it
        long t = SystemClock.uptimeMillis();
        touch(candles, MotionEvent.ACTION_DOWN, t, t);
        touch(candles, MotionEvent.ACTION_MOVE, t, t + 500);
        // 时间 is one of the texts drawn in the info box, so its presence shows that the cross line
        // is up.
        assertTrue(drawnTexts(candles).contains("时间"));
        touch(candles, MotionEvent.ACTION_UP, t, t + 600);
        assertTrue(!drawnTexts(candles).contains("时间"));

        // a short tap opens the full-screen chart of the symbol
        t = SystemClock.uptimeMillis();
        touch(candles, MotionEvent.ACTION_DOWN, t, t);
        // UP 50 ms after DOWN makes a short tap. It starts the full-screen activity from the
        // detail activity, so the intent is read from that activity's shadow.
        touch(candles, MotionEvent.ACTION_UP, t, t + 50);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForexMarketFullScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("XAUUSD", started.getStringExtra("symbol"));
        // Built from the very intent the tap produced, so the full-screen chart receives the same
        // symbol extra.
        ForexMarketFullScreenActivity full = layout(Robolectric.buildActivity(ForexMarketFullScreenActivity.class, started).setup().get());
        final MASlipCandleStickChart fullCandles = full.findViewById(com.zaltenia.marketlibrary.R.id.forex_chart);
        waitFor(() -> labels(fullCandles).size() > 1);
        assertTrue(labels(fullCandles).size() > 1);
    }

    @Test
    public void shareSendsTheChartPictureWithItsCaptionToTheSharePanel() throws Exception {
        ForexMarketActivity activity = openGold();
        final TextView lastPx = activity.findViewById(com.zaltenia.marketlibrary.R.id.tv_last_px);
        waitFor(() -> lastPx.getText().toString().matches("\\d+\\.\\d{2}"));

        activity.findViewById(R.id.share).performClick();
        // Runs the queued main-looper work so that the dialog fragment exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        QuoteShareDialog dialog = (QuoteShareDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        View dialogView = dialog.getDialog().getWindow().getDecorView();
        ((EditText) dialogView.findViewById(R.id.et)).setText("  金价新高  ");
        dialogView.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the share panel gets the captured card as a picture only, with no link actions
        ShareDialogFragment panel = fragment(activity.getSupportFragmentManager(), ShareDialogFragment.class);
        // The share entity is read back from the panel's arguments under the key shareEntity.
        ShareEntity shared = panel.getArguments().getParcelable("shareEntity");
        assertTrue(shared.isSharePic);
        assertTrue(new File(shared.imgPath).length() > 0);
        // The default of true means the key must be present and set to false; if it were absent,
        // the check would fail.
        assertTrue(!panel.getArguments().getBoolean("isAddOperation", true));
    }

    @Test
    public void alertsAskForLoginFirstThenOpenWithTheUsersToken() throws Exception {
        ForexMarketActivity activity = openGold();
        activity.findViewById(R.id.notification).performClick();
        // While no user is logged in, the alert button starts LoginActivity instead of the alert
        // screen.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // the user logs in on the login screen that opened
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        waitFor(() -> screen.findViewById(R.id.userNameEdit) != null);
        ((EditText) screen.findViewById(R.id.userNameEdit)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.passwordEdit)).setText("abc123");
        screen.findViewById(R.id.loginTv).performClick();
        // Login finishes asynchronously, so the test waits for LoginManager before tapping the
        // alert button a second time.
        waitFor(() -> LoginManager.getInstance().isLoggedIn());
        activity.findViewById(R.id.notification).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());
        final NotificationActivity alerts = Robolectric.buildActivity(NotificationActivity.class, started).setup().get();
        final TextView name = alerts.findViewById(com.zaltenia.marketlibrary.R.id.tv_stock_name);
        // The name is filled only after the alert screen has loaded the symbol's details.
        waitFor(() -> name.length() > 0);
        assertEquals("现货黄金", name.getText().toString());

        // a high price alert is saved for the user and shown when the alerts are opened again
        riseLimit(alerts).setText("2400");
        // Switches on the rise alert so that the limit typed above is saved with it.
        alerts.findViewById(com.zaltenia.marketlibrary.R.id.niv_upPrice)
                .findViewById(com.zaltenia.marketlibrary.R.id.toggle_view).performClick();
        alerts.findViewById(com.zaltenia.marketlibrary.R.id.tv_ntf_finish).performClick();
        assertTrue(alerts.isFinishing());
        // the screen closes while its save is on the way: it is opened again once the stand-in holds the alert
        waitFor(() -> NotificationActivityTest.savedRiseSwitch(started.getStringExtra("ntf_symbol")) == 1);
        // Reuses the same intent, so the second screen opens the same symbol and must show the
        // saved limit with two decimals.
        final NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class, started).setup().get();
        waitFor(() -> riseLimit(again).length() > 0);
        assertEquals("2400.00", riseLimit(again).getText().toString());
        // Requires that no toast was shown at any point during the save or the reload.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
