/*
 * Application subclass that sets up the process at startup. It keeps the application context in a
 * static field for static access, installs MultiDex and LeakCanary, then runs SDK setup on an
 * RxJava io thread. That setup yields three Booleans: Umeng analytics, the device check, and the
 * market plus feedback SDKs. all() folds them into one true or false, which is posted once to
 * MessageCenter under INIT_RESULT. initAppContext must run before initMessageCenter, because later
 * steps read the static context.
 */
package com.fenlafen.news;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.fenlafen.news.device.DeviceStateChecker;
import com.umeng.analytics.MobclickAgent;

import news.goldheadline.om.messagecenter.MessageCenter;
import news.goldheadline.om.messagecenter.MessageKeys;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import wangyuwei.me.marketlibrary.MarketContext;

/**
 * 应用程序上下文
 */
public class AppContext extends Application {

    /**
     * Null until onCreate calls initAppContext. getContext() returns it, so any static caller
     * before that point gets null.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initAppContext(this);
        com.squareup.leakcanary.LeakCanary.install(this);
        //初始化消息中心
        initMessageCenter();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate runs, so classes from secondary dex files can be loaded
        // during the rest of startup.
        MultiDex.install(base);
    }

    private void initMessageCenter() {
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(String s) {
                        return checkInit(s);
                    }

                    public Observable<Boolean> checkInit(String s) {
                        // Runs on the io thread. initUmeng and checkDeviceState execute right
                        // here, while getInitObservable builds its just values, not later when the
                        // result is subscribed.
                        Observable<Boolean> init = getInitObservable();

                        // concatWith subscribes to the third-party setup only after the merged
                        // pair completes, so the market and feedback SDKs start after Umeng and
                        // the device check.
                        return init.concatWith(initThirdPartySdks());
                    }
                })
                .all(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // Identity step; all() itself emits one value. It is true only if every
                        // result is true, and false as soon as any is false; for example true,
                        // false, true gives false.
                        return passThrough(aBoolean);
                    }

                    public Boolean passThrough(Boolean emit) {
                        return emit;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        saveResult(aBoolean);
                    }

                    public void saveResult(Boolean aBoolean) {
                        // Receives the single combined Boolean, so listeners learn only whether
                        // everything succeeded, not which step failed.
                        MessageCenter.getInstance().post(MessageKeys.INIT_RESULT,
                                aBoolean);
                    }
                });

    }

    private Observable<Boolean> getInitObservable() {
        // Observable.just evaluates its argument immediately, so both calls run when this method
        // is called, in this order.
        Observable<Boolean> umengInit = Observable.just(initUmeng());
        Observable<Boolean> deviceState = Observable.just(checkDeviceState());
        return Observable.merge(umengInit, deviceState);
    }

    private Observable<Boolean> initThirdPartySdks() {
        final Observable<Boolean> ob1 = Observable.just(true);
        // An exception thrown inside initMarket becomes a single false through onErrorResumeNext.
        // A failing SDK therefore turns the combined result false instead of ending the stream
        // with an error.
        return ob1.map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return initMarket(aBoolean);
            }

            public Boolean initMarket(Boolean b) {
                // Uses the static appContext, which must already be set by initAppContext.
                MarketContext.getInstance().init(appContext, "", "");
                MobclickAgent.setDebugMode(false);
                // The Boolean from initFeedback is discarded; b passes through unchanged as true.
                initFeedback();
                return b;
            }

        }).onErrorResumeNext(Observable.just(false));
    }

    private boolean initFeedback() {

        FeedbackAPI.init(this, "YOUR_FEEDBACK_APP_KEY");
        return true;
    }

    private boolean initUmeng() {
        // A null or empty channel from Walle falls back to the fixed default channel assigned
        // below.
        String channel = com.meituan.android.walle.WalleChannelReader.getChannel(getContext());
        if (TextUtils.isEmpty(channel)) {
            channel = "360cn";
        }

        // The Umeng key comes from the umeng_app_key string resource; initUmeng returns true
        // whenever no exception is thrown.
        String umengAppKey = this.getResources().getString(R.string.umeng_app_key);
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(this, umengAppKey, channel);
        MobclickAgent.startWithConfigure(config);
        return true;
    }


    private boolean checkDeviceState() {
        // Uses getContext(), so the static context must be set first. The checker's Boolean is the
        // value fed into all().
        return new DeviceStateChecker(this.getContext()).check();
    }

    public static void initAppContext(Context context) {
        // Stores getApplicationContext() rather than the context passed in, so even an activity
        // argument leaves the application context in the field.
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    private boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            // Tests bit value 2 of ApplicationInfo.flags, which is FLAG_DEBUGGABLE. Any exception
            // leaves the result false.
            if ((context.getApplicationInfo().flags & 2) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {

        }
        return debuggable;
    }
}
