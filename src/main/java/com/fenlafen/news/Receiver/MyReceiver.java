/*
 * Broadcast receiver that dispatches JPush intents on their action string. A custom message goes
 * to handleMessage. An opened notification parses the "cn.jpush.android.EXTRA" JSON into JumpInfo
 * and starts its target as a new task, clearing anything above it.
 */
package com.fenlafen.news.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.brirevio.reflect.LogUtils;

import com.qualeno.advertisement.model.JumpInfo;
import com.qualeno.helper.utils.common.GsonUtils;

/**
 * 激光推消息接收器
 */

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, such as one from a null extras bundle, is swallowed by the outer catch,
        // so a broken broadcast never crashes the app.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                handleMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.log("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
                try{
                    // The opened branch has its own catch, so a parse or launch error there is
                    // printed instead of silently dropped.
                    String message = bundle.getString("cn.jpush.android.EXTRA");
                    JumpInfo location = GsonUtils.fromJson2(message, JumpInfo.class);
                    // A null JumpInfo skips the launch.
                    if(location!=null)
                    {
                        Intent messageIntent = location.getJumpIntent(context);
                        // NEW_TASK is needed because a receiver context has no task; CLEAR_TOP
                        // removes activities above an existing instance of the target.
                        messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(messageIntent);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e){

        }

    }

    private void handleMessage(Context context, Bundle bundle) {

    }
}
