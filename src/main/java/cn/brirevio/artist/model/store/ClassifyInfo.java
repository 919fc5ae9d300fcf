/*
 * Holds a store category with the request parameters of its goods.
 */
package cn.brirevio.artist.model.store;

import java.io.Serializable;
import java.util.Map;

/**
 * A goods category of the store: its name and the parameters that ask for its goods.
 */
public class ClassifyInfo implements Serializable {

    public String id;
    public String name;
    public Map<String, String> params;

    /**
     * Returns the map itself, not a copy, and null when the source had no params.
     */
    public Map<String, String> getParamMap() {
        return params;
    }
}
