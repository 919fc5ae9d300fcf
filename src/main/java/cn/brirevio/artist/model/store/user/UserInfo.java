/*
 * Carries the user's identity and bank card details. Unlike the other records of this package, its
 * fields are public, so they can be set directly as well as read through the getters.
 */
package cn.brirevio.artist.model.store.user;

import java.io.Serializable;

/**
 * The store user's real-name and bank card data; signStatus tells how far the bank signing went
 * (2 waiting, 3 signed).
 */
public class UserInfo implements Serializable {

    public String customerName;
    public int signStatus;
    /**
     * Certificate and card numbers are held as text, so leading zeros and digit runs too long for
     * a long are kept exactly as given.
     */
    public String certificateNum;
    public int allowModifyFlag;
    public String bankName;
    public String cardNum;
    public String phoneNum;
    public String province;
    public String city;
    public String email;

    public String getCustomerName() {
        return customerName;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public int getAllowModifyFlag() {
        return allowModifyFlag;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }
}
