/*
 * Looks up LiveNewsSearchActivity's search field and both fragment containers and connects the
 * cancel view to the activity's cancel method. It keeps a reference to that view so unbind can
 * detach the listener. Without a source view, the window's decor view is searched.
 */
package com.qualeno.live.activity;

import com.qualeno.live.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.main.widget.EditTextWithDel;

public class LiveNewsSearchActivity_ViewBinding implements Unbinder {
    private LiveNewsSearchActivity target;

    /**
     * Kept only so unbind can remove the click listener that was set on this view.
     */
    private View view2131492953;

    @UiThread
    public LiveNewsSearchActivity_ViewBinding(LiveNewsSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveNewsSearchActivity_ViewBinding(final LiveNewsSearchActivity target, View source) {
        this.target = target;

        View view;
        target.edtQuery = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'edtQuery'", EditTextWithDel.class);
        target.historyParent = Utils.findRequiredViewAsType(source, R.id.history_fragment, "field 'historyParent'", RelativeLayout.class);
        target.dataParent = Utils.findRequiredViewAsType(source, R.id.data_fragment, "field 'dataParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view2131492953 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one, so a fast double tap calls cancel only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNewsSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means any later unbind call throws IllegalStateException.
        this.target = null;

        target.edtQuery = null;
        target.historyParent = null;
        target.dataParent = null;

        // Removes the click listener so the view no longer refers to the activity, then drops the
        // stored reference.
        view2131492953.setOnClickListener(null);
        view2131492953 = null;
    }
}
