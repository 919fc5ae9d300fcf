/*
 * Hosts the app's five bottom tabs and sets up push at start. initDatas picks a push channel from
 * the system property string, fills the menu bar, shows the first tab through switchTab and asks
 * the presenter for home configuration. switchTab hides the fragment tagged by its class simple
 * name and shows or adds the target one, keeping currentFragment, currentFragmentTag and tabIndex
 * in step. The tab host listener and the Params event handler use the same tabIndex. EventBus
 * handlers keep the trade module's user in line with login and logout, and back presses send the
 * app home instead of finishing it.
 */
package com.qualeno.main.activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.brirevio.reflect.DisplayUtils;
import cn.brirevio.reflect.LogUtils;
import cn.brirevio.artist.event.WSLoginEvent;
import cn.brirevio.artist.listener.IRefreshQuoteListener;
import cn.brirevio.artist.ui.TbjTradePropy;
import cn.brirevio.artist.ui.frag.HQFragment;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.listener.SelectIndexListener;
import cn.brirevio.base.manager.AppManager;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.system.SystemUtil;
import cn.brirevio.base.system.WindowHelper;
import cn.brirevio.base.widget.MenuBarView;
import cn.brirevio.base.widget.pulltorefresh.IRefreshListener;
import cn.brirevio.base.widget.statusbar.StatusBarUtil;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.qualeno.account.fragment.SettingFragment;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.event.LogoutEvent;
import com.qualeno.account.main.event.PhoneBoundEvent;
import com.qualeno.advertisement.model.AdModel;
import com.qualeno.main.MainResources;
import com.qualeno.main.listener.Checkable;
import com.qualeno.main.listener.LoadingCallback;
import com.qualeno.main.listener.Selectable;
import com.qualeno.main.bean.Params;
import com.qualeno.main.fragment.H5Fragment;
import com.qualeno.main.fragment.NewLiveV2Fragment;
import com.qualeno.main.fragment.NewsTBJFragment;
import com.qualeno.main.mvp.MainContract;
import com.qualeno.main.widget.FragmentTabHost;
import com.fenlafen.news.Receiver.MyReceiver;
import com.qualeno.recevier.XiaoMiService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/wsmain/mainindex")
public class MainActivity extends BaseParentActivity implements SelectIndexListener, HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener,MainContract.MainView {

    /**
     * Tab positions shared by tabTitles, tabIcons, getTabTag and createTabFragment; positions 2
     * and 4 appear only as bare literals in those switches.
     */
    private final static int TAB_NEWS = 0;//序号 对应TabName Array
    private final static int TAB_LIVE = 1;
    private final static int TAB_HQ = 3;

    /**
     * These colours are public static, so other code can reassign them before initDatas passes
     * them to the menu bar.
     */
    public static int themeColor = MainResources.ColorRes2.theme_color;

    public static int tabTextColor = MainResources.ColorRes2.pstsTabTextColor;
    public static int lineColor = MainResources.ColorRes2.line_color;
    @BindView(MainResources.IdRes.nav_tab)
    MenuBarView mMenuBarView;
    @BindView(android.R.id.tabhost)
    FragmentTabHost tabHost;
    /**
     * Titles and icons are matched by position, so both arrays must keep the same length and order
     * as the tab indexes.
     */
    private String[] tabTitles = new String[]{"资讯", "快报", "发现", "行情", "我的"};
    private int[] tabIcons = new int[]{MainResources.DrawableRes.main_hq,
            MainResources.DrawableRes.main_document,
            MainResources.DrawableRes.main_strategy,
            MainResources.DrawableRes.main_trade,
            MainResources.DrawableRes.main_account};

    @BindView(MainResources.IdRes.fl_adv)
    FrameLayout mFlAdv;

    @BindView(MainResources.IdRes.iv_floating_img)
    ImageView gifImageView;


