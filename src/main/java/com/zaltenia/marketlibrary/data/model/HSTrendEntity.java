/*
 * One symbol's minute line: a previous close plus an ordered list of per-minute items.
 * CandleJsonParser builds it by setting pre_close_px when the answer has one and then replacing
 * the whole list. The items themselves cannot change once built.
 */
package com.zaltenia.marketlibrary.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A symbol's minute line (of one day, or of five): the previous close and, per minute, the price,
 * the average price and the volume.
 */
public class HSTrendEntity {

    /**
     * Stays 0 when the answer has no pre_close_px, so a 0 here can mean either missing or zero.
     */
    private double pre_close_px;
    /**
     * Starts as an empty list, so the getter returns null only after setListEntity(null). The
     * setter keeps the caller's list object and the getter hands out that same object, so edits
     * through either one show up in the entity.
     */
    private List<TrendItem> listEntity = new ArrayList<>();

    public double getPre_close_px() {
        return pre_close_px;
    }

    public void setPre_close_px(double pre_close_px) {
        this.pre_close_px = pre_close_px;
    }

    public List<TrendItem> getListEntity() {
        return listEntity;
    }

    public void setListEntity(List<TrendItem> listEntity) {
        this.listEntity = listEntity;
    }

    /** One minute: its time as yyyyMMddHHmm, price, average price and volume in shares. */
    public static class TrendItem {
        /**
         * The time's digits are read as a long, so items of one day compare in time order.
         */
        private long min_time;
        private double last_px;
        private double avg_px;
        private long business_amount;

        /**
         * The no-argument form leaves all four fields at zero. With no setters, only the full
         * constructor can give an item values.
         */
        public TrendItem() {
        }

        public TrendItem(long minTime, double lastPx, double avgPx, long amount) {
            this.min_time = minTime;
            this.last_px = lastPx;
            this.avg_px = avgPx;
            this.business_amount = amount;
        }

        public long getMin_time() {
            return min_time;
        }

        public double getLast_px() {
            return last_px;
        }

        public double getAvg_px() {
            return avg_px;
        }

        public long getBusiness_amount() {
            return business_amount;
        }
    }
}
