/*
 * Gives Router.map two URL strings paired with new handler instances, and two paired with the
 * MainActivity class, from one static init call.
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.main.activity.MainActivity;
import com.qualeno.alien.lazyload.route.NativeBackRouteHandler;
import com.qualeno.alien.lazyload.route.ShareResponseRouteHandler;

public final class RouterInit_medusa {

  public static final void init() {
    // Handler objects are constructed afresh on every call to init.
    Router.map("wscn://qualeno.com/nativeapp/api/back", new NativeBackRouteHandler());
    Router.map("wscn://qualeno.com/shareResponse", new ShareResponseRouteHandler());
    Router.map("wscn://qualeno.com", MainActivity.class);
    Router.map("wscn://qualeno.com/domainindex", MainActivity.class);
  }

}
