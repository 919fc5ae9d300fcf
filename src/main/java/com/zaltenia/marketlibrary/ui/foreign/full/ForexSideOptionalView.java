/*
 * Side panel of selectable chart options in two groups: one holds MA and BOLL, the other MACD, KDJ
 * and RSI. The constructor inflates view_forex_side_option and builds the items 30 ms later on the
 * UI thread. Clicking an item selects it, deselects the rest of its group, and reports its index
 * to a SideItemClickListener. setLineTypeSelected and setFieldSelected preselect an item after 50
 * ms, which relies on the 30 ms build having already run.
 */
package com.zaltenia.marketlibrary.ui.foreign.full;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltenia.marketlibrary.R;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;
import com.zaltenia.marketlibrary.ui.national.full.SideOptionItemView;

import java.util.ArrayList;
import java.util.List;

public class ForexSideOptionalView extends BaseChartView {
    private LinearLayout lineTypeContainer;
    private LinearLayout fieldsContainer;
    /**
     * Item views are kept in the same order as lineTypes and fieldTypes, so a list index is also
     * the position reported to the listener.
     */
    private List<SideOptionItemView> lineTypeViews = new ArrayList<>();
    private List<SideOptionItemView> fieldViews = new ArrayList<>();
    private SideItemClickListener itemClickListener;
    private List<String> lineTypes;
    private List<String> fieldTypes;

    private View divider;

    public ForexSideOptionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ForexSideOptionalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initViews() {
        View view = View.inflate(getContext(), R.layout.view_forex_side_option, this);

        lineTypeContainer = findViewById(R.id.forex_ll_side_line_type);
        fieldsContainer = view.findViewById(R.id.forex_ll_side_fields);
        divider = findViewById(R.id.forex_line);

        lineTypes = getLineTypeList();
        fieldTypes = getFieldsList();

        addOptionViews();
    }

    private void addOptionViews() {
        // The build runs 30 ms later from the view's queue, so the inherited tabLayout and line
        // colors are read at that moment, not in the constructor.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < lineTypes.size(); i++) {
                    // Copied into a final local so that each click listener keeps its own index.
                    final int position = i;
                    SideOptionItemView lineTypeView = new SideOptionItemView(getContext(), lineTypes.get(i), tabLayoutUnselectedColor, tabLayoutSelectedColor);
                    lineTypeView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onLineTypeClick(position);
                        }
                    });
                    lineTypeViews.add(lineTypeView);
                    lineTypeContainer.addView(lineTypeView);
                }

                for (int i = 0; i < fieldTypes.size(); i++) {
                    final int position = i;
                    // Despite its name, this is a field item: it goes into fieldViews and reports
                    // through onFieldClick.
                    SideOptionItemView lineTypeView = new SideOptionItemView(getContext(), fieldTypes.get(i), tabLayoutUnselectedColor, tabLayoutSelectedColor);
                    lineTypeView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onFieldClick(position);
                        }
                    });
                    fieldViews.add(lineTypeView);
                    fieldsContainer.addView(lineTypeView);
                }
                divider.setBackgroundColor(lineColor);
            }
        }, 30);
    }

    /**
     * The 50 ms delay lands after the 30 ms build, so the item list is filled by then; index must
     * be 0 or 1. Only the chosen item is selected: the others are not deselected, and the listener
     * is not told.
     */
    public void setLineTypeSelected(final int index) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                lineTypeViews.get(index).select();
            }
        }, 50);
    }

    /**
     * Same timing as setLineTypeSelected; index must be 0, 1 or 2, for MACD, KDJ or RSI.
     */
    public void setFieldSelected(final int index) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                fieldViews.get(index).select();
            }
        }, 50);
    }

    /**
     * Walks the whole group so exactly one item ends up selected; e.g. clicking BOLL (position 1)
     * selects index 1, deselects MA at 0, and then reports 1.
     */
    private void onLineTypeClick(int position) {
        for (int i = 0; i < lineTypes.size(); i++) {
            if (position == i) {
                lineTypeViews.get(i).select();
            } else {
                lineTypeViews.get(i).deselect();
            }
        }
        // The listener is optional; without it the selection still changes on screen.
        if (itemClickListener != null) {
            itemClickListener.onLineTypeSelected(position);
        }
    }


    private void onFieldClick(int position) {
        for (int i = 0; i < fieldTypes.size(); i++) {
            if (position == i) {
                fieldViews.get(i).select();
            } else {
                fieldViews.get(i).deselect();
            }
        }
        if (itemClickListener != null) {
            itemClickListener.onFieldSelected(position);
        }
    }

    /**
     * Returns a new list on each call; its order fixes the positions reported to
     * onLineTypeSelected, with MA at 0 and BOLL at 1.
     */
    public List<String> getLineTypeList() {
        List<String> dailyUsInfo = new ArrayList<>();
        dailyUsInfo.add("MA");
        dailyUsInfo.add("BOLL");
        return dailyUsInfo;
    }

    /**
     * The order fixes the field positions: MACD 0, KDJ 1, RSI 2.
     */
    private List<String> getFieldsList() {
        List<String> dailyUsInfo = new ArrayList<>();
        dailyUsInfo.add("MACD");
        dailyUsInfo.add("KDJ");
        dailyUsInfo.add("RSI");
        return dailyUsInfo;
    }


    public void setSideItemClickListener(SideItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both methods receive the clicked item's index within its own group.
     */
    public interface SideItemClickListener {
        void onLineTypeSelected(int position);

        void onFieldSelected(int position);
    }
}
