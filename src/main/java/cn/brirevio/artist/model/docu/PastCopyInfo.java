package cn.brirevio.artist.model.docu;

/**
 * Field holder for one past trade with most prices and amounts as strings. net_profit and profit
 * are floats, cmd is an int code and close_time is a long, while open_time stays a string.
 */
public class PastCopyInfo {

    public String close_price;
    public String gross_profit;
    public String open_time;
    public int cmd;
    public String passed_time;
    public String close_type_name;
    public long close_time;
    public float net_profit;
    public String commission;
    public String profit_rate;
    public String swaps;
    public String cmd_name;
    public String open_price;
    public String margin;
    public String ticket;
    public String symbol;
    public float profit;
    public String symbol_cn;
    public String volume;
    public String symbol_origin;
}
