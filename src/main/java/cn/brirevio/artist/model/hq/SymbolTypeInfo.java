/*
 * Holds a symbol kind's id and its name in two forms, read only through getters.
 */
package cn.brirevio.artist.model.hq;

import java.io.Serializable;

/**
 * A kind of symbols (e.g. metals, forex) of the quote screen.
 */
public class SymbolTypeInfo implements Serializable {

    /**
     * The id is text, so ids are compared as strings.
     */
    private String id;
    private String name;
    private String e_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getE_name() {
        return e_name;
    }

}
