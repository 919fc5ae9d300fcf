/*
 * Shows one ChoosePlatformFragment in a view pager with tabs, and passes the launching intent's
 * extras on as that fragment's arguments. In doInitData the presenter from createPresenter is cast
 * back and binds the fragment list into the pager adapter. A click on the close image ends the
 * activity.
 */
package com.qualeno.account.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.sub.ChoosePlatformFragment;
import com.qualeno.account.sub.presenter.ChoosePlatformPresenter;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;

import java.util.ArrayList;

public class ChoosePlatformActivity extends BaseActivity {

  /**
   * Built on the first doInitData and then kept, so later calls reuse the same fragment instead of
   * adding another.
   */
  private ArrayList<BaseFragment> fragments = null;

  @Override
  protected BasePresenter doGetPresenter() {
    return createPresenter();
  }

  @Override public void doInitData() {
    super.doInitData();
    if (fragments == null) {
      fragments = new ArrayList<>();
      BaseFragment chooseFragment = new ChoosePlatformFragment();
      Bundle bundle = getIntent().getExtras();
      if (bundle != null) {
        chooseFragment.setArguments(bundle);
      }
      fragments.add(chooseFragment);
    }
    // Any of these lookups may give null, so each use below is guarded, and the tabs are attached
    // only when the pager exists.
    TabLayout tabLayout = (TabLayout) mViewQuery.findViewById(AccountResIds.IdRes.tabs);
    ViewPager viewPager = (ViewPager) mViewQuery.findViewById(AccountResIds.IdRes.mViewpager);
    ImageView imageView = (ImageView) mViewQuery.findViewById(AccountResIds.IdRes.close);
    if (imageView != null)
      imageView.setOnClickListener(this);
    if (viewPager != null) {
      // The cast holds because doGetPresenter returns createPresenter, whose declared return type
      // is ChoosePlatformPresenter.
      viewPager.setAdapter(((ChoosePlatformPresenter) mPresenter).bindFragments(fragments, new BaseFragmentAdapter<BaseFragment>(getSupportFragmentManager())));
      if (tabLayout != null) {
        tabLayout.setupWithViewPager(viewPager);
      }
    }
  }

  protected ChoosePlatformPresenter createPresenter() {
    return new ChoosePlatformPresenter();
  }

  /**
   * Every click that reaches this handler closes the screen after the base handling runs, not only
   * a click on the close image.
   */
  @Override public void onClick(View v) {
    super.onClick(v);
    finish();
  }

  @Override
  public int doGetContentViewId() {
    return AccountResIds.LayoutRes.acc_activity_account_chooseplatform;
  }

  @Override
  protected View getRealContentView() {
    return viewManager.getWithOutParentView();
  }

}
