/*
 * Turns the arrays b and s into lookup maps, mapping every code in b to "B" and every code in s to
 * "S"; both arrays must be set before init runs.
 */
package cn.brirevio.artist.model.quote;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：组装Strings
 */
public class BsInfo {
    public Map<String, String> bMap;
    public Map<String, String> sMap;

    public String[] b;
    public String[] s;

    public void init() {
        bMap = new HashMap<>();
        sMap = new HashMap<>();
        // Iterating a null array throws, and a repeated code just overwrites the same key, so each
        // map holds one entry per distinct code.
        for (String buyCode : b) {
            bMap.put(buyCode, "B");
        }
        for (String sell : s) {
            sMap.put(sell, "S");
        }
    }
}
