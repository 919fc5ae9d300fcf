/*
 * Drives the account.activity user-data screen for a logged-in user: nickname edit, avatar pick
 * and crop with upload, password change, and logout. Every test logs in first in setUp, so each
 * one starts as user 1001 with the nickname 王小明. Child screens are built from the intents the data
 * screen records, and their results are handed back through receiveResult, since no real activity
 * stack runs. The logout test follows the app's login event on EventBus to check what other
 * screens are told.
 */
package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.login;
import static com.qualeno.account.AccountTestSupport.type;
import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import cn.brirevio.artist.event.WSLoginEvent;
import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.activity.EditNickNameActivity;
import com.qualeno.account.activity.EditPassWordActivity;
import com.qualeno.account.activity.EditUserDataActivity;
import com.qualeno.account.activity.LoginActivity;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.global.customView.SettingItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The account.activity copy of the user data screen (我的 opens the fuller account.main.edit copy): nickname, avatar, password, logout. */
@RunWith(RobolectricTestRunner.class)
public class GoldProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        AccountTestSupport.initApp();
        // Every test here needs a logged-in user, so the login happens before each one rather than
        // inside it.
        login("13800000000", "abc123");
        assertTrue(SharePrefConfig.isLogined());
    }

    @Test
    public void nicknameIsChangedAndKept() {
        EditUserDataActivity data = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        SettingItemView nickName = data.findViewById(R.id.nickName);
        // 王小明 is the nickname the server returns for this account at login.
        assertEquals("王小明", nickName.getRightText());
        nickName.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(EditNickNameActivity.class.getName(), edit.intent.getComponent().getClassName());

        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class, edit.intent).setup().get();
        nick.findViewById(R.id.save_textview).performClick();
        // Saving an unchanged nickname only shows a toast; nothing is sent and the screen stays
        // open.
        assertEquals("没有修改昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.nickName, "小明同学");
        nick.findViewById(R.id.save_textview).performClick();
        waitFor(nick::isFinishing);
        // 1000 is the result code the nickname screen finishes with after a save, and the stored
        // name is already updated by then.
        assertEquals(1000, shadowOf(nick).getResultCode());
        assertEquals("小明同学", SharePrefConfig.getUserName());

        // The data screen only updates its row when the result is delivered, so it is handed over
        // by hand.
        shadowOf(data).receiveResult(edit.intent, 1000, shadowOf(nick).getResultIntent());
        assertEquals("小明同学", nickName.getRightText());
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        // Storage permissions are granted first, so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditUserDataActivity data = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        data.findViewById(R.id.headPic).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing the album entry in the popup starts an ACTION_PICK request for a result.
        popup.getContentView().findViewById(R.id.tv_photo).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real PNG file is written so the picked Uri points to image data.
        File picked = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"));
        shadowOf(data).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(data).getNextStartedActivityForResult();
        // The pick result is answered with a crop request on the same Uri, whose EXTRA_OUTPUT
        // names the file to crop into.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop app runs under the test, so the test writes a picture to the output path itself
        // before it answers.
        picture(new File(output.getPath()));
        // The crop result carries no intent; the screen reads the output file it named and uploads
        // it.
        shadowOf(data).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The stored head URL holds the user id 1001 after /avatar/, which shows the server took
        // the upload for this user.
        waitFor(() -> SharePrefConfig.getHeadUrl().contains("/avatar/1001_"));
        assertTrue(SharePrefConfig.getHeadUrl().contains("/avatar/1001_"));
    }

    @Test
    public void passwordIsChangedOnlyWithTheOldOne() {
        EditUserDataActivity data = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        data.findViewById(R.id.revisePassword).performClick();
        Intent opened = shadowOf(data).getNextStartedActivity();
        assertEquals(EditPassWordActivity.class.getName(), opened.getComponent().getClassName());

        EditPassWordActivity change = Robolectric.buildActivity(EditPassWordActivity.class, opened).setup().get();
        type(change, R.id.et_old_password, "abc999");
        type(change, R.id.second, "gold2027");
        type(change, R.id.third, "gold2027");
        change.findViewById(R.id.submit).performClick();
        // The wrong old password is refused by the server, so the toast is awaited and the screen
        // stays open.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        type(change, R.id.et_old_password, "abc123");
        change.findViewById(R.id.submit).performClick();
        waitFor(change::isFinishing);
        assertTrue(change.isFinishing());

        // The stored user is cleared so the next login goes through the login screen and the
        // server again.
        SharePrefConfig.clearUserInfo();
        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, R.id.et_phone, "13800000000");
        type(old, R.id.et_psd, "abc123");
        old.findViewById(R.id.tv_login).performClick();
        // After the change the old password is refused.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SharePrefConfig.isLogined());
        login("13800000000", "gold2027");
        assertTrue(SharePrefConfig.isLogined());
    }

    /** A screen that follows the login, as the strategy and H5 tabs do. */
    public static class LoginFollower {
        /**
         * Holds each event's isLogin value in the order the events arrive.
         */
        final List<Boolean> told = new ArrayList<>();

        @Subscribe
        public void onLogin(WSLoginEvent event) {
            told.add(event.isLogin());
        }
    }

    @Test
    public void logoutClearsTheLoginEverywhereAndTellsTheOtherScreens() {
        LoginFollower follower = new LoginFollower();
        // Registered before the logout and unregistered right after it, so only the logout's
        // events are recorded.
        EventBus.getDefault().register(follower);
        EditUserDataActivity data = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        data.findViewById(R.id.logout_button).performClick();
        // Logout asks for confirmation; only the dialog's sure button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitFor(data::isFinishing);
        EventBus.getDefault().unregister(follower);

        assertTrue(data.isFinishing());
        assertFalse(SharePrefConfig.isLogined());
        // Logout clears both the shared preferences login and LoginManager.
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals("the phone stays for the next login", "13800000000", SharePrefConfig.getPhone());
        // Exactly one event, with false, means the other screens are told once that the user left.
        assertEquals(Arrays.asList(false), follower.told);
    }

    /**
     * Writes a 40 by 40 solid-colour PNG at full quality to the given file and returns the same
     * file. The parent folders are created first, because the crop output path may point into a
     * folder that does not exist yet.
     */
    private static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
