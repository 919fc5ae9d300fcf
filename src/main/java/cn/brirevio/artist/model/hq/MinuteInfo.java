/*
 * One point of a minute chart; getTimeStr formats time with the pattern yyyy-MM-dd HH:mm:ss.
 */
package cn.brirevio.artist.model.hq;

import cn.brirevio.reflect.CalendarReminder;

/**
 * Description : 分时图实体
 */

public class MinuteInfo {

    public long  time;
    public float close;

    public String getTimeStr() {
        return CalendarReminder.formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }
}
