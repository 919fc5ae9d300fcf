/*
 * Commodity type record: its id, name, display settings and statuses as strings, plus its
 * commodities.
 */
package cn.brirevio.artist.model.store;

import java.util.List;

public class ComTypeInfo {
	public String comtypeId;
	public String commodityName;
	public String hqDotnum;
	public String defaultComid;
	public String marketStatus;
	public String orderStatus;
	public List<CommodityInfo> comList;
}
