/*
 * Passes Router.map one URL string paired with the ImagesGalleryActivity class.
 */
package com.pelviza.router.init;

import com.pelviza.router.Router;
import com.qualeno.global.activity.ImagesGalleryActivity;

public final class RouterInit_global {

  public static final void init() {
    Router.map("wscn://qualeno.com/imagegallery", ImagesGalleryActivity.class);
  }

}
