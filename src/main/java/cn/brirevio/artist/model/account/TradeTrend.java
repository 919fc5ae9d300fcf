/*
 * Holds one float and one long as public fields, with no behavior.
 */
package cn.brirevio.artist.model.account;

public class TradeTrend {
    public float v;
    public long t;


}
