// Stand-in for Meituan Walle's channel reader (com.meituan.android.walle.WalleChannelReader): the
// APK built here carries no channel block, so no channel is found.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
