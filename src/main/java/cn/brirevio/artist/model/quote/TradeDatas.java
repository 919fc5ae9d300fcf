/*
 * Groups open positions as ForeignOrderModel entries and pending orders as PendinigOrderModel
 * entries into two lists.
 */
package cn.brirevio.artist.model.quote;

import java.util.List;

public class TradeDatas {
    public List<ForeignOrderModel> open_trades;// 持仓单
    public List<PendinigOrderModel> pending_trades;// 挂单
}
