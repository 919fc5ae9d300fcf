/*
 * Tests that the stock sort screen deletes the checked stocks and that the deletion is saved on
 * the server. The helper open() builds the screen and waits for its adapter. The helper symbols()
 * lays out the list and reads the symbol text of each visible row. The test checks two rows,
 * confirms the delete dialog, waits for the list to shrink, and then opens a second screen to
 * confirm that it loads the same remaining rows.
 */
package com.qualeno.quotes;

import static com.qualeno.main.MainTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.quotes.Main.StockSortActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Ordering and deleting the user's chosen stocks against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StockSortActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Each call initialises the context, builds a new screen and waits until the adapter is
     * attached. It then lays out the list so that its rows exist as child views.
     */
    private static StockSortActivity open() throws Exception {
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        final StockSortActivity activity = Robolectric.buildActivity(StockSortActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycleView);
        waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Counts only the rows laid out within 1080 by 1920 pixels, which are the list's child views,
     * not the adapter's total count. It lays the list out again so that changes to the data are
     * reflected first.
     */
    private static List<String> symbols(StockSortActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> symbols = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            symbols.add(((TextView) list.getChildAt(i).findViewById(R.id.symbol)).getText().toString());
        }
        return symbols;
    }

    @Test
    public void checkedStocksAreDeletedAfterConfirming() throws Exception {
        StockSortActivity activity = open();
        // The server's list holds four stocks, and XAUUSD is first.
        assertEquals(4, symbols(activity).size());
        assertEquals("XAUUSD", symbols(activity).get(0));

        RecyclerView list = activity.findViewById(R.id.recycleView);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_check)).performClick();
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_check)).performClick();
        // After two check boxes are ticked, the delete counter shows the number of checked stocks
        // in brackets.
        assertEquals("(2)", ((TextView) activity.findViewById(R.id.tv_delete_stock_num)).getText().toString());

        // The delete button only opens a dialog; nothing is removed until its positive button is
        // pressed.
        activity.findViewById(R.id.rl_delete_stock).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final StockSortActivity shown = activity;
        // The deletion goes through the server, so the test waits until the screen shows two rows.
        waitFor(() -> symbols(shown).size() == 2);
        assertEquals(2, symbols(activity).size());
        assertTrue(symbols(activity).contains("600519.SS"));

        // the list is kept on the server: the screen opened again shows what is left
        StockSortActivity again = open();
        assertEquals(symbols(activity), symbols(again));
    }
}
