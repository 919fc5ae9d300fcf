/*
 * Checks that the chart opened from the first watchlist row actually paints data, by drawing the
 * chart view into a bitmap and counting the pixels near given colours. It reuses TradeTabTest's
 * signIn and Host to show the board, taps the row, and builds FxChatActivity from the recorded
 * intent. Native graphics is needed so that drawing produces real pixels.
 */
package cn.brirevio.artist.ui.frag;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.ui.FxChatActivity;

import com.qualeno.main.MainTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** The chart of a watchlist row of the trade tab: each period draws the symbol's prices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchlistChartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The pixels the chart shown paints in its own colours (the data's line or candles). */
    private static int drawn(FxChatActivity screen, int... colours) {
        // The chart is looked up inside whatever fragment sits in chart_container at call time, so
        // a replaced fragment is picked up.
        return painted(screen.getSupportFragmentManager().findFragmentById(R.id.chart_container).getView().findViewById(R.id.stick_chat), colours);
    }

    /** The pixels a chart view paints in (or near: a smoothed line's edge) the given colours; 0 while it has no size. */
    public static int painted(View chart, int... colours) {
        // An unmeasured view cannot back a bitmap, so 0 is returned and the callers' waits keep
        // polling.
        if (chart.getWidth() == 0 || chart.getHeight() == 0) {
            return 0;
        }
        Bitmap picture = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(picture));
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        int count = 0;
        for (int pixel : pixels) {
            for (int colour : colours) {
                // A pixel matches when each of its red, green and blue channels is within 39 of
                // the colour's, and alpha is ignored. For 0x4877e6, red values from 0x21 to 0x6f
                // pass. A pixel near two colours is counted once for each.
                if (Math.abs(Color.red(pixel) - Color.red(colour)) < 40 && Math.abs(Color.green(pixel) - Color.green(colour)) < 40
                        && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void aWatchlistRowsChartDrawsOnEachPeriod() {
        // the app's login, then the trade tab's board and its 自选 page, whose first row is tapped
        TradeTabTest.signIn();
        HQFragment board = new HQFragment();
        TradeTabTest.Host host = TradeTabTest.Host.showing(board).setup().visible().get();
        waitFor(() -> MainTestSupport.fragment(board.getChildFragmentManager(), OptionalFragment.class) != null);
        ListView rows = MainTestSupport.fragment(board.getChildFragmentManager(), OptionalFragment.class).getView().findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // With a null view and position 0, the list's item-click listener runs for the first row.
        rows.performItemClick(null, 0, 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FxChatActivity.class.getName(), started.getComponent().getClassName());
        FxChatActivity screen = Robolectric.buildActivity(FxChatActivity.class, started).setup().visible().get();

        // the minute line's own blue (one line from 05:00, short early in the day); the candles are red and green
        int line = 0xff4877e6;
        // More than 20 line-coloured pixels count as a drawn line.
        waitFor(() -> drawn(screen, line) > 20);
        assertTrue(drawn(screen, line) > 20);
        int rise = screen.getResources().getColor(R.color.red_tag_color);
        int fall = screen.getResources().getColor(R.color.green_tag_color);
        for (int period : new int[] {R.id.tv_hour, R.id.tv_day}) {
            screen.findViewById(period).performClick();
            // Idling the main looper runs the work posted by the period click. The test then polls
            // until more than 50 red or green pixels appear, for both the hour and the day period.
            shadowOf(Looper.getMainLooper()).idle();
            waitFor(() -> drawn(screen, rise, fall) > 50);
            assertTrue(drawn(screen, rise, fall) > 50);
        }
    }
}
