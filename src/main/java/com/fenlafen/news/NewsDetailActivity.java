/*
 * Shows a swipeable set of news articles, one NewsDetailFragment per id, opening on the id passed
 * in the launching intent. The activity keeps mNid and mSelectedPageIndex in step with the visible
 * page. The favourite icon, share action and favourite toggle all act on the fragment at that
 * index and on its loaded mData. Favourites are rows in the favorite_news table reached through
 * DBHelper. Font changes go to every fragment and are saved through Util, and finish either
 * returns the current id to the caller or, after a push launch, opens MainActivity.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenlafen.db.DBHelper;
import com.fenlafen.fragment.NewsDetailFragment;
import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import sharesdk.onekeyshare.OnekeyShare;
import sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class NewsDetailActivity extends Activity{
	
	/**
	 * Result code given to setResult in finish whenever the screen was not opened from a push.
	 */
	public static int  CLASS_TAG = 101;
	/**
	 * Id of the article on the visible page; getNewsIsFaved queries by it, so it has to follow
	 * every page change.
	 */
	public String mNid;

	/**
	 * Stays empty unless the intent carries "source"; only the value "push" changes what finish
	 * does.
	 */
	private String mSource = "";
	private RelativeLayout mTopLayoutView;
	/**
	 * Parallel to mArrayListFragment: fragment i shows the id at index i, and mSelectedPageIndex
	 * indexes both lists.
	 */
	public ArrayList<String> mNidArray = new ArrayList<String>();
	public ArrayList<NewsDetailFragment> mArrayListFragment = new ArrayList<NewsDetailFragment>();
	private ImageButton mFavImageButton;
	private int mSelectedFontIndex = 0;
	private DBHelper mDBHelper;

	private NewsDetailPagerAdapter mFragmentPagerAdapter;
	private ViewPager mViewPager;
	private int mSelectedPageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_news);		

				
		// The extras are expected to hold both "nid" and "nid_array"; "source" is optional.
		Bundle bundle = getIntent().getExtras();
		mNid = bundle.getString("nid");
		mNidArray = bundle.getStringArrayList("nid_array");
		if (bundle.containsKey("source")) {
			mSource = bundle.getString("source");
		}
		
		// The launched id goes to the front, so page 0 is always that article even when the list
		// already contains it.
		mNidArray.add(0, mNid);

		mDBHelper = new DBHelper(this);
		mTopLayoutView = (RelativeLayout) findViewById(R.id.top_layout);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		// The offscreen limit equals the page count, so no page is torn down as the user swipes.
		mViewPager.setOffscreenPageLimit(mNidArray.size());
		
		 if (Util.getIsNightMode(this)) {
			
			RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.action_bar);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			mTopLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
			View dividerLine = findViewById(R.id.divider_line);
			dividerLine.setBackgroundColor(getResources().getColor(R.color.divider_night_line));
		}
		
		// The loop keeps the last match: with ids [A, B, A] after the insert, mSelectedPageIndex
		// ends at 2, not 0.
		for (int i = 0; i < mNidArray.size(); i++) {
			if (mNid.equals(mNidArray.get(i))) {
				mSelectedPageIndex = i;
			}
			NewsDetailFragment newsDetailFragment = NewsDetailFragment
					.newInstance(mNidArray.get(i), mSource);
			mArrayListFragment.add(i, newsDetailFragment);
		}
		
	
		mFavImageButton = (ImageButton) findViewById(R.id.action_bar_fav);
		// The icon keeps the layout's default unless the launched article is already a favourite.
		if (getNewsIsFaved()) {
			mFavImageButton.setBackgroundResource(R.drawable.action_bar_fav);
		}

	    mFragmentPagerAdapter = new NewsDetailPagerAdapter(getFragmentManager());
		mViewPager.setAdapter(mFragmentPagerAdapter);
		// Jumps without animation; the page listener is attached after this, so this first
		// selection does not reach onPageSelected.
		mViewPager.setCurrentItem(mSelectedPageIndex, false);
	
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {			
			
			@Override
			public void onPageSelected(int position) {
				
				// Order matters: mNid must be updated before getNewsIsFaved, which reads it to
				// pick the icon.
				mSelectedPageIndex = position;
				mNid = mArrayListFragment.get(mSelectedPageIndex).mNid;
				
				if (getNewsIsFaved()) {
					mFavImageButton
							.setBackgroundResource(R.drawable.action_bar_fav);
				} else {
					mFavImageButton
							.setBackgroundResource(R.drawable.action_bar_unfav);
				}

				Log.d("黄金头条", getClass().getSimpleName() + " nid: " + mNid);

				// Each newly selected page is asked to load its content; share and favourite check
				// that fragment's mData for null and show a loading toast instead.
				mArrayListFragment.get(position).loadData();
			
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});


	}
	
	/**
	 * Builds the share text from the visible fragment's loaded data and opens the one-key share
	 * sheet.
	 */
	public void clickShare(View v) {

		
		HashMap<String, String> data = mArrayListFragment
				.get(mSelectedPageIndex).mData;	
		String nid = mArrayListFragment.get(mSelectedPageIndex).mNid;
		
		if (data == null) {
			Toast.makeText(getApplicationContext(), "请稍等，内容正在加载...",
					Toast.LENGTH_SHORT).show();
		} else {
			String contentUrl = "http://www.news.example/post/" + nid;
			String title = data.get("title");
			String summary = data.get("summary");
			// The literal string "null" counts as missing too, so the body stands in for a summary
			// the data marks as absent.
			if (summary == null || summary.equals("null") || summary.equals("")) {
				summary = data.get("body");
			}
			
			try {
				summary = Html.fromHtml(summary).toString();
			} catch (Exception  ex) {
				ex.printStackTrace();
			}
			
			// prefer the first justified paragraph of the body as summary
			String content = data.get("body");
			// This reads body without a null check. The cut skips the opening tag and the markup
			// inside is stripped.
			int start = content.indexOf("<p align='justify'>");
			int end = content.indexOf("</p>", start);
			Log.d("黄金头条", "start: " + start + " , end: " + end);
			// "</p>" is searched from the justified tag on, so end is never before start.
			if (start >= 0 && end >= 0) {
				summary = Html.fromHtml(content.substring(
						start + "<p align='justify'>".length(), end)).toString();
			}
			
			// Caps the summary at 70 characters: a 100-character summary becomes its first 70 plus
			// "...", 73 in all.
			if (summary.length() > 70) {
				summary = summary.substring(0, 70) + "...";
			}
			
			Log.d("黄金头条", "summary: " + summary);
			
			// Wraps the summary in 【】 and appends the article link and the app download line.
			String shareContent = "【" + summary + "】文章详见：" + contentUrl +  
					"\n( 下载@黄金头条 客户端：http://www.news.example/events/app/index.html )";
							
			OnekeyShare oks = new OnekeyShare();
			oks.setTitle(title);
			oks.setText(shareContent);
			oks.setUrl(contentUrl);
			// The image value travels to the customize callback, which decides per platform how to
			// use it.
			oks.setShareContentCustomizeCallback(new ShareContentCustomize(data.get("image_url")));

			oks.setNotification(R.drawable.ic_launcher,
					getString(R.string.app_name));
			oks.show(this);
		}
	}
	
	/**
	 * Adjusts share parameters per target platform; only the two WeChat platforms are changed,
	 * others keep the defaults set on OnekeyShare.
	 */
	private class ShareContentCustomize implements ShareContentCustomizeCallback {		
		private String imagePath;		
		public ShareContentCustomize(String imagePath) {
			this.imagePath = imagePath;
		}		
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (Wechat.NAME.equals(platform.getName())
					|| WechatMoments.NAME.equals(platform.getName())) {
				paramsToShare.setShareType(4);
				
				// A missing, empty or "null" image value falls back to the launcher icon bitmap,
				// so a WeChat share still carries an image.
				if (imagePath == null || imagePath.equals("") || imagePath.equals("null")) {
					Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
					paramsToShare.setImageData(pic);
				} else {
					paramsToShare.setImageUrl(imagePath);
				}			
			}
		}
	}
	
	/**
	 * Serves the fragments built in onCreate, so page count and order follow mArrayListFragment
	 * exactly.
	 */
	public class NewsDetailPagerAdapter extends FragmentPagerAdapter {

	    public NewsDetailPagerAdapter(FragmentManager fm) {
	        super(fm);
	    }

	    @Override
	    public Fragment getItem(int position) {

	        return mArrayListFragment.get(position);
	    }


	    @Override
	    public int getCount() {	        
	        return mArrayListFragment.size();
	    }

	}
	
	/**
	 * Shows a four-choice font dialog; picking a row only updates mSelectedFontIndex, and only the
	 * confirm button applies it and saves it.
	 */
	public void clickFontZoom(View v) {

		final String[] arrayFontText = { "特大号字", "大号字", "中号字", "小号字" };
		// Reloaded from saved settings on every opening, so a choice abandoned with cancel does
		// not carry into the next dialog.
		mSelectedFontIndex = Util.getFontIndex(this);

		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("正文字体")
				.setSingleChoiceItems(arrayFontText, mSelectedFontIndex,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								mSelectedFontIndex = whichButton;								
							}
						})

				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
							}
						})

				.setPositiveButton("确认", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {						
						
						// Every fragment is updated, not only the visible one, so all retained
						// pages show the new size.
						for (int i = 0; i < mArrayListFragment.size(); i++) {
							mArrayListFragment.get(i).setWebViewFontSize(mSelectedFontIndex);	
						}
		
						Util.setFontIndex(NewsDetailActivity.this, mSelectedFontIndex);				
					}
				}).create();
		
		   Window window = alertDialog.getWindow();

		   WindowManager.LayoutParams lp = window.getAttributes();

		   lp.alpha = 0.9f;//这句就是设置窗口里控件的透明度的．０.０全透明．１.０不透明．

		   window.setAttributes(lp);
		   alertDialog.show();
	
	}

	/**
	 * Toggles the visible article in favorite_news: deletes its rows if any exist, otherwise
	 * inserts one, then flips the icon and confirms with a toast.
	 */
	public void clickFav(View v) {

		HashMap<String, String> data = mArrayListFragment
				.get(mSelectedPageIndex).mData;	
		
		String nid = mArrayListFragment.get(mSelectedPageIndex).mNid;
		
		if (data == null) {
			Toast.makeText(this, "请稍等，内容正在加载...", Toast.LENGTH_SHORT).show();
		} else {
			SQLiteDatabase db = mDBHelper.getWritableDatabase();
	
			if (getNewsIsFaved()) {
	
				// Removes every row with this id, so duplicates are cleared together.
				String sql = "DELETE FROM favorite_news WHERE news_id=?";
				db.execSQL(sql, new Object[] { nid });
				mFavImageButton.setBackgroundResource(R.drawable.action_bar_unfav);
				Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();			
			} else {
	
				// The content column is stored as an empty string; only title, image url and
				// created time come from mData.
				String html = "";
		
				String sql = "INSERT INTO favorite_news (type, news_id, news_title, news_image_url, news_content, news_created) VALUES ('news', ?, ?, ?, ?, ?)";
		
				db.execSQL(sql, new Object[] { nid, data.get("title"), data.get("image_url"), html, data.get("created") });
				Toast.makeText(this, "添加收藏成功", Toast.LENGTH_SHORT).show();
				mFavImageButton.setBackgroundResource(R.drawable.action_bar_fav);
			}	
		}
	}

	/**
	 * Counts rows for mNid; any non-zero count, duplicates included, means favourited.
	 */
	public boolean getNewsIsFaved() {

		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM favorite_news WHERE news_id=?",
				new String[] { mNid });
		int count = cursor.getCount();
		cursor.close();

		if (count == 0) {
			return false;
		} else {
			return true;
		}
	}
	

	
	@Override
    public void finish() {
	
		// The result carries the id of the last page viewed with CLASS_TAG as result code; it is
		// set before super.finish so the caller receives it.
		if (!mSource.equals("push")) {			
			Intent intent = new Intent();
			intent.putExtra("nid", mNid);
			setResult(CLASS_TAG, intent);
		}		
		
		super.finish();
		
		// A push launch opens MainActivity after finishing instead of returning a result.
		if (mSource.equals("push")) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
		
		// Runs after finish so this closing animation replaces the default one.
		overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);

    }

	public void clickFinish(View v) {
		finish();
	}
		
	@Override
	public void onResume() {
	    super.onResume();
	    // Umeng session tracking; the onResume and onPause calls stay paired.
	    MobclickAgent.onResume(this);	    
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);	    
	}
	

}
