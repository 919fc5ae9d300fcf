/*
 * Generic paged response: a total count, a result code and message, and one page of items.
 */
package cn.brirevio.artist.model.store;

import java.util.List;

public class StorePageContentResp<T> {
	public int allRecordCount;
	public int retCode;
	public String retMsg;
	public List<T> list;
}
