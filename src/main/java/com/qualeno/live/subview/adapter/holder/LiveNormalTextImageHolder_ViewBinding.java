/*
 * Fills imgContent and tvImgContent of a LiveNormalTextImageHolder by id from the item view, and
 * nulls them on unbind. Each required lookup fails if its id is missing or the view found has
 * another type. After unbind the stored holder is null, so a second unbind call throws.
 */
package com.qualeno.live.subview.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.imageloader.WscnImageView;
import com.qualeno.live.R;

public class LiveNormalTextImageHolder_ViewBinding implements Unbinder {
    private LiveNormalTextImageHolder holder;

    @UiThread
    public LiveNormalTextImageHolder_ViewBinding(LiveNormalTextImageHolder holder, View source) {
        this.holder = holder;
        holder.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", WscnImageView.class);
        holder.tvImgContent = Utils.findRequiredViewAsType(source, R.id.tv_img_content, "field 'tvImgContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNormalTextImageHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.imgContent = null;
        holder.tvImgContent = null;
    }
}
