/*
 * Opens a held position's detail through its route from a blank activity, then checks the text and
 * chart against the stub server. The profit is recomputed from the shown price, open price and
 * volume and the symbol's contract size read from the server, and it must match at two prices in a
 * row. The chart checks draw the pager's current page into a bitmap with native graphics and count
 * pixels in the line or candle colours. The axis's top and bottom labels are mapped to the row
 * where the minute line peaks. Waiting uses KChartDetailTest.waitFor, which moves the main looper
 * while quotes arrive.
 */
package cn.brirevio.artist.ui.optional;

import static cn.brirevio.artist.ui.TradeAccountSupport.text;
import static cn.brirevio.artist.ui.optional.KChartDetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.artist.R;
import cn.brirevio.artist.ui.TradeAccountSupport;
import cn.brirevio.artist.ui.frag.WatchlistChartTest;
import cn.ixrelor.quote.chart.proxy.BaseChartProxy;

import com.pelviza.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** A position's detail (reached by its route): its open time and profit; the period shown draws the symbol's prices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PositionDetailChartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** A bus of its own each test: the host clears the main looper between tests, and a delivery dropped there stops the old bus's main-thread poster. */
    @Before
    public void freshEventBus() {
        // Same reset as in KChartDetailTest: the next EventBus.getDefault() builds a new bus.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private static View chart(PositionDetailActivity screen) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The chart is looked up in the view of the fragment for the selected page, so it follows
        // tab changes.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.stick_chat);
    }

    /** The pixels the pager's current chart paints in its own colours (the data's line or candles). */
    private static int drawn(PositionDetailActivity screen, int... colours) {
        // Pixel counting is shared with the watchlist chart tests, so both screens measure a
        // drawing the same way.
        return WatchlistChartTest.painted(chart(screen), colours);
    }

    /** The top row of the chart's left half (the day's line, clear of the price marker) painted in about the colour. */
    private static int highestRow(View chart, int colour) {
        // The bitmap takes the view's laid-out size, and createBitmap throws for a width or height
        // of zero, which is why open() makes the screen visible.
        Bitmap picture = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(picture));
        // Scans rows from the top and only the left half, so the first match is the highest
        // matching row.
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth() / 2; x++) {
                int pixel = picture.getPixel(x, y);
                // A pixel matches when each channel is within 39 of the colour, which lets
                // anti-aliased edges count; a red of 100 against 72 differs by 28 and passes.
                if (Math.abs(Color.red(pixel) - Color.red(colour)) < 40 && Math.abs(Color.green(pixel) - Color.green(colour)) < 40
                        && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40) {
                    return y;
                }
            }
        }
        // -1 means no pixel in the left half had the colour.
        return -1;
    }

    /** The trade user's held position of the ticket, opened by its route. */
    private static PositionDetailActivity open(String ticket) {
        TradeAccountSupport.logIn("13800000000");
        // A plain activity acts as the router's caller, so the intent the route starts can be read
        // back from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Router.open must report that the route matched before its started intent can be used.
        assertTrue(Router.open(from, "wscn://qualeno.com/trade/positiondetail/" + ticket));
        // visible() attaches the window so the views get a real size, which the bitmap drawing
        // needs.
        return Robolectric.buildActivity(PositionDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
    }

    private static double number(Activity screen, int id) {
        // parseDouble throws on "--" or an empty label, so callers first wait until those labels
        // are filled.
        return Double.parseDouble(text(screen.getWindow().getDecorView(), id));
    }

    /** 盈亏 of the held buy: (现价 - 开仓价) × the symbol's contract size × 手数. */
    private static void assertProfitAtThePriceShown(PositionDetailActivity screen, double contractSize) {
        // With ask 1900, open 1890, contract size 100 and volume 0.1, the expected profit is 10 ×
        // 100 × 0.1 = 100; the ask price is used because the stored position is a buy.
        double profit = (number(screen, R.id.tv_ask_price) - number(screen, R.id.tv_open_price)) * contractSize * number(screen, R.id.tv_trade_vol);
        // A delta of 0.006 allows for the shown profit being rounded to two decimals.
        assertEquals(profit, number(screen, R.id.tv_change), 0.006);
    }

    @Test
    public void aHeldTradeShowsItsOpenTimeAndAProfitThatMovesWithThePrice() {
        PositionDetailActivity screen = open("700201");
        View root = screen.getWindow().getDecorView();

        // the time the stored trade was opened
        waitFor(() -> text(root, R.id.tv_create_time).length() > 0);
        assertEquals("2026-12-10 09:30:00", text(root, R.id.tv_create_time));

        // the profit at the first quote, then at the next price
        waitFor(() -> !"--".equals(text(root, R.id.tv_change)) && !text(root, R.id.tv_change).isEmpty() && !text(root, R.id.tv_ask_price).isEmpty()
                && !text(root, R.id.tv_open_price).isEmpty() && !text(root, R.id.tv_trade_vol).isEmpty());
        // The contract size is read from the server rather than fixed here, so the check follows
        // the stub's symbol data.
        double contractSize = TradeAccountSupport.server("/api/symbol/varieties?code=XAUUSD").get("contract_size").getAsDouble();
        assertProfitAtThePriceShown(screen, contractSize);
        String price = text(root, R.id.tv_ask_price);
        // Waits for the stub to push a different price; the assert below turns a timeout into a
        // failure.
        waitFor(() -> !price.equals(text(root, R.id.tv_ask_price)) && !text(root, R.id.tv_ask_price).isEmpty());
        assertTrue(!price.equals(text(root, R.id.tv_ask_price)));
        assertProfitAtThePriceShown(screen, contractSize);
    }

    @Test
    public void aPositionsChartDrawsOnItsPeriods() {
        PositionDetailActivity screen = open("700201");
        // The pager has no adapter until the position has loaded, and chart() needs one.
        waitFor(() -> ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter() != null);

        // 分时: the minute line's own blue, its peak at the height of the axis's 最高
        waitFor(() -> drawn(screen, 0xff4877e6) > 20 && !text(screen.getWindow().getDecorView(), R.id.tv_highest).isEmpty());
        assertTrue(drawn(screen, 0xff4877e6) > 20);
        View chart = chart(screen);
        // The chart keeps its axis helper in a private field, so it is read by reflection.
        BaseChartProxy axis = ReflectionHelpers.getField(chart, "mChartProxy");
        // The Y titles are used bottom first and top last. With top 1900, bottom 1880, high 1895,
        // data height 200 and top offset 20, the expected row is 20 + 200 × 5 / 20 = 70, within 3
        // pixels.
        double top = Double.parseDouble(axis.getAxisYTitles().get(axis.getAxisYTitles().size() - 1));
        double bottom = Double.parseDouble(axis.getAxisYTitles().get(0));
        double high = number(screen, R.id.tv_highest);
        assertEquals(axis.getAxisYtopHeight() + axis.getDataHeightMian() * (top - high) / (top - bottom), highestRow(chart, 0xff4877e6), 3);

        // the 1小时 tab: red and green candles
        ((ViewGroup) screen.findViewById(R.id.sliding_tab_strip)).getChildAt(5).performClick();
        // Runs the tab's click handling before waiting for the candles to be drawn.
        shadowOf(Looper.getMainLooper()).idle();
        int rise = screen.getResources().getColor(R.color.red_tag_color);
        int fall = screen.getResources().getColor(R.color.green_tag_color);
        // Rising and falling candles are counted together, so more than 50 pixels in either colour
        // passes.
        waitFor(() -> drawn(screen, rise, fall) > 50);
        assertTrue(drawn(screen, rise, fall) > 50);
    }
}
