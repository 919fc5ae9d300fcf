/*
 * Serializable holder for a single float profit value, kept in the field prifits.
 */
package cn.brirevio.artist.model.quote;

import java.io.Serializable;

public class ProfitModel implements Serializable {
    public float prifits;
}
