/*
 * Serializable profile with most statistics kept as strings. Three float rates have getters that
 * format them as percent text through KNumberUtil.beautifulDouble.
 */
package cn.brirevio.artist.model.docu;

import cn.ixrelor.quote.util.KNumberUtil;

import java.io.Serializable;

//热门推荐策略列表
public class MasterInfo implements Serializable {

    public String user_code;
    public String username;
    public String master_head_pic;
    public String thirty_profit_rate;
    public String id;
    public String status;
    public String last_week_copy_rate;
    public String history_copy_count;
    public String mt4_id;
    public String master_desc;
    public String thirty_max_retract;
    public float max_retract;
    public long create_time;
    public long update_time;
    public String sort;
    public float last_profit_rate;
    public String thirty_win_rate;
    public float profit_rate;

    public String getProfitRate() {
        // An exact zero skips the formatter and returns the fixed text 0.00%. Any other value gets
        // beautifulDouble's text with % appended, and the same rule holds for the two getters
        // below.
        if (profit_rate == 0) {
            return "0.00%";
        }
        return KNumberUtil.beautifulDouble(profit_rate) + "%";
    }

    public String getMaxRetract() {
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
