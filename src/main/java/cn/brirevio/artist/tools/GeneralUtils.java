/*
 * Checks typed text against regular expressions and decodes base64 picture text.
 */
package cn.brirevio.artist.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.util.regex.Pattern;

/**
 * Checks of what the user types (phone, email) and the picture codes the store sends as base64.
 */
public class GeneralUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static final String phoneReg = "^1\\d{10}$";
    public static final String emailReg = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

    /** True when the whole text matches the pattern; false for empty text. */
    public static boolean startCheck(String reg, String text) {
        return text != null && Pattern.matches(reg, text);
    }

    public static Bitmap base64ToBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            // Malformed base64 throws IllegalArgumentException, which is caught here, and bytes
            // that aren't an image make decodeByteArray return null, so both cases give null.
            return null;
        }
    }
}
