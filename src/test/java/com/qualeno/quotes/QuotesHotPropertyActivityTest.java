package com.qualeno.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.quotes.Main.QuotesHotPropertyActivity;
import com.qualeno.quotes.Main.helper.StockSelector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("现货黄金", ((TextView) list.getChildAt(0).findViewById(R.id.tv_hot_property_name)).getText().toString());
        assertEquals("贵州茅台", ((TextView) list.getChildAt(1).findViewById(R.id.tv_hot_property_name)).getText().toString());

        TextView choose = list.getChildAt(1).findViewById(R.id.ic_hot_property_change_symbol);
        choose.performClick();
        assertEquals("✓", choose.getText().toString());
        assertEquals(true, new StockSelector("600519.SS", null).isSelected("600519.SS"));

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.qualeno.quotes.Main.ForexMarketActivity", started.getComponent().getClassName());
        assertEquals("XAUUSD", started.getStringExtra("symbol"));
    }
}
