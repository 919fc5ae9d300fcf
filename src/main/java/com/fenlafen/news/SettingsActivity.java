/*
 * Settings screen with toggles for push notifications through JPush and for a no-image mode stored
 * through Util, plus the installed version name. Other buttons open the feedback, declarations and
 * about screens. onCreate fills both checkboxes from current state and, in night mode, recolours
 * the bar, every row and every label. Each handler acts on stored or JPush state directly, not on
 * the view passed in.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

public class SettingsActivity extends Activity {

	/**
	 * Row containers, all recoloured together in night mode.
	 */
	private View  declarationLayer;
	private View  adviceLayer;
	private View  updateLayer;
	private View  versionLayer;
	private View newsPushLayer;
	private View noImageLayer;	
	
	/**
	 * Row labels, all turned white in night mode.
	 */
	private TextView declarationTag;
	private TextView adviceTag;
	private TextView updateTag;
	private TextView versionTag;
	private TextView  newsPushTag;
	private TextView noImageTag;

	/**
	 * Kept as a field because pushSwitch reads its state on every click.
	 */
	private CheckBox pushCheckbox;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_settings);

		newsPushLayer = findViewById(R.id.news_push_layer);
		noImageLayer = findViewById(R.id.no_image_layer);
		adviceLayer = findViewById(R.id.advice_layer);
		declarationLayer = findViewById(R.id.declaration_layer);
		updateLayer = findViewById(R.id.update_layer);
		versionLayer = findViewById(R.id.version_layer);
		
		newsPushTag  = (TextView) findViewById(R.id.news_push_tag);
		noImageTag  = (TextView) findViewById(R.id.no_image_tag);
		adviceTag = (TextView) findViewById(R.id.advice_tag);
		declarationTag = (TextView) findViewById(R.id.declaration_tag);
		updateTag = (TextView) findViewById(R.id.update_tag);
		versionTag = (TextView) findViewById(R.id.version_tag);
		
		// push switch
		pushCheckbox = (CheckBox) findViewById(R.id.push_checkbox);
		// Checked means push is running; the box mirrors JPush's own state rather than a saved
		// preference.
		if (!JPushInterface.isPushStopped(this)) {
			pushCheckbox.setChecked(true);
		} else {
			pushCheckbox.setChecked(false);
		}
		
		// no image mode
		CheckBox noImageCheckbox = (CheckBox) findViewById(R.id.no_image_checkbox);
		// This box is only initialised here; noImageSwitch never reads it.
		noImageCheckbox.setChecked(Util.getIsNoImage(this));
		
		// version name
		setVersionName();
		
		if (Util.getIsNightMode(this)) {

			TextView actionBarTextView = (TextView) findViewById(R.id.action_bar_text);
			actionBarTextView.setTextColor(getResources().getColor(R.color.white));	
			
			RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.action_bar);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			
			LinearLayout topLayoutView = (LinearLayout) findViewById(R.id.top_layout);
			topLayoutView.setBackgroundColor( getResources().getColor(R.color.night_middle_color));
			
			newsPushLayer.setBackgroundResource(R.color.night_middle_color);
			noImageLayer.setBackgroundResource(R.color.night_middle_color);
			adviceLayer.setBackgroundResource(R.color.night_middle_color);
			declarationLayer.setBackgroundResource(R.color.night_middle_color);
			updateLayer.setBackgroundResource(R.color.night_middle_color);
			versionLayer.setBackgroundResource((R.color.night_middle_color));
			
			newsPushTag.setTextColor(getResources().getColor(R.color.white));
			noImageTag.setTextColor(getResources().getColor(R.color.white));
			adviceTag.setTextColor(getResources().getColor(R.color.white));
			declarationTag.setTextColor(getResources().getColor(R.color.white));
			updateTag.setTextColor(getResources().getColor(R.color.white));
			versionTag.setTextColor(getResources().getColor(R.color.white));
		}
				
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * finish is not overridden here, so the closing animation is applied only on this path.
	 */
	public void clickFinish(View v) {
		finish();
		overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
	
	}
	
	public void giveAdvice(View v) {
		
		Intent intent = new Intent(this, FeedbackActivity.class);

		startActivity(intent);
		// Opening animation for the new screen, paired with push_left_out used when screens close.
		overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);


	}
	
	public void showDeclarations(View v) {
		
		Intent intent = new Intent(this, DeclarationActivity.class);

		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);
	
	}
	
	/**
	 * Follows the checkbox's current state: checked resumes push, unchecked stops it, both on the
	 * application context.
	 */
	public void pushSwitch(View v) {
		
		if (pushCheckbox.isChecked()) {
			JPushInterface.resumePush(getApplicationContext());
		} else {
			JPushInterface.stopPush(getApplicationContext());
		}
	}
	
	public void noImageSwitch(View v) {

		// Inverts the stored flag from its own current value, so each call flips it whatever the
		// checkbox shows.
		Util.setNoImage(this, !Util.getIsNoImage(this));

	}
	
	public void about(View v) {
		
		Intent intent = new Intent(this, AboutActivity.class);

		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.no_anim);

	}
	
	/**
	 * Shows the version name, or an empty label if Util.getVersionName throws.
	 */
	private void setVersionName() {
		
		 TextView currentVersion = (TextView) findViewById(R.id.current_version); 		
		 String versionName = "";
		 
		try {
			versionName = Util.getVersionName(this);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
    	currentVersion.setText(versionName);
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
