/*
 * Side panel with two single-choice groups built from view_a_side_option: three type labels and
 * six field labels. Construction inflates the layout and loads both label lists. The item views
 * are created 30 ms later on the view's handler and colored with the inherited
 * tabLayoutUnselectedColor and lineColor. A click selects that item, clears the rest of its group
 * and passes the index to the listener. setTypeSelected and setFieldSelected mark an item without
 * notifying anyone.
 */
package wangyuwei.me.marketlibrary.ui.national.full;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import wangyuwei.me.marketlibrary.R;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

public class SideOptionalView extends BaseChartView {

    private LinearLayout llType, llFields;
    private View divider;
    /**
     * The label lists are fixed at construction, and each item list holds one view per label in
     * the same order, so an index means the same thing in both.
     */
    private List<String> typeList, fieldsList;
    private List<SideOptionItemView> typeItems = new ArrayList<>();
    private List<SideOptionItemView> fieldItems = new ArrayList<>();
    private OnSideItemClickListener onItemClickListener;

    public SideOptionalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideOptionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.view_a_side_option, this);
        llType = (LinearLayout) view.findViewById(R.id.ll_side_type);
        llFields = (LinearLayout) view.findViewById(R.id.ll_side_fields);
        divider = findViewById(R.id.line);
        //type
        typeList = getTypeList();
        fieldsList = getFieldsList();
        setupItemViews();
    }

    private void setupItemViews() {
        // Items are built only after this 30 ms delay, so until it runs typeItems and fieldItems
        // are empty and any lookup by index would throw.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < typeList.size(); i++) {
                    final SideOptionItemView itemView = new SideOptionItemView(getContext(), typeList.get(i), tabLayoutUnselectedColor);
                    // The loop index is copied into a final local so each click listener keeps its
                    // own position.
                    final int index = i;
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectType(index);
                        }
                    });
                    typeItems.add(itemView);
                    llType.addView(itemView);
                }
                for (int i = 0; i < fieldsList.size(); i++) {
                    final SideOptionItemView itemView = new SideOptionItemView(getContext(), fieldsList.get(i), tabLayoutUnselectedColor);
                    final int index = i;
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectField(index);
                        }
                    });
                    fieldItems.add(itemView);
                    llFields.addView(itemView);
                }
                divider.setBackgroundColor(lineColor);
            }
        }, 30);

    }

    /**
     * The 50 ms delay outlasts the 30 ms item setup when both are posted close together after
     * construction. The index must be 0 to 2. Only select() is called, so other items keep their
     * state and the listener is not told.
     */
    public void setTypeSelected(final int index) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                typeItems.get(index).select();
            }
        }, 50);

    }

    /**
     * Uses the same timing as setTypeSelected; the index must be 0 to 5.
     */
    public void setFieldSelected(final int index) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                fieldItems.get(index).select();
            }
        }, 50);
    }

    /**
     * Walks the whole group so that one item ends up selected; for example, index 1 selects the
     * second label and unselects the first and third. An out-of-range index unselects all of them
     * and is still passed to the listener.
     */
    private void selectType(int index) {
        for (int i = 0; i < typeList.size(); i++) {
            if (index == i) {
                //处于被选择状态
                typeItems.get(i).select();
            } else {
                typeItems.get(i).unselect();
            }
        }
        if (onItemClickListener != null) {
            onItemClickListener.onTypeClick(index);
        }
    }

    private void selectField(int index) {
        for (int i = 0; i < fieldsList.size(); i++) {
            if (index == i) {
                //处于被选择状态
                fieldItems.get(i).select();
            } else {
                fieldItems.get(i).unselect();
            }
        }
        if (onItemClickListener != null) {
            onItemClickListener.onFieldClick(index);
        }
    }

    /**
     * The list order defines the indexes 0 to 2 that are reported through onTypeClick.
     */
    private List<String> getTypeList() {
        List<String> list = new ArrayList<>();
        list.add("不复权");
        list.add("前复权");
        list.add("后复权");
        return list;
    }

    /**
     * Six labels, reported as indexes 0 to 5 through onFieldClick.
     */
    private List<String> getFieldsList() {
        List<String> list = new ArrayList<>();
        list.add("交易量");
        list.add("MACD");
        list.add("BOLL");
        list.add("KDJ");
        list.add("RSI");
        list.add("OBV");
        return list;
    }

    /**
     * The listener may be null; clicks then only change the selection.
     */
    public void setSideItemClickListener(OnSideItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnSideItemClickListener {
        void onTypeClick(int index);

        void onFieldClick(int index);
    }

}
