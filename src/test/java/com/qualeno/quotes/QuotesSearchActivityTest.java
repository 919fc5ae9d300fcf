/*
 * Tests the quote search screens against the server that StubServer starts. The helper
 * titlesAfterTyping types a query and then runs the main looper until the adapter holds a new
 * list, which it returns as titles. One test checks the matches for a query and that tapping a row
 * opens the market detail with that row's symbol. The others check queries that find nothing, the
 * cancel button, and a crop search opened through a Router URL that returns the tapped stock as
 * its result instead of opening a detail.
 */
package com.qualeno.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;
import com.qualeno.quotes.Main.QuotesSearchActivity;
import com.qualeno.quotes.Main.QuotesSearchForCropActivity;
import com.qualeno.quotes.Main.adapter.SearchStockAdapter;
import com.qualeno.quotes.Main.model.SearchStockEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Searching quotes on the stand-in server from the search screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QuotesSearchActivityTest {

    /**
     * Runs once per class, so every test in it talks to the same server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** What the app's start (WallApplicationLike) sets up before a screen opens. */
    @Before
    public void appStart() {
        // ContextManager must be set up before any screen is built, so this runs before each test.
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the titles shown for the query. It waits by object identity: the loop ends only once
     * getData() returns a different list object from the one captured before typing. The limit is
     * 100 rounds of 100 ms, about 10 s. If no new list arrives in that time, the helper returns
     * the list still shown, and the caller's assertions then check that older list.
     */
    private static List<String> titlesAfterTyping(QuotesSearchActivity activity, String query) throws Exception {
        EditText input = activity.findViewById(R.id.tv_search);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        SearchStockAdapter adapter = (SearchStockAdapter) list.getAdapter();
        // each reply installs a new list: wait until this query's reply replaced the one shown before
        List<SearchStockEntity> before = adapter.getData();
        input.setText(query);
        for (int i = 0; i < 100 && adapter.getData() == before; i++) {
            Thread.sleep(100);
            // Runs the callbacks posted to the main thread, which is where the reply is installed
            // in the adapter.
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> titles = new ArrayList<>();
        for (SearchStockEntity e : adapter.getData()) {
            titles.add(e.title);
        }
        return titles;
    }

    @Test
    public void typedQueryListsMatchingStocksAndTapOpensDetail() throws Exception {
        ActivityController<QuotesSearchActivity> controller = Robolectric.buildActivity(QuotesSearchActivity.class).setup();
        QuotesSearchActivity activity = controller.get();

        // Three stocks match this query, and each of the three titles must be among them.
        List<String> titles = titlesAfterTyping(activity, "银行");
        assertEquals(3, titles.size());
        assertTrue(titles.contains("浦发银行") && titles.contains("平安银行") && titles.contains("招商银行"));

        RecyclerView list = activity.findViewById(R.id.recycleView);
        // A RecyclerView creates its child rows only after measure and layout, so getChildAt(0)
        // needs these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.qualeno.quotes.Main.AMarketActivity", started.getComponent().getClassName());
        // The started intent carries the symbol of the first adapter entry, which is the row that
        // was tapped.
        assertEquals(((SearchStockAdapter) list.getAdapter()).getData().get(0).symbol, started.getStringExtra("symbol"));
    }

    @Test
    public void unknownOrClearedQueryShowsNoStocks() throws Exception {
        QuotesSearchActivity activity = Robolectric.buildActivity(QuotesSearchActivity.class).setup().get();
        // Each call waits for a reply to replace the list shown before. The queries run in order:
        // five matches, then none, then a query of blanks that also shows none.
        assertEquals(5, titlesAfterTyping(activity, "usd").size());
        assertTrue(titlesAfterTyping(activity, "zzzz").isEmpty());
        assertTrue(titlesAfterTyping(activity, "  ").isEmpty());
        TextView cancel = activity.findViewById(R.id.cancel_text);
        // The cancel text finishes the screen; it does not open another one.
        cancel.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cropSearchUrlHandsTheChosenStockBackToItsCaller() throws Exception {
        // Router.open returns true for a URL it handles, and it starts the crop search screen from
        // the application context.
        assertTrue(Router.open(RuntimeEnvironment.getApplication(), "wscn://qualeno.com/quotesearchforcrop"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuotesSearchForCropActivity.class.getName(), started.getComponent().getClassName());
        // The screen is built from the intent that Router started, so it receives the same extras.
        QuotesSearchForCropActivity activity = Robolectric.buildActivity(QuotesSearchForCropActivity.class, started).setup().get();

        assertEquals(1, titlesAfterTyping(activity, "茅台").size());
        RecyclerView list = activity.findViewById(R.id.recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // no detail opens: the stock goes back as the screen's result
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // The result intent carries both the symbol and the title of the chosen stock.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("600519.SS", shadowOf(activity).getResultIntent().getStringExtra("symbol"));
        assertEquals("贵州茅台", shadowOf(activity).getResultIntent().getStringExtra("title"));
    }
}
