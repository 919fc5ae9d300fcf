/*
 * Response wrapper whose content getter keeps only entries whose calendar_type is FD or FE,
 * ignoring case.
 */
package cn.brirevio.artist.model.calendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarItemResponse {
    public class CalendarItemContent {
        public int count;

        private String             next_cursor;
        private List<CalendarItem> items;

        /**
         * Builds a new list on each call, so edits to the result do not touch items. A null or
         * empty items gives an empty list, and an entry with a null calendar_type is dropped.
         */
        public List<CalendarItem> getItems() {
            List<CalendarItem> itemsList = new ArrayList<>();
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    if ("FD".equalsIgnoreCase(items.get(i).calendar_type) ||
                            "FE".equalsIgnoreCase(items.get(i).calendar_type)) {
                        itemsList.add(items.get(i));
                    }
                }
            }
            return itemsList;
        }
    }

    public String              message;
    public int                 code;
    public CalendarItemContent data;
}
