/*
 * Binds twelve view fields of FragStore to views in an inflated layout and releases them again,
 * following the same pattern as the other bindings. Each field is found by resource id and must
 * exist with the stated class: linear and relative layouts, two MyListView lists, a
 * PullToRefreshAdapterView and image views. unbind nulls every field and the stored target, and
 * calling it twice throws.
 */
package cn.brirevio.artist.ui.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.MyListView;

import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

public class FragStore_ViewBinding implements Unbinder {
    private FragStore target;

    @UiThread
    public FragStore_ViewBinding(FragStore target, View source) {
        this.target = target;

        // Most ids match their field names, but refreshScrollViewNew comes from refresh_scrollview
        // and ivRestClose from iv_close. Renaming either a field or an id means changing the
        // string used in the error message here as well.
        target.ll_all_goods = Utils.findRequiredViewAsType(source, R.id.ll_all_goods, "field 'll_all_goods'", LinearLayout.class);
        target.ll_order_list = Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'll_order_list'", LinearLayout.class);
        target.ll_recharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'll_recharge'", LinearLayout.class);
        target.ll_my_account = Utils.findRequiredViewAsType(source, R.id.ll_my_account, "field 'll_my_account'", LinearLayout.class);
        target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
        target.lvGold = Utils.findRequiredViewAsType(source, R.id.lv_gold, "field 'lvGold'", MyListView.class);
        target.ll_seiver = Utils.findRequiredViewAsType(source, R.id.ll_seiver, "field 'll_seiver'", LinearLayout.class);
        target.lvSilver = Utils.findRequiredViewAsType(source, R.id.lv_silver, "field 'lvSilver'", MyListView.class);
        target.refreshScrollViewNew = Utils.findRequiredViewAsType(source, R.id.refresh_scrollview, "field 'refreshScrollViewNew'", PullToRefreshAdapterView.class);
        target.iv_register = Utils.findRequiredViewAsType(source, R.id.iv_register, "field 'iv_register'", ImageView.class);
        target.ivRestClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivRestClose'", ImageView.class);
        target.rlStoreRest = Utils.findRequiredViewAsType(source, R.id.rl_store_rest, "field 'rlStoreRest'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragStore target = this.target;
        // The target is cleared before the fields are nulled, so a release that fails partway
        // still counts as done.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_all_goods = null;
        target.ll_order_list = null;
        target.ll_recharge = null;
        target.ll_my_account = null;
        target.ll_guide = null;
        target.lvGold = null;
        target.ll_seiver = null;
        target.lvSilver = null;
        target.refreshScrollViewNew = null;
        target.iv_register = null;
        target.ivRestClose = null;
        target.rlStoreRest = null;
    }
}
