/*
 * Plain holder for the logged-in user: id, name, phone, avatar image, api token and introduction.
 * It is read and written only through its getters and setters, it checks nothing, and every field
 * stays null until it is set.
 */
package com.qualeno.account.model;

/**
 * The user that the login and quick login calls answer with; UserContract saves it to "user_info".
 */
public class LoginInfo {
    private String id;
    private String name;
    private String phone;
    /**
     * The field and its accessors (getHead_img, setHead_img) share the same snake_case spelling.
     */
    private String head_img;
    private String api_token;
    private String introduction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
