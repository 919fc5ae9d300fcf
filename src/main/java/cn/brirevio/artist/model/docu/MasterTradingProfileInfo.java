/*
 * Holds a trading profile in which nearly every statistic is a string. The three double rates are
 * turned into percent text by getters built like those of MasterInfo.
 */
package cn.brirevio.artist.model.docu;

import cn.ixrelor.quote.util.KNumberUtil;

public class MasterTradingProfileInfo {

    public String last_max_volume;
    public String last_profit_close_rate;
    public String thirty_win_rate;
    public String min_copy_amount;
    public String username;
    public String lose_count;
    public String win_sell_count;
    public double last_profit_rate;
    public String last_week_profit_rate;
    public String thirty_profit_rate;
    public String avg_month_close;
    public String avg_position_time;
    public String thirty_max_retract;
    public double total_profit_rate;
    public String master_pic;
    public String last_total_close;
    public String master_desc;
    public double max_retract;
    public String copy_pay_rate;
    public String win_count;
    public String history_copy_count;
    public String user_code;
    public String win_buy_count;

    public String getProfitRate() {
        // Only an exact zero returns the fixed 0.00% without calling the formatter. A tiny nonzero
        // value such as 0.0001 still goes through beautifulDouble, and its text gets a % suffix.
        if (total_profit_rate == 0) {
            return "0.00%";
        }
        return KNumberUtil.beautifulDouble(total_profit_rate) + "%";
    }

    public String getMaxRetract() {
        // Same zero shortcut as getProfitRate, applied to max_retract and, below, to
        // last_profit_rate.
        if (max_retract == 0) {
            return "0.00%";
        }
        return KNumberUtil.beautifulDouble(max_retract) + "%";
    }

    public String getLast_profit_rate() {
        if (last_profit_rate == 0) {
            return "0.00%";
        }
        return KNumberUtil.beautifulDouble(last_profit_rate) + "%";
    }
}
