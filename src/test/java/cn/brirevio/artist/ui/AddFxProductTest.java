/*
 * Covers the add-symbol screen opened by the trade tab's add button, which passes the user's
 * watchlist as the "optionals" extra. After a choice, and with isChangeList set, back press syncs
 * the list. On success the screen finishes with RESULT_OK, and the board, once it is given that
 * result, reloads its watchlist. With the login reset first, the sync is refused: the failure
 * toast shows and the screen stays open. The last test saves state, passes it through a Parcel as
 * the system would, and restores a fresh activity from it.
 */
package cn.brirevio.artist.ui;

import static cn.brirevio.artist.ui.TradeAccountSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.ViewPager;

import cn.brirevio.artist.R;
import cn.brirevio.artist.ui.frag.HQFragment;
import cn.brirevio.artist.ui.frag.TradeTabTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AccountHandlers;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddFxProductTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Every test starts signed in, with the server holding the user's watchlist.
        TradeTabTest.signIn();
    }

    /** The add screen as the trade tab's add button opens it (the user's watchlist marked), and the board. */
    private static AddFxProductActivity open(Intent started) {
        // The pager's adapter is set only after loading finishes, so the method waits for it
        // before handing the activity back.
        assertEquals(AddFxProductActivity.class.getName(), started.getComponent().getClassName());
        AddFxProductActivity activity = Robolectric.buildActivity(AddFxProductActivity.class, started).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    @Test
    public void anAddedSymbolIsSyncedAndTheBoardsWatchlistShowsIt() {
        HQFragment board = new HQFragment();
        Intent started = TradeTabTest.tapWithWatchlist(board, R.id.fl_left2);
        // The list size handed to the add screen; the reloaded list must be exactly one longer.
        int before = started.getParcelableArrayListExtra("optionals").size();
        AddFxProductActivity activity = open(started);
        // The add screen always shows four pages.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());

        activity.chooseChange(true, "XAGUSD", "伦敦银");
        // The flag is set by hand before back press; back press is what triggers the sync and, on
        // success, the close.
        activity.isChangeList = true;
        activity.onBackPressed();
        // Finishing comes only after the sync response, so the test waits for it.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // the board is told, and its watchlist page loads the list again
        shadowOf(board.getActivity()).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> TradeTabTest.watchlist(board).size() == before + 1);
        // Index before is the first new slot, so the added symbol is expected at the end of the
        // list.
        assertEquals("XAGUSD", TradeTabTest.watchlist(board).get(before).getSymbol_en());
    }

    @Test
    public void aRefusedSyncKeepsTheScreenOpen() {
        AddFxProductActivity activity = open(TradeTabTest.tapWithWatchlist(new HQFragment(), R.id.fl_left2));
        // the stand-in forgets its logins (as a restarted server would): the user's token has expired
        AccountHandlers.reset();

        activity.chooseChange(false, "XAUUSD", "黄金");
        activity.isChangeList = true;
        activity.onBackPressed();
        // A refused sync leaves nothing to wait on but the toast text.
        waitFor(() -> "同步自选失败".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("同步自选失败", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so the user can retry.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theScreenComesBackAfterItsProcessWasLetGo() {
        Intent started = TradeTabTest.tapWithWatchlist(new HQFragment(), R.id.fl_left2);
        ActivityController<AddFxProductActivity> shown = Robolectric.buildActivity(AddFxProductActivity.class, started).setup();
        ViewPager first = shown.get().findViewById(R.id.viewpager);
        waitFor(() -> first.getAdapter() != null);
        Bundle saved = new Bundle();
        // pause, then stop, then save: the order the system uses before letting the process go.
        shown.pause().stop().saveInstanceState(saved);
        // the system keeps the saved state parcelled while the process is gone
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        // Rewinds to the start so that readBundle reads what was just written. The activity's
        // class loader lets the bundle's own classes be read back.
        parcel.setDataPosition(0);
        Bundle kept = parcel.readBundle(AddFxProductActivity.class.getClassLoader());
        parcel.recycle();

        // The original intent plus the restored state; the pager must come back with all four
        // pages.
        AddFxProductActivity activity = Robolectric.buildActivity(AddFxProductActivity.class, started).setup(kept).get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
    }
}
