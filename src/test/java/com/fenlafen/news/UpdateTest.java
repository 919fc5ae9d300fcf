/*
 * Checks that UpdateActivity, on start, fetches the newer version from StubServer and offers it in
 * a dialog, and that accepting the offer downloads the file only when external storage is mounted
 * and the write permission is granted. The same offer is clicked twice, first without storage
 * access and then with it. The final dialog is told apart from the offer by identity and by its
 * message.
 */
package com.fenlafen.news;

import static com.fenlafen.news.FenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenlafen.news.ui.update.UpdateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

/** The update screen of the com.fenlafen app: the server's newer version is offered and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedOnlyWithStorageAccess() {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // The offer is built from the server's reply, so the main looper is pumped until some
        // dialog exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本:3.2.0", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().contains("新增财经日历提醒"));

        // without storage access the offer stays and nothing is downloaded
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any task posted by the click run before the offer is checked to still be
        // showing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(offer.isShowing());

        // the device's storage is mounted and the app may write to it
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Both the mounted state and the permission are set before the second click, because the
        // first click showed that without them nothing is downloaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait needs a dialog other than the offer whose message is the completion text;
        // checking for non-null alone would already match the offer.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != offer
                && ShadowAlertDialog.getLatestAlertDialog() != null
                && "下载完成！".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals("下载完成！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
