/*
 * Fills StoreDeliveryActivity's view fields from a view tree and clears them on unbind, with the
 * same lookup-then-clear pattern as the create-order binding. Unlike that binding, it never looks
 * up llSeekbar or tv_discounts, so this binding does not require the ll_seekbar or tv_discounts
 * ids to be present. A single instance supports one unbind only.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.MyListView;

public class StoreDeliveryActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, held from construction until unbind. Its null state marks the binding as
     * already cleared.
     */
    private StoreDeliveryActivity target;

    @UiThread
    public StoreDeliveryActivity_ViewBinding(StoreDeliveryActivity target) {
        // Searches from the window's decor view, which only contains these ids once the activity's
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreDeliveryActivity_ViewBinding(StoreDeliveryActivity target, View source) {
        // The target is stored before the lookups, but if one of them throws, the constructor
        // never returns and the reference is lost with it.
        this.target = target;

        // Every lookup here is required: a missing id or a view of the wrong class throws an
        // IllegalStateException naming the quoted field. For example, if R.id.tv_kuaidi were
        // absent, construction would stop at that line with tv_ziti already assigned and
        // tv_cangguan still unset.
        target.cTitleBar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitleBar'", CTitleBar.class);
        target.tv_add_address = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.rlDefaultAddress = Utils.findRequiredViewAsType(source, R.id.rl_default_address, "field 'rlDefaultAddress'", RelativeLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        // The view under R.id.listview must be a MyListView or a subclass of it for the cast check
        // to pass.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.tv_tradeRange = Utils.findRequiredViewAsType(source, R.id.tv_tradeRange, "field 'tv_tradeRange'", TextView.class);
        // Here tv_ziti follows tv_tradeRange directly, because this screen binds no llSeekbar.
        target.tv_ziti = Utils.findRequiredViewAsType(source, R.id.tv_ziti, "field 'tv_ziti'", TextView.class);
        target.tv_kuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tv_kuaidi'", TextView.class);
        target.tv_cangguan = Utils.findRequiredViewAsType(source, R.id.tv_cangguan, "field 'tv_cangguan'", TextView.class);
        target.tv_geren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tv_geren'", TextView.class);
        target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
        target.tv_zzs = Utils.findRequiredViewAsType(source, R.id.tv_zzs, "field 'tv_zzs'", TextView.class);
        target.et_invoice_name = Utils.findRequiredViewAsType(source, R.id.et_invoice_name, "field 'et_invoice_name'", EditText.class);
        target.ll_fp1 = Utils.findRequiredViewAsType(source, R.id.ll_fp1, "field 'll_fp1'", LinearLayout.class);
        target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", EditText.class);
        target.et_company2 = Utils.findRequiredViewAsType(source, R.id.et_company2, "field 'et_company2'", EditText.class);
        target.et_code2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'et_code2'", EditText.class);
        target.et_address2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'et_address2'", EditText.class);
        target.et_mobile2 = Utils.findRequiredViewAsType(source, R.id.et_mobile2, "field 'et_mobile2'", EditText.class);
        target.et_bankname2 = Utils.findRequiredViewAsType(source, R.id.et_bankname2, "field 'et_bankname2'", EditText.class);
        target.et_banknum2 = Utils.findRequiredViewAsType(source, R.id.et_banknum2, "field 'et_banknum2'", EditText.class);
        target.ll_fp2 = Utils.findRequiredViewAsType(source, R.id.ll_fp2, "field 'll_fp2'", LinearLayout.class);
        target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
        target.tv_name_mobile = Utils.findRequiredViewAsType(source, R.id.tv_name_mobile, "field 'tv_name_mobile'", TextView.class);
        target.ll_ziti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'll_ziti'", LinearLayout.class);
        target.tv_total_value = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tv_total_value'", TextView.class);
        target.tv_transport_fee = Utils.findRequiredViewAsType(source, R.id.tv_transport_fee, "field 'tv_transport_fee'", TextView.class);
        target.tv_yunbao_fee = Utils.findRequiredViewAsType(source, R.id.tv_yunbao_fee, "field 'tv_yunbao_fee'", TextView.class);
        // With no tv_discounts lookup, tv_total_fee comes straight after tv_yunbao_fee.
        target.tv_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tv_total_fee'", TextView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDeliveryActivity target = this.target;
        // A repeated call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the binding counts as spent as soon as the check
        // passes.
        this.target = null;

        // After these assignments the activity holds no references to the bound views; any later
        // use of these fields sees null.
        target.cTitleBar = null;
        target.tv_add_address = null;
        target.tv_name = null;
        target.tv_mobile = null;
        target.tv_address = null;
        target.rlDefaultAddress = null;
        target.rlAddress = null;
        target.listView = null;
        target.tv_money = null;
        target.seekbar = null;
        target.tv_tradeRange = null;
        target.tv_ziti = null;
        target.tv_kuaidi = null;
        target.tv_cangguan = null;
        target.tv_geren = null;
        target.tv_danwei = null;
        target.tv_zzs = null;
        target.et_invoice_name = null;
        target.ll_fp1 = null;
        target.et_name2 = null;
        target.et_company2 = null;
        target.et_code2 = null;
        target.et_address2 = null;
        target.et_mobile2 = null;
        target.et_bankname2 = null;
        target.et_banknum2 = null;
        target.ll_fp2 = null;
        target.tv_shop_address = null;
        target.tv_name_mobile = null;
        target.ll_ziti = null;
        target.tv_total_value = null;
        target.tv_transport_fee = null;
        target.tv_yunbao_fee = null;
        target.tv_total_fee = null;
        target.tv_submit = null;
    }
}
