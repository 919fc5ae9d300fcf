/*
 * Tests three of the settings screens. Show mode stores the chosen up colour in the config
 * preferences, and a new screen reads it back. Push history loads its list from the server into
 * the first fragment, and a tap opens the pushed item in NewsLiveDetailActivity, whose web view is
 * checked for the item's text. The declaration screen shows its string resource.
 */
package com.qualeno.setting.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.main.MainTestSupport;
import com.qualeno.newsdetail.Main.NewsLiveDetailActivity;
import com.qualeno.setting.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The settings' own screens: show mode, push history and the declaration. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        MainTestSupport.initApp();
    }

    @Test
    public void showModeKeepsTheColourPicked() {
        // With nothing stored yet, red-up is marked and green-up is not.
        ShowModeActivity activity = Robolectric.buildActivity(ShowModeActivity.class).setup().visible().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.red_up).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.green_up).getVisibility());

        // Tapping the green row stores isGreenColor as true and moves the mark to green-up.
        activity.findViewById(R.id.greenUp).performClick();
        assertTrue(PrefsUtils.getBoolean("config", "isGreenColor", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.green_up).getVisibility());

        // opened again, it shows the kept choice
        ShowModeActivity again = Robolectric.buildActivity(ShowModeActivity.class).setup().visible().get();
        assertEquals(View.INVISIBLE, again.findViewById(R.id.red_up).getVisibility());
        again.findViewById(R.id.redUp).performClick();
        // The default of true passed here shows that the tap really stored false rather than the
        // key being missing.
        assertFalse(PrefsUtils.getBoolean("config", "isGreenColor", true));
    }

    @Test
    public void pushHistoryListsTheFlashPushesNewestFirstAndOneOpensItsItem() throws Exception {
        PushHistoryActivity activity = Robolectric.buildActivity(PushHistoryActivity.class).setup().visible().get();
        RecyclerView list = null;
        // Polls up to 200 × 25 ms = 5 s, running the main looper and looking up the list in the
        // first fragment again each round, until the adapter has rows.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.getFragments().get(0).getView().findViewById(R.id.push_history_list);
            if (list.getAdapter().getItemCount() > 0) {
                break;
            }
        }
        // the stand-in holds two flash ("live") pushes
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // Lays the list out so that its first row exists as a child view.
        list.layout(0, 0, 480, 800);
        TextView first = list.getChildAt(0).findViewById(R.id.push_history_title);
        // The first row holds the newest push.
        assertEquals("【快讯】欧元兑美元升至1.17", first.getText().toString());

        // a tap opens the pushed flash news item, shown from the stand-in's store
        list.getChildAt(0).performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsLiveDetailActivity.class.getName(), item.getComponent().getClassName());
        WebView page = Robolectric.buildActivity(NewsLiveDetailActivity.class, item).setup().get()
                .findViewById(com.qualeno.main.R.id.wscnWebView);
        // The detail page sends its content into the web view as JavaScript, so the test waits
        // until something has been evaluated.
        MainTestSupport.waitFor(() -> shadowOf(page).getLastEvaluatedJavascript() != null);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("欧元兑美元升至1.17，日内涨0.4%"));
    }

    @Test
    public void declarationShowsItsText() {
        DeclearActivity activity = Robolectric.buildActivity(DeclearActivity.class).setup().visible().get();
        // The text shown is exactly the set_declare_text string resource.
        assertEquals(activity.getString(R.string.set_declare_text), ((TextView) activity.findViewById(R.id.set_declare_text)).getText().toString());
    }
}
