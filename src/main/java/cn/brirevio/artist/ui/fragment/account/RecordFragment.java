/*
 * Shows a paged list of payment records in a pull-to-refresh recycler view, with a separate empty
 * placeholder and a network-error view. requestRecordsList builds request parameters from stored
 * user credentials and the current page, then passes them to the presenter. Results come back
 * through the view callbacks reqRecordList, reqFinish and reqFail. These update the shared
 * itemDatas list, the currentPage counter and which view is visible. A refresh resets the page to
 * 1 and replaces the list, while a load-more appends to it.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.brirevio.artist.adapter.account.RecordsAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.account.RecordModel;
import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecordFragment extends BaseAppFragment<UserContracts.IRecordView, UserContracts.RecordPresenter> implements UserContracts.IRecordView {
    @BindView(R.id.mPullToRefreshLayout)
    PullToRefreshCustomRecyclerView pullToRefreshCustomRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout emptyView;
    @BindView(R.id.empty_icon)
    ImageView empty_icon;

    /**
     * Next page to request, counting from 1. It is reset to 1 on refresh and advanced by one after
     * each non-empty response, so after two filled pages it is 3.
     */
    private int currentPage = 1;
    CustomRecycleView recycleView;
    private int pagesize = 10;

    RecordsAdapter mAdapter;

    /**
     * Holds the first record of the most recent non-empty response.
     */
    RecordModel testModel;
    /**
     * Records gathered across all loaded pages; the same list object is handed to the adapter
     * after each change.
     */
    private List<RecordModel> itemDatas = new ArrayList<>();

    public static RecordFragment newInstance() {
        Bundle bundle = new Bundle();
        RecordFragment recordFragment = new RecordFragment();
        recordFragment.setArguments(bundle);
        return recordFragment;
    }

    @Override
    public UserContracts.RecordPresenter createPresenter() {
        return new UserContracts.RecordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_records;
    }

    @Override
    public void doInitSubViews(View parentView) {
        super.doInitSubViews(parentView);

        empty_icon.setImageResource(R.mipmap.empty_out_money);

        mAdapter = new RecordsAdapter(mPresenter);

        recycleView = pullToRefreshCustomRecyclerView.getCustomRecycleView();
        recycleView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(getActivity(), R.color.trade_bg_color)));
        recycleView.setAdapter(mAdapter);
        // The page number given by the listener is not used; the request reads currentPage
        // instead.
        recycleView.setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int page) {
                requestRecordsList(false);
            }
        });

        // Pull-to-refresh always reloads from page 1.
        pullToRefreshCustomRecyclerView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                recycleView.hideFooter(false);
                requestRecordsList(true);
            }
        });

        // Tapping the network-error view retries from page 1.
        viewManager.setNetErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRecordsList(true);
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        requestRecordsList(true);
    }

    /**
     * Each later return to visibility also reloads page 1, so the list is replaced and not
     * appended to.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        requestRecordsList(true);
    }

    /**
     * Returns without sending anything when either the stored api key or member id is empty, so no
     * result callback follows in that case.
     */
    private void requestRecordsList(boolean isRefresh) {
        String apiKey = SharePrefUtils.getString("user_info", "api_key");
        if (TextUtils.isEmpty(apiKey)) {
            return;
        }
        String userid = SharePrefUtils.getString("user_info", "member_id");
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        // Only a refresh resets the page; a load-more uses the page already advanced by the last
        // non-empty response.
        if (isRefresh) {
            currentPage = 1;
        }
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", userid);
        params.put("apikey", apiKey);
        params.put("page", currentPage);
        params.put("pagesize", pagesize);
        // isRefresh is passed along so the result callback knows whether to replace or append.
        mPresenter.getPaymentRecord(params, isRefresh);
    }

    @Override
    public void reqFinish() {
        dismiss();
        // The empty placeholder depends on the adapter's contents after the request, whatever the
        // request type.
        isShowEmptyView(mAdapter.isEmpty());
        recycleView.onRefreshComplete();
        recycleView.hideFooter(true);
    }

    @Override
    public void reqFail(boolean isRefresh) {
        dismiss();
        viewManager.showNetworkErrorView();
        // Both the outer refresh layout and the inner recycler are told loading ended, since the
        // failed request may have been a pull refresh or a load-more.
        pullToRefreshCustomRecyclerView.onRefreshComplete();
        recycleView.onRefreshComplete();
        recycleView.hideFooter(true);
    }

    /**
     * After a successful cancellation, a toast is shown and page 1 is reloaded so the changed
     * record appears.
     */
    @Override
    public void cancelWithdraw(RecordModel model) {
        showToastMessage("取消出金成功");
        requestRecordsList(true);
    }

    @Override
    public void handlerException(DataSource source) {
        super.handlerException(source);
    }

    @Override
    public void reqRecordList(List<RecordModel> datas, boolean isRefresh) {
        dismiss();
        viewManager.showContentView();

        // Refresh results decide whether the empty placeholder shows. For a load-more, the footer
        // is hidden instead.
        if (isRefresh) {
            pullToRefreshCustomRecyclerView.onRefreshComplete();
            isShowEmptyView(datas == null || datas.isEmpty());
        } else {
            recycleView.onRefreshComplete();
            recycleView.hideFooter(true);
        }
        if (datas != null) {
            // An empty refresh leaves the old itemDatas untouched behind the empty placeholder. An
            // empty load-more only re-sets the adapter with the unchanged list and does not
            // advance the page.
            if (datas.size() > 0) {
                if (isRefresh) {
                    itemDatas.clear();
                }
                for (RecordModel model : datas) {
                    itemDatas.add(model);
                }
                testModel = datas.get(0);
                // Advancing only on non-empty pages keeps the counter on the next unseen page. For
                // example, page 1 arriving sets it to 2, and the next load-more asks for page 2.
                currentPage++;
                mAdapter.setData(itemDatas);
                mAdapter.notifyDataSetChanged();
            } else if (!isRefresh) {
                mAdapter.setData(itemDatas);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows exactly one of the placeholder and the list, hiding the other with GONE so it takes no
     * space.
     */
    public void isShowEmptyView(boolean show) {
        if (show) {
            emptyView.setVisibility(View.VISIBLE);
            pullToRefreshCustomRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            pullToRefreshCustomRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
