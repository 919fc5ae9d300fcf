/*
 * Builds a fragment around a presenter, a ViewManager and a ViewQuery, and calls overridable hooks
 * in a fixed order. onCreateView optionally registers with the default EventBus, builds the
 * ViewManager from doGetContentViewId, gets and attaches the presenter, runs doBefore, wires the
 * content view and then calls doInitSubViews. onViewCreated then runs doInitData and doAfter.
 * Lifecycle callbacks are forwarded to an optional IViewLifeCircleInterface, and notifyStateChange
 * reports changes in combined visibility through visibleChange.
 */
package com.qualeno.baseui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.internal.ViewQuery;
import com.qualeno.baseui.manager.ViewManager;
import com.qualeno.helper.utils.analytics.EventTracker;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

/**
 * Base fragment class.
 */
public class BaseFragment<V, T extends BasePresenter<V>> extends Fragment implements View.OnClickListener, ICreateViewInterface{
    /**
     * Null until doInitPresenter fills it from doGetPresenter; a presenter assigned beforehand is
     * kept because creation happens only while this is null.
     */
    public T mPresenter;
    public ViewManager viewManager;
    protected ViewQuery mViewQuery=new ViewQuery();
    protected IViewLifeCircleInterface mILifeCircle;
    /**
     * Starts true and is updated only by setUserVisibleHint.
     */
    protected boolean isVisibleToUser=true;
    /**
     * Last visibility passed to visibleChange; starting at false means the first time
     * le_visibleToUser returns true is reported as a change.
     */
    private boolean islec_VisibleToUser=false;

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        doInitData();
        doAfter();
        // onResume also calls onPageStart, so on first display the start is recorded twice before
        // one onPageEnd.
        EventTracker.onPageStart(getActivity());
    }

    public boolean useEventBus(){
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The isRegistered check matters because onCreateView runs again whenever the view is
        // recreated, and EventBus throws on a second registration of the same subscriber.
        if(useEventBus()&&!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // A new manager is built on every view creation and replaces the previous one.
        viewManager=new ViewManager(getActivity(),doGetContentViewId(),container);
        doInitPresenter();
        // Attaching before doBefore lets that hook and doInitSubViews use a presenter that already
        // holds this view; attaching is skipped when the presenter is null or already attached.
        attachToPresenter();
        doBefore(savedInstanceState);
        View content = getRealContentView();
        // The ViewQuery must point at the content view before doInitSubViews, so that subclasses
        // can look up child views through mViewQuery there.
        __internal(content);
        doInitSubViews(content);
        return content;
    }

    protected View getRealContentView(){
        return viewManager.showContentView();
    }

    private void doInitPresenter(){
        if(mPresenter==null){
            mPresenter=doGetPresenter();
        }
    }

    protected T doGetPresenter(){
        return null;
    }

    private void __internal(View contentView ) {
        mViewQuery.setView(contentView)
                .setClickListener(this);
        if(mILifeCircle!=null){
            // Only a listener set before onCreateView receives onCreate.
            mILifeCircle.onCreate();
        }
    }

    @Override
    public void doBefore(Bundle savedInstanceState){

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
    public void onStart(){
        super.onStart();
        if(mILifeCircle!=null){
            mILifeCircle.onStart();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        EventTracker.onPageStart(getActivity());
        if(mILifeCircle!=null){
            mILifeCircle.onResume();
        }
        notifyStateChange();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.onPageEnd(getActivity());
        if(mILifeCircle!=null){
            mILifeCircle.onPause();
        }
        notifyStateChange();
    }


    @Override
    public void onStop(){
        super.onStop();
        if(mILifeCircle!=null){
            mILifeCircle.onStop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching here rather than when the view is destroyed keeps the presenter attached
        // across view recreation.
        detachToPresenter();
        // useEventBus must return the same value it returned when onCreateView ran, or the
        // registration and unregistration will not match.
        if(useEventBus()){
            EventBus.getDefault().unregister(this);
        }
    }

    public void setmILifeCircle(IViewLifeCircleInterface ILifeCircleInterface) {
        this.mILifeCircle = ILifeCircleInterface;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser=isVisibleToUser;
        if(isVisibleToUser){
            // lazy load shortly after the page becomes visible, on the main thread
            Observable.just("").delay(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(s->{doInitPresenter();doLazyLoad();});
        }else {
            if(mPresenter!=null){
                // dismiss is called only when a presenter exists.
                dismiss();
            }
        }
        notifyStateChange();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        notifyStateChange();
    }

    public void notifyStateChange(){
        // Comparing with the stored value makes visibleChange fire only on transitions, even
        // though this runs from onResume, onPause, setUserVisibleHint and onHiddenChanged.
        boolean current = le_visibleToUser();
        if(current!=islec_VisibleToUser){
            islec_VisibleToUser=current;
            visibleChange(islec_VisibleToUser);
        }
    }

    protected void visibleChange(boolean visible){

    }

    public boolean le_visibleToUser(){
        // A parent that is not a BaseFragment counts as visible. A resumed, hinted, unhidden child
        // still returns false if any BaseFragment ancestor is hidden.
        boolean parent_visible=true,self_visible=false;
        if(getParentFragment() instanceof BaseFragment){
            parent_visible=((BaseFragment)getParentFragment()).le_visibleToUser();
        }
        self_visible=isResumed()&&getUserVisibleHint()&&!isHidden();
        return parent_visible&&self_visible;
    }


    public void dismiss(){

    }

    /**
     * Subclasses overriding this should call super to keep the presenter attached.
     */
    public void doLazyLoad() {
        attachToPresenter();
    }

    protected void attachToPresenter(){
        if(mPresenter!=null&&!mPresenter.isViewRefAttached()){
            // The fragment passes itself as V, so a concrete subclass is expected to implement the
            // presenter's view type.
            mPresenter.attachViewRef((V) this);
        }
    }

    protected void detachToPresenter(){
        if(mPresenter!=null&& mPresenter.isViewRefAttached()){
            mPresenter.detachViewRef();
        }
    }

    public void onEmptyClick() {

    }

    public boolean onBackPressed() {
        return false;
    }

}
