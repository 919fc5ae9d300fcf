/*
 * Tracks whether the user is logged in to the store by checking for a non-empty session id in
 * SharePrefConfig, and opens GuangGuiLoginActivity when they are not. It also provides escape, a
 * percent-style encoder for strings.
 */
package cn.brirevio.artist.tools;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.brirevio.artist.ui.store.GuangGuiLoginActivity;

public class StoreLoginUtils {

    public static boolean isLoginStore() {
        // The store login depends only on the session id; the main app login checked by
        // SharePrefConfig.isLogined is not consulted.
        if (!TextUtils.isEmpty(SharePrefConfig.getSesstionId())) {
            return true;
        }
        return false;
    }

    public static boolean checkLoginStore(Activity activity) {
        return checkLoginStore(activity, true);
    }

    /**
     * 是否登录商城，未登录时跳转到登录页
     */
    public static boolean checkLoginStore(Activity activity, boolean closeCurrent) {
        // A missing or empty session id opens the login screen and then returns false, so callers
        // should stop their action when this returns false.
        if (!TextUtils.isEmpty(SharePrefConfig.getSesstionId())) {
            return true;
        } else {
            gotoLoginStore(activity, closeCurrent);
        }
        return false;
    }

    public static void gotoLoginStore(Activity activity) {
        gotoLoginStore(activity, true);
    }

    public static void gotoLoginStore(Activity activity, boolean closeCurrent) {
        // True starts the login screen for a result with request code 101, so the caller's
        // onActivityResult can react; false starts it plainly with no result. Neither branch
        // finishes the current activity.
        if (closeCurrent) {
            activity.startActivityForResult(new Intent(activity, GuangGuiLoginActivity.class), 101);
        } else {
            activity.startActivity(new Intent(activity, GuangGuiLoginActivity.class));
        }
    }


    /**
     * escape encodes a string using the escape method.
     *
     * @param src String to be encoded.
     * @return the encoded string.
     */
    public static String escape(String src) {
        int i;
        char j;
        StringBuffer tmp = new StringBuffer();
        // Six characters per input character is the worst case, as in "%u4e2d", so the buffer
        // never has to grow; a null src throws NullPointerException here.
        tmp.ensureCapacity(src.length() * 6);
        for (i = 0; i < src.length(); i++) {
            j = src.charAt(i);
            // Character.isDigit and the case tests also accept non-ASCII digits and cased letters,
            // so 'é' is kept as is, while '中', which has no case, is encoded.
            if (Character.isDigit(j) || Character.isLowerCase(j)
                    || Character.isUpperCase(j))
                tmp.append(j);
            else if (j < 256) {
                tmp.append("%");
                if (j < 16)
                    tmp.append("0");
                tmp.append(Integer.toString(j, 16));
            } else {
                // Characters from 256 up become "%u" plus four hex digits, with one zero added
                // below 4096; for example 0x100 becomes "%u0100" and '中' (0x4E2D) becomes
                // "%u4e2d".
                tmp.append("%u");
                if (j < 4096)
                    tmp.append("0");
                tmp.append(Integer.toString(j, 16));
            }
        }
        return tmp.toString();
    }
}
