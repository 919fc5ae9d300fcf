/*
 * Holds one calendar entry in public fields and orders entries by time. compareTo sorts ascending
 * by timestamp and breaks ties by id, and the getters for previous, actual and forecast show "--"
 * in place of empty values.
 */
package cn.brirevio.artist.model.calendar;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.Serializable;

public class CalendarItem implements Serializable, Comparable<CalendarItem> {
    public int    id;
    public int    level;
    public int    category_id;
    public String title;
    public String description;
    public String uri;
    public String remark;
    public int    accurate_flag;// 是否是准确时间
    public String country;
    public int    importance;
    public String influence;
    public long   timestamp;
    public String currency;
    public String event_row_id;

    public String calendar_key;
    public String push_status;
    public String actual;
    public String forecast;
    public String event;
    public String calendar_type;
    public String previous;//前值
    public String subscribe_status;//一键提醒
    public boolean isNotice = false;//是否一键提醒会用到（手动控制）

    public String wscn_ticker;
    public String ticker;
    public int    stars;
    public String mark;
    public String related_assets;

    @Override
    public int compareTo(@NonNull CalendarItem o) {
        // Equal timestamps fall back to id: with both timestamps at 1000 and ids 3 and 5, the
        // result is negative, so id 3 sorts first. Items equal in both compare as 0.
        if (Long.valueOf(timestamp).compareTo(Long.valueOf(o.timestamp)) == 0) {
            return Integer.valueOf(id).compareTo(Integer.valueOf(o.id));
        }
        return Long.valueOf(timestamp).compareTo(Long.valueOf(o.timestamp));
    }

    public String flag_uri;
    public String flagURL;

    public long        public_date;//公布时间戳
    public String      revised;//前值 更新值

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "--", while the raw field keeps its
     * original value.
     */
    public String getPrevious() {
        if (TextUtils.isEmpty(previous)) {
            return "--";
        }
        return previous;
    }

    public String getActual() {
        if (TextUtils.isEmpty(actual)) {
            return "--";
        }
        return actual;
    }

    public String getForecast() {
        if (TextUtils.isEmpty(forecast)) {
            return "--";
        }
        return forecast;
    }
}
