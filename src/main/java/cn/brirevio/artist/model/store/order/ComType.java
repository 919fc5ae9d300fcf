/*
 * Plain holder for one commodity type; every field is a String, including hqDotnum, which
 * PositionOrderInfo keeps as an int.
 */
package cn.brirevio.artist.model.store.order;

public class ComType {
	/**
	 * 商品类型id
	 */
	public String comtypeId;
	public String comtypeName;
	public String defaultComid;
	public String status;
	public String comtypeSeq;
	/**
	 * 盈亏的单位价格，如果品种为红糖，则需要传进来 盈亏金额、点数都按此计算
	 */
	public String hqDotnum;

	/**
	 * 商品的单位
	 */
	public String priceUnit;
}
