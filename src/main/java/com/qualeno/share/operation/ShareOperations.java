/*
 * Builds the share platform items and the copy-link and browser operations used by the share
 * grids. The platform list is created once, at class load, from the enabled flags in ShareConfig,
 * and it is shared by every caller. bindShareTargets attaches the caller's arguments and click
 * behaviour to those same items, while the operation factories return fresh items on each call.
 * All actions read their data from the arguments bundle: the shareEntity parcelable for platforms
 * and the targetUrl string for the operations.
 */
package com.qualeno.share.operation;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.share.R;
import com.qualeno.share.ShareConfig;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareHelper;
import com.qualeno.share.ShareItem;
import com.qualeno.share.ShareToastListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShareOperations {

    public static List<ShareItem> targets = new ArrayList<>();

    static {
        // Each platform is added only when its bit is set in the allPlatformFlags mask, and the
        // order of these checks is the order shown in the grid.
        if ((ShareConfig.allPlatformFlags & ShareConfig.ShareFlags.WEIXIN) > 0)
            targets.add(new ShareItem("微信好友", R.drawable.share_weixin, SHARE_MEDIA.WEIXIN));
        if ((ShareConfig.allPlatformFlags & ShareConfig.ShareFlags.WEIXIN_CIRCLE) > 0)
            targets.add(new ShareItem("朋友圈", R.drawable.share_weixin_cycle, SHARE_MEDIA.WEIXIN_CIRCLE));

        if ((ShareConfig.allPlatformFlags & ShareConfig.ShareFlags.QQ) > 0)
            targets.add(new ShareItem("QQ", R.drawable.share_qq, SHARE_MEDIA.QQ));
        if ((ShareConfig.allPlatformFlags & ShareConfig.ShareFlags.SINA) > 0)
            targets.add(new ShareItem("新浪微博", R.drawable.share_sina, SHARE_MEDIA.SINA));

        if ((ShareConfig.allPlatformFlags & ShareConfig.ShareFlags.EVERNOTE) > 0)
            targets.add(new ShareItem("印象笔记", R.drawable.share_evernote, SHARE_MEDIA.EVERNOTE));
        if ((ShareConfig.allPlatformFlags & ShareConfig.ShareFlags.YNOTE) > 0)
            targets.add(new ShareItem("有道笔记", R.drawable.share_ynote, SHARE_MEDIA.YNOTE));
        if ((ShareConfig.allPlatformFlags & ShareConfig.ShareFlags.FACEBOOK) > 0)
            targets.add(new ShareItem("facebook", R.drawable.share_facebook, SHARE_MEDIA.FACEBOOK));

        if ((ShareConfig.allPlatformFlags & ShareConfig.ShareFlags.EMAIL) > 0)
            targets.add(new ShareItem("邮件", R.drawable.share_email, SHARE_MEDIA.EMAIL));
        if ((ShareConfig.allPlatformFlags & ShareConfig.ShareFlags.SMS) > 0)
            targets.add(new ShareItem("信息", R.drawable.share_sms, SHARE_MEDIA.SMS));
    }

    public static List<ShareItem> bindShareTargets(Activity activity, Bundle bundle, UMShareListener shareListener) {
        // Items are mutated in place, so each call overwrites the extras and listener set by any
        // earlier call, for every holder of this list.
        for (ShareItem item : targets) {
            item.setExtras(bundle);
            final ShareEntity entity = bundle.getParcelable("shareEntity");
            // The activity is held weakly so that a retained item does not keep it alive; a click
            // after the activity is gone does nothing.
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            item.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity host = activityRef.get();
                    if (host == null) return;
                    // Without a caller-supplied listener, results are reported through a
                    // ShareToastListener bound to the host activity.
                    UMShareListener listener = shareListener != null ? shareListener : new ShareToastListener(host);
                    ShareHelper.shareToPlatform(host, entity, item.media, listener);
                }
            });
        }

        return targets;
    }

    public static ShareItem createBrowserOperation(final Context context, final Bundle bundle) {
        return new ShareItem("浏览器",R.drawable.operation_browser,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Any failure, such as no app being able to open the address, is printed and
                    // ignored.
                    intent.setData(Uri.parse(bundle.getString("targetUrl")));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static ShareItem createCopyOperation(final Context context, final Bundle bundle) {
        return new ShareItem("复制链接", R.drawable.operation_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard is taken from the clicked view's context rather than the context
                // passed in.
                ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(bundle.getString("targetUrl"));
                Toast.makeText(v.getContext(), "链接已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
