/*
 * Binds AMarketFullScreenActivity's chart field to the AFullView inside the source view. unbind
 * nulls that field and throws IllegalStateException if called a second time.
 */
package com.qualeno.quotes.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.quotes.R;
import com.zaltenia.marketlibrary.ui.national.full.AFullView;

public class AMarketFullScreenActivity_ViewBinding implements Unbinder {
    private AMarketFullScreenActivity target;

    @UiThread
    public AMarketFullScreenActivity_ViewBinding(AMarketFullScreenActivity target, View source) {
        this.target = target;

        target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", AFullView.class);
    }

    /**
     * target is cleared before the field, so any later call fails instead of touching the activity
     * again.
     */
    @Override
    @CallSuper
    public void unbind() {
        AMarketFullScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullView = null;
    }
}
