/*
 * A commodity image entry with an id, a numeric type and a URL, Parcelable so image lists can pass
 * between Android components.
 */
package cn.brirevio.artist.model.store.sku;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品图列表对象
 */
public class SkuImgInfo implements Parcelable {

    /**
     * 图id
     */
    public String img_id;
    /**
     * 类型
     */
    public int type;
    /**
     * 图url
     */
    public String img_url;

    public SkuImgInfo(String img_id, int type, String img_url) {
        this.img_id = img_id;
        this.type = type;
        this.img_url = img_url;
    }

    public static final Creator<SkuImgInfo> CREATOR = new Creator<SkuImgInfo>() {
        @Override
        public SkuImgInfo createFromParcel(Parcel in) {
            // Reads in write order (String, int, String), which maps to img_id, type and img_url
            // because arguments are evaluated left to right.
            return new SkuImgInfo(in.readString(), in.readInt(), in.readString());
        }

        @Override
        public SkuImgInfo[] newArray(int size) {
            return new SkuImgInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with createFromParcel.
        dest.writeString(this.img_id);
        dest.writeInt(this.type);
        dest.writeString(this.img_url);
    }
}
