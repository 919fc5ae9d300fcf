/*
 * Paged voucher response.
 */
package cn.brirevio.artist.model.store;

import java.util.List;

public class StoreVoucherInfoResp {
	public int allRecordCount;
	public int retCode;
	public String retMsg;
	public List<StoreVoucherInfo> list;

	/**
	 * Returns the first voucher, or null when the list is missing or empty.
	 */
	public StoreVoucherInfo getFirstVoucherInfo() {
		return list == null || list.isEmpty() ? null : list.get(0);
	}
}
