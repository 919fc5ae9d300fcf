/*
 * Plain holder for a symbol code, its Chinese name and a unit string, with getters and setters and
 * no derived values or checks.
 */
package cn.brirevio.artist.model.hq;

public class OpenAppSymbolInfo {

    private String symbol;
    private String symbolcn;
    private String unit;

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
