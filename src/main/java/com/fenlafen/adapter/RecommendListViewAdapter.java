/*
 * Shows recommended apps in a list, each row holding the app's title, description and icon. Rows
 * are recycled through a ViewHolder stored in the row's tag, and icons load through the shared
 * ImageLoader with rounded corners and a holder image.
 */
package com.fenlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlafen.model.RecommendBean;
import com.fenlafen.news.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class RecommendListViewAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<RecommendBean> mItems;
	private DisplayImageOptions mOptions;

	public RecommendListViewAdapter(Context context, ArrayList<RecommendBean> arrayListData) {
		this.mContext = context;		
		this.mItems = arrayListData;
		// Caching in memory and on disk keeps icons from reloading as rows scroll back into view;
		// the holder image covers loading, an empty address and a failed load.
		this.mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.showStubImage(R.drawable.holder_image).showImageOnFail(R.drawable.holder_image).showImageForEmptyUri(R.drawable.holder_image)
				.displayer(new RoundedBitmapDisplayer(10)).build();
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
		ViewHolder holder = null;
		// Only a new row pays for inflation and the findViewById lookups; a recycled row gets its
		// holder back from the tag and only has its contents replaced.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_recommend, null);
			holder.icon_title = (TextView) convertView
					.findViewById(R.id.icon_title);
			holder.icon_img = (ImageView) convertView.findViewById(R.id.icon_img);			
			holder.icon_desc = (TextView) convertView.findViewById(R.id.icon_desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RecommendBean item = (RecommendBean) mItems.get(position);
		holder.icon_title.setText(item.getAppTitle());
		holder.icon_desc.setText(item.getAppDesc());
		ImageLoader.getInstance().displayImage(item.getIconUrl(), holder.icon_img, mOptions);
		return convertView;

	}

	class ViewHolder {
		TextView icon_title;
		ImageView icon_img;
		TextView icon_desc;
	}

}
