/*
 * Voucher record for a store order, holding ids, weight, price, totals, image, status and date
 * strings.
 */
package cn.brirevio.artist.model.store;

public class StoreVoucherInfo {
	public String commodityId;
	public int commodityQuality;
	public float commodityPrice;
	public String sellOrderId;
	public String buySkuId;
	public String userId;
	public int deliveryWeight;
	public String shopName;
	public String orderNum;
	public String voucherId;
	public String deliveryCommodityId;
	public String strCommodityName;
	public String memberUserId;
	public String deliveryOrderId;
	public String tradeDate;
	public float totalAmount;
	public String skuPrice;
	public String imgUrl;
	public int voucherStatus;
	public String createDate;
	public String applyDate;
}
