/*
 * Shows a paged list of one user's trading records and keeps each record's close price and profit
 * live from pushed quotes. Pages come from the presenter for the user code in the arguments and
 * return through setDatas or loadFail. setDatas fills each record's contract size from the
 * varieties JSON cached in preferences, then adds the record's symbol and its profit-conversion
 * pair to a shared symbol set. requestQuote subscribes to that whole set over the socket. Each
 * quote arriving through EventBus on the main thread is cached per symbol and passed to
 * updateData, which recomputes the matching rows and refreshes the adapter.
 */
package cn.brirevio.artist.ui.fragment.doucmentary;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.brirevio.artist.adapter.documentary.DocuTradingListAdapter;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.model.PageContent;
import cn.brirevio.artist.model.docu.MasterTradingInfo;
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
import cn.brirevio.artist.ui.BaseAppFragment;

import com.qualeno.baseui.customView.PullToRefreshCustomRecyclerView;
import com.qualeno.baseui.widget.endless.ILoadMorePageListener;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 跟单详情下面的跟单记录
 */

public class DocumentaryTradeFragment extends BaseAppFragment<DocumentaryContract.IDocuListView<MasterTradingInfo>, DocumentaryContract.TradingPresenter>
        implements DocumentaryContract.IDocuListView<MasterTradingInfo> {

    /**
     * Bound by id ptrLayout; carries the adapter and the pull-to-refresh and load-more callbacks.
     */
    @BindView(R.id.ptrLayout)
    PullToRefreshCustomRecyclerView mRefreshRecyclerView;
    private DocuTradingListAdapter mAdapter;
    /**
     * Passed to every socket send; its pending messages are dropped in onDestroy.
     */
    private Handler uiHandler = new Handler();
    /**
     * Symbols to subscribe, from record symbols plus conversion pairs; entries are only added
     * here, so the set spans all loaded pages.
     */
    private Set<String> symbols = new HashSet<>();

    String userCode;
    /**
     * Stays null when no varieties JSON is cached; setDatas then fills no contract sizes and
     * collects no symbols, so no quotes are requested.
     */
    List<VarietiesInfo> varietiesInfos;
    /**
     * The user code is stored under "usercode", the key doInitSubViews reads back; doInitSubViews
     * calls getArguments() without a null check, so the fragment must be created here.
     */
    public static DocumentaryTradeFragment newInstance(String usercode) {
        DocumentaryTradeFragment mFragment = new DocumentaryTradeFragment();
        Bundle args = new Bundle();
        args.putString("usercode",usercode);
        mFragment.setArguments(args);
        return mFragment;
    }
    @Override
    public boolean useEventBus() {
        return true;
    }
    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        String json = SharePrefUtils.getString("setting_info", "all_varieties_info");
        if(!TextUtils.isEmpty(json)){
            varietiesInfos = GsonHelper.jsonStringToList(json,VarietiesInfo.class);
        }
        Bundle arguments =getArguments();
        userCode = arguments.getString("usercode");
        mAdapter = new DocuTradingListAdapter();
        mRefreshRecyclerView.getCustomRecycleView().setAdapter(mAdapter);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        requestData(true);
    }
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // isLoadSucc is set only in setDatas, so a fragment whose load never succeeded retries on
        // each visit.
        if(!isLoadSucc){
          requestData(true);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(uiHandler!=null){
            uiHandler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    public void setListener() {
        super.setListener();
        mRefreshRecyclerView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the footer again so load-more can fire after an earlier page hid it.
                mRefreshRecyclerView.getCustomRecycleView().hideFooter(false);
                requestData(true);
            }
        });
        mRefreshRecyclerView.getCustomRecycleView().setLoadMorePageListener(new ILoadMorePageListener() {
            @Override
            public void onLoadMore(int page) {
                requestData(false);
            }
        });

    }

    @Override
    public DocumentaryContract.TradingPresenter createPresenter() {
        return new DocumentaryContract.TradingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xrefreshlistview;
    }

    /**
     * true restarts from the first page and replaces the items, false appends the next page; the
     * presenter answers through setDatas or loadFail.
     */
    public void requestData(boolean isRefresh) {
        mPresenter.getMasterTradingList(userCode, isRefresh);
    }
    boolean isLoadSucc;
    @Override
    public void setDatas(PageContent<MasterTradingInfo> datas, boolean isRefresh) {
        isLoadSucc = true;
        mRefreshRecyclerView.onRefreshComplete();
        viewManager.showContentView();
        if(mAdapter==null){
            mAdapter = new DocuTradingListAdapter();
            mRefreshRecyclerView.getCustomRecycleView().setAdapter(mAdapter);
        }
        if(datas!=null&&datas.records!=null){
            if(varietiesInfos!=null&&varietiesInfos.size()>0){
                if(symbols == null){
                    symbols = new HashSet<>();
                }
              for(MasterTradingInfo masterTradingInfo:datas.records){
                 symbols.add(masterTradingInfo.symbol);
                  // Contract size comes from the first variety whose symbol_en equals the record
                  // symbol exactly; an unmatched record keeps its own contract_size, and
                  // updateData skips profit for it while that is empty.
                  for(VarietiesInfo varietiesInfo:varietiesInfos){
                      if(varietiesInfo.getSymbol_en().equals(masterTradingInfo.symbol)){
                          masterTradingInfo.contract_size = String.valueOf(varietiesInfo.getContract_size());
                          break;
                      }
                  }
                // The pair that converts this symbol's profit currency is subscribed too, so
                // updateData can later read its cached quote.
                String profitSymbol = ProfitSymbolUtils.getProfitSymbol(getProfitCurrency(masterTradingInfo.symbol));
                if (profitSymbol!=null){
                    symbols.add(profitSymbol);
                }
              }
            }
            mAdapter.setItems(datas.records, isRefresh);
            // After load-more the footer hides only on an empty page; after a refresh it hides
            // below 10 records, e.g. 7 hides it and 10 keeps it.
            if(!isRefresh){//加载更多
                mRefreshRecyclerView.getCustomRecycleView().hideFooter(datas.records==null||datas.records.size()==0);
            }else{
                mRefreshRecyclerView.getCustomRecycleView().hideFooter(datas.records==null||datas.records.size()<10);

            }
            // Resends the whole accumulated symbol set, not just this page's symbols.
            requestQuote();
        }

    }

    @Override
    public void loadFail() {
        mRefreshRecyclerView.onRefreshComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent event) {
      // Subscribes again to every collected symbol whenever a socket login event arrives.
      requestQuote();
    }

    /**
     * One cached quote per symbol, kept in first-seen order; curSymbols holds the same names for
     * fast membership checks.
     */
    ArrayList<SymbolQuoteInfo> quoteLists = new ArrayList<>();
    Set<String> curSymbols = new HashSet<>();
    /**
     * 接收报价推送
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent event) {
        if (event == null) return;
        if (event.getQuoteList() != null) {
            int listSize = event.getQuoteList().size();
            for (int i = 0; i < listSize; i++) {
                SymbolQuoteInfo symbolQuoteInfo = event.getQuoteList().get(i);
                // A known symbol has its ask, bid and mid overwritten in the cached object; a new
                // one is cached as received.
                if (curSymbols.contains(symbolQuoteInfo.getSymbol_en())) {
                    SymbolQuoteInfo symbolModel = getSymbolModel(symbolQuoteInfo.getSymbol_en());
                    symbolModel.setAsk(symbolQuoteInfo.getAsk());
                    symbolModel.setBid(symbolQuoteInfo.getBid());
                    symbolModel.setMid(symbolQuoteInfo.getMid());
                } else {
                    curSymbols.add(symbolQuoteInfo.getSymbol_en());//缓存所有订阅的标的
                    quoteLists.add(symbolQuoteInfo);

                }
                updateData(event.getQuoteList().get(i));
            }
        }
    }
    /**
     * Linear search by exact symbol_en; returns null when nothing matches or the cache is empty.
     */
    private SymbolQuoteInfo  getSymbolModel(String symbol_en){
        if(quoteLists!=null&&quoteLists.size()>0){
          for(int i =0;i<quoteLists.size();i++){
              SymbolQuoteInfo symbolQuoteInfo = quoteLists.get(i);
             if(symbolQuoteInfo.getSymbol_en().equals(symbol_en)){
                return quoteLists.get(i);
             }
          }
        }
        return null;
    }
    /**
     * Frames the subscription as a 5-byte header plus body; the header's last two bytes hold the
     * body length high byte first, e.g. 300 bytes gives 1 and 44.
     */
    public void requestQuote() {
        //所有的产品一起上报
        if (symbols != null && symbols.size() > 0) {
            String[] arr = new String[symbols.size()];
            Iterator<String> keys = symbols.iterator();
            int i = 0;
            while (keys.hasNext()) {
                String key = keys.next();
                arr[i] = key;
                i++;
            }
            QuoteModel spotsendQuote = new QuoteModel(arr, "0", "00001");
            byte[] spotBody = spotsendQuote.getBodyBytes();
            byte[] spotHead = new byte[]{1, 3, 3, (byte) (spotBody.length / 256), (byte) (spotBody.length % 256)};
            byte[] spotQuoteEvent = new byte[spotHead.length + spotBody.length];
            System.arraycopy(spotHead, 0, spotQuoteEvent, 0, spotHead.length);
            System.arraycopy(spotBody, 0, spotQuoteEvent, spotHead.length, spotBody.length);
            SocketThreadManager.getInstance().sendMsg(spotQuoteEvent, uiHandler);
        }

    }


    private String pushSymbol = "";

    /**
     * Strips every digit, e.g. "EURUSD2" becomes "EURUSD", so records are matched to quotes by the
     * stripped name; null or empty gives "".
     */
    public String getSymbol_en(String symbol) {//去掉外汇品种中的数字
        if (TextUtils.isEmpty(symbol)) return "";
        return symbol.replaceAll("[0-9]", "");
    }
    /**
     * Shared scratch values, overwritten for each matching record in updateData.
     */
    double profit = 0;
    double diff = 0;//现价与开仓价之差

    /**
     * 实时计算市值
     * 利润
     * 品种信息
     *
     * @param worldQuoteEntity 实时数据
     */
    private void updateData(SymbolQuoteInfo worldQuoteEntity) {
        if (worldQuoteEntity == null) return;
        pushSymbol = getSymbol_en(worldQuoteEntity.getSymbol_en()); // pushSymbol  代表实时的品种
        List<MasterTradingInfo> checkPositionList = mAdapter.getData();
        if (checkPositionList != null && checkPositionList.size() > 0) {
            for (MasterTradingInfo masterTradingInfo : checkPositionList) {
                String symbol_en = getSymbol_en(masterTradingInfo.symbol);
                if (symbol_en.equals(pushSymbol)) {
                    //收到报价后立刻计算   一价多单情况 分开计算并保存在多单内
                    if (masterTradingInfo.cmd % 2 == 0) {//买入  用现价来平仓    这里的bid是现价
                        masterTradingInfo.close_price = worldQuoteEntity.getBid();
                        diff = worldQuoteEntity.getBid() - masterTradingInfo.open_price;
                    } else if (masterTradingInfo.cmd % 2 == 1) {//卖出
                        masterTradingInfo.close_price = worldQuoteEntity.getAsk();
                        diff = masterTradingInfo.open_price - worldQuoteEntity.getAsk();
                    }
                    if (TextUtils.isEmpty(masterTradingInfo.contract_size)) {
                        mAdapter.notifyDataSetChanged();
                        continue;
                    }
                    // profit = diff × contract size × volume, e.g. 0.0012 × 100000 × 0.5 = 60.
                    profit = BigDecimalUtils.mul(diff, Double.parseDouble(masterTradingInfo.contract_size));
                    profit = BigDecimalUtils.mul(profit, masterTradingInfo.volume);
                    //盈亏传币种
                    String profitSymbol = ProfitSymbolUtils.getProfitSymbol(getProfitCurrency(pushSymbol));
                    // With no conversion pair, a symbol starting with USD is converted by its own
                    // price, e.g. USDJPY profit 1500 / bid 150 = 10; any other symbol keeps the
                    // raw profit.
                    if (profitSymbol == null) {//没有用于换算的货币对
                        try {
                            String ex = pushSymbol.substring(0, 3);
                            if (ex.equals("USD")) {//以USD开头的品种用自身现价换算
                                if (masterTradingInfo.cmd % 2 == 0) {//买入  用现价来平仓    这里的bid是现价
                                    profit = BigDecimalUtils.div(profit, worldQuoteEntity.getBid());
                                } else {//卖出
                                    profit = BigDecimalUtils.div(profit, worldQuoteEntity.getAsk());
                                }
                            }
                        }catch (Exception e){

                        }
                        masterTradingInfo.profit = Double.valueOf(profit).floatValue();
                    }else{
                        // The pair is split into its first and second three-letter codes, so it
                        // must be at least six characters long.
                        String baseCurrency = profitSymbol.substring(0, 3);
                        String quoteCurrency = profitSymbol.substring(3, 6);
                        SymbolQuoteInfo symbolModel = getSymbolModel(profitSymbol);
                        // Until the pair's quote has been cached, the profit is stored
                        // unconverted.
                        if(symbolModel !=null){
                            // A USD base divides and a USD quote multiplies, e.g. USDJPY bid 150
                            // turns 2000 into 13.33, and GBPUSD bid 1.25 turns 100 into 125.
                            if(baseCurrency.equals("USD")){
                                if (masterTradingInfo.cmd % 2 == 0) {//买入  用现价来平仓    这里的bid是现价
                                    profit = BigDecimalUtils.div(profit, symbolModel.getBid());
                                } else {//卖出
                                    profit = BigDecimalUtils.div(profit, symbolModel.getAsk());
                                }
                            }
                            if(quoteCurrency.equals("USD")){
                                if (masterTradingInfo.cmd % 2 == 0) {//买入  用现价来平仓    这里的bid是现价
                                    profit = BigDecimalUtils.mul(profit, symbolModel.getBid());
                                } else {//卖出
                                    profit = BigDecimalUtils.mul(profit, symbolModel.getAsk());
                                }
                            }
                        }
                        masterTradingInfo.profit = Double.valueOf(profit).floatValue();
                    }

                }
                // Runs once for each record in the list, matched or not.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Passes the symbol straight to ProfitSymbolUtils.getProfitCurrency.
     */
    public String getProfitCurrency(String smy) {
       return ProfitSymbolUtils.getProfitCurrency(smy);
    }

}
