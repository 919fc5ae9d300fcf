/*
 * Holds one page of NewsInfo items for the shared list model it extends. It exposes the list
 * through getResults and setResults and fixes the page size at 25.
 */
package com.qualeno.main.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.global.model.BaseListModel;

import java.util.ArrayList;
import java.util.List;

public class NewsListEntity extends BaseListModel<NewsInfo> implements Parcelable {
    /**
     * Two preference file names, one for news already read and one for special items already read.
     */
    public final static String PREF_READED_NEWS_LIST = "readed_news_list.pref";
    public final static String PREF_READED_SPECIAL_LIST = "readed_special_list.pref";
    /**
     * The no-argument constructor starts this as an empty list. setResults replaces the reference
     * outright, so passing null makes getResults return null.
     */
    public List<NewsInfo> items;

    public NewsListEntity() {
        items = new ArrayList<>();
    }

    @Override
    public List<NewsInfo> getResults() {
        return items;
    }

    @Override
    public void setResults(List<NewsInfo> results) {
        this.items = results;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getLimit() {
        // A fixed page size for this list, returned no matter how many items are held.
        return 25;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected NewsListEntity(Parcel in) {
    }

    public static final Creator<NewsListEntity> CREATOR = new Creator<NewsListEntity>() {
        @Override
        public NewsListEntity createFromParcel(Parcel source) {
            return new NewsListEntity(source);
        }

        @Override
        public NewsListEntity[] newArray(int size) {
            return new NewsListEntity[size];
        }
    };

}
