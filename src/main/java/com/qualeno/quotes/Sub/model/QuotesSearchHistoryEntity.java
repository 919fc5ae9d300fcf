/*
 * Holds one search-history entry: stock name, symbol, security type and an isAdd flag. It can
 * travel as a Parcelable and also be serialized. The parcel order (stockName, symbol, isAdd,
 * securityType) differs from the field order, and the Parcel constructor follows the parcel order.
 * equals and hashCode use all four fields with null-safe checks.
 */
package com.qualeno.quotes.Sub.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class QuotesSearchHistoryEntity implements Parcelable, Serializable {
    private String stockName;
    private String symbol;
    private String securityType;
    /**
     * The public constructor does not set this, so a new entry starts with isAdd false.
     */
    private boolean isAdd;

    public QuotesSearchHistoryEntity(String stockName, String symbol, String securityType) {
        this.stockName = stockName;
        this.symbol = symbol;
        this.securityType = securityType;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stockName);
        dest.writeString(this.symbol);
        // isAdd is written before securityType; the Parcel constructor reads in this same order,
        // so both sides must change together.
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        dest.writeString(this.securityType);
    }

    protected QuotesSearchHistoryEntity(Parcel in) {
        this.stockName = in.readString();
        this.symbol = in.readString();
        this.isAdd = in.readByte() != 0;
        this.securityType = in.readString();
    }

    public static final Creator<QuotesSearchHistoryEntity> CREATOR = new Creator<QuotesSearchHistoryEntity>() {
        @Override
        public QuotesSearchHistoryEntity createFromParcel(Parcel source) {
            return new QuotesSearchHistoryEntity(source);
        }

        @Override
        public QuotesSearchHistoryEntity[] newArray(int size) {
            return new QuotesSearchHistoryEntity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuotesSearchHistoryEntity that = (QuotesSearchHistoryEntity) o;

        // Every field takes part, isAdd included. Two entries with the same name, symbol and type
        // are unequal if one has isAdd true and the other false. Two null fields count as equal.
        return isAdd == that.isAdd &&
                (stockName != null ?
                        stockName.equals(that.stockName) :
                        that.stockName == null) &&
                (symbol != null ?
                        symbol.equals(that.symbol) :
                        that.symbol == null) &&
                (securityType != null ?
                        securityType.equals(that.securityType) :
                        that.securityType == null);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the multiplier 31, so equal entries hash
        // alike; a null field adds 0.
        int result = stockName != null ? stockName.hashCode() : 0;
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + (isAdd ? 1 : 0);
        result = 31 * result + (securityType != null ? securityType.hashCode() : 0);
        return result;
    }
}
