package com.belvitor.share.channel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belvitor.share.callback.OnShareCallback;
import com.belvitor.share.entity.ShareEntity;

/**
 * Opens the SMS composer with a prefilled body; it never reports to the callback.
 */
public class SmsShare extends BaseShare {
    public SmsShare(Context context) {
        super(context);
    }

    @Override
    public void share(ShareEntity shareData, OnShareCallback shareCallback) {
        Uri smsToUri = Uri.parse("smsto:");//联系人地址
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        // With no SMS text, the body carries only the prefix and the link.
        if(!TextUtils.isEmpty(shareData.getSmsContentet())){
            sendIntent.putExtra("sms_body", "分享自示例资讯App:    "+shareData.getSmsContentet() + " 链接: " + shareData.getUrl());// 短信的内容
        }else{
            sendIntent.putExtra("sms_body", "分享自示例资讯App:     链接: " + shareData.getUrl());// 短信的内容
        }
        // setType clears the smsto: data set in the constructor, so the intent resolves by MIME
        // type only.
        sendIntent.setType("vnd.android-dir/mms-sms");
        // Does nothing if no activity handles the intent, and adds a NEW_TASK flag when context is
        // not an Activity.
        if (!(context instanceof Activity)) {
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            // No SMS app is installed.
        }
    }
}
