/*
 * Base MVP view that also receives the loaded live channel list as an ArrayList.
 */
package com.qualeno.live.callBack;

import cn.brirevio.base.mvp.IBaseView;

import com.qualeno.live.model.LiveChannelEntity;

import java.util.ArrayList;

public interface LiveChannelCallback extends IBaseView {
    void loadChannelSuccess(ArrayList<LiveChannelEntity> list);
}
