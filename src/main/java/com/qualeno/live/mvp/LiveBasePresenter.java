/*
 * Base presenter offering load, paging, search and fetch hooks for live screens; each hook does
 * nothing unless a subclass overrides it.
 */
package com.qualeno.live.mvp;

import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.mvp.IBaseView;

import java.util.Calendar;

public class LiveBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    public void loadData(Calendar calendar,String id,boolean isUp){

    }

    public void loadData(boolean isClear){

    }

    public void loadSearchData(boolean isClear){

    }

    public void getData(){

    }
}
