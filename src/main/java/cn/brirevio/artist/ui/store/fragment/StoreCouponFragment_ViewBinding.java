/*
 * Binds StoreCouponFragment's ptrLayout and rlEmpty fields to views found by id in the given
 * layout, and unbind clears them. findRequiredViewAsType throws when a view is missing or has
 * another type; unbind throws if the bindings were already cleared.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class StoreCouponFragment_ViewBinding implements Unbinder {
    private StoreCouponFragment target;

    @UiThread
    public StoreCouponFragment_ViewBinding(StoreCouponFragment target, View source) {
        this.target = target;

        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshCustomRecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.ptrLayout = null;
        target.rlEmpty = null;
    }
}
