/*
 * Shows a list of quoted symbols for one type and keeps their prices current. After lazy loading,
 * the presenter fetches the symbol list for the type. onRespSucc then subscribes to live quotes
 * over the socket and requests or re-applies close-price data, which fills in yesterday's close,
 * the day's high and low, and the starting bid and ask. Live quotes arrive as EventBus events on
 * the main thread and update matching rows in place. Both quote events are handled only while the
 * host's selected index is 3. Tapping a row opens FxChatActivity for that symbol.
 */
package cn.brirevio.artist.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.brirevio.reflect.CalendarReminder;
import cn.brirevio.reflect.LogUtils;
import cn.brirevio.artist.adapter.HQAdapter;
import cn.brirevio.artist.data.tcp.QuoteModel;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.event.hq.RefreshSymbolItemEvent;
import cn.brirevio.artist.listener.RequestQuoteListener;
import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.network.SocketThreadManager;
import cn.brirevio.artist.ui.FxChatActivity;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.listener.SelectIndexListener;

import com.fenlafen.news.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行情列表
 */
public class ClassifyListFragment extends BaseFrag<HQContract.ClassifyListPresenter> implements RequestQuoteListener, HQContract.IClassifyListView {

    /**
     * Passed to the socket manager with each quote request, so replies can be posted back on the
     * main thread.
     */
    private Handler                   uiHandler           = new Handler();

    /**
     * Current rows; both live quotes and close prices write into these same objects, which the
     * adapter also displays.
     */
    List<SymbolQuoteInfo>   symbolQuoteInfos;
    @BindView(R.id.listview)
    ListView listview;

    private String                      stypeId;
    private HQAdapter                   mAdapter;
    private SelectIndexListener         mMainActivity;

    private List<ClosePriceModel>       mCloseDatas;
    String                              reqDate             = "";


