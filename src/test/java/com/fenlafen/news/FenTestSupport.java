/*
 * Helpers shared by the com.fenlafen tests. waitFor passes 600 as the bound to
 * MainTestSupport.waitFor. started drains an activity's started intents until one of the wanted
 * class appears. scrollToEnd drives a list's own scroll listener by hand, as a swipe to the bottom
 * would.
 */
package com.fenlafen.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.qualeno.main.MainTestSupport;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** What the news app's tests share: waiting for the answers of the stand-in server and scrolling a list. */
final class FenTestSupport {

    /**
     * Only static helpers, so no instances are made.
     */
    private FenTestSupport() {
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), at most 15 s. */
    static void waitFor(BooleanSupplier condition) {
        MainTestSupport.waitFor(600, condition);
    }

    /** The next screen the activity started that is of the given class (others, e.g. an update offer, are passed). */
    static Intent started(Activity from, Class<?> screen) {
        // Each getNextStartedActivity call removes the intent from Robolectric's queue. Intents
        // passed over are gone for later checks, and a second call for the same screen finds only
        // later starts.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        // Running out of intents without a match fails the calling test.
        throw new AssertionError("not started: " + screen.getName());
    }

    /** Scrolls the list to its last row (its footer) and lets it come to rest, as a user's swipe does. */
    static void scrollToEnd(ListView list) throws Exception {
        // Reflection reads AbsListView's private field holding the listener the app set. If none
        // was set, the cast gives null and the calls below throw NullPointerException.
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) f.get(list);
        int total = list.getAdapter().getCount();
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // Reports the last five rows as visible. For 25 rows the first visible is 20, covering
        // rows 20 to 24; for fewer than five rows the first is clamped to 0.
        listener.onScroll(list, Math.max(0, total - 5), 5, total);
        // The states go touch scroll, scroll, then idle, in the order a real swipe reports them.
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
