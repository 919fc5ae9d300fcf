package cn.brirevio.base.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/** The paging list (com.qualeno.baseui.customView.CustomRecycleView) under this name. */
public class CustomRecycleView extends com.qualeno.baseui.customView.CustomRecycleView {

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
