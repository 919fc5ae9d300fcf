/*
 * Describes one tradable symbol with its symbol_cn and a leverage array, and builds
 * leverage-specific symbol names from them. getSymbol50 and getSymbol200 append the first and
 * third leverage values to the base symbol, while getSymbol100 returns it bare. Only symbol,
 * symbol_cn and leverage travel through a Parcel.
 */
package cn.brirevio.artist.model.quote;

import android.os.Parcel;
import android.os.Parcelable;

public class Varieties implements Parcelable {

    public boolean isSelect200;
    public boolean isSelect50;
    public boolean isSelect100;
    public int  type;
    private int[] leverage;
    private String symbol;
    private String symbol_cn;

    /**
     * Falls back to the bare symbol when leverage is null or empty, since both cases throw and are
     * caught; e.g. symbol "ABC" with leverage {50, 100, 200} gives "ABC50".
     */
    public String getSymbol50() {
        String symbolReal;
        try {
            symbolReal = symbol + leverage[0];
        } catch (Exception e) {
            symbolReal = symbol;
        }
        return symbolReal;
    }

    /**
     * Appends nothing, so the second leverage value is never used to build a name.
     */
    public String getSymbol100() {
        return symbol;
    }

    /**
     * Needs at least three entries: with fewer, or with a null array, it returns symbol alone,
     * e.g. {50, 100} gives "ABC".
     */
    public String getSymbol200() {
        String symbolReal;
        try {
            symbolReal = symbol + leverage[2];
        } catch (Exception e) {
            symbolReal = symbol;
        }
        return symbolReal;
    }


    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol_cn() {
        return symbol_cn;
    }

    public void setSymbol_cn(String symbol_cn) {
        this.symbol_cn = symbol_cn;
    }

    /**
     * Returns the array itself, so a caller's changes to it are seen by the getSymbol methods.
     */
    public int[] getLeverage() {
        return leverage;
    }

    public void setLeverage(int[] leverage) {
        this.leverage = leverage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order symbol, symbol_cn, leverage must match the reads in createFromParcel.
        dest.writeString(this.symbol);
        dest.writeString(this.symbol_cn);
        dest.writeIntArray(this.leverage);
    }

    public static final Parcelable.Creator<Varieties> CREATOR = new Parcelable.Creator<Varieties>() {

        @Override
        public Varieties createFromParcel(Parcel source) {
            // Starts from the default constructor, so isSelect50, isSelect100, isSelect200 and
            // type come back as false and 0 after unparcelling.
            Varieties varieties = new Varieties();
            varieties.setSymbol(source.readString());
            varieties.setSymbol_cn(source.readString());
            // createIntArray reads back the written length, so leverage may be null or hold any
            // number of values when parcelled.
            int[] arr = source.createIntArray();
            varieties.setLeverage(arr);
            return varieties;
        }

        @Override
        public Varieties[] newArray(int size) {
            return new Varieties[size];
        }
    };
}
