/*
 * Base dialog fragment whose content comes from a layout id and whose window is shaped by
 * overridable hooks. Style and gravity are set as the dialog is made. The content is inflated and
 * wired to mViewQuery with this fragment as click listener, and the size is applied when the
 * dialog starts. A single dismiss listener hears of the dismiss after the fragment's own handling.
 */
package com.qualeno.baseui.base;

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

import com.qualeno.baseui.internal.ViewQuery;

/**
 * Dialog fragment base of the news screens, built in the steps of BaseFragment: the layout from
 * doGetContentViewId, doInitSubViews, doInitData; gravity, size and style come from overridable
 * hooks.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {
    protected ViewQuery mViewQuery = new ViewQuery();
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title area; the theme is whatever getStyle() returns.
        setStyle(DialogFragment.STYLE_NO_TITLE, getStyle());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(getGravity());
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container only for layout params; doInitSubViews sees the views
        // before the dialog gets them.
        View rootView = inflater.inflate(doGetContentViewId(), container, false);
        mViewQuery.setView(rootView).setClickListener(this);
        doInitSubViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so it can rely on everything doInitSubViews set up.
        doInitData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Applied on every start, once the dialog's window exists; with the default hooks both
            // sides wrap the content.
            getDialog().getWindow().setLayout(getDialogWidth(), getDialogHeight());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismiss runs first, then the listener; one listener at a time, and
        // setting null removes it.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public abstract int doGetContentViewId();

    public void doInitSubViews(View view) {
    }

    public void doInitData() {
    }

    @Override
    public void onClick(View v) {
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** The dialog's theme; 0 keeps the default. */
    public int getStyle() {
        return 0;
    }
}
