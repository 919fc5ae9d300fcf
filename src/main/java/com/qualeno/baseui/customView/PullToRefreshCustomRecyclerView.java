/*
 * Pull-to-refresh frame that adds one full-size CustomRecycleView in every constructor; subclasses
 * choose the list type through createRecycleView.
 */
package com.qualeno.baseui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

/** Pull-to-refresh frame around a paging CustomRecycleView. */
public class PullToRefreshCustomRecyclerView extends PullToRefreshAdapterView {
    private CustomRecycleView customRecycleView;

    public PullToRefreshCustomRecyclerView(Context context) {
        super(context);
        // The list is added before the onFinishInflate call below, so it is there when the header
        // and content are taken.
        addList(context);
        // built in code, not inflated: header and content are taken as inflation would
        onFinishInflate();
    }

    public PullToRefreshCustomRecyclerView(Context context, AttributeSet attrs) {
        // From XML the list is added here, before inflation ends and onFinishInflate runs.
        super(context, attrs);
        addList(context);
    }

    public PullToRefreshCustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addList(context);
    }

    private void addList(Context context) {
        customRecycleView = createRecycleView(context);
        addView(customRecycleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Called from the constructor, before a subclass's own fields are initialized, so an override
     * must not rely on them.
     */
    protected CustomRecycleView createRecycleView(Context context) {
        return new CustomRecycleView(context);
    }

    public CustomRecycleView getCustomRecycleView() {
        return customRecycleView;
    }
}
