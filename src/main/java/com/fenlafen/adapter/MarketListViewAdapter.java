/*
 * Lists market quotes with symbol, shortened title, formatted price, day high and low, and a
 * coloured change cell. Tapping any change cell flips a shared mode field between absolute change
 * and change rate, then redraws the list, so every row shows the same kind of change.
 */
package com.fenlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlafen.model.MarketBean;
import com.fenlafen.news.R;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;

public class MarketListViewAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<MarketBean> mItems;
	/**
	 * Only the value "change" selects absolute change; any other value, including the initial one,
	 * shows the change rate.
	 */
	private String mChangeType = "changeRate";

	public MarketListViewAdapter(Context context,
			ArrayList<MarketBean> arrayListData) {
		mContext = context;
		mItems = arrayListData;
	}
	
	/**
	 * Toggles between the two modes; the change cell's click listener calls it before refreshing
	 * the list.
	 */
	public void setChangeType() {
		if (mChangeType.equals("change")) {
			mChangeType = "change_rate";
		}else{
			mChangeType = "change";
		}
	}
	
	public String getChangeType() {
		return mChangeType;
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
		return 0;
	}

	public void addItems(ArrayList<MarketBean> dataList) {
		int num = dataList.size();
		for (int i = 0; i < num; i++) {
			mItems.add(dataList.get(i));
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_market, null);
			holder.item_left = (TextView) convertView
					.findViewById(R.id.item_left);
			holder.item_right = (TextView) convertView
					.findViewById(R.id.item_right);
			holder.item_symbol = (TextView) convertView
					.findViewById(R.id.item_symbol);
			holder.item_index = (TextView) convertView
					.findViewById(R.id.item_index);
			holder.item_highest = (TextView) convertView
					.findViewById(R.id.item_highest);
			holder.item_lowest = (TextView) convertView
					.findViewById(R.id.item_lowest);
			holder.item_price = (TextView) convertView
					.findViewById(R.id.item_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MarketBean item = mItems.get(position);
		holder.item_symbol.setText(item.getSymbol());
		// Shows the zero-based position, so the first row reads 0.
		holder.item_index.setText(String.valueOf(position));
		// A 12-character title is shown as its first 9 characters followed by "..".
		if (item.getTitle().length() > 9) {
			holder.item_left.setText(item.getTitle().substring(0, 9) + "..");
		} else {
			holder.item_left.setText(item.getTitle());
		}
		// The price is parsed and reformatted in the default locale with at least two decimals,
		// e.g. 1234.5 becomes 1,234.50 under an English locale. If parsing fails, parse returns
		// null and format throws.
		NumberFormat nf  = NumberFormat.getInstance(); 
		nf.setMinimumFractionDigits(2); 
		holder.item_price.setText(nf.format(nf.parse(item.getPrice(), new ParsePosition(0))));
		if (mChangeType.equals("change")) {
			// The sign comes from any minus in the string: negative values are red and shown
			// unchanged, all others are green with a "+" prefix, so 0.35 shows as +0.35.
			if (item.getChange().contains("-")) {
				holder.item_right
						.setBackgroundResource(R.color.market_red);
				holder.item_right.setText(item.getChange());
			} else {
				holder.item_right
						.setBackgroundResource(R.color.market_green);
				holder.item_right.setText("+" + item.getChange());
			}
		} else {
			if (item.getChangeRate().contains("-")) {
				holder.item_right
						.setBackgroundResource(R.color.market_red);
				holder.item_right.setText(item.getChangeRate());
			} else {
				holder.item_right
						.setBackgroundResource(R.color.market_green);
				holder.item_right.setText("+" + item.getChangeRate());
			}
		}
		// A new listener is attached on every bind. It holds no row data, because the toggle
		// affects all rows.
		holder.item_right.setOnClickListener(new changeClickListener());
		holder.item_highest.setText(item.getDayRangeHigh());
		holder.item_lowest.setText(item.getDayRangeLow());
		return convertView;
	}
	
	 class changeClickListener implements View.OnClickListener {
		public void onClick(View v) {
			setChangeType();
			notifyDataSetChanged();
		}
	 }

	public class ViewHolder {
		public TextView item_left;
		public TextView item_right;
		public TextView item_symbol;
		public TextView item_index;
		public TextView item_highest;
		public TextView item_lowest;
		public TextView item_price;
	}

}
