/*
 * Links a download row holder's title and time text views to the views with matching ids in the
 * row layout, and nulls both on unbind.
 */
package com.qualeno.setting.download.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.setting.R;

public class DownloadAdapter$DownloadViewHolder_ViewBinding implements Unbinder {
    private DownloadAdapter.DownloadViewHolder target;

    @UiThread
    public DownloadAdapter$DownloadViewHolder_ViewBinding(DownloadAdapter.DownloadViewHolder target, View source) {
        this.target = target;

        // Fails if the row layout lacks either id, or if either view is not a TextView; the quoted
        // name appears in the error.
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
        target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadAdapter.DownloadViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsTitle = null;
        target.newsTime = null;
    }
}
