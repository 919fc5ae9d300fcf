/*
 * Holds one balance-change record with an amount, a description and a creation time, and carries
 * it across Android Parcels by writing and reading the three fields in the same order. getHeaderId
 * turns the creation time into a month key, so records from the same month get the same header id.
 */
package com.qualeno.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.baseui.adapter.IDifference;
import com.qualeno.helper.utils.date.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BalanceDetailEntity implements Parcelable , IDifference {

    public int balance_changed;
    public String description;

    public long created_at;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.balance_changed);
        dest.writeString(this.description);
        dest.writeLong(this.created_at);
    }

    public BalanceDetailEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, string, long); reordering
     * either method without the other shifts values into the wrong fields.
     */
    protected BalanceDetailEntity(Parcel in) {
        this.balance_changed = in.readInt();
        this.description = in.readString();
        this.created_at = in.readLong();
    }

    public static final Creator<BalanceDetailEntity> CREATOR = new Creator<BalanceDetailEntity>() {
        @Override
        public BalanceDetailEntity createFromParcel(Parcel source) {
            return new BalanceDetailEntity(source);
        }

        @Override
        public BalanceDetailEntity[] newArray(int size) {
            return new BalanceDetailEntity[size];
        }
    };

    // Groups entries by month: the creation time formatted as yyyyMM, or -1 if it cannot be parsed
    public long getHeaderId() {
        long id;
        try {
            // A new formatter is built on each call; the pattern gives a six-digit year-then-month
            // string, so a later month yields a larger number.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.CHINA);
            String dateTime = DateFormatUtils.format(created_at,format);
            id = Long.valueOf(dateTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            id = -1;
        }
        return id;
    }

    @Override
    public String getUniqueId() {
        return null;
    }
}
