/*
 * Wraps a single untyped json_val behind plain accessors, so callers must cast the value
 * themselves.
 */
package cn.brirevio.artist.model.quote;

public class OnlineOptionalInfo {

    public Object json_val;

    public Object getJson_val() {
        return json_val;
    }

    public void setJson_val(Object json_val) {
        this.json_val = json_val;
    }
}
