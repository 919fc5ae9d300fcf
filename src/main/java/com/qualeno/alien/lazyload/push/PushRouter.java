/*
 * Static helper with no state; it builds one explicit intent for each tapped push.
 */
package com.qualeno.alien.lazyload.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qualeno.alien.Root.PushProxyActivity;

/**
 * Hands a tapped push (its uri and the push channel it came by) to PushProxyActivity, which opens
 * it.
 */
public final class PushRouter {
    private PushRouter() {
    }

    /**
     * A null or empty uri opens nothing. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
     * activity start the activity. The uri goes under "uri" and the channel under "type".
     */
    public static void route(Context context, String uri, String channelType) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Intent intent = new Intent(context, PushProxyActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("type", channelType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
