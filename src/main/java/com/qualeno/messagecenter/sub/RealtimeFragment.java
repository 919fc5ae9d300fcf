/*
 * Fills the same MessageListFragment hooks for the user's collected newsroom items. It names the
 * favorites endpoint and list type, and maps each NewsRoomEntity to a title, a text, a formatted
 * time and a link.
 */
package com.qualeno.messagecenter.sub;

import com.qualeno.messagecenter.sub.model.collection.newsroom.NewsRoomEntity;
import com.qualeno.messagecenter.sub.model.collection.newsroom.NewsRoomListEntity;

import java.lang.reflect.Type;

/**
 * The flashes the user collected.
 */
public class RealtimeFragment extends MessageListFragment<NewsRoomEntity> {
    @Override
    protected String path() {
        return "apiv1/user/favorites/newsrooms";
    }

    @Override
    protected Type listType() {
        return NewsRoomListEntity.class;
    }

    @Override
    protected String titleOf(NewsRoomEntity item) {
        return item.title;
    }

    @Override
    protected String textOf(NewsRoomEntity item) {
        return item.room_status;
    }

    @Override
    protected String timeOf(NewsRoomEntity item) {
        // display_time is multiplied by 1000, so it is read as seconds and formatted from
        // milliseconds as year-month-day hour:minute in the device's default time zone.
        return android.text.format.DateFormat.format("yyyy-MM-dd HH:mm", item.display_time * 1000).toString();
    }

    @Override
    protected String linkOf(NewsRoomEntity item) {
        return item.uri;
    }

    @Override
    protected String emptyText() {
        return "暂无收藏快讯";
    }
}
