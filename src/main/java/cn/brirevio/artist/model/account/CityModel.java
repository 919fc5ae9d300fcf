/*
 * Holds a city's numeric id and name, read only through getters.
 */
package cn.brirevio.artist.model.account;

import java.io.Serializable;

/**
 * A city of a province, for the bank card of a withdrawal.
 */
public class CityModel implements Serializable {

    /**
     * Stays 0 when the source omits it.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
