/*
 * Feeds a ListView from a list of MarketBean quotes and reuses row views through a ViewHolder
 * stored in each view's tag. The check state is kept outside the views, in a position-keyed map
 * that the caller passes in and that changeIsSelected updates. getView therefore restores the
 * right state whenever a recycled row is bound to another position.
 */
package com.fenlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenlafen.model.MarketBean;
import com.fenlafen.news.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The quotes of one market to choose the custom list from: each row has a check box that is
 * ticked when its symbol is in the custom list (isSelected is keyed by row).
 */
public class CustomMarketListViewAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<MarketBean> mItems;
	/**
	 * Owned by the caller and changed here; a position with no entry counts as unchecked.
	 */
	private HashMap<Integer, Boolean> mIsSelected;

	public CustomMarketListViewAdapter(Context context, ArrayList<MarketBean> items,
			HashMap<Integer, Boolean> isSelected) {
		mContext = context;
		mItems = items;
		mIsSelected = isSelected;
	}

	/** Records the row's new check state, so that a reused row shows it. */
	public void changeIsSelected(int position, boolean selected) {
		mIsSelected.put(position, selected);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the layout params of the row's XML root are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_custom_market, null);
			holder.title = (TextView) convertView.findViewById(R.id.item_left);
			holder.symbol = (TextView) convertView.findViewById(R.id.item_symbol);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MarketBean item = mItems.get(position);
		holder.title.setText(item.getTitle());
		holder.symbol.setText(item.getSymbol());
		Boolean selected = mIsSelected.get(position);
		// A missing entry yields null, and the null check turns it into false instead of an
		// unboxing NullPointerException.
		holder.checkbox.setChecked(selected != null && selected);
		return convertView;
	}

	static class ViewHolder {
		TextView title;
		TextView symbol;
		CheckBox checkbox;
	}
}
