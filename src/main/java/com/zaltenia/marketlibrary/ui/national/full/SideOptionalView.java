/*
 * A side panel with three single-choice groups: price adjustment type, main-chart overlay
 * (MA/BOLL) and sub-chart field. Each group has a fixed label list. addItems turns each list into
 * clickable SideOptionItemView rows after a 30 ms delay. A tap selects one row, deselects the rest
 * of its group and reports the row's index to SideItemClickListener. The setXSelected methods only
 * change the highlight, after a 50 ms delay, and do not notify the listener.
 */
package com.zaltenia.marketlibrary.ui.national.full;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltenia.marketlibrary.R;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

import java.util.ArrayList;
import java.util.List;

public class SideOptionalView extends BaseChartView {

    private LinearLayout typeContainer; // 复权类型
    private LinearLayout lineTypeContainer; // MA/BOLL

    /**
     * Holds the sub-chart field rows built from fieldsList.
     */
    private LinearLayout fieldsContainer;

    private List<String> typeList;
    private List<String> lineTypeList;
    private List<String> fieldsList;
    /**
     * Each item list matches its label list index for index, which is what lets click and select
     * positions be used directly as list indices.
     */
    private List<SideOptionItemView> typeItems = new ArrayList<>();
    private List<SideOptionItemView> lineTypeItems = new ArrayList<>();
    private List<SideOptionItemView> fieldItems = new ArrayList<>();

    private View divider;
    private View secondDivider;

    /**
     * Optional, and it may be null, in which case clicks only update the highlight.
     */
    private SideItemClickListener itemClickListener;

