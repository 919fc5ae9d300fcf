/*
 * Common display form of an order, filled by the switchDetailInfo methods of the closed, open and
 * pending order models and told apart by ticket_status. Prices are floats and margin values
 * doubles. open_time holds epoch seconds from the open and pending conversions but the raw date
 * text from the closed one.
 */
package cn.brirevio.artist.model.quote;

import cn.brirevio.artist.tools.ProfitSymbolUtils;

import java.io.Serializable;

public class PositionDetailInfo implements Serializable {
    public String ticket;
    public String symbol;
    public float volume;
    public double margin_rate;
    public int cmd;
    public String cmd_name;
    public String symbol_cn;
    public float open_price;
    public float profit;
    public float sl;// 止损
    public float tp;
    public float commission;
    public double margin;
    public String user_code;
    public String username;
    public String open_time;
    public String close_time;
    public float swaps;
    public String digits;
    /**
     * Set only by the open and pending conversions; a closed order leaves it at 0.
     */
    public float curPrice;//当前价格
    public float close_price;// 平仓价格

    public String close_type;
    public String close_type_name;

    public String comment;
    public int ticket_status; // 订单状态  1=已平仓 2-已开仓 3-挂单
    public int is_copy;
    /**
     * Delegates to ProfitSymbolUtils with the symbol passed in, not with the symbol field.
     */
    public String getProfitCurrency(String symbol) {
        return ProfitSymbolUtils.getProfitCurrency(symbol);
    }

    /**
     * Of the three switchDetailInfo methods, only the pending-order one sets this field, so it is
     * null for other orders.
     */
    public Long expiration;//挂单有限期
    /**
     * Plain accessors for sl, tp and open_price; the fields are public as well, so both routes see
     * the same value.
     */
    public float getSl() {
        return sl;
    }

    public void setSl(float sl) {
        this.sl = sl;
    }

    public float getTp() {
        return tp;
    }

    public void setTp(float tp) {
        this.tp = tp;
    }

    public float getOpen_price() {
        return open_price;
    }

    public void setOpen_price(float open_price) {
        this.open_price = open_price;
    }

}
