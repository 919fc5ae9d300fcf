/*
 * Holds a head image string and an int update time as a plain bean with getters and setters.
 */
package com.qualeno.account.model;

public class HeadImgInfo {
    private String head_img;

    private int update_time;


    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }


}
