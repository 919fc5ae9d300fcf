/*
 * Hosts the home screen's bottom tabs and its floating and startup ads, with MainPresenter
 * supplying the tab list, fragments, update checks and ads, and the activity rendering them
 * through the MainView callbacks. doInitData builds one tab per presenter entry, and switchTabs
 * handles each tab change. switchTabs sends logged-out users back from the TradeFragment tab,
 * refreshes a tab that is tapped again, sets the status bar text colour and tells the new and old
 * fragments that they were shown or hidden. lastTabIndex is the state shared by switchTabs and the
 * ad views. switchTabs and SwitchTabEvent show the floating ad on tabs 0 and 1 and hide it
 * elsewhere, and it stays hidden for the rest of the day once closed. EventBus handlers react to
 * login, logout, phone-binding and tab-switch events, while onResume and onPause start and stop
 * polling and the presenter.
 */
package com.qualeno.alien.Root;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.brirevio.artist.model.AdsModel;
import cn.brirevio.artist.tools.Image.ByteArrayHttpClient;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.ui.TbjTradePropy;
import cn.brirevio.artist.ui.TokenDisableInterface;
import cn.brirevio.artist.ui.fragment.TradeFragment;
import cn.brirevio.artist.ui.webview.H5HomePageAdsActivity;

import com.pelviza.router.BindRouter;
import com.pelviza.router.IActivityInject;
import com.pelviza.router.RouterInject;
import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.Manager.AccountEventType;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.event.LogoutEvent;
import com.qualeno.account.main.event.PhoneBoundEvent;
import com.qualeno.account.main.event.SwitchTabEvent;
import com.qualeno.alien.R;
import com.qualeno.alien.application.WallApplicationLike;
import com.qualeno.alien.dialog.UpdateDialog;
import com.qualeno.alien.manager.PollingManager;
import com.qualeno.alien.presenter.MainPresenter;
import com.qualeno.alien.view.MainView;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.TabChangeCallBack;
import com.qualeno.baseui.callback.IStatusBarTextColor;
import com.qualeno.baseui.customView.FragmentTabHost;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.helper.utils.ActivityHolder;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.event.EventObserver;
import com.qualeno.helper.utils.monitor.AppMonitor;
import com.qualeno.helper.utils.navigation.BackPressHelper;
import com.qualeno.helper.utils.theme.StatusBarUtils;
import com.qualeno.helper.utils.theme.ThemeEvent;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.live.filter.LiveFilterState;
import com.qualeno.live.subview.manager.LiveViewManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Registers this activity as the router target for both urls; onNewIntent injects router data
 * again when a later intent reaches the running instance.
 */
@BindRouter(urls =
        {"wscn://qualeno.com", "wscn://qualeno.com/domainindex"})
/**
 * 主页
 */
public class MainActivity extends BaseActivity implements TokenDisableInterface, IActivityInject, MainView, EventObserver {
    // Set up in doInitSubViews and filled in doInitData, so indexes into getTabs() follow the
    // presenter's tab list order.
    FragmentTabHost tabHost;
    /**
     * 上一次选中的标签位置
     */
    int lastTabIndex;
    /**
     * 底部标签列表
     */
    private List<RootTabItem> tabItems;
    /**
     * 过期对话框
     */
    private AlertDialog tokenDisableDialog;
    // Preference key under which onDestroy stores the selected tab index.
    private final String tabSelectionKey = "tabSelection";

    // Created with the activity, so its posted runnables run on the main thread; showAd uses it to
    // delay the startup promotion by 1000 ms.
    private Handler handler = new Handler();

    // Delegates to createPresenter; the rest of the class casts mPresenter to MainPresenter, so an
    // override must still return a MainPresenter.
    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_activity_main;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    // In night mode this opens H5HomePageAdsActivity for result with request code 101, and
    // onActivityResult answers that code by calling night().
    @Override
    public void doBefore(Bundle savedInstanceState) {
        super.doBefore(savedInstanceState);
        if (DayNightModeManager.isNightMode()) {
            Intent intent = new Intent(this, H5HomePageAdsActivity.class);
            intent.putExtra("url", "");
            startActivityForResult(intent, 101);
        }
    }

