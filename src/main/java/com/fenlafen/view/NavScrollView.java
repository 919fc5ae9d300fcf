/*
 * Builds a horizontally scrolling strip of radio-button tabs with a sliding indicator and keeps it
 * in step with a ViewPager. setTabTitle, setViewPager and seNavScrollViewWidth, plus any
 * cardinality setters, must be called before initByActivity, which sizes the tabs, creates the
 * buttons and installs both listeners. A page swipe clicks the matching button. A checked button
 * moves the indicator, switches the page and scrolls the strip. Button ids equal their index, so
 * one int serves as radio id, child index and page number.
 */
package com.fenlafen.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.fenlafen.news.R;
import com.fenlafen.utils.Util;

public class NavScrollView extends HorizontalScrollView {
	private String[] mTabTitle;
	private int mNavScrollViewWidth, mNavItemWidth;
	private int mIndicatorColor = 0xFF00448E;
	
	private RelativeLayout mNavScrollView;
	private RadioGroup mNavRadioGroup;
	private ViewPager mViewPager;
	private ImageView mNavIndicator;
	
	private int mCurrentIndicatorLeft = 0;

	/**
	 * This is the number of tabs that share the strip width. It is 5 unless set, and
	 * initByActivity replaces it with the tab count when there are fewer than five tabs and
	 * mCardinalityStable is false.
	 */
	private float mCardinality = 5;
	private Boolean mCardinalityStable = false;
	
