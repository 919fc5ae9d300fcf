/*
 * Stand-in for uCrop's GestureCropImageView (the uCrop image crop library, which the registry
 * refuses): shows the source image and crops its centre to the target aspect ratio into the
 * destination file. Gestures (scale, rotate) are not offered.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GestureCropImageView extends ImageView {

    private float targetAspectRatio = 1;
    private int maxBitmapSize;
    private float maxScaleMultiplier;
    private long wrapAnimDuration;
    private boolean rotateEnabled = true;
    private Uri sourceUri;
    private Uri outputUri;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setTargetAspectRatio(float ratio) {
        this.targetAspectRatio = ratio > 0 ? ratio : 1;
    }

    public void setMaxBitmapSize(int size) {
        this.maxBitmapSize = size;
    }

    public void setMaxScaleMultiplier(float multiplier) {
        this.maxScaleMultiplier = multiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        this.wrapAnimDuration = duration;
    }

    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    /**
     * This decodes the path as a plain file at full size, whereas uCrop also loads content Uris
     * and caps the decoded size.
     */
    public void setImageUri(Uri source, Uri output) throws Exception {
        this.sourceUri = source;
        this.outputUri = output;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode " + source);
        }
        setImageBitmap(bitmap);
    }

    /**
     * This runs on the calling thread and always crops the centre, whereas uCrop works in the
     * background and crops what the user framed; for example, 4000×3000 at ratio 1 gives 3000×3000
     * at x=500, y=0.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            Bitmap source = BitmapFactory.decodeFile(sourceUri.getPath());
            if (source == null) {
                throw new IllegalStateException("no image to crop");
            }
            int w = source.getWidth();
            int h = source.getHeight();
            int cw = w;
            int ch = Math.round(w / targetAspectRatio);
            if (ch > h) {
                ch = h;
                cw = Math.round(h * targetAspectRatio);
            }
            int x = (w - cw) / 2;
            int y = (h - ch) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, x, y, cw, ch);
            File out = new File(outputUri.getPath());
            try (OutputStream os = new FileOutputStream(out)) {
                cropped.compress(format, quality, os);
            }
            callback.onBitmapCropped(Uri.fromFile(out), x, y, cw, ch);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
