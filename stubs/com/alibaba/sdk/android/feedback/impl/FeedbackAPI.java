/*
 * Stand-in for the Alibaba feedback SDK's FeedbackAPI (Aliyun user feedback), which no registry
 * serves. There is no feedback service here: init only keeps the app, the feedback page is not
 * opened and the unread count is 0.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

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
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        if (callback != null) {
            callback.onSuccess(0);
        }
    }
}
