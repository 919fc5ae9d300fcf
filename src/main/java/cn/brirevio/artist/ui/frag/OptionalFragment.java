/*
 * Shows a watchlist of symbols with live prices. The presenter loads the saved list, or local data
 * when syncing fails, and onRespSucc rebuilds mInfoList from it, then asks for close-price data
 * and a socket quote subscription. jointClosePrice fills in yesterday's close, day high and low,
 * bid, ask and digits from the close-price reply. QuoteRequestEvent ticks update bid, ask and the
 * up/down status of each row in place. A long press syncs the list without that row, and syncSucc
 * then drops the row at deletePosition; the list is reloaded when the day changes between resumes.
 */
package cn.brirevio.artist.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.brirevio.reflect.CalendarReminder;
import cn.brirevio.reflect.FeatureToggles;
import cn.brirevio.artist.adapter.HQAdapter;
import cn.brirevio.artist.data.dao.OptionalInfo;
import cn.brirevio.artist.data.tcp.QuoteModel;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.listener.RequestQuoteListener;
import cn.brirevio.artist.model.hq.ClosePriceModel;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.network.SocketThreadManager;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.artist.ui.FxChatActivity;
import cn.brirevio.base.GoldReqParamsUtils;
import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.listener.SelectIndexListener;

import com.fenlafen.news.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionalFragment extends BaseFrag<HQContract.OptionalPresenter> implements RequestQuoteListener,
        HQContract.IOptionalView {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ll_empty)
    LinearLayout mLLEmpty;

    /**
     * Host activity, cast in initDatas; getSelectIndex reads the host's current index through it.
     */
    private SelectIndexListener mMainActivity;

    private HQAdapter mAdapter;

    /**
     * Row objects that the fragment mutates in place, followed by notifyDataSetChanged, when
     * quotes or close prices arrive.
     */
    private List<SymbolQuoteInfo> mInfoList;
    private List<ClosePriceModel> mCloseDatas;

    /**
     * Row chosen from the context menu, kept until syncSucc removes it; -1 until a delete is
     * picked.
     */
    private int deletePosition = -1;

    private Handler uiHandler = new Handler();

    /**
     * Date of the last successful list load as yyyy-MM-dd; while it is empty, onResume only
     * resubscribes quotes and never reloads.
     */
    private String reqDate = "";


    @Override
    public HQContract.OptionalPresenter createPresenter() {
        return new HQContract.OptionalPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return cn.brirevio.artist.R.layout.fragment_optional;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Throws ClassCastException if the host activity does not implement SelectIndexListener.
        mMainActivity = (SelectIndexListener) mActivity;
        mAdapter = new HQAdapter(getActivity());
        listview.setAdapter(mAdapter);
    }

    public int getSelectIndex() {
        // -1 without a host, which never equals 3, so the event handlers then ignore every event.
        return mMainActivity != null ? mMainActivity.getSelectIndex() : -1;
    }

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // Reuses the loaded rows only when both rows and close prices exist; otherwise it reloads
        // with the loading indicator. requestQuote runs either way and returns early while the
        // list is empty.
        if (mInfoList != null && !mInfoList.isEmpty()
                && mCloseDatas != null && !mCloseDatas.isEmpty()) {
            if (mAdapter != null){
                mAdapter.setList(mInfoList);
            }
        } else {
            requestOptionsList(true);
        }
        requestQuote();
    }


    @Override
    public void setListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps open the chat screen for the row's symbol only while the feature toggle is
                // enabled.
                if (FeatureToggles.isEnabled()) {
                    SymbolQuoteInfo info = (SymbolQuoteInfo) mAdapter.getItem(position);
                    if (info != null) {
                        Intent intent = new Intent(mActivity, FxChatActivity.class);
                        intent.putExtra("symbol", info.getSymbol());
                        intent.putExtra("symbolcn", info.getSymbolcn());
                        startActivity(intent);
                    }
                }
            }
        });
        listview.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // Group 0, item 0 is the pair that onContextItemSelected matches.
                menu.add(0, 0, 0, "删除");
            }
        });
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (item.getGroupId() == 0 && item.getItemId() == 0) {
            // The index is remembered because removal waits for syncSucc; the adapter supplies the
            // list without that row for syncing.
            deletePosition = info.position;
            updateOptional(mAdapter.getSymbolListRemoveDeletePosition(deletePosition));
        }
        return super.onContextItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent event) {
        // Reacts only while the host's selected index is 3; after a socket login the quote
        // subscription is sent again.
        if (getSelectIndex() != 3) return;
        requestQuote();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent event) {

        if (getSelectIndex() != 3) return;

        // Quotes are merged one by one by symbol; symbols not in the watchlist are dropped in
        // updateData.
        if (event != null && event.getQuotes() != null) {
            int size = event.getQuotes().size();
            for (int i = 0; i < size; i++) {
                updateData((SymbolQuoteInfo) event.getQuotes().get(i));
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FxRefreshDataEvent event) {
        // Reloads without the loading indicator.
        requestOptionsList(false);
    }


    /** The watchlist's symbols, as the edit and add screens take them. */
    public ArrayList<cn.brirevio.artist.model.quote.SymbolQuoteInfo> getOptionals() {
        // Copies symbolcn and symbol into the other SymbolQuoteInfo type; an empty list if nothing
        // has loaded yet.
        ArrayList<cn.brirevio.artist.model.quote.SymbolQuoteInfo> list = new ArrayList<>();
        if (mInfoList != null) {
            for (SymbolQuoteInfo info : mInfoList) {
                list.add(new cn.brirevio.artist.model.quote.SymbolQuoteInfo(info.getSymbolcn(), info.getSymbol()));
            }
        }
        return list;
    }

    /**
     * Linear scan returning the first row whose symbol matches exactly; null when the list is
     * missing or the symbol is empty.
     */
    private SymbolQuoteInfo findMicroInfoIndex(final String symbol) {
        if (mInfoList == null) {
            return null;
        }
        if (!TextUtils.isEmpty(symbol)) {
            int size = mInfoList.size();
            for (int i = 0; i < size; i++) {
                if (mInfoList.get(i).getSymbol().equals(symbol)) {
                    return mInfoList.get(i);
                }

            }
        }
        return null;
    }

    @Override
    public void requestQuote() {
        if (mInfoList == null || mInfoList.isEmpty()) return;
        // A set drops duplicate symbols before the subscription message is built and sent with
        // uiHandler.
        Set<String> set = new HashSet<>();
        if (mInfoList.size() > 0) {
            for (int i = 0; i < mInfoList.size(); i++) {
                SymbolQuoteInfo info = mInfoList.get(i);
                set.add(info.getSymbol());
            }
        }
        SocketThreadManager.getInstance().sendMsg(
                2,
                new QuoteModel(set).getModelJson(),
                uiHandler);
        Log.e("quote request", " send requestQuote: ");

    }


    private void updateData(SymbolQuoteInfo info) {
        if (info == null) {
            return;
        }
        SymbolQuoteInfo itemInfo = findMicroInfoIndex(info.getSymbol());
        if (itemInfo == null) {
            return;
        }
        // Compares with the stored bid before setBid overwrites it: 1 if higher, 0 if equal, 2 if
        // lower. For example, a stored 1.2000 and a new 1.2005 give 1.
        itemInfo.setDownPriceStatus(info.getBid() > itemInfo.getBid() ? 1 : info.getBid() == itemInfo.getBid() ? 0 : 2);
        itemInfo.setBid(info.getBid());
        itemInfo.setAsk(info.getAsk());
        itemInfo.setTm(info.getTm());
        // Widens the day range with the new bid; a high of 1.2010 and a bid of 1.2015 give a high
        // of 1.2015.
        if (info.getBid() > itemInfo.getHighPrice()) itemInfo.setHighPrice(info.getBid());
        if (info.getBid() < itemInfo.getLowPrice()) itemInfo.setLowPrice(info.getBid());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // Clears pending messages on uiHandler so that none are handled after destruction.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // formatDate is given epoch seconds, hence the division by 1000.
        String today = CalendarReminder.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd");
        // A list loaded on an earlier day is reloaded with the loading indicator; on the same day
        // only quotes are resubscribed.
        if (!TextUtils.isEmpty(reqDate) && !reqDate.equals(today)) {
            requestOptionsList(true);
        } else requestQuote();

    }


    @Override
    public void onPause() {
        super.onPause();
    }


    private void showEmpty() {
        if (listview != null) listview.setVisibility(View.GONE);
        mLLEmpty.setVisibility(View.VISIBLE);
    }

    private void hideEmpty() {
        if (listview != null) listview.setVisibility(View.VISIBLE);
        mLLEmpty.setVisibility(View.GONE);
    }

    @Override
    public void syncFail() {
        // Falls back to the locally stored list when the online sync fails.
        mPresenter.queryLocalData();
    }

    @Override
    public void onRespSucc(boolean isSync, List<OptionalInfo> data) {

        // Stamped on every successful load so that onResume can detect a day change.
        reqDate = CalendarReminder.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd");

        if (mInfoList == null) {
            mInfoList = new ArrayList<>();
        }
        // The same list object is reused and refilled, so the rows reflect only this response.
        mInfoList.clear();

        if (data != null && data.size() > 0) {
            for (OptionalInfo optionalInfo : data) {
                mInfoList.add(ProfitSymbolUtils.getSymbolQuoteInfo(optionalInfo.getSymbol(), optionalInfo.getSymbolcn()));
            }
        }

        if (mInfoList.size() > 0) {
            hideEmpty();
            mAdapter.setList(mInfoList);
            requestQuote();
        } else {
            showEmpty();
        }

        // Nothing is requested when the list is empty, because getSymbols then returns null.
        reqClosePrice(getSymbols());
    }


    /**
     * Joins symbols with commas, so A, B, C give "A,B,C"; null when the list is missing or empty.
     */
    private String getSymbols() {

        if (mInfoList == null) return null;
        if (mInfoList.isEmpty()) return null;

        StringBuilder builder = new StringBuilder();
        if (mInfoList.size() > 0) {
            for (int i = 0; i < mInfoList.size(); i++) {
                builder.append(mInfoList.get(i).getSymbol());
                if (i != mInfoList.size() - 1) builder.append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public void onRespFail(boolean isQuery, String error) {

    }

    @Override
    public void syncSucc() {

        try {
            // Removes the remembered row after the server accepted the shortened list; an
            // exception such as an out-of-range index is caught and ignored.
            mInfoList.remove(deletePosition);
            mAdapter.notifyDataSetChanged();
            if (mInfoList.size() > 0) hideEmpty();
            else showEmpty();
        } catch (Exception e) {

        }
    }

    private void requestOptionsList(boolean isCache) {
        // Only cached loads show the loading indicator; the presenter is created and attached on
        // first use if it is still null.
        if (isCache) {
            showLoading();
        }
        if (mPresenter == null) {
            mPresenter = createPresenter();
            mPresenter.attachViewRef(this);
        }
        mPresenter.getOnlineOptionals(GoldReqParamsUtils.getLoginParams());
    }

    private void updateOptional(List<OptionalInfo> data) {
        mPresenter.syncOptionals(data);
    }

    @Override
    public void onPriceInfo(final List<ClosePriceModel> closeDatas) {
        this.mCloseDatas = closeDatas;
        jointClosePrice();
    }

    private void jointClosePrice() {
        // Needs both lists. Each row takes the first close-price entry whose symbol matches
        // ignoring case, which also overwrites its bid and ask.
        if (mCloseDatas == null || mCloseDatas.isEmpty()) return;
        if (mInfoList == null || mInfoList.isEmpty()) return;
        for (int i = 0; i < mInfoList.size(); i++) {
            for (int j = 0; j < mCloseDatas.size(); j++) {
                if (mInfoList.get(i).getSymbol()
                        .equalsIgnoreCase(mCloseDatas.get(j).getSymbol())) {
                    mInfoList.get(i).setYestodayPrice(mCloseDatas.get(j).getYesterdayClose());
                    mInfoList.get(i).setHighPrice(mCloseDatas.get(j).getTodayHigh());
                    mInfoList.get(i).setLowPrice(mCloseDatas.get(j).getTodayLow());
                    mInfoList.get(i).setOpenTrade(mCloseDatas.get(j).isWorkingTime());
                    mInfoList.get(i).setBid(mCloseDatas.get(j).getBid());
                    mInfoList.get(i).setAsk(mCloseDatas.get(j).getAsk());
                    mInfoList.get(i).setDigit(mCloseDatas.get(j).getDigits());
                    break;
                }
            }
        }
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public void reqClosePrice(String symbols) {
        // Null or empty symbol strings skip the request.
        if (TextUtils.isEmpty(symbols)) {
            return;
        }
        mPresenter.reqPriceInfo(symbols);
    }

    @Override
    public void isListFinish(boolean isFinish) {

    }

}
