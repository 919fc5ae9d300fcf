package com.qualeno.messagecenter.sub.model.collection.newsroom;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class NewsRoomListEntity extends ListResponse<NewsRoomEntity> {
    public List<NewsRoomEntity> items;

    @Override
    public List<NewsRoomEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<NewsRoomEntity> list) {
        this.items = list;
    }


}
