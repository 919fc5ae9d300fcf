/*
 * A single close price and time; getTimeStr formats time with a full date-time pattern.
 */
package cn.ixrelor.quote.entity;

import cn.brirevio.reflect.CalendarReminder;

/**
 * 分时图数据业务bean
 */
public class MinuteInfo {

    public float close;
    public long time;

    public String getTimeStr(){
        return CalendarReminder.format(time,"yyyy-MM-dd HH:mm:ss");
    }
}
