/*
 * Pairs the download URL with DownloadOfflineActivity and the fadeback URL with a new
 * FadeBackRouteHandler instance, both through Router.map.
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.setting.Main.FadeBackRouteHandler;
import com.qualeno.setting.download.DownloadOfflineActivity;

public final class RouterInit_setting {

  public static final void init() {
    Router.map("wscn://qualeno.com/nativeapp/download", DownloadOfflineActivity.class);
    Router.map("wscn://qualeno.com/fadeback", new FadeBackRouteHandler());
  }

}
