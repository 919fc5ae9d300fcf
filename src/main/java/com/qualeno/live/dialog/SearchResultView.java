/*
 * Linear layout that inflates a search-history list with a footer and relays taps on them through
 * the notification center. The two-argument constructor inflates the layout, binds the views and
 * installs the adapter, then attaches the listeners. Tapping a row hides the view and posts that
 * row's string. Tapping the footer hides the view and posts a footer event. Callers fill the list
 * through addItems.
 */
package com.qualeno.live.dialog;

import com.qualeno.live.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;
import cn.brirevio.base.widget.pulltorefresh.DividerItemDecoration;

import com.recycler.click.ItemClickSupport;
import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.search.adapter.HistoryAdapter;

import java.util.ArrayList;

public class SearchResultView extends LinearLayout {

    @BindView(R.id.history_result)
    CustomRecycleView historyResult;
    @BindView(R.id.list_view_footer)
    TextView listViewFooter;

    HistoryAdapter historyAdapter;

    Context context;


    /**
     * Unlike the two-argument constructor, this one stores no context, inflates nothing and binds
     * no views.
     */
    public SearchResultView(Context context) {
        super(context);
    }

    public SearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initView must run first, because setListener uses historyResult and listViewFooter,
        // which ButterKnife binds there, and historyAdapter, which is created there.
        initView();
        setListener();
    }

    public SearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setListener() {
        // The row item is cast to String, so the adapter's items must be strings for the event
        // payload to work.
        ItemClickSupport.addTo(historyResult).setOnItemClickListener((recyclerView, position, itemView) -> {
            // The view hides itself before notifying, so observers react with the result list
            // already gone.
            setVisibility(GONE);
            String content = (String) historyAdapter.getItemAtPosition(position);
            NotificationCenter.getInstance().notifyObservers(EventCodes.SEARCH_HISTORY_ITEM_CLICK, content);
        });

        listViewFooter.setOnClickListener(view -> {
            setVisibility(GONE);
            NotificationCenter.getInstance().notifyObservers(EventCodes.SEARCH_FOOTER_CLICK);
        });
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.live_popupwindow_search_result, this, true);
        // The view is both target and source, so ids are looked up among the children just
        // inflated into it.
        ButterKnife.bind(this,this);
        historyResult.setIsEndless(false);
        addDivider();
        historyAdapter = new HistoryAdapter();
        historyResult.setAdapter(historyAdapter);
    }

    private void addDivider() {
        DividerItemDecoration decoration = new DividerItemDecoration(1,
                1, Color.parseColor("#e6e6e6"), 0);
        historyResult.addItemDecoration(decoration);
    }

    /**
     * Hands the whole list to the adapter and redraws every row with notifyDataSetChanged. It
     * relies on the adapter created by the two-argument constructor.
     */
    public void addItems(ArrayList<String> list) {
        historyAdapter.setData(list);
        historyAdapter.notifyDataSetChanged();
    }
}
