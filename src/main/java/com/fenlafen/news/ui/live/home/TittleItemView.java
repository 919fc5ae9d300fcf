/*
 * Displays a date-heading row for the live list, showing the date and weekday of the bound entry's
 * creation time, which is parsed as a long from its string form; clicks on the row do nothing.
 */
package com.fenlafen.news.ui.live.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.TimeUtils;
import com.fenlafen.news.entity.LiveInfo;
import com.fenlafen.news.ui.base.itemview.BaseItemView;

/**
 * 7*24 小时直播列表中的日期标题 Item View
 */

public class TittleItemView extends BaseItemView<LiveInfo.Result> {

    @BindView(R.id.tv_tittle)
    TextView mTittle;
    @BindView(R.id.tv_week)
    TextView mWeek;

    public TittleItemView(Context context) {
        super(context);
    }

    public TittleItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void bindData(LiveInfo.Result data) {
        // A creation time that is not a numeric string makes Long.parseLong throw
        // NumberFormatException here.
        mTittle.setText(TimeUtils.formatDate(Long.parseLong(data.getCreatedAt())));
        mWeek.setText(TimeUtils.formatWeek(Long.parseLong(data.getCreatedAt())));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_live_tittle;
    }
}
