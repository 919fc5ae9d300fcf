/*
 * Renders one collected news item as a row with image, title and date, and opens the news detail
 * screen when clicked. setData keeps the item for onClick, loads its image URL into the ImageView
 * and turns its creation timestamp into a formatted date.
 */
package com.fenlafen.news.ui.setting.collection;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.model.NewsItem;
import com.fenlafen.news.util.DateUtils;
import com.fenlafen.news.util.ImageLoader;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.ui.news.detail.NewsDetailActivity;

public class CoNewsItemView extends BaseItemView<NewsItem> {
    @BindView(R.id.front_page_item_tv)
    TextView mNewsItemTv;
    @BindView(R.id.front_page_item_img)
    ImageView mNewsItemImg;
    @BindView(R.id.front_page_item_date)
    TextView mNewsItemDate;
    private NewsItem mItem;

    public CoNewsItemView(Context context) {
        super(context);
    }

    public CoNewsItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setData(NewsItem item) {
        this.mItem = item;
        ImageLoader.load(item.getImageUrl(), mNewsItemImg);
        mNewsItemTv.setText(item.getTitle());
        // getCreatedAt must be a decimal number, otherwise Long.parseLong throws
        // NumberFormatException.
        mNewsItemDate.setText(DateUtils.format(DateUtils.fromTimestamp(Long.parseLong(item.getCreatedAt()))));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_frontpage;
    }

    @Override
    public void onClick(View v) {
        // The detail screen gets the item id under the extra key id. The item used is whichever
        // one setData bound last.
        Intent intent = new Intent();
        intent.setClass(getItemContext(), NewsDetailActivity.class);
        intent.putExtra("id", mItem.getId());
        getItemContext().startActivity(intent);
    }
}
