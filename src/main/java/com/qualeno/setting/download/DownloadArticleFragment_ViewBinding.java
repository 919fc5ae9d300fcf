/*
 * Links the article fragment's two fields to the views with matching ids inside the given root
 * view, and nulls them again on unbind.
 */
package com.qualeno.setting.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.setting.R;

public class DownloadArticleFragment_ViewBinding implements Unbinder {
    private DownloadArticleFragment target;

    @UiThread
    public DownloadArticleFragment_ViewBinding(DownloadArticleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name is used in the error message.
        target.tvLastDownloadDate = Utils.findRequiredViewAsType(source, R.id.tv_last_download_date, "field 'tvLastDownloadDate'", TextView.class);
        target.rvDownloadList = Utils.findRequiredViewAsType(source, R.id.rv_download_list, "field 'rvDownloadList'", PullToRefreshCustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadArticleFragment target = this.target;
        // target is cleared before the fields are, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLastDownloadDate = null;
        target.rvDownloadList = null;
    }
}
