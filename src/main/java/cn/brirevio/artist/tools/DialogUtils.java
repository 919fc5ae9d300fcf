/*
 * Helpers for the account-verification flow. showOpenAccount shows a system-notice dialog asking
 * the user to complete their profile, and its positive button hands userid and apikey to the
 * presenter's h5Register through requestH5Register. checkIsOpenAccount asks the presenter to check
 * status with the login parameters, jumpH5Register opens H5RegisterActivity with a URL, and
 * showBankAccountHint shows a one-button cardholder explanation.
 */
package cn.brirevio.artist.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.ui.H5RegisterActivity;
import cn.brirevio.artist.widget.dialog.CustomDialog;

import com.qualeno.baseui.base.BaseActivity;

public class DialogUtils {

    public static void showOpenAccount(final BaseActivity activity, final String userid, final String apikey, final UserContracts.H5RegisterPresenter mPresenter,DialogInterface.OnClickListener listener) {
        // Nothing is shown when the activity is null or userid is empty.
        if (activity != null && !TextUtils.isEmpty(userid)) {
            // With a listener, the dialog cannot be cancelled and its negative "cancel" button
            // runs that listener; without one, only the positive button is added and setCancelAble
            // is not called.
            if (listener != null) {
                CustomDialog customDialog = new CustomDialog.Builder(activity)
                        .setTitle("系统提示")
                        .setMessage("您的账户尚未通过认证审核，请先完善资料")
                        .setCancelAble(false)
                        .setPositiveButton("完善资料", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                requestH5Register(userid, apikey, mPresenter);
                            }
                        })
                        .setNegativeButton("取消", listener)
                        .create();
                customDialog.show();
            } else {
                CustomDialog customDialog = new CustomDialog.Builder(activity)
                        .setTitle("系统提示")
                        .setMessage("您的账户尚未通过认证审核，请先完善资料")
                        .setPositiveButton("完善资料", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                requestH5Register(userid, apikey, mPresenter);
                            }
                        })
                        .create();

                customDialog.show();
            }

        }
    }

    public static void requestH5Register(String name, String pwd, UserContracts.H5RegisterPresenter mPresenter) {
        // Both values must be non-empty for the presenter to be called; mPresenter is then
        // dereferenced, so it must be non-null in that case.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
            mPresenter.h5Register(name, pwd);
        }
    }

    public static void jumpH5Register(BaseActivity activity, String target_url) {
        Intent intent = new Intent();
        intent.setClass(activity, H5RegisterActivity.class);
        intent.putExtra("target_url",target_url);
        activity.startActivity(intent);
    }

    public static void checkIsOpenAccount(UserContracts.H5RegisterPresenter mPresenter,boolean isShowLoading) {
        mPresenter.checkMt4Status(ApiParamsUtils.getLoginParams(),isShowLoading);
    }

    public static void showBankAccountHint(BaseActivity activity, String message) {
        // Returns early for a null or finishing activity so no dialog is attached to a window that
        // is going away.
        if (activity == null||activity.isFinishing()){
            return;
        }
        new CustomDialog.Builder(activity).setTitle("持卡人说明")
                .setMessage(message)
                .setPositiveButton("确定",null)
                .create().show();
    }
}
