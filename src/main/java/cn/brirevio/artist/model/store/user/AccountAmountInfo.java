/*
 * Mutable holder for two double amounts and a list of Integer prices, each read and written only
 * through its getter and setter, with no checks.
 */
package cn.brirevio.artist.model.store.user;

import java.util.List;

public class AccountAmountInfo {

    private double amount;
    private double tradeMargin;
    private List<Integer> price;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTradeMargin() {
        return tradeMargin;
    }

    public void setTradeMargin(double tradeMargin) {
        this.tradeMargin = tradeMargin;
    }

    public List<Integer> getPrice() {
        return price;
    }

    /**
     * The list is stored and returned as the same reference, so a caller editing it later changes
     * this object; it stays null until set.
     */
    public void setPrice(List<Integer> price) {
        this.price = price;
    }
}
