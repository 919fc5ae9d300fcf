/*
 * Pull-to-refresh container that is its own PtrHandler. It installs a PTRHeaderView as both its
 * header and its UI handler. When a pull starts a refresh, it forwards the event to an
 * IRefreshListener. The caller must call onRefreshComplete when loading ends so the frame can
 * close the header.
 */
package com.qualeno.baseui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.qualeno.helper.utils.ReflectHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PullToRefreshAdapterView extends PtrFrameLayout implements PtrHandler {

    /**
     * Defaults to true. When false, no pull can start a refresh, whatever the content's scroll
     * position.
     */
    private boolean isCanRefresh = true;

    public PullToRefreshAdapterView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullToRefreshAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // set the inherited paging touch slop to the system touch slop via reflection
        ReflectHelper.setField(this, "mPagingTouchSlop", ViewConfiguration.get(getContext()).getScaledTouchSlop());
        setPtrHandler(this);

        PTRHeaderView header = new PTRHeaderView(getContext());
        // The top padding of 15 is in raw pixels, not dp.
        header.setPadding(0, 15, 0, 0);
        setHeaderView(header);
        // The header must also be registered as a UI handler, or it would never get the
        // text-changing callbacks.
        addPtrUIHandler(header);
    }

    public void setCanRefresh(boolean isCanRefresh) {
        this.isCanRefresh = isCanRefresh;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // With refresh enabled, the default check allows a pull only when the content cannot
        // scroll up any further.
        return isCanRefresh ? PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) : false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Without a listener the refresh still begins, and the header stays open until
        // onRefreshComplete is called.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private IRefreshListener refreshListener;

    public void setRefreshListener(IRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void onRefreshComplete() {
        refreshComplete();
    }


}
