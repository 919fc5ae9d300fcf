/*
 * Sorts calendar items by an integer weight per calendar type, taken from the
 * CalendarItemWeight.json text loaded once in the constructor; lower weights come first, and each
 * comparison parses that text anew.
 */
package com.fenlafen.comparator;

import android.content.Context;

import com.fenlafen.model.CalendarItemBean;
import com.fenlafen.utils.Util;

import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarTypeComparator implements Comparator<CalendarItemBean> {

    private String data;

    public CalendarTypeComparator(Context mContext){
        data = Util.getJson(mContext,"CalendarItemWeight.json");
    }

    @Override
    public int compare(CalendarItemBean o1, CalendarItemBean o2) {
        int val1 = getType(o1.getCalendarType());
        int val2 = getType(o2.getCalendarType());
        return val1 < val2 ? -1 : (val1 == val2 ? 0 : 1);
    }

    private int getType(String type) {
        int val = 0;
        try {
            JSONArray jsonArr = new JSONArray(data);
            int len=jsonArr.length();
            for(int i=0;i<len;i++){
                JSONObject obj = jsonArr.getJSONObject(i);
                // The first object holding the type as a key gives the weight; a type found in no
                // object, or text that fails to parse, stays 0, so with [{"FE":3}] an SR item
                // sorts before an FE one.
                if(obj.has(type)){
                    val = obj.getInt(type);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return val;
    }

}
