/*
 * Shows the chosen stocks as rows, keeps one check flag per row and tells a SortListener the
 * checked entities after every change. The list and the checkedStates array are parallel by index,
 * and both are shared with the caller. A delete from the swipe menu removes the row from both
 * together, so later indexes still line up with their flags. The DeleteListener is called after
 * the row is gone and the selection has been reported again.
 */
package com.qualeno.quotes.Main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualeno.quotes.Main.model.SortEntity;
import com.qualeno.quotes.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's chosen stocks: a check box each (the checked ones can be deleted together)
 * and a swipe menu that deletes its row at once.
 */
public class StockSortAdapter extends RecyclerView.Adapter<StockSortAdapter.StockSortViewHolder> {

    public interface SortListener {
        void onSelectionCountChanged(boolean checkAll, int count);

        void onSelectionChanged(List<SortEntity> selections);
    }

    public interface DeleteListener {
        void onDeleted();
    }

    private final SwipeMenuRecyclerView recyclerView;
    private final List<SortEntity> list;
    /**
     * Flag i belongs to list item i; a shorter array leaves the rows past its end unchecked.
     */
    private boolean[] checkedStates;
    private SortListener sortListener;
    private DeleteListener deleteListener;

    public StockSortAdapter(SwipeMenuRecyclerView recyclerView, List<SortEntity> list, boolean[] checkedStates) {
        this.recyclerView = recyclerView;
        this.list = list;
        this.checkedStates = checkedStates;
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Only the listener is told at once; the check boxes show the new flags when their rows are
     * bound again.
     */
    public void setCheckedStates(boolean[] checkedStates) {
        this.checkedStates = checkedStates;
        notifySelection();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public StockSortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_recycler_item_sort, parent, false);
        return new StockSortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StockSortViewHolder holder, int position) {
        SortEntity entity = list.get(position);
        holder.textData.setText(entity.proName);
        holder.symbolTv.setText(entity.symbol);
        // A recycled holder may still have its menu open from the row it showed before.
        holder.sml.smoothCloseMenu();
        // Removes any old listener so that setChecked below cannot report a change; user changes
        // come through the click listener instead.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(position < checkedStates.length && checkedStates[position]);
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows below a removed row are not
                // rebound, so the bound position can be stale; -1 means the holder is being laid
                // out.
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < checkedStates.length) {
                    checkedStates[pos] = holder.mCheckBox.isChecked();
                    notifySelection();
                }
            }
        });
        holder.mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.sml.smoothOpenMenu();
                // Returning true consumes the long press, so it only opens the menu.
                return true;
            }
        });
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos < 0 || pos >= list.size()) {
                    return;
                }
                // The flag is removed at the same index so that the flags of the rows below move
                // up with them.
                list.remove(pos);
                checkedStates = removeAt(checkedStates, pos);
                notifyItemRemoved(pos);
                notifySelection();
                if (deleteListener != null) {
                    deleteListener.onDeleted();
                }
            }
        });
    }

    /**
     * Copies every flag except the one at pos and expects 0 <= pos < states.length; for example
     * [true, false, true] with pos 1 becomes [true, true].
     */
    private static boolean[] removeAt(boolean[] states, int pos) {
        boolean[] rest = new boolean[Math.max(0, states.length - 1)];
        for (int i = 0, j = 0; i < states.length; i++) {
            if (i != pos) {
                rest[j++] = states[i];
            }
        }
        return rest;
    }

    private void notifySelection() {
        if (sortListener == null) {
            return;
        }
        List<SortEntity> selections = new ArrayList<>();
        for (int i = 0; i < list.size() && i < checkedStates.length; i++) {
            if (checkedStates[i]) {
                selections.add(list.get(i));
            }
        }
        // checkAll is true only when there is at least one row and every row is checked: 3 rows
        // with 3 checked gives (true, 3), and no rows gives (false, 0).
        sortListener.onSelectionCountChanged(!list.isEmpty() && selections.size() == list.size(), selections.size());
        sortListener.onSelectionChanged(selections);
    }

    public static class StockSortViewHolder extends RecyclerView.ViewHolder {
        TextView textData;
        RelativeLayout mainLayout;
        View deleteLayout;
        TextView symbolTv;
        SwipeHorizontalMenuLayout sml;
        CheckBox mCheckBox;

        public StockSortViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
