/*
 * Result of posting alert settings, holding a numeric code and a message text, both plain fields
 * with getters and setters.
 */
package com.zaltenia.marketlibrary.entity.notification;

/**
 * Answer to saving the alert settings: code 200 when saved.
 */
public class NtfInfoPostEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
