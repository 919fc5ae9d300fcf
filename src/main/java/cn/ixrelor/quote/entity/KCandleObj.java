/*
 * Carries one chart point: candle drawing reads open, high, low, close and volume, and indicator
 * lines read normValue. setTime keeps time and timeLong in step by parsing the text. Every other
 * way of setting either one, constructors included, changes only that field.
 */
package cn.ixrelor.quote.entity;

import cn.ixrelor.quote.util.KDateUtil;

import java.io.Serializable;

/**
 * One candle of a chart: its time, open, high, low, close and volume, the trading session
 * times of a minute line, and a buy/sell mark; an indicator point uses normValue only.
 */
public class KCandleObj implements Serializable {
    /** Marks a candle whose volume colour was not set. */
    public static final int COLOR_VOL_ENABLE = -100;

    /** "B" for a buy, "S" for a sell on this candle. */
    public String bsFlag;
    private String simpleTime;
    private String time;
    private long timeLong;
    private String id;
    private float open;
    private float high;
    private float low;
    private float close;
    private float vol;
    /**
     * Starts at COLOR_VOL_ENABLE, so drawing code can tell that no volume colour was set.
     */
    private int color = COLOR_VOL_ENABLE;
    private float normValue;
    /**
     * The session times of a minute line are kept as text and are not parsed here.
     */
    private String startTime;
    private String middleTime;
    private String endTime;

    public KCandleObj() {
    }

    /**
     * Sets only normValue; time stays null and timeLong 0.
     */
    public KCandleObj(float normValue) {
        this.normValue = normValue;
    }

    public KCandleObj(float normValue, String time) {
        this.normValue = normValue;
        // Assigns the field directly without parsing, so timeLong stays 0 until setTime or
        // setTimeLong is called.
        this.time = time;
    }

    /** The short time label; the time when none was set. */
    public String getSimpleTime() {
        // A label thus falls back to the full time; both are null on a point built without a time.
        return simpleTime != null ? simpleTime : time;
    }

    public void setSimpleTime(String simpleTime) {
        this.simpleTime = simpleTime;
    }

    public String getTime() {
        return time;
    }

    /** The time as "yyyy-MM-dd HH:mm:ss", which also gives the time in milliseconds (-1 unreadable). */
    public void setTime(String time) {
        this.time = time;
        // Parsing on every call keeps timeLong matching the text just set.
        this.timeLong = KDateUtil.parseTime4Long(time);
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        // Changes only the millisecond value; time and simpleTime keep their old text.
        this.timeLong = timeLong;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
    }

    public float getVol() {
        return vol;
    }

    public void setVol(float vol) {
        this.vol = vol;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getNormValue() {
        return normValue;
    }

    public void setNormValue(float normValue) {
        this.normValue = normValue;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMiddleTime() {
        return middleTime;
    }

    public void setMiddleTime(String middleTime) {
        this.middleTime = middleTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
