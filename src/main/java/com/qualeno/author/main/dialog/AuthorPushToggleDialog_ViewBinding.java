/*
 * Binds the four view fields of AuthorPushToggleDialog by id from a root view and nulls them again
 * on unbind, in the ButterKnife Unbinder form. The constructor fails at once if any id is missing
 * or has the wrong type, and each binding can be unbound only once.
 */
package com.qualeno.author.main.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.author.AuthorResourceIds;

public class AuthorPushToggleDialog_ViewBinding implements Unbinder {
    private AuthorPushToggleDialog target;

    @UiThread
    public AuthorPushToggleDialog_ViewBinding(AuthorPushToggleDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not of the given class; the
        // quoted text names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.imageView, "field 'imageView'", ImageView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.contentTv, "field 'contentTv'", TextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.cancelTv, "field 'cancelTv'", TextView.class);
        target.toggleOkTv = Utils.findRequiredViewAsType(source, AuthorResourceIds.Id.toggleOkTv, "field 'toggleOkTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorPushToggleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields are cleared makes a second unbind fail the check above
        // instead of clearing the fields again.
        this.target = null;

        target.imageView = null;
        target.contentTv = null;
        target.cancelTv = null;
        target.toggleOkTv = null;
    }
}
