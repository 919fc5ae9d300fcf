/*
 * Hosts a FastLoginFragment in a view pager and closes itself once a login state change finds the
 * user logged in. It registers with EventCenter for LOGIN_STATE_CHANGED in onCreate and
 * unregisters in onDestroy. Views are bound through ButterKnife in doInitSubViews, before
 * doInitData fills the pager.
 */
package com.qualeno.account.main;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.main.Manager.AccountEventType;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.sub.FastLoginFragment;
import com.qualeno.account.sub.presenter.FastLoginPresenterBase;
import com.qualeno.account.sub.contract.FastLoginContract;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventObserver;

import java.util.ArrayList;

/**
 * Des: 快捷登陆界面
 */
public class FastLoginActivity extends BaseActivity implements EventObserver {

  /**
   * Set during ButterKnife.bind in doInitSubViews, and doInitData relies on that having run first.
   */
  @BindView(2131689632) ViewPager mViewpager;
  private ArrayList<BaseFragment> fragments = null;

  @Override
  @OnClick(2131689671) public void finish() {
    super.finish();
  }

  @Override
  protected boolean needCheckLightStatusBar() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate, so the translucent status bar is set before the base class
    // builds the screen.
    setStatusBarTranslucentCompat();
    super.onCreate(savedInstanceState);
    EventCenter.getInstance().register(this, AccountEventType.LOGIN_STATE_CHANGED);
  }

  @Override
  public int doGetContentViewId() {
    return AccountResIds.LayoutRes.acc_activity_login_captcha;
  }

  @Override public void doInitSubViews(View rootView) {
    super.doInitSubViews(rootView);
    ButterKnife.bind(this);
  }

  @Override public void doInitData() {
    super.doInitData();
    if (fragments == null) {
      fragments = new ArrayList<BaseFragment>();
      BaseFragment<FastLoginContract, FastLoginPresenterBase> fastLoginFragment = new FastLoginFragment();
      Bundle bundle = getIntent().getExtras();
      // The extras are passed as they are, so the fragment gets null arguments when the intent
      // carries none.
      fastLoginFragment.setArguments(bundle);
      fragments.add(fastLoginFragment);
    }
    BaseFragmentAdapter<BaseFragment> adapter = new BaseFragmentAdapter<BaseFragment>(getSupportFragmentManager());
    mViewpager.setAdapter(adapter);
    // The adapter is attached first and then given the list, which is kept across calls so the
    // same fragment is reused.
    adapter.configData(fragments);
  }

  @Override
  public void update(int eventType, Object... args) {
    if (LoginManager.getInstance().isLoggedIn()) {
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    // Unregistered before super.onDestroy, so no further update reaches this activity during or
    // after its destruction.
    EventCenter.getInstance().unregister(this);
    super.onDestroy();
  }
}
