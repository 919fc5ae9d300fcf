/*
 * Two static entry points start sharing: share opens ShareHandlerActivity for a result with the
 * channel choice and ShareEntity as extras, while showShareDialog shows a ShareDialog built from a
 * title and entity.
 */
package com.belvitor.share;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.belvitor.share.entity.ShareEntity;
import com.belvitor.share.ui.ShareHandlerActivity;
import com.belvitor.share.ui.dialog.ShareDialog;

public class ShareManager {
    /**
     * 打开分享页面
     */
    public static void share(Activity activity, int showChannel, ShareEntity data, int requestCode) {
        // A missing or finishing activity cannot start another for a result, so the call is
        // dropped silently.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, ShareHandlerActivity.class);
        intent.putExtra("extra_show_channel", showChannel);
        intent.putExtra("extra_share_data", data);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 分享弹窗
     */
    public static void showShareDialog(String title,ShareEntity data, FragmentManager supportFragmentManager) {
        ShareDialog.newInstance(title,data).show(supportFragmentManager, null);
    }

}
