/*
 * Shows the offline news stored in the download_news table as a list, and downloads a fresh set on
 * request while a bottom popup shows progress. onCreate binds the views and calls loadData, which
 * turns each table row into a map for a SimpleAdapter and opens the detail screen when an item is
 * tapped. clickDownload builds the popup and starts DownloadAsyncTask, which fills the table on a
 * worker thread and reports progress to the popup's views. The task and loadData share dbHelper,
 * and the task records the download time in the "last_download_date" preferences, which
 * addDateHeadView reads back. The popup's later button cancels the task, closes the popup and
 * reloads the list.
 */
package com.fenlafen.news;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fenlafen.db.DBHelper;
import com.fenlafen.model.NewsBean;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public class DownloadActivity extends ListActivity {
	
	/**
	 * Used by loadData on the main thread and by the download task on its worker thread.
	 */
	private DBHelper dbHelper;
	private ListView mDownloadNews;
	private Button mDownloadLaterBtn;
	private PopupWindow mDownloadWindow;
	private TextView mLastDownloadDate, mDownloadPercent;
	private View mListViewHead;
	private ProgressBar mProgressBar;
	/**
	 * The most recently started download, or null before the first click; the later button cancels
	 * it.
	 */
	private DownloadAsyncTask mTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any view lookup, and loadData needs mDownloadNews and
		// mListViewHead assigned first.
		setContentView(R.layout.activity_download);
		
		dbHelper = new DBHelper(getApplicationContext());
		
		mDownloadNews = getListView();
		mLastDownloadDate = (TextView)findViewById(R.id.last_download_date);
		mListViewHead = (View)findViewById(R.id.list_view_head);
		
		loadData();
		
		// In night mode the bar, top layout, divider, list dividers and both buttons are
		// recoloured.
		if(Util.getIsNightMode(this)){
			TextView actionBarTextView = (TextView)findViewById(R.id.action_bar_text);
			actionBarTextView.setTextColor(getResources().getColor(R.color.white));
			
			RelativeLayout actionBar = (RelativeLayout)findViewById(R.id.action_bar_settings);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			
			LinearLayout topLayoutView = (LinearLayout)findViewById(R.id.anchor);
			topLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
			
			View dividerLine = (View)findViewById(R.id.divider_line);
			dividerLine.setBackgroundColor(getResources().getColor(R.color.divider_night_line));
			
			mDownloadNews.setDivider(getResources().getDrawable(R.color.divider_night_line));
			mDownloadNews.setDividerHeight(1);
			
			Button closeBtn = (Button)findViewById(R.id.closeBtn),
					downloadBtn = (Button)findViewById(R.id.downloadBtn);
			
			closeBtn.setTextColor(getResources().getColor(R.color.white));
			downloadBtn.setTextColor(getResources().getColor(R.color.white));
		}
		
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Rebuilds the whole list from the table on each call, at creation and after the later button.
	 * Clearing the adapter first removes the old rows before the query runs.
	 */
	public void loadData(){
		mDownloadNews.setAdapter(null);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM download_news", null);
		cursor.moveToFirst();
		
		final List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		// The loop runs cursor.getCount() times, so an empty table builds an empty list and the
		// header is hidden.
		for(int i = 0; i < cursor.getCount(); i++){
			HashMap<String, String> map = new HashMap<String, String>();
            map.put("node_title", cursor.getString(cursor.getColumnIndex("node_title")));
            
            String node_created = cursor.getString(cursor.getColumnIndex("node_created"));
			// node_created is stored in seconds, so "1400000000" becomes 1400000000000 ms. A null
			// or non-numeric value throws NumberFormatException.
			Date compare = new Date(Long.parseLong(node_created) * 1000);
			
            // The shown time text is whatever Util.compareDate returns for now against the
            // creation time.
            map.put("node_created", Util.compareDate(
            		new Date(), compare));
            map.put("nid", cursor.getString(cursor.getColumnIndex("nid")));
            list.add(map);
            cursor.moveToNext();
		}
		
		cursor.close();
		db.close();
		
		// The date header appears only when there is at least one stored item.
		if(list.size() > 0){
			mListViewHead.setVisibility(View.VISIBLE);
			addDateHeadView();
		}else{
			mListViewHead.setVisibility(View.GONE);
		}
		
		SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(), list,
				R.layout.list_item_news_download, 
				new String[] {"node_title", "node_created"}, 
				new int[] {R.id.news_title, R.id.news_time});
		
		mDownloadNews.setAdapter(adapter);
		
		// The listener keeps the same final list the adapter shows, so position indexes the tapped
		// row's map.
		mDownloadNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 Intent intent = new Intent();
				 HashMap<String, String> item = list.get(position);
				 intent.putExtra("nid", item.get("nid"));
				 
				 // The detail screen gets a one-element nid list and the source "download", not
				 // the whole downloaded set.
				 ArrayList<String> nidArray = new ArrayList<String>();
				 nidArray.add(item.get("nid"));
				 intent.putStringArrayListExtra("nid_array", nidArray);
				 intent.putExtra("source", "download");
				 intent.setClass(getApplicationContext(), NewsDetailActivity.class);
				 startActivity(intent);
				 
				 overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
			}
		});
	}
	
	private void addDateHeadView(){
		SharedPreferences preferences = getSharedPreferences("last_download_date", MODE_PRIVATE);
		// If no time was ever saved, the header falls back to the current time, so it shows today.
		long last_download_time = preferences.getLong("time", System.currentTimeMillis());
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
		// Formats the millisecond value as year, month and day joined by dots, followed by the
		// weekday text from Util.
		String last_download_date = sdf.format(last_download_time);
		
    	Calendar mCalendar = Calendar.getInstance();
    	mCalendar.setTimeInMillis(last_download_time);
		
    	mLastDownloadDate.setText(last_download_date + " / " + Util.weekdayConvert(mCalendar));
	}
	
	/**
	 * Called from the layout; each click inflates a new popup and starts a new download task.
	 */
	public void clickDownload(View v){
		View mDownloadView = getLayoutInflater().inflate(R.layout.popupwindow_download, null);
		
		mDownloadWindow = new PopupWindow(mDownloadView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		mDownloadWindow.setFocusable(true);
		mDownloadWindow.setOutsideTouchable(true);
		mDownloadWindow.setAnimationStyle(R.style.anim_menu_main);
		// A non-null background drawable, even an empty one, lets the outside touches enabled
		// above dismiss the popup.
		mDownloadWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));
		 
		mDownloadWindow.showAtLocation((View) findViewById(R.id.anchor), Gravity.BOTTOM, 0, 0);
	    mDownloadWindow.update();
		
		// These views must be found before startDownloadNews, because the task constructor
		// captures them.
		mProgressBar = (ProgressBar) mDownloadWindow.getContentView()
				.findViewById(R.id.download_bar);
		mDownloadPercent = (TextView) mDownloadWindow.getContentView()
				.findViewById(R.id.download_percent);
		mDownloadLaterBtn = (Button) mDownloadWindow.getContentView()
				.findViewById(R.id.download_later_btn);
		
		//设置mDownloadLaterBtn点击事件
		mDownloadLaterBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// cancel(true) marks the task cancelled; the background loop checks that flag
				// before each insert.
				if(mTask != null){
						mTask.cancel(true);
				}
				mDownloadWindow.dismiss();
				loadData();
			}
		});
		
		if(Util.getIsNightMode(this)){
			mDownloadView.findViewById(R.id.download_layer)
				.setBackgroundResource(R.color.popupwindow_download_layer);
			
			mDownloadLaterBtn.setBackgroundResource(R.color.calendar_title_grey);
		}
		
		// Started last so that the task receives the popup views found above.
		startDownloadNews();
	}
	
	//开始下载全球频道新闻
	public void startDownloadNews(){
		// A new task is created on every call and replaces the previous reference in mTask.
		mTask = new DownloadAsyncTask(
				mProgressBar, mDownloadPercent, mDownloadLaterBtn);
    	mTask.execute();
	}
	
	//点击事件，关闭离线下载页
	 public void clickFinish(View v) {
		 finish();
		 overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
		    
	 }
	 
	 /**
	  * Downloads three list pages, then each item's detail JSON. It replaces the whole
	  * download_news table and reports progress as items stored so far out of max. Once
	  * cancelled it writes nothing more, as the later button's reload closes the database.
	  */
	 class DownloadAsyncTask extends AsyncTask<String, Integer, ArrayList<NewsBean> > {
		 
		 	/**
		 	 * 60 is only the placeholder total shown by onPreExecute; doInBackground overwrites it
		 	 * with the real item count, and onProgressUpdate then reads it.
		 	 */
		 	private int max = 60;
		 	private final ProgressBar bar;
		 	private final TextView percent;
		 	private final Button button;
		 	private static final String PREFIX = "正在进行全球频道下载";
		 	
		 	public DownloadAsyncTask(
		 			ProgressBar progressBar, TextView downloadPercent, Button downloadLaterBtn){
		 		bar = progressBar;
		 		percent = downloadPercent;
		 		button = downloadLaterBtn;
		 	}
		 
		 	@Override
		 	protected void onPreExecute() {
		 		// Runs on the main thread before doInBackground, so the bar and counter start at 0
		 		// of the placeholder total.
		 		bar.setMax(max);
		 		percent.setText(PREFIX + "0" + "/" + max);
		 		button.setText("准备下载");
		 		super.onPreExecute();
		 	}

			@Override
			protected ArrayList<NewsBean> doInBackground(String... params) {
				ArrayList<NewsBean> mDownloadNewsList = new ArrayList<NewsBean>();
				// Fetches pages 0, 1 and 2 in order; a page that comes back null is skipped and
				// adds nothing.
				for(int page = 0; page < 3; page++){
					String url = "http://api.newslist.example/apiv1/news-list.json?page=" + page;
					ArrayList<NewsBean> newsList = new ArrayList<NewsBean>();
					newsList = JsonUtil.getNewsListBeanJSON(url);
					if(newsList != null){
						mDownloadNewsList.addAll(newsList);
					}
				}
				
				// For example, pages returning 20, 20 and null items give max = 40.
				max = mDownloadNewsList.size();
				
				//用来保存下载记录时间
				if(max > 0 && !isCancelled()){
					setDownloadDate();
				}
				
				//写数据库
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				int val = 0;
				
				for(NewsBean tempBean : mDownloadNewsList){
					String nid = tempBean.getNid();
					String detailJson = writeNewsDetailJson(nid);
					// The detail text is Base64-encoded before storage. A failed fetch returns an
					// empty string, which is stored as well.
					detailJson = Base64.encodeToString(detailJson.getBytes(), Base64.DEFAULT);
					// Checked after the detail fetch and before the write, so the item whose fetch
					// was in progress at cancellation is dropped.
					if(isCancelled()){
						break;
					}
					String sql = "INSERT INTO download_news (nid, node_created, node_title, news_image_url, news_detail) VALUES (?,?,?,?,?)";
					
					// 首条新闻写入前清空旧的下载记录
					if(val == 0){
						// Because the delete waits until the first item is ready, a run that
						// fetches no items, or is cancelled before its first insert, keeps the
						// previous offline set.
						db.delete("download_news", null, null);
					}
					
					// The bound values follow the column list order: nid, created time, title,
					// image URL, then the encoded detail.
					db.execSQL(sql, new Object[] {
							tempBean.getNid(),
							tempBean.getNodeCreated(),
							tempBean.getNodeTitle(),
							tempBean.getFileManagedFileUsageUri(),
							detailJson});
					
					val += 1;
					// val counts the rows inserted so far; with 40 items, progress goes 1, 2 … 40.
					publishProgress(val);
				}
				
				db.close();
				
				return mDownloadNewsList;
			}
			
			/**
			 * Stores the current time in milliseconds under "time", the key addDateHeadView reads.
			 * commit() writes synchronously, which here happens on the worker thread.
			 */
			public void setDownloadDate(){
				SharedPreferences preferences = getSharedPreferences("last_download_date", MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("time", System.currentTimeMillis());
				editor.commit();
			}
			
			/**
			 * Passes the post URL through ServerAPI.url, then reads the whole response one byte at
			 * a time into a growable buffer and decodes it as UTF-8. A malformed URL or I/O error
			 * is printed and the method returns the initial empty string.
			 */
			public String writeNewsDetailJson(String nid){
				String url = "http://api.posts.example:80/v2/posts/" + nid + ".json";
				String json = "";
				URL mUrl;
				try {
					mUrl = new URL(com.fenlafen.api.ServerAPI.url(url));
					URLConnection conn = mUrl.openConnection();
					conn.connect();
					
					int current = 0;
					ByteArrayBuffer baf = new ByteArrayBuffer(1024);
					InputStream is = conn.getInputStream();
					BufferedInputStream bis = new BufferedInputStream(is);
					while((current = bis.read()) != -1){
						baf.append((byte) current);
					}
					json = EncodingUtils.getString(baf.toByteArray(), "utf-8");
					// Only reached when the read finishes; on an exception the stream is not
					// closed here.
					is.close();
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				return json;
			}
			
			@Override
			protected void onCancelled() {
				super.onCancelled();
			}
			
			@Override
			protected void onPostExecute(ArrayList<NewsBean> result) {
				super.onPostExecute(result);
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
				// The first stored item switches the label to the later text, and reaching max
				// switches it to the finished text. With exactly one item the first branch
				// matches, so the label stays on the later text.
				if(values[0] == 1){
					button.setText("稍后下载");
				}else if(values[0] == max){
					button.setText("完成下载");
				}
				
				percent.setText(PREFIX + values[0] + "/" + max);
				bar.setProgress(values[0]);
				super.onProgressUpdate(values);
			}
		}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng analytics pairs these resume and pause calls to time the page session.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
