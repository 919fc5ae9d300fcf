/*
 * Login screen bound to the router URL in the annotation. It offers a LoginFragment in a view
 * pager plus QQ, SINA and WEIXIN buttons that start third-party authorization through
 * LoginPresenter. A loading dialog is shown before each authorization and hidden on resume, on
 * every listener outcome and on destroy. The screen closes when EventCenter reports a logged-in
 * state or when ShareLoginListener succeeds, and onActivityResult must forward results to
 * UMShareAPI for those callbacks to arrive.
 */
package com.qualeno.account.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelviza.router.BindRouter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.account.AccountResIds;
import com.qualeno.account.main.Manager.AccountEventType;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.account.main.event.PhoneBoundEvent;
import com.qualeno.account.main.presenter.LoginPresenter;
import com.qualeno.account.main.presenter.ShareAuthListener;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.sub.LoginFragment;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventObserver;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.share.toast.ErrorToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des: 登陆界面
 */
@BindRouter(urls = "wscn://qualeno.com/login")
public class LoginActivity extends BaseActivity implements EventObserver {

  /**
   * Set by ButterKnife.bind in doInitSubViews, before doInitData attaches the adapter.
   */
  @BindView(2131689679) ViewPager viewPager;

  @Override
  protected BasePresenter doGetPresenter() {
    return createPresenter();
  }

  /**
   * Asks AppManager to finish LoginActivity by class, then also finishes this instance directly.
   */
  @OnClick(2131689678) public void close() {
    AppManager.getAppManager().finishActivity(LoginActivity.class);
    finish();
  }

  /**
   * Opens the register screen through the same URL that RegisterActivity is bound to.
   */
  @OnClick(2131689677) public void gotoRegister() {
    UrlRouter.open("wscn://qualeno.com/register");
  }

  @Override
  public int doGetContentViewId() {
    return AccountResIds.LayoutRes.acc_activity_login;
  }

  @Override
  protected View getRealContentView() {
    return viewManager.getWithOutParentView();
  }

  @Override public void doInitSubViews(View rootView) {
    super.doInitSubViews(rootView);
    ButterKnife.bind(this);
    // These three ids are routed to onClick. The LoginFragment is also given this activity as its
    // click listener in doInitData.
    mViewQuery.addClickListener(new int[]{AccountResIds.IdRes.login_wb_btn, AccountResIds.IdRes.login_qq_btn,
        AccountResIds.IdRes.login_wechat_btn});
  }

  @Override public void doInitData() {
    super.doInitData();
    // A new adapter and LoginFragment are built on every call, because unlike the other screens no
    // fragment list is kept.
    BaseFragmentAdapter<BaseFragment> adapter = new BaseFragmentAdapter<BaseFragment>(getSupportFragmentManager());
    List<BaseFragment> fragments = new ArrayList<>();
    LoginFragment loginFragment = new LoginFragment();
    loginFragment.setClickListener(this);
    fragments.add(loginFragment);
    adapter.configData(fragments);
    viewPager.setAdapter(adapter);
  }

  @Override public void doAfter() {
    super.doAfter();
  }

  protected LoginPresenter createPresenter() {
    return new LoginPresenter();
  }

