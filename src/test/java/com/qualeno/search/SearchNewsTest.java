/*
 * Tests the news search page: a keyword lists its matching articles and is saved to the search
 * history, while a blank keyword is rejected with a toast. search() builds a visible screen, types
 * the keyword and presses the keyboard's search action. articleRows() walks the view tree for the
 * largest shown article list, which is the one the assertions count. setUp clears the stored
 * history so that each test starts with an empty history.
 */
package com.qualeno.search;

import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.main.MainTestSupport;
import com.qualeno.main.R;
import com.qualeno.search.activity.SearchNewsActivity;
import com.qualeno.search.adapter.ArticleAdapter;
import com.qualeno.search.model.DataModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Search from the news screen's search page: a keyword's articles, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchNewsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
        DataModel.clearData();
    }

    /**
     * visible() attaches the window, which makes isShown() true for the lists that articleRows
     * checks. onEditorAction with IME_ACTION_SEARCH acts as the search key on the keyboard.
     */
    private SearchNewsActivity search(String keyword) {
        SearchNewsActivity activity = Robolectric.buildActivity(SearchNewsActivity.class).setup().visible().get();
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void aKeywordShowsItsArticlesAndGoesToTheHistory() {
        SearchNewsActivity activity = search("金价");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> articleRows(root) > 0);

        // the store holds three feed articles whose title or summary names 金价
        assertEquals(3, articleRows(root));
        // getQueryText returns the keyword that was searched, without trimming changes for this
        // keyword.
        assertEquals("金价", activity.getQueryText());
        // The new keyword is at index 0 of the stored history.
        assertEquals("金价", DataModel.readData().get(0));
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        // A keyword made only of blanks leaves the query null, shows the prompt toast, stores
        // nothing and lists no articles.
        SearchNewsActivity activity = search("  ");

        assertNull(activity.getQueryText());
        assertEquals("请输入你感兴趣的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(DataModel.readData().isEmpty());
        assertFalse(articleRows(activity.getWindow().getDecorView()) > 0);
    }

    /** Articles of the result list (the largest list shown). */
    private static int articleRows(View view) {
        int most = 0;
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            if (adapter instanceof EndlessRecyclerAdapter) {
                adapter = ((EndlessRecyclerAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof ArticleAdapter) {
                most = ((ArticleAdapter) adapter).getListItemCount();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                most = Math.max(most, articleRows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return most;
    }
}
