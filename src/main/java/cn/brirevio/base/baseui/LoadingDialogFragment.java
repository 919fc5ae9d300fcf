/*
 * Loading indicator dialog shown by the base activity and fragment. It has no title, uses the
 * dialog_loading style and the base_dialog_loading layout, and can be cancelled by back or by
 * touching outside. Its show ignores an instance that is already added and catches
 * IllegalStateException.
 */
package cn.brirevio.base.baseui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import cn.brirevio.base.R;

public class LoadingDialogFragment extends BaseDialogFragment {
    public LoadingDialogFragment(){

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the style that the base onCreate set from getStyle, because it runs after
        // super.
        setStyle(STYLE_NO_TITLE, R.style.dialog_loading);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_dialog_loading;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Repeat calls on an added instance return early. An IllegalStateException from the
        // transaction, for example after state has been saved, is printed instead of crashing.
        if (isAdded()) return;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
