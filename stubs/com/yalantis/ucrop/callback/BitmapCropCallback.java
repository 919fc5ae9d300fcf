/*
 * Stand-in for uCrop's BitmapCropCallback (the uCrop image crop library, which the registry
 * refuses): told where the cropped image was saved, or why cropping failed.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
