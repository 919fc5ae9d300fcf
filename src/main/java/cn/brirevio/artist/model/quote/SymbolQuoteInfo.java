/*
 * Carries one symbol's live quote: bid, ask, mid, timestamp ctm and up/down status values. It can
 * be passed between Android components as a Parcelable or Java-serialized. It also works out how
 * many decimals to show: getNumberScal measures ask on each call, while initNumberScal fixes the
 * public numberScal field once from ask, bid and mid.
 */
package cn.brirevio.artist.model.quote;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.helper.utils.date.DateFormatUtils;

import java.io.Serializable;

/**
 * Java serialization keeps every instance field, but the Parcel path carries only eight, so
 * openTrade, numberScal, closePrice and isInitScal return to their defaults after unparcelling.
 */
public class SymbolQuoteInfo implements Parcelable, Serializable {
    /**
     * Status codes for the price status fields; the two-name constructor starts both
     * downPriceStatus and upPriceStatus at NORMAL.
     */
    public static final int NORMAL = 0;
    public static final int UP = 1;
    public static final int DOWN = 2;
    public boolean openTrade = true;
    /**
     * Display decimal count, starting at 2. initNumberScal only ever raises it, while
     * setNumberScal overwrites it with any value.
     */
    public int numberScal = 2;
    private String symbol_cn;
    private String symbol_en;
    private float bid;
    private float ask;
    private float mid;
    private long ctm;
    private int downPriceStatus;
    private int upPriceStatus;
    private String closePrice;
    /**
     * Set once initNumberScal has run, so later calls leave numberScal alone until
     * setInitScal(false) is called.
     */
    private boolean isInitScal;
    /**
     * Used by CREATOR, which then fills the parcelled fields directly, so openTrade and numberScal
     * take their declared defaults.
     */
    public SymbolQuoteInfo(){}

    public SymbolQuoteInfo(String symbol_cn, String symbol_en) {
        super();
        this.symbol_cn = symbol_cn;
        this.symbol_en = symbol_en;
        this.downPriceStatus = NORMAL;
        this.upPriceStatus = NORMAL;
        this.bid = 0;
        this.ask = 0;
    }

    /**
     * ask comes before bid in the parameter list. The status fields are left at 0, which equals
     * NORMAL.
     */
    public SymbolQuoteInfo(String symbol_cn, String symbol_en, float ask, float bid) {
        super();
        this.symbol_cn = symbol_cn;
        this.symbol_en = symbol_en;
        this.bid = bid;
        this.ask = ask;
    }

    /**
     * Chains to the four-argument constructor, then adds mid and ctm.
     */
    public SymbolQuoteInfo(String symbol_cn, String symbol_en, float ask, float bid, float mid, long ctm) {
        this(symbol_cn, symbol_en, ask, bid);
        this.mid = mid;
        this.ctm = ctm;
    }

