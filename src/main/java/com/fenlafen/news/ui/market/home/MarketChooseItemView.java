/*
 * Shows one quote in the list of chosen quotes and announces its removal over the default
 * EventBus. bindData keeps the quote and displays its title. The delete icon posts a
 * QuoteRemovedEvent carrying that kept quote, and the subscribers decide what removal does.
 */
package com.fenlafen.news.ui.market.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.model.MarketQuote;
import com.fenlafen.news.event.QuoteRemovedEvent;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.qualeno.basic.widget.IconView;

import org.greenrobot.eventbus.EventBus;

public class MarketChooseItemView extends BaseItemView<MarketQuote> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.im_delete)
    IconView mIcDelete;
    @BindView(R.id.im_drag)
    ImageView mDrag;

    private MarketQuote quote;

    /**
     * This constructor registers no click listeners, so rows built with it never post removal
     * events.
     */
    public MarketChooseItemView(Context context) {
        super(context);
    }

    public MarketChooseItemView(Context context, ViewGroup parent) {
        super(context, parent);
        getItemView().setOnClickListener(this);
        mIcDelete.setOnClickListener(this);
    }

    @Override
    public void bindData(MarketQuote data) {
        quote = data;
        mTvTitle.setText(data.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_market_choose;
    }

    @Override
    public void onClick(View v) {
        // The row itself is also wired to this handler but has no case here, so clicking the row
        // does nothing.
        switch (v.getId()) {
            case R.id.im_delete:
                EventBus.getDefault().post(new QuoteRemovedEvent(quote));
                break;
        }
    }
}
