/*
 * A commodity specification with an int type id and a String value, id and name, Parcelable so it
 * can pass between Android components.
 */
package cn.brirevio.artist.model.store.sku;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品规格信息对象
 */
public class SkuSpecsInfo implements Parcelable {
    /**
     * 规格类型id
     */
    public int spec_type_id;
    /**
     * 规格值
     */
    public String spec_value;
    /**
     * 规格id
     */
    public String spec_id;
    /**
     * 规格名称
     */
    public String spec_name;

    public SkuSpecsInfo(int spec_type_id, String spec_value, String spec_id, String spec_name) {
        this.spec_type_id = spec_type_id;
        this.spec_value = spec_value;
        this.spec_id = spec_id;
        this.spec_name = spec_name;
    }

    public static final Creator<SkuSpecsInfo> CREATOR = new Creator<SkuSpecsInfo>() {
        @Override
        public SkuSpecsInfo createFromParcel(Parcel in) {
            // Left-to-right argument evaluation makes the int read fill spec_type_id and the three
            // String reads fill spec_value, spec_id and spec_name, the order writeToParcel uses.
            return new SkuSpecsInfo(in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public SkuSpecsInfo[] newArray(int size) {
            return new SkuSpecsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Must stay first, matching the readInt that createFromParcel performs before its three
        // readString calls.
        dest.writeInt(spec_type_id);
        dest.writeString(spec_value);
        dest.writeString(spec_id);
        dest.writeString(spec_name);
    }
}
