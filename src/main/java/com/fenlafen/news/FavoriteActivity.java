/*
 * Shows a two-tab favourites screen and places either the news or the live favourites fragment in
 * R.id.content. setTabSelection recolours the two buttons, hides any fragment already created, and
 * then adds or shows the chosen one in a single transaction. Each fragment is created on its first
 * selection and added under a tag. After recreation the tags let onCreate recover the existing
 * fragments instead of adding second copies.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.fragment.FavoriteLiveFragment;
import com.fenlafen.fragment.FavoriteNewsFragment;
import com.fenlafen.utils.Util;
import com.umeng.analytics.MobclickAgent;

public class FavoriteActivity extends Activity {
	
	private FragmentManager fragmentManager;
	/**
	 * Each fragment stays null until its tab is first selected or it is found again after
	 * recreation.
	 */
	private FavoriteNewsFragment favNewsFrag;
	private FavoriteLiveFragment favLiveFrag;
    private int blue, white;
    private Button fav_news, fav_live;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        
        fragmentManager = getFragmentManager();
        // After recreation the fragment manager already holds the old fragments, so they are
        // recovered by tag. Without this, setTabSelection would add a duplicate on top of the old
        // one.
        if(savedInstanceState != null){
        	favNewsFrag = (FavoriteNewsFragment)fragmentManager.findFragmentByTag("fav_news");
        	favLiveFrag = (FavoriteLiveFragment)fragmentManager.findFragmentByTag("fav_live");
        }
        // Cached so setTabButtonStyle can swap the two colours between the buttons.
        blue = getResources().getColor(R.color.main_color);
        white = getResources().getColor(R.color.white);
        
        fav_news = (Button)findViewById(R.id.fav_news);
        fav_live = (Button)findViewById(R.id.fav_live);
        
        View.OnClickListener listener = new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.fav_news:
					setTabSelection(0);
					break;
				case R.id.fav_live:
					setTabSelection(1);
					break;
				}
			}
        	
        };
        
        fav_news.setOnClickListener(listener);
        fav_live.setOnClickListener(listener);
        
        if(Util.getIsNightMode(this)){
			TextView actionBarTextView = (TextView)findViewById(R.id.action_bar_text);
			actionBarTextView.setTextColor(getResources().getColor(R.color.white));
			
			RelativeLayout actionBar = (RelativeLayout)findViewById(R.id.action_bar);
			actionBar.setBackgroundColor(getResources().getColor(R.color.night_color));
			
			RelativeLayout topLayoutView = (RelativeLayout)findViewById(R.id.top_layout);
			topLayoutView.setBackgroundColor(getResources().getColor(R.color.night_middle_color));
			
			View dividerLine = (View)findViewById(R.id.divider_line);
			dividerLine.setBackgroundColor(getResources().getColor(R.color.divider_night_line));
		}
        
        // Opens on the news tab. After recreation this shows the recovered fragment rather than
        // adding a new one.
        setTabSelection(0);
    }
    
    /**
     * Runs hide-all, then show-or-add for the chosen tab, and commits everything together so only
     * one fragment is visible.
     */
    private void setTabSelection(int index){
    	setTabButtonStyle(index);
    	FragmentTransaction trans = fragmentManager.beginTransaction();
    	hideFragment(trans);
    	switch (index) {
		case 0:
			if(favNewsFrag == null){
				favNewsFrag = new FavoriteNewsFragment();
				trans.add(R.id.content, favNewsFrag, "fav_news");
			}else{
				trans.show(favNewsFrag);
			}
			break;
		case 1:
			if(favLiveFrag == null){
				favLiveFrag = new FavoriteLiveFragment();
				trans.add(R.id.content, favLiveFrag, "fav_live");
			}else{
				trans.show(favLiveFrag);
			}
		// Case 1 has no break and falls into default, which only breaks, so nothing else happens.
		default:
			break;
		}
    	
    	trans.commit();
    }
    
	private void hideFragment(FragmentTransaction trans){
		if(favNewsFrag != null){
			trans.hide(favNewsFrag);
		}
		if(favLiveFrag != null){
			trans.hide(favLiveFrag);
		}
	}
	
	/**
	 * Selected gets a blue background with white text and the other button the reverse; any index
	 * other than 0 or 1 leaves both unchanged.
	 */
	private void setTabButtonStyle(int selected){
		if(selected == 0){
			fav_news.setBackgroundColor(blue);
			fav_news.setTextColor(white);
			fav_live.setBackgroundColor(white);
			fav_live.setTextColor(blue);
		}else if(selected == 1){
			fav_live.setBackgroundColor(blue);
			fav_live.setTextColor(white);
			fav_news.setBackgroundColor(white);
			fav_news.setTextColor(blue);
		}
	}
	
	 @Override
	 public void finish() {
		 super.finish();
		 overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
	 }
	 
	 //点击事件，关闭收藏夹页
	 public void clickFinish(View v) {
		 finish();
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
