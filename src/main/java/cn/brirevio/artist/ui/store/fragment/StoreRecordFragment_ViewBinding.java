/*
 * Assigns StoreRecordFragment's ptrLayout and rlEmpty fields from views looked up by id in the
 * source layout, throwing if either is missing or of another type. unbind nulls both fields and
 * drops the fragment reference.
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

public class StoreRecordFragment_ViewBinding implements Unbinder {
    private StoreRecordFragment target;

    @UiThread
    public StoreRecordFragment_ViewBinding(StoreRecordFragment target, View source) {
        this.target = target;

        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshCustomRecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreRecordFragment target = this.target;
        // A null target means unbind already ran, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrLayout = null;
        target.rlEmpty = null;
    }
}
