/*
 * Stand-in for me.imid.swipebacklayout's SwipeBackActivity, which no registry serves: an
 * AppCompatActivity that owns a SwipeBackLayout.
 */
package me.imid.swipebacklayout.lib.app;

import android.support.v7.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(this);
        }
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    /**
     * Finishes at once, without the library's slide-out before finishing.
     */
    public void scrollToFinishActivity() {
        finish();
    }
}
