/*
 * Shows a paged, sortable list of store SKUs inside a GoodsClassifyActivity host and opens
 * SkuDetailActivity when a row is tapped. doInitData takes the recycler view out of the
 * pull-to-refresh container and installs the adapter. setListener wires refresh, load-more and row
 * clicks. onFirstUserVisible reads the sort index and makes the first request. reqSkuList builds
 * the request from the shared page counter, the sort index, optional search text and the host's
 * current classification, then hands it to the presenter, whose result arrives in onRespSucc or
 * onRespFail. The page counter goes back to 1 on each refresh and goes up by one on each success.
 */
package cn.brirevio.artist.ui.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.ClassifyAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.mvp.BaseListView;
import cn.brirevio.artist.mvp.store.GoodsContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.store.GoodsClassifyActivity;
import cn.brirevio.artist.ui.store.SkuDetailActivity;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.helper.utils.click.ClickGuard;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsFragment extends BaseAppFragment<BaseListView<SkuDetailInfo>, GoodsContract.GoodsListPresenter> implements BaseListView<SkuDetailInfo> {
    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView ptrLayout;
    /**
     * Not bound by ButterKnife; it is taken from ptrLayout in doInitData, so it is null until that
     * has run.
     */
    CustomRecycleView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout emptyView;
    /**
     * Sort code sent as the "sort" parameter; it stays 0 until onFirstUserVisible reads it from
     * the arguments.
     */
    private int index = 0;//当前排序
    /**
     * One-based page number, turned into a row offset in reqSkuList.
     */
    private int page = 1;
    private int pageSize = 10;
    private ClassifyAdapter mAdapter;
    /**
     * Host activity that supplies the current classification; the cast in doInitData throws
     * ClassCastException if the fragment is attached to any other activity.
     */
    GoodsClassifyActivity mClassifyActivity;

    /**
     * Stores the sort index under "index", the key onFirstUserVisible reads back.
     */
    public static GoodsFragment newInstance(int index) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GoodsContract.GoodsListPresenter createPresenter() {
        return new GoodsContract.GoodsListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xrefreshlistview;
    }

    @Override
    public void doInitData() {
        super.doInitData();
        mClassifyActivity = (GoodsClassifyActivity) mActivity;
        listView = ptrLayout.getCustomRecycleView();
        listView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(mActivity, R.color.trade_bg_color)));
        mAdapter = new ClassifyAdapter();
        listView.setAdapter(mAdapter);
    }

    @Override
    protected View getRealContentView() {
        // 移除最外层
        return viewManager.getWithOutParentView();
    }

    public void showEmptyByFlag(boolean showEmpty) {
        if (showEmpty) {
            emptyView.setVisibility(View.VISIBLE);
            ptrLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            ptrLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The sort index is read only on first visibility, so any request made before this uses 0.
        index = getArguments().getInt("index", 0);
        reqSkuList(null, true);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void setListener() {
        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the load-more footer again, since onRespSucc may have hidden it after a
                // short page.
                listView.hideFooter(false);
                reqSkuList(null, true);
            }
        });
        listView.setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(final int currentPage) {
                // The listener's currentPage is ignored; the fragment's own page field sets the
                // offset.
                reqSkuList(null, false);
            }
        });
        mAdapter.setAdapterItemClickListener(new BaseRecycleAdapter.AdapterItemClickListener<SkuDetailInfo>() {
            @Override
            public void onViewClick(View view, SkuDetailInfo item, int pos) {
                // Returns early when ClickGuard.canClick() is false, so a tap it rejects opens
                // nothing.
                if (!ClickGuard.canClick()) {
                    return;
                }
                if (null != item) {
                    Intent in = new Intent(getActivity(), SkuDetailActivity.class);
                    in.putExtra("item_id", item.item_id);
                    in.putExtra("sku_id", item.sku_id);
                    in.putExtra("goods_id", item.goods_id);
                    startActivity(in);
                }
            }
        });
    }

    /**
     * 请求商品列表
     *
     * @param refresh true 下拉刷新 false 加载更多
     */
    public void reqSkuList(String searchContent, boolean refresh) {
        if (getActivity() == null) {
            return;
        }
        if (refresh) {
            page = 1;
        }
        Map params = ApiParamsUtils.getStoreCommonParams();
        params.put("sort", index);
        // Offset is (page - 1) * pageSize: page 1 gives 0 and page 3 gives 20; the check keeps the
        // value from going below 0.
        int start = (page - 1) * pageSize;
        params.put("start", start > 0 ? start : 0);
        params.put("rec_cnt", pageSize);
        // Both listeners pass null, so sku_name is only sent when a caller supplies non-empty
        // text.
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("sku_name", searchContent);
        }
        // Classification entries are copied after the base keys, so a classification key such as
        // "sort" or "start" replaces the value set above.
        Map classifyParam = mClassifyActivity.getCurrClassify() == null ? null : mClassifyActivity.getCurrClassify().getParamMap();
        if (classifyParam != null && !classifyParam.isEmpty()) {
            Iterator it = classifyParam.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                params.put(key, classifyParam.get(key));
            }
        }
        // The refresh flag goes with the params so the response callbacks know which indicator to
        // stop.
        mPresenter.reqSkuList(params, refresh);
    }

    @Override
    public void onRespFail(boolean refresh, int page) {
        // Stops the pull indicator for a refresh and the load-more indicator otherwise; page is
        // not changed on failure.
        if (refresh) {
            ptrLayout.onRefreshComplete();
        } else {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onRespSucc(boolean refresh, List<SkuDetailInfo> list) {
        viewManager.showContentView();
        // Incremented on every success, refresh included: after a refresh page becomes 2, so the
        // next load-more requests start 10.
        page++;
        mAdapter.setList(list, refresh);
        if (refresh) {
            // The empty view is decided only on refresh; an empty load-more page leaves the rows
            // already shown.
            showEmptyByFlag(list == null || list.isEmpty());
            ptrLayout.onRefreshComplete();
        } else {
            listView.onRefreshComplete();
            // A page shorter than 10 rows, for example 7, or a null list, is taken as the last
            // page and the load-more footer is hidden.
            if (list == null || list.size() < 10) {
                listView.hideFooter(true);
            }
        }
    }
}
