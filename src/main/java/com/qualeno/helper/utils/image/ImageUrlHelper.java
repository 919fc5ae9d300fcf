/*
 * Every method forwards to one of two ImageUrlUtils builders: those taking an ImageView reach
 * buildImageViewUrlForView, those taking a width and height reach buildImageViewUrl. All the names
 * give the same url for the same arguments, so any of them can be used.
 */
package com.qualeno.helper.utils.image;

import android.widget.ImageView;

/** The image url builder (ImageUrlUtils) under the name the screens call it by. */
public class ImageUrlHelper extends ImageUrlUtils {

    /**
     * All the ImageView-taking names lead here, so a change here changes every one of them.
     */
    public static String buildUrl(String originUrl, ImageView imageView) {
        return buildImageViewUrlForView(originUrl, imageView);
    }

    public static String getImageUrl(String originUrl, int width, int height) {
        return buildImageViewUrl(originUrl, width, height);
    }

    /**
     * resize, getResizedUrl and this method reach the same builder as getImageUrl with a width and
     * height.
     */
    public static String buildUrl(String originUrl, int width, int height) {
        return buildImageViewUrl(originUrl, width, height);
    }

    public static String getImageUrl(String originUrl, ImageView imageView) {
        return buildUrl(originUrl, imageView);
    }

    public static String resolve(String originUrl, ImageView imageView) {
        return buildUrl(originUrl, imageView);
    }

    public static String resizeUrl(String originUrl, ImageView imageView) {
        return buildUrl(originUrl, imageView);
    }

    public static String getSizedUrl(String originUrl, ImageView imageView) {
        return buildUrl(originUrl, imageView);
    }

    public static String buildUrlForView(String originUrl, ImageView imageView) {
        return buildUrl(originUrl, imageView);
    }

    public static String getUrlForView(String originUrl, ImageView imageView) {
        return buildUrl(originUrl, imageView);
    }

    public static String buildImageUrl(String originUrl, ImageView imageView) {
        return buildUrl(originUrl, imageView);
    }

    public static String resize(String originUrl, int width, int height) {
        return buildUrl(originUrl, width, height);
    }

    public static String getResizedUrl(String originUrl, int width, int height) {
        return buildUrl(originUrl, width, height);
    }
}
