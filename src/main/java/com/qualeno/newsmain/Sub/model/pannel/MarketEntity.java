/*
 * Android Parcelable model holding a title, one nested article and a list of symbol quotes, so a
 * whole MarketEntity can be passed between components inside a Parcel. Each of the three classes
 * writes its fields in writeToParcel and reads them back in its protected Parcel constructor, and
 * both sides must keep the same field order and types. The outer class delegates to the nested
 * beans: the article goes through writeParcelable/readParcelable and the symbols through
 * writeTypedList/createTypedArrayList with SymbolsBean.CREATOR.
 */
package com.qualeno.newsmain.Sub.model.pannel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MarketEntity implements Parcelable {

    public String title;
    public ArticleBean article;
    public List<SymbolsBean> symbols;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeParcelable records the concrete class name before the fields, which is why the read
        // side needs a class loader to find ArticleBean again.
        dest.writeParcelable(this.article, flags);
        // A null list is written as a -1 length marker, and createTypedArrayList then returns
        // null, so a null symbols list survives the round trip as null.
        dest.writeTypedList(this.symbols);
    }

    public MarketEntity() {
    }

    /**
     * Reads must mirror writeToParcel exactly: string, then article, then list. Reordering one
     * side without the other makes every later read take the wrong bytes.
     */
    protected MarketEntity(Parcel in) {
        this.title = in.readString();
        this.article = in.readParcelable(ArticleBean.class.getClassLoader());
        this.symbols = in.createTypedArrayList(SymbolsBean.CREATOR);
    }

    /**
     * The Parcelable contract requires a public static field named exactly CREATOR; Android uses
     * it to rebuild instances and typed arrays.
     */
    public static final Creator<MarketEntity> CREATOR = new Creator<MarketEntity>() {
        @Override
        public MarketEntity createFromParcel(Parcel source) {
            return new MarketEntity(source);
        }

        @Override
        public MarketEntity[] newArray(int size) {
            return new MarketEntity[size];
        }
    };

    public static class ArticleBean implements Parcelable {

        public String id;
        public String image_uri;
        public String title;
        public String uri;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.image_uri);
            dest.writeString(this.title);
            dest.writeString(this.uri);
        }

        public ArticleBean() {
        }

        /**
         * Reads the four strings in the same id, image_uri, title, uri order used by
         * writeToParcel.
         */
        protected ArticleBean(Parcel in) {
            this.id = in.readString();
            this.image_uri = in.readString();
            this.title = in.readString();
            this.uri = in.readString();
        }

        public static final Creator<ArticleBean> CREATOR = new Creator<ArticleBean>() {
            @Override
            public ArticleBean createFromParcel(Parcel source) {
                return new ArticleBean(source);
            }

            @Override
            public ArticleBean[] newArray(int size) {
                return new ArticleBean[size];
            }
        };
    }

    public static class SymbolsBean implements Parcelable {

        public String prod_name;
        public double last_price;
        public double px_change;
        public double px_change_rate;
        public int update_time;
        public String trade_status;
        public boolean real_status;
        public String code;
        public int price_precision;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.prod_name);
            dest.writeDouble(this.last_price);
            dest.writeDouble(this.px_change);
            dest.writeDouble(this.px_change_rate);
            dest.writeInt(this.update_time);
            dest.writeString(this.trade_status);
            // Parcel has no plain boolean writer used here, so the flag is stored as byte 1 or 0
            // and read back at the constructor as "non-zero means true".
            dest.writeByte(this.real_status ? (byte) 1 : (byte) 0);
            dest.writeString(this.code);
            dest.writeInt(this.price_precision);
        }

        public SymbolsBean() {
        }

        /**
         * Nine reads in the write order: string, three doubles, int, string, byte, string, int. A
         * type mismatch at any step shifts all later values.
         */
        protected SymbolsBean(Parcel in) {
            this.prod_name = in.readString();
            this.last_price = in.readDouble();
            this.px_change = in.readDouble();
            this.px_change_rate = in.readDouble();
            this.update_time = in.readInt();
            this.trade_status = in.readString();
            this.real_status = in.readByte() != 0;
            this.code = in.readString();
            this.price_precision = in.readInt();
        }

        public static final Creator<SymbolsBean> CREATOR = new Creator<SymbolsBean>() {
            @Override
            public SymbolsBean createFromParcel(Parcel source) {
                return new SymbolsBean(source);
            }

            @Override
            public SymbolsBean[] newArray(int size) {
                return new SymbolsBean[size];
            }
        };
    }
}
