/*
 * Shows saved news items as rows of title, time and image, with two modes chosen once at
 * construction by the type string. In "live" mode, rows use the live layout and the item's image
 * URL holds a numeric resource id that is set directly on the image view. Otherwise images load
 * through Universal Image Loader, with a random bundled picture when the item has no URL.
 */
package com.fenlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlafen.model.FavoriteNewsBean;
import com.fenlafen.news.R;
import com.fenlafen.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Random;

public class FavoriteListViewAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<FavoriteNewsBean> mItems;
	/**
	 * Shared display options: memory and disc caching, the holder image while loading, on failure
	 * and for empty URIs, and corners rounded with radius 10.
	 */
	private DisplayImageOptions mOptions;
	private String mType;

	public FavoriteListViewAdapter(Context context,
			ArrayList<FavoriteNewsBean> arrayListData) {
		mContext = context;
		mItems = arrayListData;
		mOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showStubImage(R.drawable.holder_image)
				.showImageOnFail(R.drawable.holder_image)
				.showImageForEmptyUri(R.drawable.holder_image)
				.displayer(new RoundedBitmapDisplayer(10)).build();
	}
	
	/**
	 * Passing "live" as type switches both layout and image handling; the two-argument constructor
	 * leaves mType null, which means normal mode.
	 */
	public FavoriteListViewAdapter(Context context,
			ArrayList<FavoriteNewsBean> arrayListData,String type) {
		mContext = context;
		mItems = arrayListData;
		mOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showStubImage(R.drawable.holder_image)
				.showImageOnFail(R.drawable.holder_image)
				.showImageForEmptyUri(R.drawable.holder_image)
				.displayer(new RoundedBitmapDisplayer(10)).build();
		mType = type;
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
		ViewHolder holder;
		// The layout depends only on mType, which is set only in the constructors, so a recycled
		// view always has the layout that matches this adapter's mode.
		if (convertView == null) {
			holder = new ViewHolder();
			if (null != mType && mType.equals("live")) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.list_item_favorite_live, null);
			} else {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.list_item_favorite, null);
			}

			holder.news_title = (TextView) convertView
					.findViewById(R.id.news_title);
			holder.news_img = (ImageView) convertView
					.findViewById(R.id.news_img);
			holder.news_time = (TextView) convertView
					.findViewById(R.id.news_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FavoriteNewsBean item = mItems.get(position);
		if (null != mType && mType.equals("live")) {
			holder.news_title.setText(item.getNodeTitle());
			holder.news_time.setText(item.getNodeCreated());
			// Integer.parseInt throws if the stored value is not a whole number, such as an http
			// URL.
			int url = Integer.parseInt(item.getImageUrl());
			holder.news_img.setImageResource(url);

		} else {
			holder.news_title.setText(item.getNodeTitle());
			holder.news_time.setText(item.getNodeCreated());
			String imgUrl = item.getImageUrl();
			if (null == imgUrl || imgUrl.equals("") || imgUrl.equals("null")) {
				// pick one of the bundled placeholder pictures at random
				Random rand = new Random();
				int index = rand.nextInt();
				index = rand.nextInt(36);
				String place_img_path = "drawable://"
						+ Util.getResourdIdByResourdName(mContext, "drawable",
								"goldpicture_" + index);
				imgUrl = place_img_path;
			}
			ImageLoader.getInstance().displayImage(imgUrl, holder.news_img,
					mOptions);
		}

		return convertView;
	}

	class ViewHolder {
		TextView news_title;
		ImageView news_img;
		TextView news_time;
	}

}
