package com.qualeno.messagecenter.sub;

import com.qualeno.messagecenter.sub.model.collection.newsroom.NewsRoomEntity;
import com.qualeno.messagecenter.sub.model.collection.newsroom.NewsRoomListEntity;

import java.lang.reflect.Type;

/**
 * The live rooms (topics) the user collected.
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
        return "";
    }

    @Override
    protected String linkOf(NewsRoomEntity item) {
        return "wscn://qualeno.com/topics/" + item.id;
    }

    @Override
    protected String emptyText() {
        return "暂无收藏专题";
    }
}
