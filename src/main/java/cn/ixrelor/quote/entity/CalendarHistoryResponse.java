/*
 * Wraps the list of past values under data, so callers read it as data.getItems().
 */
package cn.ixrelor.quote.entity;

import java.util.List;

/**
 * Reply of the calendar history request: the past values of one calendar figure.
 */
public class CalendarHistoryResponse {
    public HistoryDataListInfo data;

    public static class HistoryDataListInfo {
        /**
         * Each entry is the nested HistoryInfo, which adds no members to the
         * cn.ixrelor.quote.entity.HistoryInfo it extends.
         */
        public List<HistoryInfo> items;

        public List<HistoryInfo> getItems() {
            return items;
        }
    }

    /** One past value, as the history list holds it. */
    public static class HistoryInfo extends cn.ixrelor.quote.entity.HistoryInfo {
    }
}
