/*
 * Mutable holder that mirrors one table row; every column is kept as a String and set through its
 * setter.
 */
package com.fenlafen.model;

/**
 * One row of the news_channel table; channelCheck is "1" for a channel shown on the news tab.
 */
public class NewsChannel {
    private String channelId;
    /**
     * Stored as given; nothing here limits it to a set of known types.
     */
    private String channelType;
    private String channelName;
    /**
     * Stored as text, so sorting channels by this value as strings puts "10" before "2"; convert
     * it to a number first.
     */
    private String channelOrder;
    private String channelCheck;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelOrder() {
        return channelOrder;
    }

    public void setChannelOrder(String channelOrder) {
        this.channelOrder = channelOrder;
    }

    public String getChannelCheck() {
        return channelCheck;
    }

    public void setChannelCheck(String channelCheck) {
        this.channelCheck = channelCheck;
    }

}
