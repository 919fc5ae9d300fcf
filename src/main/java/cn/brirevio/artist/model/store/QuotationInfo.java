/*
 * Serializable quote for one commodity, holding its float prices and quote time string.
 */
package cn.brirevio.artist.model.store;

import java.io.Serializable;

public class QuotationInfo implements Serializable {
	public String commodityId;
	public String commodityName;
	public float highPrice;
	public float lowPrice;
	public float buyPrice;
	public float sellPrice;
	public float today;
	public float yestoday;
	public float prePrice;
	public String memberId;
	public String quoteTimeStr;

	/**
	 * Action 2 returns sellPrice; any other action returns buyPrice.
	 */
	public float getPriceBuyAction(int action) {
		return action == 2 ? sellPrice : buyPrice;
	}

	/**
	 * Returns the current system time, not anything parsed from quoteTimeStr.
	 */
	public long getTimeLong() {
		return System.currentTimeMillis();
	}
}
