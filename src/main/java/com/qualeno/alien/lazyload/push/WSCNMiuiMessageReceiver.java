/*
 * Handles MiPush callbacks. A clicked notification first makes sure the main screen is running,
 * then acts on the uri in the message extras; an arrived notification is forwarded to
 * PushMessageHandler; register results are only logged. A click does three things with the same
 * uri: it starts a ChannelUriThread tagged gold_xiaomi, records a click event, and opens the uri
 * through UrlRouter with source set to push.
 */
package com.qualeno.alien.lazyload.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.qualeno.main.activity.MainActivity;
import com.qualeno.alien.push.ChannelUriThread;
import com.qualeno.baseui.manager.AppManager;
import com.qualeno.helper.utils.router.ActivityLauncher;
import com.qualeno.helper.utils.track.EventTracker;
import com.qualeno.helper.utils.router.UrlRouter;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class WSCNMiuiMessageReceiver extends PushMessageReceiver {
    private final String tag = "MiuiPushAdapter";
    /**
     * Per-instance counter that only appears in log lines; each register callback bumps it once,
     * and a successful register bumps it a second time.
     */
    private int registerIndex = 0;


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.i(tag, "onReceivePassThroughMessage");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        try {
            Log.i(tag, "onNotificationMessageClicked");
            boolean status = AppManager.getAppManager().isActivityAlive(MainActivity.class);
            // When MainActivity is not alive, it is launched with index 0 before the uri is
            // handled.
            if (!status) {
                openMainActivity(context, 0);
            }
            // A null extras map throws here and is swallowed by the catch, like any failure in
            // this method, leaving the click unhandled.
            if (miPushMessage.getExtra().containsKey("uri")) {
                String uri = miPushMessage.getExtra().get("uri");
                openUri(uri, "gold_xiaomi");
                EventTracker.track(context, "click notification");
                Bundle bundle = new Bundle();
                bundle.putString("source", "push");
                UrlRouter.open(uri, context, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openUri(String uri, String source) {
        ChannelUriThread channelUriThread = new ChannelUriThread(null, source, uri);
        channelUriThread.start();
    }

    /**
     * Puts the index into a bundle under the key index and starts MainActivity through
     * ActivityLauncher.
     */
    private static void openMainActivity(Context context, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        ActivityLauncher.start(context, MainActivity.class, bundle);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.i(tag, "onNotificationMessageArrived");
        PushMessageHandler.handleMiuiMessage(miPushMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.i(tag, "onCommandResult");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e("onReceiveRegisterResult", "index:" + String.valueOf(registerIndex++));
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument, or null when the SDK supplies no arguments; on a successful
        // register this is the value logged below.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Result code 0 counts as success; other codes and other commands are ignored apart
            // from the log above.
            if (message.getResultCode() == 0L) {
                Log.i(tag, cmdArg1);
                Log.i(tag, "index:" + String.valueOf(registerIndex++));
            }
        }
    }
}
