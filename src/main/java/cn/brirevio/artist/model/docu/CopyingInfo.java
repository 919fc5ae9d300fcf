package cn.brirevio.artist.model.docu;

/**
 * Holds a user's identity, picture and two float amounts.
 */
public class CopyingInfo {

    public String master_head_pic;
    public float copy_amount;
    public float floating_profit;
    public String user_code;
    public String username;
}
