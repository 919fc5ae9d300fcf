/*
 * Holds one deposit order's number, time, rate and two amounts, all as strings.
 */
package cn.brirevio.artist.model.wallet;

public class DepositOrderInfo {
    public String order_no;
    public String order_time;
    public String rate;
    public String rmb_amount;
    public String usd_amount;
}
