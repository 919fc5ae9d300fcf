/*
 * One extra attribute of a commodity: a type id, a value, a feature id and name, and three flag or
 * selection strings. It is Parcelable: writeToParcel writes the int type_id first and then the six
 * Strings, and CREATOR reads them back through the constructor in that same order.
 */
package cn.brirevio.artist.model.store.sku;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品更多化 属性 对象
 */
public class SkuFeaturesInfo implements Parcelable {
    public int type_id;
    public String para_value;
    public String feature_id;
    public String feature_name;
    public String is_spec;
    public String is_select;
    public String select_values;

    public SkuFeaturesInfo(int type_id, String para_value, String feature_id, String feature_name, String is_spec, String is_select, String select_values) {
        this.type_id = type_id;
        this.para_value = para_value;
        this.feature_id = feature_id;
        this.feature_name = feature_name;
        this.is_spec = is_spec;
        this.is_select = is_select;
        this.select_values = select_values;
    }

    public static final Creator<SkuFeaturesInfo> CREATOR = new Creator<SkuFeaturesInfo>() {
        @Override
        public SkuFeaturesInfo createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so readInt fills type_id and the six
            // readString calls fill the remaining fields in constructor order. Swapping two String
            // writes would put values into the wrong fields with no error.
            return new SkuFeaturesInfo(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public SkuFeaturesInfo[] newArray(int size) {
            return new SkuFeaturesInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because createFromParcel does its single readInt before any readString.
        dest.writeInt(this.type_id);
        dest.writeString(this.para_value);
        dest.writeString(this.feature_id);
        dest.writeString(this.feature_name);
        dest.writeString(this.is_spec);
        dest.writeString(this.is_select);
        dest.writeString(this.select_values);
    }
}
