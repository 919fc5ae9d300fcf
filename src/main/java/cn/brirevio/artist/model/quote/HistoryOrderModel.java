/*
 * Holds one closed position and converts it into a PositionDetailInfo with ticket_status 1, the
 * same target that ForeignOrderModel fills with status 2 and PendinigOrderModel fills with status
 * 3. Unlike those conversions, open and close times are passed through unchanged as text rather
 * than turned into epoch seconds. The close type, copy flag and user fields are also carried over.
 * The other members are plain bean accessors over public fields, which can also be written
 * directly.
 */
package cn.brirevio.artist.model.quote;

import java.io.Serializable;

/**
 * 类描述：外币平仓单类
 */
public class HistoryOrderModel implements Serializable {

    public int action;
    public float close_price;
    /**
     * Only close_time, not close_time_uniux, reaches the converted detail.
     */
    public String close_time;
    public String close_time_uniux;
    public int cmd;
    public String cmd_name;
    public float commission;
    public int is_copy;
    /**
     * Stored as a float here and widened to the double margin on the detail when converted.
     */
    public float margin;
    public String master_name;
    public float occupy_asset;
    public float open_price;
    public String open_time;
    public String passed_time;
    public float profit;
    public float sl;
    public float swaps;
    /**
     * Not copied by switchDetailInfo; the detail's symbol comes from symbol_en instead.
     */
    public String symbol;//名称
    public String symbol_cn;
    public String symbol_en;
    /**
     * Numeric here, but the detail stores its decimal text, e.g. 10523 becomes "10523".
     */
    public int ticket;
    public float tp;
    public String user_code;//内部用户码
    public String username;//策略交易员名
    public float volume;

    /**
     * Builds a new detail on each call. master_name, occupy_asset, passed_time, action and symbol
     * are dropped, and curPrice stays at its default 0 because no current price exists here.
     */
    public PositionDetailInfo switchDetailInfo() {
        PositionDetailInfo detailInfo = new PositionDetailInfo();
        detailInfo.ticket = String.valueOf(ticket);
        detailInfo.symbol = symbol_en;
        detailInfo.symbol_cn = symbol_cn;
        detailInfo.cmd = cmd;
        detailInfo.cmd_name = cmd_name;
        detailInfo.volume = volume;
        detailInfo.sl = sl;
        detailInfo.tp = tp;
        detailInfo.open_price = open_price;
        detailInfo.close_price = close_price;
        detailInfo.profit = profit;
        // Both times are copied as text, whereas the open and pending conversions store epoch
        // seconds in open_time, so readers of the detail must handle both forms.
        detailInfo.open_time = open_time;
        detailInfo.close_time = close_time;
        detailInfo.commission = commission;
        detailInfo.swaps = swaps;
        detailInfo.margin = margin;
        //1为已平仓
        detailInfo.ticket_status = 1;
        // close_type_name and close_type are declared below this method but are usable here,
        // because a field's scope covers the whole class.
        detailInfo.close_type_name = close_type_name;
        // close_type is an int here but a String on the detail; concatenating with "" gives its
        // decimal text, e.g. 3 becomes "3".
        detailInfo.close_type = close_type + "";
        detailInfo.is_copy = is_copy;
        detailInfo.username = username;
        detailInfo.user_code = user_code;
        return detailInfo;
    }

    /**
     * close_type : 3
     * close_type_name : 强平
     */

    public int close_type;
    /**
     * Copied to the detail unchanged by switchDetailInfo alongside close_type.
     */
    public String close_type_name;


    /**
     * The accessors from here on only read or write the matching public field. switchDetailInfo
     * reads the fields directly, so a value set through either path reaches the detail.
     */
    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public String getSymbol_en() {
        return symbol_en;
    }

    public void setSymbol_en(String symbol_en) {
        this.symbol_en = symbol_en;
    }

    public String getSymbol_cn() {
        return symbol_cn;
    }

    public void setSymbol_cn(String symbol_cn) {
        this.symbol_cn = symbol_cn;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getCmd_name() {
        return cmd_name;
    }

    public void setCmd_name(String cmd_name) {
        this.cmd_name = cmd_name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public float getOpen_price() {
        return open_price;
    }

    public void setOpen_price(float open_price) {
        this.open_price = open_price;
    }

    public float getClose_price() {
        return close_price;
    }

    public void setClose_price(float close_price) {
        this.close_price = close_price;
    }

    public float getTp() {
        return tp;
    }

    public void setTp(float tp) {
        this.tp = tp;
    }

    public float getSl() {
        return sl;
    }

    public void setSl(float sl) {
        this.sl = sl;
    }

    public float getProfit() {
        return profit;
    }

    public void setProfit(float profit) {
        this.profit = profit;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public float getSwaps() {
        return swaps;
    }

    public void setSwaps(float swaps) {
        this.swaps = swaps;
    }

    public float getMargin() {
        return margin;
    }

    /**
     * Takes a float, matching the field, even though the detail's margin is a double.
     */
    public void setMargin(float margin) {
        this.margin = margin;
    }

    public int getClose_type() {
        return close_type;
    }

    public void setClose_type(int close_type) {
        this.close_type = close_type;
    }

    public String getClose_type_name() {
        return close_type_name;
    }

    public void setClose_type_name(String close_type_name) {
        this.close_type_name = close_type_name;
    }

    public int getIs_copy() {
        return is_copy;
    }

    public void setIs_copy(int is_copy) {
        this.is_copy = is_copy;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassed_time() {
        return passed_time;
    }

    public void setPassed_time(String passed_time) {
        this.passed_time = passed_time;
    }

    public String getClose_time_uniux() {
        return close_time_uniux;
    }

    public void setClose_time_uniux(String close_time_uniux) {
        this.close_time_uniux = close_time_uniux;
    }

    public String getMaster_name() {
        return master_name;
    }

    public void setMaster_name(String master_name) {
        this.master_name = master_name;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * occupy_asset has accessors but is not carried into the detail by switchDetailInfo.
     */
    public float getOccupy_asset() {
        return occupy_asset;
    }

    public void setOccupy_asset(float occupy_asset) {
        this.occupy_asset = occupy_asset;
    }

}
