/*
 * Copies an array into a new ArrayList, which the caller may add to or remove from, unlike the
 * fixed-size view from Arrays.asList.
 */
package com.fenlafen.news.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists of arrays.
 */
public class ListUtil {

    /** The array's items as a list (empty for no array). */
    public static <T> List<T> toList(T[] array) {
        return array == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(array));
    }
}
