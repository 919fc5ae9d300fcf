/*
 * Callback contract with one method that receives a single LiveEntity and one that takes no
 * arguments.
 */
package com.qualeno.live.websokect;

import com.qualeno.live.model.LiveEntity;

public interface LiveWebObserver {
    void update(LiveEntity liveEntity);
    void updateAll();
}
