/*
 * Connects LiveNewsSearchActivity to its layout. The constructor looks up three required views by
 * id and stores them in the activity's package-private fields. It also attaches a debounced click
 * listener to the cancel view that calls the activity's cancel(). unbind reverses all of this and
 * may run only once.
 */
package com.qualeno.live.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.baseui.widget.EditTextWithDel;
import com.qualeno.live.R;

public class LiveNewsSearchActivity_ViewBinding implements Unbinder {
    private LiveNewsSearchActivity target;
    private View cancelView;

    @UiThread
    public LiveNewsSearchActivity_ViewBinding(final LiveNewsSearchActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view has another type.
        target.edtQuery = Utils.findRequiredViewAsType(source, R.id.edt_query, "field 'edtQuery'", EditTextWithDel.class);
        target.historyParent = Utils.findRequiredViewAsType(source, R.id.history_fragment, "field 'historyParent'", RelativeLayout.class);
        target.dataParent = Utils.findRequiredViewAsType(source, R.id.data_fragment, "field 'dataParent'", RelativeLayout.class);
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        // DebouncingOnClickListener drops rapid repeat taps, so cancel() is not called twice for
        // one quick double tap.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicker) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNewsSearchActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing things
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtQuery = null;
        target.historyParent = null;
        target.dataParent = null;

        // The listener is detached so the cancel view no longer holds a reference to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;


    }


}
