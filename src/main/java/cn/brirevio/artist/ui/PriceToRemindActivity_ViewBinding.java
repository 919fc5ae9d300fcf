/*
 * Binds the views of a price-reminder activity's layout to fields of that activity and clears them
 * again. The constructor looks up each required view by id under a root view, casts it to the
 * expected type and stores it straight into the activity's fields. unbind sets those same fields
 * to null and drops its own reference to the activity, so a second unbind call fails.
 */
package cn.brirevio.artist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.R;
import cn.brirevio.base.widget.CTitleBar;

public class PriceToRemindActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private PriceToRemindActivity target;

    @UiThread
    public PriceToRemindActivity_ViewBinding(PriceToRemindActivity target) {
        // Uses the window's decor view as the root, so each lookup searches the whole window; the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceToRemindActivity_ViewBinding(PriceToRemindActivity target, View source) {
        this.target = target;

        // Each lookup is required: Butter Knife throws if the id is absent under the source or the
        // view is not of the given class, and the quoted field name appears in the error.
        target.cTitlebar = Utils.findRequiredViewAsType(source, R.id.c_titlebar, "field 'cTitlebar'", CTitleBar.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
        target.tvSymbolcn = Utils.findRequiredViewAsType(source, R.id.tv_symbolcn, "field 'tvSymbolcn'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
        target.tvZdPercent = Utils.findRequiredViewAsType(source, R.id.tv_zd_percent, "field 'tvZdPercent'", TextView.class);
        target.tvEmptyTittle = Utils.findRequiredViewAsType(source, R.id.tv_empty_tittle, "field 'tvEmptyTittle'", TextView.class);
        target.lv_remind_list = Utils.findRequiredViewAsType(source, R.id.lv_remind_list, "field 'lv_remind_list'", ListView.class);
        target.rlAddPriceRemind = Utils.findRequiredViewAsType(source, R.id.rl_add_price_remind, "field 'rlAddPriceRemind'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceToRemindActivity target = this.target;
        // Makes unbinding one-shot: a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned so the views can be released with the
        // activity; this list must mirror the constructor.
        target.cTitlebar = null;
        target.tvSymbol = null;
        target.tvSymbolcn = null;
        target.tvPrice = null;
        target.tvZf = null;
        target.tvZdPercent = null;
        target.tvEmptyTittle = null;
        target.lv_remind_list = null;
        target.rlAddPriceRemind = null;
    }
}
