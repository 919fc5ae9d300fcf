package com.qualeno.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;
import com.qualeno.imageloader.ImageLoaderInitializer;
import com.qualeno.main.R;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.NewsDetailActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** A feed article, opened by its link: its page with the comment count, and on to its comments. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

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

    private NewsDetailActivity open(String articleId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(from, "newsapp://finance-news.example/articles/" + articleId));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NewsDetailActivity.class, started).setup().visible().get();
    }

    @Test
    public void theArticleShowsItsCommentCountAndOpensItsComments() {
        NewsDetailActivity activity = open("1001");
        TextView count = activity.findViewById(R.id.comment_count_textview);
        waitFor(() -> count.getText().length() > 0);

        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_parent).getVisibility());
        activity.findViewById(R.id.content_btn).performClick();
        // the click handler takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1001", comments.getStringExtra("nid"));
    }

    @Test
    public void anUnknownArticleShowsTheLoadError() {
        NewsDetailActivity activity = open("999");
        TextView count = activity.findViewById(R.id.comment_count_textview);
        waitFor(() -> !count.isShown());

        assertEquals("", count.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_parent).getVisibility());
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
