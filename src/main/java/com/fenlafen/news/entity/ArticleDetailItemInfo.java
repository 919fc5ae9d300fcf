/*
 * Carries three strings, showName, itemName and tag, through getters and setters that store values
 * unchanged.
 */
package com.fenlafen.news.entity;

public class ArticleDetailItemInfo extends BaseEntity {
    private String showName;
    private String itemName;
    private String tag;

    public String getShowName() {
        return showName;
    }

    public void setShowName(final String showName) {
        this.showName = showName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(final String itemName) {
        this.itemName = itemName;
    }

    /**
     * Because the accessor is named getTAG, JavaBeans introspection sees a property called TAG,
     * not tag.
     */
    public String getTAG() {
        return tag;
    }

    public void setTAG(final String TAG) {
        tag = TAG;
    }
}
