/*
 * Turns a ShareEntity into either a share dialog or a direct platform share through the Umeng
 * social SDK. share tags the target link with an invite parameter, then shows a
 * ShareDialogFragment with the entity in its arguments. shareToPlatform builds the image and sends
 * a Sina text post, a web card or a bare picture. The invite tag is added at most once, even when
 * both paths run on one entity.
 */
package com.qualeno.share;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.qualeno.share.dialog.ShareDialogFragment;

import java.io.File;

public class ShareHelper {
    public static void share(Activity activity, ShareEntity shareEntity, UMShareListener shareListener) {
        share(activity, shareEntity, true, shareListener);
    }

    public static void share(Activity activity, ShareEntity shareEntity, boolean addOperations, UMShareListener shareListener) {
        // An empty link comes back unchanged and setTargetUrl ignores it, so the entity keeps
        // whatever link it had.
        shareEntity.setTargetUrl(appendInviteParam(shareEntity.targetUrl));
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.setShareListener(shareListener);
        showShareDialog(shareEntity, addOperations, activity, shareDialogFragment);
    }

    private static void showShareDialog(ShareEntity shareEntity, boolean isAdd, Activity activity, ShareDialogFragment shareDialogFragment) {
        Bundle bundle = new Bundle();
        bundle.putString("title", shareEntity.shareTitle);
        bundle.putString("content", shareEntity.shareContent);
        bundle.putString("targetUrl", shareEntity.targetUrl);
        bundle.putString("imgUrl", shareEntity.imageUrl);
        // The dialog always gets the default share drawable here, whatever imgRes the entity
        // holds.
        bundle.putInt("imgRes", ShareResources.DrawableRes.default_share);
        bundle.putParcelable("shareEntity", shareEntity);
        bundle.putBoolean("isAddOperation", isAdd);
        shareDialogFragment.setArguments(bundle);

        // Nothing is shown for a null or destroyed activity, or for a fragment that is already
        // added; otherwise the activity must be an AppCompatActivity or the cast throws.
        if (shareDialogFragment.isAdded() || activity == null) {
            return;
        }else if (activity.isDestroyed()) {
            return;
        }else {
            shareDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
        }
    }

    public static void shareToPlatform(Activity activity, ShareEntity shareBean, SHARE_MEDIA platform, UMShareListener umShareListener) {
        // 构建分享图片
        UMImage image = buildShareImage(activity, shareBean);
        // 第三方SDK分享
        ShareAction shareAction = new ShareAction(activity).setPlatform(platform);
        // Sina gets the image plus a composed text with links; every other platform gets a web
        // card, or only the image when isSharePic is set.
        if (SHARE_MEDIA.SINA == platform) {
            shareAction.withMedia(image);
            shareAction.withText(buildShareText(shareBean));
            shareAction.setCallback(umShareListener);
        } else {
            if (!shareBean.isSharePic) {
                // Empty fields fall back to ShareConfig values: no link becomes siteUrl, no title
                // becomes shareDescription, and no content becomes appName.
                String targetUrl = TextUtils.isEmpty(shareBean.targetUrl) ? ShareConfig.siteUrl : appendInviteParam(shareBean.targetUrl);
                String title = TextUtils.isEmpty(shareBean.shareTitle) ? ShareConfig.shareDescription : shareBean.shareTitle;
                String content = TextUtils.isEmpty(shareBean.shareContent) ? ShareConfig.appName : shareBean.shareContent;
                UMWeb web = new UMWeb(targetUrl);
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(content);//描述
                shareAction.withText(content).withMedia(web).setCallback(umShareListener);
            } else {
                shareAction.withMedia(image);
                shareAction.setCallback(umShareListener);
            }
        }
        shareAction.share();
    }

    private static String buildShareText(ShareEntity shareBean) {

        StringBuilder shareTextBuilder = new StringBuilder();
        if (!shareBean.isSharePic) {
            String title = shareBean.shareTitle;
            if (!TextUtils.isEmpty(title)) {
                // Titles over 60 characters are cut to 57 plus "...", so the result is exactly 60:
                // a 75-character title keeps its first 57.
                boolean isTooLong = title.length() > 60;
                shareTextBuilder.append(isTooLong ? title.substring(0, 57) + "..." : title);
            }
            if (!TextUtils.isEmpty(shareBean.targetUrl)) {
                shareTextBuilder.append(" 更多内容详见：");
                shareTextBuilder.append(shareBean.targetUrl);
            }
        }

        // This tail is added even for picture shares, so the text always ends with the app name
        // and the download link.
        shareTextBuilder.append(" @");
        shareTextBuilder.append(ShareConfig.appFullName);
        // Without sinaDesc a fixed download prompt is used; with one, it is placed between a space
        // and a colon before the link.
        shareTextBuilder.append(TextUtils.isEmpty(shareBean.sinaDesc) ? " 下载客户端：" : " " + shareBean.sinaDesc + ":");

        shareTextBuilder.append(ShareConfig.shareAppUrl);
        // 确保出现下载客户端的链接
        return shareTextBuilder.toString();
    }

    private static String appendInviteParam(String url) {
        if (TextUtils.isEmpty(url)) return url;
        // This check stops a second tag: a link with no query gains ?ivk=1, and a later call sees
        // that ending and returns the link unchanged. A link that already has a query gains &ivk=1
        // instead.
        if (url.endsWith("ivk=1")) return url;
        return Uri.parse(url).buildUpon().appendQueryParameter("ivk", "1").toString();
    }

    @NonNull
    private static UMImage buildShareImage(Activity activity, ShareEntity shareBean) {
        UMImage image;
        // Image sources are tried in this order: a local file path first; then the entity's
        // resource, or the default drawable, when there is neither a URL nor a bitmap; then the
        // bitmap; then the URL. So a bitmap wins over a URL when both are set.
        if (!TextUtils.isEmpty(shareBean.imgPath)) {
            image = new UMImage(activity, new File(shareBean.imgPath));
        } else if (TextUtils.isEmpty(shareBean.imageUrl) && shareBean.imageBitmap == null) {
            if (shareBean.imgRes == 0) {
                image = new UMImage(activity, ShareConfig.defaultShareImage);
            } else {
                image = new UMImage(activity, shareBean.imgRes);
            }
        } else if (shareBean.imageBitmap != null) {
            image = new UMImage(activity, shareBean.imageBitmap);
        } else {
            image = new UMImage(activity, shareBean.imageUrl);
        }
        return image;
    }
}
