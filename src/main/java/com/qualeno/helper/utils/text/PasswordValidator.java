/*
 * Checks a password and an e-mail address against fixed patterns, and inherits the
 * StringFormatUtils helpers.
 */
package com.qualeno.helper.utils.text;

import java.util.regex.Pattern;

/**
 * Checks of what a user types: a password of 6 to 16 letters and digits, an e-mail address; and
 * the text helpers of StringFormatUtils.
 */
public class PasswordValidator extends StringFormatUtils {
    /**
     * Only ASCII letters and digits are allowed: "abc12" is too short, and 17 characters are too
     * long.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
