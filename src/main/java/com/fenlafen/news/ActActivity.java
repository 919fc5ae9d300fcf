/*
 * Fetches a list of promotional activities from the server and records every fetched id as read.
 * It then drops entries reserved for another distribution channel and shows the rest as full-width
 * image banners that open their link in a browser when tapped. loadData drives the flow:
 * onPreExecute shows the spinner, doInBackground fetches, and onPostExecute either fills the list
 * or shows the error view with tap-to-retry. ImgAdapter holds the filtered list, and
 * setAllActNewsRead resets the unread count and rewrites the act_read table.
 */
package com.fenlafen.news;

import android.app.ListActivity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.db.DBHelper;
import com.fenlafen.model.ActivityBean;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ActActivity extends ListActivity {
	private ListView mListView;
	/**
	 * The load task toggles the spinner and error views, and dataArea becomes the retry target
	 * after a failure.
	 */
	private View mLoadingProgress,mLoadingError;
	private View dataArea;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before getListView so the list returned is the one declared in this
		// layout.
		setContentView(R.layout.activity_act);
		mListView = getListView();
		
		mLoadingProgress = findViewById(R.id.loading_progress);
		dataArea = findViewById(R.id.data_area);
		mLoadingError = findViewById(R.id.load_error);
		
		
		if(Util.getIsNightMode(getApplicationContext())) {
			TextView actionBarTextView = (TextView) findViewById(R.id.action_bar_text);
			actionBarTextView.setTextColor(getResources().getColor(R.color.white));
			RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.action_bar);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			View dividerLine = (View) findViewById(R.id.divider_line);
			dividerLine.setBackgroundColor(getResources().getColor(R.color.divider_night_line));
			// A colour drawable set as the divider has no usable intrinsic height, so a height of
			// 1 px is set explicitly afterwards.
			mListView.setDivider(getResources().getDrawable(R.color.divider_night_line));
			mListView.setDividerHeight(1);
			
			View mTopLayoutView = findViewById(R.id.top_layout);
			mTopLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
		}
		
		loadData();
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Also used as the retry action. Each call builds a fresh AsyncTask, because an AsyncTask
	 * instance can only be executed once.
	 */
	public void loadData(){
		AsyncTask<Object, Object, ArrayList<ActivityBean>> getActTask = new AsyncTask<Object, Object, ArrayList<ActivityBean>>() {
			@Override
			protected void onPreExecute() {
				mLoadingProgress.setVisibility(View.VISIBLE);
				// Hides the error view left over from a previous failed attempt when retrying.
				mLoadingError.setVisibility(View.GONE);
				super.onPreExecute();
			}
			@Override
			protected ArrayList<ActivityBean> doInBackground(Object... params) {
				return JsonUtil.getActivities("http://api.newsfeed.example/apiv1/app_activity_android_new.json" + Util.getRandomUrlSuffix());
			}
			@Override
			protected void onPostExecute(ArrayList<ActivityBean> result) {
				mLoadingProgress.setVisibility(View.GONE);
				if(result!=null){
					// Runs before the channel filter, so ids of entries about to be removed are
					// also stored as read and the counter is reset.
					setAllActNewsRead(result);
					// Removes entries whose channel is "xiaomi" unless the app's own channel is
					// also "xiaomi". The i-- after remove stops the next element, which shifts
					// down into slot i, from being skipped. For example, with channels [xiaomi,
					// other], removing index 0 moves "other" to index 0, and i-- makes the loop
					// recheck index 0.
					for (int i = 0; i < result.size(); i++) {
						ActivityBean bean = result.get(i);
						if(bean.getChannel().equals("xiaomi")&&!Util.getChannel(getApplicationContext()).equals("xiaomi")){
							result.remove(i);
							i--;
						}
					}
					ImgAdapter mAdapter = new ImgAdapter(result);
					mListView.setAdapter(mAdapter);
				}
				else {
					mLoadingError.setVisibility(View.VISIBLE);
					// After a failed load, a tap anywhere on the data area starts loadData again.
					dataArea.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadData();
						}
					});
				}
				super.onPostExecute(result);
			}
			
		};
		getActTask.execute();
	}
	
	/**
	 * Adapter over the already filtered list. Its options cache images in memory and on disc so
	 * scrolling back does not fetch them again.
	 */
	private class ImgAdapter extends BaseAdapter {
		private ArrayList<ActivityBean> actList;
		DisplayImageOptions mOptions;
		
		public ImgAdapter(ArrayList<ActivityBean> actList) {
			this.actList = actList;
			mOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
			.build();
		}

		@Override
		public int getCount() {
			return actList.size();
		}

		@Override
		public Object getItem(int position) {
			return actList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call instead of reusing convertView. The mask and
			// end-flag views therefore start from their layout defaults each time, and only the
			// zero case below needs to change them.
			View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_item_act, null);
			ActivityBean tempBean= actList.get(position);

			ImageView imgView = (ImageView) view.findViewById(R.id.list_item_img_act);

			ImageLoader.getInstance().displayImage(tempBean.getImgUrl(), imgView, mOptions);
	
			
			int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
			// The banner height is 3/8 of the screen width in integer math, keeping an 8:3 ratio;
			// for example, 1080 px wide gives 405 px.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, width*3/8);
			
			imgView.setLayoutParams(params);

			int endFlag = tempBean.getIsActive();
			// A value of 0 shows the mask and end-flag overlays; any other value leaves them as
			// inflated.
			if(endFlag==0){
				ImageView mask = (ImageView) view.findViewById(R.id.mask);
				ImageView endFlagView = (ImageView) view.findViewById(R.id.end_flag);
				mask.setVisibility(View.VISIBLE);
				endFlagView.setVisibility(View.VISIBLE);
			}

			final String url = tempBean.getUrl();
			// Null or blank URLs get no click handler, so those banners do nothing when tapped.
			if(url!=null&&!url.trim().equals("")){
				imgView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						 // The VIEW action with the BROWSABLE category lets a browser open the
						 // link.
						 intent.setAction("android.intent.action.VIEW");
						 intent.addCategory(Intent.CATEGORY_BROWSABLE);

						 Uri uri = Uri.parse(url);
						 intent.setData(uri);
						startActivity(intent);
					}
				});
			}
			
			return view;
		}
	}
	
	/**
	 * Replaces the whole act_read table with the given ids and resets the stored activity count to
	 * 0, so afterwards exactly the ids just fetched count as read. It runs on the calling thread,
	 * which here is the main thread via onPostExecute.
	 */
	public void setAllActNewsRead(ArrayList<ActivityBean> actList){
		Util.setActCount(getApplicationContext(), 0);
		DBHelper dbHelper = new DBHelper(getApplicationContext());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String TABLE = "act_read";
		// A null where clause deletes every row before the new ids are inserted.
		db.delete(TABLE, null, null);
		ContentValues cv;
		for (ActivityBean tempBean : actList) {
			cv = new ContentValues();
			cv.put("act_id", tempBean.getActId());
			db.insert(TABLE, null, cv);
		}
		db.close();
	}
	
	public void clickFinish(View v){
		// Applies the same slide-left exit animation as the other screens right after finishing.
		super.finish();
		overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
