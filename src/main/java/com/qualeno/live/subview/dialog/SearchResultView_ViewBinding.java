/*
 * Fills historyResult and listViewFooter of a SearchResultView by id, and nulls them on unbind.
 * Each lookup fails if its id is missing or the view found has another type. unbind drops the
 * stored view reference before clearing the fields, so a second call finds it null and throws.
 */
package com.qualeno.live.subview.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.live.R;

public class SearchResultView_ViewBinding implements Unbinder {
    private SearchResultView holder;

    @UiThread
    public SearchResultView_ViewBinding(SearchResultView holder, View source) {
        this.holder = holder;
        holder.historyResult = Utils.findRequiredViewAsType(source, R.id.history_result, "field 'historyResult'", CustomRecycleView.class);
        holder.listViewFooter = Utils.findRequiredViewAsType(source, R.id.list_view_footer, "field 'listViewFooter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultView holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.historyResult = null;
        holder.listViewFooter = null;
    }
}