    /**
     * Every constructor passes through here, so the views and item rows are always set up at
     * construction time.
     */
    public SideOptionalView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initViews();
    }

    public SideOptionalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.view_a_side_option,
                this);
        typeContainer = (LinearLayout) view.findViewById(R.id.ll_side_type);
        fieldsContainer = (LinearLayout) view
                .findViewById(R.id.ll_side_fields);
        divider = findViewById(R.id.line);

        lineTypeContainer = (LinearLayout) findViewById(R.id.ll_side_line_type);
        secondDivider = findViewById(R.id.line_1);


        // The lists must be filled before addItems, because its delayed runnable reads them.
        typeList = getTypeList();
        lineTypeList = getLineTypeList();
        fieldsList = getFieldsList();

        addItems();
    }

    /**
     * Rows are created 30 ms later, on the view's message queue, so the item lists stay empty
     * until then.
     */
    private void addItems() {
        postDelayed(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < typeList.size(); i++) {
                    SideOptionItemView item = new SideOptionItemView(
                            getContext(), typeList.get(i), tabLayoutUnselectedColor, tabLayoutSelectedColor);
                    // pos is copied into a final local so each listener keeps its own index rather
                    // than the loop variable.
                    final int pos = i;
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onTypeClicked(pos);
                        }
                    });
                    typeItems.add(item);
                    typeContainer.addView(item);
                }
                for (int i = 0; i < lineTypeList.size(); i++) {
                    SideOptionItemView item = new SideOptionItemView(
                            getContext(), lineTypeList.get(i), tabLayoutUnselectedColor, tabLayoutSelectedColor);
                    final int pos = i;
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onLineTypeClicked(pos);
                        }
                    });
                    lineTypeItems.add(item);
                    lineTypeContainer.addView(item);
                }
                for (int i = 0; i < fieldsList.size(); i++) {
                    SideOptionItemView item = new SideOptionItemView(
                            getContext(), fieldsList.get(i), tabLayoutUnselectedColor, tabLayoutSelectedColor);
                    final int pos = i;
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onFieldClicked(pos);
                        }
                    });

                    // The BOLL field row is hidden but still added, so fieldItems stays aligned
                    // with fieldsList: index 2 is still BOLL, and index 3 is still KDJ.
                    if (fieldsList.get(i).equals("BOLL")) {
                        item.setVisibility(GONE);
                    }

                    fieldItems.add(item);
                    fieldsContainer.addView(item);
                }
                // Both dividers take the line color here, in the delayed runnable, alongside the
                // rows.
                divider.setBackgroundColor(lineColor);
                secondDivider.setBackgroundColor(lineColor);
            }
        }, 30);
    }

    /**
     * The 50 ms delay is longer than the 30 ms in addItems, so when both are posted together the
     * rows exist before select runs. The call neither deselects the other rows nor notifies the
     * listener, and a pos outside 0 to 2 throws when the runnable runs.
     */
    public void setTypeSelected(final int pos) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                typeItems.get(pos).select();
            }
        }, 50);
    }

    /**
     * The same delayed highlight as setTypeSelected, with valid positions 0 (MA) and 1 (BOLL).
     */
    public void setLineTypeSelected(final int pos) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                lineTypeItems.get(pos).select();
            }
        }, 50);
    }

    /**
     * The same delayed highlight, with valid positions 0 to 5 in fieldsList order, including the
     * hidden BOLL row at 2.
     */
    public void setFieldSelected(final int pos) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                fieldItems.get(pos).select();
            }
        }, 50);
    }

    /** 复权模式 */
    private void onTypeClicked(int pos) {
        // Exactly one row stays selected: pos is selected and every other row is deselected, even
        // when pos is already selected.
        for (int i = 0; i < typeList.size(); i++) {
            if (pos == i) {
                typeItems.get(i).select();
            } else {
                typeItems.get(i).deselect();
            }
        }
        if (itemClickListener != null)
            itemClickListener.onTypeSelected(pos);
    }

    /** 主图叠加方式 */
    private void onLineTypeClicked(int pos) {
        // The same exclusive selection as onTypeClicked, applied to the MA/BOLL group.
        for (int i = 0; i < lineTypeList.size(); i++) {
            if (pos == i) {
                lineTypeItems.get(i).select();
            } else {
                lineTypeItems.get(i).deselect();
            }
        }
        if (itemClickListener != null)
            itemClickListener.onLineTypeSelected(pos);
    }

    /**
     * 副图类型
     */
    private void onFieldClicked(int pos) {
        // The same exclusive selection, applied across all six field rows, including the hidden
        // one.
        for (int i = 0; i < fieldsList.size(); i++) {
            if (pos == i) {
                fieldItems.get(i).select();
            } else {
                fieldItems.get(i).deselect();
            }
        }
        if (itemClickListener != null)
            itemClickListener.onFieldSelected(pos);
    }

    /**
     * Index order here defines the positions reported by onTypeSelected, from 0 to 2.
     */
    private List<String> getTypeList() {
        List<String> types = new ArrayList<>();
        types.add("不复权");
        types.add("前复权");
        types.add("后复权");
        return types;
    }

    /**
     * 主图叠加类型
     */
    public List<String> getLineTypeList() {
        // Each call builds a new list, so changing the returned list does not affect the rows
        // already built.
        List<String> types = new ArrayList<>();
        types.add("MA");
        types.add("BOLL");
        return types;
    }

    /**
     * Index order here defines the positions reported by onFieldSelected: 0 VOL, 1 MACD, 2 BOLL, 3
     * KDJ, 4 RSI and 5 OBV.
     */
    private List<String> getFieldsList() {
        List<String> fieldsList = new ArrayList<>();
        fieldsList.add("VOL");
        fieldsList.add("MACD");
        fieldsList.add("BOLL");
        fieldsList.add("KDJ");
        fieldsList.add("RSI");
        fieldsList.add("OBV");
        return fieldsList;
    }

    public void setSideItemClickListener(SideItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Each method receives an index into the matching label list, not the label text.
     */
    public interface SideItemClickListener {

        void onTypeSelected(int pos);

        void onLineTypeSelected(int pos);

        void onFieldSelected(int pos);

    }
}
