/*
 * Holds the user name, login time and device id for the socket login, adds a token derived from
 * them, and turns itself into JSON bytes for sending.
 */
package cn.brirevio.artist.tcp;

import cn.brirevio.artist.tools.Md5Util;

import com.alibaba.fastjson.JSON;

public class SocketLoginModel {
    private String UserName;
    private String LoginTime;
    private String DevId;
    private String Token;

    public SocketLoginModel(String userName,String loginTime,String devId){
        this.UserName = userName;
        this.LoginTime = loginTime;
        this.DevId = devId;
        initToken();
    }

    /**
     * The token is the MD5 of a fixed prefix followed by login time, user name and device id in
     * that order. It is computed only in the constructor, so the setters never refresh it.
     */
    private void initToken(){
        this.Token = Md5Util.getMD5("YOUR_TOKEN_SALT" + LoginTime + UserName + DevId);
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getLoginTime() {
        return LoginTime;
    }

    public void setLoginTime(String loginTime) {
        LoginTime = loginTime;
    }

    public String getDevId() {
        return DevId;
    }

    public void setDevId(String devId) {
        DevId = devId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public byte[] modelToJsonByte(){
        // getBytes with no charset argument uses the platform default encoding.
        return JSON.toJSONString(this).toString().getBytes();
    }
}
