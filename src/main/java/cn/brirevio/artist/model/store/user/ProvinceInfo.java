/*
 * Holds a province's code and name, read only through getters.
 */
package cn.brirevio.artist.model.store.user;

import java.io.Serializable;

/**
 * A province, for a store address or bank card.
 */
public class ProvinceInfo implements Serializable {

    /**
     * The code is text, so leading zeros are kept.
     */
    private String provinceCode;
    private String provinceName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

}
