/*
 * Turns a list of live results into a mixed list of title rows and live rows. getItemViewType
 * reads each item's type code and maps it to a row type. onCreateItemHolder builds the matching
 * holder around a fresh item view, and onBindViewHolder passes the item at the same position to
 * that view's bindData. The row type is decided only from the data, so both item views receive the
 * same LiveInfo.Result type.
 */
package com.fenlafen.news.ui.live.home;

import android.content.Context;
import android.view.ViewGroup;

import com.fenlafen.news.entity.LiveInfo;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.adapter.BaseViewHolder;
import com.fenlafen.news.ui.base.itemview.BaseItemView;

public class LiveAdapter extends BaseAdapter<LiveInfo.Result> {
    public static final int TYPE_LIVE = 0;
    public static final int TYPE_TITTLE = 1;

    public LiveAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants; getItemViewType yields -1 for
        // an unknown item code, and that value falls through to this default.
        BaseViewHolder baseViewHolder=null;
        com.orhanobut.logger.Logger.d("viewType=>"+viewType);
        switch (viewType){
            case TYPE_LIVE:
                baseViewHolder=new LiveViewHolder(new LiveItemView(parent.getContext(),parent));
                break;
            case TYPE_TITTLE:
                baseViewHolder=new TittleViewHolder(new TittleItemView(parent.getContext(),parent));
                break;

            default:
                break;

        }
        return baseViewHolder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder's class, fixed when it was created from the view type, decides which item
        // view gets the data; a holder of neither class is left unbound.
        if (holder instanceof LiveViewHolder){
            ((LiveViewHolder)holder).getItemView().bindData(getData().getItem(position));
        }else if (holder instanceof TittleViewHolder){
            ((TittleViewHolder)holder).getItemView().bindData(getData().getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int res;
        LiveInfo.Result live=getData().getItem(position);
        // item type 0 is shown as a title row, item type 1 as a live row
        switch (live.getItemnType()){
            case 0:
                res=TYPE_TITTLE;
                break;
            case 1:
                res=TYPE_LIVE;
                break;
            default:
                res=-1;
                break;
        }
        return res;
    }

    static class LiveViewHolder extends BaseViewHolder<LiveItemView>{

        public LiveViewHolder(BaseItemView baseItemView) {
            super(baseItemView);
        }
    }
    static class TittleViewHolder extends BaseViewHolder<TittleItemView>{

        public TittleViewHolder(BaseItemView baseItemView) {
            super(baseItemView);
        }
    }
}
