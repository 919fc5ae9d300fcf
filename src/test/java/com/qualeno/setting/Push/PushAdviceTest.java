/*
 * Drives the push channel settings screen under Robolectric and checks two things: the stored
 * channel flag and whether the screen finishes. Each test builds the activity visible, changes a
 * channel by tapping its label text, and then leaves by save, by confirmExit or by system back.
 * The first test reads push_channel_0 only after the dialog's positive button has been clicked and
 * the main looper drained. The shared ContextManager must hold the application before any activity
 * is built.
 */
package com.qualeno.setting.Push;

import static com.qualeno.main.MainTestSupport.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.app.AlertDialog;

import cn.brirevio.base.ContextManager;

import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The push channel settings: a channel turned off is kept once confirmed; leaving unchanged asks nothing. */
@RunWith(RobolectricTestRunner.class)
public class PushAdviceTest {

    @Before
    public void setUp() {
        // The check skips init when an earlier test in the same JVM already gave the singleton its
        // application.
        if (ContextManager.getInstance().getApplication() == null) {
            ContextManager.getInstance().init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void aChannelTurnedOffIsSavedOnConfirm() {
        PushAdviceActivity activity = Robolectric.buildActivity(PushAdviceActivity.class).setup().visible().get();
        // The default of true means a channel that was never stored counts as on, so this proves
        // channel 0 starts on.
        assertTrue(PrefsUtils.getBoolean("push_channel_0", true));

        // Tapping the view whose text is 要闻 is what turns push_channel_0 off, as the final assert
        // shows.
        tap(activity.getWindow().getDecorView(), "要闻");
        tap(activity.getWindow().getDecorView(), "保存");
        // Saving with a change opens a confirm dialog; the cast assumes the latest dialog is the
        // framework AlertDialog imported here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's queued work so that whatever the click posted has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PrefsUtils.getBoolean("push_channel_0", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithoutChangesAsksNothing() {
        PushAdviceActivity activity = Robolectric.buildActivity(PushAdviceActivity.class).setup().visible().get();

        // Called directly instead of through a tap; with nothing changed, it must finish without
        // showing any dialog.
        activity.confirmExit();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void systemBackAsksBeforeDroppingAChange() {
        PushAdviceActivity activity = Robolectric.buildActivity(PushAdviceActivity.class).setup().visible().get();

        tap(activity.getWindow().getDecorView(), "要闻");
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog keeps the screen open until it is answered.
        assertFalse(activity.isFinishing());

        // cancelled and the change undone, back leaves at once
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A second tap flips the channel back to its starting value, which is what lets back
        // finish without a dialog.
        tap(activity.getWindow().getDecorView(), "要闻");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
