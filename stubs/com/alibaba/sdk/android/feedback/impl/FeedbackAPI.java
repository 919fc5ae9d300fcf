/*
 * Stand-in for the Alibaba feedback SDK's FeedbackAPI (Aliyun user feedback), which no registry
 * serves. There is no feedback service here: init only keeps the app, the feedback page is the
 * app's own feedback form (com.fenlafen.news.FeedbackActivity, which mails the text) and the unread
 * count is 0.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

public class FeedbackAPI {

    private static Context appContext;

    public static void init(Context context, String appKey) {
        appContext = context.getApplicationContext();
    }

    public static void init(Context context, String appKey, String appSecret) {
        init(context, appKey);
    }

    public static void openFeedbackActivity() {
        appContext.startActivity(new Intent().setClassName(appContext, "com.fenlafen.news.FeedbackActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        if (callback != null) {
            // Answers 0 at once on the calling thread and never calls onError, unlike the SDK,
            // which fetches the count from its feedback service.
            callback.onSuccess(0);
        }
    }
}
