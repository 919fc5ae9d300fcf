package cn.ixrelor.quote.drawtools;

/**
 * 〈线条位置点判断〉
 */
public enum PositionStatu {
	/**
	 * None means the point is not snapped to any price of the bar.
	 */
	None,// 无
	Close,// 收盘点
	High,// 最高点
	Low,// 最低点
	Open,// 开盘点
	TopBottom;// 最高最低点
}