	private Activity mActivity;

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (sizeChangeListener!=null) {
			sizeChangeListener.sizeChanged(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public interface SizeChangeListener {
		void sizeChanged(int w,int h,int oldw,int oldh);
	}
	
	private SizeChangeListener sizeChangeListener;
	
	public void setCardinalityStable(Boolean cardinalityStable) {
		mCardinalityStable = cardinalityStable;
	}
	
	public void setCardinality(float cardinality) {
		mCardinality = cardinality;
	}
	
	public NavScrollView(Context context) {
		super(context);
	}

	public NavScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NavScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void initByActivity(Activity activity) {
		mActivity = activity;
		mNavScrollView = (RelativeLayout) mActivity.getLayoutInflater()
				.inflate(R.layout.nav_scroll_view, null);
		mNavIndicator = (ImageView) mNavScrollView
				.findViewById(R.id.nav_indicator);
		mNavIndicator.setBackgroundColor(mIndicatorColor);
		// Fewer than five tabs then fill the width: a 1080 px strip with three tabs gives 360 px
		// each instead of 1080 / 5 = 216.
		if(mTabTitle.length < 5 && !mCardinalityStable)
			mCardinality = mTabTitle.length;
		mNavItemWidth = (int) (mNavScrollViewWidth / mCardinality);		
		ViewGroup.LayoutParams layoutParams  = mNavIndicator.getLayoutParams();
		layoutParams.width = mNavItemWidth;
		mNavIndicator.setLayoutParams(layoutParams);
		mNavRadioGroup = (RadioGroup) mNavScrollView.findViewById(R.id.nav_rg);	

		initRadioGroup();
		
		addView(mNavScrollView);
		
		setListener();
		
	}
	
	/**
	 * Removes and recreates one button per title, so it can run again. The first tab is checked
	 * and highlighted, and mCurrentCheckId is reset to 0 to match.
	 */
	public void initRadioGroup() {
		mNavRadioGroup.removeAllViews();
		for (int i = 0; i < mTabTitle.length; i++) {
			RadioButton nav_rb = (RadioButton) mActivity
					.getLayoutInflater().inflate(R.layout.nav_rg_item, null);			
			nav_rb.setLayoutParams(new LinearLayout.LayoutParams(mNavItemWidth,
					LinearLayout.LayoutParams.MATCH_PARENT));
			nav_rb.setId(i);
			nav_rb.setText(mTabTitle[i]);

			mNavRadioGroup.addView(nav_rb, i);
			if(i==0){
				nav_rb.setTextColor(getResources().getColor(R.color.main_color));
				mCurrentCheckId = 0;
				nav_rb.setChecked(true);
			}else {
				// Unchecked tabs are white in night mode and title_text otherwise, the same rule
				// setNavTextColor applies to the tab losing focus.
				if(Util.getIsNightMode(mActivity)){
					nav_rb.setTextColor(getResources().getColor(R.color.white));
				}else{
					nav_rb.setTextColor(getResources().getColor(R.color.title_text));
				}
			}
		}
	}
	
	public void changeNav(){
		removeView(mNavScrollView);
		initRadioGroup();
		addView(mNavScrollView);
	}
	
	public void setSizeChangeListener(SizeChangeListener listener) {
	    sizeChangeListener = listener;
	    
	}
	
	public void setListener() {
		mViewPager.setOnPageChangeListener(null);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int position) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Clicking checks the tab and runs the group listener below, which recolors. If
				// the tab was already checked, no change fires and the next call does the
				// recoloring.
				mNavRadioGroup.getChildAt(position).performClick();
				setNavTextColor(position);
			}

		});		

		mNavRadioGroup.setOnCheckedChangeListener(null);
		mNavRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
		        View custom = mActivity.findViewById(R.id.custom);
		        // The activity's custom view is visible only while the first tab is checked.
		        if(checkedId==0){
		        	if(custom != null)
		        		(mActivity.findViewById(R.id.custom)).setVisibility(View.VISIBLE);
		        } else {
		        	if(custom != null)
		        		(mActivity.findViewById(R.id.custom)).setVisibility(View.GONE);
		        }
				
				mNavRadioGroup.check(checkedId);
				setNavTextColor(checkedId);
				int toLeft = ((RadioButton) mNavRadioGroup.getChildAt(checkedId)).getLeft();
				
				TranslateAnimation animation = new TranslateAnimation(
						mCurrentIndicatorLeft, toLeft, 0f, 0f);

				animation.setInterpolator(new LinearInterpolator());

				// Only a one-tab move, for example 216 px with 216 px tabs, gets a 300 ms slide;
				// other distances keep the animation's default duration.
				if(Math.abs(mCurrentIndicatorLeft - toLeft) == mNavItemWidth)
					animation.setDuration(300);
				// fillAfter keeps the indicator translated by toLeft, and mCurrentIndicatorLeft
				// records that offset as the next animation's start.
				animation.setFillAfter(true);
				mNavIndicator.startAnimation(animation);
				mCurrentIndicatorLeft = ((RadioButton) mNavRadioGroup
						.getChildAt(checkedId)).getLeft();				
				// Passing false switches the page without the pager's scroll animation.
				mViewPager.setCurrentItem(checkedId, false);
				
				// Scrolls so the checked tab sits where the third tab starts. With 216 px tabs,
				// tab 4 gives 864 - 432 = 432. Tab 0, or a strip with fewer than three tabs,
				// leaves x at 0, and negative values are clamped by the scroll view.
				int x = 0;
				RadioButton child2 = ((RadioButton) mNavRadioGroup
						.getChildAt(2));
				if(checkedId > 0 && null != child2)
					x = ((RadioButton) mNavRadioGroup.getChildAt(checkedId)).getLeft() - child2.getLeft();

				smoothScrollTo(x, 0);
				
			}
			
		});
	}

	private int mCurrentCheckId;

	/**
	 * When the id is already current only the highlight is reapplied; otherwise the previous tab
	 * gets its default color and the id becomes current.
	 */
	public void setNavTextColor(int checkedId) {
		RadioButton radioButton = (RadioButton) mNavRadioGroup.getChildAt(checkedId);
		radioButton.setTextColor(getResources().getColor(R.color.main_color));
		
		if(checkedId != mCurrentCheckId) {
			
			RadioButton currentRadioButton = (RadioButton) mNavRadioGroup.getChildAt(mCurrentCheckId);
			if(Util.getIsNightMode(mActivity)){
				currentRadioButton.setTextColor(getResources().getColor(R.color.white));
			}else{
				currentRadioButton.setTextColor(getResources().getColor(R.color.title_text));
			}
			
			mCurrentCheckId = checkedId;
		}
	}

	public void setTabTitle(String[] tabTitle) {
		mTabTitle = tabTitle;
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
	}
	
	public void seNavScrollViewWidth(int navScrollViewWidth) {
		mNavScrollViewWidth = navScrollViewWidth;
	}
	
}
