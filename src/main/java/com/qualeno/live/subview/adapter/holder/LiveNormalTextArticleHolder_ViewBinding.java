/*
 * Fills the three "more info" view fields of a LiveNormalTextArticleHolder from its item view, and
 * clears them again on unbind. The constructor finds each view by id through ButterKnife's
 * required lookup. That lookup fails if the id is missing from the source view or the view found
 * has another type. Binding and unbinding happen as one pair per holder.
 */
package com.qualeno.live.subview.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;

public class LiveNormalTextArticleHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private LiveNormalTextArticleHolder holder;

    @UiThread
    public LiveNormalTextArticleHolder_ViewBinding(LiveNormalTextArticleHolder holder, View source) {
        this.holder = holder;
        holder.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
        holder.imgMoreInfo = Utils.findRequiredViewAsType(source, R.id.img_more_info, "field 'imgMoreInfo'", WscnImageView.class);
        holder.layoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.layout_more_info, "field 'layoutMoreInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNormalTextArticleHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call reaches the exception above instead
        // of clearing the fields twice.
        this.holder = null;

        holder.tvMoreInfo = null;
        holder.imgMoreInfo = null;
        holder.layoutMoreInfo = null;
    }
}
