/*
 * Mutable bean for one channel with public fields and matching accessors. Direct field access and
 * the getters and setters read and write the same value.
 */
package com.qualeno.live.model;

/**
 * One live channel tab: its title, the channel key(s) sent to the feed ("a,b" for several), its
 * type (0 the calendar tab, 1 a live feed; negative types are the calendar's own data/event tabs)
 * and whether it is fixed in place. Stored with fastjson by ChannelManageNew.
 */
public class NewChannelItem {
    public String name;
    public String channel;
    public int type;
    public boolean selected;

    /**
     * The no-argument constructor lets fastjson create an instance before filling the fields.
     */
    public NewChannelItem() {
    }

    public NewChannelItem(String name, String channel, int type, boolean selected) {
        this.name = name;
        this.channel = channel;
        this.type = type;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
