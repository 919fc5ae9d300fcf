/*
 * Shows a single market quote. The intent extras fill the price fields and set their colour to red
 * or green, six period tabs reload an embedded chart in the WebView, and a timer polls a quote
 * endpoint while the screen is visible. Tab and watchlist clicks go through two Handlers, so their
 * work runs on the main thread after the click returns. The watchlist label text doubles as state:
 * onCreate sets it from the custom_market table, and changeCustomStatus reads it to choose between
 * delete and insert.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenlafen.db.DBHelper;
import com.fenlafen.utils.BitmapUtil;
import com.fenlafen.utils.JsonUtil;
import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import sharesdk.onekeyshare.OnekeyShare;
import sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class MarketDetailActivity extends Activity {
	private Activity mActivity;
	private WebView mWebView;
	/**
	 * Chart size sent in the chart URL; computed once in onCreate and reused for every tab.
	 */
	private int webViewWidth;
	private int webViewHeight;
	/**
	 * The six period tabs, in the order of the index that loadWebView maps to a chart interval;
	 * filled in onCreate.
	 */
	private ArrayList<TextView> mDateTextView = new ArrayList<TextView>();
	private TextView mTimeTextView;
	private TextView mPriceTextView;
	private TextView mChangeTextView;
	private TextView mChangeRateTextView;
	private TextView mPrevCloseTextView;
	private TextView mOpenCloseTextView;
	private TextView mDayRangeHighTextView;
	private TextView mDayRangeLowTextView;
	private TextView mCustomTextView;

	private Timer mTimer;
	private TimerTask mTimeTask;

	/**
	 * Index of the highlighted tab; starts at 0, so the loadWebView(0) call from onCreate
	 * recolours nothing.
	 */
	private int mOldIndex = 0;

	private Bundle bundle;
	private String mSymbol;
	private String mMarketType;
	private DBHelper dbHelper;
	/**
	 * Delivers tab clicks: msg.what carries the tab index from the click listener to loadWebView.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			loadWebView(msg.what);
		}
	};

	/**
	 * Delivers watchlist clicks; the message carries no data, because changeCustomStatus reads the
	 * label to decide what to do.
	 */
	Handler mCusotmHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			changeCustomStatus();
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_market);
		mActivity = this;
		dbHelper = new DBHelper(this);
		mWebView = (WebView) findViewById(R.id.web_view);
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.setDrawingCacheEnabled(true);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.getSettings().setJavaScriptEnabled(true);

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		float density = getResources().getDisplayMetrics().density;
		// Converts screen height from pixels to dp with rounding: 1920 px at density 3.0 gives
		// (int)(640 + 0.5) = 640, and subtracting 305 leaves 335 for the chart.
		webViewHeight = (int) ((metric.heightPixels) / density + 0.5f);
		webViewHeight -= 305;
		String hs = Build.PRODUCT;
		// Case-sensitive substring match on the product name; a match takes another 40 dp off the
		// height.
		if (hs.indexOf("meizu") != -1) {
			webViewHeight -= 40;
		}
		webViewWidth = mWebView.getWidth() - 10;
		System.out.println(mWebView.getWidth() + "==" + mWebView.getHeight());
		TextView titleTextView = (TextView) findViewById(R.id.title);
		mTimeTextView = (TextView) findViewById(R.id.time);
		mTimeTextView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
		mCustomTextView = (TextView) findViewById(R.id.custom);
		mCustomTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Message msg = mCusotmHandler.obtainMessage();
				msg.sendToTarget();
			}
		});
		mPriceTextView = (TextView) findViewById(R.id.price);
		mChangeTextView = (TextView) findViewById(R.id.change);
		mChangeRateTextView = (TextView) findViewById(R.id.change_rate);
		mPrevCloseTextView = (TextView) findViewById(R.id.prev_close);
		mOpenCloseTextView = (TextView) findViewById(R.id.open);
		mDayRangeHighTextView = (TextView) findViewById(R.id.day_range_high);
		mDayRangeLowTextView = (TextView) findViewById(R.id.day_range_low);

		// The intent must carry symbol, title, marketType and the price fields; the change extra
		// is also read for the sign test below.
		bundle = getIntent().getExtras();
		mSymbol = bundle.getString("symbol");
		
		// The label is chosen from the table so that changeCustomStatus, which reads the label
		// back, starts in step with the stored state.
		if(getItemIsAdded()){
			mCustomTextView.setText("取消自选");
		}else{
			mCustomTextView.setText("添加自选");
		}
		mMarketType = bundle.getString("marketType");

		titleTextView.setText(bundle.getString("title"));
		mPriceTextView.setText(bundle.getString("price"));
		mChangeTextView.setText(bundle.getString("change"));
		mChangeRateTextView.setText(bundle.getString("change_rate"));
		mPrevCloseTextView.setText(bundle.getString("prev_close"));
		mOpenCloseTextView.setText(bundle.getString("open"));
		mDayRangeHighTextView.setText(bundle.getString("day_range_high"));
		mDayRangeLowTextView.setText(bundle.getString("day_range_low"));
		// Sign test on the text only: "-1.25" turns price, change and rate red, while anything
		// without a minus sign, including "0.00", stays green.
		if (bundle.getString("change").contains("-")) {
			mPriceTextView.setTextColor(getResources().getColor(R.color.market_red));
			mChangeTextView.setTextColor(getResources().getColor(R.color.market_red));
			mChangeRateTextView.setTextColor(getResources().getColor(R.color.market_red));
		} else {
			mPriceTextView.setTextColor(getResources().getColor(R.color.market_green));
			mChangeTextView.setTextColor(getResources().getColor(R.color.market_green));
			mChangeRateTextView.setTextColor(getResources().getColor(R.color.market_green));
		}

		mDateTextView.add((TextView) findViewById(R.id.date_area_1));
		mDateTextView.add((TextView) findViewById(R.id.date_area_2));
		mDateTextView.add((TextView) findViewById(R.id.date_area_3));
		mDateTextView.add((TextView) findViewById(R.id.date_area_4));
		mDateTextView.add((TextView) findViewById(R.id.date_area_5));
		mDateTextView.add((TextView) findViewById(R.id.date_area_6));

		// j copies i because the anonymous listener can only capture a final local, so each tab
		// sends its own index.
		for (int i = 0; i < mDateTextView.size(); i++) {
			final int j = i;
			mDateTextView.get(i).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Message msg = mHandler.obtainMessage();
					msg.what = j;
					msg.sendToTarget();
				}
			});
		}

		loadWebView(0);
	}

	/**
	 * Recolours the old and new tab only when the index changes, maps the index to a chart type
	 * and interval, and loads the chart URL with the size and a theme. Indexes 0 to 2 give area
	 * charts at 5, 15 and 4h; 3 to 5 give candle charts at 1d, 1w and mn. The index must be 0 to 5
	 * because it indexes mDateTextView.
	 */
	public void loadWebView(int index) {
		if (index != mOldIndex) {
			mDateTextView.get(mOldIndex).setBackgroundColor(getResources().getColor(R.color.market_date_area));
			mDateTextView.get(mOldIndex).setTextColor(getResources().getColor(R.color.normol));
			mDateTextView.get(index).setBackgroundColor(getResources().getColor(R.color.main_color));
			mDateTextView.get(index).setTextColor(getResources().getColor(R.color.white));
			mOldIndex = index;
		}
		String type = "candle";
		String interval = "";
		if (index == 0) {
			type = "area";
			interval = "5";
		} else if (index == 1) {
			type = "area";
			interval = "15";
		} else if (index == 2) {
			type = "area";
			interval = "4h";
		} else if (index == 3) {
			interval = "1d";
		} else if (index == 4) {
			interval = "1w";
		} else if (index == 5) {
			interval = "mn";
		}
		String url = "http://markets.qualeno.com/embed/chart?symbol=" + mSymbol + "&width=" + webViewWidth + "&height=" + webViewHeight + "&type="
				+ type + "&rows=50&interval=" + interval;
		// The night mode setting picks the dark or light chart theme; the finished URL is then
		// passed through ServerAPI.url before loading.
		if(Util.getIsNightMode(this)){
			url = url + "&theme=dark";
		}else{
			url = url + "&theme=light";
		}
		mWebView.loadUrl(com.fenlafen.api.ServerAPI.url(url));
	}

	/**
	 * Replaces the page with a short inline error message whenever the WebView reports a load
	 * error.
	 */
	public class MyWebViewClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			String errorHtml = "<html><body><h3>Network Connection Failure!</h3></body></html>";
			view.loadData(errorHtml, "text/html", "UTF-8");
		}
	}

	/**
	 * Manual refresh: passes true so the outcome is shown in a toast, unlike the silent timer
	 * refresh.
	 */
	public void clickRefresh(View v) {
		updateData(true);
	}

	/**
	 * Fetches the quote on a background thread and applies it on the main thread in onPostExecute.
	 * The time label is restamped on every completion, even a failed one. Only price, change,
	 * change rate and day range are refreshed; previous close and open keep their intent values,
	 * and the red or green colours set in onCreate are not recomputed.
	 */
	public void updateData(final Boolean isToast) {
		new AsyncTask<Object, Object, JSONObject>() {
			@Override
			protected JSONObject doInBackground(Object... params) {
				return JsonUtil.getMarketItemJSON("http://api.markets.qualeno.com/v1/quote.json/" + mSymbol);
			}

			@Override
			protected void onPostExecute(JSONObject result) {
				super.onPostExecute(result);
				mTimeTextView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
				if (result != null) {
					try {
						// One set is shared by every changed view: it fades from invisible to full
						// over 100 ms after a 200 ms delay, and fill-after keeps the view visible
						// at the end.
						AnimationSet animationSet = new AnimationSet(true);
						AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
						alphaAnimation.setDuration(100);
						alphaAnimation.setStartOffset(200);

						animationSet.addAnimation(alphaAnimation);
						animationSet.setFillBefore(false);
						animationSet.setFillAfter(true);
						String price =  result.getString("price");
						// Each field is updated and flashed only when its text differs, so an
						// unchanged quote causes no animation.
						if (!mPriceTextView.getText().equals(price)) {
							mPriceTextView.setText(price);
							mPriceTextView.startAnimation(animationSet);
						}
						String change =  result.getString("change");
						if (!mChangeTextView.getText().equals(change)) {
							mChangeTextView.setText(change);
							mChangeTextView.startAnimation(animationSet);
						}
						String changeRate =  result.getString("changeRate");
						if (!mChangeRateTextView.getText().equals(changeRate)) {
							mChangeRateTextView.setText(changeRate);
							mChangeRateTextView.startAnimation(animationSet);
						}
						String dayRangeHigh = result.getString("dayRangeHigh");
						if (!mDayRangeHighTextView.getText().equals(dayRangeHigh)) {
							mDayRangeHighTextView.setText(dayRangeHigh);
							mDayRangeHighTextView.startAnimation(animationSet);
						}
						String dayRangeLow =  result.getString("dayRangeLow");
						if (!mDayRangeLowTextView.getText().equals(dayRangeLow)) {
							mDayRangeLowTextView.setText(dayRangeLow);
							mDayRangeLowTextView.startAnimation(animationSet);
						}
						if (isToast) {
							Toast.makeText(MarketDetailActivity.this, "刷新成功！", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						if (isToast) {
							Toast.makeText(MarketDetailActivity.this, "很抱歉，出现未知原因，刷新未成功，请重试", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					if (isToast) {
						Toast.makeText(MarketDetailActivity.this, "很抱歉，出现未知原因，刷新未成功，请重试", Toast.LENGTH_SHORT).show();
					}
				}

			}
		}.execute();

	}
	
	
	/**
	 * True when custom_market has at least one row for the symbol, so duplicate rows give the same
	 * answer as one.
	 */
	public boolean getItemIsAdded(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String selectSql = "SELECT * FROM custom_market WHERE market_symbol=?";
		Cursor cursor = db.rawQuery(selectSql, new String[] { String.valueOf(mSymbol) });
		boolean bos;
		if(cursor.getCount()==0){
			bos = false;
		}else{
			bos = true;
		}
		cursor.close();
		return bos;
	}

	/**
	 * Adds a custom exit transition to every finish, including clickFinish and the default
	 * back-button path.
	 */
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
	}
	
	/**
	 * Toggles the watchlist entry using the label as state. The remove label deletes every row for
	 * the symbol, and any other label inserts one row with the market type and symbol; the label
	 * is then flipped to match.
	 */
	public void changeCustomStatus(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(((String) mCustomTextView.getText()).equals("取消自选")){
			String deleteSql = "DELETE FROM custom_market WHERE market_symbol=?";
			db.execSQL(deleteSql, new Object[] { String.valueOf(mSymbol) });
			mCustomTextView.setText("添加自选");
		}else{
			String insertSql = "INSERT INTO custom_market (market_type, market_symbol) VALUES (?,?)";
			db.execSQL(insertSql, new Object[] { String.valueOf(mMarketType), String.valueOf(mSymbol) });
			mCustomTextView.setText("取消自选");
		}
	}

	public void clickFinish(View v) {
		finish();
	}

	/**
	 * Shares a fixed title, a text containing the title extra, and a page link for the symbol
	 * through OnekeyShare; the callback below adjusts the two WeChat targets.
	 */
	public void shareToOthers(View v) {
		String title = "黄金头条-用资讯帮您赚钱";
		String contentUrl = "http://m.qualeno.com/main.html#market/info/" + mSymbol;
		String shareContent = "我正在看黄金头条的【" + bundle.getString("title") + "】实时行情,快来关注下吧。" + contentUrl;
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
		oks.setTitle(title);
		oks.setText(shareContent);
		oks.setUrl(contentUrl);
		oks.setShareContentCustomizeCallback(new ShareContentCustomize());
		oks.show(this);
	}

	/**
	 * For the two WeChat platforms only, sets share type 4 and attaches a screenshot of this
	 * activity scaled to 150 by 150 pixels; other platforms keep the text and link unchanged.
	 */
	public class ShareContentCustomize implements ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())) {
				paramsToShare.setShareType(4);
				Bitmap bitmap = BitmapUtil.takeScreenShot(mActivity);
				Bitmap bitmapResize = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
				paramsToShare.setImageData(bitmapResize);
			}
		}
	}

	/**
	 * Polls every 5 s after a 5 s delay. The mTimer check stops a second timer from starting.
	 * The Timer thread hands each updateData call to the UI thread.
	 */
	public void startRefresh() {
		if (mTimer == null) {
			mTimer = new Timer();
			mTimeTask = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							updateData(false);
						}
					});
				}
			};
			mTimer.schedule(mTimeTask, 5000, 5000);
		}
	}

	/**
	 * Cancels and clears both the timer and its task; a cancelled Timer cannot be scheduled again,
	 * so clearing mTimer lets startRefresh build a new one on the next resume.
	 */
	public void stopRefresh() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimeTask != null) {
			mTimeTask.cancel();
			mTimeTask = null;
		}
	}

	/**
	 * Polling runs only while the activity is in the foreground: it is started here and stopped in
	 * onPause.
	 */
	public void onResume() {
		super.onResume();
		startRefresh();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		stopRefresh();
		MobclickAgent.onPause(this);
	}

}
