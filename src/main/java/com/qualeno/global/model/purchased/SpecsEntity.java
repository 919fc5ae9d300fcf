/*
 * Holds one selectable specification with price, stock and a selection flag, parcels it in a fixed
 * field order, and supplies an identity for list comparison through IDifference. getUniqueId and
 * equals both combine id with isSelect, so the same spec counts as a different item once its
 * selection changes.
 */
package com.qualeno.global.model.purchased;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.qualeno.baseui.adapter.IDifference;

public class SpecsEntity implements Parcelable,IDifference {
    public String discount_text;
    public String id;
    public String introduction;
    public int inventory;
    public String name;
    public int price;
    public String title;
    public boolean isSelect;
    /**
     * Joins the flag and id with an underscore; for example, isSelect true and id "42" give
     * "true_42", and a null id gives "true_null".
     */
    @Override
    public String getUniqueId() {
        return String.valueOf(isSelect) + "_"+id;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.discount_text);
        dest.writeString(this.id);
        dest.writeString(this.introduction);
        dest.writeInt(this.inventory);
        dest.writeString(this.name);
        dest.writeInt(this.price);
        dest.writeString(this.title);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public SpecsEntity() {
    }

    /**
     * isSelect is parcelled too, so a selection set before the entity is written is still set
     * after it is read back.
     */
    protected SpecsEntity(Parcel in) {
        this.discount_text = in.readString();
        this.id = in.readString();
        this.introduction = in.readString();
        this.inventory = in.readInt();
        this.name = in.readString();
        this.price = in.readInt();
        this.title = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SpecsEntity> CREATOR = new Parcelable.Creator<SpecsEntity>() {
        @Override
        public SpecsEntity createFromParcel(Parcel source) {
            return new SpecsEntity(source);
        }

        @Override
        public SpecsEntity[] newArray(int size) {
            return new SpecsEntity[size];
        }
    };

    /**
     * TextUtils.equals treats two null ids as equal, so two specs with no id and the same flag
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof SpecsEntity) {
            return TextUtils.equals(((SpecsEntity) obj).id, id) && ((SpecsEntity) obj).isSelect == isSelect;
        }
        // Any non-null object that is not a SpecsEntity compares as not equal here.
        return false;
    }
}