    /**
     * Formats ctm with the fixed pattern; any exception from the formatter yields an empty string
     * instead of propagating.
     */
    public String getTime() {
        String time = "";
        try {
            time = DateFormatUtils.format(ctm, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }
        return time;
    }

    public String getSymbol_cn() {
        return symbol_cn;
    }

    public void setSymbol_cn(String symbol_cn) {
        this.symbol_cn = symbol_cn;
    }

    public String getSymbol_en() {
        return symbol_en;
    }

    public void setSymbol_en(String symbol_en) {
        this.symbol_en = symbol_en;
    }

    public float getBid() {
        return bid;
    }

    public void setBid(float bid) {
        this.bid = bid;
    }

    public float getAsk() {
        return ask;
    }

    public void setAsk(float ask) {
        this.ask = ask;
    }

    public long getCtm() {
        return ctm;
    }

    public void setCtm(long ctm) {
        this.ctm = ctm;
    }

    public int getDownPriceStatus() {
        return downPriceStatus;
    }

    public float getMid() {
        return mid;
    }

    /**
     * Recomputed from ask's float text on every call and ignores the numberScal field, e.g. ask
     * 1.08542f prints as "1.08542", so 7 - 1 - 1 = 5.
     */
    public int getNumberScal() {
        int numberScal = 2;
        try {
            numberScal = String.valueOf(ask).length() - String.valueOf(ask).indexOf(".") - 1;
        } catch (Exception e) {

        }
        return numberScal;
    }

    public void setMid(float mid) {
        this.mid = mid;
    }

    public void setDownPriceStatus(int downPriceStatus) {
        this.downPriceStatus = downPriceStatus;
    }

    public int getUpPriceStatus() {
        return upPriceStatus;
    }

    public void setUpPriceStatus(int upPriceStatus) {
        this.upPriceStatus = upPriceStatus;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in CREATOR field for field; a new field has to
        // go at the same position in both.
        dest.writeString(this.symbol_cn);
        dest.writeString(this.symbol_en);
        dest.writeFloat(this.bid);
        dest.writeFloat(this.ask);
        dest.writeFloat(this.mid);
        dest.writeLong(this.ctm);
        dest.writeInt(this.downPriceStatus);
        dest.writeInt(this.upPriceStatus);
    }

    /**
     * Runs only while ask is positive and isInitScal is unset, so a quote that arrives with ask 0
     * is tried again on the next call. It keeps the largest decimal count among the current
     * numberScal, ask, bid and mid, e.g. a start of 2 with ask "1.08542", bid "1.0853" and mid
     * "1.08536" gives 5.
     */
    public void initNumberScal() {
        try {
            if (getAsk() > 0 && !isInitScal) {
                int askScal = getNumberScalByString(String.valueOf(getAsk()));
                int bidScal = getNumberScalByString(String.valueOf(getBid()));
                int midScal = getNumberScalByString(String.valueOf(getMid()));
                numberScal = Math.max(numberScal, askScal);
                numberScal = Math.max(numberScal, bidScal);
                numberScal = Math.max(numberScal, midScal);

                isInitScal = true;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Counts the characters after the dot, e.g. "1.0853" gives 6 - 1 - 1 = 4.
     */
    private int getNumberScalByString(String number) {
        return number.length() - 1 - number.indexOf(".");
    }

    public boolean isOpenTrade() {
        return openTrade;
    }

    public void setOpenTrade(boolean openTrade) {
        this.openTrade = openTrade;
    }

    /**
     * Kept as text and never written to the Parcel.
     */
    public String getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public void setNumberScal(int numberScal) {
        this.numberScal = numberScal;
    }

    public boolean isInitScal() {
        return isInitScal;
    }

    public void setInitScal(boolean initScal) {
        isInitScal = initScal;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; any mismatch would
     * shift every later value.
     */
    public static final Parcelable.Creator<SymbolQuoteInfo> CREATOR = new Parcelable.Creator<SymbolQuoteInfo>() {

        @Override
        public SymbolQuoteInfo createFromParcel(Parcel source) {
            // Uses the no-argument constructor so the declared defaults apply before the parcelled
            // fields are filled in.
            SymbolQuoteInfo symbolQuoteInfo = new SymbolQuoteInfo();
            symbolQuoteInfo.symbol_cn = source.readString();
            symbolQuoteInfo.symbol_en = source.readString();
            symbolQuoteInfo.bid = source.readFloat();
            symbolQuoteInfo.ask = source.readFloat();
            symbolQuoteInfo.mid = source.readFloat();
            symbolQuoteInfo.ctm = source.readLong();
            symbolQuoteInfo.downPriceStatus = source.readInt();
            symbolQuoteInfo.upPriceStatus = source.readInt();
            return symbolQuoteInfo;
        }

        @Override
        public SymbolQuoteInfo[] newArray(int size) {
            return new SymbolQuoteInfo[size];
        }
    };
}
