/*
 * Plain holder of one symbol's trading specification with every value kept as a string: digits,
 * stop level, contract size, lot limits and step, swap rates and type, commission, and quote and
 * trade sessions.
 */
package cn.brirevio.artist.model.quote;

public class DetailVariesInfo {
    public String symbol;
    public String symbol_cn;
    public String spread_tiger;
    public String digits;
    public String stops_level;
    public String contract_size;
    public String lot_min;
    public String lot_max;
    public String lot_step;
    public String swap_long;
    public String swap_short;
    public String comm_base;
    public String is_cfd;
    public String quote_status;
    public String info_quote_session;
    public String info_trade_session;
    public String swap_type;
    public String swap_type_name;

}
