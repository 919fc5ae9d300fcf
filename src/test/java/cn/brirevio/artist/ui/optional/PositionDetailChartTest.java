package cn.brirevio.artist.ui.optional;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import cn.brirevio.artist.R;
import cn.brirevio.artist.ui.TradeAccountSupport;
import cn.brirevio.artist.ui.frag.WatchlistChartTest;

import com.pelviza.router.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** The chart of a position's detail (reached by its route): the period shown draws the symbol's prices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PositionDetailChartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** The pixels the pager's current chart paints in its own colours (the data's line or candles). */
    private static int drawn(PositionDetailActivity screen, int... colours) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        return WatchlistChartTest.painted(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.stick_chat), colours);
    }

    @Test
    public void aPositionsChartDrawsOnItsPeriods() {
        TradeAccountSupport.logIn("13800000000");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(from, "wscn://qualeno.com/trade/positiondetail/700201"));
        PositionDetailActivity screen = Robolectric.buildActivity(PositionDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter() != null);

        // 分时: the minute line's own blue
        waitFor(() -> drawn(screen, 0xff4877e6) > 50);
        assertTrue(drawn(screen, 0xff4877e6) > 50);

        // the 1小时 tab: red and green candles
        ((ViewGroup) screen.findViewById(R.id.sliding_tab_strip)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int rise = screen.getResources().getColor(R.color.red_tag_color);
        int fall = screen.getResources().getColor(R.color.green_tag_color);
        waitFor(() -> drawn(screen, rise, fall) > 50);
        assertTrue(drawn(screen, rise, fall) > 50);
    }
}
