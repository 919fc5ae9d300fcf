/*
 * Vendor push receiver that handles the token, pass-through messages and opened notifications.
 * onToken saves a non-empty token to the "setting_info" preferences. onPushMsg decodes the bytes
 * as JSON into PushPayload and posts a notification whose tap opens the payload's JumpInfo target.
 * onEvent cancels the opened notification by its id and logs the message. The static
 * notificationId is shared by all instances and goes up by one per notification.
 */
package com.fenlafen.news.Receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.brirevio.reflect.LogUtils;
import cn.brirevio.base.SharePrefUtils;

import com.fenlafen.news.R;
import com.google.gson.Gson;
import com.huawei.hms.support.api.push.PushReceiver;
import com.qualeno.advertisement.model.JumpInfo;

/**
 * 华为推送接收测试代码
 */
public class HuaweiPushReceiver extends PushReceiver {
    /**
     * Used as both the notification id and the PendingIntent request code, so each posted
     * notification gets its own slot and does not replace the previous one.
     */
    public static int notificationId = 1;
    String tag = "mHuaweiPushRevicer";
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        // belongId is only logged.
        String belongId = null;
        if (extras != null) {
            belongId = extras.getString("belongId");
        }
        LogUtils.print(tag, "token:" + token + ",belongId:" + belongId);
        LogUtils.print("onToken","华为onToken:"+token);
        // A null or empty token is logged but not stored, so any previously saved token stays.
        if(TextUtils.isEmpty(token)) return;
        SharePrefUtils.putString("setting_info", "HUAWEI_TKEON", token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // The bytes are decoded with the platform default charset.
        LogUtils.log("onPushMsg", new String(msg));
        try {
            String customContent = new String(msg);
            Gson gson = new Gson();
            PushPayload pushPayload = gson.fromJson(customContent, PushPayload.class);
            // A null result from Gson, such as for empty input, is ignored by showNotification;
            // parse errors are caught and printed.
            showNotification(context,pushPayload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed, and its result is returned unchanged.
        return super.onPushMsg(context, msg, bundle);
    }

    /**
     * A payload without jumpInfo throws a NullPointerException at getJumpIntent, which the caller
     * catches, so no notification is posted.
     */
    private void showNotification(Context context,PushPayload pushPayload){
        if(pushPayload==null) return;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //适配android O以上push通知栏的显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the package name, which must match the id passed to the builder
            // below; creating the channel again on later notifications keeps an existing channel.
            NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), "黄金头条", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(context, R.color.line_color));
            //在应用图标上显示角标
            notificationChannel.setShowBadge(true);
            notificationChannel.setDescription("黄金头条");
            notificationManager.createNotificationChannel(notificationChannel);

        }
        Intent intent = pushPayload.jumpInfo.getJumpIntent(context);
        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(context, context.getPackageName());
        notifyBuilder.setContentTitle(pushPayload.title)
                .setContentText(pushPayload.content)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.line_color));

        // NEW_TASK is needed because the activity is started from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT together with the per-notification request code gives each
        // notification its own intent: the first uses 1, the next uses 2.
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notifyBuilder.setContentIntent(mPendingIntent);
        notifyBuilder.setAutoCancel(true);
        notificationManager.notify(notificationId, notifyBuilder.build());
        // Incremented only after notify succeeds.
        ++notificationId;
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (null != event) {
            if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)) {
                int notifyId = 0;
                if (null != extras) {
                    // A missing extras bundle or a missing key yields 0, which means there is no
                    // notification to cancel.
                    notifyId = extras.getInt("pushNotifyId", 0);
                }
                if (0 != notifyId) {
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancel(notifyId);
                }
                String content = null;
                try {
                    if (null != extras) {
                        content = extras.getString("pushMsg");
                    }

                    if (!TextUtils.isEmpty(content)) {
                        content.substring(1, content.length() - 1);
                    }

                    // Only logging happens here; no navigation is triggered by the opened event.
                    LogUtils.print("var10000",content);
                } catch (Throwable e) {
                    LogUtils.print("PlweiPlatformsRer", "parse message error:" + e);
                }
            }
        }
        // Runs for every event, including a null one.
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean state) {
        LogUtils.print("ormsReceiver", "onPushState:" + state);
        super.onPushState(context, state);
    }

    /**
     * Gson fills these fields by their JSON names: jumpInfo, content and title.
     */
    class PushPayload
    {
        public JumpInfo jumpInfo;
        public String content;
        public String title;
    }
}
