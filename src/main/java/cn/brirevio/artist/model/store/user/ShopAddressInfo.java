/*
 * Seven public String fields, num included, so every value is text and defaults to null.
 */
package cn.brirevio.artist.model.store.user;

public class ShopAddressInfo {
    public String adr_id;
    public String merchant_id;
    public String name;
    public String linkman;
    public String mobile;
    public String address;
    public String num;
}
