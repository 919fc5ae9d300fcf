// Stand-in for Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase),
// which no registry serves: a layout around one refreshable view; a downward drag that starts
// with the view scrolled to its top, longer than the threshold, asks the listener to refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_THRESHOLD_DP = 60;
    private final T mRefreshableView;
    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mRefreshing;
    private float mDownY = -1;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first row at the top, so a pull may start. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows the refreshing state (as when the app starts a refresh itself); calls no listener. */
    public final void setRefreshing() {
        // Only sets the flag and draws nothing, whereas the library shows and scrolls in its
        // loading header.
        mRefreshing = true;
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = isReadyForPull() ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                return mDownY >= 0 && event.getY() - mDownY > threshold() / 4;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = isReadyForPull() ? event.getY() : -1;
                return mDownY >= 0;
            case MotionEvent.ACTION_UP:
                // Only a downward pull counts, and nothing follows the finger during the drag; the
                // library moves a header with the pull and can also be pulled up from the end.
                if (mDownY >= 0 && event.getY() - mDownY > threshold() && !mRefreshing) {
                    mRefreshing = true;
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh(this);
                    }
                }
                mDownY = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                return true;
            default:
                return mDownY >= 0;
        }
    }

    private float threshold() {
        return PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
    }
}
