/*
 * A one-shot service: each start command registers for push with the ids held by
 * WallApplicationLike and then stops the service.
 */
package com.qualeno.recevier;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.qualeno.main.application.WallApplicationLike;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Started by MainActivity on MIUI phones: registers the app with Xiaomi push, then stops.
 */
public class XiaoMiService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MiPushClient.registerPush(getApplicationContext(), WallApplicationLike.XIAO_MI_PUSH_APP_ID, WallApplicationLike.XIAO_MI_PUSH_APP_KEY);
        // Stopping by startId leaves the service running if a newer start arrived meanwhile, and
        // START_NOT_STICKY keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
