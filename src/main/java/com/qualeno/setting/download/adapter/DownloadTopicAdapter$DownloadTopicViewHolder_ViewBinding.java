/*
 * Links the topic row holder's five fields (image, download text, title, total text and circular
 * progress bar) to the views with matching ids in the row layout. unbind clears all five again.
 * Each lookup also checks the view's type, so a layout change to any of these views must keep the
 * same classes.
 */
package com.qualeno.setting.download.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.setting.R;

public class DownloadTopicAdapter$DownloadTopicViewHolder_ViewBinding implements Unbinder {
    private DownloadTopicAdapter.DownloadTopicViewHolder target;

    @UiThread
    public DownloadTopicAdapter$DownloadTopicViewHolder_ViewBinding(DownloadTopicAdapter.DownloadTopicViewHolder target, View source) {
        this.target = target;

        // Fails if the image id is missing or the view is not a WscnImageView; the quoted field
        // name goes into the error.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", WscnImageView.class);
        target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        // The field is named progressBar, but the layout id is progressbar, so renaming either one
        // must keep this pairing.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", CircleProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadTopicAdapter.DownloadTopicViewHolder target = this.target;
        // Clearing target first means a repeated unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.download = null;
        target.title = null;
        target.total = null;
        target.progressBar = null;
    }
}
