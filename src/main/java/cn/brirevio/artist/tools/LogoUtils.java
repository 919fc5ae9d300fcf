/*
 * Thin wrappers over android.util.Log and System.out that print only when isdebug is true.
 */
package cn.brirevio.artist.tools;

import android.util.Log;

public class LogoUtils {
    /**
     * A compile-time false constant, so every method here does nothing.
     */
    public static final boolean isdebug = false;

    public static void debug(String tag, String msg) {
        if (isdebug)
            Log.d(tag, msg);
    }
    public static void info(String tag, String msg) {
        if (isdebug)
            Log.i(tag, msg);
    }
    public static void error(String tag, String msg) {
        if (isdebug)
            Log.e(tag, msg);
    }
    public static void ver(String tag, String msg) {
        if (isdebug)
            Log.v(tag, msg);
    }
    public static void out(String msg) {
        if (isdebug)
            System.out.println(msg);
    }
}
