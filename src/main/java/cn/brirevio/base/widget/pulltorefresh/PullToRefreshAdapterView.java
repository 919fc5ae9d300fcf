package cn.brirevio.base.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh frame (com.qualeno.baseui.widget.pulltorefresh) under this name. */
public class PullToRefreshAdapterView extends com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView {

    public PullToRefreshAdapterView(Context context) {
        super(context);
    }

    public PullToRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
