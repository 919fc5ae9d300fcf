/*
 * Shares a ShareEntity to QQ and reports results to an OnShareCallback as channel 8. share first
 * checks the installed packages for QQ and only shows a toast when it is absent. With no URL or no
 * title it sends a plain-text ACTION_SEND straight to QQ's own receiving activity. Otherwise, and
 * only when context is an Activity, it builds a link-share Bundle and hands it, with an
 * IUiListener, to the Tencent instance made in the constructor. The listener's three callbacks map
 * to the three status codes.
 */
package com.belvitor.share.channel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belvitor.share.R;
import com.belvitor.share.callback.OnShareCallback;
import com.belvitor.share.entity.ShareEntity;
import com.belvitor.share.utils.ManifestUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

public class TencentQQShare extends BaseShare {

    private static final String TAG = "TencentQQShare";
    private Tencent mTencent;

    public TencentQQShare(Context context) {
        super(context);
        // Built once per TencentQQShare from the QQ app id that ManifestUtil reads from the
        // manifest, using the application context.
        mTencent = Tencent.createInstance(ManifestUtil.getTencentQQAppId(context), context.getApplicationContext());
    }

    @Override
    public void share(ShareEntity shareData, final OnShareCallback shareCallback) {
        // The install check comes first: when QQ is missing, only a toast is shown and
        // shareCallback is never called.
        boolean isQQAvailable = isQQAvailable(this.context);
        if (isQQAvailable) {
            // Null data or a null context ends the call without any callback.
            if (null == shareData || null == context) {
                return;
            }
            // Either a missing URL or a missing title chooses text sharing; link sharing needs
            // both.
            if (TextUtils.isEmpty(shareData.getUrl()) || TextUtils.isEmpty(shareData.getTitle())) {
                //shareData的URL或者TITLE为空，走文本分享
                //查找出对应QQ包类名
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                PackageManager pm = context.getPackageManager();
                // Lists every activity that accepts plain-text ACTION_SEND, so that QQ's receiving
                // class can be found by its package name.
                List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
                //查找出对应类名
                String activityClsName = "";
                // The first QQ match wins; if there is none, activityClsName stays empty and the
                // explicit intent below names an empty class.
                for (final ResolveInfo resolveInfo : resolveInfoList) {
                    if (TextUtils.equals("com.tencent.mobileqq", resolveInfo.activityInfo.packageName)) {
                        //得到QQ对应的类名
                        activityClsName = resolveInfo.activityInfo.name;
                        break;
                    }
                }

                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                intent2.putExtra(Intent.EXTRA_SUBJECT, shareData.getTitle()); // 主题
                intent2.setClassName("com.tencent.mobileqq", activityClsName);
                // NEW_TASK lets the start work even when context is not an Activity.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra(Intent.EXTRA_TEXT, shareData.getContent());

                // Status 1 here only means QQ's screen was opened, not that the user finished
                // sending.
                if (startActivity(context, intent2)) {
                    if (null != shareCallback) {
                        // 渠道 8 为 QQ；状态 1 成功、2 失败、3 取消
                        shareCallback.onShare(8, 1);
                    }
                } else {
                    if (null != shareCallback) {
                        shareCallback.onShare(8, 2);
                    }
                }
            } else {
                //链接分享
                // 检查context是否为activity,因为为SDK为activity
                if (context instanceof Activity) {
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", shareData.getTitle());// 标题
                    params.putString("summary", shareData.getContent());// 摘要
                    params.putString("targetUrl", shareData.getUrl());// 内容地址
                    // A null or empty image URL, or the value "img", uses the fixed fallback
                    // image.
                    if ("img".equals(shareData.getImgUrl()) || TextUtils.isEmpty(shareData.getImgUrl())) {
                        params.putString("imageUrl", "http://img.example/2b/7b/03/60-60.png");
                    } else {
                        params.putString("imageUrl", shareData.getImgUrl());// 网络图片地址　
                    }
                    // Each listener method reports its status before logging; onError skips the
                    // log when uiError is null.
                    mTencent.e((Activity) context, params, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            if (null != shareCallback) {
                                shareCallback.onShare(8, 1);
                            }
                            Log.d(TAG, context.getString(R.string.share_success));
                        }

                        @Override
                        public void onError(UiError uiError) {
                            if (null != shareCallback) {
                                shareCallback.onShare(8, 2);
                            }
                            if(uiError != null) {
                                Log.d(TAG, uiError.b);
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (null != shareCallback) {
                                shareCallback.onShare(8, 3);
                            }
                            Log.d(TAG, context.getString(R.string.share_cancel));
                        }
                    });
                }
            }
        }else{
            Toast.makeText(context,"QQ未安装",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 启动外部Activity
     */
    private boolean startActivity(Context context, Intent shareIntent) {
        // Any exception from startActivity prints its stack trace and yields false, so callers get
        // one boolean for a missing target and for every other failure.
        boolean bResult = true;
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            bResult = false;
        } catch (Exception e) {
            e.printStackTrace();
            bResult = false;
        }
        return bResult;
    }

    /**
     * Scans every installed package for the exact QQ package name; a null list counts as not
     * installed.
     */
    public boolean isQQAvailable(Context mContext) {
        final PackageManager packageManager = mContext.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if(pinfo!=null){
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
            return false;
        }else{
            return false;
        }
    }

}
