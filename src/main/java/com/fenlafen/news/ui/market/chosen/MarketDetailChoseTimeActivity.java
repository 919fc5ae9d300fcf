/*
 * Screen for picking chart periods. It shows a vertical list driven by MarketDetailChoseAdapter,
 * which is wrapped in ListAdapter before being set on the RecyclerView. ChoseTimePresenter is
 * created with this activity as its view and loads the options, which come back through
 * showTimeList into the adapter's data.
 */
package com.fenlafen.news.ui.market.chosen;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.entity.ArticleDetailItemInfo;
import com.fenlafen.news.widget.BekHeaderView;
import com.fenlafen.news.ui.base.adapter.ListAdapter;
import com.qualeno.basic.base.BaseActivity;

import java.util.List;

public class MarketDetailChoseTimeActivity extends BaseActivity implements ChoseTimePresenter.TimeView {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    BekHeaderView mToolbar;

    private ChoseTimePresenter presenter;

    private MarketDetailChoseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_detail_chose_time;
    }

    @Override
    protected void initView() {
        mToolbar.setStartImageAction(this, R.mipmap.ic_back, new com.fenlafen.news.ui.market.chosen.BackClickListener(this));
        mToolbar.setCenterText(this,"周期选择");
        adapter = new MarketDetailChoseAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ListAdapter<>(adapter));

        // The adapter must exist before loadData, since showTimeList writes straight into it.
        presenter = new ChoseTimePresenter(this,this);
        presenter.loadData();
    }

    @Override
    public void showTimeList(List<ArticleDetailItemInfo> m) {
        // Replaces the adapter's item list with the presenter's options; any option named "bottom"
        // becomes the footer row.
        adapter.getData().setList(m);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
