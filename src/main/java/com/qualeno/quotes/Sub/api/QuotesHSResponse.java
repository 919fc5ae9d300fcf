/*
 * Holds a market overview response: a three-entry index summary plus rise and fall lists. It
 * flattens them into one mixed-type items list for an adapter. items is only a snapshot, so
 * rebuildItems must run after the data fields and setShowSectionMarkers are set. HSSymboleItemBean
 * adds a rise flag to QutesItemEntity and parcels it after the superclass fields.
 */
package com.qualeno.quotes.Sub.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.quotes.Sub.model.QutesItemEntity;
import com.zaltenia.marketlibrary.data.model.HSStockEntity;

import java.util.ArrayList;
import java.util.List;

public class QuotesHSResponse {
    /**
     * Placed in items just before the rise list (rise true) or the fall list (rise false).
     */
    public static class SectionMarker {
        public SectionMarker(boolean rise) {
            this.rise = rise;
        }

        public boolean rise;
    }

    /*数据部分*/
    public HSIndexSummary summary;//行情置顶
    public List<Object> riseItems;//涨
    public List<Object> fallItems;//跌

    /*逻辑部分*/
    public List<Object> items = new ArrayList<>();
    private boolean showSectionMarkers;

    /**
     * Builds items in the order summary, optional rise marker, rise list, optional fall marker,
     * fall list. A null part is skipped together with its marker, but an empty list still gets
     * one. Example: summary, 3 rises and 2 falls with markers gives 1+1+3+1+2 = 8 entries.
     */
    public void rebuildItems() {
        // Clearing first keeps repeated rebuilds from piling up entries.
        items.clear();
        if (summary != null) {
            items.add(summary);
        }
        if (riseItems != null) {
            if(showSectionMarkers) {
                items.add(new SectionMarker(true));
            }
            items.addAll(riseItems);
        }
        if (fallItems != null) {
            if(showSectionMarkers){
                items.add(new SectionMarker(false));
            }
            items.addAll(fallItems);
        }
    }

    /**
     * 设置 沪深两京 内的涨跌列表是否显示section header
     */
    public void setShowSectionMarkers(boolean show) {
        showSectionMarkers = show;
    }

    public static class HSIndexSummary {
        public HSStockEntity entryOne;
        public HSStockEntity entryTwo;
        public HSStockEntity entryThree;
    }

    public static class HSSymboleItemBean extends QutesItemEntity implements Parcelable {

        public boolean isRise;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // The flag is written after the superclass fields as byte 1 or 0, and the Parcel
            // constructor must read it back in that same position.
            dest.writeByte(this.isRise ? (byte) 1 : (byte) 0);
        }

        public HSSymboleItemBean(boolean isRise) {
            this.isRise = isRise;
        }

        public HSSymboleItemBean() {

        }

        protected HSSymboleItemBean(Parcel in) {
            super(in);
            this.isRise = in.readByte() != 0;
        }

        /**
         * Both callbacks delegate to helper methods that call the Parcel constructor or allocate
         * the array.
         */
        public static final Creator<HSSymboleItemBean> CREATOR = new Creator<HSSymboleItemBean>() {

            @Override
            public HSSymboleItemBean createFromParcel(Parcel in) {
                return createItem(in);
            }

            @Override
            public HSSymboleItemBean[] newArray(int size) {
                return createArray(size);
            }

            public HSSymboleItemBean createItem(Parcel in) {
                return new HSSymboleItemBean(in);
            }

            public HSSymboleItemBean[] createArray(int size) {
                return new HSSymboleItemBean[size];
            }
        };
    }

}
