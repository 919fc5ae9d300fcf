/*
 * Carries one address read-only. There are no setters or constructors taking values, so each field
 * keeps its default, null or 0, unless it is filled from outside by field name. The getters only
 * return what is there.
 */
package cn.brirevio.artist.model.store.user;

import java.io.Serializable;

/**
 * A shipping address of the store user.
 */
public class ShippingAddressInfo implements Serializable {

    private int oid;
    private String name;
    private String mobile_phone;
    private String email;
    private String area_id;
    private String area_name;
    private String addr;
    private int is_default;

    public int getOid() {
        return oid;
    }

    public String getName() {
        return name;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getEmail() {
        return email;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddr() {
        return addr;
    }

    public int getIs_default() {
        return is_default;
    }

}
