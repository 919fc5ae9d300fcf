/*
 * Holds an account's login data and moves it between components, either as a Parcel or as a flat
 * Bundle of strings. userBundle maps fields onto its own key names. writeToParcel and the Parcel
 * constructor must list fields in the same order, because a Parcel carries values by position
 * only.
 */
package com.qualeno.account.main.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AccountEntity implements Parcelable {
    public String app_type;
    public String uid;
    public String token;
    public String username;
    public String dispay_name;
    public String email;
    public String mobile;
    public String avatar;
    public String signup_code;

    /**
     * Null or empty fields become empty strings, so every key is always present; app_type and
     * signup_code are left out. For example, a null token yields apiKey set to an empty string.
     */
    public Bundle userBundle() {
        Bundle userBundle = new Bundle();
        userBundle.putString("userId", TextUtils.isEmpty(uid) ? "" : uid);
        userBundle.putString("apiKey", TextUtils.isEmpty(token) ? "" : token);
        userBundle.putString("userName", TextUtils.isEmpty(username) ? "" : username);
        userBundle.putString("email", TextUtils.isEmpty(email) ? "" : email);
        userBundle.putString("mobile", TextUtils.isEmpty(mobile) ? "" : mobile);
        userBundle.putString("displayName", TextUtils.isEmpty(dispay_name) ? "" : dispay_name);
        userBundle.putString("avatar", TextUtils.isEmpty(avatar) ? "" : avatar);
        return userBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding it here and in the Parcel constructor at the same position.
        dest.writeString(this.app_type);
        dest.writeString(this.uid);
        dest.writeString(this.token);
        dest.writeString(this.username);
        dest.writeString(this.dispay_name);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        dest.writeString(this.signup_code);
    }

    public AccountEntity() {
    }

    protected AccountEntity(Parcel in) {
        this.app_type = in.readString();
        this.uid = in.readString();
        this.token = in.readString();
        this.username = in.readString();
        this.dispay_name = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.signup_code = in.readString();
    }

    public static final Parcelable.Creator<AccountEntity> CREATOR = new Parcelable.Creator<AccountEntity>() {
        @Override
        public AccountEntity createFromParcel(Parcel source) {
            return new AccountEntity(source);
        }

        @Override
        public AccountEntity[] newArray(int size) {
            return new AccountEntity[size];
        }
    };
}
