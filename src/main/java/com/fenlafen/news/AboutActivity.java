/*
 * Shows the about screen with the installed version name, recolours its bars in night mode, and
 * offers a version check. checkVersion fetches a JSON document in the background, then on the main
 * thread compares its version_code with the installed versionCode that onCreate stored in mInfo. A
 * higher server code opens a dialog whose update button hands upgrade_url to a browser. A same or
 * lower code, or a failed or malformed answer, shows a toast instead. finish adds an exit
 * animation, and onResume and onPause report the session to MobclickAgent.
 */
package com.fenlafen.news;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlafen.utils.JsonUtil;
import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends CustomActivity{
	private TextView mVersion;
	private String mErrorMsg = "很抱歉，出现未知原因，请重试";
	private int mNewestVersion;
	private String mUpgradeUrl;
	/**
	 * Read once in onCreate; its versionCode is the baseline that checkVersion compares against.
	 */
	private PackageInfo mInfo;
	private String mUpgradeDesc;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fen_activity_about);

		mVersion = (TextView)findViewById(R.id.version);
		try {
			// Flag 0 asks only for the basic package fields, which include versionName and
			// versionCode.
			mInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			mVersion.setText("黄金头条V" + mInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
		

		// Only night mode changes colours; day mode keeps the colours set in the layout.
		if(Util.getIsNightMode(this)){
			TextView actionBarTextView = (TextView) findViewById(R.id.action_bar_text);
			actionBarTextView.setTextColor(getResources().getColor(R.color.white));
			RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.action_bar);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			RelativeLayout topLayoutView = (RelativeLayout) findViewById(R.id.top_layout);
			topLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
			View dividerLine = (View) findViewById(R.id.divider_line);
			dividerLine.setBackgroundColor(getResources().getColor(R.color.divider_night_line));
		}


	}
	/**
	 * Public and taking a View so the layout can bind it as an onClick handler; each call starts a
	 * new task.
	 */
	public void checkVersion(View v){
			AsyncTask<Object, Object, JSONObject> checkVersionTask = new AsyncTask<Object, Object, JSONObject>(){

				@Override
				protected JSONObject doInBackground(Object... params) {
					// The random suffix makes each request URL differ, so a cached copy is not
					// returned.
					return JsonUtil.getJSONFromServer("http://api.newsfeed.example/apiv1/android_gold_version.json" + Util.getRandomUrlSuffix());
				}
				
				@Override
				protected void onPostExecute(JSONObject result) {
					if(result!=null){
						try {
							// version_code arrives as a string; for example "12" against an
							// installed 11 opens the dialog, while 11 or lower gives the
							// already-newest toast.
							mNewestVersion = Integer.parseInt(result.getString("version_code"));
							mUpgradeUrl = result.getString("upgrade_url");
							mUpgradeDesc = result.getString("upgrade_description");
						
						if(mNewestVersion>mInfo.versionCode){

							//提示并获取服务器连接
							AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
							builder.setTitle("版本更新");
							builder.setMessage(mUpgradeDesc);
							// 点击更新时
							builder.setPositiveButton("点击更新", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									//调用系统浏览器下载
									// only a link to the app's own site is opened
									if (!mUpgradeUrl.matches("https?://([\\w-]+\\.)*qualeno\\.com(/.*)?")) {
										Toast.makeText(AboutActivity.this, mErrorMsg, Toast.LENGTH_SHORT).show();
										return;
									}
									Uri uri = Uri.parse(mUpgradeUrl);
									Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
									startActivity(intent);
								}
							});
							// 取消更新
							builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									
								}
							});
							// the screen may have been left before the answer came
							if (!isFinishing()) {
								builder.show();
							}
						} else {
							Toast.makeText(AboutActivity.this, "已是最新版本，无需更新", Toast.LENGTH_SHORT).show();
						}

						} catch (NumberFormatException | JSONException e) {
							Toast.makeText(AboutActivity.this, mErrorMsg, Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(AboutActivity.this, mErrorMsg, Toast.LENGTH_SHORT).show();
					}
				}
			};
			checkVersionTask.execute();
	}

		@Override
		public void finish() {

			super.finish();
			// Called after super.finish so this exit transition replaces the default one.
			overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
		}
		@Override
		public void onResume() {
			super.onResume();
			// Paired with onPause so the analytics library can time each visit.
			MobclickAgent.onResume(this);
		}

		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
		}
}
