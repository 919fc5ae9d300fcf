/*
 * Pairs three trade-detail URL patterns with the pending, position and history detail activity
 * classes through Router.map.
 */
package com.pelviza.router.init;

import cn.brirevio.artist.ui.account.HistoryDetailActivity;
import cn.brirevio.artist.ui.optional.PendingDetailActivity;
import cn.brirevio.artist.ui.optional.PositionDetailActivity;

import com.pelviza.router.Router;

public final class RouterInit_trade {

  public static final void init() {
    // All three patterns end in a :ticket segment and differ only in the path word before it.
    Router.map("wscn://qualeno.com/trade/pendingdetail/:ticket", PendingDetailActivity.class);
    Router.map("wscn://qualeno.com/trade/positiondetail/:ticket", PositionDetailActivity.class);
    Router.map("wscn://qualeno.com/trade/historydetail/:ticket", HistoryDetailActivity.class);
  }

}
