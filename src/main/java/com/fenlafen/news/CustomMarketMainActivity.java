/*
 * Hosts six market tabs in a ViewPager, with a NavScrollView tab strip bound to the same pager.
 * Each page is a CustomMarketFragment that the adapter creates with a marketType argument. That
 * argument comes from mMarketType at the same index as the page's title in mTabTitle.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import com.fenlafen.fragment.CustomMarketFragment;
import com.fenlafen.view.NavScrollView;
import com.umeng.analytics.MobclickAgent;

public class CustomMarketMainActivity extends Activity{
	/**
	 * Parallel to mMarketType: getCount uses this array's length while getItem indexes
	 * mMarketType, so both arrays must keep the same length and order.
	 */
	public String[] mTabTitle = {"外汇", "商品", "股指", "债券", "上海黄金交易所", "天津贵金属交易所"};
	public String[] mMarketType = {"forex", "commodity", "indice", "bond", "shge", "tjme"};
	public NavScrollView mNavScrollView;
	private ViewPager mViewPager;
	private CustomMarketPagerAdapter mFragmentPagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_market_main);

		//获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		// The screen width in pixels is passed to the tab strip below.
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		//初始化滑页
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		// A limit of 5 on each side of the current page keeps all six pages alive, so switching
		// tabs never recreates a fragment.
		mViewPager.setOffscreenPageLimit(5);// 六个view缓存
		
		//初始化顶部导航栏
		mNavScrollView = (NavScrollView) findViewById(R.id.nav_area);
		mNavScrollView.setTabTitle(mTabTitle);
		mNavScrollView.setViewPager(mViewPager);
		mNavScrollView.seNavScrollViewWidth(dm.widthPixels);
		mNavScrollView.initByActivity(this);

		//加载Fragments
		mFragmentPagerAdapter  = new CustomMarketPagerAdapter(getFragmentManager());
		mViewPager.setAdapter(mFragmentPagerAdapter);

		
	}
	public class CustomMarketPagerAdapter extends FragmentPagerAdapter{

		public CustomMarketPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only when no fragment for the position exists yet.
			// The market type travels in the arguments Bundle so the fragment can read it during
			// its own lifecycle.
			CustomMarketFragment mFragment = new CustomMarketFragment();
			Bundle args = new Bundle();
			args.putString("marketType", mMarketType[position]);
			mFragment.setArguments(args);
			return mFragment;
		}

		@Override
		public int getCount() {
			return mTabTitle.length;
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.no_anim, R.anim.push_left_out);
	}
	/**
	 * Click handler from the layout; it goes through finish so the exit animation plays.
	 */
	public void clickFinish(View v){
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
