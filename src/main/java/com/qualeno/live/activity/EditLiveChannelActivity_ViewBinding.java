/*
 * Looks up EditLiveChannelActivity's save text view and both grids in a view tree and stores them
 * into the activity's fields, and unbind nulls those fields again. The one-argument constructor
 * searches the window's decor view.
 */
package com.qualeno.live.activity;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.live.widget.DragGrid;
import com.qualeno.live.widget.OtherGridView;

public class EditLiveChannelActivity_ViewBinding implements Unbinder {
    private EditLiveChannelActivity target;

    @UiThread
    public EditLiveChannelActivity_ViewBinding(EditLiveChannelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditLiveChannelActivity_ViewBinding(EditLiveChannelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name in its message when the id is
        // missing or the view has a different type.
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.userGridView = Utils.findRequiredViewAsType(source, R.id.tagdrag_view, "field 'userGridView'", DragGrid.class);
        target.otherGridView = Utils.findRequiredViewAsType(source, R.id.add_gridview, "field 'otherGridView'", OtherGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditLiveChannelActivity target = this.target;
        // The target reference is cleared before the fields, so only the first unbind call
        // succeeds. A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSave = null;
        target.userGridView = null;
        target.otherGridView = null;
    }
}
