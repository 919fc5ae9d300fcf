/*
 * Holds a user's account profile, passes it between components as a Parcelable and turns it into a
 * flat Bundle with fixed string, boolean and int keys. userBundle copies identity and binding
 * fields under those keys and adds the whole object as a JSON string. writeToParcel and the Parcel
 * constructor walk the same fields in the same order, which lets CREATOR rebuild the object.
 */
package com.qualeno.account.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class AccountInfoEntity implements Parcelable {


    public AccountInfoEntity() {
    }

    /**
     * Null or empty strings become "", so the five string keys never hold null; for example, a
     * null uid puts "" under "userId".
     */
    public Bundle userBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", TextUtils.isEmpty(uid) ? "" : uid);
        bundle.putString("userName", TextUtils.isEmpty(username) ? "" : username);
        bundle.putString("email", TextUtils.isEmpty(email) ? "" : email);
        bundle.putString("mobile", TextUtils.isEmpty(mobile) ? "" : mobile);
        bundle.putString("screenName", TextUtils.isEmpty(display_name) ? "" : display_name);
        bundle.putBoolean("isBoundQQ", qq_bind);
        bundle.putBoolean("isBoundWeibo", weibo_bind);
        bundle.putBoolean("isBoundWeixin", weixin_bind);
        bundle.putInt("balance", balance);
        // accountExtra also carries the fields that have no key of their own, serialized with
        // fastjson.
        bundle.putString("accountExtra", JSON.toJSONString(this));

        return bundle;
    }


    public String uid;
    public String username;
    public String display_name;
    public String email;
    public String mobile;
    public String avatar;
    /**
     * These three flags are parcelled as one byte each, 1 for true and 0 for false.
     */
    public boolean qq_bind;
    public boolean weibo_bind;
    public boolean weixin_bind;
    /**
     * Only balance gets its own bundle key; ios_balance is parcelled and reaches the bundle only
     * inside the JSON.
     */
    public int balance;
    public int ios_balance;
    public String real_name;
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
    public String uri;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel's format. Adding, removing or reordering a field
        // means changing the Parcel constructor the same way, or every later field reads the wrong
        // bytes.
        dest.writeString(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.display_name);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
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
        dest.writeString(this.uri);
    }

    protected AccountInfoEntity(Parcel in) {
        this.uid = in.readString();
        this.username = in.readString();
        this.display_name = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        // Any non-zero byte reads back as true, matching the 1 written for true.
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

    /**
     * Rebuilds instances from a parcel through the protected constructor, as the Parcelable
     * contract requires for unmarshalling.
     */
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
