/*
 * Holds one pending order with its prices kept as strings and converts it into a
 * PositionDetailInfo marked with ticket_status 3. Numeric text in sl, tp and open_price is parsed
 * leniently: switchDetailInfo and the getOpen_price, getTp and getSl getters all fall back to 0 on
 * null or malformed text. open_time becomes epoch seconds through dateToLongS.
 */
package cn.brirevio.artist.model.quote;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述：外汇挂单单类
 */
public class PendinigOrderModel implements Serializable {
    /**
     * Boxed here but copied into an int by switchDetailInfo, so it must be non-null at conversion,
     * since unboxing null throws.
     */
    public Integer cmd;// 含义：订单方向
    public Long expiration;// 含义：挂单有效期（不显示）
    public String market_price;// 当前市价
    public Integer mt4_id;// mt4id
    public int order;// 订单id
    public String open_price;// 开单价
    public String open_time;// 挂单时间
    public String sl;// 止损价格
    public String symbol_cn;// 品种中文名
    public String symbol_en;// 品种英文名
    public String tp;// 止盈点
    /**
     * Also unboxed into a float by switchDetailInfo, so a null volume throws there.
     */
    public Float volume;// 手数
    public Float currentPrice;// 当前价格

    /**
     * Builds a new detail on each call. Each price parse is guarded separately, so one bad value
     * does not stop the rest, while cmd and volume are unboxed unguarded. cmd_name, profit,
     * commission, margin and the close fields are left unset.
     */
    public PositionDetailInfo switchDetailInfo() {
        PositionDetailInfo detailInfo = new PositionDetailInfo();
        // order is an int, so the ticket becomes its decimal text, e.g. 42 becomes "42".
        detailInfo.ticket = String.valueOf(order);
        detailInfo.symbol = symbol_en;
        detailInfo.symbol_cn = symbol_cn;
        detailInfo.cmd = cmd;
        detailInfo.volume = volume;
        try {
            // For example, "1.1050" parses to 1.105f, while null or "" lands in the catch and
            // gives 0.
            detailInfo.sl = Float.parseFloat(sl);
        } catch (Exception e) {
            detailInfo.sl = 0;
        }
        try {
            detailInfo.tp = Float.parseFloat(tp);
        } catch (Exception e) {
            detailInfo.tp = 0;
        }
        try {
            detailInfo.open_price = Float.parseFloat(open_price);
        } catch (Exception e) {
            detailInfo.open_price = 0;
        }
        try {
            // A null or malformed open_time gives "0", because dateToLongS returns 0 rather than
            // throwing.
            detailInfo.open_time = "" + dateToLongS(open_time
            );
        } catch (Exception e) {
        }
        try {
            // Both sides are Long, so this copies the reference as it is, null included.
            detailInfo.expiration = expiration;
        } catch (Exception e) {
        }
        //3为挂单
        detailInfo.ticket_status = 3;
        // A null currentPrice becomes 0 instead of failing when it is unboxed into the float
        // curPrice.
        detailInfo.curPrice = currentPrice == null?0f:currentPrice;
        return detailInfo;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text in the default time zone into whole epoch seconds, e.g.
     * 1,700,000,000,123 ms gives 1,700,000,000; it returns 0 when parsing fails or the date is
     * null.
     */
    public long dateToLongS(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dates;
        long timeSpan;
        long longDate = 0;
        try {
            dates = sdf.parse(date);
            longDate = dates.getTime();
            timeSpan = longDate / 1000;// to second
            return timeSpan;

        } catch (ParseException e) {
            try {
                e.printStackTrace();
            } catch (Throwable e1) {
            }
        } catch (Throwable e) {
        }
        return longDate;

    }



    public Float getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Integer getMt4_id() {
        return mt4_id;
    }

    public void setMt4_id(Integer mt4_id) {
        this.mt4_id = mt4_id;
    }

    /**
     * Boxes the int order; setOrder unboxes its argument, so passing null to it throws.
     */
    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer integer) {
        order = integer;
    }

    public Integer getCmd() {
        return cmd;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    public Float getVolume() {
        return volume;
    }

    public void setVolume(Float volume) {
        this.volume = volume;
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

    /**
     * Parses the text on each call and returns 0 when open_price is null or not a number, e.g.
     * "abc" gives 0.
     */
    public float getOpen_price() {
        float price = 0;
        try {
            price = Float.parseFloat(open_price);
        } catch (Exception e) {
        }
        return price;
    }

    public void setOpen_price(String open_price) {
        this.open_price = open_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * Same lenient parse as getOpen_price, applied to tp.
     */
    public float getTp() {
        float price = 0;
        try {
            price = Float.parseFloat(tp);
        } catch (Exception e) {
        }
        return price;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    /**
     * Same lenient parse as getOpen_price, applied to sl.
     */
    public float getSl() {
        float price = 0;
        try {
            price = Float.parseFloat(sl);
        } catch (Exception e) {
        }
        return price;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public Long getExpiration() {
        return expiration;
    }

    public void setExpiration(Long expiration) {
        this.expiration = expiration;
    }

    /**
     * Counts the characters after the dot in the raw open_price text, e.g. "1.23450" gives 7 - 1 -
     * 1 = 5. Trailing zeros count here, unlike the float-based count in ForeignOrderModel.
     */
    public int getNumberScal() {
        int numberScal = 2;
        try {
            numberScal = String.valueOf(open_price).length() - String.valueOf(open_price).indexOf(".") - 1;
        } catch (Exception e) {

        }
        return numberScal;
    }
}
