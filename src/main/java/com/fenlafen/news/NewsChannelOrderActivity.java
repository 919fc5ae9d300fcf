/*
 * Lets the user switch news channels on or off and reorder them, with the channels stored in the
 * news_channel table. setNewsChannelList reads the rows sorted by channel_order into a map keyed
 * by position 0 to n-1, and that map feeds the adapter of the drag list. A tap toggles one
 * channel's check value and saves only that row, while a finished drag rewrites the order and
 * check value of every row from the adapter's map. Either write sets isChanged to "1", which
 * finish returns to the caller under result code 1.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.adapter.NewsChannelOrderListViewAdapter;
import com.fenlafen.db.DBHelper;
import com.fenlafen.model.NewsChannel;
import com.fenlafen.utils.Util;
import com.fenlafen.view.NewsChannelDragListView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class NewsChannelOrderActivity extends Activity{
	public static int CLASS_TAG = 105;
	private NewsChannelDragListView mListView;
	private HashMap<Integer,NewsChannel> channelList;
	private NewsChannelOrderListViewAdapter mListAdapter;
	private DBHelper dbHelper;
	/**
	 * Holds "0" until any database write, then "1"; it is sent back as the isChanged extra.
	 */
	private String isChanged = "0";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_channel);
		
		dbHelper = new DBHelper(this);
		
		if(Util.getIsNightMode(this)){
			TextView actionBarTextView = (TextView) findViewById(R.id.action_bar_text);
			actionBarTextView.setTextColor(getResources().getColor(R.color.white));
			RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.action_bar);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			RelativeLayout topLayoutView = (RelativeLayout) findViewById(R.id.top_layout);
			topLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
		}
		
		mListView = (NewsChannelDragListView) findViewById(R.id.channel_list);
		setNewsChannelList();
		mListAdapter = new NewsChannelOrderListViewAdapter(this, channelList);
		mListView.setAdapter(mListAdapter);
		// Taps on channels whose type is global are ignored, so they cannot be switched off here.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				NewsChannel clickItem = (NewsChannel) mListAdapter.getItem(position);
				if(!clickItem.getChannelType().equals("global") ){
					CheckBox checkbox = (CheckBox) v.findViewById(R.id.checkbox);
					checkbox.toggle();
					// The adapter is updated first so that changeNewsChannel reads the new check
					// value when it saves.
					mListAdapter.changeChecked(position, checkbox.isChecked());
					changeNewsChannel(position);
				}
			}
		});
		
		mListView.setDBChangeListener(new NewsChannelDragListView.ChangeDBListener(){
			public void DBChanged() {
				changeNewsChannelList();
			}
		});
	}
	
	public void changeNewsChannel(int position){
		this.isChanged="1";
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		NewsChannel tempItem = (NewsChannel) mListAdapter.getItem(position);
		String updateSql = "UPDATE `news_channel` SET `channel_check`='"+
				tempItem.getChannelCheck()+
				"' WHERE `channel_type`='"+tempItem.getChannelType()+ "'";
		db.execSQL(updateSql);
	}
	
	
	public void changeNewsChannelList(){
		this.isChanged="1";
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		HashMap<Integer,NewsChannel> items = mListAdapter.getItems();
		// Assumes the adapter's map keys run from 0 to size-1 in display order. Each row's
		// channel_order becomes its key, so the channel at key 2 gets order 2.
		for(int i=0; i<items.size(); i++){
			NewsChannel temp = (NewsChannel) items.get(i);
			String updateSql = "UPDATE `news_channel` SET `channel_order`='"+i+
					"', `channel_check`='"+temp.getChannelCheck()+
					"' WHERE `channel_type`='"+temp.getChannelType()+"'";
			db.execSQL(updateSql);
		}
	}
	
	public void setNewsChannelList(){
		String selectSql = "SELECT * FROM `news_channel` ORDER BY `channel_order`";
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectSql, null);
		NewsChannel tempBean;
		channelList = new HashMap<Integer,NewsChannel>();
		// With no rows the loop never runs, so the failed move on an empty cursor has no effect.
		cursor.moveToFirst();
		for(int i=0; i<cursor.getCount(); i++){
			tempBean = new NewsChannel();
			String channelId = cursor.getString(cursor.getColumnIndex("channel_id"));
			tempBean.setChannelId(channelId);
			String channelType = cursor.getString(cursor.getColumnIndex("channel_type"));
			tempBean.setChannelType(channelType);
			String channelName = cursor.getString(cursor.getColumnIndex("channel_name"));
			tempBean.setChannelName(channelName);
			String channelOrder = cursor.getString(cursor.getColumnIndex("channel_order"));
			tempBean.setChannelOrder(channelOrder);
			String channelCheck = cursor.getString(cursor.getColumnIndex("channel_check"));
			tempBean.setChannelCheck(channelCheck);
			// Keys are the sorted positions 0, 1, 2 and so on, matching the keys that
			// changeNewsChannelList walks.
			channelList.put(i, tempBean);
			cursor.moveToNext();
		}
		cursor.close();
	}
	
	
	/**
	 * Always reports result code 1 and the isChanged flag, however the screen is closed.
	 */
	public void finish() {
		Intent intent = new Intent();
		intent.putExtra("isChanged", this.isChanged);
		setResult(1, intent);
		super.finish();
		overridePendingTransition(R.anim.no_anim,R.anim.push_up_out);
	}
	
	public void clickFinish(View v) {
		finish();
	}
	
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
