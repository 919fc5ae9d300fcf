/*
 * Covers the watchlist edit screen opened by the trade tab's edit button with the user's two
 * symbols, gold and the euro. Checking a row and pressing delete removes it from the list. Back
 * then syncs the rest, finishes with RESULT_OK, and afterwards the server's stored list holds only
 * the euro. With the login reset first, checking every row sets the select-all box, delete empties
 * the list, and the refused sync shows the failure toast and keeps the screen open.
 */
package cn.brirevio.artist.ui;

import static cn.brirevio.artist.ui.TradeAccountSupport.login;
import static cn.brirevio.artist.ui.TradeAccountSupport.server;
import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.ui.frag.HQFragment;
import cn.brirevio.artist.ui.frag.TradeTabTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountHandlers;
import server.StubServer;

/** Editing the optional symbols: the trade tab's edit button opens the screen with the user's watchlist. */
@RunWith(RobolectricTestRunner.class)
public class EditFxProductsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        TradeTabTest.signIn();
    }

    /** The edit screen as the trade tab's edit button opens it, with the user's watchlist (gold and the euro). */
    private static EditFxProductsActivity openFromTradeTab() {
        Intent started = TradeTabTest.tapWithWatchlist(new HQFragment(), R.id.fl_left1);
        assertEquals(EditFxProductsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(EditFxProductsActivity.class, started).setup().get();
    }

    /**
     * Builds the row for that position through the adapter and ticks its box. The delete counts
     * show that the row's listener passes the check on to the screen.
     */
    private static void check(ListView list, int position) {
        ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.checkstock)).setChecked(true);
    }

    @Test
    public void aCheckedSymbolIsDeletedAndTheRestIsSyncedOnBack() {
        EditFxProductsActivity edit = openFromTradeTab();
        ListView list = edit.findViewById(R.id.listview);
        // Row 0 is gold, so the euro should remain.
        check(list, 0);
        edit.findViewById(R.id.tv_delete).performClick();
        assertEquals(1, list.getAdapter().getCount());

        edit.onBackPressed();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Reads the list back from the server with the login parameters. json_val holds the synced
        // list as JSON with each symbol's name and code.
        assertEquals("[{\"name\":\"欧元美元\",\"code\":\"EURUSD\"}]", server("/api/optional/get?" + login()).get("json_val").getAsString());
    }

    @Test
    public void checkingAllEmptiesTheListAndARefusedSyncKeepsTheScreenOpen() {
        EditFxProductsActivity edit = openFromTradeTab();
        // the stand-in forgets its logins (as a restarted server would): the user's token has expired
        AccountHandlers.reset();
        ListView list = edit.findViewById(R.id.listview);
        // Every row is checked, including the last one.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            check(list, i);
        }
        // The select-all box follows once every row is checked.
        assertEquals(true, ((CheckBox) edit.findViewById(R.id.cb_all)).isChecked());
        edit.findViewById(R.id.tv_delete).performClick();
        // Delete works locally even after the login is gone; only the sync on back needs the
        // server.
        assertEquals(0, list.getAdapter().getCount());

        edit.onBackPressed();
        waitFor(() -> "同步自选失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("同步自选失败", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
