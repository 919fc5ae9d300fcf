/*
 * Turns a set of symbols into the JSON subscription body.
 */
package cn.brirevio.artist.data.tcp;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Body of a quote subscription on the command connection (command 2): the symbols whose prices
 * are to be pushed.
 */
public class QuoteModel {

    private final List<String> symbols;

    public QuoteModel(Set<String> symbols) {
        // Copying into a list makes it serialize as a JSON array in the set's iteration order, and
        // a set cannot hold duplicates.
        this.symbols = new ArrayList<>(symbols);
    }

    public String getModelJson() {
        // Gson writes the private field by its name, giving {"symbols":[...]}, so renaming the
        // field changes the wire format.
        return new Gson().toJson(this);
    }
}
