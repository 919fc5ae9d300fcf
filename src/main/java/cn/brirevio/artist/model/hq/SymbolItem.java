/*
 * Describes one tradable symbol: its trading settings, currencies and display names, with checks
 * that sort it into a market category. stype_id drives every category check, and each check
 * compares it with fixed codes. getShowSymbol picks the display name, and getFirstChinseChar gives
 * a single index letter for the Chinese name. All other members store and return values unchanged.
 */
package cn.brirevio.artist.model.hq;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class SymbolItem {

    private String symbol;
    private String symbolcn;
    /**
     * Read only by the category checks, each of which compares it as text, so a null stype_id
     * makes all of them false.
     */
    private String stype_id;

    private int    stopLevel;//止损

    private float swapLong;//隔夜费（买）

    private float swapShort;//隔夜费（卖）

    private float lotStep;//手数步长

    private float marginHedged;

    private float marginInitial;

    /**
     * Volume limits are doubles while lotStep is a float, so comparing the two widens the float
     * and can show float rounding; for example, 0.01f becomes about 0.009999999776.
     */
    private double minVolume;

    private double maxVolume;

    private double expenses;

    private String marginCurrency;

    private int contractSize;//合约乘数

    private int swapType;//隔夜费单位

    private int digits;

    private String profitCurrency;

    private double marginDivider;

    /**
     * May be empty, in which case getShowSymbol returns symbol, which may itself be null.
     */
    private String showSymbol;//要显示的产品名称
    private String leverage;//杠杆率
    private int swapRollover3days;
    public int getContractSize() {
        return contractSize;
    }

    public void setContractSize(int contractSize) {
        this.contractSize = contractSize;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public float getLotStep() {
        return lotStep;
    }

    public void setLotStep(float lotStep) {
        this.lotStep = lotStep;
    }

    public String getMarginCurrency() {
        return marginCurrency;
    }

    public void setMarginCurrency(String marginCurrency) {
        this.marginCurrency = marginCurrency;
    }

    public float getMarginHedged() {
        return marginHedged;
    }

    public void setMarginHedged(float marginHedged) {
        this.marginHedged = marginHedged;
    }

    public float getMarginInitial() {
        return marginInitial;
    }

    public void setMarginInitial(float marginInitial) {
        this.marginInitial = marginInitial;
    }

    public double getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(double maxVolume) {
        this.maxVolume = maxVolume;
    }

    public double getMinVolume() {
        return minVolume;
    }

    public void setMinVolume(double minVolume) {
        this.minVolume = minVolume;
    }

    public float getSwapLong() {
        return swapLong;
    }

    public void setSwapLong(float swapLong) {
        this.swapLong = swapLong;
    }

    public float getSwapShort() {
        return swapShort;
    }

    public void setSwapShort(float swapShort) {
        this.swapShort = swapShort;
    }

    public int getSwapType() {
        return swapType;
    }

    public void setSwapType(int swapType) {
        this.swapType = swapType;
    }

    public int getStopLevel() {
        return stopLevel;
    }

    public void setStopLevel(int stopLevel) {
        this.stopLevel = stopLevel;
    }

    public String getSymbol() {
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

    public String getStype_id() {
        return stype_id;
    }

    public void setStype_id(String stype_id) {
        this.stype_id = stype_id;
    }

    public String getProfitCurrency() {
        return profitCurrency;
    }

    public void setProfitCurrency(String profitCurrency) {
        this.profitCurrency = profitCurrency;
    }

    public double getMarginDivider() {
        return marginDivider;
    }

    public void setMarginDivider(double marginDivider) {
        this.marginDivider = marginDivider;
    }

    public double getExpenses() {
        return expenses;
    }

    public void setExpenses(double expenses) {
        this.expenses = expenses;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either falls back to symbol: a showSymbol of
     * "" with symbol ABC returns ABC.
     */
    public String getShowSymbol() {
        return TextUtils.isEmpty(showSymbol) ? symbol : showSymbol;
    }

    public void setShowSymbol(String showSymbol) {
        this.showSymbol = showSymbol;
    }

    /**
     * 是否是外汇
     */
    public boolean isForex() {
        // The six category checks split the codes 1 to 14 with no overlap: forex 5, 7, 12, 14;
        // commodity 6, 13; American 2, 9; England 3, 10; Germany 4, 11; CFD 1, 8. So at most one
        // check returns true, and any other code, such as 15 or "05", makes all six false, since
        // equalsIgnoreCase is an exact match for digit strings.
        return "5".equalsIgnoreCase(stype_id) ||
               "7".equalsIgnoreCase(stype_id) ||
               "12".equalsIgnoreCase(stype_id) ||
               "14".equalsIgnoreCase(stype_id);
    }

    public boolean isCommodity() {
        return "6".equalsIgnoreCase(stype_id) || "13".equalsIgnoreCase(stype_id);
    }

    public boolean isAmericanStock() {
        return "2".equalsIgnoreCase(stype_id) || "9".equalsIgnoreCase(stype_id);
    }

    public boolean isEnglandStock() {
        return "3".equalsIgnoreCase(stype_id) || "10".equalsIgnoreCase(stype_id);
    }

    public boolean isGermanyStock() {
        return "4".equalsIgnoreCase(stype_id) || "11".equalsIgnoreCase(stype_id);
    }

    public boolean isCFD() {
        return "1".equalsIgnoreCase(stype_id) || "8".equalsIgnoreCase(stype_id);
    }

    /**
     * An empty symbolcn uses the first char of symbol, which throws if symbol is also empty or
     * null. A first char that is not Chinese is returned as is. Otherwise the first char of its
     * pinyin is used.
     */
    public char getFirstChinseChar() {
        String showStr;
        if (TextUtils.isEmpty(symbolcn)) {
            showStr = symbol;
        } else {
            char temp = symbolcn.charAt(0);
            // pinyin4j gives one entry per reading, each with a tone digit. For a character with
            // several readings only the first is used, and its first letter is returned; for
            // example, 黄 gives huang2 and so 'h'.
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(temp);
            if (pinyins == null || pinyins.length == 0) {
                return temp;
            }
            showStr = pinyins[0];
        }
        // Both branches reach this line. On the symbol fallback it returns the first char of
        // symbol unchanged, so the result can be upper case there, while pinyin letters come out
        // lower case.
        return showStr.charAt(0);
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public int getSwapRollover3days() {
        return swapRollover3days;
    }

    public void setSwapRollover3days(int swapRollover3days) {
        this.swapRollover3days = swapRollover3days;
    }
}
