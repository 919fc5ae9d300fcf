/*
 * Tests the hot-assets list against StubServer. The list is loaded into QuotesHotPropertyActivity
 * and read back by laying out its RecyclerView, and its choose buttons toggle a symbol in or out
 * of the user's custom list. One test checks the row order, the ✓ and + states, and that tapping a
 * row opens the forex detail with its symbol. The other chooses two assets and taps 完成, then
 * reopens StockSortActivity until its list contains them, and repeats the same taps to see them
 * removed.
 */
package com.qualeno.quotes;

import static com.qualeno.main.MainTestSupport.tap;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.quotes.Main.QuotesHotPropertyActivity;
import com.qualeno.quotes.Main.StockSortActivity;
import com.qualeno.quotes.Main.helper.StockSelector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import server.StubServer;

/** The hot quotes list from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuotesHotPropertyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void mostFollowedFirstChosenAndOpened() throws Exception {
        // what the app's start sets up: the app context and the image loader of the pull-to-refresh header
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication());
        QuotesHotPropertyActivity activity = Robolectric.buildActivity(QuotesHotPropertyActivity.class).setup().get();
        PullToRefreshCustomRecyclerView ptr = activity.findViewById(R.id.hot_recycleView);
        RecyclerView list = ptr.getCustomRecycleView();
        // Polls until the adapter exists and has items, at most 100 rounds of 100 ms; the exact
        // count is asserted afterwards.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs. With the 1080 x 1920 layout that follows, the
        // RecyclerView creates the child rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("现货黄金", ((TextView) list.getChildAt(0).findViewById(R.id.tv_hot_property_name)).getText().toString());
        assertEquals("贵州茅台", ((TextView) list.getChildAt(1).findViewById(R.id.tv_hot_property_name)).getText().toString());

        // 贵州茅台 is in the stand-in's custom list: shown chosen, a tap unchooses it
        TextView choose = list.getChildAt(1).findViewById(R.id.ic_hot_property_change_symbol);
        assertEquals("✓", choose.getText().toString());
        choose.performClick();
        assertEquals("+", choose.getText().toString());
        // A fresh StockSelector for 600519.SS must also report it unchosen, so the tap changed
        // more than the row's own text.
        assertEquals(false, new StockSelector("600519.SS", null).isSelected("600519.SS"));

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.qualeno.quotes.Main.ForexMarketActivity", started.getComponent().getClassName());
        assertEquals("XAUUSD", started.getStringExtra("symbol"));
    }

    /** Two hot assets chosen with + and 完成 are listed on the sort screen (自选); unchosen, they are gone. */
    @Test
    public void chosenHotAssetsReachTheSortList() throws Exception {
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication());
        List<String> chosen = Arrays.asList("USDJPY", "600036.SS");
        // The same taps toggle: the first call chooses both assets, and the second, on a new
        // screen, unchooses them.
        chooseAndFinish();
        assertTrue(sortList(shown -> shown.containsAll(chosen)).containsAll(chosen));
        chooseAndFinish();
        List<String> left = sortList(shown -> !shown.contains(chosen.get(0)) && !shown.contains(chosen.get(1)));
        assertFalse(left.contains("USDJPY") || left.contains("600036.SS"));
    }

    /** Taps + (or ✓) on 美元日元 and 招商银行, then 完成. */
    private static void chooseAndFinish() {
        QuotesHotPropertyActivity activity = Robolectric.buildActivity(QuotesHotPropertyActivity.class).setup().visible().get();
        RecyclerView list = ((PullToRefreshCustomRecyclerView) activity.findViewById(R.id.hot_recycleView)).getCustomRecycleView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Only rows laid out as children are checked, so both names must be among the visible rows
        // for their taps to happen.
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.tv_hot_property_name)).getText().toString();
            if (name.equals("美元日元") || name.equals("招商银行")) {
                list.getChildAt(i).findViewById(R.id.ic_hot_property_change_symbol).performClick();
            }
        }
        tap(activity.getWindow().getDecorView(), "完成");
        // 完成 must finish the screen.
        assertTrue(activity.isFinishing());
    }

    /** The symbols the sort screen lists, opened again (at most 20 times) until they are as expected. */
    private static List<String> sortList(Predicate<List<String>> expected) {
        List<String> symbols = new ArrayList<>();
        // Round 0 always runs, because symbols starts empty and a "not contained" predicate would
        // pass on an empty list. Later rounds run only while the last listing fails the predicate,
        // up to 20 in all.
        for (int round = 0; round < 20 && (round == 0 || !expected.test(symbols)); round++) {
            // A wait on a condition that is never true simply runs MainTestSupport's wait to the
            // end, letting background work and the main looper advance before the sort screen is
            // rebuilt.
            waitFor(8, () -> false);
            StockSortActivity sort = Robolectric.buildActivity(StockSortActivity.class).setup().get();
            RecyclerView list = sort.findViewById(R.id.recycleView);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Cleared every round, so only the latest screen's symbols are tested and returned.
            symbols.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                symbols.add(((TextView) list.getChildAt(i).findViewById(R.id.symbol)).getText().toString());
            }
        }
        return symbols;
    }
}
