/*
 * Wires the views of GuangGuiUserPersonalActivity's layout into that activity's fields and later
 * clears them, in the ButterKnife Unbinder form. The constructor looks up each view by resource id
 * inside a root view and stores it on the target activity. unbind drops the reference to the
 * target and nulls every one of those fields. The two steps are paired: an instance binds once,
 * and a second unbind on the same instance throws instead of passing silently.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.CircleImageView;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

public class GuangGuiUserPersonalActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind. A null target marks a binding that has
     * already been released.
     */
    private GuangGuiUserPersonalActivity target;

    /**
     * This convenience entry binds against the activity window's decor view, so any id in the
     * activity's content can be reached. The layout must already be set on the window, or the
     * required lookups below fail.
     */
    @UiThread
    public GuangGuiUserPersonalActivity_ViewBinding(GuangGuiUserPersonalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, so the same lookups can run on any view tree that
     * contains these ids.
     */
    @UiThread
    public GuangGuiUserPersonalActivity_ViewBinding(GuangGuiUserPersonalActivity target, View source) {
        // The target is stored before the lookups so that unbind can later find which activity's
        // fields to clear.
        this.target = target;

        // Each lookup is required. If the id is missing from the tree, or the view is not of the
        // given class, ButterKnife throws, and the quoted field name appears in that error to
        // point at the failing binding.
        target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
        target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.ll_customer_name, "field 'llCustomerName'", LinearLayout.class);
        target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
        target.tvFreezingFunds = Utils.findRequiredViewAsType(source, R.id.tv_freezing_funds, "field 'tvFreezingFunds'", TextView.class);
        target.ivLogout = Utils.findRequiredViewAsType(source, R.id.iv_logout, "field 'ivLogout'", ImageView.class);
        target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
        target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        target.llOrderList = Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'llOrderList'", LinearLayout.class);
        // Field names mix camel case and underscores (tv_order_num, ll_shopcart and others). The
        // quoted strings copy each name as written because they only serve the error text.
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.llToBeReceived = Utils.findRequiredViewAsType(source, R.id.ll_to_be_received, "field 'llToBeReceived'", LinearLayout.class);
        target.tv_waitrecv_num = Utils.findRequiredViewAsType(source, R.id.tv_waitrecv_num, "field 'tv_waitrecv_num'", TextView.class);
        target.llHistoryDelivery = Utils.findRequiredViewAsType(source, R.id.ll_history_delivery, "field 'llHistoryDelivery'", LinearLayout.class);
        target.llHistoricalPreOrder = Utils.findRequiredViewAsType(source, R.id.ll_historical_pre_order, "field 'llHistoricalPreOrder'", LinearLayout.class);
        target.ll_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_shopcart, "field 'll_shopcart'", LinearLayout.class);
        target.llWarehouseOrders = Utils.findRequiredViewAsType(source, R.id.ll_warehouse_orders, "field 'llWarehouseOrders'", LinearLayout.class);
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
        target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        target.tv_coupon_num = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tv_coupon_num'", TextView.class);
        target.llVerified = Utils.findRequiredViewAsType(source, R.id.ll_verified, "field 'llVerified'", LinearLayout.class);
        target.llSetMiBao = Utils.findRequiredViewAsType(source, R.id.ll_set_mi_bao, "field 'llSetMiBao'", LinearLayout.class);
        target.llPasswordManagement = Utils.findRequiredViewAsType(source, R.id.ll_password_management, "field 'llPasswordManagement'", LinearLayout.class);
        target.llAddressManagement = Utils.findRequiredViewAsType(source, R.id.ll_address_management, "field 'llAddressManagement'", LinearLayout.class);
        target.ll_cancellation = Utils.findRequiredViewAsType(source, R.id.ll_cancellation, "field 'll_cancellation'", LinearLayout.class);
        // The pull-to-refresh container is typed as PullToRefreshAdapterView. The layout element
        // with this id must be that class or a subclass, or the type check fails.
        target.pullToRefreshScrollViewNew = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollViewNew, "field 'pullToRefreshScrollViewNew'", PullToRefreshAdapterView.class);
    }

    /**
     * Releases the views so the activity's fields no longer hold them after teardown. CallSuper
     * means any subclass override has to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        GuangGuiUserPersonalActivity target = this.target;
        // A second call on the same binding fails fast here, because the first call already nulled
        // the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so this binding can no longer be used to reach the
        // activity.
        this.target = null;

        // Every field set in the constructor is nulled here. A view added to the constructor needs
        // a matching line in this list.
        target.cTitleBar = null;
        target.ivUserIcon = null;
        target.tvCustomerName = null;
        target.tvMobilePhone = null;
        target.llCustomerName = null;
        target.tvAvailableBalance = null;
        target.tvFreezingFunds = null;
        target.ivLogout = null;
        target.rlLogout = null;
        target.btnWithdraw = null;
        target.btnRecharge = null;
        target.llOrderList = null;
        target.tv_order_num = null;
        target.llToBeReceived = null;
        target.tv_waitrecv_num = null;
        target.llHistoryDelivery = null;
        target.llHistoricalPreOrder = null;
        target.ll_shopcart = null;
        target.llWarehouseOrders = null;
        target.llBalance = null;
        target.llRecharge = null;
        target.llWithdraw = null;
        target.tv_coupon_num = null;
        target.llVerified = null;
        target.llSetMiBao = null;
        target.llPasswordManagement = null;
        target.llAddressManagement = null;
        target.ll_cancellation = null;
        target.pullToRefreshScrollViewNew = null;
    }
}
