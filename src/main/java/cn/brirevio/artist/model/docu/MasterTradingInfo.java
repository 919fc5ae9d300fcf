package cn.brirevio.artist.model.docu;

/**
 * Field holder for one trade. cmd is a nullable Integer, so an absent value stays null rather than
 * 0, unlike the int cmd in the other trade records.
 */
public class MasterTradingInfo {

    public float close_price;
    public String commission;
    public String contract_size;
    public String gross_profit;
    public float open_price;
    public Integer cmd;
    public String points;
    public String swaps;
    public String net_profit;
    public long position_time;
    public float profit;
    public float volume;
    public String symbol;
    public String symbol_cn;
    public String symbol_origin;
    public String ticket;
}
