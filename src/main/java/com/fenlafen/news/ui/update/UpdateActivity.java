/*
 * Runs the app update flow on screen. onCreate passes this activity to an UpdateHelper as its
 * UpdateListener and starts an update check, and the listener methods show the results.
 * showUpdateDialog offers the new version, and its download button checks the storage permission
 * and the SD card before asking the helper to download. Progress appears in a horizontal dialog
 * created on the first updatable callback, and a finished download offers an install button.
 * Dismissing the update dialog or the progress dialog finishes the activity, and onDestroy
 * releases the helper.
 */
package com.fenlafen.news.ui.update;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenlafen.news.ui.update.UpdateContract.UpdateListener;
import com.fenlafen.news.util.AlertUtil;
import com.fenlafen.news.util.Navigator;
import com.fenlafen.news.util.PermissionUtils;
import com.fenlafen.news.util.StorageUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class UpdateActivity extends RxAppCompatActivity implements UpdateListener {

    /**
     * Set in onCreate before checkUpdate runs, so the callbacks and onDestroy can use it.
     */
    UpdateHelper updateHelper;
    /**
     * Created lazily on the first updatable progress callback and reused for every later one.
     */
    ProgressDialog progressDialog;
    /**
     * One listener shared by the update dialog and the progress dialog, so closing either of them
     * ends the activity.
     */
    private DialogInterface.OnDismissListener dismissListener = this::exitOnCancel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateHelper = new UpdateHelper(this);
        // The check starts immediately; the listener methods below present its outcome.
        updateHelper.checkUpdate();
    }

    @Override
    public void onProgress(int current, int total, boolean updatable) {
        // Progress that is not updatable is ignored, and no dialog is shown for it.
        if (updatable) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("下载中...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setIndeterminate(false);
                progressDialog.setCanceledOnTouchOutside(false);
                // With a max of 100, current is read as a percentage; for example, current 45
                // fills the bar to 45 of 100.
                progressDialog.setMax(100);
                progressDialog.show();
            }
            progressDialog.setProgress(current);
            if (current >= 100) progressDialog.dismiss();
            // Set on every call; once attached, a later dismissal runs exitOnCancel and finishes
            // the activity.
            progressDialog.setOnDismissListener(dismissListener);
        }
    }

    @Override
    public void showDownloadComplete(String path) {
        // The install button passes the downloaded file path to Navigator.installApk.
        new AlertDialog.Builder(this)
                .setMessage("下载完成！")
                .setPositiveButton("安装", (dialog, which) -> installApk(path, dialog, which))
                .create().show();
    }

    private void installApk(String path, DialogInterface d, int w) {
        Navigator.installApk(this, path);
    }

    @Override
    public void showUpdateDialog(String versionName, String desc, boolean forceQuit) {
        // The download button is declared with a no-op listener only so that it exists for
        // getButton after show().
        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(this)
                        .setTitle("新版本:" + versionName)
                        .setMessage(desc)
                        .setPositiveButton("下载", UpdateActivity::doNothing);
        // With forceQuit the user gets no ignore button.
        if (!forceQuit) dialogBuilder.setNegativeButton("忽略", this::onCancelUpdate);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        // show() has to come first, because AlertDialog.getButton returns the button only after
        // the dialog has been shown.
        dialog.show();
        // Own click handling keeps the dialog open until storage has been checked
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(view -> requestStoragePermission(dialog, view));
        dialog.setOnDismissListener(dismissListener);
    }

    /**
     * Placeholder listener for the download button.
     */
    static void doNothing(DialogInterface dialog, int which) {
    }

    /**
     * Tells the helper to skip this version. The button click then dismisses the dialog, and the
     * shared listener finishes the activity.
     */
    final void onCancelUpdate(DialogInterface d, int w) {
        updateHelper.ignoreUpdate();
    }

    /**
     * Asks for the permission and hands the result to onStorageChecked; the dialog stays open
     * while the request is pending.
     */
    private void requestStoragePermission(AlertDialog dialog, View view) {
        RxPermissions.getInstance(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> onStorageChecked(dialog, granted));
    }

    /**
     * Without an SD card, only a message is shown and the dialog stays open. With storage access,
     * the download starts only when the request was granted, and the dialog is dismissed either
     * way, which finishes the activity. Without storage access, nothing happens.
     */
    private void onStorageChecked(AlertDialog dialog, Boolean hasPermission) {
        if (!StorageUtils.hasSdCard()) {
            AlertUtil.showMessage(this, "SD卡不存在！", true);
        } else if (hasStorageAccess()) {
            if (hasPermission) updateHelper.startDownload();
            dialog.dismiss();
        }
    }

    /**
     * Shared dismiss handler: it ends the activity whichever dialog closed.
     */
    private void exitOnCancel(DialogInterface d) {
        finish();
    }

    private boolean hasStorageAccess() {
        return PermissionUtils.hasStorageAccess(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the helper that was created in onCreate.
        updateHelper.release();
        super.onDestroy();
    }
}
