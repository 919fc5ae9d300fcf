/*
 * Holds an order number plus the payment parameters for two app payment channels. Extra carries
 * the app id, partner id, prepay id, package value, nonce, timestamp and signature, and AliExtra
 * carries a single order string. Parceling writes order_no and then each nested object through
 * writeParcelable, which records the nested class name or a null marker. Reading passes each
 * nested class's loader so those names can be resolved.
 */
package com.qualeno.main.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brirevio.base.DataSource;

import com.alibaba.fastjson.annotation.JSONField;

public class WXPayEntity extends DataSource implements Parcelable {
    public String order_no;
    /**
     * Either channel object may be null; writeParcelable and readParcelable carry a null through
     * the Parcel as null.
     */
    public Extra wxapp;
    public AliExtra aliapp;

    public static class Extra implements Parcelable {

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * fastjson maps the JSON key "package" onto this field, because package is a Java keyword
         * and cannot be used as a field name.
         */
        @JSONField(name = "package")
        public String mPackage;
        public String noncestr;
        /**
         * Kept as a long and sent with writeLong and readLong, so changing its type means changing
         * both Parcel methods as well.
         */
        public long timestamp;
        public String sign;


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes appid, partnerid, prepayid, mPackage, noncestr, timestamp and sign, and the
         * Parcel constructor reads them in the same order. The single long sits between the
         * strings, so a misplaced read there would throw off every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appid);
            dest.writeString(this.partnerid);
            dest.writeString(this.prepayid);
            dest.writeString(this.mPackage);
            dest.writeString(this.noncestr);
            dest.writeLong(this.timestamp);
            dest.writeString(this.sign);
        }

        public Extra() {
        }

        protected Extra(Parcel in) {
            this.appid = in.readString();
            this.partnerid = in.readString();
            this.prepayid = in.readString();
            this.mPackage = in.readString();
            this.noncestr = in.readString();
            this.timestamp = in.readLong();
            this.sign = in.readString();
        }

        public static final Parcelable.Creator<Extra> CREATOR = new Parcelable.Creator<Extra>() {
            @Override
            public Extra createFromParcel(Parcel source) {
                return new Extra(source);
            }

            @Override
            public Extra[] newArray(int size) {
                return new Extra[size];
            }
        };
    }


    /**
     * Holds the second channel's payment data as one opaque order string, parceled as a single
     * string.
     */
    public static class AliExtra implements Parcelable {

        public String order_string;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.order_string);
        }

        public AliExtra() {
        }

        protected AliExtra(Parcel in) {
            this.order_string = in.readString();
        }

        public static final Parcelable.Creator<AliExtra> CREATOR = new Parcelable.Creator<AliExtra>() {
            @Override
            public AliExtra createFromParcel(Parcel source) {
                return new AliExtra(source);
            }

            @Override
            public AliExtra[] newArray(int size) {
                return new AliExtra[size];
            }
        };
    }


    @Override
    public String getMsg() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public boolean isTokenDisable() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_no);
        // writeParcelable writes the nested object's class name and then its contents, or only a
        // null marker, so this outer writer needs no null checks of its own.
        dest.writeParcelable(this.wxapp, flags);
        dest.writeParcelable(this.aliapp, flags);
    }

    public WXPayEntity() {
    }

    protected WXPayEntity(Parcel in) {
        this.order_no = in.readString();
        // The class loaders of Extra and AliExtra let readParcelable find each nested CREATOR. The
        // reads must stay in the order order_no, wxapp, aliapp to match writeToParcel.
        this.wxapp = in.readParcelable(Extra.class.getClassLoader());
        this.aliapp = in.readParcelable(AliExtra.class.getClassLoader());
    }

    public static final Parcelable.Creator<WXPayEntity> CREATOR = new Parcelable.Creator<WXPayEntity>() {
        @Override
        public WXPayEntity createFromParcel(Parcel source) {
            return new WXPayEntity(source);
        }

        @Override
        public WXPayEntity[] newArray(int size) {
            return new WXPayEntity[size];
        }
    };
}
