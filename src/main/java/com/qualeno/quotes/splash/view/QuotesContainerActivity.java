/*
 * Hosts a ChannelFragment for the channel id passed in the intent, and leaves for the app's index
 * route once a timer fires while the screen is in the foreground. The fragment's callbacks, the
 * back key and the timer all end by opening routes and finishing this activity without a
 * transition animation.
 */
package com.qualeno.quotes.splash.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.helper.utils.rx.RxTimer;
import com.qualeno.helper.utils.window.WindowHelper;
import com.qualeno.quotes.R;

import rx.functions.Action1;

public class QuotesContainerActivity extends BaseActivity implements ChannelFragment.Callback {

    /**
     * The "channel" extra key must match the one read in doInitSubViews.
     */
    public static void start(Activity activity, String channel) {
        Intent intent = new Intent(activity, QuotesContainerActivity.class);
        intent.putExtra("channel", channel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.activity_quotes_container;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        WindowHelper.setupWindow(this);
        String channelId = getIntent().getStringExtra("channel");
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, ChannelFragment.newInstance(channelId)).commitAllowingStateLoss();
    }

    /**
     * Cleared in onPause, so a timer tick that lands while paused does not navigate.
     */
    boolean resumed = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume builds a new timer. The predicate reads resumed when it runs, not when the
        // chain is built, so setting the flag after the chain still gates the first tick.
        RxTimer.timer(2)
                // 仅在页面处于前台时跳转
                .d(aLong -> resumed)
                .c(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onTick(aLong);
                    }

                    public void onTick(Long l) {
                        goHome();
                    }
                });
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void goHome() {
        RouterHelper.open("http://app.example/domainindex", this);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void openCommodity(String symbol) {
        RouterHelper.open("http://app.example/domainindex", this);
        // The symbol is appended to the path unencoded.
        RouterHelper.open("http://app.example/markets/commodity/" + symbol, this);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

}
