/*
 * Shows a static declaration page that is recoloured for night mode and whose top layout passes
 * its touches to the activity itself.
 */
package com.fenlafen.news;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

public class DeclarationActivity extends CustomActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_declaration);
		
		RelativeLayout topLayoutView = (RelativeLayout) findViewById(R.id.top_layout);
		// The activity is the touch listener here, so touches on the top layout reach its onTouch
		// handler.
		topLayoutView.setOnTouchListener(DeclarationActivity.this);
		
		if(Util.getIsNightMode(this)) {
			TextView actionBarTextView = (TextView) findViewById(R.id.action_bar_text);
			actionBarTextView.setTextColor(getResources().getColor(R.color.white));
			RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.action_bar);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			
			
			// Reuses the top layout reference from above instead of looking it up again.
			topLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
			
			View dividerLine = (View) findViewById(R.id.divider_line);
			dividerLine.setBackgroundColor(getResources().getColor(R.color.divider_night_line));
		}
	}
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
	}

	/**
	 * Overrides the CustomActivity handler so the back control goes through finish and plays the
	 * slide-left exit animation.
	 */
	@Override
	public void clickFinish(View view) {
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause below so the analytics session covers only the time this page is
		// visible.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
