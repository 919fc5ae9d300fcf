/*
 * Wraps a string-to-string map, which the constructor sets and getValues returns as the same
 * reference.
 */
package com.qualeno.main.bean;

import java.util.HashMap;
import java.util.Map;

public class Params {
    private Map<String, String> values = new HashMap<>();

    public Params(Map<String, String> values) {
        // The default empty HashMap is replaced by the caller's map as given, so passing null
        // leaves values null.
        this.values = values;
    }

    public Map<String, String> getValues() {
        return values;
    }
}
