/*
 * Stand-in for the Umeng social SDK's share image (a file, resource, bitmap or url).
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    private final Object source;

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public Object getSource() {
        return source;
    }
}
