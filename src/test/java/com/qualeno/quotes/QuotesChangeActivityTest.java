/*
 * Checks the A-share gainers and losers list against StubServer. QuotesChangeActivity is started
 * with isAsc true, and its RecyclerView is polled until the header row shows the expected title
 * with at least one row after it. The first symbol under the header is then compared. Tapping
 * drop_layout switches the list to 跌幅榜, and the same polling reads the new first symbol.
 */
package com.qualeno.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.quotes.Main.QuotesChangeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

/** The A-share gainers and losers list from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuotesChangeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Each round sleeps 100 ms, runs the main looper, then measures and lays out the list so that
     * current rows exist as children. It stops after 100 rounds, about 10 s, and the assertion
     * below reports whatever title it found. Child 0 is the header and child 1 is the first quote.
     */
    private static String firstSymbolAfterLoad(RecyclerView list, String title) throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            if (list.getChildCount() > 1
                    && title.equals(((TextView) list.getChildAt(0).findViewById(R.id.titleTv)).getText().toString())) {
                break;
            }
        }
        assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
        return ((TextView) list.getChildAt(1).findViewById(R.id.tv_symbol)).getText().toString();
    }

    @Test
    public void gainersThenLosersOnSwitch() throws Exception {
        // what the app's start sets up: the app context and the image loader of the pull-to-refresh header
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesChangeActivity.class).putExtra("isAsc", true);
        QuotesChangeActivity activity = Robolectric.buildActivity(QuotesChangeActivity.class, intent).setup().get();
        RecyclerView list = ((PullToRefreshCustomRecyclerView) activity.findViewById(R.id.recycleView)).getCustomRecycleView();

        assertEquals("600000.SS", firstSymbolAfterLoad(list, "涨幅榜"));
        assertEquals(5, list.getAdapter().getItemCount());

        // The switch reuses the same list, so the helper waits for the header title to change
        // before reading child 1.
        activity.findViewById(R.id.drop_layout).performClick();
        assertEquals("600519.SS", firstSymbolAfterLoad(list, "跌幅榜"));
    }
}
