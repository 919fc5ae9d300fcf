/*
 * Describes one store SKU: ids, names, prices, weight, fees, images, features, brand and specs. It
 * is Parcelable, but only a subset of fields crosses a parcel, and a few helpers derive values
 * such as the prepay fee, an integer weight, the image URLs and the direct price.
 */
package cn.brirevio.artist.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import cn.brirevio.artist.model.store.sku.SkuBrandInfo;
import cn.brirevio.artist.model.store.sku.SkuFeaturesInfo;
import cn.brirevio.artist.model.store.sku.SkuImgInfo;
import cn.brirevio.artist.model.store.sku.SkuSpecsInfo;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailInfo implements Parcelable {
	public int price_flag;
	public String merchant_id;
	public String sku_id;
	public String goods_id;
	public String sku;
	public String cat_id;
	public String goods_type;
	public String buy_sku_id;
	public String goods_name;
	public String sku_sales;
	public String supplier_sku;
	public int show_status;
	public String stock_inventory_sku;
	public String item_name;
	public String item_id;
	public String sku_name;
	public float sku_price;
	public String offer_price;
	public String market_price;
	public String default_img;
	public String weight;
	public String material;
	public String allow_trade_flag;
	public int trade_flag;
	public String transfer_rate;
	public float damages;
	public float work;
	public float commision;
	public int spec_rate;
	public int is_order;// 1 显示下单 0 不显示下单
	/**
	 * 预付金比例
	 */
	public float prepay;
	/**
	 * 定金
	 */
	public float price;

	/**
	 * 商品现货图片视频
	 */
	public List<SkuImgInfo> imgs;
	/**
	 * 商品可选标签
	 */
	public List<SkuFeaturesInfo> features;
	/**
	 * 商品品牌详情
	 */
	public SkuBrandInfo brand;
	/**
	 * 商品规格列表
	 */
	public List<SkuSpecsInfo> specs;

	public float base_price;// 成本价格
	public String shop_name;
	public String stock_inventory;// 商品总量
	public String wear;// 成色
	public int hold_dead_line;// 持仓期限(低于该天数自动平仓)

	public String cat_name;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Eleven fields are written in a fixed order. Everything else, including prepay,
		// commision, imgs and specs, is lost on a parcel round trip.
		dest.writeFloat(price);
		dest.writeString(weight);
		dest.writeFloat(work);
		dest.writeFloat(sku_price);
		dest.writeString(sku_id);
		dest.writeString(sku_name);
		dest.writeString(default_img);
		dest.writeString(material);
		dest.writeInt(price_flag);
		dest.writeInt(trade_flag);
		dest.writeString(merchant_id);
	}

	public static final Creator<SkuDetailInfo> CREATOR = new Creator<SkuDetailInfo>() {
		@Override
		public SkuDetailInfo createFromParcel(Parcel source) {
			// Reads mirror writeToParcel field for field; a change to one order must be repeated
			// in the other.
			SkuDetailInfo info = new SkuDetailInfo();
			info.price = source.readFloat();
			info.weight = source.readString();
			info.work = source.readFloat();
			info.sku_price = source.readFloat();
			info.sku_id = source.readString();
			info.sku_name = source.readString();
			info.default_img = source.readString();
			info.material = source.readString();
			info.price_flag = source.readInt();
			info.trade_flag = source.readInt();
			info.merchant_id = source.readString();
			return info;
		}

		@Override
		public SkuDetailInfo[] newArray(int size) {
			return new SkuDetailInfo[size];
		}
	};

	/**
	 * Passes the sum of prepay and commision, multiplied by sku_price, to
	 * KNumberUtil.floateDecimal with 2. For example, prepay 0.1, commision 0.02 and sku_price 300
	 * give 0.12 × 300 = 36.
	 */
	public float getPreFee() {
		return KNumberUtil
				.floateDecimal((prepay + commision) * sku_price, 2);
	}

	/**
	 * Removes every lowercase "g" and parses what is left, so "50g" gives 50. A null weight or a
	 * non-integer such as "5.5g" throws, is caught, and yields -1.
	 */
	public int getIntWeiget() {
		int weigets = -1;
		try {
			weigets = Integer.parseInt(weight.replaceAll("g", ""));
		} catch (Exception e) {
			weigets = -1;
		}
		return weigets;
	}

	/**
	 * Returns the img_url of every image in order, and an empty list rather than null when there
	 * are none.
	 */
	public List<String> getImgs() {
		List<String> imgPaths = new ArrayList<>();
		if (imgs != null && !imgs.isEmpty()) {
			for (SkuImgInfo info : imgs) {
				imgPaths.add(info.img_url);
			}
		}
		return imgPaths;
	}

	/**
	 * Returns null when specs is null or empty. Otherwise it returns a new list, possibly empty,
	 * of the specs whose spec_type_id equals 200005.
	 */
	public List<SkuSpecsInfo> getWeigetSpecList() {
		List<SkuSpecsInfo> weigetSpecsInfos = null;
		if (specs != null && !specs.isEmpty()) {
			weigetSpecsInfos = new ArrayList<>();
			for (int i = 0; i < specs.size(); i++) {
				if (specs.get(i).spec_type_id == 200005) {
					weigetSpecsInfos.add(specs.get(i));
				}
			}
		}
		return weigetSpecsInfos;
	}

	public float getDirectPrice() {
		// price_flag 1 returns price. Every other value, 0 included, returns sku_price.
		return price_flag == 1 ? price : price_flag == 0 ? sku_price : sku_price;
	}
}
