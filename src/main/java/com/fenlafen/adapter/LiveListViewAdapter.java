/*
 * Renders live news entries as rows of content, time, icon and a favourite marker, over a list
 * that the caller can read back and append to. String flags on each entry set the styling: one
 * colour value and one format value switch the text colour and the font weight.
 */
package com.fenlafen.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlafen.model.LiveNewsBean;
import com.fenlafen.news.R;

import java.util.ArrayList;

public class LiveListViewAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<LiveNewsBean> mItems;

	public LiveListViewAdapter(Context context,
			ArrayList<LiveNewsBean> arrayListData) {
		mContext = context;
		mItems = arrayListData;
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

	/**
	 * Returns the backing list itself, so changes made through it show up after the next
	 * notifyDataSetChanged.
	 */
	public ArrayList<LiveNewsBean> getItems() {
		return mItems;
	}
	
	/**
	 * Appends the entries in order to the same list, then refreshes the view once; an empty
	 * dataList still triggers a refresh.
	 */
	public void addItems(ArrayList<LiveNewsBean> dataList) {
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
					R.layout.list_item_live, null);
			holder.live_content = (TextView) convertView.findViewById(R.id.live_content);
			holder.live_time = (TextView) convertView.findViewById(R.id.live_time);
			holder.live_icon = (ImageView) convertView.findViewById(R.id.live_icon);
			holder.live_fav = (ImageView) convertView.findViewById(R.id.live_fav);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LiveNewsBean item = mItems.get(position);
		holder.live_content.setText(item.getNodeContent());
		holder.live_time.setText(item.getNodeCreated());
		holder.live_icon.setImageResource(item.getNodeIcon());
		// Each style property is set in both branches, so a recycled row does not keep the
		// previous entry's colour, weight or marker visibility. A null colour or format string
		// throws here.
		if(item.getNodeColor().equals("红色")){
			holder.live_content.setTextColor(mContext.getResources().getColor(R.color.live_blue));
		}else{
			holder.live_content.setTextColor(mContext.getResources().getColor(R.color.normol));
		}
		if(item.getNodeFormat().equals("加粗")){
			holder.live_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}else{
			holder.live_content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		if(item.isNodeFav()){
			holder.live_fav.setVisibility(View.VISIBLE);
		}else{
			holder.live_fav.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView live_content;
		TextView live_time;
		ImageView live_icon;
		ImageView live_fav;
	}
	

}
