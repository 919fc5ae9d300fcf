/*
 * Supplies rows for a reorderable channel list whose entries sit in a map keyed by list position,
 * so keys 0 to size minus 1 are read as rows. Callers swap entries with exchangeItem and flip the
 * stored check flag with changeChecked, then refresh the list themselves, since neither method
 * calls notifyDataSetChanged. Each row shows the channel name and a checkbox bound to the "1"/"0"
 * flag, and the row's contents are hidden at the position given to setInvisiblePosition.
 */
package com.fenlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlafen.model.NewsChannel;
import com.fenlafen.news.R;

import java.util.HashMap;

public class NewsChannelOrderListViewAdapter extends BaseAdapter {
	private Context mContext;
	private HashMap<Integer, NewsChannel> mItems;
	/** 需要隐藏内容的位置 */
	private int invisilePosition = -1;

	public NewsChannelOrderListViewAdapter(Context context,
			HashMap<Integer, NewsChannel> arrayListData) {
		this.mContext = context;
		this.mItems = arrayListData;

	}

	public void setInvisiblePosition(int position) {
		invisilePosition = position;
	}

	public HashMap<Integer, NewsChannel> getItems() {
		return mItems;
	}

	/**
	 * Both entries are read before either put, so neither is overwritten and lost; swapping a
	 * position with itself leaves the map unchanged.
	 */
	public void exchangeItem(int startPosition, int endPosition) {
		NewsChannel startBean = mItems.get(startPosition);
		NewsChannel endBean = mItems.get(endPosition);
		mItems.put(endPosition, startBean);
		mItems.put(startPosition, endBean);
	}

	public void initList() {
	}

	/**
	 * Stores "1" for checked and "0" otherwise, the same values getView compares against; the
	 * index must already have an entry.
	 */
	public void changeChecked(int index, boolean isChecked) {
		NewsChannel tempBean=mItems.get(index);
		if(isChecked){
			tempBean.setChannelCheck("1");
		}else{
			tempBean.setChannelCheck("0");
		}
		mItems.put(index, tempBean);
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so the hidden state
		// set for one position never carries over to another row.
		View item_drag = LayoutInflater.from(mContext).inflate(
				R.layout.list_item_channel_order, null);
		ImageView drag_img = (ImageView) item_drag.findViewById(R.id.drag_img);
		TextView title = (TextView) item_drag.findViewById(R.id.title);
		CheckBox checkbox=(CheckBox) item_drag.findViewById(R.id.checkbox);
		if (position == invisilePosition) {
			drag_img.setVisibility(View.INVISIBLE);
			title.setVisibility(View.INVISIBLE);
			checkbox.setVisibility(View.INVISIBLE);
		}
		
		// Channels of type "global" show no checkbox, whatever their stored flag.
		if(mItems.get(position).getChannelType().equals("global")){
			checkbox.setVisibility(View.INVISIBLE);			
		}
		
		title.setText(mItems.get(position).getChannelName());
		if(mItems.get(position).getChannelCheck().equals("1")){
			checkbox.setChecked(true);
		}else{
			checkbox.setChecked(false);
		}		
		return item_drag;
	}

	class ViewHolder {
		ImageView drag_img;
		TextView title;
		CheckBox checkbox;
	}

}
