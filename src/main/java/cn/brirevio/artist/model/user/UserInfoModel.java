/*
 * Serializable record mixing a boolean, two ints and a String balance that is kept as text, not as
 * a number.
 */
package cn.brirevio.artist.model.user;

import java.io.Serializable;

public class UserInfoModel implements Serializable{
    public boolean is_master;//是否是交易商
    public int is_check;//是否扫描身份证
    public int copy_count;
    public String wallet_balance; // 钱包余额
}
