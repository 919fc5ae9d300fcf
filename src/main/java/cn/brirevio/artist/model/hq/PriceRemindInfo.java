/*
 * Holds one price alert and the number format of its value.
 */
package cn.brirevio.artist.model.hq;

import java.io.Serializable;

/**
 * A price alert of a symbol: type 1 a price, 2 a change in percent; direction 0 up to, 1 down to.
 */
public class PriceRemindInfo implements Serializable {

    private String id;
    private String symbol;
    private int type;
    private int direction;
    /**
     * The alert value kept as text.
     */
    private String strValue;
    private int digit;

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getType() {
        return type;
    }

    public int getDirection() {
        return direction;
    }

    public String getStrValue() {
        return strValue;
    }

    public int getDigit() {
        return digit;
    }

    /**
     * digit is the only field with a setter, so a caller can change it after parsing.
     */
    public void setDigit(int digit) {
        this.digit = digit;
    }

}
