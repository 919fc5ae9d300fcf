/*
 * Header row for the calendar list: getLayoutId supplies the header layout, and bindItem writes
 * the given string into its single bound TextView.
 */
package com.fenlafen.news.ui.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.ui.base.itemview.BaseItemView;

public class CalendarTitleItemView extends BaseItemView<String> {
    @BindView(R.id.item_title)
    TextView mTvItemTitle;

    public CalendarTitleItemView(Context context) {
        super(context);
    }

    public CalendarTitleItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Relies on the binder having already set mTvItemTitle; the string is shown unchanged.
     */
    @Override
    public void bindItem(String title) {
        mTvItemTitle.setText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_title_calendar;
    }

    @Override
    public void onClick(View v) {

    }
}
