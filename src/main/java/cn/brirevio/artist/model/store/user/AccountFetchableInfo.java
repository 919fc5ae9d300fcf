/*
 * Mutable pair of doubles read and written through accessors; both start at 0.0, so an unset value
 * cannot be told apart from a zero.
 */
package cn.brirevio.artist.model.store.user;

public class AccountFetchableInfo {

    private double amount;
    private double amountFetchable;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmountFetchable() {
        return amountFetchable;
    }

    public void setAmountFetchable(double amountFetchable) {
        this.amountFetchable = amountFetchable;
    }
}
