/*
 * Serializable holder for a recharge order's URLs, number, time, amounts and rate. The amounts and
 * rate are strings, and the flag is a nullable Integer.
 */
package cn.brirevio.artist.model.account;

import java.io.Serializable;

public class RechargeModel implements Serializable {

    public String call_back_url;//充值回调地址
    public String dispatch_url;//充值通道地址
    public Integer flag;//通道标志
    public String order_no;
    public String order_time;
    public String rmb_amount;
    public String usd_amount;
    public String usd_rate;

}
