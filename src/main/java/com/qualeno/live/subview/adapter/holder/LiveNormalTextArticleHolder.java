/*
 * Binds a live-feed entry that has a related article and no images. After the parent's binding, it
 * shows the article's title and image and routes a tap on that block to the article's URI, logging
 * an analytics event.
 */
package com.qualeno.live.subview.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.global.R;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.newsdetail.Sub.model.live.ArticleEntity;

public class LiveNormalTextArticleHolder extends LiveEntityHolder {

    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;
    @BindView(R.id.img_more_info)
    WscnImageView imgMoreInfo;
    @BindView(R.id.layout_more_info)
    LinearLayout layoutMoreInfo;

    @Override
    public void doBindData(Object bean) {
        bindEntity((LiveEntity)bean);
    }

    public LiveNormalTextArticleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindEntity(LiveEntity entity) {
        super.bindEntity(entity);
        // entity.article is read without a null check, so this holder suits only entries that
        // carry an article. The click listener is replaced on each bind and captures the current
        // article.
        ArticleEntity articleEntity=entity.article;
        tvMoreInfo.setText(articleEntity.title);
        ImageLoader.display(ImageUrlHelper.buildUrl(articleEntity.image_uri,imgMoreInfo), imgMoreInfo, R.drawable.wscn_default_placeholder);
        layoutMoreInfo.setOnClickListener(v -> {
            RouterHelper.open(articleEntity.uri, mContext);
            EventTracker.trackEvent(mContext, "live_interactions", "details", "相关文章");
        });
    }



}
