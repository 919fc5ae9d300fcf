/*
 * Lists topic-related resources as rows of image plus title. The base adapter asks
 * createListItemView for a holder and binderItemHolder to fill it. binderItemHolder casts the
 * holder and reads the row's ResourceEntity from mData at the same position, so every entry in
 * mData must be a ResourceEntity. Holders can also be filled through doBindData, which takes the
 * entity directly.
 */
package com.qualeno.newsdetail.adapter.newsholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.adapter.BaseRecycleAdapter;
import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.qualeno.helper.utils.image.ImageUrlUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.model.ResourceEntity;

public class TopicArtAdAdapter extends BaseRecycleAdapter {

    @Override
    public void binderItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopicRelation2ViewHolder topicRelation2ViewHolder = (TopicRelation2ViewHolder) viewHolder;
        bindViewHolder(topicRelation2ViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup viewGroup, int viewType) {
        return createTopicHolder(viewGroup, viewType);
    }

    public void bindViewHolder(TopicRelation2ViewHolder newsHolder, int position) {
        ResourceEntity resourceEntity = (ResourceEntity) mData.get(position);
        newsHolder.bindEntity(resourceEntity);
    }

    public TopicRelation2ViewHolder createTopicHolder(ViewGroup parent, int viewType) {
        return new TopicRelation2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(MainResources.LayoutRes.news_recycler_item_topic, parent, false));
    }

    /**
     * Its views are bound by ButterKnife in the constructor, so they are ready before any
     * bindEntity call.
     */
    static class TopicRelation2ViewHolder extends BaseRecycleViewHolder {

        @BindView(MainResources.IdRes2.news_title)
        TextView newsTitle;

        @BindView(MainResources.IdRes2.news_img)
        ImageView newsImg;

        @Override
        public void doBindData(Object object) {
            ResourceEntity resourceEntity = (ResourceEntity) object;
            bindEntity(resourceEntity);
        }

        TopicRelation2ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /*绑定文章类型*/
        public void bindEntity(ResourceEntity resourceEntity) {
            // The image URL is built from the entity's uri and the target view, and the
            // placeholder drawable shows while the image loads.
            GlideImageLoader.showImage(ImageUrlUtils.buildImageViewUrlForView(resourceEntity.uri, newsImg), newsImg, MainResources.DrawableRes.wscn_default_placeholder);
            newsTitle.setText(resourceEntity.title);
        }
    }
}
