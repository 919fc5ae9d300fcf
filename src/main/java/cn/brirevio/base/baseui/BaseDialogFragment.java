/*
 * Base for dialog fragments whose style, gravity, size and layout come from overridable hooks.
 * onCreate applies getStyle and onCreateDialog sets gravity and keyboard mode. onCreateView
 * inflates getLayoutId, binds views with ButterKnife and calls initDatas before the view is
 * returned. onStart sizes the window once it exists, and a dismiss listener set by the caller is
 * notified after the framework's own dismiss handling.
 */
package cn.brirevio.base.baseui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStyle defaults to 0, which keeps DialogFragment's default theme for STYLE_NORMAL.
        setStyle(DialogFragment.STYLE_NORMAL, getStyle());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(getGravity());
        // The keyboard starts hidden, and the window resizes when the keyboard opens instead of
        // being covered by it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Sizing happens here because the dialog window exists by onStart. Failures, such as a
            // null dialog when the fragment is not shown as a dialog, are printed and ignored.
            getDialog().getWindow().setLayout(getDialogWidth(), getDialogHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with an inflater from getContext() instead of the one passed in. attachToRoot
        // is false because the dialog adds the view itself.
        LayoutInflater customInflater = LayoutInflater.from(getContext()).cloneInContext(getContext());
        View rootView = customInflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // initDatas runs after binding, so it can use bound views, but before the view is attached
        // to the window.
        initDatas(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if onCreateView never ran.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null == onDismissListener) return;
        onDismissListener.onDismiss(dialog);
    }

    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public abstract int getLayoutId();

    public abstract void initDatas(Bundle savedInstanceState);

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        // Valid only while the dialog exists; getDialog() is null before onCreateDialog.
        return getDialog().getWindow().getAttributes();
    }

    public int getStyle() {
        return 0;
    }
}
