/*
 * Decides at launch between the ad splash and the quotes screen, by comparing today with the day
 * stored at the last first start. On the first start of a day it asks the presenter to load ads
 * and records the day; later starts that day open QuotesContainerActivity directly. The presenter
 * reports back through the SplashView methods: ad list, failure, countdown text and intent() to
 * move on. A Defaults event, posted when the quotes screen opens a chart, cancels the presenter
 * and ends this activity.
 */
package com.qualeno.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.R;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.system.WindowHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeno.advertisement.model.AdModel;
import com.qualeno.main.MainResources;
import com.qualeno.main.bean.Defaults;
import com.qualeno.main.navigation.Navigator;
import com.qualeno.main.mvp.MainContract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseParentActivity implements MainContract.SplashView {
    /**
     * Filled by SplashActivity_ViewBinding, which looks these views up by its own ids.
     */
    @BindView(R.color.pickerview_wheelview_textcolor_divider)
    ImageView ivAd;
    @BindView(R.color.abc_background_cache_hint_selector_material_dark)
    ViewGroup lyJump;
    @BindView(2131493717)
    TextView tvJump;


    @Override
    protected BasePresenter createPresenter() {
        return createSplashPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The light status bar is set before super.onCreate runs.
        WindowHelper.toggleLightStatusBar(this, true);
        super.onCreate(savedInstanceState);
    }

    protected MainContract.SplashPresenter createSplashPresenter() {
        return new MainContract.SplashPresenter();
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.medusa_activity_splash;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        ((MainContract.SplashPresenter) mPresenter).init();
        String newDatastr = "" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));

        // A start on the same day as the recorded one skips the ads, opening the quotes screen and
        // finishing here; otherwise ads load and today is stored, so later starts that day take
        // this first branch.
        if (newDatastr.equals(SharePrefConfig.getLastStartDay())) {
            showQuotes();
            finish();
        } else {
            ((MainContract.SplashPresenter) mPresenter).loadData();
            SharePrefUtils.putString("setting_info", "LAST_START_APP_DAY", newDatastr);
        }
    }

    @Override
    public void setListener() {
        lyJump.setOnClickListener(view -> jumpToMain());
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    private void jumpToMain() {
        intent();
    }

    @Override
    public void updateCountDown(String seconds) {
        // Shows the text the presenter passes, unchanged.
        tvJump.setText(seconds);
    }

    @Override
    public void onGetAdListSucc(List<AdModel> models) {
        // Only the first model is read; with no ad the countdown runs on to the main screen.
        if (!models.isEmpty() && models.get(0) != null) {
            final AdModel model = models.get(0);
            GlideImageLoader.showImage(model.getImages(), ivAd);
            ivAd.setOnClickListener(view -> {
                // An ad without jump info ignores taps.
                if (model.getJumpinfo() == null) {
                    return;
                }
                ARouter.getInstance().build("/wsmain/mainindex").navigation();
                startActivity(model.getJumpinfo().getJumpIntent(mActivity));
                ((MainContract.SplashPresenter) mPresenter).cancel();
                finish();
            });
        }
    }

    @Override
    public void onGetAdListFail() {
        // The quotes screen opens while this activity stays behind it until a Defaults event
        // finishes it.
        showQuotes();
    }

    @Override
    public void intent() {
        // Also reached from the skip layout through jumpToMain; opens the main index and
        // MainActivity, then closes the splash.
        ARouter.getInstance().build("/wsmain/mainindex").navigation();
        Navigator.openPage(this, MainActivity.class);
        finish();
    }

    @Override
    public void showQuotes() {
        startActivity(new Intent(mActivity, QuotesContainerActivity.class));
        overridePendingTransition(0, 0);
    }

    @Subscribe
    public void onEvent(Defaults event) {
        ((MainContract.SplashPresenter) mPresenter).cancel();
        finish();
    }

    @Override
    protected boolean isNeedSwipeBack() {
        // Swipe-back is turned off for the splash.
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
