/*
 * Tests the debug and developer screens. The debug screen shows the device serial, shows or hides
 * the log upload button with its switch, and copies the serial to the clipboard. The developer
 * screen shows the stored device token and whether this is a release build. Its realm button
 * copies default.realm into the external files directory, and the test checks that other files are
 * not copied.
 */
package com.qualeno.setting.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.base.ContextManager;

import com.qualeno.global.config.GlobalConfig;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.device.DeviceUtils;
import com.qualeno.setting.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The debug and developer screens, as the settings' entries open them. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperScreensTest {

    @Before
    public void setUp() {
        // Sets up ContextManager only once, so later tests in the same run keep the application
        // already set.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void debugShowsAndCopiesTheSerialAndItsSwitchShowsTheUploadButton() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().visible().get();
        assertEquals(DeviceUtils.getSerialNumber(), ((TextView) activity.findViewById(R.id.tv_serial_number)).getText().toString());
        View upload = activity.findViewById(R.id.btnUploadLog);
        // The upload button starts INVISIBLE, so it keeps its space in the layout, and each switch
        // click toggles it between INVISIBLE and VISIBLE.
        assertEquals(View.INVISIBLE, upload.getVisibility());

        activity.findViewById(R.id.debug_switch).performClick();
        assertEquals(View.VISIBLE, upload.getVisibility());
        activity.findViewById(R.id.debug_switch).performClick();
        assertEquals(View.INVISIBLE, upload.getVisibility());

        // The copy button puts exactly the shown serial on the clipboard and confirms with a
        // toast.
        activity.findViewById(R.id.btnCopySerNum).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DeviceUtils.getSerialNumber(), clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void developerShowsTheReleaseStateAndTokenAndCopiesTheRealmFiles() throws Exception {
        // The value stored under regId is what the screen shows as the device token.
        PrefsUtils.putString("regId", "device-token-7");
        Context app = RuntimeEnvironment.getApplication();
        // Three known bytes, so a copy of the right length shows that it is complete.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "default.realm"))) {
            out.write(new byte[]{1, 2, 3});
        }
        // An empty file next to the realm file, used to check that only default.realm is copied.
        new FileOutputStream(new File(app.getFilesDir(), "other.txt")).close();

        DeveloperActivity activity = Robolectric.buildActivity(DeveloperActivity.class).setup().visible().get();
        assertEquals("device-token-7", ((TextView) activity.findViewById(R.id.tv_device_token)).getText().toString());
        // The developer mode switch starts checked exactly when GlobalConfig.isRelease() is true.
        assertEquals(GlobalConfig.isRelease(), ((SettingItemView) activity.findViewById(R.id.devModeSwitch)).isChecked());

        activity.findViewById(R.id.btn_realm).performClick();
        File copy = new File(app.getExternalFilesDir(null), "default.realm");
        // Waits up to 200 × 25 ms = 5 s for the copy to reach three bytes, running the main looper
        // each round.
        for (int i = 0; i < 200 && copy.length() != 3; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, copy.length());
        assertFalse(new File(app.getExternalFilesDir(null), "other.txt").exists());
    }
}
