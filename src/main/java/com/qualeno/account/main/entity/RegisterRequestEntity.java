/*
 * Holds the number and the country code as two separate immutable strings, neither checked nor
 * joined here.
 */
package com.qualeno.account.main.entity;

/**
 * The phone number and the country code ("+86") that a register SMS code is asked for.
 */
public class RegisterRequestEntity {
    public final String mobile;
    public final String countryCode;

    public RegisterRequestEntity(String mobile, String countryCode) {
        this.mobile = mobile;
        this.countryCode = countryCode;
    }
}
