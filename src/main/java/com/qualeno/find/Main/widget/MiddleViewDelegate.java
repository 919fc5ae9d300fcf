/*
 * Inflates the lower menu block with history and download rows, unattached to the parent, and
 * wires each row's tap; callers add getView() to their own layout. The download row opens an app
 * route, and the history row starts NewsHistoryActivity.
 */
package com.qualeno.find.Main.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.find.R;
import com.qualeno.find.R2;
import com.qualeno.find.Main.NewsHistoryActivity;
import com.qualeno.helper.utils.route.ActivityLauncher;
import com.qualeno.helper.utils.route.UrlRouter;

public class MiddleViewDelegate {

    Context context;
    private View rootView;

    @BindView(R2.id.historyLayout)
    LinearLayout historyLayout;
    @BindView(R2.id.downloadLayout)
    LinearLayout downloadLayout;

    public MiddleViewDelegate(ViewGroup root) {
        this.context = root.getContext();
        rootView = LayoutInflater.from(root.getContext()).inflate(R.layout.find_view_bottom, root, false);
        ButterKnife.bind(this, rootView);
        bindListeners();
    }

    private void bindListeners() {
        downloadLayout.setOnClickListener(v -> UrlRouter.open("wscn://qualeno.com/nativeapp/download", context));
        // Casts context to Activity, so the parent passed to the constructor must belong to an
        // Activity.
        historyLayout.setOnClickListener(v -> ActivityLauncher.start((Activity) context, NewsHistoryActivity.class));
    }

    public View getView() {
        return rootView;
    }
}
