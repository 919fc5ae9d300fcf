/*
 * Opens SettingActivity from MainActivity's header and checks each settings row in turn against
 * StubServer. It covers the version label offering an update, the push switch driving
 * JPushInterface, cache clearing, the collection and about entries, and the night theme switch.
 * Every entry that leads to another screen is confirmed through started, and all steps share one
 * SettingActivity instance.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.started;
import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;
import android.widget.TextView;

import com.fenlafen.news.ui.main.MainActivity;
import com.fenlafen.news.ui.setting.about.AboutActivity;
import com.fenlafen.news.ui.setting.collection.CollectionActivity;
import com.fenlafen.news.ui.setting.home.FakeAnimationActivity;
import com.fenlafen.news.ui.setting.home.SettingActivity;
import com.fenlafen.news.ui.update.UpdateActivity;
import com.qualeno.basic.base.theme.ThemeUtils;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The settings of the later screens (ui.setting.home), opened from the main screen's header. */
@RunWith(RobolectricTestRunner.class)
public class LaterSettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void settingsSwitchPushClearCacheOfferUpdateAndOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        // The header's first child is the one expected to open the settings, and started yields
        // the intent that SettingActivity is built from.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup().get();

        // the server's newer version is offered under the version label, which opens the update screen
        TextView version = settings.findViewById(R.id.tv_version);
        waitFor(() -> "有新版本".contentEquals(version.getText()));
        version.performClick();
        started(settings, UpdateActivity.class);

        Switch push = settings.findViewById(R.id.sw_push);
        // Push is on at the start. Switching it off and on must stop and resume JPushInterface
        // immediately, with no looper idling in between.
        assertTrue(push.isChecked());
        push.setChecked(false);
        assertTrue(JPushInterface.isPushStopped(settings));
        push.setChecked(true);
        assertFalse(JPushInterface.isPushStopped(settings));

        File cached = new File(settings.getCacheDir(), "page.html");
        // createNewFile is true only when the file did not exist before, so the file really exists
        // before the clear, and its absence afterwards proves the clear deleted it.
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.mv_cleancache).performClick();
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.mv_collection).performClick();
        started(settings, CollectionActivity.class);
        settings.findViewById(R.id.mv_about).performClick();
        started(settings, AboutActivity.class);

        // the night theme is applied under an overlay of the screen as it was
        ((Switch) settings.findViewById(R.id.sw_theme)).setChecked(true);
        // 300 ms of idling lets delayed work from the theme switch run before the night theme and
        // FakeAnimationActivity are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ThemeUtils.isNightTheme(settings));
        started(settings, FakeAnimationActivity.class);
    }
}
