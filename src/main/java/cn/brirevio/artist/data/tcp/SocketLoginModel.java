/*
 * Builds a fresh login body on each construction and serializes it with Gson.
 */
package cn.brirevio.artist.data.tcp;

import cn.brirevio.artist.tools.Md5Util;

import com.google.gson.Gson;

/**
 * Login body of the command quote connection (command 1): user name, login time, a device id and
 * the token made from them.
 */
public class SocketLoginModel {

    /**
     * Gson uses these field names as the JSON keys, so their spelling and capitals are part of the
     * format.
     */
    private String UserName;
    private String LoginTime;
    private String DevId;
    private String Token;

    public SocketLoginModel() {
        this.UserName = "quote";
        // Seconds since the epoch, as text.
        this.LoginTime = String.valueOf(System.currentTimeMillis() / 1000L);
        this.DevId = java.util.UUID.randomUUID().toString();
        // MD5 of a fixed prefix followed by login time, user name and device id in that order; a
        // new random DevId and time make each instance's token differ.
        this.Token = Md5Util.getMD5("YOUR_TOKEN_SALT" + LoginTime + UserName + DevId);
    }

    public String getModelJsonStr() {
        return new Gson().toJson(this);
    }
}
