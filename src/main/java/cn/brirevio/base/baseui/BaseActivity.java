/*
 * Base for MVP-style activities. onCreate runs a fixed sequence: the status-bar check,
 * registration in a shared static list, optional EventBus registration, content and presenter
 * setup, window transitions, then the initDatas and setListener hooks. The content view comes from
 * a ViewManager and is bound with ButterKnife before the presenter is created and attached.
 * Day/night switching goes through a DayNightModeManager built during that setup, so the
 * night-mode methods need onCreate to have run. A single LoadingDialogFragment field backs
 * showLoading and hideLoading, and every pause dismisses it.
 */
package cn.brirevio.base.baseui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.brirevio.reflect.FeatureToggles;
import cn.brirevio.base.R;
import cn.brirevio.base.TraceUtils;
import cn.brirevio.base.manager.DayNightModeManager;
import com.qualeno.baseui.manager.ViewManager;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseView;
import cn.brirevio.base.system.ToastUtils;
import cn.brirevio.base.system.WindowHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the presenter type. createPresenter may return null, and each use of mPresenter here checks
 * for that first.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SwipeBackActivity implements IBaseView {

    protected T mPresenter;

    private SwipeBackLayout mSwipeBackLayout;
    private LoadingDialogFragment dialogLoading;
    protected ViewManager viewManager;
    private DayNightModeManager dayNightModeManager;
    /**
     * Shared by every subclass. An activity is added in onCreate and removed in onDestroy, so the
     * list holds, in creation order, the BaseActivity instances created and not yet destroyed.
     * finishAll and isEmptyActivity read it.
     */
    public static LinkedList<BaseActivity> sAllActivitys = new LinkedList<BaseActivity>();
    protected BaseActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        // Runs before super.onCreate. Subclasses turn it off by overriding
        // needCheckLightStatusBar.
        if(needCheckLightStatusBar()){
            checkLightStatusBar();
        }
        super.onCreate(savedInstanceState);
        sAllActivitys.add(this);
        // EventBus register throws if the subclass has no @Subscribe methods. onDestroy checks
        // useEventBus again to unregister, so its value must not change in between.
        if (useEventBus()) EventBus.getDefault().register(this);
        // Order matters: doInitCreate binds views and creates the presenter, so initDatas and
        // setListener can use both.
        doInitCreate();
        setupWindowAnimations();
        initDatas(savedInstanceState);
        setListener();
    }

    protected boolean needCheckLightStatusBar(){
        return true;
    }

    public int getAppBackgrouColor(){
        return (getResources().getColor(R.color.bar_bg_color));

    }

    /**
     * Acts only when FeatureToggles is enabled. It uses the manager built in doInitCreate, so
     * calling it before onCreate throws NullPointerException.
     */
    public final void ToggleNightMode(){
        if(FeatureToggles.isEnabled()){
            dayNightModeManager.toggle();
        }
    }

    /**
     * Follows the system UI night mode read by DayNightModeManager.getUiNightMode, and unlike
     * ToggleNightMode it is not gated by FeatureToggles.
     */
    public final void updateNightMode() {
        if (Configuration.UI_MODE_NIGHT_YES == DayNightModeManager.getUiNightMode()) {
            dayNightModeManager.night();
        } else {
            dayNightModeManager.notNight();
        }
    }

    /**
     * 去除hidden_policy_dialog
     */
    private void closeAndroidPDialog() {
        try {
            // Only looks up PackageParser$Package's String constructor and makes it accessible;
            // nothing is constructed.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the current ActivityThread through its static currentActivityThread method,
            // then sets that instance's mHiddenApiWarningShown field to true.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        TraceUtils.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TraceUtils.onPause(this);
        // Runs on API 27 (O_MR1) and above, on every pause.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            closeAndroidPDialog();
        }
        // Any loading dialog is dismissed whenever the activity leaves the foreground.
        hideLoading();
    }

    protected void checkLightStatusBar() {
        WindowHelper.toggleLightStatusBar(this, !DayNightModeManager.isNightMode());
    }

    protected void setupWindowAnimations() {
        // On Lollipop and later, a 500 ms Slide from the left edge runs when this activity exits
        // for another and again when it re-enters. Older versions use the push-left pending
        // transition instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide();
            slide.setSlideEdge(Gravity.LEFT);
            slide.setDuration(500);
            getWindow().setReenterTransition(slide);
            getWindow().setExitTransition(slide);
        } else {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    protected void doInitCreate() {
        // The manager uses the day theme style as its base.
        dayNightModeManager = new DayNightModeManager(this, R.style.DefaultAppTheme_Day);
        viewManager = new ViewManager(this, getLayoutId());
        // getRealContentView depends on viewManager, so it must come after the line above. Its
        // view gets the background color and becomes the content view.
        View mContent = getRealContentView();
        mContent.setBackgroundColor(getAppBackgrouColor());

        setContentView(mContent);
        // ButterKnife binds against the content view right after it is set, before the presenter
        // exists.
        ButterKnife.bind(this, mContent);
        mSwipeBackLayout = getSwipeBackLayout();
        // Swipe-to-go-back is on unless a subclass returns false from isNeedSwipeBack.
        mSwipeBackLayout.setEnableGesture(isNeedSwipeBack());

        if (mPresenter == null) {//使得一个activity只会执行一次
            mPresenter = createPresenter();
        }
        // createPresenter may return null; attaching is then skipped.
        if (mPresenter != null) {
            mPresenter.attachViewRef(this);
        }

    }

    protected boolean isNeedSwipeBack() {
        return true;
    }

    public View getParentView() {
        return viewManager.getParentView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    protected View getRealContentView() {
        return viewManager.showContentView();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing from the shared list and unregistering mirror the steps in onCreate; the
        // presenter gets its own onDestroy last.
        sAllActivitys.remove(this);
        if (useEventBus()) EventBus.getDefault().unregister(this);
        if (mPresenter != null)
            mPresenter.onDestroy();
    }

    public void finishAll() {
        // finish does not destroy an activity at once, so the list is not changed during the loop.
        // The clear that follows makes isEmptyActivity true right away, and the later remove calls
        // in onDestroy find nothing.
        for (Activity activity : sAllActivitys) {
            activity.finish();
        }
        sAllActivitys.clear();
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void hideLoading() {
        try {
            if (dialogLoading != null) {
                dialogLoading.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading(boolean canCancel) {
        try {
            // A dialog already showing is replaced by a new instance, so canCancel applies to the
            // dialog being shown. Any exception from showing is printed and ignored.
            if (dialogLoading != null && dialogLoading.isAdded()) {
                dialogLoading.dismiss();
            }
            dialogLoading = new LoadingDialogFragment();
            dialogLoading.setCancelable(canCancel);
            if (!dialogLoading.isAdded())
                dialogLoading.show(getSupportFragmentManager(), "loadingDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToastMessage(String message) {
        // Uses the long duration by default; the two-argument overload lets callers choose.
        ToastUtils.showToast(message, Toast.LENGTH_LONG);
    }

    public void showToastMessage(String message, int duration) {
        ToastUtils.showToast(message, duration);
    }

    public static boolean isEmptyActivity() {
        // True when no BaseActivity sits between onCreate and onDestroy, or right after finishAll.
        return sAllActivitys.isEmpty();
    }

    protected abstract T createPresenter();

    public boolean useEventBus() {
        return false;
    }
}
