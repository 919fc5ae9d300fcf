/*
 * Settings tab screen: it binds the layout with ButterKnife and fills it from preferences and
 * utility classes. Most rows open an activity or a router route. SettingPresenter loads account
 * info on resume, on refresh and after a matching activity result, and hands it back through
 * showAccountInfo to UserViewDelegate. The fragment registers with EventCenter for colour-mode
 * changes in doInitSubViews and unregisters in onDestroy. The night switch toggles the mode after
 * a delay, and the app bar's scroll offset drives both the title-bar fade and the collection
 * strip's colours.
 */
package com.qualeno.setting.sub;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.rm.rmswitch.RMSwitch;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.base.BaseTabFragment;
import com.qualeno.baseui.callback.IStatusBarTextColor;
import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.ImageModeUtils;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.helper.utils.app.AppEvents;
import com.qualeno.helper.utils.app.AppUtils;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.event.EventObserver;
import com.qualeno.helper.utils.router.ActivityLauncher;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.setting.Main.AboutActivity;
import com.qualeno.setting.Main.DebugActivity;
import com.qualeno.setting.Main.DeclearActivity;
import com.qualeno.setting.Main.DeveloperActivity;
import com.qualeno.setting.Main.MarketRefreshActivity;
import com.qualeno.setting.Main.PushHistoryActivity;
import com.qualeno.setting.Main.ShowModeActivity;
import com.qualeno.setting.Push.PushMainActivity;
import com.qualeno.setting.R;
import com.qualeno.setting.cache.CacheUtils;
import com.qualeno.setting.presenter.SettingPresenter;
import com.qualeno.setting.presenter.SettingView;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SettingFragment extends BaseTabFragment implements IStatusBarTextColor, SettingItemView.OnCheckChangedListener, EventObserver, SettingView {
    /**
     * Created in doInitSubViews from the root view; showAccountInfo forwards account data to it.
     */
    UserViewDelegate userViewDelegate;
    @BindView(R.id.about)
    SettingItemView about;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.clearCache)
    SettingItemView clearCache;
    @BindView(R.id.collectionLayout)
    LinearLayout collectionLayout;
    @BindView(R.id.developer)
    SettingItemView developer;
    @BindView(R.id.feedback)
    SettingItemView feedback;
    @BindView(R.id.hideTitlebarLayout)
    RelativeLayout hideTitlebarLayout;
    @BindView(R.id.iv_avtar)
    WscnImageView ivAvtar;
    @BindView(R.id.night)
    SettingItemView night;
    @BindView(R.id.showSet)
    SettingItemView showSet;
    @BindView(R.id.tv_article_collection)
    TextView tvArticleCollection;
    @BindView(R.id.tv_live_collection)
    TextView tvLiveCollection;
    @BindView(R.id.v_midle)
    View vMidle;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.verision)
    SettingItemView verision;
    @BindView(R.id.wifi)
    SettingItemView wifi;
    private String tag = "SettingFragment";
    /**
     * Created lazily on first use in animateTitlebar and then reused; each fades
     * hideTitlebarLayout's alpha over 600 ms.
     */
    ObjectAnimator showAnimator, hideAnimator;
    /**
     * Compared in onActivityResult; a match with RESULT_OK reloads account info with false instead
     * of true.
     */
    private int requestCode = 2909;
    /**
     * Set in doInitData from the current UI mode and used only to set the night switch's initial
     * state.
     */
    private boolean nightMode;
    /**
     * Last state applied by setCollapsed, starting false, so a first call with false changes
     * nothing and the layout's own colours stay until the first collapse.
     */
    private boolean collapsed;

    /**
     * The SettingPresenter casts elsewhere in this class rely on createPresenter returning that
     * type.
     */
    @Override
    protected BasePresenter doGetPresenter() {
        return createPresenter();
    }

    /**
     * Both collection shortcuts open the same stars route and differ only in the justshow extra in
     * the bundle.
     */
    @OnClick(2131690145)
    void responseToArticleCollection() {
        Bundle bundle = new Bundle();
        bundle.putString("justshow", "wenzhang");
        UrlRouter.open("app://news.example/mine/stars", getActivity(), bundle);
    }

    @OnClick(2131690147)
    void responseToLiveCollection() {
        Bundle bundle = new Bundle();
        bundle.putString("justshow", "shishi");
        UrlRouter.open("app://news.example/mine/stars", getActivity(), bundle);
    }

    @OnClick(R.id.push)
    void responseToPush() {
        EventTracker.onEvent(getActivity(), "me_push");
        ActivityLauncher.start(getActivity(), PushMainActivity.class);
    }

    @OnClick(R.id.clearCache)
    void responseToClearCache() {
        ((SettingPresenter) mPresenter).clearCache();
        // The label is set to zero directly after the presenter call instead of being re-read from
        // CacheUtils.getCacheSize.
        clearCache.setRightText("0MB");
        ToastUtils.showToast("缓存清理成功");
    }

    @OnClick(R.id.showSet)
    void responseToShowSet() {
        ActivityLauncher.start(getActivity(), ShowModeActivity.class);
    }

    @OnClick(R.id.marketRefresh)
    void responseToMarketRefresh() {
        ActivityLauncher.start(getActivity(), MarketRefreshActivity.class);
    }

    @OnClick(R.id.recommend)
    void responseToRecommend() {
        // The share target comes from a string resource, and the content and title strings are
        // fixed.
        String url = getResources().getString(R.string.share_download_url);
        ShareEntity entity = new ShareEntityBuilder().setContent("亲，我刚刚安装了【示例财经】移动客户端。这里有全球所有重要市场的实时价格，还有影响市场的实时新闻与深度分析。它是迄今为止我用过的最好的财经类app，推荐你也来下载：").setTitle("示例财经，最优秀的财经app，推荐给你。").setTargetUrl(url)
                .build();


        ShareManager.share(getActivity(), entity, null);
    }

    @OnClick(R.id.feedback)
    void responseToFeedback() {
        FeedbackAPI.openFeedbackActivity();
    }

    @OnClick(R.id.help)
    void responseToConnect() {
        // Opens a fixed article through the router, not through a dedicated activity.
        UrlRouter.open("http://news.example/articles/3003598", getActivity());
    }


    @OnClick(R.id.declear)
    void responseToDeclear() {
        ActivityLauncher.start(getActivity(), DeclearActivity.class);
    }

    @OnClick(R.id.developer)
    void responseToDeveloper() {
        ActivityLauncher.start(getActivity(), DeveloperActivity.class);
    }

    @OnClick(R.id.assit)
    void responseToFeedbackHelp() {
        ActivityLauncher.start(getActivity(), DebugActivity.class);
    }

    @OnClick(R.id.about)
    void responseToAbout() {
        ActivityLauncher.start(getActivity(), AboutActivity.class);
    }

    @OnClick(R.id.pushHsitory)
    void responseToPushHistory() {
        ActivityLauncher.start(getActivity(), PushHistoryActivity.class);
    }

    @OnClick(R.id.likeus)
    void responseToLikeUs() {
        ActivityLauncher.openMarket(getContext());
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the account header is refreshed each time the tab returns to
        // the foreground.
        super.onResume();
        ((SettingPresenter) mPresenter).loadAccountInfo(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ((SettingPresenter) mPresenter).loadAccountInfo(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this fragment's request code together with RESULT_OK triggers a reload; super is
        // called in every case.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            ((SettingPresenter) mPresenter).loadAccountInfo(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_main;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void doInitSubViews(View view) {
        // Must run first, because the delegate, the event registration's callback and
        // initListeners all use the bound views.
        ButterKnife.bind(this, view);
        userViewDelegate = new UserViewDelegate(view);
        // Once registered, update() receives COLOR_MODE_CHANGED until onDestroy unregisters the
        // fragment.
        EventCenter.getInstance().register(this, EventCodes.COLOR_MODE_CHANGED);
        initListeners();
    }

    /**
     * The wifi item reports changes through onCheckChanged. The night item's own observer is
     * removed and replaced by a click listener on its checkbox, which flips the state itself and
     * calls onCheckChanged directly. That call dispatches by view id, so it reaches
     * scheduleNightMode only when the checkbox's id is R.id.nightSwitch.
     */
    private void initListeners() {
        wifi.setCheckChangListener(this);
        night.setCheckChangListener(this);

        // Re-enabled here because onCheckChanged disables the night item while a toggle is
        // pending.
        night.setEnabled(true);
        night.removeObserval();
        final RMSwitch checkbox = night.getCheckbox();
        checkbox.setOnClickListener(v -> {
            // Taps are ignored while the checkbox is disabled.
            if (checkbox.isEnabled()) {
                checkbox.setChecked(!checkbox.isChecked());
                onCheckChanged(checkbox, checkbox.isChecked());
            }
        });

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Offset 0 means fully expanded. With a total range of 400, an offset of -120
                // gives 0.3 and collapses, while -80 gives 0.2 and stays expanded. A range of 0
                // never reaches the division, because any nonzero offset is caught by the second
                // branch.
                if (offset == 0) {
                    animateTitlebar(false);
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    animateTitlebar(true);
                } else {
                    float persent = (Math.abs(offset) * 1.0f) / (appBarLayout.getTotalScrollRange());
                    animateTitlebar(persent > 0.25 ? true : false);
                }
            }
        });
    }

    /**
     * Shows the red dot only for a positive unread count; errors are ignored, so the dot keeps its
     * last state.
     */
    private void updateFeedbackUnreadCount() {
        FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
            @Override
            public void onSuccess(int count) {
                feedback.setRedDotVisible(count > 0);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public void doInitData() {
        // The saved isGreenColor flag is fed through update() as if the colour-mode event had
        // fired, so the label matches the stored preference on first display.
        update(EventCodes.COLOR_MODE_CHANGED, PrefsUtils.getBoolean("config", "isGreenColor", false));
        verision.setRightText(AppUtils.getVersionName());
        wifi.setCheckboxChecked(ImageModeUtils.isNoImageMode());
        nightMode = DayNightModeManager.getUiNightMode() == Configuration.UI_MODE_NIGHT_YES;
        night.setCheckboxChecked(nightMode);
        // Shows the size string exactly as CacheUtils.getCacheSize returns it.
        clearCache.setRightText(CacheUtils.getCacheSize());

        // The developer row is visible only when the version name contains "-debug".
        if (AppUtils.getVersionName().contains("-debug")) {
            developer.setViewVisible(true);
        } else {
            developer.setViewVisible(false);
        }
        updateFeedbackUnreadCount();
    }

    @Override
    public void onCheckChanged(View view, boolean isCheck) {
        int id = view.getId();
        if (R.id.nightSwitch == id) {
            // Disabled while the toggle is pending so that repeated taps are ignored;
            // initListeners is where it is set enabled again.
            night.setEnabled(false);
            scheduleNightMode(isCheck);
        } else if (R.id.download_wifi == id) {
            EventTracker.onEvent(getActivity(), "me_wifi");
            PrefsUtils.putBoolean("config", "no_image", isCheck);
        }
    }

    /**
     * delay() in RxJava 1 runs on the computation scheduler, so observeOn brings the result back
     * to the main thread before any UI or activity work. The host activity must be a BaseActivity
     * for the cast to succeed.
     */
    private void scheduleNightMode(final boolean isCheck) {
        EventTracker.onEvent(getActivity(), "me_night");
        // Toggle night mode after one second, only while the fragment is still attached
        Observable.just("").delay(1L, TimeUnit.SECONDS).filter(s -> isAdded()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // Stored before ToggleNightMode runs, so the value is already saved when the mode
            // switches.
            PrefsUtils.putInt("tabSelection", 3);
            ((BaseActivity) getActivity()).ToggleNightMode();
            // The new checked state is broadcast to other observers after the toggle.
            EventCenter.getInstance().notifyObservers(AppEvents.NIGHT_MODE_CHANGED, new Object[]{isCheck});
        });
    }

    @Override
    public void update(int code, Object... params) {
        if (!(Boolean) params[0]) {
            showSet.setRightText("红涨绿跌");
        } else {
            showSet.setRightText("绿涨红跌");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in doInitSubViews.
        EventCenter.getInstance().unregister(this);
    }

    @Override
    public void showAccountInfo(AccountInfoEntity entity) {
       userViewDelegate.updateUser(entity);
    }

    @Override
    public boolean colorChange() {
        return false;
    }

    /**
     * Applies the collapse colours first, then fades the title bar. Nothing starts if the alpha is
     * already at the target or the same animator is running, and the opposite animator is
     * cancelled. Each animator starts from a fixed value, so reversing halfway through a fade
     * jumps to that value; for example, collapsing at alpha 0.5 restarts the fade from 0.
     */
    private void animateTitlebar(boolean isCollapsed) {
        setCollapsed(isCollapsed);
        if (isCollapsed) {
            if (hideTitlebarLayout.getAlpha() != 1.0f) {
                if (showAnimator == null || !showAnimator.isRunning()) {
                    if (showAnimator == null) {
                        showAnimator = ObjectAnimator.ofFloat(hideTitlebarLayout, "alpha", 0.0f, 1.0f).setDuration(600);
                    }
                    if (hideAnimator != null && hideAnimator.isRunning()) {
                        hideAnimator.cancel();
                    }
                    showAnimator.start();
                }

            }
        } else {
            if (hideTitlebarLayout.getAlpha() != 0) {
                if (hideAnimator == null || !hideAnimator.isRunning()) {
                    if (hideAnimator == null) {
                        hideAnimator = ObjectAnimator.ofFloat(hideTitlebarLayout, "alpha", 1.0f, 0.0f).setDuration(600);
                    }
                    if (showAnimator != null && showAnimator.isRunning()) {
                        showAnimator.cancel();
                    }
                    hideAnimator.start();
                }
            }
        }
    }

    public void setCollapsed(boolean isCollapsed) {
        // Colours are reapplied only when the state changes, because the offset listener calls
        // this on every scroll step.
        if (collapsed != isCollapsed) {
            if (isCollapsed) {
                // Collapsed uses the close background, divider and text colours.
                collectionLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.setting_main_close_bg));
                vTop.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.user_divide_line_E6E6E6));
                vMidle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.user_divide_line_E6E6E6));
                tvArticleCollection.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_main_close_textcolor));
                tvLiveCollection.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_main_close_textcolor));

            } else {
                // Expanded uses the blue background with the open divider and text colours.
                collectionLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.setting_main_blue));
                vTop.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.setting_main_open_deliver_color));
                vMidle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.setting_main_open_deliver_color));
                tvArticleCollection.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_main_open_text_color));
                tvLiveCollection.setTextColor(ContextCompat.getColor(getContext(), R.color.setting_main_open_text_color));

            }
            collapsed = isCollapsed;
        }
    }

}
