/*
 * Drives LiveNewsSearchActivity, opened for a channel pair and its name, by typing a keyword and
 * pressing the search action. It reads results from the SearchFragment list nested in the result
 * fragment's children. Searching starts a pull-to-refresh whose header reposts itself every frame,
 * so results are awaited with stepUntil rather than waitFor. A searched keyword is kept in history
 * through DataModel; a blank one is refused with a toast and not kept.
 */
package com.qualeno.live;

import static com.qualeno.live.LiveTestSupport.rows;
import static com.qualeno.live.LiveTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.brirevio.base.widget.pulltorefresh.PullToRefreshCustomRecyclerView;

import com.qualeno.live.activity.LiveNewsSearchActivity;
import com.qualeno.live.fragment.SearchFragment;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.search.model.DataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Searching flash news of a channel by keyword from the live tab's search screen, with its history. */
@RunWith(RobolectricTestRunner.class)
public class LiveNewsSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        LiveTestSupport.initApp();
    }

    private static LiveNewsSearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveNewsSearchActivity.class)
                .putExtra("channel", "gold-channel,goldc-channel")
                .putExtra("name", "黄金");
        return Robolectric.buildActivity(LiveNewsSearchActivity.class, intent).setup().get();
    }

    /**
     * Returns null until the nested SearchFragment exists and has a view, which search() waits on.
     */
    private static RecyclerView searchList(LiveNewsSearchActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // the channel's pages are the result fragment's own children
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                // A page that is added but not yet created has no view, so it is skipped.
                if (page instanceof SearchFragment && page.getView() != null) {
                    return ((PullToRefreshCustomRecyclerView) page.getView().findViewById(R.id.recycleView)).getCustomRecycleView();
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper a task at a time, the clock moving on a frame each step, until the condition
     * holds (at most 10 s): the search starts the list's pull-to-refresh, whose header scrolls itself
     * frame by frame, reposting at once, which idle() alone would never get past.
     */
    private static void stepUntil(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // 2000 steps with a 5 ms real pause each bound the wait near 10 s of real time.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            // SystemClock.sleep moves the looper's clock by one 16 ms frame, so frame-timed tasks
            // become due.
            SystemClock.sleep(16);
            // At most 50 tasks per frame, so a task that reposts itself at once cannot keep this
            // inner loop running; the clock then moves on.
            for (int j = 0; j < 50 && !looper.isIdle(); j++) {
                looper.runOneTask();
            }
            try {
                // The real pause gives background threads, such as the search request, time to
                // post their results.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void search(LiveNewsSearchActivity activity, String keyword) {
        EditText query = activity.findViewById(R.id.edt_query);
        query.setText(keyword);
        // typing shows the result pane; its channel's list comes up before the search key is pressed
        waitFor(() -> searchList(activity) != null);
        // Pressing the search action starts the search with the typed text.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsTheChannelsItemsWithTheKeywordAndKeepsItInHistory() {
        LiveNewsSearchActivity activity = open();
        search(activity, "黄金");
        RecyclerView list = searchList(activity);
        // At least three rows, since only three ids must be present; further matches are allowed.
        stepUntil(() -> rows(list).size() >= 3);
        List<String> ids = new ArrayList<>();
        for (Object o : rows(list)) {
            LiveEntity e = (LiveEntity) o;
            // Every row must contain the keyword, with its content as the failure message.
            assertTrue(e.content, e.content.contains("黄金"));
            ids.add(e.id);
        }
        assertTrue(ids.toString(), ids.containsAll(java.util.Arrays.asList("3001", "3004", "3010")));
        assertFalse(ids.toString(), ids.contains("3005"));
        // The searched keyword is now in the stored history.
        assertTrue(DataModel.readData().contains("黄金"));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNotKept() {
        LiveNewsSearchActivity activity = open();
        // Sizes are compared rather than looking for a blank entry, so entries already in history
        // do not affect the check.
        int before = DataModel.readData().size();
        // Only spaces: the activity treats this as empty, shows the toast, and does not add it to
        // history.
        search(activity, "   ");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, DataModel.readData().size());
    }
}
