/*
 * Paged list view for live entries that adds a two-int change callback; the three constants, per
 * their comments, code insert, update and delete.
 */
package com.qualeno.live.callBack;

import com.qualeno.live.model.LiveEntity;
import com.qualeno.main.listener.PagedListView;

public  interface LiveRecyclerCallBack extends PagedListView<LiveEntity> {
     //有数据新插入
      int ITEM_INSERT = 2000;
    //原有数据更新内容
      int ITEM_CHANGE = 3000;
    //删除了原数据
      int ITEM_DELETE = 4000;

    void onLiveDataChange(int i, int position);

}
