/*
 * Dialog anchored at the bottom that offers taking a photo, picking from the gallery or
 * cancelling. Taking or picking clears notifyDismiss before dismissing, so only a cancel or
 * another dismissal reaches the listener set through setOnDismissListener. Results return to the
 * host activity with request code 0 for the camera and 1 for the gallery.
 */
package com.qualeno.alien.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.qualeno.alien.R;
import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.helper.utils.navigation.ActivityLauncher;
import com.yalantis.cameramodule.activity.CameraActivity;

public class CommentPickerDialog extends BaseDialogFragment {
    /**
     * Starts true and is cleared by the two pick actions. Once false, onDismiss stops forwarding
     * to dismissListener for the rest of this instance's life.
     */
    private boolean notifyDismiss = true;

    @OnClick(R.id.takephotos)
    public void takePhoto(View v) {
        notifyDismiss = false;
        // The dialog's arguments are passed along with the camera launch.
        ActivityLauncher.startForResult(getActivity(), CameraActivity.class, 0, getArguments());
        dismiss();
    }

    @OnClick(R.id.selectfrompics)
    public void selectFromAlbum(View v) {
        notifyDismiss = false;
        // Uses the standard PICK action on external image media.
        ActivityLauncher.startActionForResult(getActivity(), "android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        dismiss();
    }

    @OnClick(R.id.cancle)
    public void cancle(View v) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On every start, after super.onStart, the window is stretched to the full display width
        // and pinned to the bottom.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = dm.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.medusa_dialog_commenpicker;
    }

    private DialogInterface.OnDismissListener dismissListener;
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs only if one was set and the dismissal did not come from taking or
        // picking.
        if(notifyDismiss && dismissListener != null){
            dismissListener.onDismiss(dialog);
        }
    }
}
