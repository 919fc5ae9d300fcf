/*
 * A footer row for a paged list that swaps its content by state: a progress bar while loading,
 * nothing when empty, and a message plus retry button on error. setState rebuilds the container
 * only when the state actually changes. A retry click moves back to loading before calling the
 * registered RetryListener. The owner drives the footer with setState and reads it with getState.
 */
package com.fenlafen.news.ui.base.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;

public class FooterView extends BaseItemView<Integer> {

    public static final int STATE_LOADING = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_EMPTY = 3;
    /**
     * Assigned once when the class loads, so onClick can tell the retry button apart from other
     * clicks routed to this view.
     */
    private static final int RETRY_BUTTON_ID = View.generateViewId();

    @BindView(R.id.lly_footer)
    LinearLayout mLlyFooter;
    @BindView(R.id.progress_footer)
    ContentLoadingProgressBar mProgress;

    /**
     * Because the initial value is loading, calling setState(STATE_LOADING) on a new footer
     * changes nothing and the container keeps what the layout gave it.
     */
    private int state = STATE_LOADING;

    private RetryListener retryListener;

    public interface RetryListener {
        void onRetry();
    }


    public FooterView(Context context) {

        super(context);
    }

    public FooterView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public int getState() {
        return state;
    }

    @Override
    @NonNull
    public void setState(Integer newState) {
        // Repeating the current state rebuilds nothing; STATE_DONE and unknown values only record
        // the new state and leave the container as it was.
        if (state != newState) {
            state = newState;
            switch (newState) {
                case STATE_LOADING:
                    mLlyFooter.removeAllViews();
                    mLlyFooter.addView(mProgress);
                    break;
                case STATE_EMPTY:
                    mLlyFooter.removeAllViews();
                    break;
                case STATE_ERROR:
                    mLlyFooter.removeAllViews();
                    // The message and retry button are created anew each time the error state is
                    // entered, and both use the same wrap-content params object.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(params);
                    textView.setText("出问题了");
                    textView.setTextColor(Color.LTGRAY);
                    Button button = new Button(getContext());
                    button.setLayoutParams(params);
                    button.setText("重试");
                    button.setId(RETRY_BUTTON_ID);
                    button.setOnClickListener(this);
                    mLlyFooter.addView(textView);
                    mLlyFooter.addView(button);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_view_footer;
    }

    @Override
    public void onClick(View v) {
        // Switching to loading first means a second error can rebuild the retry row, because the
        // state has changed in between.
        if (v.getId() == RETRY_BUTTON_ID) {
            setState(STATE_LOADING);
            if (retryListener != null) {
                retryListener.onRetry();
            }
        }
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }
}
