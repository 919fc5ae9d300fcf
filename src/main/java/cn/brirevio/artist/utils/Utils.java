/*
 * Static helpers for the quote and news screens; each passes through to NumberUtil,
 * FontDialogFragment, Environment or the "user_info" preferences, except doubleDecimal, which does
 * its own rounding.
 */
package cn.brirevio.artist.utils;

import android.os.Environment;

import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.base.SharePrefUtils;

import com.qualeno.global.dialog.FontDialogFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small helpers of the quote and news screens: number text, the chosen font size, the sd card, and
 * whether the user is a paying member.
 */
public class Utils {

    public static String formatDouble(double d, int scale) {
        return NumberUtil.formatDouble(d, scale);
    }

    /** The number rounded half up to the given decimals. */
    public static double doubleDecimal(double d, int scale) {
        // Going through String.valueOf gives the short decimal text of the double, so 2.675 rounds
        // to 2.68; new BigDecimal(2.675) would hold the binary value just below it and give 2.67.
        return new BigDecimal(String.valueOf(d)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** The font size the user chose for articles (index into the sizes of the font dialog). */
    public static int getFontIndex() {
        return FontDialogFragment.getFontIndex();
    }

    /**
     * True only when external storage is mounted for reading and writing; a read-only card is a
     * different state and gives false.
     */
    public static boolean isExitSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** True for a paying member: no ads, and the member's price hint on orders. */
    public static boolean isPayment() {
        // False when the flag was never stored.
        return SharePrefUtils.getBoolean("user_info", "is_payment");
    }
}
