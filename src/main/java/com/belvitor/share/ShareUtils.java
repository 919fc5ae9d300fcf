/*
 * Both paths turn a ShareContent into a ShareEntity with toEntity. share sends it to one platform
 * at once. showShareDialog packs it, with its fields, into the arguments of a ShareDialogFragment.
 */
package com.belvitor.share;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.belvitor.share.model.ShareContent;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareHelper;
import com.qualeno.share.ShareResources;
import com.qualeno.share.dialog.ShareDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a ShareContent through the app's share panel or straight to one platform
 * (1 WeChat, 2 WeChat moments, 4 Sina Weibo).
 */
public class ShareUtils {

    public static void share(Activity activity, int channel, ShareContent content, int requestCode) {
        // A missing or finishing activity makes the call return without sharing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Any channel other than 1 or 2, including 0 or a negative value, goes to SINA.
        SHARE_MEDIA platform = channel == 1 ? SHARE_MEDIA.WEIXIN
                : channel == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.SINA;
        ShareHelper.shareToPlatform(activity, toEntity(content), platform, null);
    }

    public static void showShareDialog(String title, ShareContent content, FragmentManager fragmentManager) {
        ShareEntity entity = toEntity(content);
        Bundle bundle = new Bundle();
        bundle.putString("title", entity.shareTitle);
        bundle.putString("content", entity.shareContent);
        bundle.putString("targetUrl", entity.targetUrl);
        bundle.putString("imgUrl", entity.imageUrl);
        bundle.putInt("imgRes", ShareResources.DrawableRes.default_share);
        bundle.putParcelable("shareEntity", entity);
        bundle.putBoolean("isAddOperation", false);
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.setArguments(bundle);
        // title here is the fragment tag; the bundle's "title" key holds the content's title.
        dialog.show(fragmentManager, title);
    }

    private static ShareEntity toEntity(ShareContent c) {
        // The first non-empty of description, text and content becomes the text: with description
        // "" and text "Gold up" it is "Gold up"; content is taken as it is, even if null or empty.
        String text = !TextUtils.isEmpty(c.description) ? c.description
                : !TextUtils.isEmpty(c.text) ? c.text : c.content;
        // The picture is taken from imageUrl and the link from url.
        return new ShareEntityBuilder().setTitle(c.title).setContent(text)
                .setImageUrl(c.imageUrl).setTargetUrl(c.url).build();
    }
}
