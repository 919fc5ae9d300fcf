/*
 * Turns the route's parameters into an EventShareSucc posted on the default EventBus.
 */
package com.qualeno.alien.lazyload.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import cn.brirevio.artist.event.EventShareSucc;

import org.greenrobot.eventbus.EventBus;

/**
 * wscn://qualeno.com/shareResponse?result=success: a web page reports the end of a share; a
 * successful one is announced to the screens that wait for it.
 */
public class ShareResponseRouteHandler implements com.pelviza.router.RouteHandler {
    @Override
    public void handle(Context context, Uri uri, Bundle params) {
        // Either result=success or success=1 counts as a successful share. Any other value, or
        // neither key, posts nothing.
        if ("success".equals(params.getString("result")) || "1".equals(params.getString("success"))) {
            EventBus.getDefault().post(new EventShareSucc());
        }
    }
}
