/*
 * Robolectric tests that drive the account edit screens against a stub server, which is started
 * once for the class. Each test first logs in through the app's own LoginTask, so the screens find
 * a saved account. The pattern is always the same: build a screen, type into its fields, click
 * submit, wait for the screen to finish, then read its result code, result intent or the latest
 * toast. Invalid input is tried first on the same screen, because a refusal only shows a toast and
 * leaves the screen open. The password tests end by logging in again, which proves the server now
 * accepts only the new password.
 */
package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.click;
import static com.qualeno.account.AccountTestSupport.type;
import static com.qualeno.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.os.Bundle;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.edit.EditDescActivity;
import com.qualeno.account.main.edit.EditMailActivity;
import com.qualeno.account.main.edit.EditUserInfoActivity;
import com.qualeno.account.main.edit.EditNickNameActivity;
import com.qualeno.account.activity.EditPassWordActivity;
import com.qualeno.account.main.edit.ResetPasswordActivity;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.task.LoginTask;
import com.qualeno.rpc.RpcCallback;

import com.qualeno.account.main.Manager.AccountEventType;
import com.qualeno.account.main.edit.EditUserDataActivity;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.notification.Observer;
import com.qualeno.main.MainTestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountHandlers;
import server.StubServer;

/** The user's nickname, description, bound phone, and changing or resetting the password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any setUp. Login, issued codes and every save in every test go to this
        // one server.
        StubServer.start();
    }

    @Before
    public void setUp() {
        // Runs before every test, so each test logs in itself instead of relying on an earlier
        // test's login.
        AccountTestSupport.initApp();
    }

    /** Logs in through the app's login task; the answer is "ok" or the server's message. */
    private static String login(String account, String password) {
        // The callback is held in an AtomicReference and polled. Null means no answer has arrived
        // yet, so waitFor spins until onSuccess or onFailure has set a value.
        AtomicReference<String> answer = new AtomicReference<>();
        Bundle bundle = new Bundle();
        bundle.putString("userName", account);
        bundle.putString("password", password);
        new LoginTask(new RpcCallback<AccountEntity>() {
            @Override
            public void onSuccess(AccountEntity data, boolean fromCache) {
                // Saving the account with its password through LoginManager lets later screens and
                // LoginManager queries in the test see this user as logged in.
                LoginManager.getInstance().saveAccount(password, data);
                answer.set("ok");
            }

            @Override
            public void onFailure(int code, String msg) {
                answer.set(msg);
            }
        }, bundle).start();
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Builds a start intent holding one string extra, the current value that an edit screen opens
     * with.
     */
    private static Intent extras(String key, String value) {
        return new Intent().putExtra(key, value);
    }

    @Test
    public void userDataShowsTheAccountAndLogoutTellsTheOtherScreens() {
        assertEquals("ok", login("13800000000", "abc123"));
        List<Object> told = new ArrayList<>();
        // The observer records the first argument of each LOGIN_CHANGED event. After logout the
        // list must hold exactly one false, so a missing event or an extra one fails the test.
        Observer screen = (id, args) -> told.add(args[0]);
        EventCenter.getInstance().register(screen, AccountEventType.LOGIN_CHANGED);

        EditUserDataActivity data = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        SettingItemView nickName = data.findViewById(R.id.nickName);
        // The nickname row is filled only after the screen has loaded the account, so the test
        // waits for the text before asserting it.
        waitFor(() -> "王小明".equals(nickName.getRightText()));
        assertEquals("王小明", nickName.getRightText());
        assertEquals("5000", LoginManager.getInstance().getBalance());

        data.findViewById(R.id.logout_button).performClick();
        waitFor(data::isFinishing);
        // EventCenter is a singleton shared by the whole run. Unregistering here keeps this
        // observer from collecting events raised later.
        EventCenter.getInstance().unregister(screen);
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals(Arrays.asList((Object) false), told);
    }

    @Test
    public void nicknameAndDescriptionAreSaved() {
        assertEquals("ok", login("13800000000", "abc123"));
        EditNickNameActivity nick = Robolectric.buildActivity(EditNickNameActivity.class, extras("nickName", "王小明")).setup().get();
        nick.findViewById(R.id.save_textview).performClick();
        // The first save still carries the unchanged nickname from the start extra, so it must be
        // refused with a toast while the screen stays open. Only then is a new name typed.
        assertEquals("没有修改昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.nickName, "小明同学");
        nick.findViewById(R.id.save_textview).performClick();
        waitFor(nick::isFinishing);
        // The saved nickname comes back to the caller in the result intent under "nickName". The
        // test expects result code 1000 from this screen, not RESULT_OK.
        assertEquals(1000, shadowOf(nick).getResultCode());
        assertEquals("小明同学", shadowOf(nick).getResultIntent().getStringExtra("nickName"));

        EditDescActivity desc = Robolectric.buildActivity(EditDescActivity.class, extras("introduce", "关注黄金")).setup().get();
        // An overly long description must be refused with a toast. The short one then saves and
        // returns under the key "desc", although the screen was started with "introduce".
        type(desc, R.id.desc_edit, "这是一段超过二十个字的个人简介内容，用来检查长度限制");
        desc.findViewById(R.id.save_textview).performClick();
        assertEquals("简介过长", ShadowToast.getTextOfLatestToast());
        type(desc, R.id.desc_edit, "长线投资");
        desc.findViewById(R.id.save_textview).performClick();
        waitFor(desc::isFinishing);
        assertEquals("长线投资", shadowOf(desc).getResultIntent().getStringExtra("desc"));
    }

    @Test
    public void mailIsBoundWithItsCode() {
        assertEquals("ok", login("13900000001", "pass888"));
        EditMailActivity mail = Robolectric.buildActivity(EditMailActivity.class, extras("email", "")).setup().get();
        type(mail, R.id.mailEditText, "lihua@example.com");
        // The check button asks the server for a code. The stub keeps the code it issued for each
        // address, so the test waits until AccountHandlers has one and types that same code back.
        mail.findViewById(R.id.btnCheck).performClick();
        waitFor(() -> AccountHandlers.codeFor("lihua@example.com") != null);
        // Submitting with the code field still empty must only toast, without finishing the
        // screen.
        click(mail, R.id.submit);
        assertEquals("验证码输入不能为空，请重新输入", ShadowToast.getTextOfLatestToast());
        type(mail, R.id.emailCheckEditText, AccountHandlers.codeFor("lihua@example.com"));
        mail.findViewById(R.id.submit).performClick();
        waitFor(mail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(mail).getResultCode());
        // After a successful bind, the address is stored among LoginManager's values under
        // "email".
        assertEquals("lihua@example.com", LoginManager.getInstance().getValue("email"));
    }

    @Test
    public void birthdayIsPickedAndSaved() {
        assertEquals("ok", login("13800000000", "abc123"));
        EditUserInfoActivity info = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        info.findViewById(R.id.dateOfBirth).performClick();
        // Idling the main looper runs the work posted by the click, so the date dialog exists
        // before the test fetches it.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the row must read 1990-05-20.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-20", ((SettingItemView) info.findViewById(R.id.dateOfBirth)).getRightText());
        // The save button is found and tapped by its visible text anywhere in the window.
        MainTestSupport.tap(info.getWindow().getDecorView(), "保存");
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen loads the birthday from the server again, so matching the date here
        // proves it was saved and not just displayed.
        EditUserInfoActivity again = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        SettingItemView birthday = again.findViewById(R.id.dateOfBirth);
        waitFor(() -> "1990-05-20".equals(birthday.getRightText()));
        assertEquals("1990-05-20", birthday.getRightText());
    }

    @Test
    public void genderStaysOnSave() {
        assertEquals("ok", login("13800000000", "abc123"));
        EditUserInfoActivity info = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        SettingItemView sex = info.findViewById(R.id.sex);
        // The sex row must already show "male" from the server. The test saves without touching
        // it, and a new screen must still show "male", so a save that dropped or reset the gender
        // fails.
        waitFor(() -> "male".equals(sex.getRightText()));
        MainTestSupport.tap(info.getWindow().getDecorView(), "保存");
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        EditUserInfoActivity again = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        SettingItemView sexAgain = again.findViewById(R.id.sex);
        // Waiting for any non-empty text, rather than for "male", makes a wrong value fail at the
        // assertion instead of timing out.
        waitFor(() -> !sexAgain.getRightText().isEmpty());
        assertEquals("male", sexAgain.getRightText());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        assertEquals("ok", login("13800000000", "abc123"));
        EditUserDataActivity data = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        SettingItemView nickName = data.findViewById(R.id.nickName);
        waitFor(() -> "王小明".equals(nickName.getRightText()));
        // The revise-password row must start EditPassWordActivity. The captured intent is then
        // used to build that screen, as the app would.
        data.findViewById(R.id.revisePassword).performClick();
        Intent opened = shadowOf(data).getNextStartedActivity();
        assertEquals(EditPassWordActivity.class.getName(), opened.getComponent().getClassName());

        EditPassWordActivity change = Robolectric.buildActivity(EditPassWordActivity.class, opened).setup().get();
        type(change, R.id.et_old_password, "abc123");
        type(change, R.id.second, "newpass66");
        // The confirmation differs from the new password, so submit is refused with a toast.
        // Retyping only the third field then lets the same screen succeed.
        type(change, R.id.third, "newpass67");
        click(change, R.id.submit);
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.third, "newpass66");
        change.findViewById(R.id.submit).performClick();
        waitFor(change::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        data.findViewById(R.id.logout_button).performClick();
        waitFor(data::isFinishing);
        // Once logged out, the old password must be rejected. login returns the server's failure
        // message in place of "ok".
        assertEquals("账号或密码错误", login("13800000000", "abc123"));
        // The new password is then used through the real login screen, and the user data screen
        // afterwards must still load the same nickname.
        com.qualeno.account.main.LoginActivity again = Robolectric.buildActivity(com.qualeno.account.main.LoginActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.userNameEdit) != null);
        type(again, R.id.userNameEdit, "13800000000");
        type(again, R.id.passwordEdit, "newpass66");
        again.findViewById(R.id.loginTv).performClick();
        waitFor(again::isFinishing);
        assertTrue(LoginManager.getInstance().isLoggedIn());

        EditUserDataActivity reopened = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        SettingItemView name = reopened.findViewById(R.id.nickName);
        waitFor(() -> "王小明".equals(name.getRightText()));
        assertEquals("王小明", name.getRightText());
    }

    @Test
    public void forgottenPasswordIsResetAfterACodeLogin() {
        // With isRegister false, the code screen is opened for logging in rather than for
        // registering.
        Intent fast = new Intent().putExtra("isRegister", false);
        com.qualeno.account.main.FastLoginActivity codeLogin =
                Robolectric.buildActivity(com.qualeno.account.main.FastLoginActivity.class, fast).setup().get();
        waitFor(() -> codeLogin.findViewById(R.id.sendMsgBtn) != null);
        type(codeLogin, R.id.userNameEdit, "13900000001");
        codeLogin.findViewById(R.id.sendMsgBtn).performClick();
        // The stub issues a code per phone number; the test waits for it and types it in as the
        // password.
        waitFor(() -> AccountHandlers.codeFor("13900000001") != null);
        type(codeLogin, R.id.passwordEdit, AccountHandlers.codeFor("13900000001"));
        codeLogin.findViewById(R.id.loginTv).performClick();
        waitFor(() -> LoginManager.getInstance().isLoggedIn());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // Typing an empty string clears the field, so submit reaches the empty-password check and
        // toasts.
        type(reset, R.id.ed_newpwd, "");
        click(reset, R.id.submit);
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.ed_newpwd, "fresh2026");
        reset.findViewById(R.id.submit).performClick();
        waitFor(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // Logging out locally and then logging in with the new password through LoginTask proves
        // the server stored the reset.
        LoginManager.getInstance().logout();
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals("ok", login("13900000001", "fresh2026"));
    }
}
