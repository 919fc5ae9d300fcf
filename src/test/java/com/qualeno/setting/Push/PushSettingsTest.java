/*
 * Checks the push settings screen's switches against what PrefsUtils stores. It builds the screen
 * and taps items by their visible text. It then builds a second instance, to see that the state
 * read at creation matches the stored flags. Finally it turns the master push switch off and
 * checks the rows that depend on it.
 */
package com.qualeno.setting.Push;

import static com.qualeno.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.brirevio.base.ContextManager;

import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.setting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push settings: on until the user turns them off, and each turn is kept. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    @Before
    public void setUp() {
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void theSwitchesStartOnAndATurnedOffOneIsKept() {
        PushMainActivity screen = Robolectric.buildActivity(PushMainActivity.class).setup().get();
        SettingItemView sound = screen.findViewById(R.id.sound);
        assertTrue(((SettingItemView) screen.findViewById(R.id.totalSwitch)).isChecked());
        assertTrue(sound.isChecked());

        tap(screen.getWindow().getDecorView(), "声音");
        // The stored flag changes on the tap itself, with no save step; the default of true means
        // a missing key would read as on.
        assertFalse(PrefsUtils.getBoolean("voice", true));
        // A fresh activity reads the stored flags at creation, so sound comes back off while
        // vibrate, never touched, stays on.
        PushMainActivity again = Robolectric.buildActivity(PushMainActivity.class).setup().get();
        assertFalse(((SettingItemView) again.findViewById(R.id.sound)).isChecked());
        assertTrue(((SettingItemView) again.findViewById(R.id.vibrate)).isChecked());

        // push off hides its sound and vibrate
        tap(again.getWindow().getDecorView(), "接收推送");
        assertFalse(PrefsUtils.getBoolean("PushToggle", true));
        // GONE rather than INVISIBLE: the sound row takes no space while push is off.
        assertEquals(View.GONE, again.findViewById(R.id.sound).getVisibility());
    }
}
