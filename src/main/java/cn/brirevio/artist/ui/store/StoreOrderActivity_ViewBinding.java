/*
 * Binds the three views StoreOrderActivity declares with @BindView: the title bar, the tab strip
 * and the pager. unbind nulls them and blocks reuse of this object.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.SlidingTabStrip;

public class StoreOrderActivity_ViewBinding implements Unbinder {
    private StoreOrderActivity target;

    @UiThread
    public StoreOrderActivity_ViewBinding(StoreOrderActivity target) {
        // Uses the decor view as root, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each of c_titlebar, slidingtab and viewpager must exist with the declared type, or
     * construction throws an IllegalStateException.
     */
    @UiThread
    public StoreOrderActivity_ViewBinding(StoreOrderActivity target, View source) {
        this.target = target;

        target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
        target.slidingtab = Utils.findRequiredViewAsType(source, R.id.slidingtab, "field 'slidingtab'", SlidingTabStrip.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreOrderActivity target = this.target;
        // Fails on a second call, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cTitleBar = null;
        target.slidingtab = null;
        target.viewpager = null;
    }
}
