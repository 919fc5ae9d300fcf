/*
 * A page of feed entries from a list request. getResults and setResults read and replace the items
 * list. The two preference names are the read-list stores that NewsEntity.initIsRead consults, and
 * getLimit reports a fixed 25.
 */
package com.qualeno.newsmain.Sub.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.rpc.model.ListResponse;

import java.util.ArrayList;
import java.util.List;

public class NewsListEntity extends ListResponse<NewsEntity> implements Parcelable {
    public static final String PREF_READED_NEWS_LIST = "readed_news_list.pref";
    public static final String PREF_READED_SPECIAL_LIST = "readed_special_list.pref";
    public static final Creator<NewsListEntity> CREATOR = new Creator() {
        public NewsListEntity readNewsList(Parcel in) {
            return new NewsListEntity(in);
        }

        public NewsListEntity[] newNewsListArray(int size) {
            return new NewsListEntity[size];
        }

        @Override
        public NewsListEntity createFromParcel(Parcel source) {
            return readNewsList(source);
        }

        @Override
        public NewsListEntity[] newArray(int size) {
            return newNewsListArray(size);
        }
    };
    public List<NewsEntity> items;

    public NewsListEntity() {
        // Starts with an empty list so getResults is non-null on a fresh instance.
        items = new ArrayList<>();
    }

    /**
     * Nothing is read from the parcel and writeToParcel writes nothing, so a list rebuilt this way
     * has items left null.
     */
    protected NewsListEntity(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public List<NewsEntity> getResults() {
        return items;
    }

    @Override
    public void setResults(List<NewsEntity> results) {
        // The list passed in is kept by reference, not copied.
        items = results;
    }

    public int getLimit() {
        return 25;
    }
}
