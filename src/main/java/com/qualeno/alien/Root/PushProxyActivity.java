/*
 * Takes the "uri" and "type" extras from a notification intent. It starts MainActivity when that
 * activity is not alive, and leaves early for the default channel when the intent carries an
 * action. Otherwise it reports the channel and uri on a ChannelUriThread, tracks the click and
 * routes the uri with source "push". It finishes in every path.
 */
package com.qualeno.alien.Root;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualeno.alien.R;
import com.qualeno.alien.push.ChannelUriThread;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.helper.utils.version.AppVersionUtils;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.qualeno.helper.utils.navigation.UrlRouter;
import com.qualeno.helper.utils.track.EventTracker;
import com.qualeno.main.activity.MainActivity;

/**
 * Target of notification taps: makes sure the main screen (MainActivity) exists, opens the pushed uri, then
 * finishes.
 */
public class PushProxyActivity extends BaseActivity {

    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_activity_push_proxy;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        String uri = getIntent().getStringExtra("uri");
        String channelType = getIntent().getStringExtra("type");

        // A missing or empty type falls back to a fixed default channel name, which is also the
        // one the early exit below checks for.
        if (TextUtils.isEmpty(channelType)) {
            channelType = "gold_huawei";
        }

        // Starts MainActivity on tab 0 when it is not alive. When it is alive, an intent with an
        // action on the default channel finishes at once without opening the uri; for example, no
        // type extra plus an action exits here.
        if (!AppManager.getAppManager().isActivityAlive(MainActivity.class)) {
            goMainActivity(this, 0);
        } else if (!TextUtils.isEmpty(getIntent().getAction())) {
            if (TextUtils.equals(channelType, "gold_huawei")) {
                finish();
                return;
            }
        }

        if (!TextUtils.isEmpty(uri)) {
            push(uri, channelType);
            EventTracker.track(this, "click notification");
            Bundle bundle = new Bundle();
            bundle.putString("source", "push");
            UrlRouter.open(uri, this, bundle);
        }
        finish();
    }

    /**
     * Puts the tab index under "index" and starts MainActivity through ActivityLauncher.
     */
    private static void goMainActivity(Context context, int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", tabIndex);
        ActivityLauncher.start(context, MainActivity.class, bundle);
    }

    /**
     * Pro builds append "_pro", so "abc" becomes "abc_pro". The report runs on its own thread, so
     * this method returns without waiting for it.
     */
    private void push(String uri, String channelType) {
        if (AppVersionUtils.isPro()) {
            channelType = channelType + "_pro";
        }
        new ChannelUriThread(null, channelType, uri).start();
    }
}
