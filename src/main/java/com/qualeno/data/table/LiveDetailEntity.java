/*
 * Realm-persisted record that pairs an id with a JSON payload string and a creation time. Public
 * accessors go through the realmGet$/realmSet$ methods, which a Realm proxy subclass can redirect
 * to the database. A plain instance reads and writes its fields directly. Only id and jsonData are
 * written to a Parcel, so createTime is not carried across.
 */
package com.qualeno.data.table;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.LiveDetailEntityRealmProxyInterface;

public class LiveDetailEntity extends RealmObject implements Parcelable, LiveDetailEntityRealmProxyInterface {

    public String id;
    public String jsonData;
    /**
     * Defaults to 0. Neither the two-argument constructor nor the Parcel constructor sets it.
     */
    public long createTime;


    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }


    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getJsonData() {
        return realmGet$jsonData();
    }

    public void setJsonData(String jsonData) {
        realmSet$jsonData(jsonData);
    }

    public LiveDetailEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    /**
     * Sets the id and the payload together. Callers wanting a creation time must call
     * setCreateTime afterwards.
     */
    public LiveDetailEntity(String id, String jsonData) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$id(id);
        this.realmSet$jsonData(jsonData);
    }

    protected LiveDetailEntity(Parcel in) {

        // The context is injected first, so the setters below can reach a proxy's storage.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads in the same order writeToParcel writes: id, then jsonData.
        this.realmSet$id(in.readString());
        this.realmSet$jsonData(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createTime is left out, so an object with createTime 1500 comes back from the Parcel
        // with createTime 0.
        dest.writeString(this.realmGet$id());
        dest.writeString(this.realmGet$jsonData());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveDetailEntity> CREATOR = new Creator<LiveDetailEntity>() {
        @Override
        public LiveDetailEntity createFromParcel(Parcel source) {
            // Builds a plain, unmanaged instance from the parcelled id and payload.
            return new LiveDetailEntity(source);
        }

        @Override
        public LiveDetailEntity[] newArray(int size) {
            return new LiveDetailEntity[size];
        }
    };
    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }


    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$jsonData() {
        return jsonData;
    }

    @Override
    public void realmSet$jsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
