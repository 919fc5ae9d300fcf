/*
 * Connects OrderListFragment's ButterKnife fields to views in its inflated layout and disconnects
 * them again. The constructor looks up the five views by id and stores them in the fragment;
 * unbind sets the same fields to null and may run only once.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    @UiThread
    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, using the quoted
        // field description in its message.
        target.tv_available_balance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tv_available_balance'", TextView.class);
        target.tv_total_prepay = Utils.findRequiredViewAsType(source, R.id.tv_total_prepay, "field 'tv_total_prepay'", TextView.class);
        target.tv_profitloss = Utils.findRequiredViewAsType(source, R.id.tv_profitloss, "field 'tv_profitloss'", TextView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptrLayout, "field 'ptrLayout'", PullToRefreshCustomRecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListFragment target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_available_balance = null;
        target.tv_total_prepay = null;
        target.tv_profitloss = null;
        target.ptrLayout = null;
        target.rlEmpty = null;
    }
}
