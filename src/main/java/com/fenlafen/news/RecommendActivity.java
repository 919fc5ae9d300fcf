/*
 * Lists recommended apps fetched as JSON from a remote endpoint and opens a chosen app's download
 * link through an ACTION_VIEW intent. loadData switches the screen between loading, error and list
 * states and runs the request on an AsyncTask. On failure the top area becomes a retry button that
 * calls loadData again. Entries with an empty download url are dropped before they reach
 * RecommendListViewAdapter, and item clicks read back from that adapter.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.adapter.RecommendListViewAdapter;
import com.fenlafen.model.RecommendBean;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RecommendActivity extends ListActivity {

	/**
	 * Held so the anonymous task can hand the activity to the adapter.
	 */
	private Activity mActivity;
	private ImageView mLoadErrorView;
	private LinearLayout mLoadingProgress;
  	private RecommendListViewAdapter mListAdapter;
  	private ListView mListView;
  	private RelativeLayout mTopLayoutView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
				
		mActivity = this;

		mListView = (ListView) findViewById(android.R.id.list);
		mLoadErrorView = (ImageView) findViewById(R.id.load_error);
		mLoadingProgress = (LinearLayout) findViewById(R.id.loading_progress);
		
	
		mTopLayoutView = (RelativeLayout) findViewById(R.id.top_layout);
		mListView = (ListView) findViewById(android.R.id.list);
			
		if (Util.getIsNightMode(this)) {
		
			TextView actionBarTextView = (TextView) findViewById(R.id.action_bar_text);
			actionBarTextView.setTextColor(getResources().getColor(R.color.white));

			RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.action_bar);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			mTopLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
			View dividerLine = findViewById(R.id.divider_line);
			dividerLine.setBackgroundColor(getResources().getColor(R.color.divider_night_line));
			
			// Night mode draws a 1-pixel night-coloured divider between rows.
			mListView.setDivider(mActivity.getResources().getDrawable(R.color.divider_night_line));
			mListView.setDividerHeight(1);			
		}
		
		loadData();
	}
	
	/**
	 * Also called by the retry listener; each call resets the three views and starts a new task.
	 */
	public void loadData() {
		
		mLoadingProgress.setVisibility(View.VISIBLE);
		mLoadErrorView.setVisibility(View.GONE);
		mListView.setVisibility(View.GONE);
		
		// Clearing the listener keeps taps from starting another request while this one runs; it
		// is set again only on failure.
		mTopLayoutView.setOnClickListener(null);

		AsyncTask<Object, Object, ArrayList<RecommendBean>> task = new AsyncTask<Object, Object, ArrayList<RecommendBean> >() {

			@Override
			protected ArrayList<RecommendBean> doInBackground(Object... params) {
	
				// A suffix from Util is appended to the endpoint url on every request.
				String url = "http://api.news.example/apiv1/app_recommend.json"
						+ Util.getRandomUrlSuffix();
				return JsonUtil.getRecommendListBeanJSON(url);
			}
			
			@Override
			protected void onPostExecute(ArrayList<RecommendBean> result) {
				
				// Hidden in every outcome; with an empty but non-null result nothing else is made
				// visible, so the screen stays blank.
				mLoadingProgress.setVisibility(View.GONE);				
				
				if (result == null) {						
					mLoadErrorView.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.GONE);
					
					// tap to retry
					mTopLayoutView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							loadData();							
						}
					});
				} else if (result.size() != 0) {
					
					// skip entries without a download url
					ArrayList<RecommendBean> clearResult = new ArrayList<RecommendBean>();			
					for (int i = 0; i < result.size(); i++) {
						
						// Only entries with a download url reach the adapter, e.g. 5 results with
						// 2 empty urls give 3 rows.
						if (!result.get(i).getDownUrl().equals("")) {
							clearResult.add(result.get(i));
						}
					}			
					mListView.setVisibility(View.VISIBLE);					
					mListAdapter = new RecommendListViewAdapter(mActivity, clearResult);
					setListAdapter(mListAdapter);
				}
			}
		};
		
		task.execute();

	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
	
		// The position indexes the filtered list held by the adapter, not the raw server result.
		RecommendBean bean = (RecommendBean) mListAdapter.getItem(position);
		  
		Uri uri = Uri.parse(bean.getDownUrl());

		Intent intent = new Intent(Intent.ACTION_VIEW, uri);

		startActivity(intent);	
	}
	
	@Override
	public void finish() {
	
		super.finish();
		// Runs after finish so this closing animation replaces the default one.
		overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
	
	}

	public void clickFinish(View v) {
		finish();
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
