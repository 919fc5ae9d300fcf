package cn.brirevio.artist.model.docu;

/**
 * Holds a string and a float as its only public fields.
 */
public class MonthProfitInfo {

    public String t;
    public float v;
}
