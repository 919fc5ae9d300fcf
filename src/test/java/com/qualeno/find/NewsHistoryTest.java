/*
 * Robolectric tests for the reading history. An article counts as read once its detail screen has
 * been opened and its comment count has loaded. The history screen is reached through the user
 * page's history entry. Its list is measured and laid out before each use, so rows have view
 * holders that can be clicked. The tests check the count and order of rows, reopening an article
 * from a row, deleting a row from its menu, and clearing, including that the cleared history stays
 * empty when the screen is opened again.
 */
package com.qualeno.find;

import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.find.Main.NewsHistoryActivity;
import com.qualeno.find.Main.adapter.HistoryAdapter;
import com.qualeno.find.Main.widget.MiddleViewDelegate;
import com.qualeno.main.MainTestSupport;
import com.qualeno.newsdetail.Main.NewsDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The reading history: the articles read, newest first, opened again from it, deleted and cleared. */
@RunWith(RobolectricTestRunner.class)
public class NewsHistoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
    }

    private static void read(String articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("nid", articleId);
        // The test waits for the comment count so the detail screen has finished loading before
        // the next article is read.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().visible().get();
        TextView count = detail.findViewById(R.id.comment_count_textview);
        waitFor(() -> count.getText().length() > 0);
    }

    /** The user page's "history" entry opens the history screen. */
    private static NewsHistoryActivity openHistory() {
        Activity userPage = Robolectric.buildActivity(Activity.class).setup().get();
        // MiddleViewDelegate is built over a bare activity's content view. This yields the user
        // page's entry rows without the rest of the user page.
        MiddleViewDelegate entries = new MiddleViewDelegate((ViewGroup) userPage.findViewById(android.R.id.content));
        entries.getView().findViewById(R.id.historyLayout).performClick();
        Intent started = shadowOf(userPage).getNextStartedActivity();
        assertEquals(NewsHistoryActivity.class.getName(), started.getComponent().getClassName());
        NewsHistoryActivity history = Robolectric.buildActivity(NewsHistoryActivity.class, started).setup().visible().get();
        // Idling runs the history screen's posted work, so the adapter is filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    private static RecyclerView list(NewsHistoryActivity history) {
        // The RecyclerView may sit anywhere under the recycleView container, so it is found by
        // type with a depth-first search.
        RecyclerView list = find(history.findViewById(R.id.recycleView), RecyclerView.class, null);
        // A RecyclerView makes no view holders until it is measured and laid out. Doing this on
        // every call, at 1080 by 1920, lets findViewHolderForAdapterPosition return the current
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static HistoryAdapter rows(NewsHistoryActivity history) {
        RecyclerView.Adapter a = list(history).getAdapter();
        // The list's adapter may be an EndlessRecyclerAdapter wrapping the real one. It is
        // unwrapped so the tests can reach HistoryAdapter's getListItemCount and getItem.
        return (HistoryAdapter) (a instanceof EndlessRecyclerAdapter ? ((EndlessRecyclerAdapter) a).getWrappedAdapter() : a);
    }

    /** The first view of the type (with the text, when one is given) under the view. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A view matches when it is of the type and, if a text is given, is a TextView showing
        // exactly that text. Children are searched in order, depth first, so the first match in
        // that order wins. The result is null when nothing matches.
        if (type.isInstance(view) && (text == null || (view instanceof TextView && text.contentEquals(((TextView) view).getText())))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theArticlesReadAreListedNewestFirstAndOpenAgain() {
        read("1001");
        read("1003");
        NewsHistoryActivity history = openHistory();
        HistoryAdapter rows = rows(history);

        // 1003 was read after 1001, so it must be first, as the newest.
        assertEquals(2, rows.getListItemCount());
        assertEquals("1003", rows.getItem(0).id);
        assertEquals("1001", rows.getItem(1).id);
        list(history).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent article = shadowOf(history).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("nid"));
    }

    @Test
    public void aRowIsDeletedFromItsMenuAndTheRestCleared() {
        read("1001");
        read("1003");
        NewsHistoryActivity history = openHistory();

        // Row 0 holds the newest article, 1003; deleting it from its right-side menu leaves only
        // 1001.
        list(history).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.smMenuViewRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(history).getListItemCount());
        assertEquals("1001", rows(history).getItem(0).id);

        // The clear action is found by its text inside the title bar, then the looper is idled so
        // the list updates.
        find(history.findViewById(R.id.titlebar), TextView.class, "清空").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(history).getListItemCount());
        // the history is gone for good: opened again, it lists nothing
        assertEquals(0, rows(openHistory()).getListItemCount());
    }
}
