/*
 * Gives one drawable id for placeholders, so every image loader that uses it shows the same
 * picture.
 */
package com.qualeno.global.image;

import com.qualeno.global.R;

/** The picture shown while an image (an avatar) loads or when it has none. */
public class ImagePlaceholder {

    public static int getResId() {
        return R.drawable.wscn_default_placeholder;
    }
}
