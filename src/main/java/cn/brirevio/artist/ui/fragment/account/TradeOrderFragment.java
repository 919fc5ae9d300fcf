/*
 * Shows a trading account's open positions and pending orders in two lists, with balance, floating
 * profit, net value, usable margin and margin ratio above them. When the fragment becomes visible
 * or is pulled to refresh, reqData asks the presenters for the account and for all trades.
 * setTradeDatas fills the adapters, seeds floating profit from server values and collects the
 * symbols to subscribe to, then requestQuote sends a subscription frame over the socket. Incoming
 * quote events are cached and passed to updateData, which reprices matching rows, recomputes
 * floating profit and refreshes the margin figures. Context menus and item clicks open detail,
 * edit and close actions, and a return from an edit screen reloads all trades.
 */
package cn.brirevio.artist.ui.fragment.account;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.optional.ForeignOrderListAdapter;
import cn.brirevio.artist.adapter.optional.FxPendingOrderListAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.model.account.ForeignExchangeModel;
import cn.brirevio.artist.model.account.H5AssetInfo;
import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.model.quote.PendinigOrderModel;
import cn.brirevio.artist.model.quote.QuoteModel;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.quote.TradeDatas;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.mvp.account.AccountContract;
import cn.brirevio.artist.tcp.SocketThreadManager;
import cn.brirevio.artist.tools.BigDecimalUtils;
import cn.brirevio.artist.tools.GsonHelper;
import cn.brirevio.artist.tools.LogoUtils;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.optional.KChartDetailActivity;
import cn.brirevio.artist.ui.optional.PendingDetailActivity;
import cn.brirevio.artist.ui.optional.PositionDetailActivity;
import cn.brirevio.artist.ui.optional.UpdatePendingActivity;
import cn.brirevio.artist.ui.optional.UpdateSpTpActivity;
import cn.brirevio.artist.widget.MyListView;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.helper.utils.system.AndroidUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for two presenters. mPresenter, built by createPresenter, handles the trade
 * lists and the close and delete calls. mRefreshAccountPresenter is created lazily in
 * requestForeignExchange for account data. The fragment is also its own IRefreshListener.
 */
public class TradeOrderFragment extends BaseAppFragment<AccountContract.ITradeOrderFragView, AccountContract.TradeOrderFragPresenter> implements AccountContract.IRefreshAccountInfoView, AccountContract.ITradeOrderFragView,IRefreshListener {
    //申请修改仓位
    public static final int POSITION_UPDATE = 10;
    //加仓下单
    public static final int POSITION_ADD = 11;
    //挂单修改
    public static final int PENDING_UPDATE = 12;
    /**
     * Open-position list backed by mPositionAdapter; its context menu items use group 0 so
     * onContextItemSelected can tell the two lists apart.
     */
    @BindView(R.id.lv_position)
    MyListView lv_position;
    /**
     * Pending-order list backed by mPendingAdapter; its context menu items use group 1.
     */
    @BindView(R.id.lv_penging)
    MyListView lv_penging;
    /**
     * Last account snapshot from initForeignFrame; when it is null, updateMarginRatio shows zeros.
     */
    private ForeignExchangeModel mAccountModel;
    private FxPendingOrderListAdapter mPendingAdapter;
    //添加下拉刷新
    @BindView(R.id.ptr_layout)
    PullToRefreshAdapterView ptrLayout;
    /**
     * Shows profitTotal. Both setTradeDatas and updateData color it red above zero, green below
     * zero and a neutral color at exactly zero.
     */
    @BindView(R.id.tv_floating_profit)
    TextView tv_floating_profit;
    @BindView(R.id.tv_surplus)
    TextView tv_surplus;
    @BindView(R.id.tv_security_deposit)
    TextView tv_security_deposit;
    @BindView(R.id.tv_margin_ratio)
    TextView tv_margin_ratio;
    @BindView(R.id.tv_net_value)
    TextView tv_net_value;
    @BindView(R.id.tv_usable_margin)
    TextView tv_usable_margin;

