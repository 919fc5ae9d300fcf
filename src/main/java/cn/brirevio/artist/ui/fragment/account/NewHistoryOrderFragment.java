/*
 * Shows the logged-in user's closed order history as a paged list with an account summary header.
 * reqDatas loads page one and the account figures. Pull-to-refresh restarts at page one and
 * scrolling to the end loads the next page, both through requestHistoryOrder, and setAdapterDatas
 * advances page. Loaded rows are kept in mFxOrderListModels, and the search box filters them on
 * the client into a separate list, so clearing the text restores all loaded rows. Refresh and
 * load-more both clear the search text first, and tapping a row opens HistoryDetailActivity.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.optional.FxHistoryOrderListAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.model.account.ForeignExchangeModel;
import cn.brirevio.artist.model.quote.HistoryOrderModel;
import cn.brirevio.artist.mvp.account.AccountContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.account.HistoryDetailActivity;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.helper.utils.system.AndroidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：历史订单
 */
public class NewHistoryOrderFragment extends BaseAppFragment<AccountContract.HistoryOrderFragView, AccountContract.HistoryOrderFragPresenter>
        implements AccountContract.HistoryOrderFragView, IRefreshListener {
    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView ptrLayout;
    /**
     * These views are not bound through the annotation; mLvHistory comes from ptrLayout and the
     * rest come from the list header in initHeaderView.
     */
    CustomRecycleView mLvHistory;
    EditText et_search;
    TextView tv_profitloss;
    TextView tv_deposit;
    TextView tv_withdraw;
    TextView tv_surplus;

    private FxHistoryOrderListAdapter mAdapter;
    /**
     * Rows requested per page.
     */
    private int pagesize = 10;
    /**
     * All rows loaded so far across pages; search results never replace this list.
     */
    private List<HistoryOrderModel> mFxOrderListModels = new ArrayList<>();
    /**
     * Set false on each FxRefreshDataEvent and set true when a non-null page arrives.
     */
    private boolean loadDataSucc = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_history_order;
    }


    @Override
    public AccountContract.HistoryOrderFragPresenter createPresenter() {
        return new AccountContract.HistoryOrderFragPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        mLvHistory = ptrLayout.getCustomRecycleView();
        // The header is inflated against the list for its layout params but not attached;
        // addHeader puts it in the adapter so it scrolls with the rows.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.header_new_history, mLvHistory, false);
        initHeaderView(headerView);
        mLvHistory.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(mActivity, R.color.trade_bg_color)));
        mAdapter = new FxHistoryOrderListAdapter();
        mLvHistory.setAdapter(mAdapter);
        mAdapter.addHeader(headerView);
        mAdapter.setLoadingView(null);
    }

    /**
     * setListener uses et_search, which is assigned only here, so the header must be set up before
     * the listeners are added.
     */
    private void initHeaderView(View headerView) {
        et_search = (EditText) headerView.findViewById(R.id.et_search);
        tv_profitloss = (TextView) headerView.findViewById(R.id.tv_profitloss);
        tv_deposit = (TextView) headerView.findViewById(R.id.tv_deposit);
        tv_withdraw = (TextView) headerView.findViewById(R.id.tv_withdraw);
        tv_surplus = (TextView) headerView.findViewById(R.id.tv_surplus);
    }

    /**
     * Next page to request; a refresh resets it to 1 and setAdapterDatas advances it.
     */
    int page = 1;

    @Override
    public void setListener() {
        super.setListener();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled; returning false leaves the editor's
                // default handling in place.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (TextUtils.isEmpty(v.getText().toString())) {
                        mAdapter.setData(mFxOrderListModels);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        String key = v.getText().toString();
                        filterDatas(key);
                    }
                    DisplayUtils.hideSoftInputMethod(getActivity());
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box, by hand or through the setText("") calls in refresh and
                // load-more, shows all loaded rows again.
                if (TextUtils.isEmpty(s)) {
                    mAdapter.setData(mFxOrderListModels);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ptrLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                et_search.setText("");
                // Shows the footer again before reloading, because a failed load-more hides it.
                mLvHistory.hideFooter(false);
                requestHistoryOrder(true);
            }
        });
        mLvHistory.setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int p) {
                et_search.setText("");
                // The page sent is whatever setAdapterDatas last advanced it to.
                requestHistoryOrder(false);
            }
        });
        mAdapter.setAdapterItemClickListener(new BaseRecycleAdapter.AdapterItemClickListener<HistoryOrderModel>() {
            @Override
            public void onViewClick(View view, HistoryOrderModel item, int position) {
                // Opening the detail page is gated on AndroidUtils.isClickAllowed(); rows with a ticket of 0 or less are
                // not opened.
                if (AndroidUtils.isClickAllowed()) {
                    if (item != null && item.getTicket() > 0) {
                        Intent i = new Intent(getActivity(), HistoryDetailActivity.class);
                        // The ticket is passed to the detail page as a String.
                        i.putExtra("ticket", String.valueOf(item.ticket));
                        i.putExtra("info", item.switchDetailInfo());
                        startActivity(i);
                    }
                }
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        reqDatas();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        reqDatas();
    }

    /**
     * 实时刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FxRefreshDataEvent event) {
        // Events with a null action still reset loadDataSucc but load nothing.
        loadDataSucc = false;
        if (event != null && event.getAction() != null)
            reqDatas();
    }

    public void reqDatas() {
        if (SharePrefConfig.isLogined()) {
            // A missing presenter is created here and stored in mPresenter.
            if (mPresenter == null) {
                mPresenter = createPresenter();
            }
            // The view is attached again on every call before the requests go out.
            mPresenter.attachViewRef(this);
            requestHistoryOrder(true);
            requestForeignExchange();
        }
    }

    @Override
    public void initForeignFrame(ForeignExchangeModel mResult) {
        if (null != mResult) {
            float netBalance = mResult.balance;
            // Each figure is formatted with two decimals; a null model shows "0.00" in all four
            // fields.
            tv_surplus.setText("" + NumberUtil.formatDDate(netBalance, 2));
            tv_profitloss.setText("" + NumberUtil.formatDDate(mResult.profit, 2));
            tv_deposit.setText("" + NumberUtil.formatDDate(mResult.deposits, 2));
            tv_withdraw.setText("" + NumberUtil.formatDDate(mResult.withdraws, 2));
        } else {
            tv_surplus.setText("0.00");
            tv_profitloss.setText("0.00");
            tv_deposit.setText("0.00");
            tv_withdraw.setText("0.00");
        }
    }

    private void requestForeignExchange() {
        if (SharePrefConfig.isLogined()) {
            // member_id and api_key are read from "user_info" and added to the common parameters
            // as userid and apikey.
            String userid = SharePrefUtils.getString("user_info", "member_id");
            String apikey = SharePrefUtils.getString("user_info", "api_key");
            Map<String, Object> paramsMap = ApiParamsUtils.getCommonParams();
            paramsMap.put("userid", userid);
            paramsMap.put("apikey", apikey);
            mPresenter.foreignExchangeAxxount(paramsMap);
        }
    }

    @Override
    public void setAdapterDatas(List<HistoryOrderModel> responseResult, boolean pulltorefresh) {
        // page advances on every response, including a null one. Worked case: a refresh sends page
        // 1 and leaves page at 2; the next load-more sends 2 and leaves 3.
        page++;
        if (pulltorefresh) {
            ptrLayout.onRefreshComplete();
        } else {
            mLvHistory.onRefreshComplete();
        }
        if (responseResult != null) {
            loadDataSucc = true;
            // On a refresh the old rows are dropped, even when the refresh returns no rows.
            if (pulltorefresh) mFxOrderListModels.clear();
            // An empty load-more page changes nothing, while an empty refresh leaves the list
            // empty.
            if (responseResult.size() > 0 || pulltorefresh) {
                mFxOrderListModels.addAll(responseResult);
                mAdapter.setData(mFxOrderListModels);
                mAdapter.notifyItemChanged();
            }
        }
    }

    @Override
    public void reqHistoryFail(boolean pullToRefresh, String errormessage) {
        if (!TextUtils.isEmpty(errormessage)) showToastMessage(errormessage);
        // A load-more failure marks the footer as errored and hides it; a refresh failure only
        // stops the pull spinner.
        if (!pullToRefresh) {
            mLvHistory.onLoadingError();
            mLvHistory.onRefreshComplete();
            mLvHistory.hideFooter(true);
        } else {
            //下拉刷新
            ptrLayout.onRefreshComplete();
        }
        if (pullToRefresh) {
            // A refresh failure empties the adapter but keeps mFxOrderListModels, so a later
            // search or text clear can show the old rows again.
            mAdapter.setData(null);
            mAdapter.notifyDataSetChanged();
        } else {
            // A load-more failure keeps showing the rows already loaded.
            if (mFxOrderListModels.size() > 0) {
                mAdapter.setData(mFxOrderListModels);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setData(null);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void requestHistoryOrder(boolean pullToRefresh) {
        if (!SharePrefConfig.isLogined()) {
            ptrLayout.onRefreshComplete();
            return;
        }
        Map<String, Object> paramsMap = ApiParamsUtils.getLoginParams();
        // A refresh always asks for page 1; the last argument tells the presenter whether any rows
        // are held yet.
        if (pullToRefresh) page = 1;
        paramsMap.put("page", page);
        paramsMap.put("pagesize", pagesize);
        mPresenter.getTradeRecord(paramsMap, pullToRefresh, mFxOrderListModels == null || mFxOrderListModels.isEmpty());
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 客户端过滤
     *
     * @param key
     */
    public void filterDatas(String key) {
        // Worked case: key "eur" becomes "EUR" and matches rows whose symbol_cn or symbol_en
        // contains "EUR"; the symbols are compared as stored, not upper-cased, and only pages
        // already loaded are searched.
        if (key != null) {
            List<HistoryOrderModel> newList = new ArrayList<>();
            for (HistoryOrderModel dealOrderModel : mFxOrderListModels) {
                if (dealOrderModel.symbol_cn.contains(key.toUpperCase()) || dealOrderModel.symbol_en.contains(key.toUpperCase())) {
                    newList.add(dealOrderModel);
                }
            }
            mAdapter.setData(newList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Runs the same full reload as a visibility change.
        reqDatas();
    }
}
