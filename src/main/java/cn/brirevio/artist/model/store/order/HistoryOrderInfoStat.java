/*
 * Summary of history orders for a searched date; the totals are Strings that callers must parse.
 */
package cn.brirevio.artist.model.store.order;

import java.util.List;

public class HistoryOrderInfoStat {
    /**
     * 查询的时间
     */
    public String searchDate;
    /**
     * 子订单列表
     */
    public List<HistoyOrderInfo> items;
    /**
     * 当日总交割数 int类型
     */
    public String allQuantity;
    /**
     * 当日总净收益 double类型
     */
    public String allNetGainAndLoss;
    /**
     * 历史订单总数
     */
    public String allRecordNum;

    public HistoyOrderInfo getHistoryOrderInfo(){
        // Returns the first item, or null when the list is null or empty.
        if (items != null && !items.isEmpty()) {
            return items.get(0);
        }
        return null;
    }
}
