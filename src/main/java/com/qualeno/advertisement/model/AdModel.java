/*
 * Gson-filled ad record. Only images, jumpinfo and title have getters; id is read as the public
 * field.
 */
package com.qualeno.advertisement.model;

import com.google.gson.annotations.SerializedName;

/**
 * One ad of an ad slot (splash, discovery tab, settings banner): its image and where a tap leads.
 */
public class AdModel {
    public String id;
    public String title;
    public String images;
    /**
     * Explicit JSON key for Gson; it equals the field name, so the mapping is the same either way.
     */
    @SerializedName("jumpinfo")
    public JumpInfo jumpinfo;

    public String getImages() {
        return images;
    }

    public JumpInfo getJumpinfo() {
        return jumpinfo;
    }

    public String getTitle() {
        return title;
    }
}
