package com.qualeno.account.config;

import com.qualeno.account.main.Manager.AccountEventType;

/** The account event ids under the names the news screens use (they listen through NotificationCenter). */
public class AccountConstants {
    /** Sent on every login and logout. */
    public static final int LOGIN_CHANGED = AccountEventType.LOGIN_CHANGED;
}
