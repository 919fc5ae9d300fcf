/*
 * Binds a live-feed entry that carries images and a related article. bindEntity first runs the
 * parent class's binding. It then shows the first image and wires a tap on it to open a gallery of
 * all images. It shows an image-count label when there are several images. Finally it fills the
 * related-article block, whose tap opens the article and records an analytics event.
 */
package com.qualeno.live.subview.adapter.holder;

import android.os.Bundle;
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

import java.util.List;

public class LiveNormalAllHolder extends LiveEntityHolder {

    @BindView(R.id.img_content)
    WscnImageView imgContent;
    @BindView(R.id.tv_img_content)
    TextView tvImgContent;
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

    public LiveNormalAllHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindEntity(LiveEntity entity) {
        super.bindEntity(entity);
        List<String> uriArr = entity.image_uris;
        loadFirstImage(uriArr);
        bindImageClick(uriArr);
        showImageCount(uriArr);
        bindMoreInfo(entity);

    }

    private void showImageCount(List<String> uriArr) {
        // The label shows only for two or more images. For example, three URIs give the label text
        // followed by 3, while one image hides the label.
        if (uriArr.size() > 1) {
            tvImgContent.setText("多图" + uriArr.size());
            tvImgContent.setVisibility(View.VISIBLE);
        } else {
            tvImgContent.setVisibility(View.GONE);
        }
    }
    public void bindMoreInfo(LiveEntity liveEntity) {
        ArticleEntity articleEntity=liveEntity.article;
        tvMoreInfo.setText(articleEntity.title);
        ImageLoader.display(ImageUrlHelper.buildUrl(articleEntity.image_uri, imgMoreInfo), imgMoreInfo, R.drawable.wscn_default_placeholder);
        // The listener is replaced on every bind, so a recycled holder acts on the current
        // entity's article.
        layoutMoreInfo.setOnClickListener(v -> {
            RouterHelper.open(articleEntity.uri, mContext);
            EventTracker.trackEvent(mContext, "live_interactions", "details", "相关文章");
        });
    }


    private void bindImageClick(List<String> uriArr) {
        imgContent.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The list is copied into an array at tap time, so the gallery receives every URI in
            // list order.
            String[] images = new String[uriArr.size()];
            for (int index = 0; index < uriArr.size(); index++) {
                images[index] = uriArr.get(index);
            }
            bundle.putStringArray("images", images);
            RouterHelper.open("demo://app.example/imagegallery", mContext, bundle);
        });
    }

    private void loadFirstImage(List<String> uriArr) {
        // Only the first URI is loaded here, so the list must hold at least one entry.
        ImageLoader.display(ImageUrlHelper.buildUrl(uriArr.get(0), 640, 0), imgContent, R.drawable.wscn_default_placeholder);
    }


}
