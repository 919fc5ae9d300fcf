/*
 * Seven no-argument callbacks, one for each indicator name: SMA, VOL, MACD, KDJ, BOLL, RSI and
 * CCI.
 */
package cn.ixrelor.quote.listener;

public interface OnNormClickListener {

     void event4SMA();

     void event4VOL();

     void event4MACD();

     void event4KDJ();

     void event4BOLL();

     void event4RSI();

     void event4CCI();
}
