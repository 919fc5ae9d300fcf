/*
 * Base activity that builds every screen in one fixed onCreate sequence and undoes it in
 * onDestroy. The content sits in a ViewManager frame, which becomes the activity's content view
 * and the root for mViewQuery lookups. The presenter gets the activity as its view and drops it at
 * destroy. Entry in the activity stack and, when a subclass asks, in the event bus are paired
 * between create and destroy. A loading dialog and share-result forwarding are shared helpers.
 */
package com.qualeno.baseui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.View;
import android.view.ViewGroup;

import cn.brirevio.base.R;
import cn.brirevio.base.baseui.LoadingDialogFragment;
import cn.brirevio.base.manager.AppManager;
import cn.brirevio.base.system.WindowHelper;
import cn.brirevio.reflect.FeatureToggles;

import com.qualeno.baseui.internal.ViewQuery;
import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.baseui.manager.ViewManager;
import com.umeng.socialize.UMShareAPI;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity of the news screens. A screen is built in the steps of ICreateViewInterface:
 * doBefore, the content view from doGetContentViewId (held by ViewManager), the presenter from
 * doGetPresenter, doInitSubViews, doInitData, doAfter. The theme follows the day/night mode.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends SwipeBackActivity
        implements View.OnClickListener, ICreateViewInterface {

    /**
     * Set by doGetPresenter unless a subclass assigns it before that step; stays null for screens
     * without a presenter.
     */
    public T mPresenter;
    public ViewManager viewManager;
    protected ViewQuery mViewQuery = new ViewQuery();
    protected BaseActivity mActivity;
    private DayNightModeManager dayNightModeManager;
    private LoadingDialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        // Built before super.onCreate, ahead of the window and any content, with the day theme's
        // id.
        dayNightModeManager = new DayNightModeManager(this, R.style.DefaultAppTheme_Day);
        // checkLightStatusBar passes true to the light status bar toggle in day mode and false in
        // night mode.
        if (needCheckLightStatusBar()) {
            checkLightStatusBar();
        }
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // useEventBus must return the same value in onDestroy, or the unregister there is skipped
        // or runs without a register.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        doBefore(savedInstanceState);
        // doViewGroupRoot, when not null, only lends the inflated layout its layout params; a
        // layout id of 0 gives an empty frame.
        viewManager = new ViewManager(this, doGetContentViewId(), doViewGroupRoot());
        // A presenter set earlier, for example in doBefore, is kept and doGetPresenter is not
        // called.
        if (mPresenter == null) {
            mPresenter = doGetPresenter();
        }
        // Attached before doInitSubViews and doInitData, so those steps can already reach the
        // presenter.
        attachToPresenter();
        // The ViewManager's parent frame, not the inflated layout, so error views can later take
        // the content's place inside it.
        View content = getRealContentView();
        setContentView(content);
        getSwipeBackLayout().setEnableGesture(isNeedSwipeBack());
        // Lookups and click wiring through mViewQuery search the whole frame, and the wired clicks
        // reach this activity's onClick.
        mViewQuery.setView(content).setClickListener(this);
        doInitSubViews(content);
        doInitData();
        doAfter();
    }

    protected boolean needCheckLightStatusBar() {
        return true;
    }

    protected void checkLightStatusBar() {
        WindowHelper.toggleLightStatusBar(this, !DayNightModeManager.isNightMode());
    }

    protected boolean isNeedSwipeBack() {
        return true;
    }

    public boolean useEventBus() {
        return false;
    }

    protected View getRealContentView() {
        return viewManager.showContentView();
    }

    protected T doGetPresenter() {
        return null;
    }

    @SuppressWarnings("unchecked")
    protected void attachToPresenter() {
        // Skipped while the presenter holds a live view; the cast relies on the subclass
        // implementing V.
        if (mPresenter != null && !mPresenter.isViewRefAttached()) {
            mPresenter.attachViewRef((V) this);
        }
    }

    /** Switches between day and night mode, when the toggle is offered; the screen is recreated. */
    public final void ToggleNightMode() {
        if (FeatureToggles.isEnabled()) {
            dayNightModeManager.toggle();
        }
    }

    public final void updateNightMode() {
        if (Configuration.UI_MODE_NIGHT_YES == DayNightModeManager.getUiNightMode()) {
            dayNightModeManager.night();
        } else {
            dayNightModeManager.notNight();
        }
    }

    @Override
    public void doBefore(Bundle savedInstanceState) {
    }

    @Override
    public ViewGroup doViewGroupRoot() {
        return null;
    }

    @Override
    public int doGetContentViewId() {
        return 0;
    }

    @Override
    public void doInitSubViews(View view) {
    }

    @Override
    public void doInitData() {
    }

    @Override
    public void doAfter() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // After the detach the presenter's getViewRef() is null, so its later callbacks find no
        // view.
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null && mPresenter.isViewRefAttached()) {
            mPresenter.detachViewRef();
        }
    }

    /** Shows the loading dialog (once) while a request runs. */
    public void showDialog() {
        // One dialog instance serves every show for the life of the activity.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        // The manager is set as soon as show is committed, before isAdded turns true; a show after
        // the state is saved would fail and leave it set, so none is tried then.
        if (loadingDialog.getFragmentManager() == null && !isFinishing() && !getSupportFragmentManager().isStateSaved()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    public void dismissDialog() {
        // Only an added dialog is dismissed; dismissAllowingStateLoss lets this run after the
        // state is saved.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /** Lets the content draw under a translucent status bar. */
    protected void setStatusBarTranslucentCompat() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Hands a result that may come back from a share or third-party sign-in to the share SDK. */
    protected void onActivityShareResult(int requestCode, int resultCode, Intent data) {
        // Nothing in this class calls it; a subclass's onActivityResult has to forward here for
        // the share SDK to see the result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
