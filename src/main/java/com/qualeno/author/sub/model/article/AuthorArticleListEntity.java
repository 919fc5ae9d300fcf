/*
 * Wraps a page of articles together with their author, and exposes the items through
 * ListResponse's getResults and setResults so shared list code can read and replace them.
 * Parceling writes the typed item list first and then the author, and the Parcel constructor reads
 * them back in that order.
 */
package com.qualeno.author.sub.model.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeno.author.sub.model.AuthorEntity;
import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class AuthorArticleListEntity extends ListResponse<AuthorArticleEntity> implements Parcelable {

    public List<AuthorArticleEntity> items;
    public AuthorEntity author;


    public AuthorArticleListEntity() {
    }

    @Override public List<AuthorArticleEntity> getResults() {
        return items;
    }

    @Override public void setResults(List<AuthorArticleEntity> results) {
        this.items = results;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the items without their class names, so the read side must supply
        // AuthorArticleEntity.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.items);
        // writeParcelable records the author's class name, which is why the read side passes a
        // class loader; a null author reads back as null.
        dest.writeParcelable(this.author, flags);
    }

    protected AuthorArticleListEntity(Parcel in) {
        this.items = in.createTypedArrayList(AuthorArticleEntity.CREATOR);
        this.author = in.readParcelable(AuthorEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AuthorArticleListEntity> CREATOR = new Parcelable.Creator<AuthorArticleListEntity>() {
        @Override public AuthorArticleListEntity createFromParcel(Parcel source) {return new AuthorArticleListEntity(source);}

        @Override public AuthorArticleListEntity[] newArray(int size) {return new AuthorArticleListEntity[size];}
    };
}
