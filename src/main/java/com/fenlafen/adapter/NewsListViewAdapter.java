/*
 * Binds news items to list rows, recycling rows through a ViewHolder stored in each row's tag.
 * Each row gets the title, a relative age from the creation time, a thumbnail, a favourite marker
 * and a read-state title colour. setNewsType must be called before rows are drawn, because getView
 * compares the type to pick which image field to use. addItems appends and refreshes, while
 * clearItems empties the list without refreshing.
 */
package com.fenlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlafen.model.NewsBean;
import com.fenlafen.news.R;
import com.fenlafen.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Date;

public class NewsListViewAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<NewsBean> mItems;
	private DisplayImageOptions mOptions;
	private String mNewsType;

	public NewsListViewAdapter(Context context, ArrayList<NewsBean> arrayListData) {
		this.mContext = context;		
		this.mItems = arrayListData;	
		// Images are cached in memory and on disk and drawn with corners rounded by a radius of
		// 10; the holder image shows while loading, for an empty address and on failure.
		this.mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
		.showStubImage(R.drawable.holder_image).showImageForEmptyUri(R.drawable.holder_image).showImageOnFail(R.drawable.holder_image)
		.displayer(new RoundedBitmapDisplayer(10)).build();
	}

	public void setNewsType(String type){
		this.mNewsType=type;
	}
	
	@Override
	public int getCount() {
		return mItems.size();
	}
	
	public ArrayList<NewsBean> getItems() {
		return mItems;
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}	
	
	public void clearItems(){
		mItems.clear();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void addItems(ArrayList<NewsBean> dataList){
		int num = dataList.size();
		for (int i = 0; i < num; i++) {
			mItems.add(dataList.get(i));			
		}
		this.notifyDataSetChanged();		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_news, null);
			holder.news_title = (TextView) convertView
					.findViewById(R.id.news_title);
			holder.news_img = (ImageView) convertView
					.findViewById(R.id.news_img);
			holder.news_time = (TextView) convertView
					.findViewById(R.id.news_time);
			holder.news_collection = (ImageView) convertView.findViewById(R.id.news_collection);
			holder.news_nid = (TextView) convertView.findViewById(R.id.news_nid);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewsBean item = (NewsBean) mItems.get(position);
		holder.news_title.setText(item.getNodeTitle());
		// The creation time is in seconds and Date takes milliseconds, so "1400000000" becomes
		// 1400000000000.
		Date compare=new Date(Long.parseLong(item.getNodeCreated())*1000);		
		holder.news_time.setText(Util.compareDate(new Date(),compare));
		String imgUrl="";
		if(mNewsType.equals("ranktwodays")){
			imgUrl=item.getFileManagedFieldDataUploadUri();			
		}else{
			imgUrl=item.getFileManagedFileUsageUri();
		}
		
		if(imgUrl!=null){
			// Addresses on the api host are moved to the thumbnail host before Util.getThumbUrl
			// builds the final thumbnail address.
			imgUrl=imgUrl.replaceAll("http://api.feed-host.example", "http://thumbnail.feed-host.example/thumb");
			imgUrl=Util.getThumbUrl(imgUrl);
		}else{
			imgUrl="";
		}
		
		// 没有图片时按位置使用本地占位图
		if(imgUrl==null||imgUrl.equals("null")||imgUrl.equals("")){			
			// The remainder keeps the index between 0 and 35, so position 40 uses goldpicture_4
			// and neighbouring rows get different pictures.
			int holder_index = position%36;
			imgUrl = "drawable://"+Util.getResourdIdByResourdName(mContext, "drawable", "goldpicture_"+holder_index);
		}		
		ImageLoader.getInstance().displayImage(imgUrl, holder.news_img,mOptions);
		if(item.getIsFav().equals("1")){
			holder.news_collection.setVisibility(View.VISIBLE);
		}else{
			holder.news_collection.setVisibility(View.GONE);
		}
		// Read items take the read colour for the current day or night mode; unread ones are set
		// back to the normal colour, since a recycled row may still carry a read colour.
		if(item.getIsRead().equals("1")){
			if(Util.getIsNightMode(mContext)){
				holder.news_title.setTextColor(mContext.getResources().getColor(R.color.news_night_read));
			}else{
				holder.news_title.setTextColor(mContext.getResources().getColor(R.color.news_read));
			}		
		}else{
			holder.news_title.setTextColor(mContext.getResources().getColor(R.color.normol));
		}	
		
		holder.news_nid.setText(item.getNid());		
		return convertView;

	}

	public class ViewHolder {
		public TextView news_title;
		ImageView news_img;
		TextView news_time;
		public ImageView news_collection;
		public TextView news_nid;	
	}

}
