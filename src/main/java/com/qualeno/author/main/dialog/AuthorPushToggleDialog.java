/*
 * Shows a confirm dialog whose OK button sends the dialog's arguments to AuthorPushToggleTask and
 * closes the dialog once that call succeeds, while Cancel just closes it. ButterKnife fills the
 * view fields in doInitSubViews and onDestroyView clears them, so the fields hold views only
 * between those two calls.
 */
package com.qualeno.author.main.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualeno.author.AuthorResourceIds;
import com.qualeno.author.main.api.AuthorPushToggleTask;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.rpc.RpcCallback;

public class AuthorPushToggleDialog extends BaseDialogFragment {

    @BindView(AuthorResourceIds.Id.imageView)
    ImageView imageView;
    @BindView(AuthorResourceIds.Id.contentTv)
    TextView contentTv;
    @BindView(AuthorResourceIds.Id.cancelTv)
    TextView cancelTv;
    @BindView(AuthorResourceIds.Id.toggleOkTv)
    TextView toggleOkTv;
    Unbinder unbinder;


    @Override public int doGetContentViewId() {
        return AuthorResourceIds.Layout.author_dialog_push_toggle;
    }

    @Override public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // Binding has to come before the listeners below, because toggleOkTv and cancelTv stay
        // null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, rootView);
        toggleOkTv.setOnClickListener(this::submitToggle);
        cancelTv.setOnClickListener(v -> dismiss());
    }


    @Override public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the generated unbind throws IllegalStateException if it
        // runs a second time.
        unbinder.unbind();
    }

    final void submitToggle(View view) {
        // Disabled while the request runs; re-enabled only on failure.
        view.setEnabled(false);
        // Copies the arguments into a new Bundle, so the task gets its own bundle rather than the
        // fragment's; with no arguments the task receives an empty bundle.
        Bundle bundle = new Bundle();
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }
        new AuthorPushToggleTask(new RpcCallback<String>() {
            @Override public void onSuccess(String data, boolean fromCache) {
                // Only success closes the dialog; on failure it stays open with the button enabled
                // again, so the user can retry.
                dismiss();
            }

            @Override public void onFailure(int code, String msg) {
                view.setEnabled(true);
            }
        }, bundle).start();
    }

}
