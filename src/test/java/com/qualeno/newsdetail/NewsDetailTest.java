package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.NewsDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        MainTestSupport.initApp();
    }

    private NewsDetailActivity open(String articleId) {
        return openLink("newsapp://finance-news.example/articles/" + articleId, NewsDetailActivity.class);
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
}
