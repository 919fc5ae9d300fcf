/*
 * Base for MVP-style fragments, mirroring BaseActivity. onCreateView registers with EventBus when
 * asked, reuses or creates the presenter, attaches it and builds the content through ViewManager.
 * onViewCreated then binds views and calls initDatas with the fragment arguments, followed by
 * setListener. The presenter and the EventBus registration last until onDetach rather than
 * onDestroyView, so they outlive view recreation. setUserVisibleHint calls a lazy-load hook about
 * 100 ms after the fragment becomes visible and a dismiss hook when it is hidden.
 */
package cn.brirevio.base.baseui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.brirevio.reflect.LogUtils;
import cn.brirevio.base.TraceUtils;
import com.qualeno.baseui.manager.ViewManager;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseView;
import cn.brirevio.base.system.SharePrefConfig;
import cn.brirevio.base.system.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFrag<T extends BasePresenter> extends Fragment implements IBaseView {

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    /**
     * Set in onViewCreated and released in onDestroyView; null before the first view is bound.
     */
    Unbinder unbinder;

    /**
     * 当前是否对用户可见
     */
    protected boolean isVisibleToUser = true;

    protected ViewManager viewManager;

    protected BaseActivity mActivity;
    private LoadingDialogFragment dialogLoading;
    protected T mPresenter;

    public abstract T createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.log(getFragTag(),"onAttach");
        // The trade module's screens (not BaseActivity) host the chart pages too; for them mActivity stays null.
        if (context instanceof BaseActivity) this.mActivity = (BaseActivity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.log(getFragTag(),"onViewCreated");
        unbinder = ButterKnife.bind(this, view);
        // initDatas receives the arguments bundle here, whereas BaseActivity passes its saved
        // instance state.
        initDatas(getArguments());
        setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.log(getFragTag(),"onCreateView");
        // Registering happens on every onCreateView, but unregistering happens only in onDetach. A
        // view recreated on the same attachment keeps the existing registration.
        if(useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // A presenter from an earlier onCreateView in the same attachment is kept and attached
        // again; only onDetach clears it.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachViewRef(this);
        }
        // A new ViewManager inflates into container for each view. findViewById goes through it,
        // so calling that before onCreateView throws NullPointerException.
        viewManager =  new ViewManager(getActivity(),getLayoutId(),container);
        return  viewManager.showContentView();
    }

    public View findViewById(int viewId){
        return  viewManager.getParentView().findViewById(viewId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.log(getFragTag(),"onActivityCreated");
    }

    public boolean useEventBus() {
        return false;
    }

    public String getFragTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log(getFragTag(),"onResume");
        // Passes the host activity, which is null if the fragment is not attached.
        TraceUtils.onResume(getActivity());
    }
    @Override
    public void onPause() {
        super.onPause();
        TraceUtils.onPause(getActivity());
        LogUtils.log(getFragTag(),"onPause");
        // Any loading dialog is dismissed whenever the fragment pauses.
        hideLoading();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.log(getFragTag(),"onDetach");
        if (mPresenter != null) {
            mPresenter.onDestroy();
            // Clearing the field makes a later attachment create a fresh presenter in
            // onCreateView.
            mPresenter = null;
        }
        if (useEventBus()) EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before branching so subclasses can read the latest hint through the field.
        this.isVisibleToUser = isVisibleToUser;
        if(isVisibleToUser){
            // The hint can arrive before the fragment is attached. The 100 ms delay and the
            // main-thread hop come first, and the callback then skips doLazyLoad if the activity
            // is gone or finishing.
            Observable.just("")
                    .delay(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String o) throws Exception {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                doLazyLoad();
                            }
                        }
                    });
        }else{
            // When the fragment becomes hidden, doDismiss runs first and then any loading dialog
            // is dismissed.
            doDismiss();
            hideLoading();
        }
    }

    /**
     * Called on the main thread after every true visibility hint, not just the first one.
     */
    public void doLazyLoad(){

    }

    /**
     * Hook for hiding subclass UI when the fragment stops being visible to the user.
     */
    protected void doDismiss() {

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void showToastMessage(String message) {
        ToastUtils.showToast(message);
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
            // Same replace-and-show pattern as BaseActivity, but with getFragmentManager, the
            // manager this fragment is in, instead of a child manager.
            if (dialogLoading != null && dialogLoading.isAdded()) {
                dialogLoading.dismiss();
            }
            dialogLoading = new LoadingDialogFragment();
            dialogLoading.setCancelable(canCancel);
            if (!dialogLoading.isAdded())
                dialogLoading.show(getFragmentManager(), "loadingDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handlerTokenDisable() {
        // Clears stored user info with no login check at this level; BaseAppFragment adds that
        // check before calling here. When isGotoLogin returns true, navigation is skipped.
        SharePrefConfig.clearUserInfo();
        if (isGotoLogin()){
            return;
        }
        // Navigates without a request code, so no result comes back to this fragment.
        ARouter.getInstance().build("/wsmain/login").navigation();
    }

    public boolean isGotoLogin() {
        return false;
    }



}
