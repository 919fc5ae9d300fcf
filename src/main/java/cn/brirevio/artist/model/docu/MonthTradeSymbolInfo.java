package cn.brirevio.artist.model.docu;

import java.util.List;

/**
 * Holds a date range as strings and a list of per-symbol trade counts, rate and times.
 */
public class MonthTradeSymbolInfo {

    public String start_date;
    public String current_date;
    public List<MonthSymbolInfo> records;

    /**
     * Non-static inner class, so each instance is bound to an enclosing MonthTradeSymbolInfo.
     */
    public class MonthSymbolInfo {
        public String symbol;
        public int long_count;
        public int short_count;
        public int total_count;
        public float total_rate;
        public String avg_long_time;
        public String avg_short_time;
        public long long_time;
        public long short_time;
    }
}
