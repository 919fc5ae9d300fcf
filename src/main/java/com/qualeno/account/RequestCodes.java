package com.qualeno.account;

/**
 * Request codes of the account screens started for a result.
 */
public class RequestCodes {
    /** Binding a phone number or a mail address from the user data screen. */
    public static final int REQUEST_BIND = 10310;
}
