/*
 * Parcelable cart line that links a SkuDetailInfo to a quantity, a SKU id, a merchant and a check
 * mark.
 */
package cn.brirevio.artist.model.store;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCartInfo implements Parcelable {
	public SkuDetailInfo skuVO;
	public String merchant_id;
	public int amt;
	public String sku_id;
	public boolean isCheck;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(skuVO, flags);
		dest.writeString(sku_id);
		dest.writeInt(amt);
	}

	public static final Creator<ShoppingCartInfo> CREATOR = new Creator<ShoppingCartInfo>() {
		@Override
		public ShoppingCartInfo createFromParcel(Parcel source) {
			// The reads must follow the write order exactly: parcelable, string, int.
			ShoppingCartInfo cart = new ShoppingCartInfo();
			cart.skuVO = source.readParcelable(SkuDetailInfo.class
					.getClassLoader());
			cart.sku_id = source.readString();
			cart.amt = source.readInt();
			return cart;
		}

		@Override
		public ShoppingCartInfo[] newArray(int size) {
			return new ShoppingCartInfo[size];
		}
	};
}
