/*
 * Holds four integer status codes, for market, ordering, spot buying and delivery, with plain
 * accessors.
 */
package cn.brirevio.artist.model.store;

public class MarketStatus {
	/**
	 * Each status starts at -1, so a value never assigned stays distinguishable from any
	 * non-negative code.
	 */
	public int marketStatus = -1;// 市场状态
	public int orderStatus = -1;// 下单状态
	public int xianhuoStatus = -1;// 现货买入状态
	public int deliveryStatus = -1;// 交收状态

	public int getMarketStatus() {
		return marketStatus;
	}

	public void setMarketStatus(int marketStatus) {
		this.marketStatus = marketStatus;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getXianhuoStatus() {
		return xianhuoStatus;
	}

	public void setXianhuoStatus(int xianhuoStatus) {
		this.xianhuoStatus = xianhuoStatus;
	}

	public int getDeliveryStatus() {
		return deliveryStatus;
	}

	public void setDeliveryStatus(int deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

}
