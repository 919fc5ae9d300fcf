/*
 * Stand-in for me.imid.swipebacklayout (SwipeBackLayout), which no registry serves: the layout
 * that closes an activity on a swipe from its edge. Here it only keeps the gesture switch.
 */
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * Only stored; unlike the library, no swipe closes anything.
     */
    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    public boolean isEnableGesture() {
        return enableGesture;
    }
}
