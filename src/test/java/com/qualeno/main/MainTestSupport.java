/*
 * Shared helpers for the app's Robolectric screen tests. They initialise the app's context and
 * image loader, pump the main looper until work from background threads arrives, open a link
 * through the router and show the screen it starts, and find views, adapters or fragments in what
 * a screen holds. Every view search uses the same walk, first, which tests a view before its
 * children and stops at the first match.
 */
package com.qualeno.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.pelviza.router.Router;
import com.qualeno.baseui.widget.endless.EndlessRecyclerAdapter;
import com.qualeno.imageloader.ImageLoaderInitializer;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the app's screen tests share: the app context, waiting for the stand-in server, opening a link, finding a view. */
public final class MainTestSupport {

    private MainTestSupport() {
    }

    public static void initApp() {
        // Initialised only while no application is held, so one already set is kept.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
        // the image pipeline that the app's Application starts (no native libraries here)
        ImageLoaderInitializer.init(RuntimeEnvironment.getApplication(), null);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 400 rounds of 25 ms, about 10 s of sleeping before it gives up.
        waitFor(400, condition);
    }

    /** The same, at most the given number of 25 ms rounds. */
    public static void waitFor(int rounds, BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds costs no sleep.
        // When the rounds run out it returns without failing, leaving the caller's assertion to
        // notice.
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // The interrupt flag is set again for the caller, and the loop carries on.
                Thread.currentThread().interrupt();
            }
        }
        // One more idle runs whatever arrived during the last sleep, whether or not the condition
        // holds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the link as the app's links do (the router), then the screen it starts, shown. */
    public static <A extends Activity> A openLink(String url, Class<A> screen) {
        // A bare Activity acts as the opener. The router must accept the link and start an intent
        // naming the expected screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(from, url));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the router's own intent, so it sees the extras the router put
        // there. visible() attaches its window, so its views can report isShown.
        return Robolectric.buildActivity(screen, started).setup().visible().get();
    }

    /** The first view of the type under the view, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Returns the view itself when it already has the type, and null when nothing under it
        // matches.
        return first(view, v -> type.isInstance(v) ? type.cast(v) : null);
    }

    /** The first list adapter of the type under the view (the app's adapter inside the load-more wrapper). */
    public static <A> A findAdapter(View view, Class<A> type) {
        return first(view, v -> {
            // Only a RecyclerView's adapter is considered; any other view yields null and the walk
            // goes on.
            RecyclerView.Adapter adapter = v instanceof RecyclerView ? ((RecyclerView) v).getAdapter() : null;
            if (adapter instanceof EndlessRecyclerAdapter) {
                adapter = ((EndlessRecyclerAdapter) adapter).getWrappedAdapter();
            }
            return type.isInstance(adapter) ? type.cast(adapter) : null;
        });
    }

    /** Taps the text shown under the view as a user would: the click lands on the row or button showing it. */
    public static void tap(View view, String text) {
        // EditText is left out so typed text never matches. isShown requires the view and all its
        // ancestors to be visible and attached.
        View shown = first(view, v -> v instanceof TextView && !(v instanceof EditText) && v.isShown()
                && text.contentEquals(((TextView) v).getText()) ? v : null);
        assertNotNull("nothing shows " + text, shown);
        // Climbs to the nearest clickable ancestor, where a touch would land. If none is
        // clickable, the climb stops at the top view and that view is clicked.
        while (!shown.isClickable() && shown.getParent() instanceof View) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
    }

    private static <T> T first(View view, Function<View, T> match) {
        T found = match.apply(view);
        // Pre-order: a view is tested before its children, and the loop stops at the first child
        // subtree that yields a match.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = first(((ViewGroup) view).getChildAt(i), match);
        }
        return found;
    }

    /** The last fragment of the type that the manager holds. */
    public static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        F found = null;
        // Walks every fragment and keeps the last of the type, so of two dialogs of one type the
        // later in getFragments order is returned. Returns null when there is none.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }
}
