/*
 * Opens the A-share detail and full-screen chart activities with a symbol extra and lays their
 * window out at 1080 by 1920. The stub server's answers then fill the quote panel and charts,
 * which the tests poll. waitFor checks its condition up to 100 times, each time sleeping 100 ms
 * and then advancing the main looper by the same span. It returns silently when time runs out,
 * leaving the next assertion to report the failure. Chart checks lay out or draw the chart views
 * directly and read their formatted x values or their latitude titles.
 */
package com.qualeno.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.main.MainTestSupport;
import com.qualeno.quotes.Main.AMarketActivity;
import com.qualeno.quotes.Main.AMarketFullScreenActivity;
import com.zaltenia.marketlibrary.chart.MASlipCandleStickChart;
import com.zaltenia.marketlibrary.chart.SlipLineChart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import server.StubServer;

/** The A-share detail screen: the quote and the day candles drawn from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AMarketActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** What the app's start (WallApplicationLike) sets up before a screen opens. */
    @Before
    public void appStart() {
        // Gives the base library the application context before any screen of the test is built.
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The condition is checked before each wait, so a condition that already holds costs
        // nothing; the longest wait is about ten seconds.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            // runs what the answers posted, and the views' delayed steps
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static AMarketActivity open(String symbol) {
        return open(AMarketActivity.class, symbol);
    }

    private static <A extends Activity> A open(Class<A> screen, String symbol) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("symbol", symbol);
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the whole window gives every view a size, which the charts need
        // before they can place anything.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void showsTheQuoteAndTheDayCandles() throws Exception {
        AMarketActivity activity = open("600000.SS");
        final TextView lastPx = activity.findViewById(com.zaltenia.marketlibrary.R.id.tv_last_px);
        // The last price text is set from the snapshot answer.
        waitFor(() -> "10.52".equals(lastPx.getText().toString()));
        assertEquals("10.52", lastPx.getText().toString());

        TabLayout tabs = activity.findViewById(com.zaltenia.marketlibrary.R.id.tl_a_chart);
        // Tab index 2 shows the day candles, which make the view_k panel visible once they load.
        tabs.getTabAt(2).select();
        final MASlipCandleStickChart candles = activity.findViewById(com.zaltenia.marketlibrary.R.id.k_chart);
        final View kLine = activity.findViewById(com.zaltenia.marketlibrary.R.id.view_k);
        waitFor(() -> kLine.getVisibility() == View.VISIBLE && candles.getDisplayNumber() == 80);
        // the 80 day candles asked for, the newest one being the stand-in's last trading day
        assertEquals(View.VISIBLE, kLine.getVisibility());
        assertEquals(80, candles.getDisplayNumber());
        // A 1000 px width maps x positions from 0 to 1000 onto the 80 candles.
        candles.layout(0, 0, 1000, 600);
        String newest = "";
        // Samples every 5 px and keeps the greatest date; comparing yyyy-MM-dd strings by text
        // orders them by date because the fields are fixed width.
        for (int x = 0; x < 1000; x += 5) {
            String date = candles.formatXValue(Float.valueOf(x));
            newest = date.compareTo(newest) > 0 ? date : newest;
        }
        assertEquals("2018-12-14", newest);
    }

    /** The price titles of the chart as it draws them now. */
    private static List<String> priceTitles(SlipLineChart chart) {
        // The chart works out its latitude titles while drawing, so it is drawn into an offscreen
        // 1000 by 600 bitmap first.
        chart.draw(new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)));
        return chart.getLatitudeTitles();
    }

    @Test
    public void minuteChartsPriceTitlesGoUpInEvenStepsAroundThePreviousClose() throws Exception {
        AMarketActivity activity = open("600000.SS");
        final SlipLineChart trend = activity.findViewById(com.zaltenia.marketlibrary.R.id.trend_chart);
        // Five titles are expected, one per grid line; an empty first title means the titles were
        // drawn before the data arrived.
        waitFor(() -> priceTitles(trend).size() == 5 && !priceTitles(trend).get(0).isEmpty());
        // one title on each of the 5 grid lines: the previous close 10.40 in the middle, two equal steps each side
        assertEquals(Arrays.asList("10.26", "10.33", "10.40", "10.47", "10.54"), priceTitles(trend));
    }

    @Test
    public void obvChartTitlesShowTheSignOfEachValue() throws Exception {
        // The generic open builds the full-screen activity with the same symbol extra and layout.
        AMarketFullScreenActivity activity = open(AMarketFullScreenActivity.class, "600519.SS");
        TabLayout tabs = activity.findViewById(com.zaltenia.marketlibrary.R.id.tl_a_chart);
        tabs.getTabAt(2).select();
        final View kLine = activity.findViewById(com.zaltenia.marketlibrary.R.id.view_k);
        waitFor(() -> kLine.getVisibility() == View.VISIBLE);
        // Taps the view under kLine whose text is OBV, switching the lower chart to that
        // indicator.
        MainTestSupport.tap(kLine, "OBV");
        final SlipLineChart obv = activity.findViewById(com.zaltenia.marketlibrary.R.id.k_line_chart);
        // Three titles give the lowest value, the middle and the highest: (-3379327 + 5525519) / 2
        // = 1073096.
        waitFor(() -> priceTitles(obv) != null && priceTitles(obv).size() == 3);
        // the OBV of the shown days runs from below minus a million to above five million
        assertEquals(Arrays.asList("-3379327.00", "1073096.00", "5525519.00"), priceTitles(obv));
    }

    @Test
    public void showsTheDaysVolumeAndTurnoverOfTheStocksShares() throws Exception {
        AMarketActivity activity = open("600519.SS");
        final TextView volume = activity.findViewById(com.zaltenia.marketlibrary.R.id.tv_business_amount);
        final TextView turnover = activity.findViewById(com.zaltenia.marketlibrary.R.id.tv_turnover_ratio);
        // The turnover text ends in % only once the day's data has been filled in.
        waitFor(() -> turnover.getText().toString().endsWith("%"));
        // the day candle's 299800 shares, of the 12.56 million the stand-in gives the stock
        assertEquals("2998手", volume.getText().toString());
        assertEquals("2.39%", turnover.getText().toString());
    }

    @Test
    public void unknownSymbolLeavesTheQuoteEmpty() throws Exception {
        AMarketActivity activity = open("999999.SS");
        final TextView lastPx = activity.findViewById(com.zaltenia.marketlibrary.R.id.tv_last_px);
        final View empty = activity.findViewById(com.zaltenia.marketlibrary.R.id.tv_empty);
        final View failed = activity.findViewById(com.zaltenia.marketlibrary.R.id.tv_load_failure);
        // the chart, asked for after the snapshot, answers nothing to draw: the screen's answers are in
        waitFor(() -> empty.getVisibility() == View.VISIBLE || failed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // the snapshot request of the unknown code answers no row: the panel keeps its placeholder
        assertEquals("--", lastPx.getText().toString());
        // The screen stays open on an unknown symbol instead of closing.
        assertTrue(!activity.isFinishing());
    }
}
