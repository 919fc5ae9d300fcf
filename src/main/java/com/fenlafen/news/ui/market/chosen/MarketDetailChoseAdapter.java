/*
 * Lists period options for selection, followed by a footer row. An item whose name is exactly
 * "bottom" becomes a footer built from MarketDetailBottomItemView, and every other item becomes a
 * selectable row. Selectable rows get their data bound, and their content view uses the item view
 * itself as click listener, so taps are handled by MarketDetailChoseItemView.onClick. Footer rows
 * are created but never bound.
 */
package com.fenlafen.news.ui.market.chosen;

import android.content.Context;
import android.view.ViewGroup;

import com.fenlafen.news.entity.ArticleDetailItemInfo;
import com.fenlafen.news.ui.base.adapter.BaseAdapter;
import com.fenlafen.news.ui.base.adapter.BaseViewHolder;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.ui.market.detail.MarketDetailBottomItemView;

public class MarketDetailChoseAdapter extends BaseAdapter<ArticleDetailItemInfo> {

    private static final int TYPE_CHOSE = 0;
    private static final int TYPE_BOTTOM = 1;

    public MarketDetailChoseAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        if (viewType ==TYPE_CHOSE){
            baseViewHolder = new ChoseViewHolder(new MarketDetailChoseItemView(parent.getContext(),parent));
        }else if(viewType ==TYPE_BOTTOM){
            baseViewHolder = new BottomViewHolder(new MarketDetailBottomItemView(parent.getContext(),parent));
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        if (baseViewHolder instanceof ChoseViewHolder){
            ((ChoseViewHolder) baseViewHolder).getItemView().bindData(getData().getItem(i));
            ((ChoseViewHolder) baseViewHolder).getItemView().getContentView().setOnClickListener(((ChoseViewHolder) baseViewHolder).getItemView());
        }
    }

    @Override
    public int getItemViewType(int position) {
        int res;
        ArticleDetailItemInfo articleDetailItemInfo = getData().getItem(position);
        // Every item needs a non-null item name, since equals is called on it; "bottom" is matched
        // case-sensitively.
        if (articleDetailItemInfo.getItemName().equals("bottom")){
            res=TYPE_BOTTOM;
        }else {
            res=TYPE_CHOSE;
        }
        return res;
    }


    static class ChoseViewHolder extends BaseViewHolder<MarketDetailChoseItemView>{

        public ChoseViewHolder(BaseItemView baseItemView) {
            super(baseItemView);
        }
    }
    static class BottomViewHolder extends BaseViewHolder<MarketDetailBottomItemView>{

        public BottomViewHolder(BaseItemView baseItemView) {
            super(baseItemView);
        }
    }
}
