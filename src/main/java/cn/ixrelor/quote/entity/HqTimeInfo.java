/*
 * Stores session open and close hours, plus an optional middle range, and returns them as time
 * strings.
 */
package cn.ixrelor.quote.entity;

import android.text.TextUtils;

public class HqTimeInfo {
    private String openTime;
    private String closeTime;
    private String middleTime;

    public HqTimeInfo(String openTime, String closeTime) {
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    public String getOpenTime() {
        // For example, openTime "9" gives "9:00:00"; a null field gives "null:00:00" through
        // string concatenation.
        return openTime + ":00:00";
    }

    public String getCloseTime() {
        return closeTime + ":00:00";
    }

    public String getMiddleTime() {
        if (!TextUtils.isEmpty(middleTime)) {
            String[] split = middleTime.split("-");
            // Only a value with exactly one dash, such as "11-13", gives "11/13"; anything else,
            // or empty, returns null.
            if (split != null && split.length == 2) {
                return split[0]+"/"+split[1];
            }
        }
        return null;
    }
}
