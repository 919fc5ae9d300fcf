/*
 * Opens the article screen directly with an article_id extra, the way the list's click opens it,
 * and waits for the stub server's answer. An id the server holds must fill the title and content
 * views. An unknown id must close the wait dialog and leave the title empty.
 */
package com.qualeno.newsdetail;

import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.main.R;
import com.qualeno.newsdetail.activity.NewDetailArticleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** A news list tab's article, opened by its id as the list's click opens it. */
@RunWith(RobolectricTestRunner.class)
public class NewDetailArticleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private NewDetailArticleActivity open(int articleId) {
        // The context manager is set up only when it has no application yet, so a later test
        // reuses it instead of setting it up again.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDetailArticleActivity.class);
        intent.putExtra("article_id", articleId);
        // setup runs create, start and resume, which sends the article request before the test
        // reads any view.
        return Robolectric.buildActivity(NewDetailArticleActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheArticleTheServerHolds() {
        NewDetailArticleActivity activity = open(5001);
        TextView title = activity.findViewById(R.id.tv_detail_title);
        TextView content = activity.findViewById(R.id.tv_detail_content);
        // The title is filled asynchronously from the answer, so a non-empty title marks that the
        // answer has arrived.
        waitFor(() -> title.getText().length() > 0);

        assertEquals("黄金行情分析（1）", title.getText().toString());
        assertTrue(content.getText().toString().contains("黄金今日走势回顾"));
    }

    @Test
    public void anUnknownArticleShowsNothing() {
        NewDetailArticleActivity activity = open(999);
        TextView title = activity.findViewById(R.id.tv_detail_title);
        // the wait dialog shown with the request closes with the answer
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The title stays empty because no article came back for this id.
        assertEquals("", title.getText().toString());
    }
}
