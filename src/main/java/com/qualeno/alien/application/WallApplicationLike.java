/*
 * Application delegate built on Tinker's DefaultApplicationLike. When the base context attaches,
 * it installs MultiDex and then Tinker through Bugly Beta. onCreate stores a static self
 * reference, creates the LazyLoadManager, assembles the interceptor and timeout settings handed to
 * ImageLoaderInitializer, sets up WebView support and applies the saved day or night mode.
 * onLowMemory and onDestroy release the LazyLoadManager.
 */
package com.qualeno.alien.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import cn.brirevio.artist.tools.LogoUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.qualeno.alien.lazyload.LazyLoadManager;
import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.helper.utils.system.AppInfo;
import com.qualeno.imageloader.ImageLoaderInitializer;
import com.qualeno.rpc.interceptor.RpcInterceptor;
import com.qualeno.webview.Widget.WebViewInitializer;

import d.w;

import java.util.concurrent.TimeUnit;

public class WallApplicationLike extends DefaultApplicationLike {
    public static final String TAG = "Tinker.SampleApplicationLike";

    public WallApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                long applicationStartElapsedTime, long applicationStartMillisTime,
                                Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * Set in onCreate; until then getApplicationLike returns null.
     */
    static WallApplicationLike app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initialisers below run, so getApplicationLike is already non-null
        // while they execute.
        app = this;
        LogoUtils.error(TAG, "onCreate");
        lazyLoadManager = new LazyLoadManager(getApplication());
        // RpcInterceptor goes in together with settings of 10, 10 and 30 seconds. The builder's
        // result is what ImageLoaderInitializer receives.
        w.a_2 builder = new w.a_2()
        .a(new RpcInterceptor())
        .a(10, TimeUnit.SECONDS)
        .c(10, TimeUnit.SECONDS)
        .b(30, TimeUnit.SECONDS);
        // Stetho inspection only on debug builds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT&& AppInfo.getVersionName().contains("-debug")) {
            builder.b(new StethoInterceptor());
        }
        ImageLoaderInitializer.init(getApplication(), builder.a());
        WebViewInitializer.init(getApplication());
        // Reads DayNightModeManager.isNightMode here, while SplashActivity sets the default again
        // from getUiNightMode when its views are built.
        if (DayNightModeManager.isNightMode()) {
            LogoUtils.error("AppApplicaiton", "夜间模式");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            LogoUtils.error("AppApplicaiton", "白天模式");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        onDestroy();
    }

    /**
     * Created in onCreate; onDestroy dereferences it, so onDestroy must not run before onCreate.
     */
    private LazyLoadManager lazyLoadManager;

    public void onDestroy() {
        lazyLoadManager.release();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    /**
     * Registers callbacks on the wrapped Application. registerActivityLifecycleCallbacks first
     * exists in API 14, which the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public static WallApplicationLike getApplicationLike() {
        return app;
    }
}
