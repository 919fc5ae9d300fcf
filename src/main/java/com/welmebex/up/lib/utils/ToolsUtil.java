/*
 * Checks user input for the PayEase plugin, currently only the shape of an email address.
 */
package com.welmebex.up.lib.utils;

import java.util.regex.Pattern;

/** Input checks of the PayEase plugin. */
public class ToolsUtil {

    /**
     * Local part of word characters, dots, plus and minus; domain of word characters and hyphens
     * with at least one dot-separated label after it.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String email) {
        // A null address gives false rather than an exception.
        return email != null && EMAIL.matcher(email).matches();
    }
}
