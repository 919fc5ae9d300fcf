package cn.brirevio.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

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
     * When true, the pager height is set exactly to the height of the page at position current.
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
            View child = pageAt(current);
            if (child != null) {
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
        if (pageAt(position) != null) {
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

    /**
     * The attached child that shows the page at the adapter position, or null. Children are kept
     * in the order they were added, not in page order; the pager keeps each page's position in
     * its (package-private) layout params.
     */
    private View pageAt(int position) {
        try {
            Field positionField = ViewPager.LayoutParams.class.getDeclaredField("position");
            positionField.setAccessible(true);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
                if (!params.isDecor && positionField.getInt(params) == position) {
                    return child;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
