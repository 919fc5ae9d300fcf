package cn.brirevio.reflect;

import java.util.regex.Pattern;

/** The password rule of the gold platform: 6 to 16 characters with both letters and digits. */
public class PasswordChecker {

    private static final Pattern RULE = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");

    public static boolean isValid(String password) {
        return password != null && RULE.matcher(password).matches();
    }
}
