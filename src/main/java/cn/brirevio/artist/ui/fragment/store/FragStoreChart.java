/*
 * Shows a live price chart screen for one tradable store item and lets the user trade it or switch
 * items. It loads the item list, keeps the entries whose trade_flag is at most 1, makes the first
 * one current and builds four chart pages for it. While the fragment is resumed, a Handler
 * requests price info every 3 seconds. Each price response fills the header text views and passes
 * the latest quotation to the page at currentIndex. Market-status responses and the item's
 * trade_flag together set the rest flag and enable or disable the two trade buttons. Choosing
 * another item from the popup list rebuilds the pages.
 */
package cn.brirevio.artist.ui.fragment.store;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.SpinerAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.MarketStatus;
import cn.brirevio.artist.model.store.QuotationInfo;
import cn.brirevio.artist.model.store.QuotationPriceInfo;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.mvp.store.GoodsContract;
import cn.brirevio.artist.mvp.store.QuoteContract;
import cn.brirevio.artist.tools.StoreLoginUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.store.SkuDetailActivity;
import cn.brirevio.artist.ui.store.StoreBuyActivity;
import cn.brirevio.artist.widget.CustomViewPager;
import cn.brirevio.artist.widget.SlidingTabStrip;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.helper.utils.system.AndroidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 商城行情图详情
 * 定时刷新
 */

public class FragStoreChart extends BaseAppFragment<QuoteContract.IStoreChartView, QuoteContract.StoreChartPresenter> implements QuoteContract.IPriceRefreshView, QuoteContract.IStoreChartView {
    @BindView(R.id.slidingtab)
    SlidingTabStrip tabStrip;
    /**
     * Tab titles in page order: index i here labels the page added i-th in initAdapter, so the two
     * lists must stay the same length and order.
     */
    private String[] titles = {"分时线", "5分钟", "30分钟", "日线"};
    /**
     * Cleared and refilled on every initAdapter call, so it only ever holds the pages of the
     * current item.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @BindView(R.id.tv_symbol_name)
    TextView tv_symbol_name;
    @BindView(R.id.fl_spinner)
    FrameLayout fl_spinner;
    @BindView(R.id.ll_left)
    RelativeLayout llLeft;
    @BindView(R.id.iv_flag)
    ImageView iv_flag;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_diff)
    TextView tv_diff;
    @BindView(R.id.tv_diff_pre)
    TextView tv_diff_pre;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_high)
    TextView tv_high;
    @BindView(R.id.tv_buy_pre)
    TextView tv_buy_pre;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_low)
    TextView tv_low;
    @BindView(R.id.tv_buy_back)
    TextView tv_buy_back;

    private BaseFragmentAdapter mAdapter;
    /**
     * Index of the visible chart page. initPriceInfo uses it to choose which page gets updateLast,
     * so it must stay within 0..3.
     */
    private int currentIndex = 0;
    /**
     * Both presenters are created lazily on their first request and attached to this view.
     * onDetach detaches them and sets them to null, so a later request builds fresh ones.
     */
    private GoodsContract.GoodsListPresenter mGoodsListPresenter;
    private QuoteContract.PriceRefreshPresenter mRefrePricePresenter;
    /**
     * 所有的购买商品信息
     */
    private List<SkuDetailInfo> skuLists;
    /**
     * 当前穿件fragment对应的商品信息
     */
    private SkuDetailInfo cusSkuInfo;
    /**
     * 休市状态
     */
    MarketStatus mMarketStatus;

    @Override
    public int getLayoutId() {
        return R.layout.frag_store_kline;
    }

    @Override
    public QuoteContract.StoreChartPresenter createPresenter() {
        return new QuoteContract.StoreChartPresenter();
    }

    /**
     * Pages are not built here. They appear only when the item-list response arrives and
     * initCommodityList runs, so until then cusSkuInfo is null and price polling sends nothing.
     */
    @Override
    public void doInitData() {
        super.doInitData();
        //固定图表类型
        tabStrip.isFixText = true;
        //禁止滑动
        viewPager.setCanScroll(false);
        reqCommodityList();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // With no current item (no tradable entry, or nothing loaded yet), the existing pages,
        // adapter and polling state are left as they are.
        if (cusSkuInfo != null) {
            fragments.clear();
            // The page order matches titles: a line chart, then stick charts created with "M5",
            // "M30" and "D1" for the same goods_id.
            fragments.add(FragStoreLine.newInstance(cusSkuInfo.goods_id));
            fragments.add(FragStoreStick.newInstance(cusSkuInfo.goods_id, "M5"));
            fragments.add(FragStoreStick.newInstance(cusSkuInfo.goods_id, "M30"));
            fragments.add(FragStoreStick.newInstance(cusSkuInfo.goods_id, "D1"));
            // A new adapter on the child fragment manager is made for every rebuild, so afterwards
            // mAdapter always refers to the current item's pages.
            mAdapter = new BaseFragmentAdapter(getChildFragmentManager());
            mAdapter.configData(Arrays.asList(titles), fragments);
            viewPager.setAdapter(mAdapter);
            tabStrip.setViewPager(viewPager);
            // The strip returns to the first tab, and currentIndex is reset with it. After that it
            // changes only when the page listener reports a new page.
            currentIndex = 0;
            tabStrip.setSelectedPosition(0);
            tabStrip.notifyDataSetChanged();
            // Restarts polling so the new item's price is requested about 10 ms later instead of
            // waiting for the old 3 s tick.
            startRefresh();
        }
    }

