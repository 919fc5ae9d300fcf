/*
 * Serializable public-field record; flag, status and islook are Integer, so each can be null, and
 * the rest are Strings.
 */
package cn.brirevio.artist.model.user;

import java.io.Serializable;

public class MessageModel implements Serializable {
    public String id;
    public String title;
    public String content;
    public String time;
    public Integer flag;
    public Integer status;
    public Integer islook;
    public String imageurl;
}
