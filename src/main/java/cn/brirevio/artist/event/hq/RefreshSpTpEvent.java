/*
 * Carries float sp, tp and open price values with an int trade action as a mutable value holder.
 */
package cn.brirevio.artist.event.hq;

public class RefreshSpTpEvent {

    private float sp;
    private float openPrice;
    private float tp;
    private int tradeAction;

    /**
     * Arguments run sp, tp, openPrice, tradeAction, so openPrice is the third argument even though
     * it is the second field.
     */
    public RefreshSpTpEvent(float sp, float tp, float openPrice, int tradeAction) {
        this.sp = sp;
        this.openPrice = openPrice;
        this.tp = tp;
        this.tradeAction = tradeAction;
    }

    public float getSp() {
        return sp;
    }

    public void setSp(float sp) {
        this.sp = sp;
    }

    public float getTp() {
        return tp;
    }

    public void setTp(float tp) {
        this.tp = tp;
    }

    public float getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(float openPrice) {
        this.openPrice = openPrice;
    }

    public int getTradeAction() {
        return tradeAction;
    }

    public void setTradeAction(int tradeAction) {
        this.tradeAction = tradeAction;
    }

}
