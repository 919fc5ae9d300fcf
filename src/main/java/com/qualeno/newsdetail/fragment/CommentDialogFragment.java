/*
 * Shows a comment input as a dialog pinned to the bottom of the screen at full screen width, with
 * its own window animation and the soft keyboard forced open. The hint comes from the "hint"
 * argument, defaulting to "添加评论". Pressing the keyboard's send action passes the typed text to
 * submitComment.
 */
package com.qualeno.newsdetail.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import cn.brirevio.base.baseui.BaseDialogFragment;

import com.qualeno.helper.utils.display.DensityUtils;
import com.qualeno.main.MainResources;

public class CommentDialogFragment extends BaseDialogFragment {
    @BindView(MainResources.IdRes2.editText)
    EditText editText;

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.news_detail_dialog_comment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = MainResources.StyleRes.DialogAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Set in onStart, once the dialog and its window exist, so the keyboard shows as soon as
        // the dialog appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void initDatas(Bundle bundle) {
        String hint = getArguments().getString("hint", "添加评论");
        editText.setHint(hint);
        // Turning off horizontal scrolling lets the text wrap, and the field grows to at most
        // three lines.
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(3);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = editText.getText().toString();
                submitComment(content);
                // Returning true consumes the send action; any other action returns false and gets
                // the default handling.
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
        return DensityUtils.getScreenWidth();
    }

    @Override
    public int getStyle() {
        return MainResources.StyleRes.DefaultDialog;
    }

    public void submitComment(String content) {
        Bundle bundle = new Bundle();
        // Without arguments, the bundle holds only the content.
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }
        bundle.putString("content", content);
    }
}
