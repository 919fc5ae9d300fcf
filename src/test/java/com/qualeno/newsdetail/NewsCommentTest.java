package com.qualeno.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.imageloader.ImageLoaderInitializer;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.adapter.CommentAdapter;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** An article's comments, opened by the article's comment route. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentTest {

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

    private CommentAdapter openComments(String articleId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(from, "newsapp://finance-news.example/articles/" + articleId + "/comments"));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsCommentActivity.class.getName(), started.getComponent().getClassName());
        NewsCommentActivity activity = Robolectric.buildActivity(NewsCommentActivity.class, started).setup().visible().get();
        return findAdapter(activity.getWindow().getDecorView());
    }

    @Test
    public void theArticlesCommentsAreListed() {
        CommentAdapter adapter = openComments("1001");
        waitFor(() -> adapter.getListItemCount() > 0);

        assertEquals(2, adapter.getListItemCount());
    }

    @Test
    public void anArticleWithoutCommentsListsNone() {
        CommentAdapter adapter = openComments("1010");
        waitFor(() -> adapter.getListItemCount() > 0);

        assertEquals(0, adapter.getListItemCount());
    }

    private static CommentAdapter findAdapter(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            if (adapter instanceof EndlessRecyclerAdapter) {
                adapter = ((EndlessRecyclerAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof CommentAdapter) {
                return (CommentAdapter) adapter;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CommentAdapter found = findAdapter(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 120 && !condition.getAsBoolean(); i++) {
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
