/*
 * Shows the user's quote list and keeps its prices current. loadOnlineDatas asks the presenter for
 * the symbol list, and setData, or loadLocalDatas for cached JSON, refills mInfoList. Both then
 * request daily close prices over HTTP and subscribe to live quotes over the socket. Close prices
 * return through setPriceInfo and socket pushes through QuoteRequestEvent; each patches rows of
 * mInfoList in place and refreshes the adapter. Pushes match rows by symbol with digits removed,
 * while close prices match the exact symbol. Footer controls open the add and edit screens after a
 * login check, and tapping a row opens its chart.
 */
package cn.brirevio.artist.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.optional.DeleteQuoteInfoAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.event.hq.FxRefreshDataEvent;
import cn.brirevio.artist.model.quote.ClosePriceModel;
import cn.brirevio.artist.model.quote.QuoteModel;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.mvp.hq.NewQuoteContract;
import cn.brirevio.artist.tcp.SocketThreadManager;
import cn.brirevio.artist.tools.LogoUtils;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseAppFragment;
import cn.brirevio.artist.ui.AddFxProductActivity;
import cn.brirevio.artist.ui.EditFxProductsActivity;
import cn.brirevio.artist.ui.optional.KChartDetailActivity;
import cn.brirevio.artist.widget.DecorViewGuideHelper;
import cn.ixrelor.quote.util.KDateUtil;

import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.qualeno.helper.utils.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 行情首页
 */

