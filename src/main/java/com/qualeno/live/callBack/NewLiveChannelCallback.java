/*
 * Receives loaded channel items as any List, with no base view parent.
 */
package com.qualeno.live.callBack;

import com.qualeno.live.model.NewChannelItem;

import java.util.List;

public interface NewLiveChannelCallback {
    public void loadChannelSuccess(List<NewChannelItem> liveChannelEntities);
}
