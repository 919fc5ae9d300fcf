/*
 * Backs an editable list of SymbolQuoteInfo rows where each row has a checkbox whose state lives
 * in the checks array, indexed in step with infos rather than stored on the items. setInfos
 * replaces the items and resets every check to false, and the delete methods rebuild the list from
 * the unchecked rows through setInfos. Reordering uses remove and insert on infos plus updateCheck
 * on checks, so the two stay aligned only when both are applied for the same move.
 */
package cn.brirevio.artist.adapter.optional;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.trade.R;

import java.util.ArrayList;
import java.util.List;

public class EditFxProductsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<SymbolQuoteInfo> infos = new ArrayList<SymbolQuoteInfo>();
    public CheckChangeListener changeListener;
    /**
     * One flag per position in infos; null before the first setInfos and after clearAll.
     */
    boolean[] checks;

    public EditFxProductsAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
    }

    /**
     * A missing or empty flag array counts as not all checked, so an empty list never reports all
     * checked.
     */
    public boolean isAllChecks() {
        if (checks != null && checks.length > 0) {
            for (boolean a : checks) {
                if (!a) return false;
            }
            return true;
        } else return false;
    }

    public void clearAll() {
        this.infos.clear();
        this.checks = null;
        notifyDataSetChanged();
    }

    /**
     * Keeps only the unchecked rows, lets setInfos clear every check, then fires checkChange; on
     * an empty list it does nothing.
     */
    public void deleteSelects() {
        List<SymbolQuoteInfo> newInfos = new ArrayList<>();
        if (infos != null && !infos.isEmpty()) {
            int count = infos.size();
            for (int i = 0; i < count; i++) {
                if (!checks[i]) {
                    newInfos.add(infos.get(i));
                }
            }
            setInfos(newInfos);
            if (changeListener != null) {
                changeListener.checkChange();
            }
        }
    }

    public List<SymbolQuoteInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<SymbolQuoteInfo> infos) {
        this.infos = infos;
        // A null list leaves the previous checks array in place.
        if (infos != null) {
            this.checks = new boolean[infos.size()];
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public SymbolQuoteInfo getItem(int i) {
        return infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        EditViewHolder editViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.trade_item_edit_opl, null);
            editViewHolder = new EditViewHolder(view);
            view.setTag(editViewHolder);
        } else {
            editViewHolder = (EditViewHolder) view.getTag();
        }
        SymbolQuoteInfo item = getItem(position);
        if (item != null) {
            // The old listener is detached before setChecked, otherwise restoring this position's
            // state on a recycled checkbox would write into the flag of the row it showed before.
            editViewHolder.mCheckBox.setOnCheckedChangeListener(null);
            editViewHolder.mCheckBox.setChecked(checks[position]);
            editViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The bound check skips a change whose position is past the end of checks, as
                    // after the list has been replaced by a shorter one.
                    if (position < checks.length) {
                        checks[position] = b;
                        if (changeListener != null) changeListener.checkChange();
                    }
                }
            });
            editViewHolder.mName.setText(item.getSymbol_cn());
            editViewHolder.mTvSymbol.setText(item.getSymbol_en());
        }
        return view;
    }

    /**
     * Rotates the flags between form and to so a check follows its row through a move; for
     * example, form 1 and to 3 turn [a,b,c,d] into [a,c,d,b], and form 3 and to 1 turn it into
     * [a,d,b,c].
     */
    public void updateCheck(int form, int to) {
        if (form < to) {
            boolean tmp = checks[form];
            for (int i = form; i < to; i++) {
                checks[i] = checks[i + 1];
            }
            checks[to] = tmp;
        } else {
            boolean tmp = checks[form];
            for (int i = form; i > to; i--) {
                checks[i] = checks[i - 1];
            }
            checks[to] = tmp;
        }
    }

    /**
     * Neither remove nor insert touches checks or calls notifyDataSetChanged, so a move reaches
     * the check flags only through updateCheck and reaches the screen only after a separate
     * refresh.
     */
    public void remove(SymbolQuoteInfo info) {
        infos.remove(info);
    }

    public void insert(SymbolQuoteInfo info, int to) {
        infos.add(to, info);
    }

    public void setAllChecked(boolean checked) {
        for (int i = 0; i < checks.length; i++) {
            checks[i] = checked;
        }
        notifyDataSetChanged();
    }

    public int getCheckCount() {
        int k = 0;
        for (int i = 0; i < checks.length; i++) {
            if (checks[i]) k = k + 1;
        }
        return k;
    }

    /**
     * Filters the same way as deleteSelects but fires no checkChange.
     */
    public void deleteSelect() {
        List<SymbolQuoteInfo> newInfos = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            if (!checks[i]) {
                newInfos.add(infos.get(i));
            }
        }
        setInfos(newInfos);
    }

    /**
     * Returns the checked items in list order, in a new list.
     */
    public List<SymbolQuoteInfo> getCheckItems() {
        List<SymbolQuoteInfo> newInfos = new ArrayList<>();
        for (int i = 0; i < checks.length; i++) {
            if (checks[i]) {
                newInfos.add(infos.get(i));
            }
        }
        return newInfos;
    }

    class EditViewHolder {
        CheckBox mCheckBox;
        TextView mName, mTvSymbol;

        public EditViewHolder(View view) {
            mCheckBox = (CheckBox) view.findViewById(R.id.checkstock);
            mName = (TextView) view.findViewById(R.id.tv_proname);
            mTvSymbol = (TextView) view.findViewById(R.id.tv_symbol);
        }
    }

    /**
     * checkChange is fired after each checkbox toggle and after deleteSelects.
     */
    public interface CheckChangeListener {
        void checkChange();

        void optionalChange();
    }
}
