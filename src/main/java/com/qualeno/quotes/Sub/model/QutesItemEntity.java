/*
 * Holds one quote for display: descriptive fields from a quote listing plus formatted price
 * strings. setSymboleItemBean takes a price item and rewrites diff, currentPrice and diffPercent
 * as formatted strings. viewChange and viewChangeRate then add a "+" sign for positive values.
 * writeToParcel and the protected Parcel constructor must keep the same field order, ending with
 * currentPrice and formatString.
 */
package com.qualeno.quotes.Sub.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.quotes.Sub.api.QuotesSymbolesResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class QutesItemEntity implements Parcelable {

    /**
     * Empty rather than null until setSymboleItemBean formats a price into it.
     */
    public String currentPrice = "";
    /**
     * Only carried through the parcel here; nothing else shown reads or sets it.
     */
    private String formatString = "";
    public long updateTime;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns diff unchanged when it starts with "-" or parses to zero, and otherwise adds "+":
     * "1.5" gives "+1.5" and "0" stays "0". diff must be non-null and, unless negative, parseable
     * as a double, or this throws.
     */
    public String viewChange() {
        if (diff.startsWith("-")) {
            return diff;
        }
        if (Double.valueOf(diff) == 0d) {
            return diff;
        }
        return "+" + diff;
    }

    /**
     * Follows viewChange but shows diffPercent. The zero test parses diff, not diffPercent, so
     * diff must be set. When diff is "0", the percent is returned without a sign.
     */
    public String viewChangeRate() {
        if (diffPercent.startsWith("-")) {
            return diffPercent;
        }
        if (Double.valueOf(diff) == 0d) {
            return diffPercent;
        }
        return "+" + diffPercent;
    }

    public long id;
    public String symbol;
    public String status;
    public String title;
    public String subTitle;
    public String enTitle;
    public String type;
    public String tag;
    public String url;
    public String prevClose;
    public long prevCloseTime;
    public String open;
    public long openTime;
    public String currency;
    public String numberFormat;
    public String dayRangeHigh;
    public String dayRangeLow;
    public String diff;
    public String diffPercent;
    public String showInterval;
    public String ext;
    public String keywords;
    public String openFrom;
    public String calcFlag;
    public String calendar_keywords;
    public String wscn_post_keywords;

    public QutesItemEntity() {
    }

    public void setSymboleItemBean(QuotesSymbolesResponse.SymboleItemBean bean) {
        if (bean != null) {
            // An empty or null pattern falls back to "#.##" and is stored back into the field, so
            // later parcels carry it.
            if (TextUtils.isEmpty(numberFormat)) {
                numberFormat = "#.##";
            }
            // US symbols keep the decimal separator a dot on any device locale. With "#.##", a
            // change of "1.236" becomes "1.24" and a price of "12" becomes "12", with no trailing
            // zeros.
            DecimalFormat format = new DecimalFormat(numberFormat, DecimalFormatSymbols.getInstance(Locale.US));
            NumberFormat percentageformat = NumberFormat.getPercentInstance();
            percentageformat.setMinimumFractionDigits(2);//小数点后保留几位
            // change and price are parsed with Double.valueOf, so a null or non-numeric value
            // throws before any field is updated.
            diff = format.format(Double.valueOf(bean.change));
            currentPrice = format.format(Double.valueOf(bean.price));
            // Any "%" is removed so that both "1.5%" and "1.5" parse. The value is then printed
            // with two decimals and a percent sign, so "1.5%" becomes "1.50%".
            String percentStr = bean.changePercent.contains("%") ? bean.changePercent.replace("%", "") : bean.changePercent;
            double percentDouble = Double.valueOf(percentStr);
            diffPercent = String.format("%.2f%%", percentDouble);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in exactly this order, with currentPrice and formatString
        // last; a field added here must be read at the same position there.
        dest.writeLong(this.id);
        dest.writeString(this.symbol);
        dest.writeString(this.status);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.enTitle);
        dest.writeString(this.type);
        dest.writeString(this.tag);
        dest.writeString(this.url);
        dest.writeString(this.prevClose);
        dest.writeLong(this.prevCloseTime);
        dest.writeString(this.open);
        dest.writeLong(this.openTime);
        dest.writeString(this.currency);
        dest.writeString(this.numberFormat);
        dest.writeString(this.dayRangeHigh);
        dest.writeString(this.dayRangeLow);
        dest.writeString(this.diff);
        dest.writeString(this.diffPercent);
        dest.writeString(this.showInterval);
        dest.writeString(this.ext);
        dest.writeString(this.keywords);
        dest.writeString(this.openFrom);
        dest.writeString(this.calcFlag);
        dest.writeString(this.calendar_keywords);
        dest.writeString(this.wscn_post_keywords);
        dest.writeString(this.currentPrice);
        dest.writeString(this.formatString);
    }

    protected QutesItemEntity(Parcel in) {
        this.id = in.readLong();
        this.symbol = in.readString();
        this.status = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.enTitle = in.readString();
        this.type = in.readString();
        this.tag = in.readString();
        this.url = in.readString();
        this.prevClose = in.readString();
        this.prevCloseTime = in.readLong();
        this.open = in.readString();
        this.openTime = in.readLong();
        this.currency = in.readString();
        this.numberFormat = in.readString();
        this.dayRangeHigh = in.readString();
        this.dayRangeLow = in.readString();
        this.diff = in.readString();
        this.diffPercent = in.readString();
        this.showInterval = in.readString();
        this.ext = in.readString();
        this.keywords = in.readString();
        this.openFrom = in.readString();
        this.calcFlag = in.readString();
        this.calendar_keywords = in.readString();
        this.wscn_post_keywords = in.readString();
        this.currentPrice = in.readString();
        this.formatString = in.readString();
    }

    public static final Creator<QutesItemEntity> CREATOR = new Creator<QutesItemEntity>() {
        @Override
        public QutesItemEntity createFromParcel(Parcel source) {
            return new QutesItemEntity(source);
        }

        @Override
        public QutesItemEntity[] newArray(int size) {
            return new QutesItemEntity[size];
        }
    };
}
