/*
 * A full-width dialog anchored to the bottom of the screen, with a text field of up to three lines
 * for writing a comment. Pressing the keyboard's send action posts the text through
 * CommentPostTask, together with every argument the dialog was opened with. The result goes to the
 * callback given in setListener, and the dialog closes itself only on success. setListener must
 * therefore be called before the user can send, because both result paths call the listener
 * directly.
 */
package com.qualeno.newsdetail.Sub;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.helper.utils.display.DensityUtil;
import com.qualeno.newsdetail.Main.model.CommentEntity;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.R2;
import com.qualeno.newsdetail.Sub.task.CommentPostTask;
import com.qualeno.rpc.RpcCallback;

/**
 * 评论输入框
 **/
public class CommentDialogFragment extends BaseDialogFragment {
    @BindView(R2.id.editText)
    EditText editText;

    /**
     * Receives the post result; it is set by the opener and is not kept across recreation.
     */
    private RpcCallback<CommentEntity> listener;

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_dialog_comment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The enter and exit animation comes from a style applied to the dialog window's own
        // attributes.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is set in onStart, once the window exists, so the keyboard opens as soon as the
        // dialog appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void doInitSubViews(View parent) {
        super.doInitSubViews(parent);
        ButterKnife.bind(this, parent);

        // The default hint is used only when the arguments hold no "hint" key at all.
        String hint = getArguments().getString("hint", "添加评论");
        editText.setHint(hint);
        // Turning off horizontal scrolling makes long text wrap, and the field grows up to three
        // lines before it scrolls.
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(3);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action posts and is consumed; other editor actions return false and
            // keep their normal behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendComment(editText.getText().toString());
                return true;
            }
            return false;
        });
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return DensityUtil.getScreenWidth();
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    public void sendComment(String content) {
        Bundle data = new Bundle();
        // The caller's arguments are copied first, so the post task receives the same keys plus
        // "content", which replaces any existing "content" key.
        if (getArguments() != null) {
            data.putAll(getArguments());
        }
        data.putString("content", content);

        new CommentPostTask(new RpcCallback<CommentEntity>() {
            @Override
            public void onSuccess(CommentEntity commentEntity, boolean hasMore) {
                listener.onSuccess(commentEntity, hasMore);
                // The reply may come after the screen saved its state or was left, so the dialog
                // closes without a state check, and only while it is still added.
                if (isAdded())
                    dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(int code, String error) {
                // On failure the dialog stays open with the typed text, so the user can send
                // again.
                listener.onFailure(code, error);
            }
        }, data).start();
    }

    public void setListener(RpcCallback<CommentEntity> listener) {
        this.listener = listener;
    }
}
