/*
 * Brand of a commodity with id, name and image URL, made Parcelable so it can pass between Android
 * components. All three fields are Strings, written and read in the same order.
 */
package cn.brirevio.artist.model.store.sku;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品品牌对象
 */
public class SkuBrandInfo implements Parcelable {
    /**
     * 品牌id
     */
    public String brand_id;
    /**
     * 品牌名
     */
    public String brand_name;
    /**
     * 品牌图片
     */
    public String brand_img_url;

    public SkuBrandInfo(String brand_id, String brand_name, String brand_img_url) {
        this.brand_id = brand_id;
        this.brand_name = brand_name;
        this.brand_img_url = brand_img_url;
    }

    public static final Creator<SkuBrandInfo> CREATOR = new Creator<SkuBrandInfo>() {
        @Override
        public SkuBrandInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads land in brand_id,
            // brand_name and brand_img_url, matching the order in writeToParcel.
            return new SkuBrandInfo(in.readString(), in.readString(), in.readString());
        }

        @Override
        public SkuBrandInfo[] newArray(int size) {
            return new SkuBrandInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the reads in CREATOR; reordering would swap the fields
        // without any error.
        dest.writeString(this.brand_id);
        dest.writeString(this.brand_name);
        dest.writeString(this.brand_img_url);
    }
}
