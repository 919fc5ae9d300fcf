package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.find;
import static com.qualeno.main.MainTestSupport.findAdapter;
import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qualeno.account.AccountTestSupport;
import com.qualeno.account.activity.LoginActivity;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.adapter.CommentAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        MainTestSupport.initApp();
    }

    private CustomRecycleView list;

    private NewsCommentActivity activity;

    private CommentAdapter openComments(String articleId) {
        activity = openLink("newsapp://finance-news.example/articles/" + articleId + "/comments", NewsCommentActivity.class);
        list = find(activity.getWindow().getDecorView(), CustomRecycleView.class);
        return findAdapter(activity.getWindow().getDecorView(), CommentAdapter.class);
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
        // the answer ends the list (its footer then says there is no more)
        EndlessRecyclerAdapter rows = (EndlessRecyclerAdapter) list.getAdapter();
        waitFor(rows::isFinished);

        assertTrue(rows.isFinished() && list.isShown());
        assertEquals(0, adapter.getListItemCount());
    }

    /** A star tapped while logged out is the rating sent once the login screen has signed in. */
    @Test
    public void aStarTappedBeforeLoginIsTheRatingSentAfterIt() {
        openComments("1002");
        SimpleRatingBar stars = activity.findViewById(R.id.ratingBar);
        stars.layout(0, 0, 100, 20);
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 70, 10, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 70, 10, 0));
        Intent toLogin = shadowOf(activity).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        AccountTestSupport.type(login, R.id.et_phone, "13800000000");
        AccountTestSupport.type(login, R.id.et_psd, "abc123");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> shadowOf(login).getResultCode() == LoginActivity.RESULT_OK);
        shadowOf(activity).receiveResult(toLogin, shadowOf(login).getResultCode(), null);

        // the answer is the article's rating, the user's four stars, shown read-only
        waitFor(stars::isIndicator);
        assertTrue(stars.isIndicator());
        assertEquals(4, (int) stars.getRating());
    }
}
