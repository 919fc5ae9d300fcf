/*
 * Holds a bank's id and name, read only through getters.
 */
package cn.brirevio.artist.model.store.user;

import java.io.Serializable;

/**
 * A bank the store accepts cards of.
 */
public class BankInfo implements Serializable {

    /**
     * The id is text, so it is compared as a string.
     */
    private String bankId;
    private String bankName;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

}
