/*
 * Declares the callback that ReceiveQuoteManger.notifyObserver calls with each quote it is given.
 */
package cn.brirevio.artist.listener;

import cn.brirevio.artist.model.hq.SymbolQuoteInfo;

/**
 * Description : 观察者模式 统一管理接收报价后需要更新的界面
 */

public interface OnReceiveQuoteListener {

    void onReceiveQuote(SymbolQuoteInfo info);
}
