/*
 * Holds one red packet entry as plain public fields: amount, name, receive flag, payout condition
 * and its check result, timestamps, redirect and status codes.
 */
package cn.brirevio.artist.model.wallet;

public class MyRedPacketInfo {

    public String amount;

    public String is_receive;//是否領取

    public String pay_condition_desc;

    public String bonus_id;

    public int redirect;

    public String bonus_name;

    public long valid_end;//过期时间

    public int pay_check;//提现条件是否達成

    public String pay_time;

    public long acquire_time;

    public int status;

    public String status_name;//描述

    public int id;
}
