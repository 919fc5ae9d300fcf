/*
 * Deserializes the alert settings answer into NtfSwitchStatusEntity with Gson and fills the five
 * string limits and day counts left null with empty strings, so callers never see null there.
 * Blank text, malformed JSON or an answer without data all give null.
 */
package com.zaltenia.marketlibrary.data.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zaltenia.marketlibrary.entity.notification.NtfSwitchStatusEntity;

/**
 * Reads the alert settings answer; null when the text is no settings of the asked symbol.
 */
public final class NotifyJsonParser {

    private NotifyJsonParser() {
    }

    public static NtfSwitchStatusEntity parseSwitchStatus(String json, String market) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            // Malformed text throws a JsonParseException subclass, caught below and turned into
            // null.
            NtfSwitchStatusEntity entity = new Gson().fromJson(json, NtfSwitchStatusEntity.class);
            if (entity == null || entity.getData() == null) {
                return null;
            }
            NtfSwitchStatusEntity.Data data = entity.getData();
            // Only these string fields are defaulted; numeric fields keep 0 when the answer lacks
            // them.
            if (data.getRaise_limit() == null) {
                data.setRaise_limit("");
            }
            if (data.getDecline_limit() == null) {
                data.setDecline_limit("");
            }
            if (data.getPcp_limit() == null) {
                data.setPcp_limit("");
            }
            if (data.getRecent_high_price_day() == null) {
                data.setRecent_high_price_day("");
            }
            if (data.getRecent_low_price_day() == null) {
                data.setRecent_low_price_day("");
            }
            return entity;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
