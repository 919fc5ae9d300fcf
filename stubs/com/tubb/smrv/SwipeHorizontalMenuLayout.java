/*
 * Stand-in for SwipeHorizontalMenuLayout of the swipemenu-recyclerview library (com.tubb.smrv), which
 * no registry serves: a row holding its content view (id smContentView) and a right menu (id
 * smMenuViewRight) that opening the menu shows and closing hides.
 */
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeHorizontalMenuLayout extends FrameLayout {

    private boolean menuOpen;
    private boolean swipeEnable = true;

    public SwipeHorizontalMenuLayout(Context context) {
        super(context);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View menu() {
        int id = getResources().getIdentifier("smMenuViewRight", "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * Shows the menu at once, with no swipe gesture or animation, where the library slides it in;
     * swipeEnable is only stored.
     */
    public void smoothOpenMenu() {
        menuOpen = true;
        View menu = menu();
        if (menu != null) {
            menu.setVisibility(VISIBLE);
        }
    }

    public void smoothCloseMenu() {
        menuOpen = false;
        View menu = menu();
        if (menu != null) {
            menu.setVisibility(GONE);
        }
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }
}
