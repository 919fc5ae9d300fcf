/*
 * Stand-in for youth banner's com.youth.banner.loader.ImageLoader (the banner library, which no
 * registry serves): the image loader a banner hands each page's image to.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