    /**
     * The type id travels in the arguments bundle, so it survives the fragment being recreated,
     * and initDatas reads it back.
     */
    public static ClassifyListFragment newInstance(String type) {
        ClassifyListFragment frag = new ClassifyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stypeId", type);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Returns -1 when there is no host listener, so the index checks in the event handlers reject
     * every event.
     */
    public int getSelectIndex() {
        if (mMainActivity != null) {
            return mMainActivity.getSelectIndex();
        }
        return -1;
    }

    @Override
    public void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is ignored, so no activity starts for it.
                SymbolQuoteInfo item = (SymbolQuoteInfo)mAdapter.getItem(position);
                if(item!=null){
                    Intent intent = new Intent(mActivity, FxChatActivity.class);
                    intent.putExtra("symbol", item.getSymbol());
                    intent.putExtra("symbolcn",item.getSymbolcn());
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void initDatas(Bundle bundle) {
        // The host activity must implement SelectIndexListener, or this cast throws.
        mMainActivity = (SelectIndexListener) mActivity;
        stypeId = getArguments().getString("stypeId");

        mAdapter = new HQAdapter(mActivity);
        listview.setAdapter(mAdapter);
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        reqData(true);
    }

    private void reqData(boolean isFirst) {
        // Requests made before the presenter exists are dropped without retrying.
        if (mPresenter == null) {
            return;
        }

        mPresenter.reqByType(stypeId, isFirst);
    }

    @Override
    public int getLayoutId() {
        return cn.brirevio.artist.R.layout.fragment_classify_list;
    }

    @Override
    public HQContract.ClassifyListPresenter createPresenter() {
        return new HQContract.ClassifyListPresenter();
    }

    @Override
    public void isListFinish(boolean mFlag) {

    }

    @Override
    public void onRespSucc(boolean isFirst, List<SymbolQuoteInfo> list) {
        // The current time is converted to seconds before formatting.
        reqDate = CalendarReminder.formatDate(System.currentTimeMillis() / 1000,
                "yyyy-MM-dd");

        symbolQuoteInfos = list;
        mAdapter.setList(symbolQuoteInfos);
        // Subscribes to live quotes for the new symbols right after the adapter gets the list.
        requestQuote();

        // The first response fetches close prices. Later responses bring new row objects that lack
        // those values, so the cached close data is copied into them again.
        if (mCloseDatas == null || mCloseDatas.isEmpty()) {
            //价格行情为空获取行情价格行情
            reqClosePrice(getSymbols());
        } else {
            jointClosePrice();
        }

        showOrHideEmptyView(list == null || list.isEmpty());

    }

    @Override
    public void onRespFail(boolean isFirst, String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSymbolItemEvent event) {
        reqData(false);
    }

    // 登录成功请求行情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent event) {
        // Only when the host's selected index is 3 does this re-send the subscription after a
        // socket login.
        if (getSelectIndex() != 3) {
            return;
        }
        requestQuote();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent event) {
        if (getSelectIndex() != 3) {
            return;
        }
        // Quotes are also skipped while the fragment is hidden from the user, so hidden rows keep
        // their old prices until new quotes arrive.
        if (event != null && event.getQuotes() != null && isVisibleToUser) {
            int quoteLength = event.getQuotes().size();
            for (int i = 0; i < quoteLength; i++) {
                updateData((SymbolQuoteInfo) event.getQuotes().get(i));
            }
        }
    }

    private void updateData(SymbolQuoteInfo quote) {
        if (quote == null) return;

        // Quotes for symbols not in the list are ignored.
        SymbolQuoteInfo info = findMicroInfoIndex(quote.getSymbol());
        if (info == null) return;

        // Example: stored bid 1.2000 and new bid 1.2005 gives status 1; an equal bid gives 0; a
        // lower bid gives 2. If the stored bid is not above 0, the status stays as it was.
        if (info.getBid() > 0) {
            info.setDownPriceStatus(quote.getBid() > info.getBid() ? 1 : (quote.getBid() == info.getBid() ? 0 : 2));
        }
        // 行情数据
        info.setBid(quote.getBid());
        info.setAsk(quote.getAsk());
        info.setTm(quote.getTm());
        //获取最高价和最低价格
        if (quote.getBid() > info.getHighPrice()) {
            // The day's high and low only widen with live bids. Their starting values come from
            // jointClosePrice.
            info.setHighPrice(quote.getBid());
        }
        if (quote.getBid() < info.getLowPrice()) {
            info.setLowPrice(quote.getBid());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 查询对应Symbol的行情
     *
     * @param symbol 返回的行情的Symbol
     * @return 查询到的行情，未找到时为null
     */
    private SymbolQuoteInfo findMicroInfoIndex(String symbol) {
        // Linear scan; the match must be exact and case-sensitive, unlike jointClosePrice.
        if (symbolQuoteInfos == null || symbolQuoteInfos.isEmpty()) {
            return null;
        }
        if (!TextUtils.isEmpty(symbol)) {
            int length = symbolQuoteInfos.size();
            for (int i = 0; i < length; i++) {
                if (symbolQuoteInfos.get(i).getSymbol().equals(symbol)) {
                    return symbolQuoteInfos.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public void requestQuote() {
        if (symbolQuoteInfos == null || symbolQuoteInfos.isEmpty()) {
            return;
        }
        // The set removes duplicate symbols, so each one is subscribed once.
        Set<String> set = new HashSet<>();
        if (symbolQuoteInfos.size() > 0) {
            for (int i = 0; i < symbolQuoteInfos.size(); i++) {
                set.add(symbolQuoteInfos.get(i).getSymbol());
            }
        }
        QuoteModel model = new QuoteModel(set);
        SocketThreadManager.getInstance().sendMsg(
                2, model.getModelJson(), uiHandler);
        LogUtils.debug("quote request", " send requestQuote: ");
    }


    /**
     * Example: rows EURUSD and GBPUSD give "EURUSD,GBPUSD"; no rows give "".
     */
    private String getSymbols() {
        StringBuilder symbol = new StringBuilder();
        if (symbolQuoteInfos != null && symbolQuoteInfos.size() > 0) {
            for (int i = 0; i < symbolQuoteInfos.size(); i++) {
                symbol.append(symbolQuoteInfos.get(i).getSymbol());
                if (i != symbolQuoteInfos.size() - 1) {
                    symbol.append(",");
                }
            }
        }
        return symbol.toString();
    }

    public void reqClosePrice(String symbol) {
        // An empty symbol string (no rows) skips the request.
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        mPresenter.reqPriceInfo(symbol);
    }

    @Override
    public void onPriceInfo(List<ClosePriceModel> list) {
        // The list is cached so later symbol-list responses can copy it in without fetching it
        // again.
        mCloseDatas = list;
        jointClosePrice();
    }

    /**
     * For each row, copies the first close-price entry whose symbol matches ignoring case, then
     * refreshes the adapter once. Rows with no match keep their current values.
     */
    private void jointClosePrice() {

        if (mCloseDatas == null || mCloseDatas.isEmpty()) {
            return;
        }

        if (symbolQuoteInfos != null) {
            if (symbolQuoteInfos.isEmpty()) return;
            for (int j = 0; j < symbolQuoteInfos.size(); j++) {
                for (int i = 0; i < mCloseDatas.size(); i++) {
                    if (symbolQuoteInfos.get(j).getSymbol().equalsIgnoreCase(mCloseDatas.get(i).getSymbol())) {
                        symbolQuoteInfos.get(j).setYestodayPrice(mCloseDatas.get(i).getYesterdayClose());
                        symbolQuoteInfos.get(j).setHighPrice(mCloseDatas.get(i).getTodayHigh());
                        symbolQuoteInfos.get(j).setLowPrice(mCloseDatas.get(i).getTodayLow());
                        symbolQuoteInfos.get(j).setOpenTrade(mCloseDatas.get(i).isWorkingTime());
                        symbolQuoteInfos.get(j).setAsk(mCloseDatas.get(i).getAsk());
                        symbolQuoteInfos.get(j).setBid(mCloseDatas.get(i).getBid());
                        symbolQuoteInfos.get(j).setDigit(mCloseDatas.get(i).getDigits());
                        // Stops at the first match, so a duplicate symbol later in the close data
                        // is never applied.
                        break;
                    }
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Called with true when the response list is null or empty.
     */
    public void showOrHideEmptyView(boolean isEmpty) {
    }

    @Override
    public boolean useEventBus() {
        // Returning true lets the @Subscribe handlers above receive RefreshSymbolItemEvent,
        // SocketLoginEvent and QuoteRequestEvent.
        return true;
    }

}
