/*
 * Receives the vendor push callbacks. Message callbacks record the content and the first non-empty
 * of topic, alias or user account into instance fields and log them. A clicked notification is
 * parsed into JumpInfo and opens MainActivity with the jump target on top, waiting 4000 ms when
 * MainActivity is not alive. Command results update the registration, alias, topic or accept-time
 * fields only on result code 0. A successful register in onCommandResult posts a RegisterEvent on
 * EventBus, while onReceiveRegisterResult saves the id to the "setting_info" preferences.
 */
package com.fenlafen.news.Receiver;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.brirevio.reflect.LogUtils;
import cn.brirevio.base.SharePrefUtils;
import cn.brirevio.base.manager.AppManager;

import com.fenlafen.news.event.RegisterEvent;
import com.qualeno.advertisement.model.JumpInfo;
import com.qualeno.helper.utils.common.GsonUtils;
import com.qualeno.main.activity.MainActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 小米推送接收器
 */

public class XiaoMiMessageReceiver extends PushMessageReceiver {
    String Tag = "XiaoMiMessageReceiver";
    /**
     * These fields keep the last values seen by this object; only the register id is persisted, in
     * onReceiveRegisterResult.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;
    private String mMessage;
    private String mReason;
    private String mCommand;
    private long mResultCode = -1;
    private String mUserAccount;
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Only one of the three is recorded: a message that has both a topic and an alias updates
        // mTopic only.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.e(Tag, mMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        LogUtils.print("XiaoMiClicked", "[XiaoMiClicked] 用户点击打开了通知");
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        try{
            JumpInfo jumpInfo = GsonUtils.fromJson2(mMessage, JumpInfo.class);
            // A null JumpInfo returns before the final log.
            if(jumpInfo==null) return;
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MainActivity comes first, so Back from the jump target leads to the main screen.
            Intent[] intents = new Intent[]{intent, jumpInfo.getJumpIntent(context)};
            if (AppManager.getAppManager().isActivityAlive(MainActivity.class)) {
                context.startActivities(intents);
            }else {
                // When MainActivity is not alive, the launch is delayed on RxJava's default
                // scheduler, and the subscription is not kept.
                Observable.just("").delay(4000L, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                context.startActivities(intents);
                            }
                        });
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached after the launch is started or scheduled, and also after a caught exception.
        Log.e(Tag, mMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        Log.e("MessageArrived", mMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Each argument is null when the list is too short: a one-element list gives cmdArg1 a
        // value and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only result code 0 changes a field; any other code leaves the earlier value.
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                // The new id is broadcast on the default EventBus here rather than stored.
                EventBus.getDefault().post(new RegisterEvent(mRegId));
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // accept-time uses both arguments, the first as the start and the second as the
                // end.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        // Every command is logged, whether or not it succeeded.
        Log.e(Tag, command);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;
                // An empty id returns before being stored and before the final log.
                if(TextUtils.isEmpty(mRegId)) return;
                LogUtils.print("XiaoMI mRegId",mRegId);
                // Saved in the same "setting_info" preferences that HuaweiPushReceiver uses for
                // its token, under a different key.
                SharePrefUtils.putString("setting_info", "XIAONI_TKEON", mRegId);
            }
        }
        Log.e(Tag, command);
    }
}
