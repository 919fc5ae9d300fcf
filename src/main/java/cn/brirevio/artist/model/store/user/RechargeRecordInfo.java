/*
 * Public fields only; amount is kept as a String, so no numeric parsing happens here.
 */
package cn.brirevio.artist.model.store.user;

public class RechargeRecordInfo {

    public String create_time;
    public String amount;
    public String operateType;
    public int status;

}
