package cn.brirevio.artist.model.account;

import java.io.Serializable;

/**
 * Serializable withdraw order with nullable Double amounts and rate.
 */
public class WithdrawModel implements Serializable {

    public Double rate;
    public Double rmb_amount;
    public Double usd_amount;
    public String order_no;

}
