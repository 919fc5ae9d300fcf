/*
 * Holds one symbol's trade count and rate.
 */
package cn.brirevio.artist.model.account;

public class TradeSymbols {

    public String symbol;
    public int count;
    public float rate;

    public float getRealRate() {
        // For example, a rate of 25 gives 0.25.
        return rate / 100;
    }
}
