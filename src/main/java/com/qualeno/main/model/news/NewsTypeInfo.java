/*
 * Holds one news tab's title, type and type id, which are set once in the constructor and then
 * only read.
 */
package com.qualeno.main.model.news;

/**
 * One news list tab: its title, and the type and type id its list is requested with.
 */
public class NewsTypeInfo {
    /**
     * The field and getter keep the spelling "titile".
     */
    private String titile;
    private String type;
    private String typeId;

    public NewsTypeInfo(String titile, String type, String typeId) {
        this.titile = titile;
        this.type = type;
        this.typeId = typeId;
    }

    public String getTitile() {
        return titile;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }
}
