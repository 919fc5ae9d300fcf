/*
 * Handles the push event by parsing the "pushMsg" extra as a JSON array of JumpInfo and acting
 * only on the first element. It then opens MainActivity alone, or MainActivity with the jump
 * target on top of it. When MainActivity is not alive, that second launch waits 4000 ms.
 */
package com.fenlafen.news.Receiver;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.brirevio.base.manager.AppManager;

import com.alibaba.fastjson.JSON;
import com.huawei.hms.support.api.push.PushReceiver;
import com.qualeno.advertisement.model.JumpInfo;
import com.qualeno.main.activity.MainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 类                描述：   华为push接收
 */
public class HWCustomPushReceiver extends PushReceiver {
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        String pushMsg = extras.getString("pushMsg");
        try
        {
            List<JumpInfo> jumpInfos = JSON.parseArray(pushMsg, JumpInfo.class);
            // A null or empty array returns before super.onEvent is reached.
            if(jumpInfos==null) return;
            if(jumpInfos.size()==0) return;
            JumpInfo jumpInfo = jumpInfos.get(0);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent[] intents = new Intent[]{intent, jumpInfo.getJumpIntent(context)};
            // isMain opens only MainActivity and ignores the jump target.
            if (jumpInfo.isMain) {
                context.startActivity(intent);
            }else if (AppManager.getAppManager().isActivityAlive(MainActivity.class)) {
                context.startActivities(intents);
            } else {
                // Runs on RxJava's default delay scheduler, and the subscription is not kept, so
                // the pending launch cannot be cancelled.
                Observable.just("")
                        .delay(4000L, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                context.startActivities(intents);
                            }
                        });
            }
            // Reached only when parsing and the launch call succeed; an exception skips it and is
            // just printed.
            super.onEvent(context, event, extras);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
