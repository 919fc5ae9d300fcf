/*
 * Shows two tabbed pages, a LiveV2Fragment and a CalendarFragment, in a ViewPager driven by a
 * SlidingTabStrip. initDatas fills the title and fragment lists in matching order and hands them
 * to a BaseFragmentAdapter built on the child fragment manager. Only then does it connect the
 * strip to the pager, which must already have its adapter.
 */
package com.qualeno.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.brirevio.artist.ui.frag.CalendarFragment;
import cn.brirevio.base.adapter.BaseFragmentAdapter;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.live.subview.ui.LiveV2Fragment;
import com.qualeno.main.MainResources;
import com.qualeno.main.R2;

import java.util.ArrayList;
import java.util.List;

public class NewLiveV2Fragment extends BaseFrag {
  @BindView(R2.id.slidingTabStrip)
  SlidingTabStrip slidingTabStrip;

  @BindView(R2.id.viewPager)
  ViewPager viewPager;
  private BaseFragmentAdapter pagerAdapter;
  /**
   * Titles are added in the same order as the fragments in initDatas, and both lists go to
   * configData together, so the first title goes with LiveV2Fragment and the second with
   * CalendarFragment.
   */
  private List<String> tabTitles = new ArrayList<>();
  public ArrayList<Fragment> fragments = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return MainResources.LayoutRes.frag_new_live_v2;
  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    tabTitles.add("快讯");
    tabTitles.add("财经日历");

    fragments = new ArrayList<>();

    if (fragments.isEmpty()) {
      fragments.add(new LiveV2Fragment());
      fragments.add(new CalendarFragment());
    }

    if (pagerAdapter == null) {
      // The child fragment manager is used because the pages are nested inside this fragment.
      pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager());
    }
    pagerAdapter.configData(tabTitles, fragments);
    viewPager.setAdapter(pagerAdapter);
    slidingTabStrip.setViewPager(viewPager);
  }

  @Override
  public void setListener() {
    slidingTabStrip.setOnPageChangeListener(
      new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(
          int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {}

        @Override
        public void onPageScrollStateChanged(int state) {}
      });
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }
}
