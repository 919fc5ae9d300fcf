/*
 * Shows a list of search history strings inside a LinearLayout and reports taps through
 * EventCenter. Tapping a row hides the view and posts SEARCH_HISTORY_ITEM_CLICK with that row's
 * text. Tapping the footer hides the view and posts SEARCH_HISTORY_FOOTER_CLICK with no arguments.
 * addItems replaces the adapter's data and redraws the whole list.
 */
package com.qualeno.live.subview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.recycler.click.ItemClickSupport;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.search.adapter.HistoryAdapter;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.live.R;

import java.util.ArrayList;

public class SearchResultView extends LinearLayout {

    HistoryAdapter historyAdapter;
    @BindView(R.id.history_result)
    CustomRecycleView historyResult;

    @BindView(R.id.list_view_footer)
    TextView listViewFooter;

    Context context;

    public SearchResultView(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one used when the view is inflated from XML with attributes,
     * inflates the layout and sets up the listeners. The other two constructors leave context, the
     * bound views and historyAdapter null. initView must run first, because setListener attaches
     * to the views that initView binds.
     */
    public SearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        setListener();
    }

    public SearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setListener() {
        // Every row tap hides this view, then reads the row's text from the adapter by position
        // and casts it to String before posting it.
        ItemClickSupport.addTo(historyResult).setOnItemClickListener((recyclerView, position, v) -> {
            setVisibility(GONE);
            String content = (String) historyAdapter.getItemAtPosition(position);
            EventCenter.getInstance().post(EventCodes.SEARCH_HISTORY_ITEM_CLICK, new Object[]{content});
        });

        listViewFooter.setOnClickListener(view -> {
            setVisibility(GONE);
            EventCenter.getInstance().post(EventCodes.SEARCH_HISTORY_FOOTER_CLICK, new Object[]{});
        });

    }

    private void initView() {
        // Attaches the inflated layout as children of this view, so that ButterKnife can then find
        // history_result and list_view_footer with this view as both target and source.
        LayoutInflater.from(context).inflate(R.layout.live_popupwindow_search_result, this, true);
        ButterKnife.bind(this, this);
        historyResult.setIsEndless(false);
        addDivider();
        historyAdapter = new HistoryAdapter();
        historyResult.setAdapter(historyAdapter);
    }

    private void addDivider() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(1,
                1, Color.parseColor("#e6e6e6"),0);
        historyResult.addItemDecoration(itemDecoration);
    }

    public void addItems(ArrayList<String> items) {
        historyAdapter.setData(items);
        historyAdapter.notifyDataSetChanged();
    }

}
