package com.qualeno.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.imageloader.ImageLoaderInitializer;
import com.qualeno.main.R;
import com.qualeno.topic.main.TopicActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** A topic page, opened by its route url as a collected topic's row opens it. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        // the image pipeline that the app's Application starts (no native libraries here)
        ImageLoaderInitializer.init(RuntimeEnvironment.getApplication(), null);
    }

    private TopicActivity open(String id) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(from, "wscn://qualeno.com/topics/" + id));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TopicActivity.class, started).setup().visible().get();
    }

    @Test
    public void aTopicShowsItsTitleSummaryAndGroups() {
        TopicActivity activity = open("1");
        TextView title = activity.findViewById(R.id.titleTv);
        waitFor(() -> title.getText().length() > 0);

        assertEquals("美联储政策专题", title.getText().toString());
        RecyclerView.Adapter groups = ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter();
        if (groups instanceof EndlessRecyclerAdapter) {
            groups = ((EndlessRecyclerAdapter) groups).getWrappedAdapter();
        }
        // the topic's summary row, then its two groups, each opened on its two articles
        assertEquals(7, groups.getItemCount());
    }

    @Test
    public void anUnknownTopicShowsTheLoadError() {
        TopicActivity activity = open("99");
        TextView title = activity.findViewById(R.id.titleTv);
        waitFor(() -> !title.isShown());

        assertFalse(title.isShown());
        assertEquals("", title.getText().toString());
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
