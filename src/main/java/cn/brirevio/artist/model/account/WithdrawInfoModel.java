package cn.brirevio.artist.model.account;

import java.io.Serializable;

/**
 * Serializable holder of withdraw amount and bonus strings.
 */
public class WithdrawInfoModel implements Serializable {


    public String amount;
    public String bonus;


    public float getAmount() {
        // Null or non-numeric amount text yields 0 instead of throwing.
        float amountx = 0;
        try {
            amountx = Float.parseFloat(amount);
        } catch (Exception ex) {

        }
        return amountx;
    }


}
