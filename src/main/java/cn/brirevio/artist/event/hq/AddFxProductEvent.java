/*
 * Event carrying an action code and the VarietiesInfo it applies to, both set once at
 * construction.
 */
package cn.brirevio.artist.event.hq;

import cn.brirevio.artist.model.quote.VarietiesInfo;

/**
 * 自选增加或移除
 */

public class AddFxProductEvent {
    public Integer action;
    public VarietiesInfo info;

    public AddFxProductEvent(Integer action, VarietiesInfo info) {
        this.action = action;
        this.info = info;
    }
}
