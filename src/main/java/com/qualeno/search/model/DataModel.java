/*
 * Keeps the search history as one static list. The list is loaded from storage once, when the
 * class is first used, and the whole list is written back after every change. readData hands out
 * the live list, so callers see later changes without reloading.
 */
package com.qualeno.search.model;

import com.qualeno.helper.storage.AssetReader;

import java.util.ArrayList;

public class DataModel {
    public static final String FILE_NAME = "search";
    private static ArrayList<String> dataObject;
    private static ArrayList<String> filterList;

    static {
        // If nothing is stored yet, an empty list is created and saved at once, so dataObject is
        // never null afterwards.
        dataObject = (ArrayList<String>) AssetReader.readObject(FILE_NAME);
        if (dataObject == null) {
            dataObject = new ArrayList<>();
            AssetReader.saveObject(dataObject, FILE_NAME);
        }
    }

    public static ArrayList<String> readData() {
        return dataObject;
    }

    public static void clearData() {
        dataObject.clear();
        AssetReader.saveObject(dataObject, FILE_NAME);
    }

    /**
     * Moves the term to the front and keeps each term once: with [b, a], saving a removes it and
     * reinserts it at index 0, giving [a, b].
     */
    public static void saveData(String item) {
        if (!dataObject.contains(item)) {
            dataObject.add(0, item);
            // Write the file.
            AssetReader.saveObject(dataObject, FILE_NAME);
        } else {
            dataObject.remove(item);
            dataObject.add(0, item);
            AssetReader.saveObject(dataObject, FILE_NAME);
        }

    }

    public static ArrayList<String> filter(String s) {
        // Each call returns the same list instance after emptying it, so a list taken from an
        // earlier call is emptied too.
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        filterList.clear();
        return filterList;
    }

    public static void removeData(String item) {
        dataObject.remove(item);
        AssetReader.saveObject(dataObject, FILE_NAME);
    }

}
