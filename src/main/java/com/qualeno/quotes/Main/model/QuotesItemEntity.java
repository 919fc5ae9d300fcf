/*
 * Describes one quotes list entry by a title and a type string, with two optional section labels,
 * and can be passed through an Android Parcel. The title and type come from the constructor, while
 * configSection fills the two section labels afterwards and returns the same object so both can be
 * set in one expression. The four strings are written and read in the same order, and CREATOR
 * rebuilds an entry from a Parcel.
 */
package com.qualeno.quotes.Main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuotesItemEntity implements Parcelable{

    private String title;
    private String quotesType;
    private String sectionMiddle;
    private String sectionRight;

    public QuotesItemEntity(String title, String quotesType) {
        this.title = title;
        this.quotesType = quotesType;
    }

    /**
     * The first argument goes to sectionMiddle and the second to sectionRight; returning this
     * allows new QuotesItemEntity(title, type).configSection(a, b) as a single expression.
     */
    public QuotesItemEntity configSection(String leftSection, String rightSection){
        this.sectionMiddle = leftSection;
        this.sectionRight = rightSection;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getQuotesType() {
        return quotesType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuotesType(String quotesType) {
        this.quotesType = quotesType;
    }

    public String getSectionMiddle() {
        return sectionMiddle;
    }

    public String getSectionRight() {
        return sectionRight;
    }

    public void setSectionMiddle(String sectionMiddle) {
        this.sectionMiddle = sectionMiddle;
    }

    public void setSectionRight(String sectionRight) {
        this.sectionRight = sectionRight;
    }

    /**
     * True only when quotesType is exactly "stock"; a null type returns false instead of throwing,
     * and any other value, including a different letter case, is false.
     */
    public boolean isHS(){
        return getQuotesType() != null && getQuotesType().equals("stock");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.quotesType);
        dest.writeString(this.sectionMiddle);
        dest.writeString(this.sectionRight);
    }

    /**
     * Order here must match writeToParcel: title, quotesType, sectionMiddle, sectionRight.
     */
    protected QuotesItemEntity(Parcel in) {
        this.title = in.readString();
        this.quotesType = in.readString();
        this.sectionMiddle = in.readString();
        this.sectionRight = in.readString();
    }

    public static final Parcelable.Creator<QuotesItemEntity> CREATOR = new Parcelable.Creator<QuotesItemEntity>() {
        @Override
        public QuotesItemEntity createFromParcel(Parcel source) {
            return new QuotesItemEntity(source);
        }

        @Override
        public QuotesItemEntity[] newArray(int size) {
            return new QuotesItemEntity[size];
        }
    };
}
