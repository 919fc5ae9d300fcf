/*
 * Turns DownloadEntity items into list rows showing a title and a formatted display time; tapping
 * a row opens the entity's URL through the router. The base adapter calls binderItemHolder and
 * createListItemView, which hand off to bindItem and createItemViewHolder. A holder can also be
 * filled through doBindData, which renders the same way.
 */
package com.qualeno.setting.download.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.router.RouterHelper;
import com.qualeno.setting.R;
import com.qualeno.setting.R2;
import com.qualeno.setting.download.model.DownloadEntity;

public class DownloadAdapter extends BaseRecycleAdapter {
    @Override
    public void binderItemHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DownloadViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void bindItem(DownloadViewHolder holder, int position) {
        // The cast assumes mData holds only DownloadEntity objects, which is what the article
        // fragment passes to setData.
        DownloadEntity news = (DownloadEntity) mData.get(position);
        holder.bindEntity(news);
    }

    public DownloadViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.set_download_list_item, parent, false);
        return new DownloadViewHolder(view);
    }

    public static class DownloadViewHolder extends BaseRecycleViewHolder {
        @BindView(R2.id.news_title)
        TextView newsTitle;
        @BindView(R2.id.news_time)
        TextView newsTime;


        @Override
        public void doBindData(Object object) {
            bindEntity((DownloadEntity) object);
        }

        DownloadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindEntity(DownloadEntity entity) {
            newsTitle.setText(entity.title);
            newsTime.setText(DateFormatUtils.format(entity.display_time));
            // The click listener is replaced on every bind, so a recycled row always opens the
            // entity it currently shows. The router receives a "source" extra set to "download",
            // along with mContext from the base holder.
            this.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("source", "download");
                RouterHelper.open(entity.getUrl(), mContext, bundle);
            });
        }
    }
}
