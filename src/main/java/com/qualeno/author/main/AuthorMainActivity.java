/*
 * Shows an author's profile screen, reached through the router pattern with a userId. The base
 * activity's hooks build an AuthorMainPresenter from the Intent extras, bind views with
 * ButterKnife, and ask the presenter to load the author. The presenter reports back through the
 * AuthorMainView callbacks: author loaded, follow state, load error and push setting. Follow taps
 * pass a login check before the presenter toggles the follow state.
 */
package com.qualeno.author.main;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelviza.router.BindRouter;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.author.AuthorResourceIds;
import com.qualeno.author.R2;
import com.qualeno.author.main.model.author.AuthorEntity;
import com.qualeno.author.main.presenter.AuthorMainPresenter;
import com.qualeno.author.main.view.AuthorMainView;
import com.qualeno.author.sub.AuthorArticleFragment;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.rpc.exception.RpcErrorCodes;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareManager;

import java.util.ArrayList;
import java.util.List;

@BindRouter(urls = "https://qualeno.com/authors/:userId")
public class AuthorMainActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener
        , AuthorMainView {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;

    @BindView(R2.id.img_avatar)
    WscnImageView imgAvatar;

    @BindView(R2.id.tv_fans_count)
    TextView tvFansCount;

    @BindView(R2.id.tv_desc)
    TextView tvDesc;

    @BindView(R2.id.tv_follow)
    TextView tvFollow;

    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    @BindView(R2.id.followIv)
    IconView followIv;

    @BindView(R2.id.authorPushToggle)
    SettingItemView authorPushToggle;

    private List<BaseFragment> fragments;
    private List<String> tabTitles;
    private ShareEntity shareEntity;
    /**
     * authorName and avatarUrl are set in onAuthorLoaded. The avatar gallery and the share text
     * read them afterwards.
     */
    String authorName;
    String avatarUrl;

    @Override
    protected BasePresenter doGetPresenter() {
        // Every later cast of mPresenter to AuthorMainPresenter relies on this being the presenter
        // the activity holds.
        return createPresenter();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    /**
     * The follow icon and the follow text both route to toggleFollow, so they behave the same.
     */
    @OnClick(R2.id.followIv)
    void responseToFollowIv() {
        toggleFollow();
    }

    @OnClick(R2.id.tv_follow)
    void responseToTvFollow() {
        toggleFollow();
    }

    @OnClick(R2.id.img_avatar)
    void responseToImgAvatar() {
        // Before the author loads, or when it has no image, the tap does nothing. Otherwise the
        // gallery gets a one-element "images" array.
        if (TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArray("images", new String[]{avatarUrl});
        UrlRouter.open("wscn://qualeno.com/imagegallery", this, bundle);
    }

    @Override
    public int doGetContentViewId() {
        return AuthorResourceIds.Layout.author_activity_main;
    }

    protected AuthorMainPresenter createPresenter() {
        // The presenter gets the raw Intent extras, which can be null; the userId from the route
        // is expected among them.
        return new AuthorMainPresenter(getIntent().getExtras());
    }

    @Override
    public void doInitData() {
        ((AuthorMainPresenter) mPresenter).loadAuthor();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);
        // Bind must run before this line, because authorPushToggle is null until ButterKnife fills
        // it.
        authorPushToggle.setCheckChangListener((v, checked) -> ((AuthorMainPresenter) mPresenter).setPushEnabled(checked));
    }

    /**
     * authorName is assigned before buildShareEntity runs, because the share content formats it
     * into the text.
     */
    @Override
    public void onAuthorLoaded(final AuthorEntity author) {
        viewManager.showContentView();
        avatarUrl = author.image;
        authorName = author.display_name;
        titleBar.setTitle(authorName);
        ImageLoader.display(ImageUrlHelper.buildUrlForView(avatarUrl, imgAvatar), imgAvatar, 0, 2);
        tvFollow.setVisibility(View.VISIBLE);
        tvFansCount.setText(String.valueOf(author.fans_count));
        tvDesc.setText(author.introduction);
        // The share button gets its handler here but is left INVISIBLE.
        titleBar.setRightBtn2OnclickListener(v -> share());
        titleBar.setRightBtn2Visible(View.INVISIBLE);
        setupViewPager(author);
        buildShareEntity(author);
    }

    private void buildShareEntity(AuthorEntity author) {
        // Built from the loaded author, so share() has a null shareEntity until onAuthorLoaded has
        // run.
        shareEntity = new ShareEntityBuilder()
                .setTitle("见闻专栏")
                .setContent(String.format("强烈推荐#财经日报#上%s的专栏", authorName))
                .setTargetUrl(author.uri)
                .setImageUrl(avatarUrl)
                .build();
    }

    @Override
    public void onFollowStateChanged(boolean isFollowed) {
        tvFollow.setVisibility(View.VISIBLE);
        titleBar.setRightBtn1Visible(View.VISIBLE);
        // Both branches set the text, icon glyph, colour and background, so the view never keeps a
        // mix of the followed and unfollowed looks.
        if (isFollowed) {
            tvFollow.setText("已关注");
            followIv.setText(AuthorResourceIds.StringIds.icon_have_followed);
            followIv.setTextColor(ContextCompat.getColor(this, AuthorResourceIds.ColorIds.day_mode_time_author));
            followIv.setBackgroundResource(AuthorResourceIds.DrawableIds.shape_author_round);
        } else {
            tvFollow.setText("关注");
            followIv.setTextColor(ContextCompat.getColor(this, AuthorResourceIds.ColorIds.day_mode_text_color_1482f0));
            followIv.setBackgroundResource(AuthorResourceIds.DrawableIds.shape_author_round_select);
            followIv.setText(AuthorResourceIds.StringIds.icon_not_follow);
        }
    }

    @Override
    public void onLoadError(int code, String message) {
        // A network error shows its own view; every other code falls back to the generic
        // load-error view.
        if (code == RpcErrorCodes.NETWORK_ERROR) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }
    }

    @Override
    public void onPushSettingLoaded(boolean enabled, boolean isChecked) {
        // When push is not enabled, a placeholder label and setting type 0 are shown and isChecked
        // is ignored. Otherwise type 2 shows the checkbox set to isChecked.
        if (!enabled) {
            authorPushToggle.setLeftText("先随便放点什么东西吧");
            authorPushToggle.setSettingType(0);
        } else {
            authorPushToggle.setLeftText("接收该作者最新文章推送通知");
            authorPushToggle.setCheckboxChecked(isChecked);
            authorPushToggle.setSettingType(2);
        }
    }

    private void setupViewPager(AuthorEntity author) {
        Bundle bundle = new Bundle();
        if (getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }
        initFragments();
        bundle.putParcelable("author", author);
        // The adapter is attached to the pager first and then given the titles and fragments that
        // initFragments just created.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.configData(tabTitles, fragments);
    }

    /**
     * Creates a single tab whose article fragment gets its own copy of the Intent extras, so the
     * fragment's arguments are not the activity's Bundle.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("专栏");
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        AuthorArticleFragment authorArticleFragment = new AuthorArticleFragment();
        if (extras != null) {
            bundle.putAll(extras);
        }
        authorArticleFragment.setArguments(bundle);
        fragments.add(authorArticleFragment);
    }

    final void share() {
        ShareManager.share(this, shareEntity, null);
    }

    private void toggleFollow() {
        // The presenter is asked to change the follow state only when checkLogin returns true.
        if (LoginManager.getInstance().checkLogin(this, true, null)) {
            ((AuthorMainPresenter) mPresenter).changeFollowState();
        }
    }
}
