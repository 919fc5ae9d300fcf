/*
 * Settings screen: it routes row taps to their actions, mirrors the push and theme states in two
 * switches, and shows the app version or a new-version link. initViews creates UpdateHelper and
 * SettingPresenter first, then attaches listeners, loads settings and starts the update check. The
 * presenter answers through setPushChecked and the update helper through showNewVersion. Flipping
 * the theme switch applies the theme, posts THEME_CHANGED, opens FakeAnimationActivity over a
 * snapshot 250 ms later, and recreates the activity once that overlay posts THEME_OVERLAY_SHOWN.
 * onDestroy releases the presenter and the update helper.
 */
package com.fenlafen.news.ui.setting.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.orhanobut.logger.Logger;
import com.fenlafen.news.R;
import com.fenlafen.news.util.AnalyticsUtils;
import com.fenlafen.news.util.Navigator;
import com.fenlafen.news.ui.setting.about.AboutActivity;
import com.fenlafen.news.ui.setting.collection.CollectionActivity;
import com.fenlafen.news.ui.setting.collection.CollectionSettings;
import com.fenlafen.news.ui.update.UpdateActivity;
import com.fenlafen.news.ui.update.UpdateContract;
import com.fenlafen.news.ui.update.UpdateHelper;
import com.fenlafen.news.widget.BekHeaderView;
import com.belvitor.share.ShareUtils;
import com.belvitor.share.callback.OnShareCallback;
import com.belvitor.share.model.ShareContent;
import com.qualeno.basic.base.BaseActivity;
import com.qualeno.basic.base.theme.ThemeUtils;

import news.goldheadline.om.messagecenter.Message;
import news.goldheadline.om.messagecenter.MessageCenter;
import news.goldheadline.om.messagecenter.MessageType;
import rx.functions.Action1;

public class SettingActivity extends BaseActivity implements View.OnClickListener, SettingPresenter.Callback, UpdateContract.UpdateListener, OnShareCallback {
    @BindView(R.id.mv_about) SettingView                mMvAbout;
    @BindView(R.id.mv_advice) SettingView               mMvAdvice;
    @BindView(R.id.mv_cleancache) SettingView           mMvCleanCache;
    @BindView(R.id.mv_collection) SettingView           mMvCollection;
    @BindView(R.id.mv_currentversion) SettingView       mMvCurrentVersion;
    @BindView(R.id.mv_friend) SettingView               mMvFriend;
    @BindView(R.id.mv_push) SettingView                 mMvPush;
    @BindView(R.id.sw_push)Switch                       mSwPush;
    @BindView(R.id.tv_version) TextView                 mTvVersion;
    @BindView(R.id.sw_theme)Switch                      mSwTheme;
    /**
     * Source view for the snapshot that hides the theme change.
     */
    @BindView(R.id.layout_domain)View                   domain;
    private UpdateHelper                            updateChecker;
    private SettingPresenter                        presenter;
    private BekHeaderView                           header;



    @Override
    protected int getLayoutId() {
        return R.layout.fen_ui_activity_setting;
    }

    @Override
    protected void initViews() {
        // Both helpers must exist before loadSettings and checkUpdate run, and the listeners refer
        // to presenter.
        updateChecker = new UpdateHelper(this);
        presenter = new SettingPresenter(SettingActivity.this);
        setClickListeners();
        loadSettings();
        showVersionName();
        // The switch starts from the theme that ThemeUtils reports as applied.
        mSwTheme.setChecked(ThemeUtils.isNightTheme(this));
        header = (BekHeaderView) findViewById(R.id.toolbar);
        header.setCenterText(this, "更多");
        // An empty end text with a null listener leaves the header's end slot with no action.
        header.setEndText(this, "", null);
        header.setLine(this);


        updateChecker.checkUpdate();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The method references keep the handlers below as plain private methods.
        mSwTheme.setOnCheckedChangeListener(this::onThemeSwitchChanged);
        mSwPush.setOnCheckedChangeListener(this::onPushSwitchChanged);
    }



