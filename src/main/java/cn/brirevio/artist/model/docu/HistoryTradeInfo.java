package cn.brirevio.artist.model.docu;

/**
 * Field holder for one past trade. Profit is a float, cmd an int code, and both times are longs,
 * while prices and the other money figures are strings.
 */
public class HistoryTradeInfo {

    public String close_price;
    public String gross_profit;
    public String net_profit;
    public int cmd;
    public long position_time;
    public long passed_time;
    public String commission;
    public String points;
    public String swaps;
    public String open_price;
    public float profit;
    public String cmd_name;
    public String symbol;
    public String symbol_cn;
    public String ticket;

    public String close_type;

    public String symbol_origin;

    public String close_type_name;

}
