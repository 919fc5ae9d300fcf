/*
 * Holds trade statistics, mostly as strings, and formats two of them for display. When parsing
 * fails, the formatters return "--" or the raw text.
 */
package cn.brirevio.artist.model.account;

import android.text.TextUtils;

public class TradeOverview {
    public String total_profit_rate;
    public int profit_trade_count;
    public String max_profit;
    public String total_trade_count;
    public String monthly_profit_rate;

    public int loss_trade_count;
    public String max_retract;
    public String avg_position_time;
    public String avg_monthly_trade_count;


    /**
     * Formats a seconds count in Chinese units and drops seconds once days appear. For example, 45
     * gives 45秒, 3725 gives 1小时2分5秒, and 90061 gives 1天1小时1分.
     */
    public String getAvgPositionTime() {
        if (TextUtils.isEmpty(avg_position_time)) {
            return "--";
        } else {
            String content = "--";
            try {
                // Non-numeric text throws here and keeps the "--" default.
                float time = Float.parseFloat(avg_position_time);

                if (time < 60) {
                    content = (int) time + "秒";
                } else if (time < 60 * 60) {
                    content = (int) time / 60 + "分" + (int) time % 60 + "秒";
                } else if (time < 60 * 60 * 24) {
                    content = (int) time / 3600 + "小时" +
                            (int) time % 3600 / 60 + "分" + (int) time % 3600 % 60 + "秒";
                } else {
                    content = (int) time / 86400 + "天" + (int) time % 86400 / 3600 + "小时" +
                            (int) time % 86400 % 3600 / 60 + "分";

                }
            } catch (Exception ex) {

            }


            return content;
        }
    }

    public String getAvgMonthlyTradeCount() {
        String result = "";
        try {
            // Truncates toward zero, so "12.7" gives "12". Unparsable or null input is returned as
            // it is.
            int count = (int) Float.parseFloat(avg_monthly_trade_count);
            result = count + "";
        } catch (Exception ex) {
            result = avg_monthly_trade_count;
        }
        return result;
    }
}
