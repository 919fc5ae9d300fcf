/*
 * Entry screen that sets up the shared context holder and then either closes at once, when
 * MainActivity is already alive, or asks for storage and phone-state permissions. When the
 * permission stream completes it opens the splash screen, resets FeatureToggles.timestamp and
 * finishes itself.
 */
package com.fenlafen.news;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import cn.brirevio.reflect.FeatureToggles;
import cn.brirevio.base.ContextManager;
import cn.brirevio.base.baseui.BaseActivity;
import cn.brirevio.base.manager.AppManager;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.mvp.BasePresenter;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.qualeno.main.activity.H5WebActivity;
import com.qualeno.main.activity.MainActivity;
import com.qualeno.main.activity.SplashActivity;

public class ProxyActivity extends BaseActivity{
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Runs before the early-return check, so the context holder is set up on every launch,
        // including one that closes straight away.
        ContextManager.getInstance().init(getApplication());
        // A relaunch while MainActivity is alive skips the permission request and the splash
        // screen.
        if (AppManager.getAppManager().isActivityAlive(MainActivity.class)) {
            finish();
            return;
        }

        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    // The request emits one combined value, true only when both permissions are
                    // granted; a refusal only shows a toast and does not stop the launch below.
                    if (!granted) {
                        showToastMessage("运行必要权限,拜托客官打开");
                    }
                }, Throwable::printStackTrace, () -> {
                    if (DayNightModeManager.isNightMode()) {
                        // The last intent ends up on top, so H5WebActivity shows first and Back
                        // leads to SplashActivity.
                        startActivities(new Intent[]{new Intent(this, SplashActivity.class),
                                new Intent(this, H5WebActivity.class)});
                    } else {
                        startActivity(new Intent(this, SplashActivity.class));
                    }
                    FeatureToggles.timestamp = 0L;
                    finish();
                });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void handlerTokenDisable() {

    }
}
