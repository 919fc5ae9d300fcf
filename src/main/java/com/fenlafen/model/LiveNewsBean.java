/*
 * Carries one live item between screens by flattening its eight fields into a Parcel in
 * writeToParcel. The Parcel constructor, which CREATOR calls, rebuilds them. Both sides must read
 * and write the fields in the same order and with the same types, because a Parcel holds no field
 * names.
 */
package com.fenlafen.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live (flash) news item; handed to the live detail screen in a Bundle, so it is Parcelable.
 * nodeIcon is the drawable resource of its kind of icon.
 */
public class LiveNewsBean implements Parcelable {
    private String nid;
    private String nodeTitle;
    private String nodeContent;
    private String nodeCreated;
    private int nodeIcon;
    private String nodeColor;
    private String nodeFormat;
    private boolean nodeFav;

    public LiveNewsBean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Adding or reordering a field
     * means changing both methods together; otherwise later values are read from the wrong slot.
     */
    protected LiveNewsBean(Parcel in) {
        nid = in.readString();
        nodeTitle = in.readString();
        nodeContent = in.readString();
        nodeCreated = in.readString();
        nodeIcon = in.readInt();
        nodeColor = in.readString();
        nodeFormat = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        nodeFav = in.readByte() != 0;
    }

    /**
     * Android's unparceling looks up this public static field by the exact name CREATOR to rebuild
     * instances from a Parcel.
     */
    public static final Creator<LiveNewsBean> CREATOR = new Creator<LiveNewsBean>() {
        @Override
        public LiveNewsBean createFromParcel(Parcel in) {
            return new LiveNewsBean(in);
        }

        @Override
        public LiveNewsBean[] newArray(int size) {
            return new LiveNewsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which matches these string, int and byte
        // fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nid);
        dest.writeString(nodeTitle);
        dest.writeString(nodeContent);
        dest.writeString(nodeCreated);
        dest.writeInt(nodeIcon);
        dest.writeString(nodeColor);
        dest.writeString(nodeFormat);
        dest.writeByte((byte) (nodeFav ? 1 : 0));
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }

    public String getNodeContent() {
        return nodeContent;
    }

    public void setNodeContent(String nodeContent) {
        this.nodeContent = nodeContent;
    }

    public String getNodeCreated() {
        return nodeCreated;
    }

    public void setNodeCreated(String nodeCreated) {
        this.nodeCreated = nodeCreated;
    }

    public int getNodeIcon() {
        return nodeIcon;
    }

    public void setNodeIcon(int nodeIcon) {
        this.nodeIcon = nodeIcon;
    }

    public String getNodeColor() {
        return nodeColor;
    }

    public void setNodeColor(String nodeColor) {
        this.nodeColor = nodeColor;
    }

    public String getNodeFormat() {
        return nodeFormat;
    }

    public void setNodeFormat(String nodeFormat) {
        this.nodeFormat = nodeFormat;
    }

    public boolean isNodeFav() {
        return nodeFav;
    }

    public void setNodeFav(boolean nodeFav) {
        this.nodeFav = nodeFav;
    }
}
