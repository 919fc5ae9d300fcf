/*
 * Edits an existing pending order: it shows the order passed in the launching intent and lets the
 * user change the pending price, stop-loss, take-profit and expiry, then submits the change
 * through the presenter. A binary quote request goes out over the shared socket, and each matching
 * quote that comes back as an EventBus event refreshes bid and ask. Each quote also recomputes the
 * band the pending price is shown to stay outside, and the stop-loss and take-profit bounds
 * derived from the pending price. Contract details supply the stop level and digit count that size
 * those bands and the step of the plus and minus buttons. Holding a plus or minus button starts a
 * thread that posts a message to a main-thread handler every 200 ms, and the handler applies one
 * step per message; clearing a shared flag on release stops the thread. After a successful change
 * the screen posts a refresh event carrying the submitted values and closes.
 */
package cn.brirevio.artist.ui.optional;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.event.hq.RefreshPendingDetailEvent;
import cn.brirevio.artist.model.quote.PositionDetailInfo;
import cn.brirevio.artist.model.quote.QuoteModel;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.mvp.hq.TradeContract;
import cn.brirevio.artist.tcp.SocketThreadManager;
import cn.brirevio.artist.tools.BigDecimalUtils;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for the update-pending presenter from createPresenter, and also for a second
 * presenter that requestDianChaInfo attaches by hand.
 */
public class UpdatePendingActivity extends BaseParentActivity<TradeContract.IUpdatePendingView, TradeContract.UpdatePendingPresenter> implements TradeContract.IUpdatePendingView {

    private int buyDire = 0;
    /**
     * Stop-loss and take-profit as parsed by the last requestUpdateSpTp. They stay in fields
     * because modifyPendingSucc reads them back when the server confirms, so that submit must run
     * before the success callback.
     */
    private float tp = 0;
    private float sl = 0;

