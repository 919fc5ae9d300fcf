/*
 * Holds a single public double value and nothing else.
 */
package cn.brirevio.artist.model.hq;

public class DKBInfo {

    /**
     * 均线值
     */
    public double        average;
}
