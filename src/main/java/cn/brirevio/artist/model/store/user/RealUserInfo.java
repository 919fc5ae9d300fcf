/*
 * Record of public fields with no accessors; signStatus is an int and reads 0 when unset, while
 * every other field is a String that reads null.
 */
package cn.brirevio.artist.model.store.user;

public class RealUserInfo {

    public String customerName;
    public int signStatus;
    public String cardNum;
    public String province;
    public String city;
    public String phoneNum;
    public String bankName;
    public String allowModifyFlag;

    public String certificateNum;
    public String bankLogo;
    public String email;
    public String bankId;
}
