/*
 * Splash screen that hands loading to SplashPresenter and responds through its view callbacks,
 * showAd and jumpToMain. showAd displays the first image of the ad, records an impression and
 * makes the image clickable. jumpToMain opens the main screen and closes the splash. The presenter
 * is created in initView and detached in onDestroy, while Umeng session tracking follows onResume
 * and onPause.
 */
package com.fenlafen.news.ui.main.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;
import com.fenlafen.news.AppContext;
import com.fenlafen.news.R;
import com.fenlafen.news.util.ImageLoader;
import com.fenlafen.news.util.Navigator;
import com.fenlafen.news.util.UrlUtils;
import com.fenlafen.news.entity.StartScreenData;
import com.fenlafen.news.ui.main.MainActivity;
import com.fenlafen.news.ui.news.home.WebViewActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.qualeno.basic.base.helper.ActivityHelper;

public class SplashActivity extends RxAppCompatActivity implements SplashContract.SplashView {

    ImageView adImage;
    SplashPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    protected void initView() {
        ActivityHelper.prepare(this);
        // The image view is looked up before the presenter starts, so it is ready for showAd to
        // use.
        adImage = (ImageView) findViewById(R.id.img);
        presenter = new SplashPresenter(this);
        presenter.start();
    }

    @Override
    public void showAd(StartScreenData.AdEntity data) {

        final StartScreenData.AdEntity adEntity = data;

        // Only the first image is used, and an empty image list throws here.
        String url = data.getImgs().get(0).getUrl();
        Logger.d("SplashAd", new Object[]{url});
        //更新图片
        ImageLoader.load(url, adImage);
        // The URL is displayed and also cached through the application context.
        ImageLoader.cache(AppContext.getContext(), url);
        //改变ImageView的点击事件
        data.impress();
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a link is present, main and web screens are started together so that leaving
                // the web view lands on the main screen, and the splash finishes. The click is
                // recorded whether or not a link exists.
                if (!UrlUtils.isEmpty(adEntity.getUrl())) {
                    Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                    Intent webIntent = WebViewActivity.createIntent(SplashActivity.this, adEntity.getUrl(), adEntity.getTitle());
                    startActivities(new Intent[]{mainIntent, webIntent});
                    finish();

                }
                adEntity.clicked();
            }
        });
    }

    @Override
    public void jumpToMain() {
        Navigator.open(this, MainActivity.class);
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
