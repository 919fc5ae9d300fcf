/*
 * Holds one importance level of the calendar filter together with its on/off state.
 */
package cn.brirevio.artist.data.calendar;

import java.io.Serializable;

/**
 * An importance level of the finance calendar filter, and whether it is chosen.
 */
public class FilterImportModel implements Serializable {

    private String typename;
    /**
     * The only mutable field; setSelect flips it when the choice changes, and the name stays
     * fixed.
     */
    private boolean select;

    public String getTypename() {
        return typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public FilterImportModel(String typename, boolean select) {
        this.typename = typename;
        this.select = select;
    }

}
