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

import com.qualeno.account.activity.LoginActivity;
import com.qualeno.account.fragment.SettingFragment;
import com.qualeno.account.main.Manager.LoginManager;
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
import org.robolectric.shadows.ShadowDialog;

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static SettingFragment mineTab(MainActivity main) {
        return (SettingFragment) tab(main, 4);
    }

    /** Taps the bottom bar's tab (3 行情, 4 我的) and returns its page. */
    private static Fragment tab(MainActivity main, int index) {
        idle();
        MenuBarView menu = find(main.getWindow().getDecorView(), MenuBarView.class);
        menu.getChildAt(index).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag(main.getTabTag(index));
    }

    /** Logs in on the login screen that the 我的 tab's header opens, tapping the header as shown. */
    private static void loginFromTheMineTab(View mine) {
        TextView name = mine.findViewById(R.id.user_view_collapsing_username_textview);
        assertTrue("the header is on the screen", name.getGlobalVisibleRect(new Rect()));
        tap(mine, "未登录");
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the header opens the login", opened);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_psd, "abc123");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(SharePrefConfig::isLogined);
    }

    @Test
    public void loginFromTheMineTabIsTheLoginOfTheNewsScreensAndTheirRequests() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = mineTab(controller.get()).getView();
        TextView name = mine.findViewById(R.id.user_view_collapsing_username_textview);
        assertEquals("未登录", name.getText().toString());

        loginFromTheMineTab(mine);
        assertTrue(SharePrefConfig.isLogined());
        // the news screens' login check and the token their requests carry
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertEquals("1001", LoginManager.getInstance().getUserId());
        EditUserDataActivity data = Robolectric.buildActivity(EditUserDataActivity.class).setup().get();
        SettingItemView nickName = data.findViewById(R.id.nickName);
        waitFor(() -> "王小明".equals(nickName.getRightText()));
        assertEquals("王小明", nickName.getRightText());

        controller.pause().resume();
        assertEquals("王小明", name.getText().toString());

        // a logout on the news screens logs the tab out too
        LoginManager.getInstance().logout();
        assertFalse(SharePrefConfig.isLogined());
        controller.pause().resume();
        assertEquals("未登录", name.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void theLoginOfTheMineTabIsTheQuotesTabsTradeUserUntilTheLogout() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = controller.get();
        loginFromTheMineTab(mineTab(main).getView());
        waitFor(cn.brirevio.artist.tools.SharePrefConfig::isLogined);
        assertEquals("1001", cn.brirevio.artist.tools.SharePrefConfig.getUserId());

        // the quotes tab: the user's watchlist from the stand-in, and the user stays logged in
        HQFragment quotes = (HQFragment) tab(main, 3);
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
        assertEquals(com.qualeno.account.activity.EditUserDataActivity.class.getName(), data.getComponent().getClassName());
        Activity user = Robolectric.buildActivity(com.qualeno.account.activity.EditUserDataActivity.class, data).setup().get();
        user.findViewById(R.id.logout_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertFalse(cn.brirevio.artist.tools.SharePrefConfig.isLogined());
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
        waitFor(() -> fragment(quotes.getChildFragmentManager(), OptionalFragment.class) != null);

        View mine = mineTab(main).getView();
        loginFromTheMineTab(mine);
        com.qualeno.main.MainTestSupport.waitFor(40, () -> false);
        controller.pause().resume();
        assertTrue(SharePrefConfig.isLogined());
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
        waitFor(() -> MailServer.received().stream().anyMatch(m -> m.text.startsWith("自选页希望能排序")));
        assertTrue(MailServer.received().stream().anyMatch(m -> m.text.startsWith("自选页希望能排序")));
        controller.pause().stop().destroy();
    }
}
