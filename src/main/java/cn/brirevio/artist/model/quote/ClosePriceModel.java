/*
 * Holds a symbol's last prices as public text fields.
 */
package cn.brirevio.artist.model.quote;

/**
 * Last prices of one symbol, as text, and whether it can be traded now.
 */
public class ClosePriceModel {

    public String symbol;
    public String ask;
    public String bid;
    public String mid;
    public boolean openTrade;

}
