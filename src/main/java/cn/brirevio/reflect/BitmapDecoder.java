package cn.brirevio.reflect;

import android.graphics.Bitmap;

/** Decodes an image sent as base64 text (the register screen's image captcha). */
public class BitmapDecoder {

    public static Bitmap decode(String base64) {
        return ImageDecoder.decodeBitmap(base64);
    }
}
