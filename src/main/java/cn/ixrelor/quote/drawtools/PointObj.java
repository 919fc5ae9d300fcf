/*
 * Holds one anchor of a drawing as plain mutable fields.
 */
package cn.ixrelor.quote.drawtools;

/**
 * An end point of a drawn line: the time of its candle, its price, and the candle's index in the
 * chart's data (kept up to date when data is added before it).
 */
public class PointObj {
    private String time;
    private float value;
    /**
     * Stays 0 until setIndex is called; neither constructor sets it, and the no-argument one also
     * leaves time null and value 0.
     */
    private int index;

    public PointObj() {
    }

    public PointObj(String time, float value) {
        this.time = time;
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
