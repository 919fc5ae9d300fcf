/*
 * Runs the app's process startup inside Tinker's application delegate. onBaseContextAttached
 * installs multidex and then Tinker through Bugly's Beta. onCreate schedules Bugly and database
 * setup on a 100 ms timer, then runs initAppContextAndConfig on the calling thread. That method
 * sets up shared contexts, image loading, release state, night mode, sharing, the app host,
 * routing, analytics tagged with the install channel, feedback, and a push service chosen by the
 * phone's system. initBugly configures the upgrade dialog and starts Bugly only when an app id
 * string is present.
 */
package com.qualeno.main.application;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.brirevio.reflect.LogUtils;
import cn.brirevio.artist.api.AppHostManager;
import cn.brirevio.artist.data.dao.HQDaoProxy;
import cn.brirevio.artist.data.tcp.TcpListenerCallbacks;
import cn.brirevio.artist.mvp.AppConfInfoHelper;
import cn.brirevio.base.ContextManager;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.system.SystemUtil;
import cn.jpush.android.api.JPushInterface;

import com.meituan.android.walle.WalleChannelReader;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.huawei.android.hms.agent.HMSAgent;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.qualeno.helper.ShareConfig;
import com.qualeno.helper.utils.ContextUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.activity.QuotesContainerActivity;
import com.qualeno.main.activity.SplashActivity;
import com.qualeno.main.api.ServerConfig;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WallApplicationLike extends DefaultApplicationLike {
    /**
     * App id and secret passed to FeedbackAPI.init.
     */
    public static final String ALI_APP_ID = "YOUR_ALI_APP_ID";
    public static final String ALI_APP_SECRET = "YOUR_ALI_APP_SECRET";
    public static final String TAG = "Tinker.SampleApplicationLike";
    /**
     * Id and key given to MiPushClient.registerPush on MIUI phones.
     */
    public static final String XIAO_MI_PUSH_APP_ID = "YOUR_XIAOMI_PUSH_APP_ID";
    public static final String XIAO_MI_PUSH_APP_KEY = "YOUR_XIAOMI_PUSH_APP_KEY";

    public WallApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.debug(TAG, "onCreate");
        // Bugly and the database are set up shortly after startup.
        Observable.just("").delay(100L, TimeUnit.MILLISECONDS).subscribe((Consumer<String>) s -> {
            initBugly();
            HQDaoProxy.setupDatabase(getApplication());
        });
        // Runs synchronously, so every setup in it finishes before onCreate returns, most likely
        // ahead of the delayed Bugly and database work.
        initAppContextAndConfig();
    }

    private void initAppContextAndConfig() {
        // ContextManager is set first because later steps read the application back from it, such
        // as the channel lookup below.
        ContextManager.getInstance().init(getApplication());
        // The later news app reads the application context through its own AppContext.
        com.fenlafen.news.AppContext.initAppContext(getApplication());
        // The market library (quotes, charts, price notifications) keeps its settings through it.
        com.zaltenia.marketlibrary.MarketContext.getInstance().init(getApplication(), "", "");
        // The image pipeline that every WscnImageView draws with.
        com.qualeno.imageloader.ImageLoaderInitializer.init(getApplication(), null);
        // The release state (the developer screen's stored choice, else the build's) is set
        // before the app host is initialised.
        ServerConfig.setReleaseState(com.qualeno.helper.utils.PrefsUtils.getBoolean("isRelease", AppHostManager.isFormal));
        // 2 and 1 are AppCompatDelegate's MODE_NIGHT_YES and MODE_NIGHT_NO, chosen from the stored
        // day/night setting before any activity is created.
        if (DayNightModeManager.isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        ShareConfig.initShareSdk();
        AppHostManager.initAppHost();
        // the trade module's routes and the fragments it offers the other modules (the forex detail's calendar)
        cn.brirevio.artist.TbjTradeRouterInit.routerInit();
        // Registered on the Application, so it receives lifecycle events for the app's activities
        // from here on.
        registerActivityLifecycleCallback(new TcpListenerCallbacks());
        AppConfInfoHelper.getInstance().reqAllSymbols();
        // ARouter finds its route tables by scanning the apk's dex files, which a JVM host can't: its
        // own group (the interceptor service) and the app's @Route pages are handed to it before it starts.
        try {
            com.alibaba.android.arouter.core.LogisticsCenter.addRouteGroupDynamic("arouter", new com.alibaba.android.arouter.routes.ARouter$$Group$$arouter());
            // Each RouteMeta maps a path to its activity class in group "wsmain", with no
            // parameter map, -1 as priority and Integer.MIN_VALUE as the extra value.
            com.alibaba.android.arouter.core.LogisticsCenter.addRouteGroupDynamic("wsmain", atlas -> {
                atlas.put("/wsmain/login", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.ACTIVITY, com.qualeno.account.activity.LoginActivity.class, "/wsmain/login", "wsmain", null, -1, Integer.MIN_VALUE));
                atlas.put("/wsmain/register", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.ACTIVITY, com.qualeno.account.activity.RegisterActivity.class, "/wsmain/register", "wsmain", null, -1, Integer.MIN_VALUE));
                atlas.put("/wsmain/mainindex", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.ACTIVITY, com.qualeno.main.activity.MainActivity.class, "/wsmain/mainindex", "wsmain", null, -1, Integer.MIN_VALUE));
                atlas.put("/wsmain/webview_v2", com.alibaba.android.arouter.facade.model.RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.ACTIVITY, com.qualeno.main.activity.H5WebActivity.class, "/wsmain/webview_v2", "wsmain", null, -1, Integer.MIN_VALUE));
            });
        } catch (Exception e) {
            // A failure is only printed, so startup continues to ARouter.init with whatever groups
            // were added.
            e.printStackTrace();
        }
        com.alibaba.android.arouter.launcher.ARouter.init(getApplication());
        // Walle reads the channel stored in the installed apk; a null or empty result becomes
        // "official".
        String market = WalleChannelReader.getChannel(ContextManager.getInstance().getApplication());
        if (TextUtils.isEmpty(market)) {
            market = "official";
        }
        String umengAppkey = ContextUtils.getMetaDataString("UMENG_APPKEY");
        // Analytics starts with the UMENG_APPKEY meta-data value and the channel as its market, so
        // an apk without a channel reports as "official".
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(getApplication(), umengAppkey, market));
        LogUtils.info(TAG, "umengAppkey === " + umengAppkey + "  market =====" + market);
        FeedbackAPI.init(getApplication(), ALI_APP_ID, ALI_APP_SECRET);
        // Push channel depends on the phone's system.
        String systemV2 = SystemUtil.getSystemV2();
        // The choice rests on substrings of SystemUtil.getSystemV2: MIUI phones register both
        // Xiaomi push and JPush, EMUI phones only HMS, and all others JPush.
        if (systemV2.contains("miui")) {
            Log.e("DemoApplication", "小米手机~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + SystemUtil.getSystemV2());
            MiPushClient.registerPush(getApplication(), XIAO_MI_PUSH_APP_ID, XIAO_MI_PUSH_APP_KEY);
            JPushInterface.init(getApplication());
        } else if (systemV2.contains("emui")) {
            Log.e("DemoApplication", "华为手机~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + SystemUtil.getSystemV2());
            HMSAgent.init(getApplication());
        } else {
            Log.e("DemoApplication", "其他未知手机~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + SystemUtil.getSystemV2());
            // JPush debug mode is switched on only in this fallback branch.
            JPushInterface.setDebugMode(true);
            JPushInterface.init(getApplication());
        }
    }

    // True when running in the app's main process.
    private boolean shouldInit() {
        // Compares each running process's pid and name with this process's pid and the package
        // name. It returns false if none matches, for example in a subprocess whose name differs
        // from the package.
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String mainProcessName = ContextUtil.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    @TargetApi(14)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex goes in before Beta.installTinker, so classes in secondary dex files can be
        // loaded when Tinker is set up. Both run before onCreate.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // The delegate is not itself an Application, so registration goes through the wrapped one.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public void initBugly() {
        // These Beta fields are assigned before Bugly.init at the end of this method. initDelay of
        // 3000 ms places the upgrade check about 3 s after that init, which itself runs about 100
        // ms after onCreate.
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.initDelay = 3000;
        Beta.smallIconId = MainResources.DrawableRes.webview_default_share;
        Beta.largeIconId = MainResources.DrawableRes.webview_default_share;
        // Downloaded upgrade packages are stored in the public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.strToastCheckingUpgrade = null;
        Beta.strToastCheckUpgradeError = null;
        Beta.upgradeDialogLayoutId = MainResources.LayoutRes.upgrade_dialog;
        // No upgrade dialog is shown over the splash screen or the quotes container screen.
        Beta.canNotShowUpgradeActs.add(SplashActivity.class);
        Beta.canNotShowUpgradeActs.add(QuotesContainerActivity.class);
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                // The feature text in the custom upgrade_dialog layout is found by its tag and
                // made scrollable so long notes fit. If no view has that tag, nothing changes.
                TextView tv = (TextView) view.findViewWithTag("beta_upgrade_feature");
                if (tv != null) {
                    tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                }
            }

            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
            }
        };
        String buglyId = getApplication().getString(MainResources.StringRes.bugly_app_id);
        // With an empty bugly_app_id string, Bugly.init is skipped. The false argument turns off
        // Bugly's debug mode.
        if (!TextUtils.isEmpty(buglyId)) {
            LogUtils.debug(TAG, "buglyId == " + buglyId);
            Bugly.init(getApplication(), buglyId, false);
        }
    }
}
