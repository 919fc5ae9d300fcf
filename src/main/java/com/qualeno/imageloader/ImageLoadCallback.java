/*
 * A callback that receives an ImageLoader result of type T.
 */
package com.qualeno.imageloader;

/** Receives an image that ImageLoader loaded. */
public interface ImageLoadCallback<T> {
    void onLoadComplete(T result);
}