    @BindView(MainResources.IdRes.iv_gif_close)
    ImageView mIvGifClose;
    /**
     * Simple class name of the fragment now shown; it is null until the first switchTab, which is
     * why the hide step checks for null.
     */
    private String currentFragmentTag;

    /**
     * Set as a side effect of getTabTag and returned by getSelectIndex.
     */
    private int currentIndex = 0;

    private BaseFrag currentFragment;

    /**
     * Last selected tab position, written by switchTab and by the tab host listener, which
     * compares against it to tell a re-tap from a change.
     */
    private int tabIndex = 0;

    private MyReceiver messageReceiver;
    // 华为
    HuaweiApiClient huaweiApiClient;
    private String systemType = "other";

    /**
     * Tracks whether the current tab is a full-screen one (0, 2 or 4); it starts true, so the
     * first switch to tab 0 changes no padding.
     */
    private   boolean lightStatusBar = true;
    /**
     * Created on the main thread, so the Params handler can post its work to it; its queue is
     * cleared in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    protected BasePresenter createPresenter() {
        return createMainPresenter();
    }

    @Override
    public int getSelectIndex() {
        return currentIndex;
    }


    protected MainContract.MainPresenter createMainPresenter() {
        return new MainContract.MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.activity_main;
    }


    @Override
    public void initDatas(Bundle savedInstanceState) {
        // A login kept from an earlier start is the trade module's user as well.
        if (LoginManager.getInstance().isLogin()) {
            TbjTradePropy.newInstance().initTbjUserInfo(false, true);
        }
        // The checks run in order and the first match wins; any system string that matches none of
        // them falls back to JPush.
        String properties = SystemUtil.getSystemV2();
        if (properties.contains("miui")) {
            // 小米
            systemType = "xiaomi";
            // 小米推送启动
            startService(new Intent(mActivity, XiaoMiService.class));
            String regid = SharePrefUtils.getString("setting_info", "XIAONI_TKEON");

            if (TextUtils.isEmpty(regid)) {
                initJPush();// 小米推送获取不到注册，使用极光
            }
        } else if (properties.contains("emui")) {
            // 华为
            systemType = "huawei ";
            initHuaweiPush();
        } else if (properties.contains("sys_oppo")) {
            // oppo
            systemType = "oppo";
            initJPush();
        } else if (properties.contains("sys_vivo")) {
            // vivo
            systemType = "vivo";
            initJPush();
        } else {
            initJPush();
        }

        mMenuBarView.setData(tabTitles, tabIcons, tabTextColor, themeColor, lineColor);
        // tabIndex is still 0 here, so the news tab opens first.
        switchTab(tabIndex);
        StatusBarUtil.setTransparentForImageView(mActivity,null);

        // 获取首页配置信息
        requestMainInfo();

        AppManager.getAppManager().addActivity(mActivity);
    }


    /**
     * The find-info request always goes out; the push token is sent only for a logged-in user.
     */
    private void requestMainInfo() {
        ((MainContract.MainPresenter) mPresenter).reqFindInfo();
        if (SharePrefConfig.isLogined()) {
            ((MainContract.MainPresenter) mPresenter).reqSetPushToken();
        }
    }

    @Override
    public void onGetAdListSucc(List<AdModel> list) {
        // Reads only the first ad: the urlString of its jump parameters, else url, and stores a
        // non-empty result under find_url. An empty list, a null link or a non-string value
        // throws, and the exception is swallowed, leaving the stored URL as it was.
        try {
            String findUrl = (String) list.get(0).getJumpinfo().getPropertyParam().get("urlString");

            if (TextUtils.isEmpty(findUrl)) {
                Object url = list.get(0).getJumpinfo().getPropertyParam().get("url");
                findUrl = (String) url;
            }


            if (!TextUtils.isEmpty(findUrl)) {
                SharePrefUtils.putString("setting_info", "find_url", findUrl);
            }

        } catch (Exception e) {

        }
    }


