/*
 * Email quick-login screen with a title bar and one EmailLoginFragment in a view pager. Views are
 * bound in doInitSubViews before doInitData fills the pager, and the kept fragment list is shown
 * through a fresh adapter on each doInitData call.
 */
package com.qualeno.account.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.account.AccountResIds;
import com.qualeno.account.sub.EmailLoginFragment;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.widget.TitleBar;

import java.util.ArrayList;

/**
 * Des: 邮箱快捷登录界面
 */
public class LoginCaptchaActivity extends BaseActivity {

  @BindView(2131689632) ViewPager mViewpager;
  @BindView(2131689630) TitleBar titleBar;
  private ArrayList<BaseFragment> fragments = null;

  @Override
  protected boolean needCheckLightStatusBar() {
    // Returns true here, while FastLoginActivity, LoginActivity and RegisterActivity return false.
    return true;
  }

  @Override
  public int doGetContentViewId() {
    return AccountResIds.LayoutRes.acc_activity_login_captcha;
  }

  @Override
  protected View getRealContentView() {
    return viewManager.getWithOutParentView();
  }

  @Override public void doInitSubViews(View rootView) {
    super.doInitSubViews(rootView);
    ButterKnife.bind(this);
    // Set only after ButterKnife.bind, because titleBar is null until then.
    titleBar.setTitle("邮箱快捷登录");
  }

  @Override public void doInitData() {
    super.doInitData();
    // Created once and kept, so a repeated doInitData shows the same fragment through a new
    // adapter.
    if (fragments == null) {
      fragments = new ArrayList<BaseFragment>();
      BaseFragment emailLoginFragment = new EmailLoginFragment();
      fragments.add(emailLoginFragment);
    }
    BaseFragmentAdapter<BaseFragment> adapter = new BaseFragmentAdapter<BaseFragment>(getSupportFragmentManager());
    mViewpager.setAdapter(adapter);
    adapter.configData(fragments);
  }

}
