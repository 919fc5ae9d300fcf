/*
 * Lists stock search results, each row showing a title, a symbol and a toggle that adds or removes
 * the stock from the user's picks. binderItemHolder hands the entity at the row's position to the
 * holder. For each bind, the holder creates a StockSelector for that symbol, wires the toggle's
 * click to it and redraws the icon and label whenever the selector reports a change. The initial
 * icon comes from the selector's current state.
 */
package com.qualeno.quotes.Main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.quotes.R;
import com.qualeno.quotes.R2;
import com.qualeno.quotes.Main.helper.SelectionListener;
import com.qualeno.quotes.Main.helper.StockSelector;
import com.qualeno.quotes.Main.model.SearchStockEntity;

public class SearchStockAdapter extends BaseRecycleAdapter<SearchStockEntity, SearchStockAdapter.SearchStockViewHolder> {
    @Override
    public void binderItemHolder(SearchStockViewHolder holder, int position) {
        // mData is the list held by BaseRecycleAdapter; position must be within it.
        holder.bindEntity(mData.get(position));
    }

    @Override
    public SearchStockViewHolder createListItemView(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent supplies layout params while RecyclerView
        // itself attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_recycler_item_linknews, parent, false);
        return new SearchStockViewHolder(view);
    }


    public static class SearchStockViewHolder extends BaseRecycleViewHolder {


        @BindView(R2.id.text)
        TextView text;
        @BindView(R2.id.symbol)
        TextView symbol;
        @BindView(R2.id.custom_choose)
        TextView customChoose;


        public SearchStockViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void doBindData(Object data) {
            // Casts blindly, so any data that is not a SearchStockEntity throws ClassCastException
            // here.
            bindEntity((SearchStockEntity) data);
        }

        public void bindEntity(SearchStockEntity data) {
            text.setText(data.title);
            symbol.setText(data.symbol);
            // A new selector is made on every bind, tied to this row's symbol and updating this
            // holder's icon.
            final StockSelector selector = new StockSelector(data.symbol, new SelectionListener() {
                @Override
                public void onSelectionChanged(boolean isSelected) {
                    setChoiceIcon(isSelected);
                }
            });
            // Setting the listener replaces the one from an earlier bind, so a recycled row
            // toggles only the symbol it currently shows.
            customChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selector.toggle();
                }
            });
            // Sets the starting icon from the selector's state so a recycled row does not keep the
            // previous row's look.
            setChoiceIcon(selector.isSelected(data.symbol));
        }

        private void setChoiceIcon(boolean checked) {
            // picked (已添加) means selected; add_search (添加) offers to add the stock.
            if (checked) {
                customChoose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.picked, 0, 0, 0);
            } else {
                customChoose.setCompoundDrawablesWithIntrinsicBounds(R.drawable.add_search, 0, 0, 0);
            }
            // The label follows the same flag as the icon, so both always switch together.
            customChoose.setText(checked ? R.string.quotes_choice_added : R.string.quotes_choice_add);
        }
    }
}
