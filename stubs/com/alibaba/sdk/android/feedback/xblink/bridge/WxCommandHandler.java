/*
 * Stand-in for the Alibaba feedback SDK's (xblink) js-bridge command handler, which no registry serves:
 * a handler answers the commands it knows and returns false for the rest.
 */
package com.alibaba.sdk.android.feedback.xblink.bridge;

public abstract class WxCommandHandler {
    public abstract boolean handle(String name, String params, ResultCallback callback);
}
