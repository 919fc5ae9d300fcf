/*
 * Turns a list of country currency entries into selectable filter chips, where item 0 means all
 * and the rest are individual choices. isAll and each model's selected flag hold the state. A
 * click flips a model's flag, then setAll normalises the whole list and refreshes, and the
 * RefreshOkTextListener hears every change. getView only paints from that state.
 */
package cn.brirevio.artist.adapter.financaial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.data.CountryInfoModel;
import cn.brirevio.artist.adapter.ArrayListAdapter;

import java.util.List;

public class FinanceCurrenyFilterAdapter extends ArrayListAdapter<CountryInfoModel> {
    /**
     * True while the all option is in effect; getView then highlights only position 0 regardless
     * of the models' flags.
     */
    private boolean     isAll       = true;
    /**
     * Number of selected items after position 0, refreshed by getFalseTotal.
     */
    private int count   = 0;

    private Context                 context;
    private LayoutInflater          inflater;
    private RefreshOkTextListener okTextListener;

    public FinanceCurrenyFilterAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Passing true selects only item 0. Passing false keeps the individual picks unless they cover
     * every other item or none, in which case the list falls back to all. Example with [All, USD,
     * EUR, JPY]: selecting USD gives count 1, so item 0 is cleared; selecting EUR and JPY too
     * gives count 3 = size - 1, so only All stays selected.
     */
    public void setAll(boolean all) {
        isAll = all;
        if (isAll) {
            count = 0;
            setAllData();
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
                // Mixed mode: the all option is cleared while the individual picks stay.
                getList().get(0).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * Marks item 0 selected and clears all others; does nothing on an empty list.
     */
    private void setAllData() {
        List<CountryInfoModel> list = getList();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }

    }

    /**
     * 筛选非全部项
     */
    private void getFalseTotal() {
        // Index 0 is skipped because it is the all option, not a currency.
        List<CountryInfoModel> list = getList();
        count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
            } else {
                if (list.get(i).isSelected()) {
                    count++;
                }
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FilterHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_filter_text, null);
            holder = new FilterHolder();
            holder.filterText = (TextView) convertView.findViewById(R.id.tv_filter_text);
            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }

        final CountryInfoModel infoModel = getItem(position);
        if (infoModel != null) {
            holder.filterText.setText(infoModel.getCurreny());
            // In all mode only position 0 is drawn selected; otherwise position 0 is drawn
            // unselected and other rows follow their model's flag.
            if (isAll) {
                if (position != 0) {
                    holder.filterText.setTextColor(context.getResources().getColor(R.color.zhibo_text));
                    holder.filterText.setSelected(false);
                } else {
                    holder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                    holder.filterText.setSelected(true);
                }
            } else {
                if (position == 0) {
                    holder.filterText.setTextColor(context.getResources().getColor(R.color.zhibo_text));
                    holder.filterText.setSelected(false);
                } else {
                    if (!infoModel.isSelected()) {
                        holder.filterText.setTextColor(context.getResources().getColor(R.color.zhibo_text));
                        holder.filterText.setSelected(false);
                    } else {
                        holder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                        holder.filterText.setSelected(true);
                    }
                }
            }

            holder.filterText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping all always ends in all mode whatever its current flag, so both
                    // branches do the same.
                    if (position == 0) { //判断为全部
                        if (infoModel.isSelected()) {
                            holder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                            holder.filterText.setSelected(true);
                            infoModel.setSelected(true);
                            setAll(true);
                        } else {
                            holder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                            holder.filterText.setSelected(true);
                            infoModel.setSelected(true);
                            setAll(true);
                        }
                    } else {
                        // Toggles this currency's flag and paints the chip at once; setAll(false)
                        // may then override it, e.g. clearing the last pick falls back to all.
                        if (infoModel.isSelected()) {
                            holder.filterText.setTextColor(context.getResources().getColor(R.color.zhibo_text));
                            holder.filterText.setSelected(false);
                            infoModel.setSelected(false);
                        } else {
                            holder.filterText.setTextColor(context.getResources().getColor(R.color.white));
                            holder.filterText.setSelected(true);
                            infoModel.setSelected(true);
                        }
                        setAll(false);
                    }
                    // Fires after the flags are normalised, so the listener sees the final
                    // selection.
                    if (okTextListener != null) {
                        okTextListener.chioceChange();
                    }
                }
            });
        }else{
            // A null item is drawn unselected and gets no new click handler.
            holder.filterText.setTextColor(context.getResources().getColor(R.color.zhibo_text));
            holder.filterText.setSelected(false);
        }
        
        return convertView;
    }

    public interface RefreshOkTextListener {
        void chioceChange();
    }

    public void setOkTextListener(RefreshOkTextListener okTextListener) {
        this.okTextListener = okTextListener;
    }

    class FilterHolder {
        public TextView filterText;
    }
}
