/*
 * Serializable holder for bank card and holder details, all stored as public strings.
 */
package cn.brirevio.artist.model.account;

import java.io.Serializable;

public class BankCardModel implements Serializable {

    public String bank_addr;
    public String bank_name;
    public String card_no;
    public String city;
    public String id_no;
    public String id;
    public String province;
    public String realname;

}
