/*
 * Integer codes for chart indicators, grouped in two separate ranges, 0–1 and 100–105. All are
 * distinct, so callers can switch on them.
 */
package cn.ixrelor.quote.entity;

public class KLineNormal {
	/**
	 * 简单均线
	 */
	public static final int NORMAL_SMA = 0;
	/**
	 *  BOLL
	 */
	public static final int NORMAL_BOLL = 1;
	/**
	 * RSI均线
	 */
	public static final int NORMAL_RSI = 100;
	/**
	 * KDJ
	 */
	public static final int NORMAL_KDJ = 101;
	/**
	 * MACD
	 */
	public static final int NORMAL_MACD = 102;
	/**
	 * VOL
	 */
	public static final int NORMAL_VOL = 103;
	/**
	 * CCI
	 */
	public static final int NORMAL_CCI = 104;
	/**
	 * ATR
	 */
	public static final int NORMAL_ATR = 105;
}
