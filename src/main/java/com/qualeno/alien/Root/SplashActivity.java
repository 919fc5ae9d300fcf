/*
 * Runs the launch screen. Once the views are bound, the presenter loads splash content and calls
 * back through the SplashView methods to show an ad, set the skip text, or open the home or quotes
 * screen. A native ad is drawn in an image view with a skip control. An H5 ad instead opens the
 * home screen with a full-screen web page stacked above it. Every exit path goes through
 * cancelAndFinish, which calls cancel on the presenter before finishing the activity.
 */
package com.qualeno.alien.Root;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.mcxiaoke.packer.helper.PackerNg;
import com.qualeno.advertisement.activity.FullScreenH5Activity;
import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.alien.presenter.SplashPresenter;
import com.qualeno.alien.view.SplashView;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.qualeno.helper.utils.navigation.RouterState;
import com.qualeno.helper.utils.navigation.UrlRouter;
import com.qualeno.helper.utils.system.StatusBarUtils;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.quotes.splash.view.QuotesContainerActivity;

public class SplashActivity extends BaseActivity implements SplashView {

    @BindView(R.id.logo_splash)
    ImageView logoSplash;
    @BindView(R.id.iv_splash_ad)
    WscnImageView ivSplashAd;
    @BindView(R.id.layout_jump)
    ViewGroup lyJump;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.img_channel)
    ImageView imgChannel;

    /**
     * Delegates to createPresenter, whose SplashPresenter return type is what the SplashPresenter
     * casts in doInitData and cancelAndFinish rely on. A subclass can override createPresenter to
     * supply its own instance.
     */
    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the translucent status bar is in place before any setup
        // the base class does.
        StatusBarUtils.setTranslucent(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int doGetContentViewId() {
        return com.qualeno.alien.R.layout.medusa_activity_splash;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View v) {
        super.doInitSubViews(v);
        // The saved night-mode setting becomes the app-wide AppCompat default before views are
        // bound, so this screen and the screens it opens use the matching theme.
        if (DayNightModeManager.getUiNightMode() == Configuration.UI_MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Binding has to come before the two calls below, because both dereference bound fields.
        ButterKnife.bind(this);
        lyJump.setOnClickListener(v1 -> onSkipClicked());
        ivSplashAd.getHierarchy().b(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Skipping leads straight to the home screen, and through openHome it also cancels the
     * presenter.
     */
    final void onSkipClicked() {
        openHome();
    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }

    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void doInitData() {
        // Loading starts only after the base data setup, when the views are already bound and the
        // listeners set.
        super.doInitData();
        ((SplashPresenter) mPresenter).loadSplash();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Handles a tap on a native ad. It records the click through entity.onClick before any
     * navigation, then starts the home screen and then the ad's landing target.
     */
    private void openAd(IvankaAdEntity entity) {
        entity.onClick();
        //打开app的顺序：
        //1.打开首页
        //2.打开具体的页面
        ActivityLauncher.start(this, MainActivity.class);
        // Zeroes the shared RouterState timestamp after MainActivity is started and before the
        // landing URI is opened.
        RouterState.lastRouteTime = 0L;
        // When landing_browser is true, landing_uri opens in an external browser; otherwise it
        // goes through the in-app UrlRouter.
        if (entity.landing_browser) {
            ActivityLauncher.openBrowser(this, entity.landing_uri);
        } else {
            UrlRouter.open(entity.landing_uri, this);
        }
        // The splash finishes only after both launches, so it is not left in the task behind them.
        cancelAndFinish();
    }

    @Override
    public void showSplashAd(IvankaAdEntity ad, boolean isH5) {
        if (isH5) {
            rx.d_2.a(ad).f(adEntity -> adEntity.getFirstImageResource().uri).a(rx.a.b.a_2.a()).c(s -> {
                // startActivities puts the last intent on top, so FullScreenH5Activity opens above
                // MainActivity and closing the web page lands on the home screen. The string s
                // reaches the page under the "data" key.
                Intent[] intents = new Intent[2];
                intents[0] = new Intent(this, MainActivity.class);
                intents[1] = new Intent(this, FullScreenH5Activity.class);
                intents[1].putExtra("data", s);
                startActivities(intents);
                cancelAndFinish();
            });
        } else {
            // Native ad path: the first image's uri is resized through buildResizedUrl with 720
            // and 0 and loaded into the ad view. The skip control is shown, and a tap on the image
            // runs openAd.
            ivSplashAd.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(ImageUrlHelper.buildResizedUrl(ad.getFirstImageResource().uri, 720, 0), ivSplashAd, 0);
            lyJump.setVisibility(View.VISIBLE);
            ivSplashAd.setOnClickListener(v -> openAd(ad));
            lyJump.setVisibility(View.VISIBLE);
            splashAd("自产");
        }
    }

    @Keep
    private void splashAd(String adType){

    }

    @Override
    public void setJumpText(String text) {
        tvJump.setText(text);
    }

    @Override
    public void openHome() {
        ActivityLauncher.start(this, MainActivity.class);
        cancelAndFinish();
    }

    @Override
    public void openQuotes() {
        // The quotes screen receives the market channel read by PackerNg.
        // overridePendingTransition(0, 0) comes after finish so the switch runs with no animation.
        QuotesContainerActivity.start(this, PackerNg.getMarket(this));
        cancelAndFinish();
        overridePendingTransition(0, 0);
    }

    /**
     * Single exit point: it cancels the presenter first and then finishes the activity. The cast
     * assumes mPresenter is the SplashPresenter built by createPresenter.
     */
    final void cancelAndFinish() {
        ((SplashPresenter) mPresenter).cancel();
        finish();
    }

}
