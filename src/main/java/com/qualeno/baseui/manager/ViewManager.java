/*
 * Keeps a screen's content and its error views as siblings in one full-size FrameLayout and makes
 * exactly one of them visible at a time. The content is inflated once in the constructor, while
 * each error view is built the first time it is asked for and then reused. Every show method
 * returns the frame, which callers set as their content.
 */
package com.qualeno.baseui.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.brirevio.base.cusview.DefaultLoadErrorViewHolder;
import cn.brirevio.base.cusview.DefaultNetworkErrorViewHolder;

/**
 * Holds a screen's content view (inflated from its layout id) inside a parent frame, and swaps it
 * for the network-error or load-error view. A click on an error view calls the net error listener.
 */
public class ViewManager {
    private final Context context;
    private final FrameLayout parentView;
    private final View contentView;
    private View networkErrorView;
    private View loadErrorView;
    private View.OnClickListener netErrorListener;

    public ViewManager(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public ViewManager(Context context, int layoutId, ViewGroup container) {
        this.context = context;
        parentView = new FrameLayout(context);
        parentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A layout id of 0 gives an empty FrameLayout; otherwise the container, or else the frame,
        // gives the inflated root its layout params without attaching it.
        contentView = layoutId == 0 ? new FrameLayout(context)
                : LayoutInflater.from(context).inflate(layoutId, container != null ? container : parentView, false);
    }

    public View getParentView() {
        return parentView;
    }

    /** The content view alone, for screens that set it without the parent frame (it is then not put in the frame). */
    public View getWithOutParentView() {
        return contentView;
    }

    /** Shows the content and returns the parent frame that holds it. */
    public View showContentView() {
        show(contentView);
        return parentView;
    }

    public View showNetworkErrorView() {
        if (networkErrorView == null) {
            networkErrorView = new DefaultNetworkErrorViewHolder(parentView).getNetWorkErrorView();
            addErrorView(networkErrorView);
        }
        show(networkErrorView);
        return parentView;
    }

    public View showLoadErrorView() {
        if (loadErrorView == null) {
            loadErrorView = new DefaultLoadErrorViewHolder(parentView).getView();
            addErrorView(loadErrorView);
        }
        show(loadErrorView);
        return parentView;
    }

    public void setNetErrorListener(View.OnClickListener listener) {
        this.netErrorListener = listener;
    }

    private void addErrorView(View v) {
        // Without a net error listener a click does nothing; with one, the content is shown first
        // and then the listener runs, so a retry starts from the content view.
        v.setOnClickListener(view -> {
            if (netErrorListener != null) {
                showContentView();
                netErrorListener.onClick(view);
            }
        });
        parentView.addView(v);
    }

    private void show(View target) {
        // The content is added lazily at index 0, ahead of the error views added later; if it
        // already has another parent it is not moved, and only the frame's children change.
        if (contentView.getParent() == null) {
            parentView.addView(contentView, 0);
        }
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View child = parentView.getChildAt(i);
            // Example: children content, network error and load error; showing the load error
            // leaves content and network error GONE and the load error VISIBLE.
            child.setVisibility(child == target ? View.VISIBLE : View.GONE);
        }
    }
}
