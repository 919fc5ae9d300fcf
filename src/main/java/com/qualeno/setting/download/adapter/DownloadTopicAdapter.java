/*
 * Adapter of the offline topic list. BaseRecycleAdapter asks createListItemView for a row holder
 * and binderItemHolder to fill it. The holder's doBindData then copies a DownloadEntity's title
 * into the title text and loads its image_uri into the image view.
 */
package com.qualeno.setting.download.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.setting.R;
import com.qualeno.setting.download.model.DownloadEntity;

/**
 * Rows of the offline topic list: the topic's image and title, with its download label, total
 * and progress.
 */
public class DownloadTopicAdapter extends BaseRecycleAdapter<DownloadEntity, DownloadTopicAdapter.DownloadTopicViewHolder> {

    @Override
    public DownloadTopicViewHolder createListItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params come from the layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.set_download_topic_item, parent, false);
        return new DownloadTopicViewHolder(view);
    }

    @Override
    public void binderItemHolder(DownloadTopicViewHolder holder, int position) {
        // mData is the list held by BaseRecycleAdapter, and position indexes straight into it.
        holder.doBindData(mData.get(position));
    }

    public static class DownloadTopicViewHolder extends BaseRecycleViewHolder<DownloadEntity> {
        com.qualeno.imageloader.WscnImageView image;
        TextView download;
        TextView title;
        TextView total;
        CircleProgressBar progressBar;

        DownloadTopicViewHolder(View view) {
            super(view);
        }

        @Override
        public void doBindData(DownloadEntity entity) {
            title.setText(entity.title);
            ImageLoader.loadImage(entity.image_uri, image, 0);
        }
    }
}
