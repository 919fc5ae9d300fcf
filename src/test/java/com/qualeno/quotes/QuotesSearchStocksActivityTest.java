/*
 * Tests that a stock opened from the search results is recorded in the search history, and that
 * the history can be cleared. Typing text shows the results panel and emptying the text shows the
 * history preview, so the test switches between the two views through the same input field.
 * Because the history is stored, the test clears it first, so the counts it checks start from
 * zero.
 */
package com.qualeno.quotes;

import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.quotes.Main.QuotesSearchStocksActivity;
import com.qualeno.quotes.Sub.util.SearchHistoryStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

/** Searching stocks with the search history, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuotesSearchStocksActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void openedResultIsKeptInHistoryAndHistoryCanBeCleared() throws Exception {
        // This must run before the history store is touched and before the screen is built.
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Clearing first keeps history entries from earlier runs out of the count of one checked
        // below.
        SearchHistoryStore.clearHistory();
        QuotesSearchStocksActivity activity = Robolectric.buildActivity(QuotesSearchStocksActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.edt_query)).setText("茅台");
        final View results = activity.findViewById(R.id.rl_date_view);
        // The results panel becomes visible as soon as the text is set; only its rows wait for the
        // server.
        assertEquals(View.VISIBLE, results.getVisibility());
        final RecyclerView list = results.findViewById(R.id.recycleView);
        // Waits until the reply holds exactly one row, which is the single match for this query.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("600519.SS", started.getStringExtra("symbol"));
        // Opening the result added one history entry, named after the stock's title rather than
        // the typed query.
        assertEquals(1, SearchHistoryStore.getHistory().size());
        assertEquals("贵州茅台", SearchHistoryStore.getHistory().get(0).getStockName());

        ((EditText) activity.findViewById(R.id.edt_query)).setText("");
        View preview = activity.findViewById(R.id.rl_preview_history_view);
        assertEquals(View.VISIBLE, preview.getVisibility());
        final RecyclerView history = preview.findViewById(R.id.recyclerView_history);
        assertEquals(1, history.getAdapter().getItemCount());

        ((TextView) preview.findViewById(R.id.ic_delete_stock)).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.GONE, preview.findViewById(R.id.ll_search_history).getVisibility());
    }
}
