/*
 * Turns a list of FilterImportModel entries, labelled by their type name, into chips where item 0
 * stands for all and the rest can be picked individually. State lives in isAll and each model's
 * select flag. A click flips a flag, setAll reconciles the list and calls notifyDataSetChanged,
 * and the RefreshOkTextListener is told after every click. getView draws chips purely from that
 * state.
 */
package cn.brirevio.artist.adapter.financaial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.data.calendar.FilterImportModel;
import cn.brirevio.artist.adapter.ArrayListAdapter;

import java.util.List;

public class FinanceImportFilterAdapter extends ArrayListAdapter<FilterImportModel> {
    /**
     * When true, the all chip alone is drawn as selected.
     */
    private boolean                 isAll           = true;
    /**
     * Selected entries beyond index 0, recomputed by getFalseTotal each time setAll(false) runs.
     */
    private int                     count           = 0;
    private Context                 context;
    private LayoutInflater          inflater;
    private RefreshOkTextListener okTextListener;

    /**
     * Callback fired after each chip tap once the selection has been reconciled.
     */
    public interface RefreshOkTextListener {
        void chioceChange();
    }

    public void setOkTextListener(RefreshOkTextListener okTextListener) {
        this.okTextListener = okTextListener;
    }

    public FinanceImportFilterAdapter(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * true resets the list to only item 0 selected. false counts individual picks: if none, or all
     * of the others, are picked, the list reverts to all mode; otherwise item 0 is deselected.
     * Example with five entries: picking two of the four others leaves count 2 and mixed mode,
     * while picking all four makes count 4 = size - 1 and reverts.
     */
    public void setAll(boolean all) {
        isAll = all;
        if (isAll) {
            setAllData();
            count = 0;
        } else {
            //遍历非全部个数
            getFalseTotal();
            //若非全部总数=集合总数，选项全部
            if (count == getList().size() - 1) {
                isAll = true;
                setAllData();
                count = 0;
            } else if (count == 0) {
                isAll = true;
                setAllData();
            } else {
                getList().get(0).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * Selects index 0 and deselects every other entry; an empty list is left untouched.
     */
    private void setAllData() {
        List<FilterImportModel> list = getList();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list.get(i).setSelect(true);
            } else {
                list.get(i).setSelect(false);
            }
        }
    }

    /**
     * 筛选非全部项
     */
    private void getFalseTotal() {
        List<FilterImportModel> list = getList();
        count = 0;
        for (int i = 0; i < list.size(); i++) {
            // Position 0 is the all entry and is never counted.
            if (i == 0) {
            } else {
                if (list.get(i).isSelect()) {
                    count++;
                }
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the click handler below can repaint this row's chip.
        final FilterHolder filterHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_filter_text, null);
            filterHolder = new FilterHolder();
            filterHolder.filterText = (TextView) convertView.findViewById(R.id.tv_filter_text);
            convertView.setTag(filterHolder);
        } else {
            filterHolder = (FilterHolder) convertView.getTag();
        }

        final FilterImportModel infoModel = getItem(position);
        if (infoModel != null) {
            filterHolder.filterText.setText(infoModel.getTypename());
            // Drawing rule: all mode lights only position 0; mixed mode darkens position 0 and
            // lights each entry whose select flag is set.
            if (isAll) {
                if (position != 0) {
                    filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.fx_text_title));
                    filterHolder.filterText.setSelected(false);
                } else {
                    filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                    filterHolder.filterText.setSelected(true);
                }
            } else {
                if (position == 0) {
                    filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.fx_text_title));
                    filterHolder.filterText.setSelected(false);
                } else {
                    if (!infoModel.isSelect()) {
                        filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.fx_text_title));
                        filterHolder.filterText.setSelected(false);
                    } else {
                        filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                        filterHolder.filterText.setSelected(true);
                    }
                }
            }

            filterHolder.filterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Whatever its flag, tapping the all chip selects it and switches the list to
                    // all mode.
                    if (position == 0) { //判断为全部
                        if (infoModel.isSelect()) {
                            filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                            filterHolder.filterText.setSelected(true);
                            infoModel.setSelect(true);
                            setAll(true);
                        } else {
                            filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                            filterHolder.filterText.setSelected(true);
                            infoModel.setSelect(true);
                            setAll(true);
                        }
                    } else {
                        // Flips the tapped entry and repaints it right away before setAll(false)
                        // reconciles; unpicking the only chosen entry, for instance, returns to
                        // all mode.
                        if (infoModel.isSelect()) {
                            filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.fx_text_title));
                            filterHolder.filterText.setSelected(false);
                            infoModel.setSelect(false);
                        } else {
                            filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                            filterHolder.filterText.setSelected(true);
                            infoModel.setSelect(true);
                        }
                        setAll(false);
                    }
                    // Called with the reconciled state already in the flags.
                    if (okTextListener != null) {
                        okTextListener.chioceChange();
                    }
                }
            });
        }else{
            // Null entries render as unselected and receive no new click handler.
            filterHolder.filterText.setTextColor(context.getResources().getColor(R.color.fx_text_title));
            filterHolder.filterText.setSelected(false);
        }
        
        return convertView;
    }

    class FilterHolder {
        public TextView filterText;
    }
}
