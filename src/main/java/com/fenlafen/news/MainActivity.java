/*
 * Hosts the app's five-tab main screen. onCreate adds one fragment per tab to a single container
 * and hides all but the starting tab, which comes from an optional "index" intent extra.
 * changeTabBar later swaps which fragment is visible and recolours the bar's icons and labels.
 * While a stored flag is still set, a version check runs three seconds after launch on a
 * background task and may show an update dialog. Back must be pressed twice within two seconds to
 * quit.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlafen.fragment.CalendarFragment;
import com.fenlafen.fragment.LiveFragment;
import com.fenlafen.fragment.MarketMainFragment_bak;
import com.fenlafen.fragment.MoreFragment;
import com.fenlafen.fragment.NewsMainFragment;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {
	/**
	 * The four arrays and fragmentArray are all indexed by tab position 0 to 4 in the same order
	 * (market, news, live, calendar, more), which tabBarOnClick also follows, so adding a tab
	 * means extending each of them in step.
	 */
	private int[] mTabsImageView = { R.id.tab_market_img, R.id.tab_news_img,
			R.id.tab_live_img, R.id.tab_calendar_img, R.id.tab_more_img };
	private int[] mIconsNormal = { R.drawable.tab_market_normal,
			R.drawable.tab_news_normal, R.drawable.tab_live_normal,
			R.drawable.tab_calendar_normal, R.drawable.tab_more_normal };
	private int[] mIconsPress = { R.drawable.tab_market_press,
			R.drawable.tab_news_press, R.drawable.tab_live_press,
			R.drawable.tab_calendar_press, R.drawable.tab_more_press };
	private int[] mTabsTextView = { R.id.tab_market_text, R.id.tab_news_text,
			R.id.tab_live_text, R.id.tab_calendar_text, R.id.tab_more_text };

	/**
	 * Tab whose fragment is shown now; it starts at 0 so changeTabBar knows which icon and label
	 * to reset.
	 */
	private int mCurrentPostion = 0;
	/**
	 * Starting tab asked for by the caller; it must be 0 to 4 or changeTabBar indexes past the
	 * arrays.
	 */
	private int mIndex = 0;
	ArrayList<Fragment> fragmentArray = new ArrayList<Fragment>();
	private Handler mHandler = new Handler();
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; it is 0 until then,
	 * so the first press always takes the toast branch.
	 */
	private long exitTime;

	/**
	 * Set by checkUpdate and read in its onPostExecute for the installed versionCode.
	 */
	private PackageInfo mInfo;
	private SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fen_activity_main);

		if (!ImageLoader.getInstance().isInited()) {
			Util.ImageLoaderInit(this);
		}

		File httpCacheDir = new File(getExternalCacheDir(), "http");
		try {
			// Installs a 10 * 1024 * 1024 = 10,485,760 byte response cache under the external
			// cache dir for URL connections; if this fails, requests simply run without the cache.
			HttpResponseCache.install(httpCacheDir, 10 * 1024 * 1024);
		} catch (IOException e) {
			// NOOP
		}

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null && bundle.containsKey("index")) {
			mIndex = bundle.getInt("index");
		}

		MarketMainFragment_bak fragmentMarket = new MarketMainFragment_bak();
		fragmentArray.add(fragmentMarket);

		NewsMainFragment fragmentNews = new NewsMainFragment();
		fragmentArray.add(fragmentNews);

		LiveFragment fragmentLive = new LiveFragment();
		fragmentArray.add(fragmentLive);

		CalendarFragment fragmentCalendar = new CalendarFragment();
		fragmentArray.add(fragmentCalendar);

		MoreFragment fragmentMore = new MoreFragment();
		fragmentArray.add(fragmentMore);

		// All five fragments are added once in one transaction and are afterwards only shown or
		// hidden, so each keeps its view and state across tab switches; with mIndex 2, for
		// example, only the live fragment stays visible.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		int mLength = fragmentArray.size();
		for (int i = 0; i < mLength; i++) {
			ft.add(R.id.main_container, fragmentArray.get(i));
			if (i != mIndex) {
				ft.hide(fragmentArray.get(i));
			}
		}

		ft.commit();
		// mCurrentPostion is still 0 here, so this does nothing for index 0; for any other index
		// it moves the highlight from tab 0 to the requested tab.
		changeTabBar(mIndex);

		// 获取sharedprefrerences中存储的boolean值
		preferences = getSharedPreferences("check_update", MODE_PRIVATE);

		// Defaults to true, so the check runs on first launch and on every launch after that until
		// an optional update has been offered.
		Boolean isFirstAlert = preferences.getBoolean("isFirstAlert", true);
		if (isFirstAlert) {
			new Handler().postDelayed(new Runnable() {

				public void run() {
					// 执行检查更新操作
					checkUpdate();
				}

			}, 3000);
		}

	}

	/**
	 * Reads the installed version, fetches the version JSON off the main thread, and in
	 * onPostExecute builds the update dialog on the main thread when the server's version_code is
	 * greater. A missing key or a non-numeric version_code lands in the empty catch blocks, so no
	 * dialog appears.
	 */
	private void checkUpdate() {
		try {
			mInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}

		new AsyncTask<Object, Object, JSONObject>() {

			@Override
			protected JSONObject doInBackground(Object... params) {
				String url = "http://api.finance-site.example/apiv1/android_gold_version.json"
						+ Util.getRandomUrlSuffix();
				return JsonUtil.getJSONFromServer(url);
			}

			@Override
			protected void onPostExecute(JSONObject result) {
				if (result != null) {
					Log.d("testtest", "" + result);
					try {
						int version_code = Integer.parseInt(result
								.getString("version_code"));
						final String upgrade_url = result
								.getString("upgrade_url");
						String upgrade_description = result
								.getString("upgrade_description");
						String force_uodate = result.getString("force_upgrade");
						// Example: a server value of 12 against an installed 11 shows the dialog;
						// an equal or lower value shows nothing.
						if (version_code > mInfo.versionCode) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									MainActivity.this);
							builder.setTitle("版本更新");
							builder.setMessage(upgrade_description);
							builder.setPositiveButton("点击更新",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											// only a link to the app's own site is opened
											if (!upgrade_url.matches("https?://([\\w-]+\\.)*qualeno\\.com(/.*)?")) {
												return;
											}
											// The URL is checked at click time; a link that fails
											// the pattern closes the dialog without opening
											// anything.
											Uri uri = Uri.parse(upgrade_url);
											Intent intent = new Intent(
													Intent.ACTION_VIEW, uri);
											startActivity(intent);
										}
									});

							// Only the exact string "false" makes the update optional: it adds the
							// cancel button and clears the flag so later launches skip the check.
							// Any other value, "False" included, leaves no cancel button and keeps
							// the check running on each launch.
							if (force_uodate.equals("false")) {
								builder.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
											}
										});
								SharedPreferences.Editor editor = preferences.edit();
								editor.putBoolean("isFirstAlert", false);
								editor.commit();

							}
							// the screen may have been left before the answer came
							if (!isFinishing()) {
								builder.show();
							}
						}
					} catch (NumberFormatException e) {
					} catch (JSONException e) {
					}
				}
			}

		}.execute();

	}

	/**
	 * Returns at once when position is already current. Otherwise it hides the old fragment and
	 * shows the new one, gives the new tab its pressed icon and main_color label, resets the old
	 * tab to its normal icon and colour, and then records the new position.
	 */
	protected void changeTabBar(int position) {
		if (position != mCurrentPostion) {
			getFragmentManager().beginTransaction()
					.hide(fragmentArray.get(mCurrentPostion))
					.show(fragmentArray.get(position)).commit();

			ImageView newTabsImageView = (ImageView) findViewById(mTabsImageView[position]);
			newTabsImageView.setImageDrawable(getResources().getDrawable(
					mIconsPress[position]));

			TextView newTabsTextView = (TextView) findViewById(mTabsTextView[position]);
			newTabsTextView.setTextColor(getResources().getColor(
					R.color.main_color));

			ImageView currentTabsImageView = (ImageView) findViewById(mTabsImageView[mCurrentPostion]);
			currentTabsImageView.setImageDrawable(getResources().getDrawable(
					mIconsNormal[mCurrentPostion]));

			TextView currentTabsTextView = (TextView) findViewById(mTabsTextView[mCurrentPostion]);
			currentTabsTextView.setTextColor(getResources().getColor(
					R.color.normol));

			mCurrentPostion = position;
		}
	}

	/**
	 * Maps each tab view's id to its position in the tab arrays.
	 */
	public void tabBarOnClick(View v) {
		switch (v.getId()) {
		case R.id.tab_market:
			this.changeTabBar(0);
			break;
		case R.id.tab_news:
			this.changeTabBar(1);
			break;
		case R.id.tab_live:
			this.changeTabBar(2);
			break;
		case R.id.tab_calendar:
			this.changeTabBar(3);
			break;
		case R.id.tab_more:
			this.changeTabBar(4);
			break;
		}
	}

	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean isKeyPaired = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: with exitTime 0, a press at 10000 ms shows the toast and stores 10000; a
			// second press at 11500 is 1500 ms later, so the app finishes and the process exits,
			// while a press at 12500 would show the toast again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			isKeyPaired = true;
		} else {
			// Keys other than back, and back events other than ACTION_DOWN, keep the default
			// handling.
			isKeyPaired = super.onKeyDown(keyCode, event);
		}
		return isKeyPaired;
	}

	/**
	 * 恢复状态时重新启动本Activity
	 **/
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The new instance starts with no "index" extra, so it opens on tab 0 and adds its
		// fragments again from scratch.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		this.finish();
	}

	/**
	 * These two runnables recolour only the tab bar background and its divider line; because they
	 * touch views, they must run on the main thread, for example by posting them to a main-thread
	 * Handler.
	 */
	Runnable updateNightStyle = new Runnable() {
		@Override
		public void run() {
			updateTabbarBackgroundColor(R.color.night_color);
			updateTabbarDividerLineColor(R.color.divider_night_line);
		}
	};

	Runnable updateDayStyle = new Runnable() {
		@Override
		public void run() {
			updateTabbarBackgroundColor(R.color.tab_bar);
			updateTabbarDividerLineColor(R.color.divider_line);
		}
	};

	public void updateTabbarDividerLineColor(int colorR) {
		View view = findViewById(R.id.tabbar_divider_line);
		view.setBackgroundColor(getResources().getColor(colorR));
	}

	public void updateTabbarBackgroundColor(int colorR) {
		LinearLayout mTabBar = (LinearLayout) findViewById(R.id.tab_bar);
		mTabBar.setBackgroundColor(getResources().getColor(colorR));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking pairs this call with the one in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public interface OnChangeActCount {
		void changeCount();
	}
}
