/*
 * Holds one open position with prices and amounts as floats or doubles and converts it into a
 * PositionDetailInfo. switchDetailInfo copies the fields across, parses close_price, and turns
 * open_time from "yyyy-MM-dd HH:mm:ss" text into epoch seconds through dateToLongS. The result is
 * marked with ticket_status 2.
 */
package cn.brirevio.artist.model.quote;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述：外币持仓单类
 */
public class ForeignOrderModel implements Serializable {
    public String ticket;
    public String symbol_en;
    public float volume;
    public int cmd;
    public String cmd_name;
    public String symbol_cn;
    public float open_price;
    public float commission;
    public float swaps;
    public float profit;
    public float sl;// 止损
    public float tp;
    public int action;
    public int is_copy;
    public String open_time;
    public String open_time_uniux;
    public double margin;
    public String contract_size;
    public double margin_rate;
    public float currentPrice;

    public String profit_currency;
    public String user_code;
    public String username;
    public String close_price;
    public Integer multiply;//杠杆
    public double stops_level;
    public double occupy_asset;

    /**
     * Builds a new detail on each call; user_code, username, is_copy, close_time and expiration
     * are not set on the result.
     */
    public PositionDetailInfo switchDetailInfo() {
        PositionDetailInfo detailInfo = new PositionDetailInfo();
        detailInfo.ticket = ticket;
        detailInfo.symbol = symbol_en;
        detailInfo.symbol_cn = symbol_cn;
        detailInfo.cmd = cmd;
        detailInfo.cmd_name = cmd_name;
        detailInfo.volume = volume;
        detailInfo.margin_rate = margin_rate;
        detailInfo.sl = sl;
        detailInfo.tp = tp;
        detailInfo.open_price = open_price;
        // close_price must hold numeric text, because Float.parseFloat throws on null or
        // non-numeric input and that exception leaves this method.
        detailInfo.close_price = Float.parseFloat(close_price);
        detailInfo.profit = profit;
        try {
            // A null or malformed open_time ends up as the string "0", because dateToLongS returns
            // 0 instead of throwing.
            detailInfo.open_time = "" + dateToLongS(open_time
            );
        } catch (Exception e) {
        }
        detailInfo.commission = commission;
        detailInfo.swaps = swaps;
        detailInfo.margin = margin;
        //2为市价订单
        detailInfo.ticket_status = 2;
        detailInfo.curPrice = currentPrice;
        return detailInfo;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text in the default time zone and returns whole epoch seconds,
     * e.g. a parsed instant of 1,700,000,000,123 ms gives 1,700,000,000. On a parse failure or
     * null input it returns 0, because longDate still holds its initial value.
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
    /**
     * Counts the digits after the dot in open_price's float text, e.g. 1.2345f prints as "1.2345",
     * so 6 - 1 - 1 = 4; 100f prints as "100.0" and gives 1.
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
