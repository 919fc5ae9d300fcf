/*
 * Shows one topic as a collapsing header with image, title and update time, above a
 * pull-to-refresh list of content groups, with a share button. A TopicPresenter built from the
 * intent extras loads the data when the screen starts, on each pull, and from the network-error
 * view. It then calls back showTopic, which binds the header, list and share action, or showError,
 * which swaps in an error view. The app bar's offset listener writes atTop and the pull handler
 * reads it, so scrolling decides whether a refresh can start.
 */
package com.qualeno.topic.main;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.CustomToolBar;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.baseui.widget.OverlayImageView;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.display.DensityUtil;
import com.qualeno.helper.utils.text.ClipboardUtil;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.rpc.exception.RpcErrorCodes;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareManager;
import com.qualeno.topic.main.adapter.TopicGroupAdapter;
import com.qualeno.topic.main.presenter.TopicPresenter;
import com.qualeno.topic.main.view.TopicView;
import com.qualeno.topic.main.model.TopicEntity;
import com.qualeno.topic.main.model.child.ContentGroupEntity;
import com.qualeno.topic.res;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

@BindRouter(urls = "wscn://qualeno.com/topics/:nid")
public class TopicActivity extends BaseActivity implements TopicView {
    private TopicGroupAdapter adapter;
    @BindView(res.Id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(res.Id.recycleView)
    CustomRecycleView recycleView;
    @BindView(res.Id.ptrLayout)
    PullToRefreshAdapterView ptrLayout;
    @BindView(res.Id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(res.Id.topicIv)
    OverlayImageView topicIv;
    @BindView(res.Id.titleBar)
    CustomToolBar titleBar;
    @BindView(res.Id.iconBack)
    IconView iconBack;
    @BindView(res.Id.iconShare)
    IconView iconShare;
    @BindView(res.Id.titleTv)
    TextView titleTv;
    @BindView(res.Id.updateTime)
    TextView updateTime;
    /**
     * If mPresenter is null, a pull does not call loadData.
     */
    IRefreshListener refreshListener = () -> {
        if (mPresenter != null) {
            ((TopicPresenter) mPresenter).loadData();
        }
    };

    @Override
    protected BasePresenter doGetPresenter() {
        // Goes through the protected createPresenter so a subclass can supply another presenter.
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window shared-element transitions exist only from API 21, so older devices skip the
        // custom enter transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(createEnterTransition());
        }
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return false;
    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }

    protected TopicPresenter createPresenter() {
        return new TopicPresenter(getIntent().getExtras());
    }

    @Override
    public int doGetContentViewId() {
        return res.layout.topic_activity_main;
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Must run before the listeners below, which use the bound fields.
        ButterKnife.bind(this);
        setStatusBarTranslucentCompat();
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> {
            // the toolbar title only shows once the header has scrolled far enough
            if (Math.abs(verticalOffset) < DensityUtil.dip2px(100.0F)) {
                // Example: if dip2px(100) returns 300, an offset of -150 keeps the title hidden
                // and -320 shows it.
                titleBar.setTitleVisibility(View.INVISIBLE);
            } else {
                titleBar.setTitleVisibility(View.VISIBLE);
            }
            // Offset 0 means fully expanded; any collapse at all sets atTop to false.
            atTop = verticalOffset == 0;
        });
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Only the app bar state decides here; atTop stays false until the offset listener
                // first runs.
                return atTop;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshListener.onRefresh();
            }
        });
        iconBack.setOnClickListener(view -> onBackPressed());
        // The network-error view's retry reloads through the same presenter call as a pull.
        viewManager.setNetErrorListener(view -> ((TopicPresenter) mPresenter).loadData());
    }

    @Override
    public void doInitData() {
        super.doInitData();
        ((TopicPresenter) mPresenter).loadData();
    }

    @Override
    public void showError(int errorCode) {
        // Ends any running pull animation, for an error just as for success in showTopic.
        ptrLayout.onRefreshComplete();
        // Only NETWORK_ERROR gets the network view; every other code shows the generic load error.
        if (errorCode == RpcErrorCodes.NETWORK_ERROR) {
            viewManager.showNetworkErrorView();
        } else {
            viewManager.showLoadErrorView();
        }
    }

    @Override
    public void showTopic(TopicEntity entity) {
        ptrLayout.onRefreshComplete();
        // The content view is shown before binding, replacing any error view left by an earlier
        // failure.
        viewManager.showContentView();
        bindHeader(entity);
        bindGroups(entity);
        bindShare(entity);
    }

    /**
     * Builds the rows: an optional first row made from entity.content and marked isFirst, then the
     * server's groups. Example: non-empty content plus two groups gives three rows, with the
     * content row first.
     */
    private void bindGroups(TopicEntity entity) {
        List<ContentGroupEntity> groupList=new ArrayList<>();
        String content = entity.content;
        if (!TextUtils.isEmpty(content)) {
            ContentGroupEntity contentGroupEntity=new ContentGroupEntity();
            contentGroupEntity.title = content;
            contentGroupEntity.time = DateFormatUtils.format(entity.most_recent_content_time);
            contentGroupEntity.isFirst = true;
            groupList.add(contentGroupEntity);
        }
        // A null newsroom_content_group adds no rows.
        if (entity.newsroom_content_group != null) {
            groupList.addAll(entity.newsroom_content_group);
        }
        // The adapter is created once; later loads only replace its data, so the list keeps the
        // same adapter.
        if (adapter == null) {
            adapter = new TopicGroupAdapter(groupList);
            recycleView.setAdapter(adapter);
        } else {
            adapter.setData(groupList);
        }
    }

    private void bindHeader(TopicEntity entity) {
        String imageUrl = ImageUrlHelper.resize(entity.image_uri, 640, 0);

        // The formatted time of the latest content gets a fixed text suffix before it is shown.
        String date = DateFormatUtils.format(entity.most_recent_content_time)+"更新";
        updateTime.setText(date);
        titleTv.setText(entity.title);
        ImageLoader.load(imageUrl, topicIv, res.drawable.wscn_default_placeholder);
        titleBar.setTitle(entity.title);
        // Hidden after every bind; the offset listener shows it again once the header scrolls past
        // the threshold.
        titleBar.setTitleVisibility(View.INVISIBLE);
    }
    private void bindShare(TopicEntity entity) {
        // The listener is replaced on each showTopic, so sharing always uses the latest entity.
        iconShare.setOnClickListener(view -> ShareManager.share(this,
                new ShareEntityBuilder().setImageUrl(entity.image_uri).setTitle(entity.title).setContent(buildShareText(entity))
                        .setTargetUrl("https://news.example/topics/" + entity.id).build(), null));
    }


    // pull to refresh is only allowed while the app bar is fully expanded
    boolean atTop;


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static TransitionSet createEnterTransition() {
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeBounds());
        set.addTransition(new DraweeTransition(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP));
        return set;
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly with finish() instead of the superclass back handling.
        finish();
    }

    /**
     * Uses entity.content, or the first group's title when content is empty and groups exist.
     * Example: empty content and a first group titled "A" pass "[", the title, "]" and "A" to
     * ClipboardUtil.concat.
     */
    final String buildShareText(TopicEntity entity) {
        String content = entity.content;
        List<ContentGroupEntity> contentGroupEntities = entity.newsroom_content_group;
        if (TextUtils.isEmpty(content) && contentGroupEntities != null && !contentGroupEntities.isEmpty()) {
            content = contentGroupEntities.get(0).title;
        }
        return ClipboardUtil.concat("[", entity.title, "]", content);
    }
}
