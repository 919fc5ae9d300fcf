/*
 * Tests two rows on the main screen's account tab. It writes a 3 MiB file into the picture cache
 * directory and opens the fifth tab to check the size label. It then taps clear cache and checks
 * the label, the toast and that the file is removed. Last, it taps the about row and builds the
 * screen from the intent that started, to check that its text is not empty.
 */
package com.qualeno.setting;

import static com.qualeno.main.MainTestSupport.find;
import static com.qualeno.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.brirevio.base.system.GlideCatchConfig;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.main.activity.AboutActivity;
import com.qualeno.main.activity.MainActivity;
import cn.brirevio.base.widget.MenuBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The account tab's settings rows: clearing the picture cache and opening "about". */
@RunWith(RobolectricTestRunner.class)
public class AccountTabSettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void clearCacheEmptiesThePictureCacheAndAboutOpens() throws Exception {
        // The file goes in the directory that GlideCatchConfig names under the app's cache dir,
        // because that directory is the one the row measures and clears.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), GlideCatchConfig.GLIDE_CARCH_DIR);
        cache.mkdirs();
        File picture = new File(cache, "picture.0");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // 3 × 1024 × 1024 bytes of zeros, which the row shows as "3.0MB".
            out.write(new byte[3 * 1024 * 1024]);
        }

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Child 4 of the menu bar is the fifth tab, which matches getTabTag(4) below.
        find(activity.getWindow().getDecorView(), MenuBarView.class).getChildAt(4).performClick();
        // Runs the main looper for 500 ms so that the tab's fragment is attached and its view
        // exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag(activity.getTabTag(4));
        SettingItemView clearCache = tab.getView().findViewById(R.id.clearCache);
        assertEquals("3.0MB", clearCache.getRightText());

        clearCache.performClick();
        // The label and the toast change at once, but the file is polled for without running the
        // main looper, up to 200 × 25 ms = 5 s.
        assertEquals("0MB", clearCache.getRightText());
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 200 && picture.exists(); i++) {
            Thread.sleep(25);
        }
        assertFalse(picture.exists());
        // ButterKnife takes clicks again once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();

        // tap finds the row by its visible text.
        tap(tab.getView(), "关于我们");
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.set_about_text)).getText().length() > 0);
        // Tears the main screen down so that it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
