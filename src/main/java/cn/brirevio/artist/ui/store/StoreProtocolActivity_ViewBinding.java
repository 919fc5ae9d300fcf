/*
 * Binds StoreProtocolActivity's web view and its cancel and sure text views from a view tree.
 * unbind clears them once and throws if called again.
 */
package cn.brirevio.artist.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brirevio.artist.trade.R;

public class StoreProtocolActivity_ViewBinding implements Unbinder {
    private StoreProtocolActivity target;

    @UiThread
    public StoreProtocolActivity_ViewBinding(StoreProtocolActivity target) {
        // Looks up views under the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreProtocolActivity_ViewBinding(StoreProtocolActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if the id is absent or the view has another
        // type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreProtocolActivity target = this.target;
        // target is null only after an earlier unbind, so this throw marks a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.cancel = null;
        target.sure = null;
    }
}
