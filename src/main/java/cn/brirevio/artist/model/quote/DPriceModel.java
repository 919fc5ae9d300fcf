/*
 * Serializable holder of one code's price levels as strings: previous close, today's open, and
 * highs and lows for the day, week, month and year, plus a Long ctm.
 */
package cn.brirevio.artist.model.quote;

import java.io.Serializable;

public class DPriceModel implements Serializable {
    public Long ctm;

    public String yesterday_close_price;
    public String today_open_price;
    public String week_high;
    public String week_low;
    public String month_high;
    public String month_low;
    public String year_high;
    public String year_low;
    public String today_high;
    public String today_low;
    public String code;

}
