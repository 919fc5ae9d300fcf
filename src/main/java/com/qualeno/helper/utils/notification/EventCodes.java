/*
 * Fixed, distinct int ids for notifications, plus a shared counter from which screens take ids of
 * their own at run time. The counter starts far above the fixed ids, so an id taken from it can
 * never equal one of them.
 */
package com.qualeno.helper.utils.notification;

/**
 * The ids of the app's notifications (NotificationCenter). Screens that need an id of their own
 * take the next free one from nextCode.
 */
public class EventCodes {
    /**
     * The fixed ids run without gaps from 1000 to 1034, so a new one would be 1035. All of them
     * must stay below 5000, where the ids handed out through nextCode begin.
     */
    public static final int ADDRESS_CHANGED = 1000;
    public static final int ADDRESS_SELECTED = 1001;
    public static final int ADDRESS_UPDATE = 1002;
    public static final int BREAK_NEWS_CHANGED = 1003;
    public static final int CALENDAR_UPDATE = 1004;
    public static final int CLEAR_DATA = 1005;
    public static final int COLOR_MODE_CHANGED = 1006;
    public static final int CONFIG_UPDATE = 1007;
    public static final int DATE_SELECTED = 1008;
    public static final int DELETE_HISTORY = 1009;
    public static final int FILL_QUERY = 1010;
    public static final int HIDE_KEYBOARD = 1011;
    public static final int HISTORY_DATE_SELECTED = 1012;
    public static final int HISTORY_FOOTER_CLICK = 1013;
    public static final int HISTORY_ITEM_CLICK = 1014;
    public static final int KEYWORDS_SEARCH = 1015;
    public static final int NEWS_FILTER_CHANGED = 1016;
    public static final int PAY_CANCEL = 1017;
    public static final int PAY_CANCELED = 1018;
    public static final int PAY_FAILED = 1019;
    public static final int PAY_RESULT = 1020;
    public static final int PAY_RESUME = 1021;
    public static final int PAY_RETURN = 1022;
    public static final int PAY_SUCCESS = 1023;
    public static final int PURCHASE_DONE = 1024;
    public static final int PURCHASE_SUCCESS = 1025;
    public static final int PUSH_RECEIVED = 1026;
    public static final int SEARCH_FOOTER_CLICK = 1027;
    public static final int SEARCH_HISTORY_FOOTER_CLICK = 1028;
    public static final int SEARCH_HISTORY_ITEM_CLICK = 1029;
    public static final int SET_KEYWORDS = 1030;
    public static final int SHOW_SEARCH_PANEL = 1031;
    public static final int SHOW_SEARCH_RESULT = 1032;
    public static final int STOCK_DELETE_SUCCESS = 1033;
    public static final int hotPropertyChanged = 1034;

    /** The next free id for a screen's own notification. */
    public static int nextCode = 5000;
}
