/*
 * Answers the bridge command "getMsgId" with a numeric message id built from the current time in
 * seconds, a fixed high marker and a 16-bit counter. The counter is shared by all callers, and
 * nextMsgId is synchronized so two calls never read the same counter value.
 */
package com.alibaba.sdk.android.feedback.xblink.audio;

import com.alibaba.sdk.android.feedback.xblink.bridge.ResultCallback;
import com.alibaba.sdk.android.feedback.xblink.bridge.WxCommandHandler;
import com.alibaba.sdk.android.feedback.xblink.bridge.WxParams;

/**
 * generate a unique messageId.
 */
public class MsgIdHandler extends WxCommandHandler {
    private static final String CMD_GET_MESSAGE_ID = "getMsgId";

    private static short sequence;

    private static int toUnsigned(short s) {
        return s & 0xFFFF;
    }

    public static synchronized long nextMsgId() {
        // Seconds fill the bits above the low 16 and the counter fills the low 16; for example 2
        // seconds and counter 3 give 131072 | marker | 3. toUnsigned makes a negative short count
        // as 32768–65535, so the counter wraps after 65536 ids.
        return ((System.currentTimeMillis() / 1000L) << 16L) & 0xFFFFFFFFFFFFFFFFL |
                0x57000000_00000000L | toUnsigned(sequence++);
    }

    public synchronized void sendMsgId(ResultCallback callback, String params) {
        WxParams data = new WxParams();
        data.addData("msgId", String.valueOf(nextMsgId()));
        if (callback != null) {
            callback.onResult(data);
        }
    }

    @Override
    public boolean handle(String name, String params, ResultCallback callback) {
        // Any other name returns false, telling the caller this handler did not take the command.
        if (CMD_GET_MESSAGE_ID.equals(name)) { // get message id
            sendMsgId(callback, params);
            return true;
        }
        return false;
    }
}
