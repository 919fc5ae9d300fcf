/*
 * Public-field record of Strings plus sex, an Integer that may be null, unlike an int, which would
 * default to 0.
 */
package cn.brirevio.artist.model.user;

public class LoginModel {
    public String id;
    public String name;
    public String phone;
    public String version;
    public String source;
    public String provincial;
    public String city;
    public Integer sex;
    public String head_img;
    public String jpush_key;
    // mt4_id mt4账户ID
    public String mt4_id;
    public String apikey;
}
