package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.find;
import static com.qualeno.main.MainTestSupport.findAdapter;
import static com.qualeno.main.MainTestSupport.fragment;
import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qualeno.account.AccountTestSupport;
import com.qualeno.account.activity.LoginActivity;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.adapter.CommentAdapter;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.Sub.CommentDialogFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

    /** A like answered after its row was reused for another comment counts for the comment tapped, not the one shown. */
    @Test
    public void aLikeAnsweredAfterItsRowIsReusedCountsForTheTappedComment() {
        AccountTestSupport.login("13800000000", "abc123");
        CommentAdapter adapter = openComments("1001");
        waitFor(() -> adapter.getListItemCount() > 0);
        CommentAdapter.CommentViewHolder row = null;
        for (int i = 0; row == null; i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            row = holder instanceof CommentAdapter.CommentViewHolder ? (CommentAdapter.CommentViewHolder) holder : null;
        }
        TextView count = row.itemView.findViewById(R.id.upVoteTv);
        View like = row.itemView.findViewById(R.id.upVoteLayout);
        adapter.bindCommentHolder(row, 0);
        assertEquals("3", count.getText().toString());

        // a like on the first comment; before its answer the row scrolls away and comes back with the second
        like.performClick();
        adapter.bindCommentHolder(row, 1);
        // the answer likes one of the two
        waitFor(() -> ((CommentEntity) adapter.getItem(0)).liked || ((CommentEntity) adapter.getItem(1)).liked);

        assertEquals("1", count.getText().toString());
        adapter.bindCommentHolder(row, 0);
        assertEquals("4", count.getText().toString());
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

    /** A comment answered after the user has left the screen (the home key) is listed, and its box is gone on return. */
    @Test
    public void aCommentAnsweredAfterLeavingTheScreenIsListed() {
        AccountTestSupport.login("13800000000", "abc123");
        openComments("1002");
        ActivityController<NewsCommentActivity> screen = Robolectric.buildActivity(NewsCommentActivity.class, activity.getIntent()).setup().visible();
        CommentAdapter adapter = findAdapter(screen.get().getWindow().getDecorView(), CommentAdapter.class);
        waitFor(() -> adapter.getListItemCount() > 0);
        int before = adapter.getListItemCount();
        // the box under the list (the list's header shows a view of the same id)
        ((ViewGroup) screen.get().findViewById(R.id.recycleView).getParent()).getChildAt(1).performClick();
        waitFor(() -> fragment(screen.get().getSupportFragmentManager(), CommentDialogFragment.class) != null);
        EditText field = fragment(screen.get().getSupportFragmentManager(), CommentDialogFragment.class).getView().findViewById(R.id.editText);
        field.setText("金价还会涨");
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        screen.pause().saveInstanceState(new Bundle()).stop();
        waitFor(() -> adapter.getListItemCount() > before);

        screen.restart().resume();
        assertEquals(before + 1, adapter.getListItemCount());
        assertNull(fragment(screen.get().getSupportFragmentManager(), CommentDialogFragment.class));
    }
}
