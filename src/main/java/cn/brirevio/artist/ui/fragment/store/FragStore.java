/*
 * Shows a store screen with two goods lists, a market-rest banner, shortcut entries and a child
 * chart fragment, all filled through a presenter. On becoming visible it asks for the classify
 * list; onClassifySucc caches it in classifyInfos, shows or hides the second list, then requests
 * goods once per classify. Each onGoodsSucc reply is filtered and routed to the gold or silver
 * adapter by its classify name. Market status is fetched alongside and drives the rest banner, and
 * chart refreshing is started and stopped with the fragment's visibility.
 */
package cn.brirevio.artist.ui.fragment.store;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.GoodsItemAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.ClassifyInfo;
import cn.brirevio.artist.model.store.MarketStatus;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.mvp.store.GoodsContract;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.StoreLoginUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.store.GoodsClassifyActivity;
import cn.brirevio.artist.ui.store.GuangGuiRegisterActivity;
import cn.brirevio.artist.ui.store.GuangGuiUserPersonalActivity;
import cn.brirevio.artist.ui.store.RechargeActivity;
import cn.brirevio.artist.ui.store.SkuDetailActivity;
import cn.brirevio.artist.ui.store.StoreOrderActivity;
import com.qualeno.main.activity.H5WebActivity;
import cn.brirevio.artist.widget.MyListView;

