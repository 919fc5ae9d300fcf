/*
 * Carries a list of per-symbol quote snapshots. Each SymboleItemBean keeps its price and change
 * values as strings, can be written to and rebuilt from a Parcel, and compares equal by id.
 */
package com.qualeno.quotes.Sub.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuotesSymbolesResponse {
    public List<SymboleItemBean> symbolItems;

    public static class SymboleItemBean implements Parcelable {

        /**
         * The only field equals compares.
         */
        public long id;
        public String symbol;
        public long ctime;
        public String bid;
        public String price;
        public String ask;
        public String high;
        public String low;
        public String volume;
        public String scope;
        public String account;

        /**
         * 涨幅绝对值
         */
        public String change;

        /**
         * 涨幅百分比
         */
        public String changePercent;
        public String changeFlag;
        public String turnoverrate;
        public long timestamp;

        /**
         * Two beans are equal when their ids match; otherwise the check falls back to Object
         * identity, so differing ids mean unequal unless it is the same instance. Non-beans and
         * null are never equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o != null && o instanceof SymboleItemBean) {
                return ((SymboleItemBean) o).id == this.id ? true : super.equals(o);
            } else {
                return false;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, symbol, ctime, then the string fields in declaration order, then timestamp.
         * The Parcel constructor reads them in exactly this order, so adding or moving a field
         * means changing both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeString(this.symbol);
            dest.writeLong(this.ctime);
            dest.writeString(this.bid);
            dest.writeString(this.price);
            dest.writeString(this.ask);
            dest.writeString(this.high);
            dest.writeString(this.low);
            dest.writeString(this.volume);
            dest.writeString(this.scope);
            dest.writeString(this.account);
            dest.writeString(this.change);
            dest.writeString(this.changePercent);
            dest.writeString(this.changeFlag);
            dest.writeString(this.turnoverrate);
            dest.writeLong(this.timestamp);
        }

        public SymboleItemBean() {
        }

        /**
         * Must mirror writeToParcel field for field, or every later value is read from the wrong
         * slot.
         */
        protected SymboleItemBean(Parcel in) {
            this.id = in.readLong();
            this.symbol = in.readString();
            this.ctime = in.readLong();
            this.bid = in.readString();
            this.price = in.readString();
            this.ask = in.readString();
            this.high = in.readString();
            this.low = in.readString();
            this.volume = in.readString();
            this.scope = in.readString();
            this.account = in.readString();
            this.change = in.readString();
            this.changePercent = in.readString();
            this.changeFlag = in.readString();
            this.turnoverrate = in.readString();
            this.timestamp = in.readLong();
        }

        /**
         * Rebuilds beans from a Parcel through the protected constructor and allocates typed
         * arrays for the framework.
         */
        public static final Creator<SymboleItemBean> CREATOR = new Creator<SymboleItemBean>() {
            @Override
            public SymboleItemBean createFromParcel(Parcel source) {
                return new SymboleItemBean(source);
            }

            @Override
            public SymboleItemBean[] newArray(int size) {
                return new SymboleItemBean[size];
            }
        };
    }
}
