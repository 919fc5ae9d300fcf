/*
 * Shows a pull-to-refresh, pageable list of past copy entries for the user whose code arrives in
 * the launching intent. Setup reads that code and asks the presenter for the first page.
 * Pull-to-refresh, a tap on the empty layout, and load-more all call requestData. The presenter
 * answers through setDatas or loadFail, and both callbacks share one lazily created adapter and
 * switch between the list and the empty layout.
 */
package cn.brirevio.artist.ui.documentary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.documentary.PastListAdapter;
import cn.brirevio.artist.model.docu.PastCopyInfo;
import cn.brirevio.artist.mvp.documentary.DocumentaryContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.List;

/**
 * 历史跟随列表
 */
public class HistoryCopyListActivity extends BaseParentActivity<DocumentaryContract.IPastListView, DocumentaryContract.PastListPresenter> implements DocumentaryContract.IPastListView {

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.tv_empty_tip)
    TextView tv_empty_tip;

    @BindView(R.id.iv_finish)
    ImageView iv_finish;

    @BindView(R.id.midle_title)
    TextView tvTitle;


    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView refreshView;

    /**
     * Created on the first callback rather than at setup, then reused; both callbacks check for
     * null before using it.
     */
    private PastListAdapter mAdapter;
    /**
     * Read from the intent extra named userCode. It is null if that extra is absent and is passed
     * to the presenter unchanged.
     */
    private String userCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }


    @Override
    public DocumentaryContract.PastListPresenter createPresenter() {
        return new DocumentaryContract.PastListPresenter();
    }

    @Override
    public void initDatas(Bundle bundle) {

    }

    @Override
    public void setDatas(List<PastCopyInfo> pastInfos, boolean isFirst) {
        // Ends both the pull-to-refresh header and the recycler's own load-more state, since
        // either one may have started this request.
        viewManager.showContentView();
        refreshView.onRefreshComplete();
        refreshView.getCustomRecycleView().onRefreshComplete();

        // Visibility is decided only for the first page. An empty later page leaves the list
        // already on screen, while a null or empty first page swaps in the empty layout.
        if(isFirst){
            if(pastInfos==null||pastInfos.isEmpty()){
                rl_empty.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
            }else {
                rl_empty.setVisibility(View.GONE);
                refreshView.setVisibility(View.VISIBLE);
            }
        }


        if(mAdapter==null){
            mAdapter = new PastListAdapter();
            refreshView.getCustomRecycleView().setAdapter(mAdapter);
        }
        // isFirst is passed on so the adapter can tell a first page from a following one.
        mAdapter.setItems(pastInfos, isFirst);
    }

    @Override
    public void loadFail() {

        viewManager.showContentView();
        refreshView.onRefreshComplete();
        refreshView.getCustomRecycleView().onRefreshComplete();
        // Built here as well, so getItems below can be called even when the very first request
        // fails.
        if(mAdapter==null){
            mAdapter = new PastListAdapter();
            refreshView.getCustomRecycleView().setAdapter(mAdapter);
        }

        // If items remain from an earlier load, the list stays visible; with none, the empty
        // layout is shown, and tapping it retries from the first page.
        if(mAdapter.getItems()==null||mAdapter.getItems().isEmpty()){
            rl_empty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }else {
            rl_empty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        userCode = getIntent().getStringExtra("userCode");
        tvTitle.setText("分成详情");
        tv_empty_tip.setText("当前无跟随中的持仓");
        // Runs only after userCode has been read, because the request needs it.
        requestData(true);
    }



    @Override
    public void setListener() {
        iv_finish.setOnClickListener((View v)-> HistoryCopyListActivity.this.finish());

        rl_empty.setOnClickListener((View v)-> requestData(true));

        refreshView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
            }
        });

        // The page number given here is not forwarded; only isFirst=false tells the presenter that
        // this is a follow-on request.
        refreshView.getCustomRecycleView().setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int page) {
                requestData(false);
            }
        });
    }

    public void requestData(boolean isFirst) {
        mPresenter.getPastList(userCode, isFirst);


    }
}
