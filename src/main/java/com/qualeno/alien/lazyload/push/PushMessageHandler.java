/*
 * Both entry points reduce their message to an optional uri and share record. record stores a
 * running arrival count and the latest uri through PrefsUtils under the two keys below.
 */
package com.qualeno.alien.lazyload.push;

import android.os.Bundle;

import com.qualeno.helper.utils.PrefsUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Notes each push that arrives (Huawei or Xiaomi): the count and the uri of the last one.
 */
public final class PushMessageHandler {
    static final String KEY_COUNT = "push_arrived_count";
    static final String KEY_LAST_URI = "push_last_uri";

    private PushMessageHandler() {
    }

    public static void handleEmuiMessage(Bundle bundle) {
        record(bundle == null ? null : bundle.getString("uri"));
    }

    public static void handleMiuiMessage(MiPushMessage message) {
        // A null message or a null extras map still counts as an arrival, only without a uri.
        record(message == null || message.getExtra() == null ? null : message.getExtra().get("uri"));
    }

    private static void record(String uri) {
        PrefsUtils.putInt(KEY_COUNT, PrefsUtils.getInt(KEY_COUNT, 0) + 1);
        // A push without a uri leaves the previous last uri in place.
        if (uri != null) {
            PrefsUtils.putString(KEY_LAST_URI, uri);
        }
    }
}
