/*
 * Adds a switch to a ViewPager that turns touch paging off. After setCanScroll(false), both touch
 * handlers return false, so swipes neither move the pager nor get taken from its children. Page
 * changes made in code do not go through these handlers.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager
{
    //false禁止，true允许
    private boolean isCanScroll = true;

    public CustomViewPager(Context context)
    {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setCanScroll(boolean isCanScroll)
    {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return isCanScroll ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return isCanScroll ? super.onInterceptTouchEvent(ev) : false;
    }
}
