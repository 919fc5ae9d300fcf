/*
 * Carries the price, sp, tp and expiration text of a pending order detail as plain mutable values
 * with getters and setters.
 */
package cn.brirevio.artist.event.hq;

public class RefreshPendingDetailEvent {

    private double sp;
    private double tp;
    private String expiration_time;
    private double pendingPrice;

    /**
     * Arguments come in the order pendingPrice, sp, tp, expiration_time, which differs from the
     * field order, so callers must follow this signature rather than the fields.
     */
    public RefreshPendingDetailEvent(double pendingPrice, double sp, double tp, String expiration_time) {
        this.sp = sp;
        this.tp = tp;
        this.expiration_time = expiration_time;
        this.pendingPrice = pendingPrice;
    }

    public double getSp() {
        return sp;
    }

    public void setSp(double sp) {
        this.sp = sp;
    }

    public double getTp() {
        return tp;
    }

    public void setTp(double tp) {
        this.tp = tp;
    }

    public double getPendingPrice() {
        return pendingPrice;
    }

    public void setPendingPrice(double pendingPrice) {
        this.pendingPrice = pendingPrice;
    }

    /**
     * A float argument is widened to double, so both overloads store the same kind of value; for
     * example 1.1f is kept as its float value, about 1.100000023841858.
     */
    public void setPendingPrice(float pendingPrice) {
        this.pendingPrice = pendingPrice;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }
}
