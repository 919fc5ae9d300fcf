/*
 * Plain holder for one ranked symbol with its current bid, up rate and yesterday's close. Nothing
 * is derived here: upRate is stored as set and is not computed from the two prices.
 */
package cn.brirevio.artist.model.hq;

public class MarketUpAndDownInfo {

    private double currentBid;
    private String symbol;
    private double upRate;
    private double yesterdayClose;

    public double getCurrentBid() {
        return currentBid;
    }

    public void setCurrentBid(double currentBid) {
        this.currentBid = currentBid;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getUpRate() {
        return upRate;
    }

    public void setUpRate(double upRate) {
        this.upRate = upRate;
    }

    public double getYesterdayClose() {
        return yesterdayClose;
    }

    public void setYesterdayClose(double yesterdayClose) {
        this.yesterdayClose = yesterdayClose;
    }
}
