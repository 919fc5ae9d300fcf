package com.qualeno.main.start;

import static com.qualeno.main.MainTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.brirevio.artist.ui.frag.HQFragment;
import cn.brirevio.base.widget.MenuBarView;
import com.qualeno.account.fragment.SettingFragment;
import com.qualeno.main.activity.MainActivity;
import com.qualeno.main.activity.SplashActivity;
import com.qualeno.main.fragment.H5Fragment;
import com.qualeno.main.fragment.NewLiveV2Fragment;
import com.qualeno.main.fragment.NewsTBJFragment;

import server.StubServer;

/** The app's start: the manifest's Application, the splash, then the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void launchGoesFromSplashToMainThenEachTabOpensItsFragment() throws Exception {
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        // the splash counts down 3 s, then opens the main screen
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Intent main = null;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main = next;
            }
        }
        assertNotNull("the splash opens MainActivity", main);
        assertTrue(splash.isFinishing());

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = mainController.get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MenuBarView menu = find(activity.getWindow().getDecorView(), MenuBarView.class);
        assertNotNull(menu);
        Class<?>[] tabs = {NewsTBJFragment.class, NewLiveV2Fragment.class, H5Fragment.class, HQFragment.class, SettingFragment.class};
        assertEquals(tabs.length, menu.getChildCount());
        for (int i = 0; i < tabs.length; i++) {
            if (i > 0) {
                menu.getChildAt(i).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(activity.getTabTag(i));
            assertNotNull("tab " + i, shown);
            assertEquals(tabs[i], shown.getClass());
            assertTrue("tab " + i + " shown", shown.isAdded() && !shown.isHidden());
        }
        // closes both screens, so their timers and quote refreshes end with this test
        mainController.pause().stop().destroy();
        splashController.pause().stop().destroy();
    }
}