import com.qualeno.baseui.manager.DayNightModeManager;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.helper.utils.click.ClickGuard;
import com.qualeno.helper.utils.system.AndroidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragStore extends BaseAppFragment<GoodsContract.IStoreView, GoodsContract.StorePresenter>
        implements GoodsContract.IStoreView {

    @BindView(R.id.refresh_scrollview)
    PullToRefreshAdapterView refreshScrollViewNew;
    @BindView(R.id.myListGold)
    MyListView lvGold;
    @BindView(R.id.myListSilver)
    MyListView lvSilver;
    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;
    @BindView(R.id.ll_all_goods)
    LinearLayout ll_all_goods;
    @BindView(R.id.ll_my_account)
    LinearLayout ll_my_account;

    @BindView(R.id.ll_seiver)
    LinearLayout ll_seiver;
    @BindView(R.id.ll_order_list)
    LinearLayout ll_order_list;
    @BindView(R.id.ll_recharge)
    LinearLayout ll_recharge;

    /**
     * Banner shown when the market or ordering is closed; initMarketStatus sets its visibility and
     * the close icon only hides it until the next status reply.
     */
    @BindView(R.id.rl_store_rest)
    RelativeLayout rlStoreRest;
    @BindView(R.id.iv_rest_close)
    ImageView ivRestClose;

    private GoodsItemAdapter mGoldAdapter;
    private GoodsItemAdapter mSilverAdapter;
    public static final String TAG = "FragStore";
    /**
     * Shared classify cache: null until the first onClassifySucc, then reused by requestData and
     * reqGoodLists to request goods without fetching classifies again.
     */
    List<ClassifyInfo> classifyInfos = null;

    @BindView(R.id.iv_register)
    ImageView iv_register;

    /**
     * Created in doInitData; the visibility callbacks and requestData null-check it because they
     * may run before it exists.
     */
    FragStoreChart mChartFrag;


    @Override
    public int getLayoutId() {
        return R.layout.frag_store;
    }

    @Override
    public GoodsContract.StorePresenter createPresenter() {
        return new GoodsContract.StorePresenter();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        mChartFrag = new FragStoreChart();
        // commitAllowingStateLoss lets the commit go through even after state is saved, at the
        // cost that this transaction may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.frag_container, mChartFrag).commitAllowingStateLoss();
        lvGold.setFocusable(false);
        lvSilver.setFocusable(false);
        // Both adapters must exist before any onGoodsSucc reply, since initAdapter calls setList
        // on them without null checks.
        mGoldAdapter = new GoodsItemAdapter(getActivity());
        mSilverAdapter = new GoodsItemAdapter(getActivity());
        lvGold.setAdapter(mGoldAdapter);
        lvSilver.setAdapter(mSilverAdapter);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Only classifies are requested here; goods follow from onClassifySucc, so their order is
        // fixed by the chain, not by this method.
        reqCatList();
        reqMarketStatus();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Refetches on every return to the screen, so the cached classifies and lists are replaced
        // each time.
        reqCatList();
        reqMarketStatus();

        if (mChartFrag != null) {
            mChartFrag.startRefresh();
        }
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (mChartFrag != null) {
            // Stopping here and in onFirstUserInvisible keeps the chart from refreshing while the
            // fragment is hidden.
            mChartFrag.stopRefresh();
        }
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        if (mChartFrag != null) {
            mChartFrag.stopRefresh();
        }
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //刷新所有数据
    public void requestData() {
        // Pull-to-refresh entry point. With no cached classifies it refetches them, which chains
        // to the goods requests; otherwise it reuses the cache and refetches goods only. Market
        // status is not requested on this path.
        if (classifyInfos == null || classifyInfos.isEmpty()) {
            reqCatList();
        } else {
            reqGoodLists();
        }

        // The detached check avoids driving a chart fragment that has been removed from the child
        // manager.
        if (mChartFrag != null && !mChartFrag.isDetached()) {
            mChartFrag.refreshPulldown();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the register icon follows a session created or cleared in
        // another screen.
        initRegister();
    }

    @Override
    public void setListener() {
        ivRestClose.setOnClickListener(view -> rlStoreRest.setVisibility(View.GONE));
        iv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty session id means not logged in, so the register screen opens; otherwise
                // the icon is hidden at once instead of waiting for the next resume.
                if (TextUtils.isEmpty(SharePrefConfig.getSesstionId())) {
                    Intent registerIntent = new Intent(mActivity, GuangGuiRegisterActivity.class);
                    startActivity(registerIntent);
                } else {
                    showToastMessage("改手机号码已登录");
                    iv_register.setVisibility(View.GONE);
                }
            }
        });
        refreshScrollViewNew.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

        lvGold.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AndroidUtils.isClickAllowed()) {
                    Intent intent = new Intent(getActivity(), SkuDetailActivity.class);
                    // The item at the clicked position is cast to SkuDetailInfo and its three ids
                    // are passed as extras.
                    intent.putExtra("item_id", ((SkuDetailInfo) mGoldAdapter.getItem(position)).item_id);
                    intent.putExtra("sku_id", ((SkuDetailInfo) mGoldAdapter.getItem(position)).sku_id);
                    intent.putExtra("goods_id", ((SkuDetailInfo) mGoldAdapter.getItem(position)).goods_id);
                    startActivity(intent);
                }
            }
        });

        ll_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndroidUtils.isClickAllowed()) {
                    Intent intent = new Intent(getActivity(), H5WebActivity.class);
                    intent.putExtra("url", "http://api.goldstore.example/activities/2018_05_21/index.html" + (DayNightModeManager.isNightMode() ? "?night" :"" ));
                    startActivity(intent);
                }
            }
        });

        ll_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StoreLoginUtils.checkLoginStore(mActivity)) {
                    gotoRecharge();
                }
            }
        });

        ll_all_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry uses ClickGuard.canClick as its repeat-click check, while the other
                // entries use AndroidUtils.isClickAllowed.
                if (ClickGuard.canClick()) {
                    Intent intent = new Intent(getActivity(), GoodsClassifyActivity.class);
                    startActivity(intent);
                }
            }
        });
        ll_order_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndroidUtils.isClickAllowed()) {
                    // Here the click check runs before the login check, the reverse of the account
                    // entry below.
                    if (StoreLoginUtils.checkLoginStore(mActivity)) {
                        Intent intent = new Intent(getActivity(), StoreOrderActivity.class);
                        // Index 0 is passed as the starting position for the order screen.
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    }
                }
            }
        });
        lvSilver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AndroidUtils.isClickAllowed()) {
                    Intent intent = new Intent(getActivity(), SkuDetailActivity.class);
                    intent.putExtra("item_id", ((SkuDetailInfo) mSilverAdapter.getItem(position)).item_id);
                    intent.putExtra("sku_id", ((SkuDetailInfo) mSilverAdapter.getItem(position)).sku_id);
                    intent.putExtra("goods_id", ((SkuDetailInfo) mSilverAdapter.getItem(position)).goods_id);
                    startActivity(intent);
                }
            }
        });

        ll_my_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs first, so AndroidUtils.isClickAllowed() is not evaluated when it fails.
                if (StoreLoginUtils.checkLoginStore(mActivity) && AndroidUtils.isClickAllowed()) {
                    startActivity(new Intent(getActivity(), GuangGuiUserPersonalActivity.class));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initAdapter(List<SkuDetailInfo> cList, boolean isGold) {
        if (isGold) {
            mGoldAdapter.setList(cList);
        } else {
            mSilverAdapter.setList(cList);
        }
    }

    @Override
    public void onFail() {
        hideLoading();
        // Ends the pull-to-refresh spinner so a failed request does not leave it running; the
        // lists keep their current contents.
        refreshScrollViewNew.onRefreshComplete();
    }

    @Override
    public void onGoodsSucc(List<SkuDetailInfo> cList, String classify) {
        // Called once per classify reply, so with two classifies the refresh completion is
        // signalled twice.
        refreshScrollViewNew.onRefreshComplete();
        // A classify name equal to this literal, ignoring case, fills the gold list; every other
        // name fills the silver list. A null classify would throw here.
        initAdapter(initCommodityList(cList), classify.equalsIgnoreCase("黄金"));
    }

    /**
     * Keeps commodities whose trade_flag is 1 or less, in order. For flags 0, 2, 1 the result
     * holds the first and third items. Null or empty input returns null, not an empty list.
     */
    private List<SkuDetailInfo> initCommodityList(List<SkuDetailInfo> cList) {
        List<SkuDetailInfo> list = null;
        if (cList != null && !cList.isEmpty()) {
            list = new ArrayList<>();
            for (int i = 0; i < cList.size(); i++) {
                SkuDetailInfo commodity = cList.get(i);
                if (commodity.trade_flag <= 1) {
                    list.add(commodity);
                }
            }
        }
        return list;
    }

    public void reqGoodsList(ClassifyInfo classifyInfo) {
        // Skips the request when detached from an activity or given no classify.
        if (getActivity() == null || classifyInfo == null) {
            return;
        }

        Map<String, Object> paramMap = ApiParamsUtils.getStoreCommonParams();
        // Classify-specific parameters are copied over the common ones, so a shared key takes the
        // classify's value.
        Map<String, String> categoryParams = classifyInfo.getParamMap();
        if (categoryParams != null && !categoryParams.isEmpty()) {
            Set<String> keys = categoryParams.keySet();
            for (String key : keys) {
                paramMap.put(key, categoryParams.get(key));
            }
        }
        // The classify name goes along with the request and comes back in onGoodsSucc, where it
        // picks the target list.
        mPresenter.reqSkuList(paramMap, classifyInfo.name);
    }

    public void reqGoodLists() {
        // With nothing to request, the spinner and loading indicator are cleared here because no
        // goods reply will arrive to do it.
        if (classifyInfos == null || classifyInfos.isEmpty()) {
            refreshScrollViewNew.onRefreshComplete();
            hideLoading();
            return;
        }
        for (ClassifyInfo classifyInfo : classifyInfos) {
            reqGoodsList(classifyInfo);
        }

    }

    @Override
    public void onClassifySucc(List<ClassifyInfo> cList) {
        refreshScrollViewNew.onRefreshComplete();
        // Replaces the cache before initByClassify and reqGoodLists read it.
        classifyInfos = cList;
        initByClassify();
        reqGoodLists();
    }

    public void reqCatList() {
        mPresenter.reqClassifyList(ApiParamsUtils.getStoreCommonParams());
    }

    public void initByClassify() {
        // Exactly one classify hides the silver header and list; null, zero or several classifies
        // show them.
        if (classifyInfos != null && classifyInfos.size() == 1) {
            ll_seiver.setVisibility(View.GONE);
            lvSilver.setVisibility(View.GONE);
        } else {
            ll_seiver.setVisibility(View.VISIBLE);
            lvSilver.setVisibility(View.VISIBLE);
        }
    }

    private void gotoRecharge() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        startActivity(intent);
    }


    public void initRegister() {
        if (!TextUtils.isEmpty(SharePrefConfig.getSesstionId())) {
            iv_register.setVisibility(View.GONE);
        } else {
            iv_register.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onMarketStatusSucc(MarketStatus status) {
        initMarketStatus(status);
    }

    public void reqMarketStatus() {
        // Skips the request when the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }
        mPresenter.reqMarketStatus(ApiParamsUtils.getStoreCommonParams());
    }

    private void initMarketStatus(MarketStatus status) {
        if (status != null) {
            // Either flag at 0 shows the banner: marketStatus 1 with orderStatus 0 still shows it.
            // Only both non-zero, or a null status, hides it.
            if (status.marketStatus == 0) {
                rlStoreRest.setVisibility(View.VISIBLE);
            } else if (status.orderStatus == 0) {
                rlStoreRest.setVisibility(View.VISIBLE);
            } else {
                rlStoreRest.setVisibility(View.GONE);
            }
        } else {
            rlStoreRest.setVisibility(View.GONE);
        }
    }
}