    /**
     * Header rows of each section; each is hidden together with its list whenever that list is
     * empty.
     */
    @BindView(R.id.rl_position)
    RelativeLayout rl_position;
    @BindView(R.id.rl_pending)
    RelativeLayout rl_pending;
    @BindView(R.id.tv_position_tip)
    TextView tv_position_tip;
    @BindView(R.id.tv_pending_tip)
    TextView tv_pending_tip;
    /**
     * Placeholder shown only when both positions and pending orders are empty.
     */
    @BindView(R.id.iv_empty)
    LinearLayout iv_empty;
    private ForeignOrderListAdapter mPositionAdapter;
    /**
     * Holds open_trades from the last setTradeDatas; a null response sets it to null.
     */
    private List<ForeignOrderModel> mFxOrderListModels = new ArrayList<>();
    /**
     * Passed to SocketThreadManager with each quote request, and cleared in onDestroy so queued
     * messages do not run after the fragment is gone.
     */
    private Handler uiHandler = new Handler();
    /**
     * Symbols to subscribe to: each position's symbol, each non-USD profit currency and each
     * pending order's symbol. setTradeDatas adds to it and clears it only when the response is
     * null.
     */
    private Set<String> symbols = new HashSet<>();
    /**
     * Pending rows that updateData reprices on each quote; this is the same list instance handed
     * to mPendingAdapter.
     */
    private List<PendinigOrderModel> mPendingModels = new ArrayList<>();
    /**
     * Created on first use by requestForeignExchange and detached in onDestroy.
     */
    private AccountContract.RefreshAccountInfoPresenter mRefreshAccountPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_order;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public AccountContract.TradeOrderFragPresenter createPresenter() {
        return new AccountContract.TradeOrderFragPresenter();
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        lv_position.setFocusable(false);
        lv_penging.setFocusable(false);
        mPositionAdapter = new ForeignOrderListAdapter(getActivity());
        lv_position.setAdapter(mPositionAdapter);
        mPendingAdapter = new FxPendingOrderListAdapter(getActivity());
        lv_penging.setAdapter(mPendingAdapter);
        String all_varieties_info = SharePrefUtils.getString("setting_info", "all_varieties_info");
        if (!TextUtils.isEmpty(all_varieties_info)){
            varietiesInfos = GsonHelper.jsonStringToList(all_varieties_info, VarietiesInfo.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.attachViewRef(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (mRefreshAccountPresenter != null) {
            mRefreshAccountPresenter.detachViewRef();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initForeignFrame(ForeignExchangeModel account) {
        if (account != null) {
            this.mAccountModel = account;
            float surplus = account.balance;
            tv_surplus.setText(NumberUtil.formatDDate(surplus, 2));
            updateMarginRatio();
            tv_security_deposit.setText(account.margin + "");
        } else {
            mAccountModel = null;
            tv_surplus.setText("0.00");
            tv_security_deposit.setText("0.00");
            updateMarginRatio();
        }
    }
    /**
     * Net value = balance + profitTotal, usable margin = net value − margin, and ratio = net value
     * × 100 / margin. For balance 1000, profitTotal 200 and margin 400 this gives net value
     * 1200.00, usable margin 800.00 and ratio 300.00. A zero margin shows "--" instead of dividing
     * by zero.
     */
    private void updateMarginRatio(){
        if (mAccountModel != null){
            float surplus = mAccountModel.balance;
            tv_net_value.setText(NumberUtil.formatDDate(profitTotal + surplus, 2));
            tv_usable_margin.setText(NumberUtil.formatDDate(profitTotal + surplus - mAccountModel.margin, 2));
            if (mAccountModel.margin == 0) {
                tv_margin_ratio.setText("--");
            } else {
                tv_margin_ratio.setText(NumberUtil.formatDDate((surplus + profitTotal) * 100 / mAccountModel.margin, 2) );
            }
        }else {
            tv_net_value.setText("0.00");
            tv_usable_margin.setText("0.00");
            tv_margin_ratio.setText("0.00");
        }
    }
    /**
     * Does nothing when logged out; the account presenter is reused after its first creation.
     */
    private void requestForeignExchange() {
        if (!SharePrefConfig.isLogined()) {
            return;
        }
        Map<String, Object> params = ApiParamsUtils.getLoginParams();
        if (mRefreshAccountPresenter == null) {
            mRefreshAccountPresenter = new AccountContract.RefreshAccountInfoPresenter();
            mRefreshAccountPresenter.attachViewRef(this);
        }
        mRefreshAccountPresenter.foreignExchangeAxxount(params);
    }

    @Override
    public void showToastMessage(String msg) {
        if (getUserVisibleHint()) {
            super.showToastMessage(msg);
        }
    }

    /**
     * socket登录成功后请求行情
     *
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent model) {
        requestQuote();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent model) {
        // Null events and null quote lists are ignored.
        if (model != null && model.getQuoteList() != null) {
            int size = model.getQuoteList().size();
            for (int i = 0; i < size; i++) {
                SymbolQuoteInfo smyModel = model.getQuoteList().get(i);
                // curSymbols and quoteLists are only filled together here, so getSymbolModel finds
                // an entry for any name in curSymbols.
                if (curSymbols.contains(smyModel.getSymbol_en())) {
                    SymbolQuoteInfo info = getSymbolModel(smyModel.getSymbol_en());
                    info.setAsk(smyModel.getAsk());
                    info.setBid(smyModel.getBid());
                    info.setMid(smyModel.getMid());
                } else {
                    curSymbols.add(smyModel.getSymbol_en());
                    quoteLists.add(smyModel);
                }

                updateData(model.getQuoteList().get(i));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FxRefreshDataEvent event) {
        LogoUtils.error("onEvent","FxRefreshDataEvent");
        reqData();
    }

    /**
     * Linear search of the quote cache by exact symbol name. It returns the first match, or null
     * when the name is absent or the cache is empty.
     */
    private SymbolQuoteInfo getSymbolModel(String name) {
        if (quoteLists != null && quoteLists.size() > 0) {
            for (int i = 0; i < quoteLists.size(); i++) {
                if (quoteLists.get(i).getSymbol_en().equals(name)) {
                    return quoteLists.get(i);
                }
            }
        }
        return null;
    }
    /**
     * Sends one subscription frame for all collected symbols. It is skipped when the fragment is
     * hidden or when symbols is empty.
     */
    public void requestQuote() {
        if (!getUserVisibleHint()) {
            return;
        }
        if (symbols == null || symbols.size() <= 0) {
            return;
        }
        // Copies the set into an array. HashSet iteration order is undefined, so the symbol order
        // in the frame can vary between calls.
        String[] symbolss = new String[symbols.size()];
        Iterator<String> iterator = symbols.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            symbolss[i] = iterator.next();
            i++;
        }
        QuoteModel quoteModel = new QuoteModel(symbolss, "0", "00001");
        byte[] bytesTemp = quoteModel.getBodyBytes();
        // The last two header bytes carry the body length, high byte first. For example, a
        // 300-byte body gives 1 and 44.
        byte[] headTemp = new byte[]{1, 3, 3, (byte) (bytesTemp.length / 256), (byte) (bytesTemp.length % 256)};
        byte[] full = new byte[headTemp.length + bytesTemp.length];
        System.arraycopy(headTemp, 0, full, 0, headTemp.length);
        System.arraycopy(bytesTemp, 0, full, headTemp.length, bytesTemp.length);
        SocketThreadManager.getInstance().sendMsg(full, uiHandler);
    }

    /**
     * 获取品种英文描述
     */
    public String getSymbol_en(String serverName) {
        String otherName = "";
        if (!TextUtils.isEmpty(serverName)) {
            otherName = serverName.replaceAll("[0-9]", "");
        }
        return otherName;
    }

    /**
     * Digit-stripped name of the quote that updateData is currently applying.
     */
    private String pushSymbol = "";

    /**
     * Variety list read in doInitSubViews; it stays null when nothing is cached.
     */
    List<VarietiesInfo> varietiesInfos;
    ArrayList<SymbolQuoteInfo> quoteLists = new ArrayList<>();
    Set<String> curSymbols = new HashSet<>();
    /**
     * Scratch values kept as fields and shared across updateData iterations: diff holds the price
     * difference, and profit holds the amount before and after currency conversion.
     */
    double profit = 0;
    double diff = 0;
    /**
     * 更新浮动盈亏
     *
     * @param model
     */
    private void updateData(SymbolQuoteInfo model) {
        if (model == null) {
            return;
        }
        pushSymbol = getSymbol_en(model.getSymbol_en());
        if (mPendingModels != null && !mPendingModels.isEmpty()) {
            for (PendinigOrderModel modelPend : mPendingModels) {
                if (getSymbol_en(modelPend.symbol_en).equals(pushSymbol)) {
                    // Pending orders with an even cmd show the bid; odd ones show the ask.
                    if (modelPend.cmd % 2 == 0) {
                        modelPend.currentPrice = model.getBid();
                    } else {
                        modelPend.currentPrice = model.getAsk();
                    }
                }
            }
            // The pending list is redrawn whenever it is non-empty, even if no row matched.
            mPendingAdapter.notifyDataSetChanged();
        }
        List<ForeignOrderModel> dataList = this.mPositionAdapter.getList();
        // Reset before summing. If there are no positions, it stays zero and the label is reset to
        // 0.00.
        profitTotal = 0;
        if (dataList != null && dataList.size() > 0) {
            for (ForeignOrderModel info : dataList) {
                if (getSymbol_en(info.symbol_en).equals(pushSymbol)) {
                    if (TextUtils.isEmpty(info.contract_size)) {
                        //若合约单位为空，即不支持点差盈亏计算
                    } else {
                        if (info.action == 0) {//买涨
                            info.currentPrice = model.getBid();
                            // Action 0 is valued at the bid: diff = bid − open price. Opening at
                            // 1.1000 with a bid of 1.1050 gives 0.0050.
                            diff = (model.getBid() - info.open_price);
                        } else if (info.action == 1) {//买跌
                            info.currentPrice = model.getAsk();
                            // Action 1 is valued at the ask: diff = open price − ask. Opening at
                            // 1.1050 with an ask of 1.1000 gives 0.0050.
                            diff = (info.open_price - model.getAsk());
                        }

                        // Raw profit = diff × contract size × volume; with diff 0.0050, contract
                        // size 100000 and volume 0.5 that is 250. contract_size must parse as a
                        // number, or parseDouble throws.
                        profit = BigDecimalUtils.mul(BigDecimalUtils.mul(diff,Double.parseDouble(info.contract_size)),info.volume);
                        if (info.profit_currency.equals("USD")) {//美元结算，《单位价格*合约大小*手数
                            info.profit = Double.valueOf(profit).floatValue();
                        } else {//其他货币结算，《单位价格*合约大小*手数*结算货币对（USD）的兑换率
                            // A non-USD profit currency is read as a six-letter pair: the first
                            // three letters are the base and the next three the quote. The pair's
                            // cached quote supplies the rate, and a string shorter than six
                            // characters makes substring throw.
                            String returnForex = info.profit_currency;
                            String baseForex = returnForex.substring(0, 3);
                            String quoteForex = returnForex.substring(3, 6);
                            SymbolQuoteInfo symbolModel = getSymbolModel(returnForex);
                            // Without a cached quote for the pair, info.profit keeps its previous
                            // value. A USD base divides the amount by the rate; for example, 15000
                            // at a rate of 150 becomes 100. A USD quote multiplies it. A pair with
                            // neither side USD leaves the raw amount unchanged.
                            if (symbolModel != null) {
                                if (baseForex.equals("USD")) {//计算基准货币为美元，即 多用实时价格，空用卖一价
                                    if (info.action == 0) {
                                        profit = BigDecimalUtils.div(profit,symbolModel.getBid());
                                    } else {
                                        profit = BigDecimalUtils.div(profit,symbolModel.getAsk());
                                    }
                                }
                                if (quoteForex.equals("USD")) {//报价货币为美元，即  多用实时价格，空用卖一价
                                    if (info.action == 0) {
                                        profit = BigDecimalUtils.mul(profit,symbolModel.getBid());
                                    } else {
                                        profit = BigDecimalUtils.mul(profit,symbolModel.getAsk());
                                    }
                                }
                                info.profit = Double.valueOf(profit).floatValue();
                            }
                        }

                    }
                }
                // Commission and swaps come from the server rows and are never recomputed here.
                profitTotal = profitTotal + info.profit + info.commission + info.swaps;
            }
            tv_floating_profit.setText(KNumberUtil.beautifulDouble(profitTotal));
            if (profitTotal > 0) {
                tv_floating_profit.setTextColor(getResources().getColor(R.color.red_color));
            }  else if (profitTotal < 0){
                tv_floating_profit.setTextColor(getResources().getColor(R.color.green_color));
            }else {
                tv_floating_profit.setTextColor(getResources().getColor(R.color.equal_color));
            }
            // The margin figures depend on profitTotal, so they are refreshed after every quote.
            updateMarginRatio();
            // Redraws all position rows so new current prices and profits appear.
            this.mPositionAdapter.notifyDataSetChanged();
        } else {
            tv_floating_profit.setText("0.00");
            tv_floating_profit.setTextColor(getResources().getColor(R.color.equal_color));
        }
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        reqData();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        reqData();
    }
    /**
     * Logged-out users trigger no request. The presenter is recreated if missing and reattached
     * before use, because reqAllTrades calls it directly.
     */
    public void reqData() {
        if (SharePrefConfig.isLogined()) {
            if (mPresenter == null) {
                mPresenter = createPresenter();
            }
            mPresenter.attachViewRef(this);
            requestForeignExchange();
            //请求当前持仓与挂单
            reqAllTrades();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        ptrLayout.setRefreshListener(new IRefreshListener(){
            @Override
            public void onRefresh() {
                // Waits 100 ms, then closes the refresh indicator before reloading, so the
                // indicator does not wait for the reply.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrLayout.refreshComplete();
                        reqData();
                    }
                }, 100);
            }
        });
        lv_position.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // Group 0 ids: 0 closes the position, 1 edits its take-profit and stop-loss, and 2
                // adds to it. onContextItemSelected relies on these ids.
                menu.add(0, 0, 0, "平仓");
                menu.add(0, 1, 0, "修改止盈止损");
                menu.add(0, 2, 0, "加仓");
            }
        });
        lv_penging.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // Group 1 ids: 0 deletes the pending order and 1 edits it.
                menu.add(1, 0, 1, "删除");
                menu.add(1, 1, 1, "编辑");
            }
        });
        lv_position.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item clicks go ahead only when AndroidUtils.isClickAllowed() returns true.
                if (AndroidUtils.isClickAllowed()) {
                    // A null row is ignored.
                    ForeignOrderModel model = mPositionAdapter.getItem(position);
                    if (model != null) {
                        Intent mIntent = new Intent(getActivity(), PositionDetailActivity.class);
                        mIntent.putExtra("ticket", model.ticket);
                        mIntent.putExtra("price", model.currentPrice);
                        mIntent.putExtra("info", model.switchDetailInfo());
                        startActivity(mIntent);
                    }
                }
            }
        });

        lv_penging.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AndroidUtils.isClickAllowed()) {
                    PendinigOrderModel model = mPendingAdapter.getItem(position);
                    if (model != null) {
                        Intent mIntent = new Intent(getActivity(), PendingDetailActivity.class);
                        // Pending orders are identified by their order number, passed as a string
                        // under the same "ticket" key that positions use.
                        mIntent.putExtra("ticket", String.valueOf(model.order));
                        mIntent.putExtra("price", (model.currentPrice));
                        mIntent.putExtra("info", model.switchDetailInfo());
                        startActivity(mIntent);
                    }
                }
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (item.getGroupId() == 0) {//持仓
            switch (item.getItemId()) {
                case 0:
                    // The close helper ignores a null row.
                    requestClosePosition(mPositionAdapter.getItem(menuInfo.position));
                    break;
                case 1:
                    ForeignOrderModel orderModel = mPositionAdapter.getItem(menuInfo.position);
                    if (orderModel != null){
                        Intent intent=new Intent(mActivity, UpdateSpTpActivity.class);
                        intent.putExtra("symbolInfo",orderModel.switchDetailInfo());
                        // Started for a result so that onActivityResult reloads the trades when
                        // the edit screen returns.
                        startActivityForResult(intent,POSITION_UPDATE);
                    }

                    break;
                case 2:
                    orderModel = mPositionAdapter.getItem(menuInfo.position);
                    if (orderModel != null){
                        Intent intent=new Intent(mActivity, KChartDetailActivity.class);
                        intent.putExtra("symbolInfo",(Serializable) new SymbolQuoteInfo(orderModel.symbol_cn,orderModel.symbol_en));
                        // For non-negative cmd, cmd % 2 is 0 or 1, and it is passed as the "cmd"
                        // extra.
                        intent.putExtra("cmd",orderModel.cmd%2);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        } else if (item.getGroupId() == 1) {//挂单
            switch (item.getItemId()) {
                case 0:
                    requestClosePending(mPendingAdapter.getItem(menuInfo.position));
                    break;
                case 1:
                    PendinigOrderModel pendingModel = mPendingAdapter.getItem(menuInfo.position);
                    if (pendingModel != null){
                        Intent intent=new Intent(mActivity, UpdatePendingActivity.class);
                        intent.putExtra("symbolInfo",pendingModel.switchDetailInfo());
                        startActivityForResult(intent,PENDING_UPDATE);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Requires a stored api_key; without one, the user sees a failure toast and nothing is sent.
     * The model goes along with the request so positionCloseSucc can remove that exact row.
     */
    private void requestClosePosition(ForeignOrderModel model) {
        if (model != null) {
            String apikey = SharePrefUtils.getString("user_info", "api_key");
            if (TextUtils.isEmpty(apikey)) {
                showToastMessage("操作失败");
                return;
            }
            String userid = SharePrefUtils.getString("user_info", "member_id");
            String ticket = model.ticket;
            Map<String, Object> params = ApiParamsUtils.getCommonParams();
            params.put("userid", userid);
            params.put("apikey", apikey);
            params.put("ticket", ticket);
            mPresenter.closeTrader(params, model);
        }
    }

    /**
     * Floating profit of all positions, stored as a float. setTradeDatas sets it from server
     * values, updateData rebuilds it on each quote, and updateMarginRatio reads it.
     */
    private float profitTotal;

    @Override
    public void positionCloseSucc(String msg, ForeignOrderModel model) {
        showToastMessage(msg);
        mPositionAdapter.removeModel(model);
        if (mPositionAdapter.getList() == null || mPositionAdapter.getList().isEmpty()) {
            tv_position_tip.setText("持仓(当前无持仓)");
            rl_position.setVisibility(View.GONE);
            lv_position.setVisibility(View.GONE);
            if (mPendingAdapter.getList() == null || mPendingAdapter.getList().isEmpty()) {
                iv_empty.setVisibility(View.VISIBLE);
            }
        }else {
            rl_position.setVisibility(View.VISIBLE);
            lv_position.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void pendingDeleteSucc(String msg, PendinigOrderModel model) {
        showToastMessage(msg);
        mPendingAdapter.removeModel(model);
        if (mPendingAdapter.getList() == null || mPendingAdapter.getList().isEmpty()) {
            tv_pending_tip.setText("挂单(当前无挂单)");
            rl_pending.setVisibility(View.GONE);
            lv_penging.setVisibility(View.GONE);
            if (mPositionAdapter.getList() == null || mPositionAdapter.getList().isEmpty()) {
                iv_empty.setVisibility(View.VISIBLE);
            }
        }else {
            rl_pending.setVisibility(View.VISIBLE);
            lv_penging.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same checks as requestClosePosition, but the ticket sent is the pending order number.
     */
    private void requestClosePending(PendinigOrderModel model) {
        if (model != null) {
            String apikey = SharePrefUtils.getString("user_info", "api_key");
            if (TextUtils.isEmpty(apikey)) {
                showToastMessage("操作失败");
                return;
            }
            String userid = SharePrefUtils.getString("user_info", "member_id");
            String ticket = String.valueOf(model.order);
            Map<String, Object> params = ApiParamsUtils.getCommonParams();
            params.put("userid", userid);
            params.put("apikey", apikey);
            params.put("ticket", ticket);
            this.mPresenter.pendingDelete(params, model);
        }
    }

    @Override
    public void showCircle() {
    }

    @Override
    public void onRefresh() {
        reqData();
    }
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode){
            case POSITION_UPDATE:
                reqAllTrades();
                break;
            case PENDING_UPDATE:
                reqAllTrades();
                break;
            case POSITION_ADD:
                reqAllTrades();
                break;
                default:
                    break;
        }
    }
    /**
     * Unlike reqData, this checks neither login nor presenter creation, so mPresenter must already
     * be non-null.
     */
    public void reqAllTrades() {
        String apikey = SharePrefUtils.getString("user_info", "api_key");
        String userid = SharePrefUtils.getString("user_info", "member_id");
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", userid);
        params.put("apikey", apikey);
        mPresenter.getTradeDatas(params);
    }

    @Override
    public void setTradeDatas(TradeDatas data) {
        if (data == null) {
            rl_position.setVisibility(View.GONE);
            rl_pending.setVisibility(View.GONE);
            lv_penging.setVisibility(View.GONE);
            lv_position.setVisibility(View.GONE);
            iv_empty.setVisibility(View.VISIBLE);
            this.mFxOrderListModels = null;
            profitTotal = 0;
            mPositionAdapter.removeAll();
            ptrLayout.onRefreshComplete();
            tv_floating_profit.setText("0.00");
            tv_floating_profit.setTextColor(getResources().getColor(R.color.equal_color));
            tv_pending_tip.setText("挂单(当前无挂单)");
            tv_position_tip.setText("持仓(当前无持仓)");
            mPendingAdapter.removeAllModel();
            if (symbols == null) {
                symbols = new HashSet<>();
            }
            symbols.clear();
        } else {
            rl_position.setVisibility(View.VISIBLE);
            lv_position.setVisibility(View.VISIBLE);
            rl_pending.setVisibility(View.VISIBLE);
            lv_penging.setVisibility(View.VISIBLE);

            iv_empty.setVisibility(View.GONE);
            if (data.pending_trades == null || data.pending_trades.size() == 0) {
                rl_pending.setVisibility(View.GONE);
                lv_penging.setVisibility(View.GONE);
            }
            if (data.open_trades == null || data.open_trades.size() == 0) {
                rl_position.setVisibility(View.GONE);
                lv_position.setVisibility(View.GONE);
            }
            // Repeats the hiding done by the two checks above, and additionally shows the
            // placeholder.
            if ((data.pending_trades == null || data.pending_trades.size() == 0) && (data.open_trades == null || data.open_trades.size() == 0)) {
                rl_pending.setVisibility(View.GONE);
                rl_position.setVisibility(View.GONE);
                lv_penging.setVisibility(View.GONE);
                lv_position.setVisibility(View.GONE);
                iv_empty.setVisibility(View.VISIBLE);
            }
            if (data.open_trades != null) {
                try {
                    this.mFxOrderListModels = data.open_trades;
                    if (this.mFxOrderListModels != null && this.mFxOrderListModels.size() > 0) {
                        if (symbols == null) {
                            symbols = new HashSet<>();
                        }
                        profitTotal = 0;
                        for (ForeignOrderModel model : mFxOrderListModels) {
                            symbols.add(model.symbol_en);
                            profitTotal += model.profit + model.swaps + model.commission;
                            if (!model.profit_currency.equals("USD")) {//非美元结算品种需要计算盈亏数据，所以订阅实时行情用于计算
                                symbols.add(model.profit_currency);
                            }
                        }
                        // Contract sizes come only from the cached variety list. A position whose
                        // symbol is not listed keeps whatever contract size it arrived with.
                        if (varietiesInfos != null && varietiesInfos.size()>0) {
                            for (ForeignOrderModel model : mFxOrderListModels) {
                                for (VarietiesInfo info : varietiesInfos) {
                                    if (info.getSymbol_en().equals(model.symbol_en)) {
                                        model.contract_size = String.valueOf(info.getContract_size());
                                        break;
                                    }
                                }
                            }
                        }
                        mPositionAdapter.setList(this.mFxOrderListModels);
                        tv_floating_profit.setText(KNumberUtil.beautifulDouble(profitTotal));
                        if (profitTotal > 0) {
                            tv_floating_profit.setTextColor(getResources().getColor(R.color.red_color));
                        }  else if(profitTotal < 0){
                            tv_floating_profit.setTextColor(getResources().getColor(R.color.green_color));
                        }else {
                            tv_floating_profit.setTextColor(getResources().getColor(R.color.equal_color));
                        }
                        tv_position_tip.setText("持仓");
                    } else {
                        tv_position_tip.setText("持仓(当前无持仓)");
                        profitTotal = 0;
                        mPositionAdapter.removeAll();
                        tv_floating_profit.setText("0.00");
                        tv_floating_profit.setTextColor(getResources().getColor(R.color.equal_color));
                    }
                } catch (Exception e) {
                }
            } else {
                tv_position_tip.setText("持仓(当前无持仓)");
                profitTotal = 0;
                tv_floating_profit.setText("0.00");
                tv_floating_profit.setTextColor(getResources().getColor(R.color.equal_color));
                mPositionAdapter.removeAll();
            }
            try {
                this.mPendingModels = data.pending_trades;
                if (this.mPendingModels != null && this.mPendingModels.size() > 0) {
                    mPendingAdapter.setList(this.mPendingModels);
                    if (symbols == null) {
                        symbols = new HashSet<>();
                    }
                    for (PendinigOrderModel model : mPendingModels) {
                        symbols.add(model.getSymbol_en());
                    }
                    tv_pending_tip.setText("挂单");
                } else {
                    tv_pending_tip.setText("挂单(当前无挂单)");
                    mPendingAdapter.removeAllModel();
                }
            } catch (Exception e) {
            }
        }
        // Runs on both paths; after a null response symbols is empty, so nothing is sent.
        requestQuote();
    }


    @Override
    public void onH5AssetSucc(H5AssetInfo h5AssetInfo) {

    }
}
