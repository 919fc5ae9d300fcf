/*
 * Shows the open positions held under a given user code and keeps each row's close price and
 * floating profit updated from live socket quotes. setDatas fills the list, copies contract sizes
 * from the cached variety list, and collects each position's symbol plus its profit-currency pair
 * into symbols; requestQuote then sends one subscription packet for that set. Quotes arrive as
 * EventBus events on the main thread, are cached in quoteLists (with their names in curSymbols),
 * and each one is passed to updateData, which recomputes the rows with a matching symbol. A socket
 * login event sends the subscription again.
 */
package cn.brirevio.artist.ui.documentary;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.documentary.CopyingListAdapter;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.model.docu.ActiveCopyInfo;
import cn.brirevio.artist.model.quote.QuoteModel;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.mvp.documentary.DocumentaryContract;
import cn.brirevio.artist.tcp.SocketThreadManager;
import cn.brirevio.artist.tools.BigDecimalUtils;
import cn.brirevio.artist.tools.GsonHelper;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.DividerItemDecoration;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 持仓详情
 */
public class CopyingListActivity extends BaseParentActivity<DocumentaryContract.ICopyingListView, DocumentaryContract.CopyingListPresenter>
        implements DocumentaryContract.ICopyingListView {

    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.midle_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty_tip)
    TextView tv_empty_tip;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView mPullToRefreshLayout;

    /**
     * Read from the "userCode" intent extra in doInitSubViews and passed on every list request; it
     * is null if the extra is missing.
     */
    private String userCode;

    /**
     * Created in doInitSubViews before the first request, because setDatas, loadFail and
     * updateData all read it.
     */
    private CopyingListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    /**
     * Stops the refresh spinner and switches between the empty view and the list. A null or empty
     * list changes neither the adapter's previous rows nor the subscription.
     */
    @Override
    public void setDatas(List<ActiveCopyInfo> list) {
        viewManager.showContentView();
        mPullToRefreshLayout.onRefreshComplete();
        if (list == null || list.isEmpty()) {
            rl_empty.setVisibility(View.VISIBLE);
            mPullToRefreshLayout.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.GONE);
            mPullToRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (list != null && !list.isEmpty()) {
            // Symbols and contract sizes are gathered only when cached variety info exists.
            // Otherwise each row keeps the contract_size it came with, and requestQuote uses
            // whatever symbols were gathered earlier.
            if (varietiesInfos != null && varietiesInfos.size() > 0) {
                if (symbols == null) {
                    symbols = new HashSet<>();
                }
                for (ActiveCopyInfo copyInfo : list) {
                    symbols.add(copyInfo.symbol);
                    for (VarietiesInfo varietiesInfo : varietiesInfos) {
                        // Matches on the exact symbol and stops at the first hit. The size is
                        // stored as a string, and updateData parses it back with
                        // Double.parseDouble.
                        if (varietiesInfo.getSymbol_en().equals(copyInfo.symbol)) {
                            copyInfo.contract_size = String.valueOf(varietiesInfo.getContract_size());
                            break;
                        }
                    }
                    //加入获利币种的货币对
                    String profitC = getProfitCurrency(copyInfo.symbol);
                    // The profit-currency pair is subscribed too, so its quote is cached for the
                    // conversion in updateData. A null result means the symbol has no conversion
                    // pair.
                    if (profitC != null) {
                        symbols.add(profitC);
                    }
                }
            }
            // The rows are set before the subscription is sent, so incoming quotes find them in
            // the adapter.
            mAdapter.setItems(list, true);
            requestQuote();
        }
    }

    /**
     * On failure any rows already shown stay visible. The empty view appears only when the adapter
     * holds nothing.
     */
    @Override
    public void loadFail() {
        mPullToRefreshLayout.onRefreshComplete();
        if (mAdapter.getItems() == null || mAdapter.getItems().isEmpty()) {
            rl_empty.setVisibility(View.VISIBLE);
            mPullToRefreshLayout.setVisibility(View.GONE);
        } else {
            rl_empty.setVisibility(View.GONE);
            mPullToRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doInitSubViews(View rootView) {
        super.doInitSubViews(rootView);
        // The cached variety list must be loaded before the requestData call below, since setDatas
        // fills contract sizes and symbols only when this list is non-empty.
        String jsonstring = SharePrefUtils.getString("setting_info", "all_varieties_info");
        if (!TextUtils.isEmpty(jsonstring)) {
            varietiesInfos = GsonHelper.jsonStringToList(jsonstring, VarietiesInfo.class);//品种列表
        }
        tv_empty_tip.setText("当前无跟随中的持仓");
        userCode = this.getIntent().getStringExtra("userCode");
        tvTitle.setText("持仓详情");
        mPullToRefreshLayout.getCustomRecycleView().addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(this, R.color.trade_bg_color)));
        mAdapter = new CopyingListAdapter();
        mPullToRefreshLayout.getCustomRecycleView().setAdapter(mAdapter);
        // The network-error view retries the same request.
        viewManager.setNetErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        requestData();
    }

    @Override
    public void setListener() {
        iv_finish.setOnClickListener(view -> finish());
        // Tapping the empty view reloads the list.
        rl_empty.setOnClickListener(view -> requestData());
        mPullToRefreshLayout.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    /**
     * Shared by the first load, pull-to-refresh, the empty-view tap and the network-error retry.
     */
    public void requestData() {
        mPresenter.getCopyingList(userCode);
    }

    @Override
    public DocumentaryContract.CopyingListPresenter createPresenter() {
        return new DocumentaryContract.CopyingListPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sends the subscription for the collected symbols again after a socket login, so quotes
     * resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent baseEvent) {
        requestQuote();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent quoteRequestEvent) {
        if (quoteRequestEvent != null && quoteRequestEvent.getQuoteList() != null) {
            int size = quoteRequestEvent.getQuoteList().size();
            for (int i = 0; i < size; i++) {
                SymbolQuoteInfo symbolQuoteInfo = quoteRequestEvent.getQuoteList().get(i);
                // curSymbols holds exactly the names stored in quoteLists, so an entry exists
                // here. It is updated in place, which lets the conversion lookup in updateData see
                // the latest ask, bid and mid.
                if (curSymbols.contains(symbolQuoteInfo.getSymbol_en())) {
                    SymbolQuoteInfo info = getSymbolModel(symbolQuoteInfo.getSymbol_en());
                    info.setAsk(symbolQuoteInfo.getAsk());
                    info.setBid(symbolQuoteInfo.getBid());
                    info.setMid(symbolQuoteInfo.getMid());
                } else {
                    curSymbols.add(symbolQuoteInfo.getSymbol_en());
                    quoteLists.add(symbolQuoteInfo);
                }
                // Every quote, new or updated, is applied to the rows.
                updateData(quoteRequestEvent.getQuoteList().get(i));
            }
        }
    }

    /**
     * Linear scan by exact symbol name; returns null when nothing matches or the cache is empty.
     */
    private SymbolQuoteInfo getSymbolModel(String symbol) {
        if (quoteLists != null && quoteLists.size() > 0) {
            for (int i = 0; i < quoteLists.size(); i++) {
                if (quoteLists.get(i).getSymbol_en().equals(symbol)) {
                    return quoteLists.get(i);
                }
            }
        }
        return null;
    }


    /**
     * Passed with each socket send and emptied in onDestroy.
     */
    private Handler uiHandler = new Handler();

    /**
     * Symbols to subscribe. The set only grows, across refreshes too, and duplicates are ignored.
     */
    Set<String> symbols = new HashSet<>();
    List<VarietiesInfo> varietiesInfos;
    /**
     * Holds the last quote per symbol. curSymbols holds the same names and is used for quick
     * membership checks.
     */
    ArrayList<SymbolQuoteInfo> quoteLists = new ArrayList<>();
    Set<String> curSymbols = new HashSet<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // The null token removes every pending callback and message, so nothing queued for
            // this handler runs after destroy.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Does nothing until at least one symbol has been collected.
     */
    public void requestQuote() {
        if (symbols != null && symbols.size() > 0) {
            // The array follows HashSet iteration order, so the order of symbols in the request is
            // unspecified.
            String[] symbolArr = new String[symbols.size()];
            int i = 0;
            for (String symbol : symbols) {
                symbolArr[i] = symbol;
                i++;
            }
            byte[] bodyBytes;
            QuoteModel quoteModel = new QuoteModel(symbolArr, "0", "00001");
            bodyBytes = quoteModel.getBodyBytes();
            // The last two header bytes carry the body length, high byte first: a 300-byte body
            // gives 300/256 = 1 and 300%256 = 44. Two bytes can hold lengths up to 65535.
            byte[] header = new byte[]{0x01, 0x03, 0x03, (byte) (bodyBytes.length / 256), (byte) (bodyBytes.length % 256)};//包头固定5个字节，其中倒数2各字节为包体长度(高位在前)
            byte[] packageBytes = new byte[header.length + bodyBytes.length];
            System.arraycopy(header, 0, packageBytes, 0, header.length);
            System.arraycopy(bodyBytes, 0, packageBytes, header.length, bodyBytes.length);
            SocketThreadManager.getInstance().sendMsg(packageBytes, uiHandler);
        }
    }

    /**
     * Removes every digit, so "EURUSD2" becomes "EURUSD". Null or empty input gives "".
     */
    public String getSymbol_en(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return "";
        }
        return symbol.replaceAll("[0-9]", "");
    }


    /**
     * Scratch values reused by updateData. They keep their values between rows and between calls.
     */
    private String pushSymbol = "";
    double profit = 0.0;
    double diff = 0.0;
    /**
     * Recomputes close price and profit for every row whose digit-stripped symbol equals the
     * pushed quote's, then converts the profit through a USD pair where one applies.
     */
    private void updateData(SymbolQuoteInfo infoBean) {
        if (infoBean != null) {
            pushSymbol = getSymbol_en(infoBean.getSymbol_en());
            List<ActiveCopyInfo> currentList = mAdapter.getItems();
            if (currentList != null && currentList.size() > 0) {
                for (ActiveCopyInfo copyInfo : currentList) {
                    if (getSymbol_en(copyInfo.symbol).equals(pushSymbol)) {
                        // Even cmd values close at bid with diff = bid − open; odd values close at
                        // ask with diff = open − ask. For example, an even row opened at 1.1000
                        // with bid 1.1050 gets diff 0.0050.
                        if (copyInfo.cmd % 2 == 0) {
                            copyInfo.close_price = infoBean.getBid();
                            diff = infoBean.getBid() - copyInfo.open_price;
                        } else if (copyInfo.cmd % 2 == 1) {
                            copyInfo.close_price = infoBean.getAsk();
                            diff = copyInfo.open_price - infoBean.getAsk();
                        }
                        // Profit = diff × contract size × volume. For example, 0.0050 × 100000 ×
                        // 0.1 = 50.
                        profit = BigDecimalUtils.mul(BigDecimalUtils.mul(diff, Double.parseDouble(copyInfo.contract_size)), copyInfo.volume);
                        //获利币种处理
                        String c = getProfitCurrency(pushSymbol);
                        // With no conversion pair, a symbol that starts with USD has its profit
                        // divided by its own bid or ask: 50 / 0.9 ≈ 55.56. A symbol shorter than
                        // three characters throws in substring, which is caught, and the profit is
                        // kept unconverted.
                        if (c == null) {
                            try {
                                String money = pushSymbol.substring(0, 3);
                                if (money.equals("USD")) {
                                    if (copyInfo.cmd % 2 == 0) {
                                        profit = BigDecimalUtils.div(profit, infoBean.getBid());
                                    } else {
                                        profit = BigDecimalUtils.div(profit, infoBean.getAsk());
                                    }
                                }
                            } catch (Exception e) {

                            }
                            copyInfo.profit = Double.valueOf(profit).floatValue();
                        } else {
                            //如果是USD则要做盈亏转换
                            String currency1 = c.substring(0, 3);
                            String currency2 = c.substring(3, 6);
                            // c must be at least six characters long. If its quote has not been
                            // cached yet, the profit is stored unconverted.
                            SymbolQuoteInfo symbolQuoteInfo = getSymbolModel(c);
                            if (symbolQuoteInfo != null) {
                                // USD as the first currency of the pair divides the profit, and
                                // USD as the second multiplies it. Even cmd uses bid and odd cmd
                                // uses ask.
                                if (currency1.equals("USD")) {
                                    if (copyInfo.cmd % 2 == 0) {
                                        profit = BigDecimalUtils.div(profit, symbolQuoteInfo.getBid());
                                    } else {
                                        profit = BigDecimalUtils.div(profit, symbolQuoteInfo.getAsk());
                                    }
                                }
                                if (currency2.equals("USD")) {
                                    if (copyInfo.cmd % 2 == 0) {
                                        profit = BigDecimalUtils.mul(profit, symbolQuoteInfo.getBid());
                                    } else {
                                        profit = BigDecimalUtils.mul(profit, symbolQuoteInfo.getAsk());
                                    }
                                }
                            }
                            copyInfo.profit = Double.valueOf(profit).floatValue();
                        }
                    }
                    // Runs once for every row scanned, matched or not, on every quote.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Delegates to ProfitSymbolUtils. Callers treat null as "no conversion pair".
     */
    public String getProfitCurrency(String symbol) {
        return ProfitSymbolUtils.getProfitCurrency(symbol);
    }
}