    @Override
    public void setListener() {
        // Tapping the spinner area opens the item picker anchored under llLeft.
        fl_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSymbolWindow();
            }
        });
        tv_symbol_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every action first passes AndroidUtils.isClickAllowed(). A null cusSkuInfo means no tradable item is
                // loaded, so the click is ignored.
                if (AndroidUtils.isClickAllowed() && cusSkuInfo != null) {
                    Intent intent = new Intent(getActivity(), SkuDetailActivity.class);
                    intent.putExtra("item_id", cusSkuInfo.item_id);
                    intent.putExtra("sku_id", cusSkuInfo.sku_id);
                    intent.putExtra("goods_id", cusSkuInfo.goods_id);
                    startActivity(intent);
                }
            }
        });
        // The sell side checks login before checking for an item, then sends buy_sku_id rather
        // than sku_id, with action 2.
        tv_buy_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndroidUtils.isClickAllowed()) {
                    if (StoreLoginUtils.checkLoginStore(mActivity) && cusSkuInfo != null) {
                        //调往现货购买界面 - 平仓
                        Intent intent = new Intent(getActivity(), StoreBuyActivity.class);
                        //当前显示的商品信息 --商品时期购买点的ID
                        intent.putExtra("sku_id", cusSkuInfo.buy_sku_id);
                        intent.putExtra("goods_id", cusSkuInfo.goods_id);
                        intent.putExtra("action", 2);
                        intent.putExtra("weight", cusSkuInfo.getIntWeiget());
                        startActivity(intent);
                    }
                }
            }
        });
        // The buy side sends the item's sku_id with action 1, along with its goods_id and integer
        // weight.
        tv_buy_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndroidUtils.isClickAllowed() && StoreLoginUtils.checkLoginStore(mActivity)) {
                    if (cusSkuInfo != null) {
                        //调往现货购买界面
                        Intent intent = new Intent(getActivity(), StoreBuyActivity.class);
                        //当前显示的商品信息 --商品期货购买点的ID
                        intent.putExtra("sku_id", cusSkuInfo.sku_id);
                        intent.putExtra("goods_id", cusSkuInfo.goods_id);
                        intent.putExtra("action", 1);
                        intent.putExtra("weight", cusSkuInfo.getIntWeiget());
                        startActivity(intent);
                    }
                }
            }
        });
        // The only place currentIndex follows the user. Swiping is disabled, so a page change
        // comes from the strip selecting a tab.
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        // Each resume restarts the 3 s price loop and fetches the market status again, which can
        // re-enable or disable the trade buttons.
        super.onResume();
        startRefresh();
        reqMarketStatus();
    }


    /**
     * Only passes the result on to the base class; no extra is read here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the flag and any pending tick, so no new price request goes out while paused. A
        // request already sent can still answer.
        stopRefresh();
    }

    /**
     * 下拉刷新 || 3s自动刷新
     */
    public void refreshPulldown() {
        // The list response resets cusSkuInfo to the first tradable item and rebuilds the pages,
        // so after a refresh the screen shows that item on its first tab.
        reqMarketStatus();
        reqCommodityList();
        startRefresh();
    }

    /**
     * Empty handler: after a failed list request the previous items, pages and buttons stay as
     * they were.
     */
    @Override
    public void onRespFail(boolean isRef, int code) {
        //[关于 - 商品信息]接口失败；请尝试重启应用
    }

    @Override
    public void onRespSucc(boolean isRef, List<SkuDetailInfo> skuList) {
        initCommodityList(skuList);
    }

    /**
     * 查询所有商品信息
     */
    public void reqCommodityList() {
        // Skipped while not attached to an activity. The presenter is reattached if an earlier
        // onDetach released it.
        if (getActivity() != null) {
            if (mGoodsListPresenter == null) {
                mGoodsListPresenter = new GoodsContract.GoodsListPresenter();
            }
            if (!mGoodsListPresenter.isViewRefAttached()) {
                mGoodsListPresenter.attachViewRef(this);
            }
            mGoodsListPresenter.reqSkuList(ApiParamsUtils.getStoreCommonParams(), true);
        }
    }

    @Override
    public void onMarketStatusSucc(MarketStatus marketStatus) {
        initMarketStatus(marketStatus);
    }

    /**
     * 查询服务器状态
     */
    public void reqMarketStatus() {
        if (getActivity() != null) {
            // mPresenter is the StoreChartPresenter from createPresenter; its answer comes back
            // through onMarketStatusSucc.
            mPresenter.reqMarketStatus(ApiParamsUtils.getStoreCommonParams());
        }
    }

    /**
     * 服务器交易峡谷符号数据
     *
     * @param marketStatus
     */
    private void initMarketStatus(MarketStatus marketStatus) {
        // Stored before initTradeStatus runs, because that method reads mMarketStatus to apply the
        // market override.
        mMarketStatus = marketStatus;
        initTradeStatus();
        if (marketStatus != null) {
            // The rest icon shows when the market is closed (marketStatus 0) or when orders are
            // closed (orderStatus 0). Any other pair, or a null status, hides it.
            if (marketStatus.marketStatus == 0) {
                iv_flag.setImageResource(R.mipmap.ic_store_rest);
                iv_flag.setVisibility(View.VISIBLE);
            } else if (marketStatus.orderStatus == 0) {
                iv_flag.setImageResource(R.mipmap.ic_store_rest);
                iv_flag.setVisibility(View.VISIBLE);
            } else {
                iv_flag.setVisibility(View.GONE);
            }
        } else {
            iv_flag.setVisibility(View.GONE);
        }
    }

    /**
     * 开启刷新
     */
    public void startRefresh() {
        // Removing any pending tick first leaves at most one message 10 in the queue, so repeated
        // calls do not start parallel loops. The first request follows after 10 ms.
        refreshing = true;
        if (mHandler.hasMessages(10)) {
            mHandler.removeMessages(10);
        }
        mHandler.sendEmptyMessageDelayed(10, 10);
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        refreshing = false;
        if (mHandler.hasMessages(10)) {
            mHandler.removeMessages(10);
        }
    }

    /**
     * Read by the handler after each tick to decide whether to schedule the next one.
     */
    private boolean refreshing = true;
    /**
     * A field-initialised Handler uses the looper of the thread creating the fragment, so ticks
     * and view updates run there. Example: startRefresh at t=0 gives requests at about 10 ms, 3010
     * ms, 6010 ms and so on, until stopRefresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {//刷新头部价格等
                reqPriceInfo();
                if (refreshing) {
                    sendEmptyMessageDelayed(10, 3000);
                }
            }
        }
    };

    @Override
    public void onDetach() {
        // Removes every pending message and callback so no tick fires after detach, then releases
        // both helper presenters.
        super.onDetach();
        //取消handler事件
        mHandler.removeCallbacksAndMessages(null);
        //商品信息接口释放
        if (mGoodsListPresenter != null) {
            mGoodsListPresenter.detachViewRef();
            mGoodsListPresenter = null;
        }
        //行情刷新接口释放
        if (mRefrePricePresenter != null) {
            mRefrePricePresenter.detachViewRef();
            mRefrePricePresenter = null;
        }
    }

    @Override
    public void onPriceInfo(QuotationPriceInfo quotationPriceInfo) {
        // A null response is ignored and the header keeps its last values.
        if (quotationPriceInfo != null) {
            initPriceInfo(quotationPriceInfo.quotation);
        }
    }

    /**
     * 查询实时数据信息
     */
    public void reqPriceInfo() {
        // Nothing is requested until a current item exists. The request is keyed by that item's
        // goods_id as commodityId.
        if (getActivity() != null && cusSkuInfo != null) {
            if (mRefrePricePresenter == null) {
                mRefrePricePresenter = new QuoteContract.PriceRefreshPresenter();
            }
            if (!mRefrePricePresenter.isViewRefAttached()) {
                mRefrePricePresenter.attachViewRef(this);
            }
            Map<String, Object> priceParam = ApiParamsUtils.getStoreCommonParams();
            priceParam.put("commodityId", cusSkuInfo.goods_id);
            mRefrePricePresenter.reqPriceInfo(priceParam);
        }
    }

    /**
     * Counts the digits after the '.' in each string and returns the larger count, or 2 if an
     * exception occurs. Example: "12.5" gives 1 and "12.345" gives 3, so the scale is 3. A string
     * without '.' gives its full length, e.g. "12" gives 2.
     */
    public int getNumberScale(String priceA, String yesterday) {
        int scale = 2;
        try {
            int priceA_rlen = priceA.length() - 1 - priceA.indexOf(".");
            int yesterday_rlen = yesterday.length() - 1 - yesterday.indexOf(".");
            scale = Math.max(priceA_rlen, yesterday_rlen);
        } catch (Exception e) {
        }
        return scale;
    }

    /**
     * 显示点最新交易信息
     */
    private void initPriceInfo(QuotationInfo quotation) {
        // A null quotation leaves the header and the charts unchanged.
        if (quotation != null) {
            tv_close.setText("" + quotation.yestoday);
            tv_high.setText("" + quotation.highPrice);
            tv_low.setText("" + quotation.lowPrice);
            tv_open.setText("" + quotation.today);
            tv_price.setText("" + quotation.buyPrice);
            // diff is buyPrice minus yestoday, and prediff is that as a percentage of yestoday.
            // Example: buy 10.5 and yesterday 10 give diff 0.5 and prediff 5.0. In float, a
            // yestoday of 0 gives an infinite or NaN percentage, not an exception.
            float diff = quotation.buyPrice - quotation.yestoday;
            float prediff = 100 * diff / quotation.yestoday;
            prediff = KNumberUtil.floateDecimal(prediff, 2);
            // diff is shown with as many decimals as the longer of the two price strings, via
            // getNumberScale.
            tv_diff.setText(KNumberUtil.beautifulDouble(diff, getNumberScale(quotation.buyPrice + "", quotation.yestoday + "")));
            tv_diff_pre.setText(prediff + "%");
            // A negative change is coloured green. Zero or a rise uses the other colour.
            if (diff < 0) {
                tv_diff.setTextColor(getResources().getColor(R.color.green_color));
                tv_diff_pre.setTextColor(getResources().getColor(R.color.green_color));
            } else {
                tv_diff.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
                tv_diff_pre.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            }
            //去在当前显示的原理的实时数据
            Fragment item = mAdapter.getItem(currentIndex);
            // mAdapter is set here, because a price request needs cusSkuInfo and every path that
            // sets cusSkuInfo non-null also runs initAdapter. Each page type gets the quotation
            // through its own updateLast.
            if (item != null && item instanceof FragStoreLine) {
                FragStoreLine fragLineItem = (FragStoreLine) item;
                fragLineItem.updateLast(quotation);
            } else if (item != null && item instanceof FragStoreStick) {
                FragStoreStick fragStickItem = (FragStoreStick) item;
                fragStickItem.updateLast(quotation);
            }
        }
    }

    /**
     * 初始化商品信息列表
     *
     * @param skuList
     */
    private void initCommodityList(List<SkuDetailInfo> skuList) {
        // A null or empty response changes nothing.
        if (skuList != null && !skuList.isEmpty()) {
            // A fresh list is built on each response, keeping entries with trade_flag at most 1;
            // initTradeStatus treats flags 0 and 1 as buy-capable.
            skuLists = new ArrayList<>();
            for (int i = 0; i < skuList.size(); i++) {
                SkuDetailInfo detailInfo = skuList.get(i);
                if (detailInfo.trade_flag <= 1) {
                    //可以交易
                    skuLists.add(detailInfo);
                }
            }

            // If no entry passes the filter, the current item becomes null, the name is cleared,
            // the old pages stay and price requests stop being sent.
            cusSkuInfo = skuLists.isEmpty() ? null : skuLists.get(0);
            tv_symbol_name.setText(cusSkuInfo != null ? cusSkuInfo.sku_name : "");
            initTradeStatus();
            //重建fragment
            initAdapter();
        }

    }


    /**
     * Replaced by a new window on every showSymbolWindow call. The item click handler dismisses it
     * through this field.
     */
    private PopupWindow symbolWindow = null;

    /**
     * 显示选项框
     */
    private void showSymbolWindow() {
        int[] location = new int[2];
        llLeft.getLocationOnScreen(location);
        // The popup is made as wide as the llLeft anchor and as tall as its content.
        int width = llLeft.getWidth();

        // A new window is built on each tap. Being focusable with a background drawable and
        // outside touches enabled, a tap outside it closes it.
        symbolWindow = new PopupWindow(getActivity());
        View popupView = initPopuWindow();
        symbolWindow.setContentView(popupView);
        symbolWindow.setWidth(width);
        symbolWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        symbolWindow.setFocusable(true);
        symbolWindow.setBackgroundDrawable(new BitmapDrawable());
        symbolWindow.setTouchable(true);
        symbolWindow.setOutsideTouchable(true);
        if (!symbolWindow.isShowing()) {
            symbolWindow.showAsDropDown(llLeft); //anchor:锚
        } else {
            symbolWindow.dismiss();
        }
        symbolWindow.update();
    }

    /**
     * 初始化当前窗口显示内容
     */
    private View initPopuWindow() {
        // Inflated without a parent, so wrap-content layout params are set on the root by hand.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_city, null);
        popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView lv_pop_static_direct = (ListView) popupView.findViewById(R.id.lv_popwindow_direct);
        final SpinerAdapter spinerAdapter = new SpinerAdapter(getActivity());
        // Lists only the filtered tradable items from the last list response.
        spinerAdapter.setList(skuLists);
        lv_pop_static_direct.setAdapter(spinerAdapter);
        lv_pop_static_direct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Picking an item makes it current, updates the buttons and name, then rebuilds
                // the pages on the first tab and restarts polling before the popup closes.
                cusSkuInfo = (SkuDetailInfo) spinerAdapter.getItem(pos);
                initTradeStatus();
                tv_symbol_name.setText(cusSkuInfo != null ? cusSkuInfo.sku_name : "");
                //重建fragment
                initAdapter();
                symbolWindow.dismiss();
            }

        });

        return popupView;
    }

    /**
     * 设置当前可交易状态
     */
    private void initTradeStatus() {
        // The usual entry point: applies the item's trade_flag and the market status, not the
        // forced-off state.
        initTradeStatus(true);
    }

    /**
     * With false both buttons are disabled. With true and an item, trade_flag 0 enables both, 1
     * only tv_buy_pre, 2 only tv_buy_back and 3 neither; other values leave them as they were. A
     * null item leaves both untouched.
     */
    public void initTradeStatus(boolean isRestView) {
        if (!isRestView) {
            tv_buy_back.setEnabled(false);
            tv_buy_back.setBackgroundResource(R.drawable.sku_btn_equal);
            tv_buy_pre.setEnabled(false);
            tv_buy_pre.setBackgroundResource(R.drawable.sku_btn_equal);
        } else {
            if (cusSkuInfo != null) {
                if (cusSkuInfo.trade_flag == 0) {
                    tv_buy_back.setEnabled(true);
                    tv_buy_back.setBackgroundResource(R.drawable.sku_sell_btn);
                    tv_buy_pre.setEnabled(true);
                    tv_buy_pre.setBackgroundResource(R.drawable.sku_btn_prebuy);
                } else if (cusSkuInfo.trade_flag == 1) {
                    tv_buy_pre.setEnabled(true);
                    tv_buy_pre.setBackgroundResource(R.drawable.sku_btn_prebuy);
                    tv_buy_back.setEnabled(false);
                    tv_buy_back.setBackgroundResource(R.drawable.sku_btn_equal);
                } else if (cusSkuInfo.trade_flag == 2) {
                    tv_buy_pre.setEnabled(false);
                    tv_buy_pre.setBackgroundResource(R.drawable.sku_btn_equal);
                    tv_buy_back.setEnabled(true);
                    tv_buy_back.setBackgroundResource(R.drawable.sku_sell_btn);
                } else if (cusSkuInfo.trade_flag == 3) {
                    tv_buy_back.setEnabled(false);
                    tv_buy_back.setBackgroundResource(R.drawable.sku_btn_equal);
                    tv_buy_pre.setEnabled(false);
                    tv_buy_pre.setBackgroundResource(R.drawable.sku_btn_equal);
                }
                // Applied after the flag, so a closed market (0), or an open market with
                // orderStatus 0, disables both buttons whatever trade_flag allowed. Example: flag
                // 1 with status 1/1 leaves only tv_buy_pre enabled.
                if (mMarketStatus != null) {
                    if (mMarketStatus.marketStatus == 0) {
                        tv_buy_back.setEnabled(false);
                        tv_buy_back.setBackgroundResource(R.drawable.sku_btn_equal);
                        tv_buy_pre.setEnabled(false);
                        tv_buy_pre.setBackgroundResource(R.drawable.sku_btn_equal);
                    } else if (mMarketStatus.marketStatus == 1) {
                        if (mMarketStatus.orderStatus == 0) {
                            tv_buy_back.setEnabled(false);
                            tv_buy_back.setBackgroundResource(R.drawable.sku_btn_equal);
                            tv_buy_pre.setEnabled(false);
                            tv_buy_pre.setBackgroundResource(R.drawable.sku_btn_equal);
                        }
                    }
                }
            }
        }
    }
}
