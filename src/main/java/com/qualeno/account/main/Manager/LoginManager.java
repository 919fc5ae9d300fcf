package com.qualeno.account.main.Manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import cn.brirevio.artist.event.WSLoginEvent;
import cn.brirevio.base.ContextManager;
import cn.brirevio.base.system.SharePrefConfig;

import com.qualeno.account.main.LoginActivity;
import com.qualeno.account.main.entity.AccountEntity;
import com.qualeno.account.main.entity.AccountInfoEntity;
import com.qualeno.account.main.event.LogoutEvent;
import com.qualeno.helper.utils.event.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The logged-in account: the values of AccountEntity.userBundle (after login) and
 * AccountInfoEntity.userBundle (after the account info is loaded), kept in the app's login store
 * "user_info", where the login's user id and token stand under the names that the requests and the
 * account screens read (SharePrefConfig). Every login and logout sends AccountEventType.LOGIN_CHANGED
 * through EventCenter.
 */
public class LoginManager {

    private static final String PREFS = SharePrefConfig.SP_USER_INFO;
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextManager.getInstance().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public String getValue(String key) {
        return prefs().getString(key, "");
    }

    public String getInfo(String key) {
        return getValue(key);
    }

    public String getToken() {
        return getValue(SharePrefConfig.UserInfoKey.API_TOKEN);
    }

    public String getUserId() {
        return getValue(SharePrefConfig.UserInfoKey.USER_ID);
    }

    public String getUid() {
        return getUserId();
    }

    public String getBalance() {
        String balance = getValue("balance");
        return TextUtils.isEmpty(balance) ? "0" : balance;
    }

    /**
     * Keeps the account that a login answered with and tells the other screens; the password is
     * not kept (nothing reads it back).
     */
    public void saveAccount(String password, AccountEntity account) {
        SharedPreferences.Editor editor = prefs().edit().clear();
        put(editor, account.userBundle());
        editor.putString(SharePrefConfig.UserInfoKey.USER_ID, account.uid == null ? "" : account.uid);
        editor.putString(SharePrefConfig.UserInfoKey.API_TOKEN, account.token == null ? "" : account.token);
        editor.commit();
        EventCenter.getInstance().post(AccountEventType.LOGIN_CHANGED, true);
    }

    /**
     * Keeps the account info loaded after login (bindings, balance, the whole entity as
     * "accountExtra").
     */
    public void saveAccountInfo(AccountInfoEntity info) {
        SharedPreferences.Editor editor = prefs().edit();
        put(editor, info.userBundle());
        // the name, avatar and phone that 我的's header reads
        editor.putString(SharePrefConfig.UserInfoKey.USER_NAME, info.display_name);
        editor.putString(SharePrefConfig.UserInfoKey.HEAD_URL, info.avatar);
        editor.putString(SharePrefConfig.UserInfoKey.PHONE_NUMBER, info.mobile);
        editor.commit();
    }

    public void updateUserInfo(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    private static void put(SharedPreferences.Editor editor, Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            editor.putString(key, value == null ? "" : String.valueOf(value));
        }
    }

    /**
     * Clears the login; the phone stays for the next login, as the app's other logouts keep it (put
     * back after the trade user's logout, which clears the same store).
     */
    public void logout() {
        String phone = SharePrefConfig.getPhone();
        prefs().edit().clear().commit();
        EventBus.getDefault().post(new LogoutEvent());
        EventBus.getDefault().post(new WSLoginEvent(false));
        prefs().edit().putString(SharePrefConfig.UserInfoKey.PHONE_NUMBER, phone).commit();
        EventCenter.getInstance().post(AccountEventType.LOGIN_CHANGED, false);
    }

    /**
     * True when logged in; otherwise, if gotoLogin, opens the login screen with args.
     */
    public boolean checkLogin(Context context, boolean gotoLogin, Bundle args) {
        if (isLoggedIn()) {
            return true;
        }
        if (gotoLogin) {
            startLogin(context, true, args);
        }
        return false;
    }

    /**
     * True when logged in; otherwise opens the login screen for the result requestCode.
     */
    public boolean checkLogin(Activity activity, int requestCode) {
        if (isLoggedIn()) {
            return true;
        }
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
        return false;
    }

    public boolean checkLoginForResult(Activity activity, int requestCode) {
        return checkLogin(activity, requestCode);
    }

    public void startLogin(Context context, boolean showLogin, Bundle args) {
        if (context == null || !showLogin) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void login(Context context, boolean showLogin, Bundle args) {
        startLogin(context, showLogin, args);
    }
}
