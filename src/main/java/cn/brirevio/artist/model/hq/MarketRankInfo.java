/*
 * Holds two lists of ranked symbols, up and down; the getters return the stored lists as they are,
 * which are null until set.
 */
package cn.brirevio.artist.model.hq;

import java.util.List;

public class MarketRankInfo {

    private List<MarketUpAndDownInfo> up;
    private List<MarketUpAndDownInfo> down;

    public List<MarketUpAndDownInfo> getUp() {
        return up;
    }

    public void setUp(List<MarketUpAndDownInfo> up) {
        this.up = up;
    }

    public List<MarketUpAndDownInfo> getDown() {
        return down;
    }

    public void setDown(List<MarketUpAndDownInfo> down) {
        this.down = down;
    }
}
