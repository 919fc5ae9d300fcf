/*
 * Holds a session's open, close and middle time strings and formats them for display: open and
 * close get seconds appended, and the middle value's dash becomes a slash.
 */
package cn.brirevio.artist.model.quote;

import android.text.TextUtils;

/**
 * 类描述：closeTime : 17:00 middleTime : 03-19 openTime : 05:00
 */
public class HqTimeInfo {
    public String closeTime;
    public String middleTime;
    public String openTime;


    /**
     * Appends seconds to the stored hour and minute, e.g. "05:00" becomes "05:00:00".
     */
    public String getOpenTime() {
        return openTime + ":00";
    }

    public String getCloseTime() {
        return closeTime + ":00";
    }

    /**
     * Returns null for a null or empty value, or when splitting on "-" does not give exactly two
     * parts; e.g. "03-19" becomes "03/19".
     */
    public String getMiddleTime() {
        if (!TextUtils.isEmpty(middleTime)) {
            String[] arrays = middleTime.split("-");
            if (arrays != null && arrays.length == 2) {
                return arrays[0] + "/" + arrays[1];
            }
        }

        return null;
    }
}
