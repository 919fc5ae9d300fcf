/*
 * Serializable model of one country entry: a Chinese name, an English name, a currency string and
 * a selection flag, plus a drawable flag id when built with the longer constructor.
 */
package cn.brirevio.artist.data;

import java.io.Serializable;

public class CountryInfoModel implements Serializable {

    /**
     * Public, and also read and written through isSelected() and setSelected(), so both paths
     * change the same value.
     */
    public boolean isSelected;
    private String cn;
    private String en;
    private String curreny;
    /** The country's flag (a drawable). */
    private int resId;

    /**
     * Leaves resId at 0, which is not a drawable id.
     */
    public CountryInfoModel(String cn, String en, String curreny, boolean isSelected) {
        this.cn = cn;
        this.en = en;
        this.curreny = curreny;
        this.isSelected = isSelected;
    }

    public CountryInfoModel(String cn, String en, String curreny, int resId, boolean isSelected) {
        // Delegates so the four shared fields are set in one place, then adds the flag drawable.
        this(cn, en, curreny, isSelected);
        this.resId = resId;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCurreny() {
        return curreny;
    }

    public void setCurreny(String curreny) {
        this.curreny = curreny;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
