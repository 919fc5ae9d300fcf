/*
 * Keeps the user's chosen channel list in preferences as a JSON array under one key, falling back
 * to a fixed default list when nothing is stored. The full catalogue and the defaults are static
 * lists filled once when the class loads. getUnSelectChannelItem compares a selection against the
 * catalogue by name to find the channels not chosen. getManage hands out one lazily made instance,
 * which holds no state of its own.
 */
package com.qualeno.live.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.qualeno.helper.utils.PrefsUtils;
import com.qualeno.live.model.NewChannelItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChannelManageNew {


    /**
     * 默认的用户选择频道列表
     */
    public static List<NewChannelItem> DEFAULT_CHANNELs = new ArrayList<>();

    /**
     * 所有的数据
     */
    public static List<NewChannelItem> allChannels = new ArrayList<>();

    /**
     * Preference key shared by the read, save and delete methods.
     */
    public static final String KEY = "ChannelManageNew";
    public static ChannelManageNew channelManage;

    static {
        allChannels.add(new NewChannelItem("日历", "", 0, true));
        allChannels.add(new NewChannelItem("区块链", "blockchain-channel", 1, false));
        allChannels.add(new NewChannelItem("A股", "a-stock-channel", 1, false));
        allChannels.add(new NewChannelItem("外汇", "forex-channel", 1, false));
        allChannels.add(new NewChannelItem("黄金", "gold-channel,goldc-channel", 1, false));
        allChannels.add(new NewChannelItem("原油", "oil-channel", 1, false));
        allChannels.add(new NewChannelItem("美股", "us-stock-channel", 1, false));
        allChannels.add(new NewChannelItem("商品", "commodity-channel", 1, false));

        // Defaults are separate objects from the catalogue entries and leave one catalogue entry
        // out, so channels are matched by name rather than by identity.
        DEFAULT_CHANNELs.add(new NewChannelItem("日历", "", 0, true));
        DEFAULT_CHANNELs.add(new NewChannelItem("黄金", "gold-channel,goldc-channel", 1, false));
        DEFAULT_CHANNELs.add(new NewChannelItem("外汇", "forex-channel", 1, false));
        DEFAULT_CHANNELs.add(new NewChannelItem("原油", "oil-channel", 1, false));
        DEFAULT_CHANNELs.add(new NewChannelItem("商品", "commodity-channel", 1, false));
        DEFAULT_CHANNELs.add(new NewChannelItem("区块链", "blockchain-channel", 1, false));
        DEFAULT_CHANNELs.add(new NewChannelItem("美股", "us-stock-channel", 1, false));

    }


    /**
     * 初始化频道管理类
     */
    private ChannelManageNew(Context context) {
    }

    /**
     * 单一实例
     */
    public static ChannelManageNew getManage(Context context) {
        // Created on the first call; the context is not kept.
        if (channelManage == null) {
            channelManage = new ChannelManageNew(context);
        }
        return channelManage;
    }


    public List<NewChannelItem> getLocalChannelItem() {
        String json = PrefsUtils.getString(KEY);
        if (TextUtils.isEmpty(json)) {
            // Returns the shared static default list itself, so changes the caller makes to it
            // alter the defaults for later calls.
            return DEFAULT_CHANNELs;
        } else {
            // Each call parses a fresh list from the stored JSON.
            return JSON.parseArray(json, NewChannelItem.class);
        }
    }

    /**
     * 获取其他的频道
     */
    public List<NewChannelItem> getUnSelectChannelItem(List<NewChannelItem> items) {
        if (items != null && !items.isEmpty()) {

            // Example: a selection holding the 日历 and 黄金 entries yields the other six catalogue
            // entries, in catalogue order.
            Set<String> strings = new HashSet<>();

            for (NewChannelItem item : items) {
                strings.add(item.name);
            }
            List<NewChannelItem> newItems = new ArrayList<>();
            for (NewChannelItem all : allChannels) {
                if (!strings.contains(all.name)) {
                    newItems.add(all);
                }
            }
            return newItems;
        } else {
            // A null or empty selection gets the static catalogue list itself.
            return allChannels;
        }
    }

    /**
     * 删除所有的频道
     */
    public void deleteAllChannel() {
        // Storing an empty string makes getLocalChannelItem fall back to the defaults.
        PrefsUtils.putString(KEY, "");
    }

    /**
     * 保存用户频道
     */
    public void saveUserChannel(List<NewChannelItem> userList) {
        String value;
        if (userList != null) {
            value = JSONArray.toJSONString(userList);
        } else {
            // A null list is saved as empty, with the same effect as deleteAllChannel.
            value = "";
        }
        PrefsUtils.putString(KEY, value);

    }


}
