/*
 * Serializable record of one money order, with status, direction and type as int codes and amounts
 * as doubles; rate and parity stay strings.
 */
package cn.brirevio.artist.model.account;

import java.io.Serializable;

public class RecordModel implements Serializable {

    public String order_no;
    public int status;
    public int direction;
    public int type;
    public String time;
    public double usd_amount;
    public double rmb_amount;
    public double amount;
    public String rate;
    public double withdraw;
    public String status_type;
    public String status_explain;
    public int finance_status;
    public String parity;
    public String order_date;

}
