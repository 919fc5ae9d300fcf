/*
 * Describes one selectable channel: an id, a display name, a sort position, a selected flag, a
 * type code and a type id. Each constructor fills a different subset of these. The getters read
 * the boxed fields, which are declared after the methods.
 */
package com.qualeno.newsdetail.model;

import java.io.Serializable;

public class ChannelNewItem implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after the class
     * changes.
     */
    private static final long serialVersionUID = -6465237897027410020L;

    /**
     * These are the possible values for type. The (id, name, orderId, selected) constructor leaves
     * type at 0, which matches none of them.
     */
    public static final int TYPE_AUTHOR = 1;
    public static final int TYPE_SP = 2;
    public static final int TYPE_ZB = 3;
    public static final int TYPE_CLGZ = 4;

    public static final int TYPE_BNEW = 5;

    public int type;
    public int typeId;

    public int getTypeId() {
        return typeId;
    }

    public ChannelNewItem() {

    }

    public ChannelNewItem(String name, int selected, int type, int typeId) {
        this.name = name;
        this.selected = selected;
        this.type = type;
        this.typeId = typeId;
    }

    public ChannelNewItem(int id, String name, int orderId, int selected) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
    }

    public ChannelNewItem(int id, String name, int orderId, int selected, int type, int typeId) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
        this.type = type;
        this.typeId = typeId;
    }

    /**
     * Unboxes id, so it throws NullPointerException when id was never set, as after the (name,
     * selected, type, typeId) constructor. getOrderId behaves the same way with orderId.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public Integer id;
    public String name;
    public Integer orderId;
    public Integer selected;

    @Override
    public String toString() {
        return "ChannelItem [id=" + id + ", name=" + name + ", selected=" + selected
                + "]";
    }
}
