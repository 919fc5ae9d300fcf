/*
 * Describes one quoted instrument (symbol, titles, display format, calendar and keyword settings)
 * and flattens it to and from an Android Parcel. writeToParcel and the Parcel constructor list the
 * seventeen fields in one order and with matching types: strings, ints at priority, orderNumber
 * and calendar_importance, and a byte for suspended. ForexListEntity carries a list of these as a
 * list response, and CREATOR is what the platform calls to rebuild them.
 */
package com.qualeno.quotes.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ForexEntity implements Parcelable {

    public String id;
    public String symbol;
    public String status;
    public String title;
    public String subTitle;
    public String enTitle;
    public String type;
    public int priority;
    public int orderNumber;
    public String url;
    public String numberFormat;
    public String keywords;
    public String calcFlag;
    public boolean suspended;
    public String calendar_keywords;
    public int calendar_importance;
    public String wscn_post_keywords;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.symbol);
        dest.writeString(this.status);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.enTitle);
        dest.writeString(this.type);
        // Ints are written with writeInt and must be read back with readInt at the same position;
        // reading one as a string would shift every later field.
        dest.writeInt(this.priority);
        dest.writeInt(this.orderNumber);
        dest.writeString(this.url);
        dest.writeString(this.numberFormat);
        dest.writeString(this.keywords);
        dest.writeString(this.calcFlag);
        // suspended is stored as byte 1 or 0.
        dest.writeByte(this.suspended ? (byte) 1 : (byte) 0);
        dest.writeString(this.calendar_keywords);
        dest.writeInt(this.calendar_importance);
        dest.writeString(this.wscn_post_keywords);
    }

    public ForexEntity() {
    }

    /**
     * Mirrors writeToParcel step by step; a new field has to be added at the same spot in both
     * methods.
     */
    protected ForexEntity(Parcel in) {
        this.id = in.readString();
        this.symbol = in.readString();
        this.status = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.enTitle = in.readString();
        this.type = in.readString();
        this.priority = in.readInt();
        this.orderNumber = in.readInt();
        this.url = in.readString();
        this.numberFormat = in.readString();
        this.keywords = in.readString();
        this.calcFlag = in.readString();
        // Any nonzero byte restores suspended as true.
        this.suspended = in.readByte() != 0;
        this.calendar_keywords = in.readString();
        this.calendar_importance = in.readInt();
        this.wscn_post_keywords = in.readString();
    }

    public static final Parcelable.Creator<ForexEntity> CREATOR = new Parcelable.Creator<ForexEntity>() {
        @Override
        public ForexEntity createFromParcel(Parcel source) {
            return new ForexEntity(source);
        }

        @Override
        public ForexEntity[] newArray(int size) {
            return new ForexEntity[size];
        }
    };
}
