/*
 * Read-only quote values of one forex product. The class has getters only, so its private fields
 * can be filled only by direct field binding such as Gson's, and each field name matches one name
 * in ForexDetailPresenter.FIELDS, the list requested from the api. Renaming a field without
 * changing FIELDS, or the reverse, breaks that pairing.
 */
package com.zaltenia.marketlibrary.entity.forex;

/**
 * The quote of one forex product as the detail and full-screen views show it: last price, its
 * change, the day's and 52 weeks' range, bid and ask, and the trade status ("TRADE" or "ENDTR")
 * at the update time (seconds).
 */
public class ForexInfoEntity {
    private String prod_name;
    private double last_px;
    private double px_change;
    private double px_change_rate;
    private double preclose_px;
    private double open_px;
    private double high_px;
    private double low_px;
    private double buy;
    private double sell;
    /**
     * The 52-week range, kept apart from the day's high_px and low_px.
     */
    private double week_52_high;
    private double week_52_low;
    private int price_precision;
    private String trade_status;
    private long update_time;

    public String getProd_name() {
        return prod_name;
    }

    public double getLast_px() {
        return last_px;
    }

    public double getPx_change() {
        return px_change;
    }

    public double getPx_change_rate() {
        return px_change_rate;
    }

    public double getPreclose_px() {
        return preclose_px;
    }

    public double getOpen_px() {
        return open_px;
    }

    public double getHigh_px() {
        return high_px;
    }

    public double getLow_px() {
        return low_px;
    }

    public double getBuy() {
        return buy;
    }

    public double getSell() {
        return sell;
    }

    public double getWeek_52_high() {
        return week_52_high;
    }

    public double getWeek_52_low() {
        return week_52_low;
    }

    public int getPrice_precision() {
        return price_precision;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public long getUpdate_time() {
        return update_time;
    }
}
