/*
 * Fills the four view fields of a hot-property list row holder from the row's view, and sets them
 * back to null in unbind. Each lookup requires the id to exist with the stated type. unbind may be
 * called only once.
 */
package com.qualeno.quotes.Main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.quotes.R;

public class QuotesHotPropertyAdapter$QuotesHotPropertyViewHolder_ViewBinding implements Unbinder {
    private QuotesHotPropertyAdapter.QuotesHotPropertyViewHolder target;

    @UiThread
    public QuotesHotPropertyAdapter$QuotesHotPropertyViewHolder_ViewBinding(QuotesHotPropertyAdapter.QuotesHotPropertyViewHolder target, View source) {
        this.target = target;

        target.mTvHotPropertyIndex = Utils.findRequiredViewAsType(source, R.id.tv_hot_property_index, "field 'mTvHotPropertyIndex'", TextView.class);
        target.mTvHotPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_hot_property_name, "field 'mTvHotPropertyName'", TextView.class);
        target.mTvHotPropertySymbol = Utils.findRequiredViewAsType(source, R.id.tv_hot_property_symbol, "field 'mTvHotPropertySymbol'", TextView.class);
        // The field name and the layout id differ; the lookup uses the id tv-style name given
        // here, so renaming either side must keep this pairing.
        target.mCustomChoose = Utils.findRequiredViewAsType(source, R.id.ic_hot_property_change_symbol, "field 'mCustomChoose'", IconView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotesHotPropertyAdapter.QuotesHotPropertyViewHolder target = this.target;
        // Guards against clearing twice; the target is dropped first so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHotPropertyIndex = null;
        target.mTvHotPropertyName = null;
        target.mTvHotPropertySymbol = null;
        target.mCustomChoose = null;
    }
}
