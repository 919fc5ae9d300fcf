/*
 * Shows one saved search term in a list row and lets the row's delete icon post that term for
 * removal through the event center.
 */
package com.qualeno.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.adapter.BaseRecycleViewHolder;

import com.fenlafen.news.R;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventIds;

public class HistoryFragmentRecycleHolder extends BaseRecycleViewHolder {
    @BindView(R.id.fill_text)
    TextView tv_fill_text;
    @BindView(R.id.delete)
    ImageView iv_delete;

    public HistoryFragmentRecycleHolder(View view) {
        super(view);
    }

    @Override
    public void doBindData(Object data) {
        // The adapter must pass a String here; any other object fails the cast with a
        // ClassCastException.
        bindHistoryItem((String) data);
    }

    public void bindHistoryItem(final String item) {
        tv_fill_text.setText(item);
        // Each bind replaces the listener, so a recycled row always posts the term it now shows,
        // wrapped in a one-element array.
        iv_delete.setOnClickListener(v -> EventCenter.getInstance().post(EventIds.DELETE_SEARCH_HISTORY, new Object[]{item}));
    }
}
