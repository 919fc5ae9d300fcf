/*
 * Holds one article-history record in public fields and makes it Parcelable so it can be put in a
 * Parcel and rebuilt. The Parcel constructor must read fields in the exact order writeToParcel
 * writes them.
 */
package com.qualeno.setting.sub.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleHistoryEntity implements Parcelable {
  public long display_time;
  public boolean is_priced;
  public String content_short;
  public int id;
  public String image_uri;
  public String status;
  public String title;
  public String uri;

  public ArticleHistoryEntity(){
  }

  /**
   * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
   */
  public static final Creator<ArticleHistoryEntity> CREATOR = new Creator<ArticleHistoryEntity>() {
    @Override
    public ArticleHistoryEntity[] newArray(int size) {
      return new ArticleHistoryEntity[size];
    }

    @Override
    public ArticleHistoryEntity createFromParcel(Parcel source) {
      return new ArticleHistoryEntity(source);
    }
  };

  /**
   * Read order is content_short, display_time, id, image_uri, is_priced, status, title, uri;
   * changing either side alone shifts every later field.
   */
  protected ArticleHistoryEntity(Parcel in) {
    this.content_short = in.readString();
    this.display_time = in.readLong();
    this.id = in.readInt();
    this.image_uri = in.readString();
    // The boolean travels as one byte, and any non-zero byte reads back as true.
    this.is_priced = in.readByte() != 0;
    this.status = in.readString();
    this.title = in.readString();
    this.uri = in.readString();
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.content_short);
    dest.writeLong(this.display_time);
    dest.writeInt(this.id);
    dest.writeString(this.image_uri);
    dest.writeByte(this.is_priced ? (byte) 1 : (byte) 0);
    dest.writeString(this.status);
    dest.writeString(this.title);
    dest.writeString(this.uri);
  }
}
