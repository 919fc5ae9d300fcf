/*
 * Drives the app under Robolectric against a stub server that is started once for the class. The
 * first test builds the splash and advances the main looper past its countdown. It then takes the
 * MainActivity intent the splash started, builds the main screen from it and clicks through every
 * menu bar child, checking which fragment is shown. The other tests boot a StartApp, feed it text
 * commands and wait until its rendered screen text holds an expected line. The shared app field is
 * quit after every test so that no running app carries into the next one.
 */
package com.qualeno.main.start;

import static com.qualeno.main.MainTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.account.UploadWirtActivity;
import cn.brirevio.artist.ui.account.UploadWirtTest;
import cn.brirevio.artist.ui.frag.HQFragment;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.widget.MenuBarView;
import com.qualeno.account.fragment.SettingFragment;
import com.qualeno.main.activity.MainActivity;
import com.qualeno.main.activity.SplashActivity;
import com.qualeno.main.fragment.H5Fragment;
import com.qualeno.main.fragment.NewLiveV2Fragment;
import com.qualeno.main.fragment.NewsTBJFragment;

import server.StubServer;

/**
 * The app's start: the manifest's Application, the splash, then the main screen and its tabs; and
 * the start's commands (StartApp) reaching what the screens offer, as a user's taps on a device do.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set only by boot; it stays null in the splash test, which is why leave checks it before
     * quitting.
     */
    private StartApp app;

    @BeforeClass
    public static void server() throws Exception {
        // Started before any activity is built, so the requests made by the screens in every test
        // have a server to answer them.
        StubServer.start();
    }

    @Test
    public void launchGoesFromSplashToMainThenEachTabOpensItsFragment() throws Exception {
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        // the splash counts down 3 s, then opens the main screen
        Thread.sleep(500);
        // Four seconds of looper time is more than the 3 s countdown, so the delayed start of the
        // main screen has run by the time the started intents are read.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Intent main = null;
        // Drains every intent the splash started and keeps the last one that names MainActivity,
        // so other starts before or after it do not fail the check.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main = next;
            }
        }
        assertNotNull("the splash opens MainActivity", main);
        assertTrue(splash.isFinishing());

        // Building the main screen from the splash's own intent passes it whatever extras the
        // splash put there, as a real launch would.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = mainController.get();
        // Lets posted layout and fragment work run before the menu bar is searched for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MenuBarView menu = find(activity.getWindow().getDecorView(), MenuBarView.class);
        assertNotNull(menu);
        // Index i is the fragment expected once menu child i is selected, so this order must
        // follow the menu's children; the count check below fails if a tab is added or removed.
        Class<?>[] tabs = {NewsTBJFragment.class, NewLiveV2Fragment.class, H5Fragment.class, HQFragment.class, SettingFragment.class};
        assertEquals(tabs.length, menu.getChildCount());
        for (int i = 0; i < tabs.length; i++) {
            // Tab 0 is the one shown on start, so it is checked without a click.
            if (i > 0) {
                menu.getChildAt(i).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(activity.getTabTag(i));
            assertNotNull("tab " + i, shown);
            assertEquals(tabs[i], shown.getClass());
            // A fragment found by its tag can still be hidden while another tab is selected, so
            // both isAdded and not hidden are required.
            assertTrue("tab " + i + " shown", shown.isAdded() && !shown.isHidden());
        }
        // closes both screens, so their timers and quote refreshes end with this test
        mainController.pause().stop().destroy();
        splashController.pause().stop().destroy();
    }

    @After
    public void leave() {
        if (app != null) {
            app.quit();
        }
    }

    /** The app as build/start.sh starts it, on its main screen. */
    private void boot() throws Exception {
        app = new StartApp();
        app.boot();
    }

    /** Follows the commands, then lets the app run on until the screen shows the text (the reply the step waits for). */
    private void until(String shown, String... commands) throws Exception {
        for (String command : commands) {
            app.command(command);
        }
        // settle stops early once the condition holds, or after 10000 ms; the assertion repeats
        // the check with the whole screen text as its message, so a failure prints what was shown
        // instead.
        app.settle(10000, () -> app.screen().contains(shown));
        String screen = app.screen();
        assertTrue(screen, screen.contains(shown));
    }

    @Test
    public void loginFromTheMineTabTappedByItsTextPutsTheUsersNameInItsHeader() throws Exception {
        boot();
        // The header first shows the logged-out text, which proves the tab opened from a tap on
        // its label alone.
        until("#user_view_collapsing_username_textview \"未登录\"", "click 我的");
        // the login screen closes, and the main screen beneath resumes with its tab
        until("#user_view_collapsing_username_textview \"王小明\"", "click layout_user",
                "type et_phone 13800000000", "type et_psd abc123", "click tv_login");
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void newsSearchIsSentWithTheKeyboardsActionKey() throws Exception {
        boot();
        // enter sends the keyboard's action key on the field rather than tapping a button; the
        // wait is for a result row that matches the keyword.
        until("\"黄金ETF持仓增加\"", "open com.qualeno.search.activity.SearchNewsActivity", "type et_search 黄金", "enter et_search");
    }

    @Test
    public void dialogButtonAndPopUpPickerRowAreTapped() throws Exception {
        boot();
        // A line starting with == names the current activity, so this waits until the store login
        // has returned to the main screen.
        until("== " + MainActivity.class.getName(), "open cn.brirevio.artist.ui.store.GuangGuiLoginActivity",
                "type et_phone 13800000045", "type et_password abc123", "click btn_login");
        until("-- dialog", "open cn.brirevio.artist.ui.store.GuangGuiUserPersonalActivity");
        // the dialog's button opens the real-name screen, whose bank row pops up the bank list
        until("\"建设银行\"", "click 确定", "click ll_select_bank");
        // The bank list must be a pop-up over the real-name screen, not a screen of its own.
        assertTrue(app.screen().contains("-- pop-up"));
        until("#tv_select_bank \"建设银行\"", "click 建设银行");
    }

    @Test
    public void flashNewsScrolledToItsEndLoadsTheNextPage() throws Exception {
        boot();
        until("\"道琼斯指数短线走高1.8%。\"", "click 快报");
        // the first brief of the second page
        until("\"中国11月社会消费品零售总额同比增长1.3%。\"", "scroll recycleView");
    }

    @Test
    public void laterAppsArticleFontButtonOpensItsSizeChoice() throws Exception {
        boot();
        // Opens the later app's splash and waits for its 忽略 button, which the next step taps.
        until("\"忽略\"", "open com.fenlafen.news.ui.main.splash.SplashActivity");
        until("#tv_word_type \"字体\"", "click 忽略", "click front_page_item_tv");
        until("#bt_pop_big \"大\"", "click 字体");
    }

    @Test
    public void laterAppsShortArticleSharedOpensTheSharePanel() throws Exception {
        boot();
        until("\"忽略\"", "open com.fenlafen.news.ui.main.splash.SplashActivity");
        // the first article's text is shorter than 30 characters, its page's markup longer
        until("#tv_share \"分享\"", "click 忽略", "click front_page_item_tv");
        until("#gv_share", "click 分享");
    }

    @Test
    public void storesPersonalPageWithoutASessionShowsOneLoginThatBackLeaves() throws Exception {
        boot();
        until("== cn.brirevio.artist.ui.store.GuangGuiLoginActivity", "open cn.brirevio.artist.ui.store.GuangGuiUserPersonalActivity");
        // each of the page's requests is refused without a session; back from the login closes the page
        app.settle(2000, () -> false);
        until("== " + MainActivity.class.getName(), "back");
    }

    @Test
    public void profileAvatarPickedFromTheAlbumIsUploaded() throws Exception {
        boot();
        until("#user_view_collapsing_username_textview \"王小明\"", "click 我的", "click layout_user",
                "type et_phone 13800000000", "type et_psd abc123", "click tv_login");
        // the picker asks the system for an image, then the crop screen's 确定 uploads it
        until("== com.qualeno.account.main.edit.EditUserDataActivity", "click layout_user");
        // pick answers the system's image request with the test picture, as choosing it from the
        // album would.
        until("#btn_ok", "click headPic", "pick " + UploadWirtTest.proofPicture());
        app.command("click btn_ok");
        // The upload is confirmed through the stored head URL rather than the screen, waiting up
        // to 10000 ms for it to hold an avatar path.
        app.settle(10000, () -> SharePrefConfig.getHeadUrl().contains("/avatar/"));
        assertTrue(SharePrefConfig.getHeadUrl(), SharePrefConfig.getHeadUrl().contains("/avatar/"));
    }

    @Test
    public void pickedImageReachesTheScreenThatAskedForIt() throws Exception {
        boot();
        app.command("open " + UploadWirtActivity.class.getName());
        // the picker screen asks the system for an image and hands the chosen file back to its opener
        app.command("click ll_upload");
        app.command("pick " + UploadWirtTest.proofPicture());
        // After the pick the opener is again the current activity, and its image view holds the
        // picture.
        assertEquals(UploadWirtActivity.class, app.current().getClass());
        assertNotNull(((ImageView) app.current().findViewById(R.id.iv_wirt)).getDrawable());
    }
}
