/*
 * Holds the integer ids of account events. Aliases are plain copies of the same int, so a listener
 * registered under any alias gets every post made under another.
 */
package com.qualeno.account.main.Manager;

/**
 * Ids of the account events sent through EventCenter. LoginManager sends LOGIN_CHANGED on every
 * login and logout; the other names of that event stand for the same id.
 */
public class AccountEventType {
    public static final int LOGIN_CHANGED = 0x5100;
    public static final int LOGIN_STATE_CHANGED = LOGIN_CHANGED;
    public static final int LOGIN = LOGIN_CHANGED;
    public static final int ACCOUNT_CHANGED = LOGIN_CHANGED;
    /** Sent with true after a login that followed a password reset. */
    public static final int PWD_CHANGED = 0x5101;
    /**
     * This alias carries the same id as PWD_CHANGED, so the two are one event.
     */
    public static final int PASSWORD_RESET = PWD_CHANGED;
    /** Sent with the new avatar url. */
    public static final int AVATAR_CHANGED = 0x5102;
}