    private void onThemeSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        applyTheme(isChecked);
    }

    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setPushEnabled(isChecked);
    }

    private void applyTheme(boolean isChecked) {

        // The theme is applied first, so the recreate that follows builds the screen in the new
        // theme.
        if (isChecked) {
            ThemeUtils.applyNightTheme(this);
        } else {
            ThemeUtils.applyDayTheme(this);

        }

        // The overlay opens 250 ms after the theme call, and domain is captured at that moment.
        mSwTheme.postDelayed(this::launchFakeAnimation, 250);

        MessageCenter.getInstance().post(MessageType.THEME_CHANGED, isChecked);
        // recreate once the snapshot overlay covers the screen
        addSubscription(
                MessageCenter.getInstance().subscribe(new Action1<Message>() {
                              @Override
                              public void call(Message message) {
                                  Logger.d(message.toString());
                                  // Recreating under the overlay rebuilds the views in the new
                                  // theme while the snapshot still covers the screen; the overlay
                                  // then fades to reveal them.
                                  recreate();
                              }
                          }
                        , new int[]{MessageType.THEME_OVERLAY_SHOWN}));
    }

    /**
     * The method has package access and is used through the method reference in applyTheme.
     */
    final void launchFakeAnimation() {
        FakeAnimationActivity.start(this, domain);
    }

    private void showVersionName(){
        // The version label stays empty if the package lookup throws; showNewVersion may later
        // replace it.
        String version = "";
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvVersion.setText(version);
    }

    private void loadSettings() {
        presenter.loadSettings();
    }

    /**
     * Only these five rows get a click listener; push and current-version rows are not clickable
     * here.
     */
    private void setClickListeners() {
        mMvCollection.setOnClickListener(this);
        mMvAdvice.setOnClickListener(this);
        mMvAbout.setOnClickListener(this);
        mMvFriend.setOnClickListener(this);
        mMvCleanCache.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch logs an analytics event under "more_settings" with the row's label before
        // acting. An id not listed falls through with no effect.
        switch (v.getId()) {
            case R.id.mv_collection:
                AnalyticsUtils.onEvent(this  , "more_settings" , "收藏");
                Navigator.startActivity(this, CollectionActivity.class);
                break;
            case R.id.mv_cleancache:
                AnalyticsUtils.onEvent(this  , "more_settings" , "清理缓存");
                presenter.clearCache();
                break;
            case R.id.mv_advice:
                AnalyticsUtils.onEvent(this  , "more_settings" , "意见反馈");
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.mv_friend:

                AnalyticsUtils.onEvent(this  , "more_settings" , "推荐好友");
                // The share dialog is shown through the support fragment manager with the given
                // title, link, text and image name.
                ShareUtils.showShareDialog("分享到", new ShareContent
                        .ShareContentBuilder()
                        .url("http://www.news-app.example/events/app/index.html")
                        .title("向你推荐一款用资讯赚钱的App：示例资讯")
                        .content("我安装了【示例资讯】移动端，这里提供了中国领先的贵金属、原油、外汇资讯，帮助读者成为优秀的投资者，第一时间报道影响市场的重大新闻。投资策略、首席解盘等精品栏目为读者提供开阔的交易思路，示例资讯编辑团队由多年经验丰富的贵金属、外汇专家组成，推荐你也来下载使用：http://www.news-app.example/events/app/index.html")
                        .text("我安装了【示例资讯】移动端，这里提供了中国领先的贵金属、原油、外汇资讯，帮助读者成为优秀的投资者，第一时间报道影响市场的重大新闻。投资策略、首席解盘等精品栏目为读者提供开阔的交易思路，示例资讯编辑团队由多年经验丰富的贵金属、外汇专家组成，推荐你也来下载使用：http://www.news-app.example/events/app/index.html")
                        .image("img").build(), getSupportFragmentManager());
                break;
            case R.id.mv_about:
                AnalyticsUtils.onEvent(this  , "more_settings" , "关于");
                Navigator.startActivity(this, AboutActivity.class);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 20112 that carry data are handled; a missing extra reads
        // as -1.
        if (requestCode == 20112 && data != null) {

            int showChannel = data.getIntExtra("extra_show_channel", -1);
            int shareStatus = data.getIntExtra("extra_share_status", -1);
            onShareResult(showChannel, shareStatus);
        }
    }

    private void onShareResult(int showChannel, int shareStatus) {
        // A new CollectionSettings is made for each result.
        CollectionSettings collectionSettings = new CollectionSettings();
        collectionSettings.handleShareResult(showChannel, shareStatus);

    }

    @Override
    public void onShare(int showChannel, int shareStatus) {

    }

    @Override
    public void setPushChecked(boolean isChecked) {
        // Callback from the presenter that sets the push switch to the stored state.
        mSwPush.setChecked(isChecked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers are released after the base class tears down.
        presenter.destroy();
        updateChecker.destroy();
    }

    @Override
    public void showNewVersion(String version, String content, boolean forceUpdate) {
        // The version label is replaced by a notice, and tapping it opens UpdateActivity.
        mTvVersion.setText("有新版本");
        mTvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateActivity.start(SettingActivity.this);
            }
        });
    }

    @Override
    public void onUpdateStatus(int request, int result, boolean isCache) {

    }

    @Override
    public void onUpdateMessage(String message) {

    }
}