public class HQFragment extends BaseAppFragment<NewQuoteContract.IHQCallBack,
        NewQuoteContract.HQFragPresenter> implements NewQuoteContract.IHQCallBack {

    /**
     * The list gets a header in doInitData, so header is position 0 and item positions sit one
     * above adapter indexes.
     */
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.ptrLayout)
    PullToRefreshAdapterView mPullRefreshView;
    /**
     * Assigned only by initFooterView; setListener skips each control while it is still null.
     */
    ImageView ivAddOptional;
    LinearLayout llEditOptional;
    private DeleteQuoteInfoAdapter mAdapter;
    /**
     * The one list behind the adapter. Reloads clear and refill it instead of replacing it, and
     * the index lookups in updateData read positions from it.
     */
    private List<SymbolQuoteInfo> mInfoList = new ArrayList<>();

    /**
     * Short date of the last non-empty close-price response. It stays null until the first one
     * arrives, and onResume compares it with today.
     */
    private String requestCloseTime;
    /**
     * Set by setData and reset by doInitData; onUserVisible uses it to choose between reloading
     * the list and only resubscribing quotes.
     */
    private boolean loadSucc = false;

    /**
     * Passed with every socket send; onDestroy drops its pending messages.
     */
    private Handler uiHandler = new Handler();

    public HQFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.trade_frag_optional;
    }

    @Override
    public NewQuoteContract.HQFragPresenter createPresenter() {
        return new NewQuoteContract.HQFragPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }


    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
    }

    /**
     * Inflates with listView as parent for layout params but without attaching, because
     * addFooterView attaches it.
     */
    private View initFooterView() {
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.trade_hq_footer_view, listView, false);
        llEditOptional = (LinearLayout) footerView.findViewById(R.id.ll_edit_optional);
        ivAddOptional = (ImageView) footerView.findViewById(R.id.iv_add_optional);
        return footerView;
    }

    /**
     * The guide check runs before the first load, so a first visit shows the guide while the list
     * loads.
     */
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        showMainIndex();
        loadOnlineDatas();
    }

    /**
     * Before any successful load, visibility retries the whole list; afterwards it only
     * resubscribes live quotes for the rows already held.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (!loadSucc) {
            loadOnlineDatas();
        } else {
            //请求行情
            requestQuote();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        // Forces the next visible call to do a full load.
        loadSucc = false;

        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View haderView = layoutInflater.inflate(R.layout.trade_hq_header_view, listView, false);
        // The header is not selectable and takes position 0, which is why row clicks subtract one.
        listView.addHeaderView(haderView, null, false);

        listView.addFooterView(initFooterView(), null, false);

        // The retry on the network-error view repeats the same online load.
        viewManager.setNetErrorListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadOnlineDatas();
            }
        });

        mAdapter = new DeleteQuoteInfoAdapter(mActivity);
        listView.setAdapter(mAdapter);

        mPresenter.getAppSetting();
    }

    /**
     * 监听页面刷新通知：0 读取本地数据，1 重新请求网络数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FxRefreshDataEvent event) {
        // getAction can be null, and unboxing a null into the int below would throw, hence the
        // guard; actions other than 0 and 1 do nothing.
        if (event == null || event.getAction() == null) {
            return;
        }
        int action = event.getAction();
        if (action == 0) {
            loadLocalDatas();
        } else if (action == 1) {
            loadOnlineDatas();
            mPresenter.getAppSetting();
        }
    }

    /**
     * Reattaches this view to the presenter when it was detached, so the result can come back to
     * setData or onResponseError.
     */
    private void loadOnlineDatas() {
        Map<String, Object> paramMap = ApiParamsUtils.getLoginParams();
        if (mPresenter != null && !mPresenter.isViewRefAttached()) {
            mPresenter.attachViewRef(this);
        }
        mPresenter.loadDatas(paramMap);
    }

    /**
     * Ends pull-to-refresh and swaps in the new rows. With a null or empty list, getSymbols
     * returns null, so requestPriceInfo sends nothing and requestQuote returns early.
     */
    @Override
    public void setData(List<SymbolQuoteInfo> symbolQuoteInfos) {
        mPullRefreshView.refreshComplete();
        loadSucc = true;
        viewManager.showContentView();
        mInfoList.clear();
        if (symbolQuoteInfos != null) {
            mInfoList.addAll(symbolQuoteInfos);
        }
        mAdapter.setList(mInfoList);

        // 请求最新收盘价
        requestPriceInfo(getSymbols());
        requestQuote();
    }

    /**
     * The code is ignored; the error view's retry listener calls loadOnlineDatas again.
     */
    @Override
    public void onResponseError(int code) {
        mPullRefreshView.refreshComplete();
        viewManager.showNetworkErrorView();
        ToastUtils.show("加载品种列表失败，请下拉刷新");
    }

    /**
     * Reads JSON cached under "jsonVal" plus the user id, with an empty id when not logged in. It
     * leaves loadSucc and the pull-to-refresh state untouched.
     */
    private void loadLocalDatas() {
        String userId = LoginManager.getInstance().getUserId() == null ? "" : LoginManager.getInstance().getUserId();
        String json = SharePrefUtils.getString("setting_info",
                "jsonVal" + userId);
        LogoUtils.error("loadLocalDatas", json);
        List<SymbolQuoteInfo> lists = mPresenter.parseJsonVal(json);
        mInfoList.clear();
        if (lists != null) {
            mInfoList.addAll(lists);
        }

        viewManager.showContentView();
        mAdapter.setList(mInfoList);

        //请求行情
        requestQuote();
        //获取最新收盘价
        requestPriceInfo(getSymbols());
    }


    @Override
    public void setListener() {

        if (llEditOptional != null) {
            // Editing needs login and at least one row from the adapter; the edit screen is
            // started with request code 1.
            llEditOptional.setOnClickListener(v -> {
                if (checkLogin()) {
                    ArrayList<SymbolQuoteInfo> infos = mAdapter.getOptional();
                    if (infos != null && !infos.isEmpty()) {
                        Intent intent = new Intent(getActivity(), EditFxProductsActivity.class);
                        intent.putParcelableArrayListExtra("optionals", infos);
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.show("请先添加几个交易品种");
                    }
                }
            });
        }

        if (ivAddOptional != null) {
            // Request code 2. The current rows are passed even when the list is empty.
            ivAddOptional.setOnClickListener(v -> {
                if (checkLogin()) {
                    Intent intent = new Intent(getActivity(), AddFxProductActivity.class);
                    intent.putParcelableArrayListExtra("optionals", mAdapter.getOptional());
                    startActivityForResult(intent, 2);
                }
            });
        }

        mPullRefreshView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                loadOnlineDatas();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Subtracts one for the header. Any exception thrown while reading the item is
                    // caught and the tap does nothing.
                    SymbolQuoteInfo info = (SymbolQuoteInfo) mAdapter
                            .getItem(position - 1);
                    if (info != null) {
                        Intent intent = new Intent(getActivity(), KChartDetailActivity.class);
                        intent.putExtra("symbolInfo", (Serializable) info);
                        startActivity(intent);
                    }
                } catch (Exception ex) {
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        //判断收盘价是否为最新的，非当天的需要重新请求
        String newDate = KDateUtil.shortDate(new Date(System.currentTimeMillis()));
        // Re-requests only when a close price was already received on another day; for example, a
        // value from yesterday triggers a request. While it is null, nothing is sent, because
        // setData handles the first request.
        if (requestCloseTime != null && !newDate.equalsIgnoreCase(requestCloseTime)) {
            //非最新数据，重新请求
            String symbol = getSymbols();
            if (!TextUtils.isEmpty(symbol)) {
                //请求最新收盘价
                requestPriceInfo(symbol);
            }
        }
    }

    /**
     * 请求list中的最新收盘价
     */
    private void requestPriceInfo(String symbol) {
        // An empty or null symbol list sends nothing. The sign is computed from the url and the
        // map after symbol is added, so symbol must be put first.
        if (!TextUtils.isEmpty(symbol)) {
            String url = "/api/rest/market/price";
            Map<String, Object> paramMap = ApiParamsUtils.getJavaCommonParamMap();
            paramMap.put("symbol", symbol);
            paramMap.put("sign", ApiParamsUtils.createJavaParamSign(url, paramMap));
            mPresenter.reqPriceInfo(paramMap);
        }
    }

    /**
     * 获取查询收盘价的symbols
     */
    public String getSymbols() {
        // Joins every row's symbol in list order with commas, for example rows A1 and B become
        // "A1,B". Duplicates and digits are kept, and an empty list returns null.
        String symbol = null;
        if (mInfoList != null && !mInfoList.isEmpty()) {
            int size = mInfoList.size();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < size; ++i) {
                builder.append(mInfoList.get(i).getSymbol_en());
                if (i != size - 1) {
                    builder.append(",");
                }
            }
            symbol = builder.toString();
        }
        return symbol;
    }

    /**
     * 获取最新收盘价
     */
    @Override
    public void setPriceInfo(List<ClosePriceModel> dataList) {
        // An empty response returns before requestCloseTime is set, so onResume stays in the same
        // state. Float.parseFloat throws on a non-numeric price, and that exception is not caught
        // here.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        //获取当前时间
        requestCloseTime = KDateUtil.shortDate(new Date(System.currentTimeMillis()));
        if (mInfoList != null && mInfoList.size() > 0) {
            for (int index = 0, listSize = mInfoList.size(); index < listSize; index++) {
                SymbolQuoteInfo info = mInfoList.get(index);
                //依次匹配可自选品种
                for (ClosePriceModel closePriceModel : dataList) {
                    //找到与迭代器中相同的symbol收盘价比给对应收盘价赋值
                    if (closePriceModel != null && closePriceModel.symbol.equals(info.getSymbol_en())) {
                        if (closePriceModel.ask != null) {
                            info.setAsk(Float.parseFloat(closePriceModel.ask));
                        }

                        if (closePriceModel.bid != null) {
                            info.setBid(Float.parseFloat(closePriceModel.bid));
                        }

                        if (closePriceModel.mid != null) {
                            info.setMid(Float.parseFloat(closePriceModel.mid));
                        }

                        // Copied even when the three prices are null.
                        info.openTrade = closePriceModel.openTrade;
                        //继续下一次比较
                        break;
                    }
                }
                // Runs once per row, not once per response.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 登录成功后需要重新订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent requestQuoteEvent) {
        // A new socket login needs the quote subscription sent again.
        requestQuote();
    }

    /**
     * 接收socket发送的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent event) {
        // Each pushed quote is applied separately, so several quotes in one push may refresh the
        // adapter several times.
        if (event != null && event.getQuoteList() != null) {
            int size = event.getQuoteList().size();
            for (int index = 0; index < size; index++) {
                updateData(event.getQuoteList().get(index));
            }
        }
    }

    /**
     * Frames the request as a 5-byte header plus body. The header holds 1, 3, 3 and then the body
     * length, high byte first; for example, a 300-byte body gives 1 and 44. The two length bytes
     * hold values up to 65535.
     */
    public void requestQuote() {
        if (mInfoList == null || mInfoList.isEmpty()) {
            return;
        }
        String[] symbols = getUnRepetitionSymbols();
        QuoteModel model = new QuoteModel(symbols, "0", "00001");

        byte[] byteArr = model.getBodyBytes();
        byte[] head = {1, 3, 3, (byte) (byteArr.length / 256),
                (byte) (byteArr.length % 256)};
        byte[] req = new byte[head.length + byteArr.length];
        System.arraycopy(head, 0, req, 0, head.length);
        System.arraycopy(byteArr, 0, req, head.length, byteArr.length);
        SocketThreadManager.getInstance().sendMsg(req, uiHandler);
    }

    /**
     * 获取不重复的品种列表
     */
    public String[] getUnRepetitionSymbols() {
        // Strips digits before deduplicating, so A1 and A2 become one "A". HashSet keeps no order,
        // so the array order can differ from the list order.
        Set<String> set = new HashSet<>();
        for (SymbolQuoteInfo item : mInfoList) {
            set.add(getSymbol_en(item.getSymbol_en()));
        }
        String[] values = new String[set.size()];
        set.toArray(values);
        return values;
    }


    /**
     * 更新报价信息
     */
    private void updateData(SymbolQuoteInfo item) {
        // Updates every row whose digit-stripped symbol equals the pushed symbol as given.
        // Direction flags compare against the old price before it is overwritten; for example, an
        // old bid of 1.10 and a new bid of 1.09 set the down status to 2, and an equal or higher
        // price sets 1. Exceptions are swallowed, and the adapter refreshes even when nothing
        // matched.
        if (item != null) {
            try {
                List<Integer> idxes = findMicroInfoIndex(item.getSymbol_en());
                if (idxes != null && idxes.size() != 0) {
                    int size = idxes.size();
                    for (int i = 0; i < size; ++i) {
                        SymbolQuoteInfo info = mInfoList.get(idxes.get(i));
                        if (item.getBid() >= info.getBid()) info
                                .setDownPriceStatus(1);
                        else
                            info.setDownPriceStatus(2);
                        if (item.getAsk() >= info.getAsk()) info
                                .setUpPriceStatus(1);
                        else
                            info.setUpPriceStatus(2);

                        info.setBid(item.getBid());
                        info.setAsk(item.getAsk());
                        info.setMid(item.getMid());
                        mInfoList.set(idxes.get(i), info);
                    }

                }
            } catch (Exception ex) {
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Never returns null; the result is an empty list when the symbol is empty or there are no
     * rows.
     */
    private List<Integer> findMicroInfoIndex(String symbol_en) {
        List<Integer> idxes = new ArrayList<Integer>();
        if (!TextUtils.isEmpty(symbol_en) && mInfoList != null
                && !mInfoList.isEmpty()) {
            int size = mInfoList.size();
            for (int index = 0; index < size; ++index) {
                if (this.getSymbol_en(mInfoList.get(index).getSymbol_en())
                        .equals(symbol_en)) {
                    idxes.add(index);
                }
            }
        }
        return idxes;
    }


    /**
     * Removes every ASCII digit, so "AB12C" becomes "ABC"; null or empty input gives "".
     */
    public String getSymbol_en(String symbol_en) {
        return TextUtils.isEmpty(symbol_en) ? "" : symbol_en.replaceAll("[0-9]",
                "");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // Clears everything queued on this handler, including the socket replies still waiting
            // to run.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 判断是否第一次进入首页，弹出主指数的引导图
     */
    private DecorViewGuideHelper mHelper;

    /**
     * The flag is saved before display, so the guide shows only while the stored flag is false.
     * The helper is created once and anchored to android.R.id.tabhost.
     */
    public void showMainIndex() {
        boolean mainIndexGuidFlag = SharePrefUtils.getBoolean("setting_info",
                "home_index_guide_flag");
        if (!mainIndexGuidFlag) {
            SharePrefUtils.putBoolean("setting_info",
                    "home_index_guide_flag", true);
            if (mHelper == null) {
                mHelper = new DecorViewGuideHelper(mActivity,
                        mainIndexRes, android.R.id.tabhost);
            }
            mHelper.isTop = true;
            mHelper.display();
        }
    }

    /**
     * Instance initializers run before the constructor body, so this array is ready before
     * showMainIndex can run.
     */
    private int[] mainIndexRes = new int[]{R.mipmap.ic_guide_main_index};
}