  /**
   * Every click clears forgetPassFlow first, so only a forgetPassTv click leaves it set for the
   * next login event.
   */
  @Override public void onClick(View v) {
    super.onClick(v);
    int i = v.getId();
    forgetPassFlow = false;
    if (AccountResIds.IdRes.login_qq_btn == i) {
      // Shown before authorize so it stays up while the third-party screen is open.
      showDialog();
      ((LoginPresenter) mPresenter).authorize(this, SHARE_MEDIA.QQ, new ShareLoginListener(this));
    } else if (AccountResIds.IdRes.login_wb_btn == i) {
      showDialog();
      ((LoginPresenter) mPresenter).authorize(this, SHARE_MEDIA.SINA, new ShareLoginListener(this));
    } else if (AccountResIds.IdRes.login_wechat_btn == i) {
      showDialog();
      ((LoginPresenter) mPresenter).authorize(this, SHARE_MEDIA.WEIXIN, new ShareLoginListener(this));
    } else if (AccountResIds.IdRes.loginTv == i) {
      // A loginTv click closes the screen and hands RESULT_OK back to the caller.
      setResult(Activity.RESULT_OK);
      this.finish();
    } else if (AccountResIds.IdRes.fastLoginTv == i) {
      // Fast login and forgot password both open FastLoginActivity. The isRegister extra, true
      // here and false below, reaches FastLoginFragment as its arguments.
      Bundle bundle = new Bundle();
      bundle.putBoolean("isRegister", true);
      ActivityLauncher.launch(this, FastLoginActivity.class, bundle);
    } else if (i == AccountResIds.IdRes.forgetPassTv) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("isRegister", false);
      ActivityLauncher.launch(this, FastLoginActivity.class, bundle);
      // Set after the launch, and read by update when login later completes.
      forgetPassFlow = true;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setStatusBarTranslucentCompat();
    super.onCreate(savedInstanceState);
    EventCenter.getInstance().register(this, AccountEventType.LOGIN_STATE_CHANGED);
  }

  @Override protected void onResume() {
    super.onResume();
    // Hides a dialog that may still be showing from an authorization when the user comes back to
    // this screen.
    dismissDialog();
  }

  @Override protected void onDestroy() {
    dismissDialog();
    EventCenter.getInstance().unregister(this);
    super.onDestroy();
  }

  public void onLoginFinished(Object object) {
    dismissDialog();
  }

  @Override
  public void update(int eventType, Object... args) {
    // Only a logged-in state acts, and the result is set before finish so the caller receives
    // RESULT_OK.
    if (LoginManager.getInstance().isLoggedIn()) {
      setResult(Activity.RESULT_OK);
      finish();
      if (forgetPassFlow) {
        // Tells listeners that the login followed the forgot-password flow, with true as the
        // single argument.
        EventCenter.getInstance().send(AccountEventType.PASSWORD_RESET, new Object[]{true});
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards every result to UMShareAPI so that ShareLoginListener's callbacks fire once the
    // third-party app returns.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Authorization callbacks that tie the share SDK to this screen's dialog and lifecycle.
   */
  private class ShareLoginListener extends ShareAuthListener {

    public ShareLoginListener(Activity activity) {
      super(activity);
    }

    /**
     * After the base success handling, hides the dialog, posts PhoneBoundEvent on the default
     * EventBus and closes the screen.
     */
    @Override public void onSuccess(AccountEntity account, boolean newUser) {
      super.onSuccess(account, newUser);
      LoginActivity.this.onLoginFinished(account);
      EventBus.getDefault().post(new PhoneBoundEvent());
      LoginActivity.this.finish();
    }

    @Override public void onFailure(int code, String msg) {
      // The dialog is hidden before the base failure handling runs.
      LoginActivity.this.dismissDialogSafely();
      super.onFailure(code, msg);
    }

    @Override public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      // Shows the throwable's message as an error toast; the base onError is not called.
      ErrorToast.showErrorMessage(LoginActivity.this, t.getMessage());
      LoginActivity.this.dismissDialogSafely();
    }

    @Override public void onCancel(SHARE_MEDIA platform, int action) {
      LoginActivity.this.dismissDialogSafely();
    }
  }

  /**
   * Prints and swallows any exception from dismissDialog, so a listener callback cannot throw from
   * here.
   */
  private void dismissDialogSafely() {
    try {
      dismissDialog();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected boolean needCheckLightStatusBar() {
    return false;
  }

  /**
   * Set only by a forgetPassTv click and cleared at the start of every onClick.
   */
  private boolean forgetPassFlow;
}
