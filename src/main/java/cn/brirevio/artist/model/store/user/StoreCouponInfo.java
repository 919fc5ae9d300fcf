/*
 * Public-field record in which amountValue and commissionFlag are ints and every other field is a
 * String.
 */
package cn.brirevio.artist.model.store.user;

public class StoreCouponInfo {
    public String sku_id;
    public String couponId;
    public String couponType;
    public String strCouponType;
    public String couponStatus;
    public String strCouponStatus;
    public int amountValue;
    /**
     * commissionFlag and strCommissionFlag are assigned separately; nothing here keeps the int and
     * the String in step.
     */
    public int commissionFlag;
    public String strCommissionFlag;
    public String tradeTime;
    public String effectTradeDay;
    public String invalidTradeDay;
    public String couponName;
    public String commodityId;
    public String commodityName;
}