    @Override
    public void setListener() {
        // Menu taps go straight to switchTab, which swaps fragments directly.
        mMenuBarView.setOnItemClickListener((pos) -> {
            switchTab(pos);
        });

            // Binds the tab host to this activity's fragment manager and the framework tabcontent
            // container.
            tabHost.setup(this, this.getSupportFragmentManager(), android.R.id.tabcontent);
        tabHost.setOnTabChangedListener(tabId -> {
            int currentTab = tabHost.getCurrentTab();
            FragmentTabHost.TabInfo tabInfo = tabHost.getTabs().get(currentTab);



            // Tapping the tab already held in tabIndex refreshes its fragment if it supports
            // refresh; failures there are only printed.
            if (tabHost.getCurrentTab() == tabIndex) {
                if (tabInfo.fragment instanceof IRefreshListener) {
                    try {
                        ((IRefreshListener) tabInfo.fragment).onRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // On a real change the status bar text follows the fragment's isChecked when it
                // implements Checkable, and the boolean resource otherwise.
                if(tabInfo.fragment instanceof Checkable){
                    Checkable checakable = (Checkable) tabInfo.fragment;
                    WindowHelper.toggleLightStatusBar(this, checakable.isChecked());
                }else{
                    boolean statusBarTextColor = getResources().getBoolean(MainResources.BoolRes2.statusBarTextColor);
                    WindowHelper.toggleLightStatusBar(this, statusBarTextColor);
                }

                // The new fragment is told it is loading and the one at the previous tabIndex is
                // told it stopped; this must read tabIndex before it is overwritten below.
                if (tabInfo.fragment instanceof LoadingCallback) {
                    ((LoadingCallback) tabInfo.fragment).onLoading(true);
                }


                FragmentTabHost.TabInfo previousTabInfo = tabHost.getTabs().get(tabIndex);
                if (previousTabInfo.fragment instanceof LoadingCallback) {
                    ((LoadingCallback) previousTabInfo.fragment).onLoading(false);
                }
            }
            tabIndex = currentTab;
        });
    }

    // 需要设置状态栏高度
    public void updateStatusBarPadding(boolean full) {
        // Full-screen tabs draw under the status bar with zero padding. Other tabs get top padding
        // equal to the status bar height and a delayed light status bar. The padding is applied
        // only above KitKat.
        if (full) {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                getParentView().setPadding(0, 0, 0, 0);
            }
            StatusBarUtil.setTransparentForImageView(this,null);
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                getParentView().setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0);
            }
            setLightStatusBarDelayed(true);
        }
    }

    /**
     * Skipped in night mode. The toggle runs after a 5 ms delay on the scheduler returned by
     * AndroidSchedulers.mainThread(); errors are only printed.
     */
    private void setLightStatusBarDelayed(final boolean light) {
        if (DayNightModeManager.isNightMode()) {
            return;
        }
        Observable.just("")
                .delay(5L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<String>) i ->
                        WindowHelper.toggleLightStatusBar(mActivity, light), (Consumer<Throwable>) Throwable::printStackTrace);
    }
    /**
     * 切换tab
     *
     * @param index
     */
    public void switchTab(int index) {
        // Example: switchTab(1) leaves full false. Because lightStatusBar is true, the two differ,
        // so the parent view gets status-bar top padding and lightStatusBar becomes false. A later
        // switchTab(3) then changes no padding.
        boolean full = false;
        switch (index) {
            case 0:
            case 2:
            case 4:
                full = true;
                setLightStatusBarDelayed(true);
                break;
        }

        if (full != lightStatusBar) {

            updateStatusBarPadding(full);
            lightStatusBar = full;
        }
        // getTabTag also updates currentIndex, even when the tab turns out to be the current one.
        String currentTag = getTabTag(index);


        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (!currentTag.equals(currentFragmentTag)) {
            if (currentFragmentTag != null) {

                BaseFrag fragment = (BaseFrag) fragmentManager.findFragmentByTag(currentFragmentTag);

                if (fragment != null) {
                    fragmentTransaction.hide(fragment);

                }
            }

            // A fragment that is missing, detached or not added is recreated and added under its
            // class simple name, which matches getTabTag's tag for that index; an existing one is
            // only shown, keeping its state.
            BaseFrag fragment = (BaseFrag) fragmentManager.findFragmentByTag(currentTag);
            if (fragment == null || fragment.isDetached() || !fragment.isAdded()) {
                fragment = createTabFragment(index);
                fragmentTransaction.add(MainResources.IdRes.tabcontent, fragment, fragment.getClass().getSimpleName());
            } else {
                fragmentTransaction.show(fragment);
            }

            // Allowing state loss lets the switch commit even after the activity's state has been
            // saved.
            fragmentTransaction.commitAllowingStateLoss();

            // currentFragment must be set before requestQuoteRefresh, which reads it.
            currentFragment = fragment;
            requestQuoteRefresh();
            currentFragmentTag = currentTag;
            tabIndex = index;
        }
    }

    /**
     * Returns the simple class name used as the fragment tag; any position outside 0 to 4 maps to
     * the news fragment, as in createTabFragment.
     */
    public String getTabTag(int position) {
        currentIndex = position;
        Class clazz = null;
        switch (position) {
            case TAB_NEWS:
                clazz = NewsTBJFragment.class;
                break;
            case TAB_LIVE:
                clazz = NewLiveV2Fragment.class;
                break;
            case 2:
                clazz = H5Fragment.class;
                break;
            case TAB_HQ:
                clazz = HQFragment.class;
                break;
            case 4:
                clazz = SettingFragment.class;
                break;
            default:
                clazz = NewsTBJFragment.class;
        }

        return clazz.getSimpleName();
    }

    /**
     * Must create the same class that getTabTag names for each position, or the new fragment would
     * be added under a tag that later lookups don't find.
     */
    public BaseFrag createTabFragment(int position) {
        BaseFrag fragment;
        switch (position) {
            case TAB_NEWS:
                fragment = new NewsTBJFragment();
                break;
            case TAB_LIVE:
                fragment = new NewLiveV2Fragment();
                break;
            case 2:

                // The discover tab reads its URL once at creation, so a URL stored later applies
                // only to a newly created fragment.
                fragment = H5Fragment.newInstance(SharePrefConfig.getFindUrl());
                break;
            case TAB_HQ:
                fragment = new HQFragment();
                break;
            case 4:
                fragment = new SettingFragment();

                break;
            default:
                fragment = new NewsTBJFragment();
        }

        return fragment;
    }

    private void requestQuoteRefresh() {
        if (currentFragment != null && currentFragment instanceof IRefreshQuoteListener) {
            //每次切换fragment 立即进行一次刷新请求
            ((IRefreshQuoteListener) currentFragment).requestQuote();

        }
    }

    /**
     * Called by the Huawei API client once it is connected; the token fetch depends on that
     * connection.
     */
    @Override
    public void onConnected() {
        fetchHuaweiPushToken();
    }


    /**
     * 华为推送 begin
     **/

    private void initHuaweiPush() {
        // Connection and token requests go through HMSAgent, and both callbacks only log their
        // result codes.
        System.out.println("初始化华为API");
        HMSAgent.connect(this, i -> LogUtils.log("aaaa", "HMS connect end:" + i));
        HMSAgent.Push.getToken(i -> LogUtils.log("aaaa", "get token: end" + i));
    }

    /**
     * 通过HuaweiApiClient异步获取push token
     */
    private void fetchHuaweiPushToken() {
        // Returns early when the client is not connected, so no token is requested.
        if (!huaweiApiClient.isConnected()) {
            LogUtils.log("aaaa","获取token失败，原因：HuaweiApiClient未连接");
            return;
        }
        // The token arrives asynchronously and is only printed, not stored.
        HuaweiPush.HuaweiPushApi.getToken(huaweiApiClient).setResultCallback(result -> {
            String token = result.getTokenRes().getToken();
            System.out.println("main中的token"+token);
        });
    }


    @Override
    public void onConnectionSuspended(int i) {
        LogUtils.log("MainActivity", "华为推送断开onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogUtils.log("MainActivity", "华为推送断开onConnectionFailed");
    }

    /**
     * 华为推送 end
     **/


    /**
     * 注册极光推送
     */

    public void registerPushReceiver() {
        // Registered on the local broadcast manager, so only broadcasts sent through it within
        // this app reach the receiver.
        messageReceiver = new MyReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        mIntentFilter.addAction("com.fenlafen.news.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, mIntentFilter);
    }

    //推送
    private void initJPush() {
        registerPushReceiver();
        // A second read is tried if the first is empty; when both are empty nothing is stored and
        // any earlier saved value stays.
        String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        if (TextUtils.isEmpty(registrationId)) {
            registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        }
        if (TextUtils.isEmpty(registrationId)) {
            return;
        }

        SharePrefUtils.putString("setting_info", "JPUSH_TKEON", registrationId);//存储registrationId
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a Selectable fragment that reports itself selected calls select() and consumes
        // the key. Any other back press starts the home screen and is consumed, so the activity
        // stays alive. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (currentFragment != null && currentFragment instanceof Selectable) {
                Selectable selectable = (Selectable) currentFragment;
                if (selectable.isSelected()) {
                    selectable.select();
                    return true;
                } else {
                    goToLauncher();
                }

            }

            goToLauncher();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void goToLauncher() {
        // ACTION_MAIN with CATEGORY_HOME opens the launcher, which moves this task to the
        // background.
        Intent intent = new Intent(Intent.ACTION_MAIN);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);

        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from AppManager and drops any Params work still queued on the
        // handler.
        super.onDestroy();


        AppManager.getAppManager().removeActivity(mActivity);
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }


    /**
     * The onEvent subscribers below depend on this returning true.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }


    // The trade module's user follows the app's login: the login screens post PhoneBoundEvent (the
    // login of the 我的 tab posts WSLoginEvent), LoginManager's logout posts LogoutEvent.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBoundEvent event) {
        TbjTradePropy.newInstance().initTbjUserInfo(true, false);
    }

    /**
     * Only a login event re-initialises the trade user; a WSLoginEvent that reports logout is
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WSLoginEvent event) {
        if (event.isLogin()) {
            TbjTradePropy.newInstance().initTbjUserInfo(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        TbjTradePropy.newInstance().logout();
    }

    /**
     * With no thread mode set, EventBus runs this on the posting thread, so the tab switch is
     * posted to the main-thread handler. Example: values {index=3} switch to the HQFragment tab
     * and select position 3 in the menu bar. An empty map switches to tab 0. A non-numeric index
     * throws, is logged and leaves the tab unchanged.
     */
    @Subscribe
    public void onEvent(final Params params) {

        handler.post(new Runnable(){
            @Override
            public void run() {
                try {
                    if (params != null && params.getValues() != null) {

                        Iterator iter = params.getValues().entrySet().iterator();
                        int index = 0;
                        int childIndex = 0;
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            String key = (String) entry.getKey();
                            String value = (String) entry.getValue();

                            if (key.equals("index")) {
                                if (!TextUtils.isEmpty(value)) {
                                    index = Integer.parseInt(value);
                                }
                            } else if (key.equals("childIndex")) {
                                if (!TextUtils.isEmpty(value)) {
                                    childIndex = Integer.parseInt(value);
                                }
                            }
                        }
                        switchTab(index);
                        mMenuBarView.setCurrentSelect(index);


                    }
                } catch (Exception e) {
                    LogUtils.log("error", "error=" + e.toString());

                }
            }
        });



    }


    /**
     * Nothing is written into outState and the superclass is not called, so no fragment or view
     * state is saved here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
}
