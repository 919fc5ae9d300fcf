/*
 * Describes one country row: its ISO region code, a localized country name, the dialing prefix and
 * a one-letter sort key, all derived in setCode. Entities from the empty constructor stay blank
 * until setCode runs, while parcelled ones already carry the derived values.
 */
package com.qualeno.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryPhoneCodeEntity implements Parcelable {
    private String code;
    private String countryDisplayName;
    private String phoneFormat;
    public String sort;



    public String getCode() {
        return code;
    }

    public String getPhoneFormat() {
        return phoneFormat;
    }

    public String getCountryDisplayName() {
        return countryDisplayName;
    }

    public void setCode(String code) {
        this.code = code;
        // The display name is in the device's language, e.g. "Chinese (China)", with the country
        // in half- or full-width parentheses.
        Locale locale = new Locale("zh", code);
        // libphonenumber maps the region to its calling code, so "CN" gives "+86"; a region it
        // does not know yields 0, giving "+0".
        phoneFormat = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(code);
        countryDisplayName = locale.getDisplayName();
        // Takes the text between the first opening and the last closing parenthesis of either
        // width, so the name must contain one such pair or substring fails.
        int startIndex = Math.max(countryDisplayName.indexOf("("), countryDisplayName.indexOf("（"));
        int endIndex = Math.max(countryDisplayName.lastIndexOf(")"), countryDisplayName.lastIndexOf("）"));
        countryDisplayName = countryDisplayName.substring(startIndex + 1, endIndex);
        // The sort key is the code's first letter; for example, "CN" gives "C".
        sort=String.valueOf(code.charAt(0));
    }

    public CountryPhoneCodeEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the constructor below.
        dest.writeString(this.code);
        dest.writeString(this.countryDisplayName);
        dest.writeString(this.phoneFormat);
        dest.writeString(this.sort);
    }

    protected CountryPhoneCodeEntity(Parcel in) {
        this.code = in.readString();
        this.countryDisplayName = in.readString();
        this.phoneFormat = in.readString();
        this.sort = in.readString();
    }

    public static final Parcelable.Creator<CountryPhoneCodeEntity> CREATOR = new Parcelable.Creator<CountryPhoneCodeEntity>() {
        @Override
        public CountryPhoneCodeEntity createFromParcel(Parcel source) {
            return new CountryPhoneCodeEntity(source);
        }

        @Override
        public CountryPhoneCodeEntity[] newArray(int size) {
            return new CountryPhoneCodeEntity[size];
        }
    };
}
