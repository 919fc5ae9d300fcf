/*
 * Holds a user's full profile and passes it on either as a Parcel or as a Bundle. userBundle
 * copies a subset of fields under its own keys, including the binding flags and balance. It then
 * adds the whole object as a fastjson string under accountExtra, so a receiver can get fields the
 * Bundle omits. writeToParcel and the Parcel constructor share one field order that differs from
 * declaration order, and the two must stay in step.
 */
package com.qualeno.account.main.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class AccountInfoEntity implements Parcelable {
    public String uid;
    public String username;
    public String display_name;
    public String email;
    public String mobile;
    public String avatar;
    public boolean qq_bind;
    public boolean weibo_bind;
    public boolean weixin_bind;
    /**
     * balance and ios_balance are kept as separate ints; only balance goes into userBundle, while
     * both travel in the Parcel.
     */
    public int balance;

    public int ios_balance;
    public String real_name;
    public String uri;
    public String birthday;
    public String personal_link;
    public String education;
    public String income;
    public String position;
    public String hobby;
    public String investment;
    public String introduction;
    public int save_count;
    public int follow_count;
    public String gender;
    public String country;
    public String industry;
    public String company;
    public String tel;

    /**
     * Strings that are null or empty are stored as empty strings, while booleans and balance are
     * put as they are, so an unset flag arrives as false and an unset balance as 0.
     */
    public Bundle userBundle() {
        Bundle userBundle = new Bundle();
        userBundle.putString("userId", TextUtils.isEmpty(uid) ? "" : uid);
        userBundle.putString("userName", TextUtils.isEmpty(username) ? "" : username);
        userBundle.putString("email", TextUtils.isEmpty(email) ? "" : email);
        userBundle.putString("mobile", TextUtils.isEmpty(mobile) ? "" : mobile);
        userBundle.putString("screenName", TextUtils.isEmpty(display_name) ? "" : display_name);
        // Keys do not mirror field names: display_name goes out as screenName and avatar as
        // AVATAR, so a receiver must read these exact keys.
        userBundle.putString("AVATAR", TextUtils.isEmpty(avatar) ? "" : avatar);
        userBundle.putBoolean("isBoundQQ", qq_bind);
        userBundle.putBoolean("isBoundWeibo", weibo_bind);
        userBundle.putBoolean("isBoundWeixin", weixin_bind);
        userBundle.putInt("balance", balance);
        // Serialising the whole object here lets fields skipped above, such as gender or company,
        // still reach the receiver inside the JSON.
        userBundle.putString("accountExtra", JSON.toJSONString(this));
        return userBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.display_name);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        // Booleans travel as one byte each, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.qq_bind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.weibo_bind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.weixin_bind ? (byte) 1 : (byte) 0);
        dest.writeInt(this.balance);
        dest.writeInt(this.ios_balance);
        dest.writeString(this.real_name);
        dest.writeString(this.birthday);
        dest.writeString(this.personal_link);
        dest.writeString(this.education);
        dest.writeString(this.income);
        dest.writeString(this.position);
        dest.writeString(this.hobby);
        dest.writeString(this.investment);
        dest.writeString(this.introduction);
        dest.writeInt(this.save_count);
        dest.writeInt(this.follow_count);
        dest.writeString(this.gender);
        dest.writeString(this.country);
        dest.writeString(this.industry);
        dest.writeString(this.company);
        dest.writeString(this.tel);
        // uri is written last even though it is declared earlier, and the constructor reads it
        // last too; moving it in only one place would misalign every value after it.
        dest.writeString(this.uri);
    }

    public AccountInfoEntity() {
    }

    protected AccountInfoEntity(Parcel in) {
        this.uid = in.readString();
        this.username = in.readString();
        this.display_name = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        // Reads must follow the writer exactly, including the three single-byte flags, since
        // Parcel values carry no names.
        this.qq_bind = in.readByte() != 0;
        this.weibo_bind = in.readByte() != 0;
        this.weixin_bind = in.readByte() != 0;
        this.balance = in.readInt();
        this.ios_balance = in.readInt();
        this.real_name = in.readString();
        this.birthday = in.readString();
        this.personal_link = in.readString();
        this.education = in.readString();
        this.income = in.readString();
        this.position = in.readString();
        this.hobby = in.readString();
        this.investment = in.readString();
        this.introduction = in.readString();
        this.save_count = in.readInt();
        this.follow_count = in.readInt();
        this.gender = in.readString();
        this.country = in.readString();
        this.industry = in.readString();
        this.company = in.readString();
        this.tel = in.readString();
        this.uri = in.readString();
    }

    public static final Parcelable.Creator<AccountInfoEntity> CREATOR = new Parcelable.Creator<AccountInfoEntity>() {
        @Override
        public AccountInfoEntity createFromParcel(Parcel source) {
            return new AccountInfoEntity(source);
        }

        @Override
        public AccountInfoEntity[] newArray(int size) {
            return new AccountInfoEntity[size];
        }
    };
}
