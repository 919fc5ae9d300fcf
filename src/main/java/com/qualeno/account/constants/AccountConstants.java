/*
 * Assigns consecutive codes from a shared counter at class load: 6000, 6001 and 6002, leaving
 * nextCode at 6003.
 */
package com.qualeno.account.constants;

public class AccountConstants {
    public static int nextCode = 6000;
    public static final int firstCode = AccountConstants.nextCode++;
    public static final int secondCode = AccountConstants.nextCode++;
    public static final int thirdCode = AccountConstants.nextCode++;
}
