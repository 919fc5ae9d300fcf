package cn.brirevio.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 实现viewpager的高度自适应
 */
public class CustomViewPager extends ViewPager {
    /**
     * When false, both touch handlers return false, so swipes neither turn the page nor get
     * intercepted.
     */
    private boolean isCanScroll = true;
    private int current;     //当前页
    /**
     * When true, the pager height is set exactly to the height of child number current.
     */
    public boolean isAutoFit = false;

    public CustomViewPager(Context context) {
       super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.isCanScroll ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.isCanScroll ? super.onInterceptTouchEvent(ev) : false;
    }

    private int height = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isAutoFit) {
            if (getChildCount() > current) {
                View child = getChildAt(current);
                // The child is measured with unbounded height, so it reports its full content
                // height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = child.getMeasuredHeight();
            }
            // Without such a child, the last measured height is reused. It is 0 before any
            // measure.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 切换viewpager高度
     */
    public void resetHeight(int position) {
        current = position;
        if (getChildCount() > position) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            } else {
                params.height = height;
            }
            // Setting the params requests layout, which measures again with the new current.
            setLayoutParams(params);
        }
    }

}
