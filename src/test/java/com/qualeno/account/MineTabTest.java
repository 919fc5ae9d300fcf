/*
 * Drives the 我的 tab inside a full MainActivity and checks that its header login is the login the
 * rest of the app uses. Helpers run the main looper for 500 ms, tap a bottom-bar tab by index, and
 * log in through the screen the header opens. Most tests then pause and resume the main activity
 * so the tab reads the new login, work in a screen the tab opens, hand results back through
 * receiveResult, and destroy the controller at the end. The quotes tab reads the same login
 * through cn.brirevio.artist's SharePrefConfig.
 */
package com.qualeno.account;

import static com.qualeno.account.AccountTestSupport.type;
import static com.qualeno.account.AccountTestSupport.waitFor;
import static com.qualeno.main.MainTestSupport.find;
import static com.qualeno.main.MainTestSupport.fragment;
import static com.qualeno.main.MainTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.ui.frag.HQFragment;
import cn.brirevio.artist.ui.frag.OptionalFragment;
import cn.brirevio.artist.ui.frag.TradeTabTest;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.widget.MenuBarView;

import com.qualeno.account.activity.EditPassWordActivity;
import com.qualeno.account.activity.LoginActivity;
import com.qualeno.account.fragment.SettingFragment;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.edit.EditTelActivity;
import com.qualeno.account.main.edit.EditUserDataActivity;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.main.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountHandlers;
import server.MailServer;
import server.StubServer;

