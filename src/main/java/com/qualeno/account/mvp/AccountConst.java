/*
 * Assigns request codes from a counter that starts at 10210, so BIND_MAIL_REQUEST_CODE is 10210.
 */
package com.qualeno.account.mvp;

public class AccountConst {
    private static int ID = 10210;
    public static final int BIND_MAIL_REQUEST_CODE = ID++;
}
