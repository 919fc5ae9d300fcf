package cn.brirevio.artist.model.docu;

/**
 * Plain field holder for one trade record. Prices, volume and profit are floats, cmd is an int
 * code, and open_time is a long, while the other money figures stay strings.
 */
public class ActiveCopyInfo {

    public float close_price;
    public String commission;
    public String contract_size;
    public String gross_profit;
    public int cmd;
    public String cmd_name;
    public String margin_rate;
    public float open_price;
    public String margin;
    public String net_profit;
    public long open_time;
    public float volume;
    public String symbol;
    public String symbol_cn;
    public String swaps;
    public String ticket;
    public String user_code;
    public String username;
    public String profit_rate;
    public float profit;
}
