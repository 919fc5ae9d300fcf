/*
 * Shows a swipeable pager of live-news items passed in through the intent extras, opening on the
 * item whose nid matches the requested one. mNid and mSelectedPageIndex follow the visible page,
 * and every action reads them: favourite toggling against the local favorite_news table, sharing
 * through OnekeyShare, and font-size changes pushed to every page fragment. The fragments are
 * built once in onCreate and kept in mArrayListFragment, which the pager adapter serves by
 * position. On finish, the current nid is handed back to the caller.
 */
package com.fenlafen.news;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenlafen.db.DBHelper;
import com.fenlafen.fragment.LiveDetailFragment;
import com.fenlafen.model.LiveNewsBean;
import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import sharesdk.onekeyshare.OnekeyShare;
import sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class LiveDetailActivity extends CustomActivity {
	/**
	 * Result code passed to setResult in finish, so the caller can tell results from this screen
	 * apart.
	 */
	public static int CLASS_SERIAL_ID = 102;
	private LiveDetailPagerAdapter mFragmentPagerAdapter;
	private ViewPager mViewPager;
	/**
	 * mSelectedPageIndex indexes mList and mArrayListFragment alike, since both are filled in the
	 * same order; mSelectedFontIndex is 0..3, matching the four dialog entries.
	 */
	private int mSelectedPageIndex = 0, mSelectedFontIndex = 0;
	/**
	 * Nid of the visible item; the key for favourite queries and share links, replaced on every
	 * page change.
	 */
	private String mNid = "";
	/**
	 * One fragment per mList entry at the same index; the adapter returns these instances rather
	 * than creating new ones.
	 */
	public ArrayList<LiveDetailFragment> mArrayListFragment = new ArrayList<LiveDetailFragment>();
	private ArrayList<LiveNewsBean> mList;
	private DBHelper mDBHelper;
	private ImageButton mFavImageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_live);

		mSelectedFontIndex = Util.getFontIndex(LiveDetailActivity.this);

		mDBHelper = new DBHelper(this);

		// The "nid" and "list" extras are required here; the loop below dereferences the list
		// without a check.
		Bundle bundle = this.getIntent().getExtras();
		mNid = bundle.getString("nid");
		mList = bundle.getParcelableArrayList("list");

		mFavImageButton = (ImageButton) findViewById(R.id.action_bar_fav);
		// Only the faved icon is set at startup; otherwise the button keeps its layout background.
		if (getLiveIsFaved()) {
			mFavImageButton.setBackgroundResource(R.drawable.action_bar_fav);
		}

		// If the nid appears more than once, the last match wins, e.g. matches at 2 and 5 open
		// page 5.
		for (int i = 0; i < mList.size(); i++) {
			if (mNid.equals(mList.get(i).getNid())) {
				mSelectedPageIndex = i;
			}
			LiveDetailFragment liveDetailFragment = LiveDetailFragment
					.newInstance(mList.get(i));
			mArrayListFragment.add(i, liveDetailFragment);
		}

		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		// A limit equal to the list size keeps every loaded page's fragment alive, so swiping back
		// does not recreate it.
		mViewPager.setOffscreenPageLimit(mList.size());
		mFragmentPagerAdapter = new LiveDetailPagerAdapter(getFragmentManager());
		mViewPager.setAdapter(mFragmentPagerAdapter);
		// The listener is attached only after this jump, so the initial page does not fire
		// onPageSelected and mNid stays the intent's value.
		mViewPager.setCurrentItem(mSelectedPageIndex, false);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mSelectedPageIndex = position;
				// The nid comes from the fragment's own field, not from mList.
				mNid = mArrayListFragment.get(mSelectedPageIndex).mNid;

				if (getLiveIsFaved()) {
					mFavImageButton
							.setBackgroundResource(R.drawable.action_bar_fav);
				} else {
					mFavImageButton
							.setBackgroundResource(R.drawable.action_bar_unfav);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Toggles by first asking the database for the current state, then deleting or inserting the
	 * row and flipping the icon to match.
	 */
	public void clickFav(View v) {
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		if (getLiveIsFaved()) {
			String sql = "DELETE FROM favorite_news WHERE news_id=?";
			db.execSQL(sql, new Object[] { mNid });
			mFavImageButton.setBackgroundResource(R.drawable.action_bar_unfav);
			Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
		} else {
			String sql = "INSERT INTO favorite_news (type, news_id, news_title, news_image_url, news_content) "
					+ "VALUES ('live', ?, ?, ?, ?)";
			// Row values come from the list item at the current page index, which must line up
			// with mNid.
			db.execSQL(sql, new Object[] {
					mNid,
					mList.get(mSelectedPageIndex).getNodeCreated(),
					mList.get(mSelectedPageIndex).getNodeIcon(),
					mList.get(mSelectedPageIndex).getNodeContent() });
			Toast.makeText(this, "添加收藏成功", Toast.LENGTH_SHORT).show();
			mFavImageButton.setBackgroundResource(R.drawable.action_bar_fav);
		}
	}

	/**
	 * Counts rows of type 'live' with this nid; one or more means faved.
	 */
	public boolean getLiveIsFaved() {
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"SELECT * FROM favorite_news WHERE news_id=? AND type='live'",
				new String[] { mNid });
		int cursorCount = cursor.getCount();
		cursor.close();
		if (cursorCount == 0) {
			return false;
		} else {
			return true;
		}
	}

	public void clickShare(View v) {
		// Share text comes from the fragment's mLiveContent, which must be non-null by the time
		// the share button is pressed.
		String liveContent = mArrayListFragment.get(mSelectedPageIndex).mLiveContent;
		String web_url = "http://m.finance-site.example/main.html?route=livenews_info_"
				+ mNid;

		// 截取快讯正文前40个字符
		if (liveContent.length() > 40) {
			liveContent = liveContent.substring(0, 40);
		}

		String title = "黄金头条-用资讯帮您赚钱";
		String contentUrl = "http://m.headline-site.example/#livenews/info/" + mNid;
		// E.g. a 55-character text is cut to its first 40, then wrapped in brackets with "..." and
		// followed by the link.
		String content = "【" + liveContent + "...】文章详见：" + contentUrl;

		Log.d("黄金头条", "content url: " + contentUrl);

		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher,
				getString(R.string.app_name));
		oks.setTitle(title);
		oks.setText(content);
		oks.setUrl(contentUrl);
		// The callback runs per chosen platform before sending, letting WeChat targets be adjusted
		// separately.
		oks.setShareContentCustomizeCallback(new ShareContentCustomize());
		oks.show(LiveDetailActivity.this);
	}

	// 这里是为了修改微信单独分享的格式
	public class ShareContentCustomize implements
			ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// Only Wechat and WechatMoments get a different share type; every other platform keeps
			// OnekeyShare's defaults.
			if (Wechat.NAME.equals(platform.getName())
					|| WechatMoments.NAME.equals(platform.getName())) {
				// 网页分享类型
				paramsToShare.setShareType(4);
			}
		}
	}

	/**
	 * Offers four sizes in the order largest to smallest; the chosen index is applied and saved
	 * only when the positive button is pressed.
	 */
	public void clickFontZoom(View v) {
		String[] arrayFontText = { "特大号字", "大号字", "中号字", "小号字" };

		TextView textView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.alert_dialog_title, null);

		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("正文字体")
				.setSingleChoiceItems(arrayFontText, mSelectedFontIndex,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mSelectedFontIndex = which;
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Every fragment gets the new size, not just the visible one, and the
						// index is then saved through Util.setFontIndex so the next onCreate
						// starts from it.
						for (int i = 0; i < mArrayListFragment.size(); i++) {
							mArrayListFragment.get(i).setWebViewFontSize(
									mSelectedFontIndex);
						}
						Util.setFontIndex(LiveDetailActivity.this,
								mSelectedFontIndex);
					}
				}).create();

		// Alpha 0.9 makes the dialog slightly translucent; the attributes must be set on the
		// created window before show.
		Window window = alertDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 0.9f;
		window.setAttributes(lp);
		alertDialog.show();
	}

	@Override
	public void finish() {
		Intent data = new Intent();
		data.putExtra("live_nid", mNid);
		setResult(CLASS_SERIAL_ID, data);
		super.finish();
		overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking, paired with MobclickAgent.onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Serves the prebuilt fragments by position; the count always equals the list size.
	 */
	public class LiveDetailPagerAdapter extends FragmentPagerAdapter {
		public LiveDetailPagerAdapter(FragmentManager fm) {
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
}
