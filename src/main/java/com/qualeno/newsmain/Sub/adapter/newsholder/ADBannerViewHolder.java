/*
 * Binds one feed ad, drawn as a full-width banner, into a recycled list row. doBindView finds the
 * image and title views in the banner layout, and doBindData passes the item to bindNews, which
 * reads the ad list from the item's ResourceAdEntity. If that list is already bound, it is drawn
 * at once. Otherwise an observer on the resource draws it when bindIvankaAd supplies it, but only
 * if the holder still shows the same item. showAd sizes the image, builds the tag-plus-title text,
 * reports an impression and sets a click handler that opens the ad's landing link.
 */
package com.qualeno.newsmain.Sub.adapter.newsholder;

import android.app.Activity;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.advertisement.model.ad.IvankaAdEntity;
import com.qualeno.advertisement.model.ad.IvankaAdListEntity;
import com.qualeno.advertisement.model.ad.child.ResourceEntity;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.helper.utils.display.DensityUtil;
import com.qualeno.helper.utils.event.EventTracker;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.link.BrowserLauncher;
import com.qualeno.helper.utils.link.LinkRouter;
import com.qualeno.helper.utils.text.span.TagSpan;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.newsmain.R;
import com.qualeno.newsmain.Sub.model.news.NewsEntity;
import com.qualeno.newsmain.Sub.model.news.ResourceAdEntity;

/**
 * 广告栏 item 样式
 */
public class ADBannerViewHolder extends BaseRecycleViewHolder<NewsEntity> {
    WscnImageView imageView;
    TextView newsTypeView;

    @Override
    public void doBindData(NewsEntity data) {
        bindNews(data);
    }

    public ADBannerViewHolder(View view) {
        super(view);
    }

    @Override
    protected void doBindView(View parentView) {
        super.doBindView(parentView);
        imageView = (WscnImageView) mViewQuery.findViewById(R.id.img);
        newsTypeView = (TextView) mViewQuery.findViewById(R.id.newsType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_recycler_item_banner;
    }

    /**
     * The item's resource must be a ResourceAdEntity, or the cast fails. Storing content first
     * lets the deferred observer tell whether this holder has since been rebound.
     */
    public void bindNews(NewsEntity content) {
        this.content = content;
        ResourceAdEntity resourceAdEntity = (ResourceAdEntity) content.getResource();
        IvankaAdListEntity ivankaAdEntity = resourceAdEntity.getIvankaAdEntity();

        if (ivankaAdEntity == null) {
            // the ad is loaded later; show it once it is bound to the resource
            resourceAdEntity.registerDataSetObserver(() -> {
                // A recycled holder may have moved to another item before the ad arrived; this
                // identity check drops callbacks for the old item so it never paints over the new
                // one.
                if (this.content == content) {
                    showAd(resourceAdEntity.getIvankaAdEntity());
                }
            });
        } else {
            showAd(ivankaAdEntity);
        }
    }

    private void showAd(IvankaAdListEntity adListEntity) {
        // A list with no ad entity clears the title, image and click listener left by a previous bind.
        IvankaAdEntity ivankaAdEntity = adListEntity.getIvankaAdEntity();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        if (null != ivankaAdEntity) {
            // The image width is the screen width minus 10dp on each side.
            int wholeWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(10) * 2;
            ResourceEntity resourceEntity = ivankaAdEntity.getFirstImageResource();

            // Height is computed only while the layout height is unset (zero or negative), so the
            // first ad bound to this holder fixes the banner height and later binds reuse it.
            // Example, assuming dip2px(10) gives 30 on a 1080-pixel screen: wholeWidth is 1020,
            // and a 640x320 image gives 1020 * 1.0 / 640 * 320 = 510 pixels. The 1.f keeps the
            // ratio in floating point. A computed height of zero or less, as with h = 0, falls
            // back to 252dp.
            if (imageView.getLayoutParams().height <= 0 && resourceEntity != null) {
                int height = (int) (wholeWidth * 1.f / resourceEntity.w * resourceEntity.h);
                params.height = height <= 0 ? DensityUtil.dip2px(252) : height;
                imageView.setLayoutParams(params);

            }
            // The ad's tag display name, or the default label when it is empty, gets two spaces of
            // padding on each side so the TagSpan background has room around the text. Both spans
            // cover exactly the padded tag. The title is appended after two more spaces, outside
            // the spans.
            String tag = String.format("  %s  ", TextUtils.isEmpty(ivankaAdEntity.getTagDisplayName()) ? "广告" : ivankaAdEntity.getTagDisplayName());
            SpannableStringBuilder ssb = new SpannableStringBuilder(tag);
            int color = ContextCompat.getColor(mContext, R.color.color_999999);
            TagSpan tagSpan = new TagSpan(mContext, R.drawable.shape_news_tagview, color);
            ssb.setSpan(tagSpan, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new RelativeSizeSpan(0.8f), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("  ").append(TextUtils.isEmpty(ivankaAdEntity.title) ? "" : ivankaAdEntity.title);
            newsTypeView.setText(ssb);
            // With no title the whole line is hidden, tag included.
            if (TextUtils.isEmpty(ivankaAdEntity.title)) {
                newsTypeView.setVisibility(View.GONE);
            } else {
                newsTypeView.setVisibility(View.VISIBLE);
            }
            // A missing image resource loads an empty URL, leaving the placeholder. The URL is
            // resized with width 640 and 0 passed for height.
            ImageLoader.loadImage(ImageUrlHelper.resize(resourceEntity == null ? "" : resourceEntity.uri, 640, 0), imageView, R.mipmap.wscn_default_placeholder);
            splashAd(EventTracker.buildPositionName(ivankaAdEntity.title, "自产"));
            // This runs on every showAd, so each bind of the same ad reports another impression.
            ivankaAdEntity.onImpression();
            // The click is reported before navigating. landing_browser chooses an external
            // browser, which requires mContext to be an Activity; otherwise the in-app router
            // handles landing_uri.
            itemView.setOnClickListener(v -> {
                ivankaAdEntity.onClick();
                String landingUri = ivankaAdEntity.landing_uri;
                if (ivankaAdEntity.landing_browser) {
                    BrowserLauncher.open((Activity) mContext, landingUri);
                } else {
                    LinkRouter.route(landingUri, mContext);
                }
            });

        } else {
            newsTypeView.setVisibility(View.GONE);
            ImageLoader.loadImage("", imageView, R.mipmap.wscn_default_placeholder);
            itemView.setOnClickListener(null);
        }
    }

    @Keep
    private void splashAd(String positionName) {
    }
}