/** The 我的 tab of the main screen: its header asks a logged-out user to log in, and that login is the app's login. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        AccountTestSupport.initApp();
    }

    private static void idle() {
        // Advancing the main looper by 500 ms runs posted and delayed work, such as tab switches,
        // that a plain idle would leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static SettingFragment mineTab(MainActivity main) {
        // Index 4 is 我的 on the bottom bar.
        return (SettingFragment) tab(main, 4);
    }

    /** Taps the bottom bar's tab (3 行情, 4 我的) and returns its page. */
    private static Fragment tab(MainActivity main, int index) {
        idle();
        MenuBarView menu = find(main.getWindow().getDecorView(), MenuBarView.class);
        // The MenuBarView is found by type in the decor view, and its child at the index is the
        // tab that gets tapped.
        menu.getChildAt(index).performClick();
        idle();
        // Tabs are found by the tag MainActivity gives each index, not by position in the fragment
        // manager.
        return main.getSupportFragmentManager().findFragmentByTag(main.getTabTag(index));
    }

    /** Logs in on the login screen that the 我的 tab's header opens, tapping the header as shown. */
    private static void loginFromTheMineTab(View mine) {
        TextView name = mine.findViewById(R.id.user_view_collapsing_username_textview);
        // The visible-rect check makes sure the header is really on screen, so tapping 未登录 is a
        // tap a user could make.
        assertTrue("the header is on the screen", name.getGlobalVisibleRect(new Rect()));
        tap(mine, "未登录");
        idle();
        // The header starts the login through the application, so the intent is read from the
        // application's queue, not the activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the header opens the login", opened);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_psd, "abc123");
        login.findViewById(R.id.tv_login).performClick();
        // Returns only once the shared login is stored.
        waitFor(SharePrefConfig::isLogined);
    }

    @Test
    public void theHeaderOpensTheProfileWhereAPhoneIsBoundWithItsSmsCode() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View mine = mineTab(main).getView();
        loginFromTheMineTab(mine);
        // Pausing and resuming puts MainActivity through onResume with the new login before the
        // header is tapped.
        controller.pause().resume();
        mine.findViewById(R.id.layout_user).performClick();
        idle();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditUserDataActivity.class.getName(), opened.intent.getComponent().getClassName());
        // 2909 is the request code the header uses for the profile.
        assertEquals(2909, opened.requestCode);

        EditUserDataActivity profile = Robolectric.buildActivity(EditUserDataActivity.class, opened.intent).setup().get();
        SettingItemView phone = profile.findViewById(R.id.bindTel);
        // The profile shows the bound phone masked as 138****0000.
        waitFor(() -> "138****0000".equals(phone.getRightText()));
        phone.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tapping a bound phone asks first; the positive button unbinds it, leaving the row empty.
        waitFor(() -> phone.getRightText().isEmpty());
        // A second tap on the now empty row opens EditTelActivity for a result.
        phone.performClick();
        ShadowActivity.IntentForResult bind = shadowOf(profile).getNextStartedActivityForResult();
        EditTelActivity tel = Robolectric.buildActivity(EditTelActivity.class, bind.intent).setup().get();
        type(tel, R.id.tv_edit_tel, "13600000000");
        tel.findViewById(R.id.btn_check).performClick();
        // As in the other tests, codeFor is null until the server has sent the code for
        // 13600000000.
        waitFor(() -> AccountHandlers.codeFor("13600000000") != null);
        type(tel, R.id.edit_check, AccountHandlers.codeFor("13600000000"));
        tel.findViewById(R.id.submit).performClick();
        waitFor(tel::isFinishing);
        assertEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast());
        // The phone row refreshes only once EditTelActivity's result is delivered to the profile.
        shadowOf(profile).receiveResult(bind.intent, shadowOf(tel).getResultCode(), shadowOf(tel).getResultIntent());
        waitFor(() -> "136****0000".equals(phone.getRightText()));
        assertEquals("136****0000", phone.getRightText());

        // back on 我的, the header shows the bound phone
        profile.finish();
        // The profile's result goes back to MainActivity under the 2909 request, and the resume
        // after it lets the header show the full new number.
        shadowOf(main).receiveResult(opened.intent, shadowOf(profile).getResultCode(), null);
        controller.pause().resume();
        assertEquals("13600000000", ((TextView) mine.findViewById(R.id.user_view_collapsing_userdesc_textview)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void theProfilesPasswordChangeRefusesAWrongOldPassword() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View mine = mineTab(main).getView();
        loginFromTheMineTab(mine);
        controller.pause().resume();
        mine.findViewById(R.id.layout_user).performClick();
        idle();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        EditUserDataActivity profile = Robolectric.buildActivity(EditUserDataActivity.class, opened.intent).setup().get();
        profile.findViewById(R.id.revisePassword).performClick();
        // Password change is a plain start, not a for-result one.
        Intent password = shadowOf(profile).getNextStartedActivity();
        EditPassWordActivity change = Robolectric.buildActivity(EditPassWordActivity.class, password).setup().get();
        type(change, R.id.et_old_password, "wrong000");
        type(change, R.id.second, "abc9999");
        type(change, R.id.third, "abc9999");
        change.findViewById(R.id.submit).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        // the old password still logs in
        change.finish();
        profile.findViewById(R.id.logout_button).performClick();
        waitFor(profile::isFinishing);
        // Handing back the profile's result returns the tab to its logged-out header, which
        // loginFromTheMineTab then taps.
        shadowOf(main).receiveResult(opened.intent, shadowOf(profile).getResultCode(), null);
        controller.pause().resume();
        loginFromTheMineTab(mine);
        assertTrue(SharePrefConfig.isLogined());
        controller.pause().stop().destroy();
    }

    @Test
    public void theLoginOfTheMineTabIsTheQuotesTabsTradeUserUntilTheLogout() {
        // visible() attaches the window, which the quotes tab's fragments need to lay out.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        loginFromTheMineTab(mineTab(main).getView());
        // The artist module keeps its own SharePrefConfig, and it is filled from the 我的 login with
        // user id 1001.
        waitFor(cn.brirevio.artist.tools.SharePrefConfig::isLogined);
        assertEquals("1001", cn.brirevio.artist.tools.SharePrefConfig.getUserId());

        // the quotes tab: the user's watchlist from the stand-in, and the user stays logged in
        HQFragment quotes = (HQFragment) tab(main, 3);
        // The watchlist loads asynchronously in the OptionalFragment child, so the test waits for
        // both the fragment and its two entries.
        waitFor(() -> fragment(quotes.getChildFragmentManager(), OptionalFragment.class) != null
                && TradeTabTest.watchlist(quotes).size() == 2);
        List<String> symbols = new ArrayList<>();
        for (SymbolQuoteInfo info : TradeTabTest.watchlist(quotes)) {
            symbols.add(info.getSymbol_en());
        }
        assertEquals(Arrays.asList("XAUUSD", "EURUSD"), symbols);
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertTrue(cn.brirevio.artist.tools.SharePrefConfig.isLogined());

        // the logout of the 我的 tab's user data: the quotes tab asks for the login again
        mineTab(main).getView().findViewById(R.id.layout_user).performClick();
        idle();
        Intent data = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditUserDataActivity.class.getName(), data.getComponent().getClassName());
        Activity user = Robolectric.buildActivity(EditUserDataActivity.class, data).setup().get();
        user.findViewById(R.id.logout_button).performClick();
        // Logout from the user data screen also clears the artist module's login.
        waitFor(() -> !cn.brirevio.artist.tools.SharePrefConfig.isLogined());
        assertFalse(cn.brirevio.artist.tools.SharePrefConfig.isLogined());
        // With the artist login cleared, the quotes tab's fl_left2 button starts the login screen
        // again.
        tab(main, 3).getView().findViewById(R.id.fl_left2).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void aLoginFromTheMineTabHoldsAfterTheQuotesTabWasVisitedLoggedOut() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        HQFragment quotes = (HQFragment) tab(main, 3);
        // Visiting the quotes tab while logged out first is the case under test: the later login
        // must still hold.
        waitFor(() -> fragment(quotes.getChildFragmentManager(), OptionalFragment.class) != null);

        View mine = mineTab(main).getView();
        loginFromTheMineTab(mine);
        // The condition never holds, so this wait runs its full length and lets delayed work from
        // the quotes tab run before the check.
        com.qualeno.main.MainTestSupport.waitFor(40, () -> false);
        controller.pause().resume();
        assertTrue(SharePrefConfig.isLogined());
        // The header shows the server's nickname 王小明 after the resume.
        assertEquals("王小明", ((TextView) mine.findViewById(R.id.user_view_collapsing_username_textview)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void feedbackOfTheMineTabIsMailed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        tap(mineTab(controller.get()).getView(), "意见反馈");
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("意见反馈 opens the feedback form", opened);
        com.fenlafen.news.FeedbackActivity form = Robolectric.buildActivity(com.fenlafen.news.FeedbackActivity.class, opened).setup().get();
        type(form, com.fenlafen.news.R.id.content, "自选页希望能排序");
        form.findViewById(com.fenlafen.news.R.id.send).performClick();
        // MailServer holds the mails sent through it; the text only has to start with what was
        // typed.
        waitFor(() -> MailServer.received().stream().anyMatch(m -> m.text.startsWith("自选页希望能排序")));
        assertTrue(MailServer.received().stream().anyMatch(m -> m.text.startsWith("自选页希望能排序")));
        controller.pause().stop().destroy();
    }
}
