/*
 * Builds the user settings screen. It shows a collapsing header with the user's profile, an ad
 * banner and a day/night switch, plus rows that clear the image cache, open the preference,
 * collection, feedback and about pages, or share a recommendation link. In initDatas the presenter
 * from createPresenter is asked for ads and app config. It answers through onGetAdListSucc or
 * onGetAdListFail and through onGetConfigSucc, which fill the banner and show or hide the
 * recommend row. userViewDelegate stays null until initDatas builds it, so onResume and bindUser
 * rely on initDatas having run first. App-bar scroll offsets drive a fade of the compact title
 * bar.
 */
package com.qualeno.account.fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.artist.ui.account.PreferenceSettingActivity;
import cn.brirevio.base.GlideCatchUtil;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.TraceUtils;
import cn.brirevio.base.baseui.BaseActivity;
import cn.brirevio.base.baseui.BaseAppFragment;
import cn.brirevio.base.manager.DayNightModeManager;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.system.ToastUtils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.qualeno.account.main.edit.EditUserDataActivity;
import com.qualeno.account.model.LoginInfo;
import com.qualeno.account.mvp.UserContract;
import com.qualeno.advertisement.model.AdModel;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.SharedPrefsUtils;
import com.qualeno.helper.utils.version.AppVersionUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.activity.AboutActivity;
import com.qualeno.main.navigation.Navigator;
import com.qualeno.main.listener.Checkable;
import com.qualeno.main.model.appconfig.ConfigInfo;
import com.qualeno.messagecenter.main.CollectionActivity;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareHelper;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettingFragment extends BaseAppFragment implements UserContract.SettingView, SettingItemView.OnCheckChangeListener, Checkable {
    @BindView(MainResources.IdRes.night)
    SettingItemView night;
    @BindView(MainResources.IdRes.clearCache)
    SettingItemView clearCache;
    @BindView(MainResources.IdRes.showSet)
    SettingItemView showSet;
    @BindView(MainResources.IdRes.verision)
    SettingItemView verision;
    @BindView(MainResources.IdRes.recommand)
    SettingItemView recommand;
    @BindView(MainResources.IdRes.feedback)
    SettingItemView feedback;
    @BindView(MainResources.IdRes.siv_live_collection)
    SettingItemView siv_live_collection;
    @BindView(MainResources.IdRes.about)
    SettingItemView about;
    @BindView(MainResources.IdRes.hide_titlebar_layout)
    RelativeLayout hideTitlebarLayout;
    @BindView(MainResources.IdRes.layout_user)
    RelativeLayout layout_user;
    @BindView(MainResources.IdRes.set_activity_appbarlayout)
    AppBarLayout appbarLayout;
    @BindView(MainResources.IdRes.img_avatar_icon)
    ImageView ivAvtar;
    @BindView(MainResources.IdRes.iv_night_mode)
    ImageView ivNightMode;
    @BindView(MainResources.IdRes.banner)
    com.youth.banner.Banner mBanner;

    @BindView(MainResources.IdRes.fl_banner)
    FrameLayout flBanner;
    @BindView(MainResources.IdRes.set_activity_toolbar)
    Toolbar set_activity_toolbar;

    /**
     * Read once in setListener from the current UI mode; it picks the switch icon and is the value
     * handed to toggleNightMode.
     */
    private boolean nightMode;
    UserViewDelegate userViewDelegate;
    private String tag = "SettingFragment";
    private BannerImageLoader bannerImageLoader = new BannerImageLoader();
    /**
     * Reused across ad responses and refilled in list order, so banner position n shows the image
     * of the nth entry in adList.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    private ArrayList<String> pendingImages = new ArrayList<>();
    /**
     * Kept so that a banner click at position n can open the jump target of the nth ad.
     */
    List<AdModel> adList;
    /**
     * Null until config arrives; while it is null or has an empty share URL, the recommend row is
     * hidden and its click does nothing.
     */
    private ConfigInfo configInfo;

    @Override
    public BasePresenter createPresenter() {
        // initDatas later casts mPresenter back to this SettingPresenter type to request ads and
        // config.
        return createSettingPresenter();
    }

    @OnClick(MainResources.IdRes.siv_live_collection)
    void responseToArticleCollection() {
        // 我的收藏: both lists, the flashes (实时) and the articles (文章)
        Bundle bundle = new Bundle();
        Navigator.startPageWithExtras(mActivity, CollectionActivity.class, bundle);
    }

    @OnClick(MainResources.IdRes.clearCache)
    void responseToClearCache() {
        // Clears Glide's memory cache and then its disk cache; the size label is then set to zero
        // instead of being measured again.
        GlideCatchUtil.getInstance().clearCacheMemory();
        GlideCatchUtil.getInstance().cleanCatchDisk();
        clearCache.setRightText("0MB");
        ToastUtils.showToast("缓存清理成功");
    }

    @OnClick(MainResources.IdRes.showSet)
    void responseToShowSet() {
        Navigator.startPage(mActivity, PreferenceSettingActivity.class);
    }

    @OnClick(MainResources.IdRes.recommand)
    void responseToRecommend() {
        // Shares only once config has arrived with a non-empty share URL; any other tap is
        // ignored.
        if (configInfo != null && !TextUtils.isEmpty(configInfo.getShare_url())) {
            String shareUrl = configInfo.getShare_url();
            // Decodes the default share image from resources on each tap and attaches it to the
            // share entity with the fixed title and text.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), MainResources.DrawableRes.webview_default_share);
            ShareEntity entity = new ShareEntityBuilder().setContent("亲，我刚刚安装了【掌上财讯】移动客户端。这里有全球所有重要市场的实时价格，还有影响市场的实时新闻与深度分析。它是迄今为止我用过的最好的财经类app，推荐你也来下载：").setTitle("掌上财讯，最优秀的财经app，推荐给你。")
                    .setTargetUrl(shareUrl).setImageBitmap(bitmap)
                    .build();

            ShareHelper.share(getActivity(), entity, null);
        }
    }


    @OnClick(MainResources.IdRes.feedback)
    void responseToFeedback() {
        FeedbackAPI.openFeedbackActivity();
    }

    @OnClick(MainResources.IdRes.connect)
    void responseToConnect() {

    }

    @OnClick(MainResources.IdRes.about)
    void responseToAbout() {
        Navigator.openPage(getActivity(), AboutActivity.class);
    }

    public UserContract.SettingPresenter createSettingPresenter() {
        return new UserContract.SettingPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is rebuilt from stored preferences on every resume, so changes made
        // elsewhere show on return. Logged out, null makes the delegate show the not-logged-in
        // placeholders.
        if (SharePrefConfig.isLogined()) {
            LoginInfo model = new LoginInfo();
            model.setName(SharePrefConfig.getUserName());
            model.setPhone(SharePrefConfig.getPhone());
            model.setHead_img(SharePrefConfig.getHeadUrl());
            model.setIntroduction(SharePrefConfig.getIntroduction());
            userViewDelegate.showLoginInfo(model);
        } else {
            userViewDelegate.showLoginInfo(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Writes the color flag again each time the fragment is shown or hidden.
        applyColorTheme();
    }

    public void applyColorTheme() {
        // The stored index defaults to -1, and anything outside 0..1 becomes 0. For example, a
        // missing value gives -1, which becomes 0 and stores isGreenColor false; index 1 stores
        // true.
        int type = SharedPrefsUtils.getInt2("setting_info", "color_preference_index", -1);
        if (type < 0 || type >= 2) {
            type = 0;
        }
        if (type == 0) {
            SharedPrefsUtils.putBoolean2("config", "isGreenColor", false);
        } else {
            SharedPrefsUtils.putBoolean2("config", "isGreenColor", true);
        }
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.set_activity_main;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Must be built before onResume or bindUser call showLoginInfo on it.
        userViewDelegate = new UserViewDelegate(viewManager.showContentView());
        // The banner stays hidden until onGetAdListSucc supplies ads.
        mBanner.setVisibility(View.GONE);
        ((UserContract.SettingPresenter) mPresenter).reqAd();
        ((UserContract.SettingPresenter) mPresenter).getConfs(GoldReqParamsUtils.getCommonParams());
        // Cache size and version are filled once here; clearing the cache later overwrites the
        // size with 0MB.
        clearCache.setRightText(GlideCatchUtil.getInstance().getCacheSize());
        verision.setRightText(AppVersionUtils.getVersionName());

    }

    @Override
    public void onGetConfigSucc(ConfigInfo configInfo) {
        this.configInfo = configInfo;
        updateRecommandVisibility();
    }

    private void updateRecommandVisibility() {
        // Recommend is shown only when a share URL exists, matching the check in
        // responseToRecommend.
        recommand.setVisibility(configInfo != null && !TextUtils.isEmpty(configInfo.getShare_url()) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void setListener() {
        night.setCheckChangListener(this);
        night.setEnabled(true);
        night.removeObserval();
        // Fades the compact title bar in once the app bar is fully collapsed or scrolled more than
        // a quarter of its range, and out otherwise. For example, with a range of 300, offset -100
        // gives 0.33 and shows it, while offset -60 gives 0.2 and hides it, as does offset 0.
        appbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset != 0) {
                // Checked before the division, so a zero scroll range with a non-zero offset
                // returns here and never reaches the ratio.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //Collapsed
                    animateTitlebar(true);
                    return;
                } else {
                    float radio = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
                    if (radio > 0.25) {
                        animateTitlebar(true);
                        return;
                    }
                }
            }

            animateTitlebar(false);
        });
        nightMode = DayNightModeManager.getUiNightMode() == Configuration.UI_MODE_NIGHT_YES;

        if (nightMode) {
            ivNightMode.setImageResource(MainResources.DrawableRes2.ic_switch_on);
        } else {
            ivNightMode.setImageResource(MainResources.DrawableRes2.ic_switch_off);
        }
        // The click passes the night-mode value that was read above.
        ivNightMode.setOnClickListener(v -> toggleNightMode(nightMode));
        set_activity_toolbar.setOnClickListener(v -> {
            // Tapping the toolbar opens the profile editor for a result with request code 2909,
            // the same code the delegate uses.
            Navigator.startPageForResult(mActivity, EditUserDataActivity.class, editRequestCode);
        });
    }


    /**
     * Shows a loading indicator and records a trace event. Then, on the main thread, it stores tab
     * selection 3 and asks the hosting activity, which must be a BaseActivity, to switch day/night
     * mode.
     */
    private void toggleNightMode(boolean nightMode) {
        showLoading();
        TraceUtils.onEvent(getActivity(), "me_night");
        // switch after a short delay, only while the fragment is still attached
        Observable.just("")
                .delay(1, TimeUnit.SECONDS)
                .filter((Predicate<String>) s -> isAdded())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe((Consumer<String>) result -> {
                    // The tab selection is stored before the activity toggles its mode.
                    SharedPrefsUtils.putInt2("tabSelection", 3);
                    ((BaseActivity) getActivity()).ToggleNightMode();
                    hideLoading();
                });
        hideLoading();

    }


    @Override
    public boolean isChecked() {
        return false;
    }

    private boolean collapsed;
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;

    /**
     * Fades hideTitlebarLayout to alpha 1 when collapsed and to 0 otherwise over 600 ms, creating
     * each animator once and reusing it. A call returns early when the alpha is already at its
     * target or the same-direction fade is running, so repeated offset callbacks do not restart
     * it. The opposite fade is cancelled before starting, so the two never run together.
     */
    private void animateTitlebar(boolean isCollapsed) {
        setCollapsed(isCollapsed);
        if (isCollapsed) {
            if (hideTitlebarLayout.getAlpha() == 1) {
                return;
            }
            if (showAnimator != null && showAnimator.isRunning()) {
                return;
            }
            if (showAnimator == null) {
                showAnimator = ObjectAnimator.ofFloat(hideTitlebarLayout, "alpha", 0.0f, 1).setDuration(600);
            }
            if (hideAnimator != null && hideAnimator.isRunning()) {
                hideAnimator.cancel();
            }
            showAnimator.start();
        } else {
            if (hideTitlebarLayout.getAlpha() == 0) {
                return;
            }
            if (hideAnimator != null && hideAnimator.isRunning()) {
                return;
            }
            if (hideAnimator == null) {
                hideAnimator = ObjectAnimator.ofFloat(hideTitlebarLayout, "alpha", 1, 0.0f).setDuration(600);
            }
            if (showAnimator != null && showAnimator.isRunning()) {
                showAnimator.cancel();
            }
            hideAnimator.start();
        }
    }

    public void setCollapsed(boolean collapsed) {
        if (this.collapsed == collapsed) {
            return;
        }
        this.collapsed = collapsed;
    }

    @Override
    public void bindUser(LoginInfo model) {
        // Presenter callback; null is drawn as logged out by showLoginInfo.
        userViewDelegate.showLoginInfo(model);
    }

    @Override
    public void onGetAdListSucc(List<AdModel> data) {
        adList = data;
        // The banner and its frame are both made visible, because onGetAdListFail hides both.
        mBanner.setVisibility(View.VISIBLE);
        flBanner.setVisibility(View.VISIBLE);
        bannerImages.clear();
        for (AdModel image : adList) {
            bannerImages.add(image.getImages());
        }
        // Configures a zoom-out slide that autoplays every 3000 ms, then starts it with one image
        // per ad.
        mBanner.setImageLoader(bannerImageLoader);
        mBanner.setBannerAnimation(com.youth.banner.Transformer.ZoomOutSlide);
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(bannerImages)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The tap is ignored when there is no list or the ad has no jump info. Any
                        // exception while building or starting the intent is printed and not
                        // rethrown.
                        try {
                            if (adList == null) {
                                return;
                            }
                            if (adList.get(position).getJumpinfo() == null) {
                                return;
                            }
                            startActivity(adList.get(position).getJumpinfo().getJumpIntent(mActivity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

    }

    @Override
    public void onGetAdListFail() {
        // Hides both banner views; any adList from an earlier success is left as it was.
        mBanner.setVisibility(View.GONE);
        flBanner.setVisibility(View.GONE);
    }

    /**
     * Loads banner images with Glide bound to the application context, so loads follow the app's
     * lifecycle rather than this fragment's.
     */
    private class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            loadImage(context, path, (ImageView) imageView);
        }


        public void loadImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    /**
     * Request code for the profile editor; UserViewDelegate uses the same value, so results from
     * either entry point look alike.
     */
    private int editRequestCode =2909;


}
