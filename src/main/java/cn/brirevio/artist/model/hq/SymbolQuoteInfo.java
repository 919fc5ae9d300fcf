/*
 * Holds one real-time quote for a trading symbol: bid and ask, high, low and yesterday's close, a
 * timestamp, a price-precision digit, a trade-open flag and an up/down status code. Constructors
 * fill in the names and optionally the prices. Several getters derive display values rather than
 * returning fields as stored: the time is formatted, the display symbol falls back to the raw
 * symbol, the suffix after a dot is stripped, and the digit is capped at 5. The digit can be
 * written only until it first holds a non-negative value.
 */
package cn.brirevio.artist.model.hq;

import android.text.TextUtils;

import cn.brirevio.reflect.CalendarReminder;

import java.io.Serializable;

/**
 * 实时行情
 */
public class SymbolQuoteInfo  implements Serializable {
    /**
     * Codes stored in downPriceStatus; the constructors that take no prices set it to NORMAL.
     */
    public final static int NORMAL = 0;//未变版
    public final static int UP = 1;//涨
    public final static int DOWN = 2;//跌


    private long tm;
    private String symbol; // 币种
    private String symbolcn; // 币种名
    private double bid;//卖价，现价
    private double ask ;//买价
    private int downPriceStatus;//用户记录涨跌  0未变版 1,涨 2,跌 分别对应涨跌颜色
    /**
     * -1 marks "not yet known"; setDigit accepts values only while the field is still negative.
     */
    private int digit = -1;//小数点位数
    public boolean openTrade = true;
    private double highPrice;//最高价
    private double lowPrice;//最低价
    private double yestodayPrice;//昨天收盘价
    /**
     * Optional display name; when it is null or empty, getShowSymbol returns symbol instead.
     */
    private String showSymbol;

    public SymbolQuoteInfo() {

    }

    /**
     * Prices and status are reset to zero, and showSymbol stays null, so the display name falls
     * back to symbol.
     */
    public SymbolQuoteInfo(String symbolcn, String symbol) {
        this.symbol = symbol;
        this.symbolcn = symbolcn;
        this.downPriceStatus = 0;
        this.ask = 0;
        this.bid = 0;
    }
    public SymbolQuoteInfo(String symbolcn, String symbol,String showSymbol) {
        this.symbol = symbol;
        this.showSymbol = showSymbol;
        this.symbolcn = symbolcn;
        this.downPriceStatus = 0;
        this.ask = 0;
        this.bid = 0;
    }

    /**
     * downPriceStatus keeps its default 0 (NORMAL) and digit keeps -1.
     */
    public SymbolQuoteInfo(String symbolcn, String symbol, double ask, double bid) {
        this.symbolcn = symbolcn;
        this.symbol = symbol;
        this.ask = ask;
        this.bid = bid;
    }

    public SymbolQuoteInfo(String symbolcn, String symbol, double ask, double bid, long tm) {
        this(symbolcn, symbol, ask, bid);
        this.tm = tm;
    }

    /**
     * Formats tm as "yyyy-MM-dd HH:mm:ss"; any exception from the formatter yields an empty string
     * instead of propagating.
     */
    public String getTime(){
        try
        {
            return CalendarReminder.formatTime(tm,"yyyy-MM-dd HH:mm:ss");
        }catch (Exception e)
        {
            return "";
        }
    }

    public double getAsk() {
        return ask;
    }

    public void setAsk(double ask) {
        this.ask = ask;
    }

    public double getBid() {
        return bid;
    }

    public void setBid(double bid) {
        this.bid = bid;
    }

    public int getDownPriceStatus() {
        return downPriceStatus;
    }

    /**
     * Returns the raw digit, so it gives -1 while the precision is unset and, unlike getDigit, is
     * not capped at 5.
     */
    public int getNumberScal() {
        try {
            return digit;
        } catch (Exception ex) {
            return 2;
        }
    }

    public void setDownPriceStatus(int downPriceStatus) {
        this.downPriceStatus = downPriceStatus;
    }

    public String getSymbol() {
        return symbol;
    }
    /**
     * Cuts at the first dot only when that dot is past position 0: "EURUSD.m" gives "EURUSD",
     * while "EURUSD", ".m" and null come back unchanged.
     */
    public String getUnSuffixSymbol() {
        if (!TextUtils.isEmpty(this.symbol)&&this.symbol.indexOf(".")>0)
        {
            return this.symbol.substring(0,this.symbol.indexOf("."));
        }
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbolcn() {
        return symbolcn;
    }

    public void setSymbolcn(String symbolcn) {
        this.symbolcn = symbolcn;
    }

    public long getTm() {
        return tm;
    }

    public void setTm(long tm) {
        this.tm = tm;
    }


    /**
     * Caps precision at 5: a stored 7 returns 5, and an unset -1 returns -1.
     */
    public int getDigit() {
        if (digit>=5){
            return 5;
        }
        return digit;
    }

    /**
     * Write-once once valid: with digit at -1, setDigit(3) stores 3, and a later setDigit(5) is
     * ignored.
     */
    public void setDigit(int digit) {
        if (this.digit>=0){
            return;
        }
        this.digit = digit;
    }

    public boolean isOpenTrade() {
        return openTrade;
    }

    public void setOpenTrade(boolean openTrade) {
        this.openTrade = openTrade;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getYestodayPrice() {
        return yestodayPrice;
    }

    public void setYestodayPrice(double yestodayPrice) {
        this.yestodayPrice = yestodayPrice;
    }

    public String getShowSymbol() {
        if (TextUtils.isEmpty(showSymbol)){
            return this.symbol;
        }
        return showSymbol;
    }

    public void setShowSymbol(String showSymbol) {
        this.showSymbol = showSymbol;
    }
}
