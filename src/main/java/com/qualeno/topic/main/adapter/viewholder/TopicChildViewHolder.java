/*
 * Shows one content item under a group row: bindContent fills the image, title and formatted
 * update time from a ContentEntity and makes the whole row open its URL. Views are bound once in
 * the constructor, and bindContent runs again each time the holder is recycled.
 */
package com.qualeno.topic.main.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.topic.R;
import com.qualeno.topic.main.model.child.ContentEntity;

/**
 * Holds one item row under a group; the base class ChildViewHolder is used as it stands.
 */
public class TopicChildViewHolder extends ChildViewHolder {
    @BindView(R.id.news_img)
    WscnImageView newsImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.news_time)
    TextView newsTime;

    public TopicChildViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindContent(final ContentEntity child) {
        // A null or empty content_image skips ImageUrlHelper and passes an empty URL along with
        // the placeholder resource.
        ImageLoader.loadImage(!TextUtils.isEmpty(child.content_image) ? ImageUrlHelper.buildImageUrl(child.content_image, newsImg) : "", newsImg, R.drawable.wscn_default_placeholder);
        title.setText(child.content_title);
        newsTime.setText(DateFormatUtils.formatTime(child.content_updated_at));
        // The listener is set on every bind, so a recycled row opens only the latest child's URL.
        itemView.setOnClickListener(v -> UrlRouter.openUrl(child.content_url, v.getContext()));
    }
}
