/*
 * Lists past search queries and reports the user's choices through NotificationCenter rather than
 * through direct callbacks. initDatas creates the adapter that showHistory later fills, so
 * showHistory must not run before initDatas. A row tap posts HISTORY_ITEM_CLICK carrying the query
 * string, and a footer tap posts HISTORY_FOOTER_CLICK with no arguments.
 */
package com.qualeno.search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.base.R;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.widget.pulltorefresh.CustomRecycleView;
import cn.brirevio.base.widget.pulltorefresh.DividerItemDecoration;

import com.itemclick.support.ItemClickSupport;
import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.main.MainResources;
import com.qualeno.search.adapter.HistoryAdapter;

import java.util.ArrayList;

public class HistoryFragment extends BaseFrag{
    private HistoryAdapter historyAdapter;
    @BindView(R.color.design_fab_stroke_top_outer_color)
    CustomRecycleView historyResult;

    @BindView(R.color.abc_tint_seek_thumb)
    TextView listViewFooter;



    @Override public int getLayoutId() {
        return MainResources.LayoutRes.search_fragment_history_result;
    }

    private void setupDecoration() {
        // Light grey row divider; the other arguments are passed positionally to the custom
        // decoration.
        DividerItemDecoration divider = new DividerItemDecoration(
                                    1,
                                    1,
                                    Color.parseColor("#e6e6e6"),
                                    0);
        historyResult.addItemDecoration(divider);

    }

    @Override public void initDatas(Bundle savedInstanceState) {
        setupDecoration();
        // Load-more is turned off here, because showHistory hands over the whole list at once.
        historyResult.setIsEndless(false);
        historyAdapter = new HistoryAdapter();
        historyResult.setAdapter(historyAdapter);
    }

    @Override public BasePresenter createPresenter() {
        // No presenter, since this fragment only shows data it is given.
        return null;
    }


    @Override public void setListener() {
        ItemClickSupport.addTo(historyResult).setOnItemClickListener((recyclerView, position, v) -> {
            // The position indexes the adapter's current data, so the posted string matches the
            // tapped row.
            String selectedItem = (String) historyAdapter.getItemAtPosition(position);
            NotificationCenter.getInstance().notifyObservers(EventCodes.HISTORY_ITEM_CLICK, new Object[]{selectedItem});
        });
        listViewFooter.setOnClickListener(v -> {
            NotificationCenter.getInstance().notifyObservers(EventCodes.HISTORY_FOOTER_CLICK, new Object[0]);
        });
    }


    public void showHistory(ArrayList<String> histories) {
        historyAdapter.setData(histories);
        historyAdapter.notifyDataSetChanged();
    }

}
