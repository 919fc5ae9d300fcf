/*
 * Renders each Varieties item as a row whose add controls toggle selection flags stored on the
 * item itself, so a recycled row is redrawn from those flags on every getView. Items carrying
 * exactly three leverage values get three toggles tied to the 50, 100 and 200 symbols. Any other
 * item gets a single add button tied to the 100 symbol and flag. Each click flips the flag,
 * reports the symbol to the hosting AddFxProductActivity through chooseChange, restyles the
 * control and then fires mChangeListener.
 */
package cn.brirevio.artist.adapter.optional;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.quote.Varieties;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.AddFxProductActivity;

import java.util.List;

public class AddOptionalAdapter extends ArrayListAdapter<Varieties> {
    public AddOptionalAdapter(Context ctx, List<Varieties> list) {
        super(ctx, list);
    }

    /**
     * Optional callback fired after every toggle, once the flag, the activity report and the
     * restyle are done; while it is null, clicks still update the item and the activity.
     */
    public ChangeListener mChangeListener;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when the list has none to recycle; the holder stored as the tag
        // spares reused rows the repeated findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_fx_product_item_with_times, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Varieties item = getItem(position);
        holder.brandName.setText(item.getSymbol_cn());
        holder.short_name_text.setText(item.getSymbol());
        setCompoundDrawablesBg(holder.short_name_text, item.type);
        // A null leverage array, or one of any length other than three, falls through to the
        // single-button layout below.
        if (item.getLeverage() != null && item.getLeverage().length == 3) {
            holder.iv_add.setVisibility(View.GONE);
            holder.iv_add_50.setVisibility(View.VISIBLE);
            holder.iv_add_100.setVisibility(View.VISIBLE);
            holder.iv_add_200.setVisibility(View.VISIBLE);
            setTextBackgroundResource(item.isSelect50, holder.iv_add_50, 0);
            setTextBackgroundResource(item.isSelect100, holder.iv_add_100, 0);
            setTextBackgroundResource(item.isSelect200, holder.iv_add_200, 0);
            // Listeners are replaced on every bind, so each click acts on the item this recycled
            // row shows now, not the one the row was first created for.
            holder.iv_add_50.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isSelect50 = !item.isSelect50;
                    chooseChange(item.isSelect50, item.getSymbol50(), item.getSymbol_cn());
                    setTextBackgroundResource(item.isSelect50, holder.iv_add_50, 0);
                    if (mChangeListener != null) {
                        mChangeListener.change();
                    }
                }
            });

            holder.iv_add_100.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isSelect100 = !item.isSelect100;
                    chooseChange(item.isSelect100, item.getSymbol100(), item.getSymbol_cn());
                    setTextBackgroundResource(item.isSelect100, holder.iv_add_100, 0);
                    if (mChangeListener != null) {
                        mChangeListener.change();
                    }
                }
            });

            holder.iv_add_200.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isSelect200 = !item.isSelect200;
                    chooseChange(item.isSelect200, item.getSymbol200(), item.getSymbol_cn());
                    setTextBackgroundResource(item.isSelect200, holder.iv_add_200, 0);
                    if (mChangeListener != null) {
                        mChangeListener.change();
                    }
                }
            });
        } else {
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.iv_add_50.setVisibility(View.GONE);
            holder.iv_add_100.setVisibility(View.GONE);
            holder.iv_add_200.setVisibility(View.GONE);
            // Type 1 styling swaps the add and selected icons with their words, unlike the
            // colour-only style of the leverage toggles above.
            setTextBackgroundResource(item.isSelect100, holder.iv_add, 1);
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isSelect100 = !item.isSelect100;
                    setTextBackgroundResource(item.isSelect100, holder.iv_add, 1);
                    chooseChange(item.isSelect100, item.getSymbol100(), item.getSymbol_cn());

                    if (mChangeListener != null) {
                        mChangeListener.change();
                    }
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        private TextView brandName;
        private TextView short_name_text;
        private TextView iv_add;
        private TextView iv_add_50;
        private TextView iv_add_100;
        private TextView iv_add_200;

        public ViewHolder(View view) {
            brandName = (TextView) view.findViewById(R.id.brand_name);
            short_name_text = (TextView) view.findViewById(R.id.short_name_text);
            iv_add = (TextView) view.findViewById(R.id.iv_add_stocks);
            iv_add_50 = (TextView) view.findViewById(R.id.iv_add_50);
            iv_add_100 = (TextView) view.findViewById(R.id.iv_add_100);
            iv_add_200 = (TextView) view.findViewById(R.id.iv_add_200);
        }

    }

    /**
     * Picks the icon drawn left of the symbol text from the variety type; types 1 and 2 share the
     * gold icon.
     */
    private void setCompoundDrawablesBg(TextView textView, int type) {
        Drawable drawable;
        int res;
        switch (type) {
            case 0:// fx
                res = R.mipmap.icon_fx;
                break;
            case 1:// gold
                res = R.mipmap.icon_gold;
                break;
            case 2:
                res = R.mipmap.icon_gold;
                break;
            case 3:
                res = R.mipmap.icon_cfd;
                break;
            default:
                // An unknown type leaves res at 0, which clears the icon below.
                res = 0;
                break;
        }
        if (res == 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        drawable = mContext.getResources().getDrawable(res);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Type 0 styles a leverage toggle with a background plus text colour; any other type swaps
     * between the selected and add icons, each with its word.
     */
    private void setTextBackgroundResource(Boolean select, TextView view, int type) {
        if (type == 0) {
            if (select) {
                view.setBackgroundResource(R.drawable.add_fxproduct_select_bg);
                view.setTextColor(mContext.getResources().getColor(R.color.nav_text_selected_color));
            } else {
                view.setBackground(null);
                view.setTextColor(mContext.getResources().getColor(R.color.hq_list_item_content));
            }
        } else {
            if (select)
                view.setBackgroundResource(R.mipmap.icon_varieties_selected);
            else
                view.setBackgroundResource(R.mipmap.icon_varieties_add);
            view.setText(select ? R.string.trade_added : R.string.trade_hq_add);
        }
    }

    /**
     * Forwards a selection change only when the adapter's context is an AddFxProductActivity that
     * is not finishing; under any other context it does nothing, while the click handlers still
     * restyle and notify mChangeListener.
     */
    public void chooseChange(boolean b, String symbol, String symbol_cn) {
        if (mContext instanceof AddFxProductActivity) {
            AddFxProductActivity addFxProductActivity = (AddFxProductActivity) mContext;
            if (addFxProductActivity != null && !addFxProductActivity.isFinishing()) {
                addFxProductActivity.chooseChange(b, symbol,symbol_cn);
            }
        }
    }

    /**
     * Receives no arguments, so a listener that needs the current selection has to read it from
     * the items or the activity.
     */
    public interface ChangeListener {
        void change();
    }
}
