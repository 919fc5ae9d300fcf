/*
 * Covers two app-wide settings that outlive the screen that sets them. The first is the font size
 * picked in FontDialogFragment: it is reported to its listener, read back through the static
 * getFontSize(), and preselected in a later dialog. The second is night mode, toggled from
 * ContainerActivity: DayNightModeManager's flag and AppCompatDelegate's default mode both change,
 * and the next activity built resolves its colours under night resources. Dialogs are shown on a
 * plain AppCompatActivity themed with the app's day theme, and each show is committed and the
 * looper idled before its views are read.
 */
package com.qualeno.global.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.ViewGroup;

import cn.brirevio.base.ContextManager;
import cn.brirevio.base.manager.DayNightModeManager;

import com.qualeno.global.R;
import com.qualeno.global.activity.ContainerActivity;
import com.qualeno.global.widget.FontView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FontAndNightModeTest {

    @Before
    public void setUp() {
        // what the app's start does (WallApplicationLike): the screens read the application from it
        ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theChosenFontSizeIsHandedOnAndKept() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.DefaultAppTheme_Day);
        List<String> changes = new ArrayList<>();
        FontDialogFragment dialog = new FontDialogFragment();
        dialog.setOnFontChangeListener((value, valueStr) -> changes.add(value + " " + valueStr));
        dialog.show(host.getSupportFragmentManager(), "font");
        host.getSupportFragmentManager().executePendingTransactions();
        // Commits the show and runs posted work so the dialog's view is inflated before
        // findViewById.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // 16 is the size reported before anything is picked.
        assertEquals(16, FontDialogFragment.getFontSize());

        FontView fontView = (FontView) dialog.getView().findViewById(R.id.font_view);
        ((ViewGroup) fontView).getChildAt(2).performClick();

        // Child 2 of the FontView yields value 18 with label "大"; the listener joins them with a
        // space.
        assertEquals("[18 大]", changes.toString());
        assertEquals(18, FontDialogFragment.getFontSize());
        dialog.getView().findViewById(R.id.font_close).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The close button dismisses the dialog; once the looper has run the removal, it is no
        // longer added.
        assertFalse(dialog.isAdded());
        // opened again, the dialog shows the kept choice
        FontDialogFragment again = new FontDialogFragment();
        again.show(host.getSupportFragmentManager(), "font2");
        host.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A new dialog with no listener preselects index 2, so the size chosen above is kept
        // beyond the dialog instance.
        assertEquals(2, ((FontView) again.getView().findViewById(R.id.font_view)).getSelectedIndex());
    }

    @Test
    public void nightModeSwitchesAndTheNextScreenFollowsIt() {
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class).setup();
        // The toolbar colour resolved under day resources, kept to compare with the same id under
        // night resources.
        int dayBar = ContextCompat.getColor(controller.get(), R.color.day_mode_toolbar_color);
        assertFalse(DayNightModeManager.isNightMode());

        // ToggleNightMode, named as it stands, flips both DayNightModeManager's flag and
        // AppCompatDelegate's default mode.
        controller.get().ToggleNightMode();

        assertTrue(DayNightModeManager.isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode applies to activities created after the change, so a new
        // ContainerActivity is built to see night resources.
        ContainerActivity next = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        int nightBar = ContextCompat.getColor(next, R.color.day_mode_toolbar_color);
        assertTrue(dayBar != nightBar);
        // the screen's page (painted with the app's background colour) turns dark too, under the night's light text
        int page = next.getAppBackgrouColor();
        // Each channel below 0x40 (64 of 255) counts as dark; the hex string becomes the failure
        // message.
        assertTrue(Integer.toHexString(page), Color.red(page) < 0x40 && Color.green(page) < 0x40 && Color.blue(page) < 0x40);

        // Toggling from the new screen goes back to day, leaving both the flag and the default
        // mode as they were at the start.
        next.ToggleNightMode();
        assertFalse(DayNightModeManager.isNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
