/*
 * Binds and clears the comment field of NewsCommentActivity for ButterKnife. The constructor finds
 * the view with the given id under source and fails if it is missing or is not a TextView. unbind
 * clears the field and may run only once; a second call throws IllegalStateException.
 */
package com.qualeno.newsdetail.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.newsdetail.R;

public class NewsCommentActivity_ViewBinding implements Unbinder {
    private NewsCommentActivity target;

    @UiThread
    public NewsCommentActivity_ViewBinding(NewsCommentActivity target, View source) {
        this.target = target;

        target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentEditText = null;
    }
}
