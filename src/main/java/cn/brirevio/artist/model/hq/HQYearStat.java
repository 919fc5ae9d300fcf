/*
 * Holds price statistics over several periods and formats each one as text. Every getter uses
 * getScale to format its double with as many decimals as the value's own String.valueOf form
 * shows.
 */
package cn.brirevio.artist.model.hq;

import cn.brirevio.reflect.NumberFormatter;

public class HQYearStat {
    private double week52High;
    private double week52Low;
    private double week;
    private double month;
    private double month3;
    private double month6;
    private double month12;
    private double year;
    // 涨跌比率
    public String monthRate;
    public String weekRate;
    public String month3Rate;
    public String month6Rate;
    public String month12Rate;
    public String yearRate;

    /**
     * Counts the characters after the first dot: 1.2345 becomes "1.2345", and 6 - 1 - 1 gives 4
     * decimals, while 3.0 gives 1. The default of 2 is kept only if the computation throws.
     */
    public int getScale(double d) {
        String temp = String.valueOf(d);
        int skill = 2;
        try {
            skill = temp.length() - temp.indexOf(".") - 1;
        } catch (Exception e) {
            //ignore
        }
        return skill;
    }

    public String getWeek52High() {
        return NumberFormatter.formatDecimal(week52High, getScale(week52High));
    }

    public String getWeek52Low() {
        return NumberFormatter.formatDecimal(week52Low, getScale(week52Low));
    }

    public String getWeek() {
        return NumberFormatter.formatDecimal(week, getScale(week));
    }

    public String getMonth() {
        return NumberFormatter.formatDecimal(month, getScale(month));
    }

    public String getMonth3() {
        return NumberFormatter.formatDecimal(month3, getScale(month3));
    }

    public String getMonth6() {
        return NumberFormatter.formatDecimal(month6, getScale(month6));
    }

    public String getMonth12() {
        return NumberFormatter.formatDecimal(month12, getScale(month12));
    }

    public String getYear() {
        return NumberFormatter.formatDecimal(year, getScale(year));
    }
}
