/*
 * Quote wrapper carrying digit count and market and order status codes.
 */
package cn.brirevio.artist.model.store;

public class QuotationPriceInfo {
	public int dotnum;
	public int marketStatus;
	public int orderStatus;
	public QuotationInfo quotation;
}
