/*
 * Holds per-day money-flow rows as plain mutable data: the list and each row are filled through
 * setters and read back through getters, with no derived values or checks between the fields.
 */
package com.qualeno.quotes.Sub.model;

import java.util.List;

/**
 * The money flow of an A-share security over its last days, newest first.
 */
public class AMoneyFlowEntity {
    /**
     * Null until setData is called, so readers of getData must allow for null as well as an empty
     * list.
     */
    private List<AMoneyFlowInfo> data;

    public List<AMoneyFlowInfo> getData() {
        return data;
    }

    public void setData(List<AMoneyFlowInfo> data) {
        this.data = data;
    }

    /** The money flow of one day: in and out by order size (super big, big, medium, small), main and retail. */
    public static class AMoneyFlowInfo {
        /**
         * The day as text; nothing here parses it or ties it to timestamp.
         */
        private String date;
        /**
         * main_in, main_out, retail_in and retail_out are separate totals; no code here sums the
         * size buckets into them, so each must be set on its own.
         */
        private double main_in;
        private double main_out;
        private double retail_in;
        private double retail_out;
        /**
         * Stored as given, not computed from the in and out fields, so it can disagree with them
         * if the source does.
         */
        private double net_inflow;
        /**
         * The eight bucket fields pair an in with an out for each order size; like every double
         * field here, each stays 0 until set.
         */
        private double super_big_in;
        private double super_big_out;
        private double big_in;
        private double big_out;
        private double medium_in;
        private double medium_out;
        private double small_in;
        private double small_out;
        /**
         * Its unit isn't fixed here; it is a long that stays 0 until setTimestamp is called.
         */
        private long timestamp;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getMain_in() {
            return main_in;
        }

        public void setMain_in(double main_in) {
            this.main_in = main_in;
        }

        public double getMain_out() {
            return main_out;
        }

        public void setMain_out(double main_out) {
            this.main_out = main_out;
        }

        public double getRetail_in() {
            return retail_in;
        }

        public void setRetail_in(double retail_in) {
            this.retail_in = retail_in;
        }

        public double getRetail_out() {
            return retail_out;
        }

        public void setRetail_out(double retail_out) {
            this.retail_out = retail_out;
        }

        public double getNet_inflow() {
            return net_inflow;
        }

        public void setNet_inflow(double net_inflow) {
            this.net_inflow = net_inflow;
        }

        public double getSuper_big_in() {
            return super_big_in;
        }

        public void setSuper_big_in(double super_big_in) {
            this.super_big_in = super_big_in;
        }

        public double getSuper_big_out() {
            return super_big_out;
        }

        public void setSuper_big_out(double super_big_out) {
            this.super_big_out = super_big_out;
        }

        public double getBig_in() {
            return big_in;
        }

        public void setBig_in(double big_in) {
            this.big_in = big_in;
        }

        public double getBig_out() {
            return big_out;
        }

        public void setBig_out(double big_out) {
            this.big_out = big_out;
        }

        public double getMedium_in() {
            return medium_in;
        }

        public void setMedium_in(double medium_in) {
            this.medium_in = medium_in;
        }

        public double getMedium_out() {
            return medium_out;
        }

        public void setMedium_out(double medium_out) {
            this.medium_out = medium_out;
        }

        public double getSmall_in() {
            return small_in;
        }

        public void setSmall_in(double small_in) {
            this.small_in = small_in;
        }

        public double getSmall_out() {
            return small_out;
        }

        public void setSmall_out(double small_out) {
            this.small_out = small_out;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
