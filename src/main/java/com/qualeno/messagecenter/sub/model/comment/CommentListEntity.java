/*
 * Wraps a page of CommentEntity as a ListResponse whose results are the comments field, and makes
 * that list Parcelable. Only the list is written to the Parcel, so nothing else held by the
 * ListResponse base is carried across.
 */
package com.qualeno.messagecenter.sub.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class CommentListEntity extends ListResponse<CommentEntity> implements Parcelable {


    public List<CommentEntity> comments;


    @Override
    public void setResults(List<CommentEntity> list) {
        this.comments = list;
    }

    @Override
    public List<CommentEntity> getResults() {
        return comments;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each element through its own writeToParcel. A
        // null list is written as -1, and createTypedArrayList returns null for it.
        dest.writeTypedList(this.comments);
    }

    public CommentListEntity() {
    }

    protected CommentListEntity(Parcel in) {
        this.comments = in.createTypedArrayList(CommentEntity.CREATOR);
    }

    public static final Parcelable.Creator<CommentListEntity> CREATOR = new Parcelable.Creator<CommentListEntity>() {
        @Override
        public CommentListEntity createFromParcel(Parcel source) {
            return new CommentListEntity(source);
        }

        @Override
        public CommentListEntity[] newArray(int size) {
            return new CommentListEntity[size];
        }
    };
}
