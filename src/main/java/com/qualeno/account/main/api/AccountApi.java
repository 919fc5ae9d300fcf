/*
 * Defines the api paths as relative strings that ApiRequest.build appends directly to
 * ApiUrls.apiUrl without adding a separator. One path can serve several HTTP methods: PASSWORD,
 * for instance, is sent with PUT by ResetPasswordRequest.
 */
package com.qualeno.account.main.api;

/**
 * Paths of the account api, under ApiUrls.apiUrl.
 */
public class AccountApi {
    public static final String LOGIN = "user/login";
    public static final String LOGIN_CAPTCHA = "user/login/captcha";
    public static final String LOGIN_THIRD = "user/login/third";
    public static final String CAPTCHA = "user/captcha";
    public static final String REGISTER = "user/register";
    public static final String PASSWORD = "user/password";
    public static final String INFO = "user/info";
    public static final String MOBILE = "user/mobile";
    public static final String EMAIL = "user/email";
    public static final String AVATAR = "user/avatar";
    public static final String LOGOUT = "user/logout";
}
