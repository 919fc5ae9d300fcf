/*
 * Monthly yield bean whose month string can be shortened for display.
 */
package cn.ixrelor.quote.entity;

public class MonthProfitInfo {

    private double yield_rate;
    private String statisics_month;

    public double getYield_rate() {
        return yield_rate;
    }

    public void setYield_rate(double yield_rate) {
        this.yield_rate = yield_rate;
    }

    public String getStatisics_month() {
        return statisics_month;
    }

    public void setStatisics_month(String statisics_month) {
        this.statisics_month = statisics_month;
    }

    // 月份字符串为6位(年+月)时只返回月
    public String getMonthStr(){
        // For example, "202403" gives "03"; null or any other length is returned unchanged.
        if(statisics_month !=null && statisics_month.length()==6){
           return statisics_month.substring(4);
        }
        return statisics_month;
    }
}