    // Bound in doInitSubViews, and only showAdViews and hideAdViews change their visibility.
    FrameLayout adsLayout;
    GifImageView floatingGifView;
    ImageView gifCloseView;

    // setup must run here, before doInitData calls addTab. The ad views come from the inflated
    // view, and the tab host comes from mViewQuery.
    @Override
    public void doInitSubViews(View view) {
        adsLayout = (FrameLayout) view.findViewById(R.id.fl_adv);
        floatingGifView = (GifImageView) view.findViewById(R.id.iv_floating_img);
        gifCloseView = (ImageView) view.findViewById(R.id.iv_gif_close);

        tabHost = (FragmentTabHost) mViewQuery.findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // Tab changes are routed to switchTabs.
        tabHost.setOnTabChangedListener(this::switchTabs);
    }

    // Reads the index the host has already switched to and compares it with lastTabIndex, the
    // previously accepted tab, to tell a re-tap from a real change.
    private void switchTabs(String tabId) {
        int currentTab = tabHost.getCurrentTab();
        FragmentTabHost.TabInfo tabInfo = (FragmentTabHost.TabInfo) tabHost.getTabs().get(currentTab);
        // A logged-out user selecting the TradeFragment tab gets the login check with request code
        // 100 and is moved back. Coming from tab 0 they return to tab 0, but coming from tab 2
        // they are sent to tab 4.
        if (tabInfo.fragment instanceof TradeFragment && !SharePrefConfig.isLogined()) {
            boolean logined = LoginManager.getInstance().checkLogin(this, 100);
            //未登录时退回之前的标签
            tabHost.setCurrentTab(lastTabIndex == 2 ? 4 : lastTabIndex);
            // Only when checkLogin returns true is the user info initialised, with the arguments
            // true, true.
            if (logined) {
                TbjTradePropy.newInstance().initTbjUserInfo(true, true);
            }
        } else {
            // Re-selecting the current tab refreshes it. Any exception from onRefresh is caught
            // and printed, so it does not escape the tab-change listener.
            if (tabHost.getCurrentTab() == lastTabIndex) {
                //重复点击当前标签时刷新
                if (tabInfo.fragment instanceof IRefreshListener) {
                    try {
                        ((IRefreshListener) tabInfo.fragment).onRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // A fragment implementing IStatusBarTextColor chooses its own status bar text
                // colour; any other fragment gets the default from R.bool.statusBarTextColor.
                if (tabInfo.fragment instanceof IStatusBarTextColor) {
                    StatusBarUtils.setTextColor(this, ((IStatusBarTextColor) tabInfo.fragment).colorChange());
                } else {//设置成默认的状态栏文字色值
                    StatusBarUtils.setTextColor(this, getResources().getBoolean(R.bool.statusBarTextColor));
                }
                // The new fragment is told tabChange(true) before lastTabIndex is overwritten,
                // which is what lets the previous fragment be looked up for tabChange(false).
                if (tabInfo.fragment instanceof TabChangeCallBack) {
                    ((TabChangeCallBack) tabInfo.fragment).tabChange(true);
                }
                FragmentTabHost.TabInfo lastTabInfo = (FragmentTabHost.TabInfo) tabHost.getTabs().get(lastTabIndex);
                if (lastTabInfo.fragment instanceof TabChangeCallBack) {
                    ((TabChangeCallBack) lastTabInfo.fragment).tabChange(false);
                }
            }
            // Updated only on this branch, so a blocked TradeFragment selection leaves
            // lastTabIndex pointing at the tab the user was sent back to.
            lastTabIndex = currentTab;
            // Tabs 0 and 1 ask for the ad views and the other tabs hide them. showAdViews can
            // still hide them when they were closed today.
            if (lastTabIndex <= 1) {
                showAdViews();
            } else {
                hideAdViews();
            }
        }
    }

    // Polling is started on each resume and stopped in onPause. The status bar colour is applied
    // again only when the current fragment exists and is added, using the same rule as switchTabs.
    @Override
    protected void onResume() {
        super.onResume();
        ((MainPresenter) mPresenter).onResume();
        PollingManager.getInstance().start();
        FragmentTabHost.TabInfo tabInfo = (FragmentTabHost.TabInfo) tabHost.getTabs().get(tabHost.getCurrentTab());
        if (tabInfo.fragment != null && tabInfo.fragment.isAdded()) {
            if (tabInfo.fragment instanceof IStatusBarTextColor) {
                StatusBarUtils.setTextColor(this, ((IStatusBarTextColor) tabInfo.fragment).colorChange());
            } else {//设置成默认的状态栏文字色值
                StatusBarUtils.setTextColor(this, getResources().getBoolean(R.bool.statusBarTextColor));
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    // Dismisses any expired-session dialog first, then initialises user info with the arguments
    // true, false when an event object was delivered.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBoundEvent event) {
        dismisTokenDisableDialog();
        if (event != null) {
            TbjTradePropy.newInstance().initTbjUserInfo(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        if (event != null)
            TbjTradePropy.newInstance().logout();
    }

    // Tab indexes above 4 are ignored. Tab 2 needs a login: a logged-out user is sent to
    // LoginActivity and the tab does not change, while a logged-in user is moved there and a
    // subIndex of 0 or more is passed to the TradeFragment. Every other tab is selected directly.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchTabEvent event) {
        int tab = event.tabIndex;
        int index = event.subIndex;
        if (tab > 4) {
            return;
        }
        if (tab == 2)
            if (!SharePrefConfig.isLogined()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                tabHost.setCurrentTab(tab);
                if (index >= 0) {
                    FragmentTabHost.TabInfo info = (FragmentTabHost.TabInfo) tabHost.getTabs().get(tab);
                    if (info.fragment instanceof TradeFragment) {
                        ((TradeFragment) info.fragment).setCurrentIndex(index);
                    }
                }
            }
        else
            tabHost.setCurrentTab(tab);
        // Ad visibility follows the requested tab, not the one actually shown; tab 2 with no login
        // leaves the tab unchanged but still hides the ads.
        if (tab >= 2) {
            hideAdViews();
        } else {
            showAdViews();
        }
    }

    // Mirrors onResume by pausing the presenter and stopping polling, and it also closes the
    // expired-session dialog.
    @Override
    protected void onPause() {
        super.onPause();
        ((MainPresenter) mPresenter).onPause();
        PollingManager.getInstance().stop();
        dismisTokenDisableDialog();
    }

    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    // Order matters here. loadTabs must fill the presenter's list before it is read, the tabs must
    // exist before initFragments runs, and lastTabIndex must be set to 0 together with reset(0) so
    // that switchTabs compares against the first tab. loadAd(3) requests the floating ad, and
    // loadAd(4) requests the startup promotion.
    @Override
    public void doInitData() {
        bindClickListeners();
        ((MainPresenter) mPresenter).loadTabs();
        tabItems = new ArrayList<>();
        for (int i = 0; i < ((MainPresenter) mPresenter).getTabList().size(); i++) {
            // Each tab's fragment receives the launching intent's extras, or an empty Bundle when
            // the intent has none.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            MainTabItemEntity entity = (MainTabItemEntity) ((MainPresenter) mPresenter).getTabList().get(i);
            // Tab tags are the index followed by "11", for example "011" for tab 0 and "311" for
            // tab 3.
            tabHost.addTab(
                    tabHost.newTabSpec(i + "11").setIndicator(createTabView(i, entity)),
                    entity.getFragmentClass(), bundle);
        }
        ((MainPresenter) mPresenter).initFragments(getSupportFragmentManager());
        PollingManager.getInstance().start();
        ((MainPresenter) mPresenter).checkUpdate();
        lastTabIndex = 0;
        tabHost.reset(lastTabIndex);
        ((MainPresenter) mPresenter).loadAd(3);
        //显示开机首页推广
        if (!startupDone) {
            startupDone = true;
            ((MainPresenter) mPresenter).loadAd(4);
        }
    }

    // Set only after a GIF ad has been decoded and started; showAdViews shows the close button
    // only while this is true, so static image ads have no close button.
    boolean gifShown = false;

    // Tapping the floating image follows pendingAd. Tapping close hides the ad and stores today's
    // date, which showAdViews compares against so the ad stays hidden for the rest of that day.
    private void bindClickListeners() {
        floatingGifView.setOnClickListener(this::switchGifView);
        gifCloseView.setOnClickListener(v -> {
            floatingGifView.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
            SharePrefUtils.putString("setting_info", "gif_reset_show_time", getTodayDate());
        });
    }

    /**
     * 当前的浮动广告
     */
    AdsModel pendingAd = null;

    // Inflated without a parent so the tab host can attach it. Only index 0 starts selected, and
    // items are appended in call order, so the tabItems index matches the tab index.
    private View createTabView(int i, MainTabItemEntity entity) {
        RootTabItem item = (RootTabItem) LayoutInflater.from(this)
                .inflate(R.layout.medusa_root_tab_item, null);
        item.configData(entity.getTitle(), entity.getResourceId());
        item.setSelected(i == 0);
        tabItems.add(item);
        return item;
    }

    // Starts AppMonitor once setup is done; onDestroy stops it.
    @Override
    public void doAfter() {
        super.doAfter();
        AppMonitor.getInstance().start();
    }

    // The translucent status bar is requested before super.onCreate. The activity registers for
    // four EventCenter ids that are delivered to update() and unregistered in onDestroy.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarTranslucentCompat();
        super.onCreate(savedInstanceState);
        EventCenter.getInstance().register(this, new int[]{
                EventCodes.CONFIG_UPDATE,
                ThemeEvent.DAY_NIGHT_CHANGED,
                AccountEventType.LOGIN_CHANGED,
                EventCodes.PUSH_RECEIVED});
    }

    public static boolean startupDone = false;

    // Saves the current tab before super.onDestroy. Stopping the monitor and unregistering are
    // wrapped so that an exception from either is printed instead of thrown.
    @Override
    protected void onDestroy() {
        PrefsUtils.putInt(tabSelectionKey, tabHost.getCurrentTab());
        super.onDestroy();
        try {
            AppMonitor.getInstance().stop();
            EventCenter.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }

    // Passes the version details to UpdateDialog as fragment arguments under fixed keys that the
    // dialog has to read back.
    @Override
    public void showUpdateDialog(int versionCode, String downloadUrl, String content, boolean
            isForce) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle extra = new Bundle();
        extra.putInt("update_versioncode", versionCode);
        extra.putString("update_url", downloadUrl);
        extra.putString("update_content", content);
        extra.putBoolean("force", isForce);
        dialog.setArguments(extra);
        dialog.show(getSupportFragmentManager(), "");
    }

    // Injects router data from the new intent into this instance, and prints any exception instead
    // of throwing it.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            RouterInject.Inject(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void Inject(Bundle bundle) {
    }

    @Override
    public void update(int eventId, Object... objects) {
        if (eventId == ThemeEvent.DAY_NIGHT_CHANGED) {
        } else if (eventId == AccountEventType.LOGIN_CHANGED) {
            if (LoginManager.getInstance().isLogin()) {
            }
        }
    }

    // The first back press only shows a toast asking the user to press again. The next one, as
    // judged by BackPressHelper, finishes the activity and tears the app down through exitApp.
    @Override
    public void onBackPressed() {
        if (!BackPressHelper.isFirstPress()) {
            super.onBackPressed();
            exitApp();
        } else {
            ToastUtils.show("再按一次退出程序");
        }
    }

    // Runs the application teardown, closes the activities through AppManager, then clears the
    // live filter state and releases the live view manager.
    private void exitApp() {
        WallApplicationLike.getApplicationLike().onDestroy();
        AppManager.getAppManager().AppExit();
        LiveFilterState.clear();
        LiveViewManager.getInstance().release();
    }

    // Built once and reused, and cannot be cancelled by touching outside. Login goes through
    // clearing the session, the user info and the Mt4 info before restarting login on the current
    // activity. The isShowing check keeps repeated calls from showing it twice.
    @Override
    public void showTokenDisableDialog() {
        if (tokenDisableDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style
                    .Base_Theme_AppCompat_Light_Dialog_Alert);
            builder.setCancelable(false);
            builder.setTitle("该交易信息已经过期，请重新登录");
            builder.setPositiveButton("去登录", (dialog, which) -> {
                dialog.dismiss();
                LoginManager.getInstance().logout();
                SharePrefConfig.clearUserInfo();
                SharePrefConfig.clearMt4Info();
                LoginManager.getInstance().startLogin(ActivityHolder.getInstance().getCurrentActivity(), true, null);
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            tokenDisableDialog = builder.create();
        }
        if (!tokenDisableDialog.isShowing()) {
            tokenDisableDialog.show();
        }

    }

    // Safe to call before the dialog has ever been built, because a null dialog is skipped.
    @Override
    public void dismisTokenDisableDialog() {
        if (tokenDisableDialog != null) {
            tokenDisableDialog.dismiss();
        }
    }

    // A null ad is ignored. Type 3 is the floating ad: a GIF is downloaded off the main thread and
    // shown only if it decodes, while any other image shows the views at once and loads through
    // Picasso. Type 4 opens the ad url in H5HomePageAdsActivity after 1000 ms, and other types do
    // nothing.
    @Override
    public void showAd(final AdsModel ads, int adType) {
        if (ads == null) {
            return;
        }
        if (adType == 3) {
            pendingAd = ads;
            if (pendingAd.isGifImage()) {
                // onPostExecute runs on the main thread, so the views can be changed here. Null
                // bytes leave the ad views as they were.
                new ImageBytesTask() {
                    @Override
                    protected void onPostExecute(byte[] bytes) {
                        super.onPostExecute(bytes);
                        if (bytes != null) {
                            try {
                                // GifDrawable throws IOException for bytes it cannot decode;
                                // gifShown then stays unchanged and the ad views are not shown.
                                GifDrawable gifFromBytes = new GifDrawable(bytes);
                                floatingGifView.setImageDrawable(gifFromBytes);
                                gifFromBytes.start();
                                gifShown = true;
                                showAdViews();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.execute(pendingAd.img_url);
            } else {
                showAdViews();
                PicassoImageLoader.showImage(this, pendingAd.img_url, floatingGifView);
            }

        } else if (adType == 4) {
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(MainActivity.this, H5HomePageAdsActivity.class);
                            intent.putExtra("url", ads.getUrl());
                            startActivity(intent);
                        }
                    }, 1000);
        }
    }

    /**
     * 获取网络图片byte[]数组
     */
    class ImageBytesTask extends AsyncTask<String, Void, byte[]> {

        /**
         * Runs on the AsyncTask background thread.
         */
        @Override
        protected byte[] doInBackground(String... params) {
            return loadBytes(params);
        }

        /**
         * Only the first url is used. The result is null when that url is null or when the
         * download runs out of memory.
         */
        protected byte[] loadBytes(String... uri) {
            byte[] bytes = null;
            String url = uri[0];
            if (url != null) {
                try {
                    bytes = ByteArrayHttpClient.get(url);
                } catch (OutOfMemoryError e) {
                }
            }
            return bytes;
        }
    }

    // Does nothing until showAd has stored a floating ad.
    private void switchGifView(View v) {
        if (pendingAd != null) {
            pendingAd.jump(this);
        }
    }

    // Uses "yyyy-MM-dd" in the default time zone. Stored and compared values use the same format,
    // so equal strings mean the same calendar day.
    public String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    // Request code 101 comes from doBefore and leads to night() whatever the result code.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            night();
        }
    }

    // The ad stays hidden when the stored close date equals today, and shows again once the date
    // moves on. The close button appears only after a GIF has been shown, and the image view is
    // made visible even before an ad has loaded.
    final void showAdViews() {
        String gifResetShowTime = SharePrefUtils.getString("setting_info", "gif_reset_show_time");
        if (gifResetShowTime != null && gifResetShowTime.equalsIgnoreCase(getTodayDate())) {
            hideAdViews();
        } else {
            adsLayout.setVisibility(View.VISIBLE);
            if (gifShown) {
                gifCloseView.setVisibility(View.VISIBLE);
            } else {
                gifCloseView.setVisibility(View.GONE);
            }
            floatingGifView.setVisibility(View.VISIBLE);
        }
    }

    // Hides all three ad views together, ignoring the stored close date.
    final void hideAdViews() {
        adsLayout.setVisibility(View.GONE);
        gifCloseView.setVisibility(View.GONE);
        floatingGifView.setVisibility(View.GONE);
    }
}
