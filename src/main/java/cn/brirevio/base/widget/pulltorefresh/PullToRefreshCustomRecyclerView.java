package cn.brirevio.base.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh list (com.qualeno.baseui.customView) under this name; its list is a CustomRecycleView of this package. */
public class PullToRefreshCustomRecyclerView extends com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView {

    public PullToRefreshCustomRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshCustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomRecycleView createRecycleView(Context context) {
        return new CustomRecycleView(context);
    }

    @Override
    public CustomRecycleView getCustomRecycleView() {
        return (CustomRecycleView) super.getCustomRecycleView();
    }
}
