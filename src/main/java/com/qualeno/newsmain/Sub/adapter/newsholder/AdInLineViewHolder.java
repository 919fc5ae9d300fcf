/*
 * Binds one in-line feed ad, drawn as image, title and tag, into a recycled list row. bindNews
 * reads the ad list from the item's ResourceAdEntity. It either draws the list at once or
 * registers an observer that draws it when bindIvankaAd supplies it later. onDetachView clears
 * observers from that resource when the row is detached. showAd fills the views, reports an
 * impression and sets a click handler that opens the ad's landing link.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

import android.app.Activity;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.advertisement.model.ad.child.ResourceEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.helper.utils.event.EventTracker;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.link.BrowserLauncher;
import com.qualeno.helper.utils.link.LinkRouter;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceAdEntity;

/**
 * 新闻流内 item 样式
 */
public class AdInLineViewHolder extends BaseRecycleViewHolder<NewsEntity> {
    WscnImageView imageView;
    TextView titleView;
    TextView tagView;

    @Override
    public void doBindData(NewsEntity data) {
        bindNews(data);
    }

    public AdInLineViewHolder(View view) {
        super(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_recycler_item_news_ads;
    }


    @Override
    protected void doBindView(View parentView) {
        super.doBindView(parentView);
        imageView = (WscnImageView) mViewQuery.findViewById(R.id.news_img);
        titleView = (TextView) mViewQuery.findViewById(R.id.title);
        tagView = (TextView) mViewQuery.findViewById(R.id.tagView);
    }

    /**
     * The item's resource must be a ResourceAdEntity, or the cast fails.
     */
    public void bindNews(NewsEntity content) {
        this.content = content;
        ResourceAdEntity resourceAdEntity = (ResourceAdEntity) content.getResource();
        IvankaAdListEntity ivankaAdEntity = resourceAdEntity.getIvankaAdEntity();

        if (ivankaAdEntity == null) {
            // the ad is loaded later; show it once it is bound to the resource
            resourceAdEntity.registerDataSetObserver(() -> showAd(resourceAdEntity.getIvankaAdEntity()));
        } else {
            showAd(ivankaAdEntity);
        }
    }

    @Override
    public void onDetachView() {
        // This reads the resource of the last bound item, so bindNews must have run before detach.
        // unregisterAll on that resource keeps the observer registered in bindNews from calling
        // showAd into a row that is no longer attached.
        super.onDetachView();
        ResourceAdEntity resourceAdEntity = (ResourceAdEntity) ((NewsEntity) content).getResource();
        resourceAdEntity.unregisterAll();
    }

    /**
     * Expects the list to hold an ad entity. Its title, its tag label (the default label when the
     * display name is empty) and its first image are copied into the views.
     */
    private void showAd(IvankaAdListEntity adListEntity) {
        IvankaAdEntity ivankaAdEntity = adListEntity.getIvankaAdEntity();
        titleView.setText(ivankaAdEntity.title);

        String tag = !TextUtils.isEmpty(ivankaAdEntity.getTagDisplayName()) ? ivankaAdEntity.getTagDisplayName() : "广告";
        tagView.setText(tag);
        ResourceEntity resourceEntity = ivankaAdEntity.getFirstImageResource();
        // fitView adapts the image URL to the image view. A missing resource passes an empty URL
        // and leaves the placeholder.
        ImageLoader.loadImage(ImageUrlHelper.fitView((resourceEntity == null ? "" : resourceEntity.uri), imageView), imageView, R.mipmap.wscn_default_placeholder);

        splashAd(EventTracker.buildPositionName(ivankaAdEntity.title, "自产"));
        // This is called on every showAd, so each rebind of the ad reports a new impression.
        ivankaAdEntity.onImpression();
        // The click is reported first. landing_browser chooses an external browser, which requires
        // mContext to be an Activity; otherwise the in-app router handles landing_uri.
        itemView.setOnClickListener(v -> {
            ivankaAdEntity.onClick();
            String landingUri = ivankaAdEntity.landing_uri;
            if (ivankaAdEntity.landing_browser) {
                BrowserLauncher.open((Activity) mContext, landingUri);
            } else {
                LinkRouter.route(landingUri, mContext);
            }
        });
    }

    @Keep
    private void splashAd(String positionName) {
    }
}
