/*
 * Cross-line callbacks: a move reports the current KCandleObj, and hiding passes no data.
 */
package cn.ixrelor.quote.listener;

import cn.ixrelor.quote.entity.KCandleObj;

public interface OnKCrossLineMoveListener {

    /**
     * 十字线移动
     *
     * @param currentK
     */
    void onCrossLineMove(KCandleObj currentK);

    void onCrossLineHide();
}
