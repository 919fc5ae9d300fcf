/*
 * Holds a city's code and name, read only through getters.
 */
package cn.brirevio.artist.model.store.user;

import java.io.Serializable;

/**
 * A city of a province, for a store address or bank card.
 */
public class CityInfo implements Serializable {

    /**
     * The code is text, so leading zeros are kept.
     */
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

}
