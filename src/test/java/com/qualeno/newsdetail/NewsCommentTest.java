package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.find;
import static com.qualeno.main.MainTestSupport.findAdapter;
import static com.qualeno.main.MainTestSupport.openLink;
import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.main.MainTestSupport;
import com.qualeno.newsdetail.Main.NewsCommentActivity;
import com.qualeno.newsdetail.Main.adapter.CommentAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    private CommentAdapter openComments(String articleId) {
        NewsCommentActivity activity = openLink("newsapp://finance-news.example/articles/" + articleId + "/comments", NewsCommentActivity.class);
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
}
