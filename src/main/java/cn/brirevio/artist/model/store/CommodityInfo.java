/*
 * Commodity record whose price unit, quantity limits, commission and margin all stay unparsed
 * strings.
 */
package cn.brirevio.artist.model.store;

public class CommodityInfo {
	public String commodityId;
	public String commodityName;
	public String minPriceUnit;
	public String minQuantity;
	public String agreeUnit;
	public String defaultReserveCommission;
	public String defaultReserveMargin;
	public String maxQuantity;
}