    private HQContract.DianChaPresenter mDcPresenter;
    //合约类型
    private String symbolType = "Forex";
    private PositionDetailInfo mDetailInfo;
    /**
     * Minimum distance in points. Every band below divides it by 10 to the power of digits: a stop
     * level of 30 with 5 digits gives a price offset of 0.0003.
     */
    private Integer stoplevel = 0;
    VarietiesInfo varietiesInfoModel;
    /**
     * Band around the live quote, from ask minus the offset and bid plus the offset for a buy
     * order. The label shows the pending price as below the lower end or above the upper end.
     */
    private double buy_limit;
    private double buy_stop;
    /**
     * The same offset applied around the pending price instead of the quote. These values feed the
     * stop-loss and take-profit hints.
     */
    private double pbuy_limit;
    private double pbuy_stop;
    private double sell_limit;
    private double sell_stop;
    private double psell_limit;
    private double psell_stop;
    /**
     * Boxed quote prices that start at 0. Until the first quote arrives, every market band is
     * computed from zero.
     */
    private Float ask = 0f;
    private Float bid = 0f;
    private Float mid = 0f;
    /**
     * 0 for buy-side orders and 1 for sell-side orders, set from the order's cmd in initDataToUI.
     * Every band and step method branches on it.
     */
    private Integer pendingBuyDire = 0;
    /**
     * Numeric mirror of the pending price field. The text watcher, the price buttons and
     * initDataToUI all keep it in step with the field, and the SL/TP bounds are computed from it.
     */
    private double mPendingPrice = 0;
    /**
     * Raw trimmed text of the price field as last submitted. It is sent as a string and parsed
     * again in modifyPendingSucc.
     */
    private String pendingprice;
    private Map<String, String> securityMaps = new HashMap<>();
    /**
     * Price step of the plus and minus buttons. setDigitsToVol resets it from digits before each
     * step; it keeps 0.01 if digits is outside 2 to 5.
     */
    private double currentTradeVol = 0.01;
    /**
     * Bounds copied from the pending-price band for the SL/TP buttons. For a buy order min is the
     * lower value. For a sell order min holds the upper value and max the lower one.
     */
    private double mGMinValue;
    private double mGMaxValue;
    /**
     * One flag shared by all eight repeater threads. It is set on the UI thread and polled by
     * whichever thread is running.
     */
    private boolean isOnLongClick = false;
    MiusThread miusThread;
    PlusThread plusThread;
    TpPlusThread tpPlusThread;
    TpMiusThread tpMiusThread;
    VMiusThread vmiusThread;
    VPlusThread vplusThread;
    /**
     * Handed to the socket layer with every quote request. onDestroy clears its queue.
     */
    private Handler uiHandler = new Handler();
    /**
     * Number of price decimals, replaced by the contract value when that value is non-zero. Only
     * 2, 3, 4 and 5 have band and step branches; with any other value the bands keep their
     * previous numbers.
     */
    private int digits = 2;


    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_gtrade_sub)
    TextView mTvGTradeSub;//挂单价格减掉
    @BindView(R.id.et_gtrade_value)
    EditText mEtGTradeValue;
    @BindView(R.id.tv_gtrade_add)
    TextView mTvGTradeAdd;//挂单价格加上
    @BindView(R.id.tv_g_money)
    TextView mTvGMoney;
    @BindView(R.id.tv_gstoploss_sub)
    TextView mTvGStoplossSub;   //挂单止损减掉
    @BindView(R.id.et_gstoploss_value)
    EditText mEtGStoplossValue; //挂单止损
    @BindView(R.id.tv_gstoploss_add)
    TextView mTvGStoplossAdd;   //挂单止损加上
    @BindView(R.id.tv_gsl_hint)
    TextView mTvGSlHint;        //止损提示
    @BindView(R.id.tv_gtargetprofit_sub)
    TextView mTvGTargetprofitSub;   //挂单止盈减掉
    @BindView(R.id.et_gtargetprofit_value)
    EditText mEtGTargetprofitValue; //挂单止盈
    @BindView(R.id.tv_gtargetprofit_add)
    TextView mTvGTargetprofitAdd;   //挂单止盈加上
    @BindView(R.id.tv_gtp_hint)
    TextView mTvGTpHint;            //止盈提示
    @BindView(R.id.linearLayout3)
    LinearLayout mLLTimeSetting;    //有效时间选择
    @BindView(R.id.tv_pending_time)
    TextView mTvPendingTime;        //上次设置的时间
    @BindView(R.id.tv_vol_sub)
    TextView mTvGVolSub;
    @BindView(R.id.tv_vol_add)
    TextView mTvGVolAdd;
    @BindView(R.id.et_trade_vol)
    EditText mEtTradeVol;
    /**
     * Expiry as submitted: either "0" or the picker text. It is reused in the refresh event after
     * success.
     */
    String expiration_time;

    @BindView(R.id.tv_current_price)
    TextView tv_current_price;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_buydir)
    TextView tv_buydir;
    @BindView(R.id.tv_ticket)
    TextView tv_ticket;
    @BindView(R.id.tv_trade_vol)
    TextView tv_trade_vol;

    /**
     * Built once in initTimePicker and shown from the expiry row. Its selection is written back
     * only as text in mTvPendingTime.
     */
    private TimePickerView pvTime;

    AddTradePlusThread addTradePlusThread;
    SubTradePlusThread subTradePlusThread;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_detail_sl_tp;
    }

    @Override
    public void initDatas(Bundle bundle) {
        mTvSubmit.setVisibility(View.VISIBLE);
        // The helpers check this for null, but requestQuetoInfo below reads mDetailInfo.symbol
        // directly. The activity therefore needs the "symbolInfo" extra to be present.
        mDetailInfo = (PositionDetailInfo) getIntent().getSerializableExtra("symbolInfo");
        initDataToUI();
        requestQuote();
        requestQuetoInfo(mDetailInfo.symbol);
        requestDianChaInfo();
        initTimePicker();
        initTopFrameInfo();
        // Attached only after the initial values are set. From now on each edit of the price field
        // recomputes the SL/TP hints.
        mEtGTradeValue.addTextChangedListener(new MyEditTextChangeListener());
    }

    private void initTopFrameInfo() {
        if (mDetailInfo != null) {
            try {
                // open_time is read as an epoch-millisecond string. If it does not parse, the
                // exception is swallowed and the creation time stays blank.
                tv_create_time.setText(CalendarUtil.getLong2tDateStr(Long.parseLong(mDetailInfo.open_time), "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
            }
            // An even cmd is labelled long and an odd one short. showMidPrice uses the same parity
            // rule to pick which quote side to display.
            tv_buydir.setText((mDetailInfo.cmd % 2 == 0) ? "做多" : "做空");
            tv_ticket.setText(mDetailInfo.ticket);
            // A current price of 0 means no price is known yet, so a dash is shown. The first
            // matching quote replaces it.
            tv_current_price.setText(mDetailInfo.curPrice == 0 ? "--" : "" + mDetailInfo.curPrice);
            mEtTradeVol.setText("" + mDetailInfo.volume);
            tv_trade_vol.setText("" + mDetailInfo.volume);
        }
    }

    @Override
    public TradeContract.UpdatePendingPresenter createPresenter() {
        return new TradeContract.UpdatePendingPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initDataToUI() {
        if (mDetailInfo != null) {
            mTvTitle.setText("修改" + mDetailInfo.symbol_cn + "(" + mDetailInfo.symbol + ")");
            mEtGTradeValue.setText(mDetailInfo.open_price + "");
            // The text watcher is not attached yet, so mPendingPrice is parsed here by hand. An
            // empty or unparsable price leaves 0 or the previous value.
            try {
                String valueStr = mEtGTradeValue.getText().toString().trim();
                if (TextUtils.isEmpty(valueStr)) {
                    mPendingPrice = 0;
                } else {
                    mPendingPrice = Double.parseDouble(valueStr);
                }
            } catch (Exception e) {
            }
            // cmd 2 和 4 按买方向处理，其余按卖方向处理
            switch (mDetailInfo.cmd) {
                case 2:
                case 4:
                    pendingBuyDire = 0;
                    // At this point ask, bid and stoplevel are usually still 0, so the label shows
                    // zeros. The band becomes meaningful once the first quote and the contract
                    // info arrive.
                    setPendingOrderPriceLimit();
                    break;
                default:
                    pendingBuyDire = 1;
                    setPendingOrderPriceLimit();
                    break;
            }
            // A null or 0 expiry shows the unset label. requestUpdateSpTp turns that label back
            // into "0".
            if (mDetailInfo.expiration == null || mDetailInfo.expiration == 0) {
                mTvPendingTime.setText("未设置");
            } else {
                mTvPendingTime.setText(CalendarUtil.getLong2tDateStr(mDetailInfo.expiration));
            }
            // A 0 stop-loss or take-profit is left blank rather than shown as 0. On submit a blank
            // field is sent as 0 again.
            if (mDetailInfo.sl == 0) {
                mEtGStoplossValue.setText("");
            } else {
                mEtGStoplossValue.setText(mDetailInfo.sl + "");
            }
            if (mDetailInfo.tp == 0) {
                mEtGTargetprofitValue.setText("");
            } else {
                mEtGTargetprofitValue.setText(mDetailInfo.tp + "");
            }
        } else {
            mTvTitle.setText("修改挂单");
        }
    }

    private void updataToUI() {
        // Runs on each matching quote. Recomputing the market band also recomputes the
        // pending-price hints.
        setPendingOrderPriceLimit();
    }

    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//当前日期
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable time is 12 minutes ahead. That leaves a margin over the
        // 10-minute minimum that requestUpdateSpTp enforces at submit time.
        startDate.add(Calendar.MINUTE, 12);//当前时间增加12分钟
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 28);

        pvTime = new TimePickerView.Builder(UpdatePendingActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This text is what the submit later compares with the current time and sends as
                // the expiry, so it must stay in the getTime format.
                mTvPendingTime.setText(getTime(date));
                mTvSubmit.setSelected(true);
            }
        }).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isCyclic(true).setBgColor(getResources().getColor(R.color.nav_color)).setDividerColor(getResources().getColor(R.color.line_color)).setTextColorCenter(getResources().getColor(R.color.hq_list_item_title)).setTitleBgColor(getResources().getColor(R.color.nav_color)).setSubmitColor(getResources().getColor(R.color.nav_text_selected_color)).setSubCalSize(14).setContentSize(18).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finish = v.findViewById(R.id.tv_finish);
                TextView cancel = v.findViewById(R.id.tv_cancel);
                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData delivers the wheel selection to onTimeSelect above before the
                        // picker closes. Cancel only closes it, so the label keeps its old text.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).build();
        //时间选择器 ---End
    }

    private String getTime(Date date) {
        // Same pattern as the picker output. A new formatter is built on every call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void setListener() {
        mIvFinish.setOnClickListener(view -> finish());
        mTvSubmit.setOnClickListener(view -> requestUpdateSpTp());
        //长按改变止损
        mTvGStoplossSub.setOnTouchListener(new CompentOnTouch());
        mTvGStoplossAdd.setOnTouchListener(new CompentOnTouch());
        //长按改变止盈
        mTvGTargetprofitSub.setOnTouchListener(new CompentOnTouch());
        mTvGTargetprofitAdd.setOnTouchListener(new CompentOnTouch());
        //长按改变挂单价格
        mTvGTradeSub.setOnTouchListener(new CompentOnTouch());
        mTvGTradeAdd.setOnTouchListener(new CompentOnTouch());
        //长按改变挂单手数
        mTvGVolSub.setOnTouchListener(new CompentOnTouch());
        mTvGVolAdd.setOnTouchListener(new CompentOnTouch());

        mTvSubmit.setOnClickListener(view -> requestUpdateSpTp());
        // pvTime is built in initDatas, which runs before this, so the check guards only the case
        // where it was never built.
        mLLTimeSetting.setOnClickListener(view -> {
            if (pvTime != null) {
                pvTime.show();
            }
        });
    }

    private void getMinOrMax() {
        // Recomputes mGMinValue and mGMaxValue from the current pending price before an SL/TP step
        // uses them.
        setPendingPriceLimit();
    }

    /**
     * 挂单的下限 和 上限
     */
    private void setPendingOrderPriceLimit() {
        // Worked example for a buy order with 5 digits, stoplevel 30, ask 1.10020 and bid 1.10000.
        // The offset is 0.0003, so buy_limit is 1.09990 and buy_stop is 1.10030, and the label
        // reads below 1.09990 or above 1.10030.
        if (pendingBuyDire == 0) {
            if (digits == 2) {
                buy_limit = BigDecimalUtils.sub(ask, BigDecimalUtils.div(stoplevel, 100.0));
                buy_stop = BigDecimalUtils.add(bid, BigDecimalUtils.div(stoplevel, 100.0));
            } else if (digits == 3) {
                buy_limit = BigDecimalUtils.sub(ask, BigDecimalUtils.div(stoplevel, 1000.0));
                buy_stop = BigDecimalUtils.add(bid, BigDecimalUtils.div(stoplevel, 1000.0));
            } else if (digits == 4) {
                buy_limit = BigDecimalUtils.sub(ask, BigDecimalUtils.div(stoplevel, 10000.0));
                buy_stop = BigDecimalUtils.add(bid, BigDecimalUtils.div(stoplevel, 10000.0));
            } else if (digits == 5) {
                buy_limit = BigDecimalUtils.sub(ask, BigDecimalUtils.div(stoplevel, 100000.0));
                buy_stop = BigDecimalUtils.add(bid, BigDecimalUtils.div(stoplevel, 100000.0));
            }
            // Formatted to the contract's digits, so the band reads at the same precision as the
            // price field.
            mTvGMoney.setText("价格（<" + NumberUtil.formatDDate(buy_limit, digits) + "或>" + NumberUtil.formatDDate(buy_stop, digits) + ")");

        } else if (pendingBuyDire == 1) {
            if (digits == 2) {
                // For a sell order the offset is added to ask and taken from bid. With the numbers
                // above, sell_limit is 1.10050 and sell_stop is 1.09970, and the label lists the
                // lower end first.
                sell_limit = BigDecimalUtils.add(ask, BigDecimalUtils.div(stoplevel, 100.0));
                sell_stop = BigDecimalUtils.sub(bid, BigDecimalUtils.div(stoplevel, 100.0));
            } else if (digits == 3) {
                sell_limit = BigDecimalUtils.add(ask, BigDecimalUtils.div(stoplevel, 1000.0));
                sell_stop = BigDecimalUtils.sub(bid, BigDecimalUtils.div(stoplevel, 1000.0));
            } else if (digits == 4) {
                sell_limit = BigDecimalUtils.add(ask, BigDecimalUtils.div(stoplevel, 10000.0));
                sell_stop = BigDecimalUtils.sub(bid, BigDecimalUtils.div(stoplevel, 10000.0));
            } else if (digits == 5) {
                sell_limit = BigDecimalUtils.add(ask, BigDecimalUtils.div(stoplevel, 100000.0));
                sell_stop = BigDecimalUtils.sub(bid, BigDecimalUtils.div(stoplevel, 100000.0));
            }
            mTvGMoney.setText("价格（<" + NumberUtil.formatDDate(sell_stop, digits) + "或>" + NumberUtil.formatDDate(sell_limit, digits) + ")");
        }
        // Keeps the SL/TP hints current with the same stop level whenever the quote band changes.
        setPendingPriceLimit();
    }

    private void setPendingPriceLimit() {
        // Example with a pending price of 1.20000, 5 digits and stoplevel 30. The lower value is
        // 1.19970 and the upper is 1.20030, whichever the order direction.
        if (pendingBuyDire == 0) {
            if (digits == 2) {
                pbuy_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 100.0));
                pbuy_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 100.0));
            } else if (digits == 3) {
                pbuy_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 1000.0));
                pbuy_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 1000.0));
            } else if (digits == 4) {
                pbuy_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 10000.0));
                pbuy_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 10000.0));
            } else if (digits == 5) {
                pbuy_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 100000.0));
                pbuy_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 100000.0));
            }
            // For a buy order the hints read take-profit above the upper value and stop-loss below
            // the lower one.
            mTvGTpHint.setText("止盈>\t" + NumberUtil.formatDDate(pbuy_stop, digits));
            mTvGSlHint.setText("止损<\t" + NumberUtil.formatDDate(pbuy_limit, digits));
            mGMinValue = pbuy_limit;
            mGMaxValue = pbuy_stop;
        } else if (pendingBuyDire == 1) {
            if (digits == 2) {
                psell_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 100.0));
                psell_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 100.0));
            } else if (digits == 3) {
                psell_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 1000.0));
                psell_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 1000.0));
            } else if (digits == 4) {
                psell_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 10000.0));
                psell_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 10000.0));
            } else if (digits == 5) {
                psell_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 100000.0));
                psell_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 100000.0));
            }
            // For a sell order the hints are reversed: take-profit below the lower value and
            // stop-loss above the upper one.
            mTvGTpHint.setText("止盈<\t" + NumberUtil.formatDDate(psell_limit, digits));
            mTvGSlHint.setText("止损>\t" + NumberUtil.formatDDate(psell_stop, digits));
            // min takes the upper value and max the lower one. This way the step methods can treat
            // min as the stop-loss side and max as the take-profit side for both directions.
            mGMinValue = psell_stop;
            mGMaxValue = psell_limit;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent event) {
        // A fresh socket login re-sends the quote request, so prices keep arriving after a
        // reconnect.
        requestQuote();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent event) {
        // Events without a list are ignored. A list that exists is scanned, and mDetailInfo is
        // read without a null check.
        if (event == null || event.getQuoteList() == null) {
            return;
        }
        for (int i = 0; i < event.getQuoteList().size(); i++) {
            // The order symbol only needs to contain the quote's English code. For example
            // "EURUSD.m" contains "EURUSD". The first match in list order wins and the rest are
            // skipped.
            if (mDetailInfo.symbol.contains(event.getQuoteList().get(i).getSymbol_en())) {
                showMidPrice(event.getQuoteList().get(i));
                break;
            }
        }
    }

    private void showMidPrice(SymbolQuoteInfo symbolQuoteInfo) {
        if (symbolQuoteInfo != null) {
            // The quote's values replace the stored ones. The band methods then read them.
            ask = symbolQuoteInfo.getAsk();
            bid = symbolQuoteInfo.getBid();
            mid = symbolQuoteInfo.getMid();
            // An even cmd shows ask and an odd one shows bid, the same parity rule used for the
            // long and short label.
            tv_current_price.setText("" + (mDetailInfo.cmd % 2 == 0 ? ask : bid));
            updataToUI();
        }
    }

    public String getSymbol_en(String group) {
        if (TextUtils.isEmpty(group)) {
            return "";
        }
        // Strips every digit, so "XAU2USD1" becomes "XAUUSD". Null or empty input gives "".
        return group.replaceAll("[0-9]", "");
    }

    private void requestQuote() {
        if (mDetailInfo != null) {
            String symbolCode = mDetailInfo.symbol;
            // The profit currency, when one exists, is requested together with the symbol, so the
            // request holds one or two codes.
            String profitCurrency = mDetailInfo.getProfitCurrency(getSymbol_en(symbolCode));
            String[] symbolCodes;
            if (profitCurrency == null) {
                symbolCodes = new String[]{symbolCode};
            } else {
                symbolCodes = new String[]{symbolCode, profitCurrency};
            }
            QuoteModel quote = new QuoteModel(symbolCodes, "0", "00001");
            byte[] dataByte = quote.getBodyBytes();
            // A five-byte header of three fixed leading bytes, then the body length as two bytes,
            // high byte first. A 300-byte body gives 1 and 44.
            byte[] preByte = new byte[]{(byte) 0x01, (byte) (0x03), (byte) (3), (byte) (dataByte.length / 256), (byte) (dataByte.length % 256)};
            byte[] frame = new byte[preByte.length + dataByte.length];
            System.arraycopy(preByte, 0, frame, 0, preByte.length);
            System.arraycopy(dataByte, 0, frame, preByte.length, dataByte.length);
            // The frame is the header followed by the body. uiHandler is passed along with it, and
            // onDestroy clears that handler.
            SocketThreadManager.getInstance().sendMsg(frame, uiHandler);
            Log.e("quote request", " send requestQuote: ");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // Drops pending messages queued on uiHandler by the socket layer. Repeater threads
            // are stopped and messages on myHandler are removed as well.
            uiHandler.removeCallbacksAndMessages(null);
        }
        // Clearing the flag ends the loop of any repeater thread that is still running. Removing
        // myHandler's queue drops steps that were already posted.
        isOnLongClick = false;
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initVarietiesInfo(VarietiesInfo varietiesInfoModel) {
        this.varietiesInfoModel = varietiesInfoModel;
        // Sets the stop level used by every band. The bands take the new value on the next quote
        // or edit, not here.
        stoplevel = this.varietiesInfoModel.getStops_level();

        try {
            // The check skips a zero value, so digits keeps its default of 2. Any exception is
            // swallowed and the current digits is kept.
            if (this.varietiesInfoModel.getDigits() != 0.0) {
                digits = (int) this.varietiesInfoModel.getDigits();
            }
        } catch (Exception e) {

        }
    }

    private void requestQuetoInfo(String symbol) {
        // Common parameters plus the symbol code. The contract details return through
        // initVarietiesInfo.
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("code", symbol);
        mPresenter.getDetailVarietieInfo(params);
    }

    @Override
    public void modifyPendingSucc(String success) {
        showToastMessage(success);
        // Parses pendingprice and reuses sl, tp and expiration_time from the submit that led to
        // this success, so listeners receive exactly what was sent.
        EventBus.getDefault().post(new RefreshPendingDetailEvent(Float.parseFloat(pendingprice), sl, tp, expiration_time));
        finish();
    }

    private void requestUpdateSpTp() {
        String memberId;
        if (mDetailInfo != null) {
            // Without a stored api key, the submit stops with a failure message before the member
            // id is read.
            String apiKey = SharePrefUtils.getString("user_info", "api_key");
            if (TextUtils.isEmpty(apiKey)) {
                showToastMessage("操作失败");
                return;
            } else {
                memberId = SharePrefUtils.getString("user_info", "member_id");
            }
            String ticket = String.valueOf(mDetailInfo.ticket);
            String strSl = mEtGStoplossValue.getText().toString().trim();
            // An empty field or a lone minus sign sends 0, which means no stop-loss. Any other
            // unparsable text shows a message and the submit is abandoned.
            if (TextUtils.isEmpty(strSl) || "-".equals(strSl)) {
                sl = 0;
            } else {
                try {
                    sl = Float.parseFloat(strSl);
                } catch (NumberFormatException e) {
                    showToastMessage("止损价格格式不正确");
                    return;
                }
            }
            String strTp = mEtGTargetprofitValue.getText().toString().trim();
            if (TextUtils.isEmpty(strTp) || "-".equals(strTp)) {
                tp = 0;
            } else {
                try {
                    tp = Float.parseFloat(strTp);
                } catch (NumberFormatException e) {
                    showToastMessage("止盈价格格式不正确");
                    return;
                }
            }
            // A lone dot is rejected as well as empty text and a minus sign. Other text is sent as
            // typed.
            pendingprice = mEtGTradeValue.getText().toString().trim();
            if (TextUtils.isEmpty(pendingprice) || "-".equals(pendingprice) || ".".equals(pendingprice)) {
                showToastMessage("挂单价格不能为空");
                return;
            } else {
                String strPendingTime = mTvPendingTime.getText().toString().trim();
                // The chosen time is accepted only when compare_date returns 1 and the gap is at
                // least 600000 ms. Any other result shows the same 10-minute message and aborts.
                String times = CalendarUtil.getCurrentTimes();
                // The label reads "未设置" when there is no expiry: sent as "0", like an empty one.
                if (TextUtils.isEmpty(strPendingTime) || "未设置".equals(strPendingTime)) {
                    expiration_time = "0";
                } else {
                    int compare_date = CalendarUtil.compare_date(strPendingTime, times);
                    if (compare_date == 1) {
                        if (CalendarUtil.getDistanceTimes(strPendingTime, times) < 10 * 60 * 1000) {
                            showToastMessage("选择的有效时间需要大于当前时间10分钟");
                            return;
                        } else {
                            expiration_time = strPendingTime;
                        }
                    } else if (compare_date == -1) {
                        showToastMessage("选择的有效时间需要大于当前时间10分钟");
                        return;
                    } else {
                        showToastMessage("选择的有效时间需要大于当前时间10分钟");
                        return;
                    }
                }
            }
            // The parameters hold the order ticket, the price as text, the expiry string, and tp
            // and sl as floats, where 0 means not set.
            Map<String, Object> params = ApiParamsUtils.getCommonParams();
            params.put("userid", memberId);
            params.put("apikey", apiKey);
            params.put("pending_price", pendingprice);
            params.put("expiration_time", expiration_time);
            params.put("ticket", ticket);
            params.put("tp", tp);
            params.put("sl", sl);
            mPresenter.pendingModify(params);
        }
    }

    @Override
    public void initDianChaInfo(Map<String, Object> mCurrentDianChaInfoMap) {
        // Looks for the "security" entry, which maps symbols to types. The value for this order's
        // symbol becomes symbolType. If there is none, the default "Forex" stays.
        if (mCurrentDianChaInfoMap != null && !mCurrentDianChaInfoMap.isEmpty()) {
            Iterator<Map.Entry<String, Object>> iterator = mCurrentDianChaInfoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (entry.getKey().equals("security")) {
                    // An unchecked cast: the entry is assumed to be a map of strings to strings.
                    securityMaps = (Map<String, String>) entry.getValue();
                    Iterator<Map.Entry<String, String>> securityIterator = securityMaps.entrySet().iterator();
                    while (securityIterator.hasNext()) {
                        Map.Entry<String, String> securityEntry = securityIterator.next();
                        if (securityEntry.getKey().equals(mDetailInfo.symbol)) {
                            symbolType = securityEntry.getValue();
                            break;
                        }
                    }
                }
            }
        }
    }

    private void requestDianChaInfo() {
        // The presenter is created and attached on first use only, so later calls reuse it.
        if (mDcPresenter == null) {
            mDcPresenter = new HQContract.DianChaPresenter();
            mDcPresenter.attachViewRef(this);
        }
        mDcPresenter.getDianChaInfo(ApiParamsUtils.getCommonParams());
    }

    class MiusThread extends Thread {
        @Override
        public void run() {
            // The flag is checked before the 200 ms sleep, so one message is still posted after a
            // release that comes during the sleep. An interrupt is printed and the loop goes on.
            while (isOnLongClick) {
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    private void setDigitsToVol() {
        // Sets the button step from the digit count. With 2 digits the step is 1.0, with 5 it is
        // 0.001, and so on.
        if (digits == 2) {
            currentTradeVol = 1.0;
        } else if (digits == 3) {
            currentTradeVol = 0.1;
        } else if (digits == 4) {
            currentTradeVol = 0.01;
        } else if (digits == 5) {
            currentTradeVol = 0.001;
        }
    }

    /**
     * Volume always moves in fixed 0.01 lots with two decimals, whatever the digits. For example
     * 0.05 becomes 0.06. A value at or below 0.01 is not lowered, and unparsable text is ignored.
     */
    public void addOrSubVol(boolean isPlus) {
        try {
            String str = mEtTradeVol.getText().toString();
            float lasttradevol = Float.parseFloat(str);
            if (isPlus) {
                mEtTradeVol.setText(NumberUtil.formatDDate(BigDecimalUtils.add(lasttradevol, 0.01), 2));
            } else {
                if (lasttradevol <= 0.01) {
                    showToastMessage("挂单手数不能小于0.01手");
                } else {
                    mEtTradeVol.setText(NumberUtil.formatDDate(BigDecimalUtils.sub(lasttradevol, 0.01), 2));
                }
            }
        } catch (Exception e) {//用户输入了空数据的情况
        }
    }

    private void setGuaDanPriceSub() {
        // A blank field starts just beyond the lower market edge: buy_limit minus the step for a
        // buy, sell_stop minus the step for a sell.
        String priceStr = mEtGTradeValue.getText().toString().trim();
        if (TextUtils.isEmpty(priceStr)) {
            if (pendingBuyDire == 0) {
                mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice = BigDecimalUtils.sub(buy_limit, currentTradeVol), digits));
            } else if (pendingBuyDire == 1) {
                mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice = BigDecimalUtils.sub(sell_stop, currentTradeVol), digits));
            }
        } else {
            mPendingPrice = Double.parseDouble(priceStr);
            if (pendingBuyDire == 0) {
                // A buy price inside the band, above buy_limit and up to buy_stop, jumps to
                // buy_limit minus the step. With buy_limit 1.09990 and step 0.001, 1.10000 becomes
                // 1.08990. Prices outside the band just drop by the step.
                if (mPendingPrice == buy_stop || (mPendingPrice > buy_limit) && (mPendingPrice < buy_stop)) {
                    mPendingPrice = buy_limit;
                    mPendingPrice = BigDecimalUtils.sub(mPendingPrice, currentTradeVol);
                } else {
                    mPendingPrice = BigDecimalUtils.sub(mPendingPrice, currentTradeVol);
                }
            } else if (pendingBuyDire == 1) {
                if (mPendingPrice == sell_limit || (mPendingPrice > sell_stop) && (mPendingPrice < sell_limit)) {
                    mPendingPrice = sell_stop;
                    mPendingPrice = BigDecimalUtils.sub(mPendingPrice, currentTradeVol);
                } else {
                    mPendingPrice = BigDecimalUtils.sub(mPendingPrice, currentTradeVol);
                }
            }
            // This setText also fires the text watcher, which parses the field again. The explicit
            // recompute below then runs with the same value.
            mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice, digits));
        }
        setPendingPriceLimit();
    }

    private void setGuaDanPriceAdd() {
        // This mirrors the minus button. A blank field starts at buy_stop or sell_limit plus the
        // step, and a price inside the band, from its lower edge up to below the upper one, jumps
        // to the upper edge plus the step.
        String priceStr = mEtGTradeValue.getText().toString().trim();
        if (TextUtils.isEmpty(priceStr)) {
            if (pendingBuyDire == 0) {
                mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice = BigDecimalUtils.add(buy_stop, currentTradeVol), digits));
            } else if (pendingBuyDire == 1) {
                mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice = BigDecimalUtils.add(sell_limit, currentTradeVol), digits));
            }
        } else {
            mPendingPrice = Double.parseDouble(priceStr);
            if (pendingBuyDire == 0) {
                if (mPendingPrice == buy_limit || (mPendingPrice > buy_limit) && (mPendingPrice < buy_stop)) {
                    mPendingPrice = buy_stop;
                    mPendingPrice = BigDecimalUtils.add(mPendingPrice, currentTradeVol);
                } else {
                    mPendingPrice = BigDecimalUtils.add(mPendingPrice, currentTradeVol);
                }
            } else if (pendingBuyDire == 1) {
                if (mPendingPrice == sell_stop || (mPendingPrice > sell_stop) && (mPendingPrice < sell_limit)) {
                    mPendingPrice = sell_limit;
                    mPendingPrice = BigDecimalUtils.add(mPendingPrice, currentTradeVol);
                } else {
                    mPendingPrice = BigDecimalUtils.add(mPendingPrice, currentTradeVol);
                }
            }
            mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice, digits));
        }
        setPendingPriceLimit();
    }

    private void setGuaDanSlSub() {
        // A blank or zero stop-loss for a buy starts at mGMinValue minus the step. For a sell it
        // starts at mGMinValue plus the step.
        String tpStr = mEtGStoplossValue.getText().toString().trim();
        if (TextUtils.isEmpty(tpStr)) {
            if (pendingBuyDire == 0) {
                double sub = BigDecimalUtils.sub(mGMinValue, currentTradeVol);
                mEtGStoplossValue.setText(NumberUtil.formatDDate(sub, digits));
            } else if (pendingBuyDire == 1) {
                double add = BigDecimalUtils.add(mGMinValue, currentTradeVol);
                mEtGStoplossValue.setText(NumberUtil.formatDDate(add, digits));
            }
        } else {
            double tpValue = Double.parseDouble(tpStr);
            if (tpValue == 0) {
                if (pendingBuyDire == 0) {
                    double sub = BigDecimalUtils.sub(mGMinValue, currentTradeVol);
                    mEtGStoplossValue.setText(NumberUtil.formatDDate(sub, digits));
                } else if (pendingBuyDire == 1) {
                    double add = BigDecimalUtils.add(mGMinValue, currentTradeVol);
                    mEtGStoplossValue.setText(NumberUtil.formatDDate(add, digits));
                }
            } else {
                // For a sell order the lowered value may not go below mGMinValue. With mGMinValue
                // 1.20030 and step 0.001, 1.20100 becomes 1.20030, not 1.20000.
                double sub = BigDecimalUtils.sub(Double.parseDouble(tpStr), currentTradeVol);
                if (pendingBuyDire == 0) {

                } else if (pendingBuyDire == 1) {
                    if (sub < mGMinValue) {
                        sub = mGMinValue;
                    }
                }
                mEtGStoplossValue.setText(NumberUtil.formatDDate(sub, digits));
            }
        }
    }

    private void setGuaDanSlAdd() {
        String tpStr = mEtGStoplossValue.getText().toString().trim();
        if (TextUtils.isEmpty(tpStr)) {
            if (pendingBuyDire == 0) {
                double sub = BigDecimalUtils.sub(mGMaxValue, currentTradeVol);
                mEtGStoplossValue.setText(NumberUtil.formatDDate(sub, digits));
            } else if (pendingBuyDire == 1) {
                double add = BigDecimalUtils.add(mGMaxValue, currentTradeVol);
                mEtGStoplossValue.setText(NumberUtil.formatDDate(add, digits));
            }
        } else {
            double tpValue = Double.parseDouble(tpStr);
            if (tpValue == 0) {
                if (pendingBuyDire == 0) {
                    double sub = BigDecimalUtils.sub(mGMaxValue, currentTradeVol);
                    mEtGStoplossValue.setText(NumberUtil.formatDDate(sub, digits));
                } else if (pendingBuyDire == 1) {
                    double add = BigDecimalUtils.add(mGMaxValue, currentTradeVol);
                    mEtGStoplossValue.setText(NumberUtil.formatDDate(add, digits));
                }
            } else {
                // For a buy order the raised stop-loss is capped at mGMinValue, so it never passes
                // the lower bound.
                double sub = BigDecimalUtils.add(Double.parseDouble(tpStr), currentTradeVol);
                if (pendingBuyDire == 0) {
                    if (sub > mGMinValue) {
                        sub = mGMinValue;
                    }
                } else if (pendingBuyDire == 1) {

                }
                mEtGStoplossValue.setText(NumberUtil.formatDDate(sub, digits));
            }
        }
    }

    private void setGuaDanTpSub() {
        // A blank or zero take-profit for a buy starts at mGMaxValue plus the step. For a sell it
        // starts at mGMaxValue minus the step.
        String tpStr = mEtGTargetprofitValue.getText().toString().trim();
        if (TextUtils.isEmpty(tpStr)) {
            if (pendingBuyDire == 0) {
                double sub = BigDecimalUtils.add(mGMaxValue, currentTradeVol);
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(sub, digits));
            } else if (pendingBuyDire == 1) {
                double add = BigDecimalUtils.sub(mGMaxValue, currentTradeVol);
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(add, digits));
            }
        } else {
            double tpValue = Double.parseDouble(tpStr);
            if (tpValue == 0) {
                if (pendingBuyDire == 0) {
                    double sub = BigDecimalUtils.add(mGMaxValue, currentTradeVol);
                    mEtGTargetprofitValue.setText(NumberUtil.formatDDate(sub, digits));
                } else if (pendingBuyDire == 1) {
                    double add = BigDecimalUtils.sub(mGMaxValue, currentTradeVol);
                    mEtGTargetprofitValue.setText(NumberUtil.formatDDate(add, digits));
                }
            } else {
                // For a buy order the lowered take-profit is floored at mGMaxValue, so it stays at
                // or above the upper bound.
                double sub = BigDecimalUtils.sub(Double.parseDouble(tpStr), currentTradeVol);
                if (pendingBuyDire == 0) {
                    if (sub < mGMaxValue) {
                        sub = mGMaxValue;
                    }
                } else if (pendingBuyDire == 1) {

                }
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(sub, digits));
            }
        }
    }

    private void setGuaDanTpAdd() {
        // Same seeding as the minus button. After that, a sell order's raised take-profit is
        // capped at mGMaxValue, so it stays at or below the lower bound.
        String tpStr = mEtGTargetprofitValue.getText().toString().trim();
        if (TextUtils.isEmpty(tpStr)) {
            if (pendingBuyDire == 0) {
                double sub = BigDecimalUtils.add(mGMaxValue, currentTradeVol);
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(sub, digits));
            } else if (pendingBuyDire == 1) {
                double add = BigDecimalUtils.sub(mGMaxValue, currentTradeVol);
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(add, digits));
            }
        } else {
            double tpValue = Double.parseDouble(tpStr);
            if (tpValue == 0) {
                if (pendingBuyDire == 0) {
                    double sub = BigDecimalUtils.add(mGMaxValue, currentTradeVol);
                    mEtGTargetprofitValue.setText(NumberUtil.formatDDate(sub, digits));
                } else if (pendingBuyDire == 1) {
                    double add = BigDecimalUtils.sub(mGMaxValue, currentTradeVol);
                    mEtGTargetprofitValue.setText(NumberUtil.formatDDate(add, digits));
                }
            } else {
                double sub = BigDecimalUtils.add(Double.parseDouble(tpStr), currentTradeVol);
                if (pendingBuyDire == 0) {

                } else if (pendingBuyDire == 1) {
                    if (sub > mGMaxValue) {
                        sub = mGMaxValue;
                    }
                }
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(sub, digits));
            }
        }
    }

    /**
     * All repeaters share the single isOnLongClick flag. ACTION_UP or ACTION_CANCEL clears it,
     * which stops whichever thread is running. ACTION_MOVE sets it again so that a drag keeps
     * repeating.
     */
    private void onTouchChange(String s, int action) {
        if ("mius".equals(s)) {
            if (action == MotionEvent.ACTION_DOWN) {
                // Each press starts a new thread. Any earlier thread has already left its loop,
                // since release cleared the shared flag.
                miusThread = new MiusThread();
                isOnLongClick = true;
                miusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (miusThread != null) {
                    isOnLongClick = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (miusThread != null) {
                    isOnLongClick = true;
                }
            }
        } else if ("plus".equals(s)) {
            if (action == MotionEvent.ACTION_DOWN) {
                plusThread = new PlusThread();
                isOnLongClick = true;
                plusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (plusThread != null) {
                    isOnLongClick = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (plusThread != null) {
                    isOnLongClick = true;
                }
            }
        } else if ("tpmius".equals(s)) {
            if (action == MotionEvent.ACTION_DOWN) {
                tpMiusThread = new TpMiusThread();
                isOnLongClick = true;
                tpMiusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (tpMiusThread != null) {
                    isOnLongClick = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (tpMiusThread != null) {
                    isOnLongClick = true;
                }
            }
        } else if ("tpplus".equals(s)) {
            if (action == MotionEvent.ACTION_DOWN) {
                tpPlusThread = new TpPlusThread();
                isOnLongClick = true;
                tpPlusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (tpPlusThread != null) {
                    isOnLongClick = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (tpPlusThread != null) {
                    isOnLongClick = true;
                }
            }
        } else if ("subplus".equals(s)) {
            if (action == MotionEvent.ACTION_DOWN) {
                subTradePlusThread = new SubTradePlusThread();
                isOnLongClick = true;
                subTradePlusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (subTradePlusThread != null) {
                    isOnLongClick = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (subTradePlusThread != null) {
                    isOnLongClick = true;
                }
            }
        } else if ("addplus".equals(s)) {
            if (action == MotionEvent.ACTION_DOWN) {
                addTradePlusThread = new AddTradePlusThread();
                isOnLongClick = true;
                addTradePlusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (addTradePlusThread != null) {
                    isOnLongClick = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (addTradePlusThread != null) {
                    isOnLongClick = true;
                }
            }
        } else if ("vmius".equals(s)) {
            if (action == MotionEvent.ACTION_DOWN) {
                vmiusThread = new VMiusThread();
                isOnLongClick = true;
                vmiusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (vmiusThread != null) {
                    isOnLongClick = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (vmiusThread != null) {
                    isOnLongClick = true;
                }
            }
        } else if ("vplus".equals(s)) {
            if (action == MotionEvent.ACTION_DOWN) {
                vplusThread = new VPlusThread();
                isOnLongClick = true;
                vplusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (vplusThread != null) {
                    isOnLongClick = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (vplusThread != null) {
                    isOnLongClick = true;
                }
            }
        }
    }

    /**
     * Posts 4 to myHandler, which is one take-profit step up, about five times a second while the
     * flag stays set.
     */
    class TpPlusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(4);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    /**
     * Posts 3, one take-profit step down per 200 ms.
     */
    class TpMiusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(3);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    /**
     * Posts 2, one stop-loss step up per 200 ms.
     */
    class PlusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    /**
     * Posts 5, one pending-price step down per 200 ms.
     */
    class SubTradePlusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    /**
     * Posts 6, one pending-price step up per 200 ms.
     */
    class AddTradePlusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(6);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    /**
     * Posts 7, one 0.01-lot volume decrement per 200 ms.
     */
    class VMiusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(7);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    /**
     * Posts 8, one 0.01-lot volume increment per 200 ms.
     */
    class VPlusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(8);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    /**
     * Created on the main thread during construction, so every step runs there and may touch
     * views. The repeater threads only post message codes and never touch the UI.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Before each SL/TP step, the step size and the bounds are refreshed, so a price
                // change during a hold is picked up on the next tick.
                case 1:
                    setDigitsToVol();
                    getMinOrMax();
                    setGuaDanSlSub();
                    break;
                case 2:
                    setDigitsToVol();
                    getMinOrMax();
                    setGuaDanSlAdd();
                    break;
                case 3:
                    setDigitsToVol();
                    getMinOrMax();
                    setGuaDanTpSub();
                    break;
                case 4:
                    setDigitsToVol();
                    getMinOrMax();
                    setGuaDanTpAdd();
                    break;
                case 5:
                    setDigitsToVol();
                    // Price steps refresh only the step size. The bounds follow from
                    // setPendingPriceLimit inside the step.
                    setGuaDanPriceSub();
                    break;
                case 6:
                    setDigitsToVol();
                    setGuaDanPriceAdd();
                    break;
                case 7:
                    addOrSubVol(false);
                    break;
                case 8:
                    addOrSubVol(true);
                    break;
            }
        }
    };

    /**
     * Maps each button's view id to a repeater key for onTouchChange. The key names do not always
     * match the field; for example "mius" and "plus" drive the stop-loss.
     */
    class CompentOnTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.tv_vol_sub) {
                onTouchChange("vmius", event.getAction());
            } else if (v.getId() == R.id.tv_vol_add) {
                onTouchChange("vplus", event.getAction());
            } else if (v.getId() == R.id.tv_gstoploss_sub) {
                onTouchChange("mius", event.getAction());
            } else if (v.getId() == R.id.tv_gstoploss_add) {
                onTouchChange("plus", event.getAction());
            } else if (v.getId() == R.id.tv_gtargetprofit_sub) {
                onTouchChange("tpmius", event.getAction());
            } else if (v.getId() == R.id.tv_gtargetprofit_add) {
                onTouchChange("tpplus", event.getAction());
            } else if (v.getId() == R.id.tv_gtrade_sub) {
                onTouchChange("subplus", event.getAction());
            } else if (v.getId() == R.id.tv_gtrade_add) {
                onTouchChange("addplus", event.getAction());
            }
            // Returning true consumes ACTION_DOWN, and Android then delivers the MOVE, UP and
            // CANCEL events that stop or keep the repeater.
            return true;//这里得是true！
        }
    }

    /**
     * Attached only to the pending-price field. The two empty callbacks exist because TextWatcher
     * requires them.
     */
    public class MyEditTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Typing a price updates mPendingPrice and the stop-loss and take-profit hints live. Empty
         * text or a lone minus sign counts as 0. Other text that is not a number also counts
         * as 0.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            // Reads the field again rather than the editable argument. Both refer to the same
            // text, since only mEtGTradeValue carries this watcher.
            String trim = mEtGTradeValue.getText().toString().trim();
            if (TextUtils.isEmpty(trim) || "-".equals(trim)) {
                mPendingPrice = 0;
                setPendingPriceLimit();
            } else {
                try {
                    mPendingPrice = Double.parseDouble(trim);
                } catch (NumberFormatException e) {
                    mPendingPrice = 0;
                }
                setPendingPriceLimit();
            }
        }
    }
}
