/*
 * Lets the user edit the stop-loss and take-profit prices of one open position, which arrives as
 * the "symbolInfo" intent extra. initDatas fills the form, sends a socket quote request for the
 * position's symbol (plus its profit-currency symbol when there is one) and asks the presenter for
 * the variety info with digits, stops level and contract size. The two replies come back in either
 * order, through the quote onEvent and initVarietiesInfo. Each matched quote goes to showMidPrice,
 * which updates floating profit, the stop-loss and take-profit limits minslvalue and maxtpvalue,
 * and the predicted profit and loss lines. Holding a step button starts a thread that posts to
 * myHandler every 200 ms, and submit sends both prices through the presenter.
 */
package cn.brirevio.artist.ui.optional;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import cn.brirevio.artist.model.quote.PositionDetailInfo;
import cn.brirevio.artist.model.quote.QuoteModel;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.mvp.hq.TradeContract;
import cn.brirevio.artist.tcp.SocketThreadManager;
import cn.brirevio.artist.tools.BigDecimalUtils;
import cn.brirevio.artist.tools.GsonHelper;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateSpTpActivity extends BaseParentActivity<TradeContract.IUpdateSpTpView, TradeContract.UpdateSpTpPresenter> implements TradeContract.IUpdateSpTpView {

    /**
     * Each field holds the latest thread started for its button; onTouchChange only checks it for
     * null before changing the shared isOnLongClick flag.
     */
    TpPlusThread tpPlusThread;
    TpMiusThread tpMiusThread;
    MiusThread miusThread;
    PlusThread plusThread;
    /**
     * Colour spans that setTextColor applies to the predicted lines; null until initDatas builds
     * them from colour resources.
     */
    ForegroundColorSpan redSpan = null;
    ForegroundColorSpan normalSpan = null;
    ForegroundColorSpan greenSpan = null;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ticket)
    TextView mTvTicket;
    @BindView(R.id.tv_buyDire)
    TextView mTvBuyDire;
    @BindView(R.id.tv_profit)
    TextView mTvProfit;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;
    @BindView(R.id.tv_currentPrice)
    TextView mTvCurrentPrice;
    @BindView(R.id.tv_openPrice)
    TextView mTvOpenPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_stoploss_sub)
    TextView mTvStoplossSub;
    @BindView(R.id.et_stoploss_value)
    EditText mEtStoplossValue;
    @BindView(R.id.tv_stoploss_add)
    TextView mTvStoplossAdd;
    @BindView(R.id.tv_sl_hint)
    TextView mTvSlHint;
    @BindView(R.id.tv_targetprofit_sub)
    TextView mTvTargetprofitSub;
    @BindView(R.id.et_targetprofit_value)
    EditText mEtTargetprofitValue;
    @BindView(R.id.tv_targetprofit_add)
    TextView mTvTargetprofitAdd;
    @BindView(R.id.tv_tp_hint)
    TextView mTvTpHint;
    @BindView(R.id.tv_predict_profit)
    TextView tv_predict_profit;
    @BindView(R.id.tv_predict_stoploss)
    TextView tv_predict_stoploss;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Position being edited, taken from the intent in initDatas; profit, limits and submission all
     * read its symbol, cmd, prices and volume.
     */
    private PositionDetailInfo mDetailInfo;
    /**
     * Set from the parity of mDetailInfo.cmd in initDataToUI, so 0 for even and 1 for odd; every
     * limit, clamp and validity rule branches on it.
     */
    private int buyDire = 0;//0 买入  1  卖出
    /**
     * Prices parsed in requestUpdateSpTp and returned as float extras by updateSpTp; the locals of
     * the same name in updatePredictPrice do not change them.
     */
    private float tp = 0;
    private float sl = 0;
    /**
     * Replaced in initDataToUI by the value of the first settings-map entry whose key contains the
     * position symbol.
     */
    private String symbolType = "Forex";
    /**
     * Latest ask and bid from the matched quote; both stay 0 until the first quote, and while 0
     * the limit methods show a 0.00 hint instead of computing a limit.
     */
    private Float ask = 0f;
    private Float bid = 0f;
    /**
     * Step applied by one tick of a plus or minus button; setDigitsToVol resets it from digits
     * before every step.
     */
    private double currentTradeVol = 0.01D;
    /**
     * Decimal places used to format stepped prices; stays 2 unless the variety info reports a
     * non-zero digits value.
     */
    private Integer digits = 2;
    /**
     * One flag shared by all four step threads: their loops run while it is true, and touch events
     * on the main thread set and clear it.
     */
    private boolean isOnLongClick = false;
    /**
     * Stop-loss and take-profit boundaries computed from the live price and stops level; while
     * either is 0 myHandler ignores step messages, and the validity checks require a positive
     * boundary.
     */
    double minslvalue=0;
    double maxtpvalue=0;
    /**
     * Quote last shown by showMidPrice; updatePredictPrice does nothing until it is set, and
     * calcProfitOrLoss converts USD-based symbols with its bid or ask.
     */
    private SymbolQuoteInfo mLastQuoteInfo;
    /**
     * Variety details from the presenter; null until initVarietiesInfo runs, and profit, limits
     * and predictions all wait for it.
     */
    VarietiesInfo varietiesInfoModel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_sl_tp;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Spans are built before any quote can arrive, so setTextColor never receives a null span
        // from updatePredictPrice.
        normalSpan =
                new ForegroundColorSpan(getResources().getColor(R.color.equal_color));
        redSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_color));
        greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_color));
        tv_right.setVisibility(View.VISIBLE);
        mTvTitle.setText("修改止盈止损");
        // Must be read before initDataToUI and requestQuote, which both read mDetailInfo.
        mDetailInfo = (PositionDetailInfo) getIntent().getSerializableExtra("symbolInfo");
        initDataToUI();
        // Both requests are asynchronous; showMidPrice skips profit and limits until the variety
        // info has also arrived, and the next quote after that fills them in.
        requestQuote();
        requestQuetoInfo(mDetailInfo.symbol);
    }

    @Override
    public TradeContract.UpdateSpTpPresenter createPresenter() {
        return new TradeContract.UpdateSpTpPresenter();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initDataToUI() {
        if (mDetailInfo != null) {
            mTvTicket.setText(mDetailInfo.ticket);
            int cmd = mDetailInfo.cmd;
            // A negative odd cmd gives remainder -1 in Java, matches neither branch and leaves
            // buyDire at 0.
            if (cmd % 2 == 0) {
                buyDire = 0;
                mTvBuyDire.setText("买入");
            } else if (cmd % 2 == 1) {
                buyDire = 1;
                mTvBuyDire.setText("卖出");
            }
            mTvProfit.setText("--");
            mTvOpenPrice.setText(mDetailInfo.open_price + "");
            mTvVolume.setText(mDetailInfo.volume + "");
            // A stored 0 means no price; the field is left empty with a hint, so submitting
            // unchanged sends 0 again.
            if (0 == mDetailInfo.sl) {
                mEtStoplossValue.setHint("未设置");
            } else {
                mEtStoplossValue.setText(mDetailInfo.sl + "");
            }

            if (0 == mDetailInfo.tp) {
                mEtTargetprofitValue.setHint("未设置");
            } else {
                mEtTargetprofitValue.setText(mDetailInfo.tp + "");
            }
            //------------------查询品种类型-----------
            Map<String, String> diancha_map = GsonHelper.jsonStringToMapObject(SharePrefUtils.getString("setting_info", "diancha_list"), String.class);
            if (diancha_map != null && diancha_map.size() > 0) {
                for (Map.Entry<String, String> entry : diancha_map.entrySet()) {
                    String variety = entry.getKey();
                    if (variety.contains(mDetailInfo.symbol)) {
                        symbolType = entry.getValue();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setListener() {
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every step button gets its own listener instance, which decides the action from the view
        // id.
        mTvStoplossSub.setOnTouchListener(new CompentOnTouch());
        mTvStoplossAdd.setOnTouchListener(new CompentOnTouch());
        mTvTargetprofitSub.setOnTouchListener(new CompentOnTouch());
        mTvTargetprofitAdd.setOnTouchListener(new CompentOnTouch());
        // One watcher class for both fields; any edit recomputes both predicted lines and reruns
        // checkSpTp without a toast.
        mEtStoplossValue.addTextChangedListener(new PredictPriceEditTextWatcher());
        mEtTargetprofitValue.addTextChangedListener(new PredictPriceEditTextWatcher());
        // The submit button and the right title view both trigger the same submission.
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUpdateSpTp();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUpdateSpTp();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued step messages so none reach the views after the activity is destroyed.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only marks the submit view as selected; every handled step calls it first.
     */
    private void getMinOrMax() {
        mTvSubmit.setSelected(true);
    }

    /**
     * Removes every digit, for example "AB12CD" becomes "ABCD"; null or empty input gives "".
     */
    public String getSymbol_en(String key) {
        return TextUtils.isEmpty(key) ? "" : key.replaceAll("[0-9]", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent socketLoginEvent) {
        // Sends the quote request again each time a socket login event arrives on the main thread.
        requestQuote();
    }

    /**
     * Merges incoming quotes into quoteLists and curSymbols. An existing entry is updated in
     * place, so getSymbolModel always returns the latest ask, bid and mid. The first quote whose
     * digit-stripped symbol is contained in the position's symbol is shown, once every quote in
     * the event has been cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent quoteRequestEvent) {
        if (mDetailInfo == null || quoteRequestEvent == null || quoteRequestEvent.getQuoteList() == null)
            return;
        int length = quoteRequestEvent.getQuoteList().size();
        SymbolQuoteInfo matchedQuote = null;
        for (int i = 0; i < length; i++) {
            SymbolQuoteInfo symbolQuoteInfo = quoteRequestEvent.getQuoteList().get(i);
            // curSymbols mirrors the names in quoteLists, so this membership test decides between
            // updating the cached entry and appending a new one.
            if (curSymbols.contains(symbolQuoteInfo.getSymbol_en())) {
                SymbolQuoteInfo symbolQuoteModel = getSymbolModel(symbolQuoteInfo.getSymbol_en());
                symbolQuoteModel.setAsk(symbolQuoteInfo.getAsk());
                symbolQuoteModel.setBid(symbolQuoteInfo.getBid());
                symbolQuoteModel.setMid(symbolQuoteInfo.getMid());
            } else {
                curSymbols.add(symbolQuoteInfo.getSymbol_en());
                quoteLists.add(symbolQuoteInfo);
            }
            // Matching strips digits from the quote's symbol and checks containment in the
            // position symbol, so quote "AB1CD" matches position "ABCDx".
            if (matchedQuote == null && mDetailInfo.symbol.contains(getSymbol_en(quoteRequestEvent.getQuoteList().get(i).getSymbol_en()))) {
                matchedQuote = quoteRequestEvent.getQuoteList().get(i);
            }
        }
        if (matchedQuote != null) {
            showMidPrice(matchedQuote);
        }
    }

    private void showMidPrice(SymbolQuoteInfo symbolQuoteInfo) {
        double profit = 0;
        if (symbolQuoteInfo != null) {
            // ask and bid are kept even when the variety info is missing, so limits computed later
            // use a real price.
            ask = symbolQuoteInfo.getAsk();
            bid = symbolQuoteInfo.getBid();
            if (varietiesInfoModel != null) {
                // A buy is valued at bid and a sell at ask. Example: buy opened at 1.1000, bid
                // 1.1050, contract size 100000, volume 0.1 gives 0.005 * 100000 * 0.1 = 50.
                if (mDetailInfo.cmd % 2 == 0) {
                    mTvCurrentPrice.setText(bid + "");
                    profit = bid - mDetailInfo.open_price;
                } else if (mDetailInfo.cmd % 2 == 1) {
                    mTvCurrentPrice.setText(ask + "");
                    profit = mDetailInfo.open_price - ask;
                }
                profit = BigDecimalUtils.mul(BigDecimalUtils.mul(profit, varietiesInfoModel.getContract_size()), mDetailInfo.volume);
                // With no profit currency, the amount is converted only when the symbol itself
                // starts with USD: 1000 at a bid of 150 becomes about 6.67.
                String desSymbol = mDetailInfo.getProfitCurrency(getSymbol_en(mDetailInfo.symbol));
                if (desSymbol == null) {
                    try {
                        // A symbol shorter than three characters makes substring throw; the catch
                        // leaves profit unconverted and display continues.
                        String profitChar = mDetailInfo.symbol.substring(0, 3);
                        if (profitChar.equals("USD")) {
                            if (mDetailInfo.cmd % 2 == 0) {
                                profit = BigDecimalUtils.div(profit, symbolQuoteInfo.getBid());
                            } else {
                                profit = BigDecimalUtils.div(profit, symbolQuoteInfo.getAsk());
                            }
                        }
                    } catch (Exception e) {

                    }
                    // Non-negative profit is shown with "$" in red; a negative one has its minus
                    // moved in front of "$" and is shown in green.
                    if (profit >= 0) {
                        mTvProfit.setText("$" + NumberUtil.formatNum(profit));
                        mTvProfit.setTextColor(getResources().getColor(R.color.red_color));
                    } else if (profit < 0) {
                        String tmpString = NumberUtil.formatNum(profit);
                        if (tmpString.contains("-")) {
                            mTvProfit.setText("-$" + tmpString.replace("-", ""));
                        }
                        mTvProfit.setTextColor(getResources().getColor(R.color.green_color));
                    }
                } else {
                    // desSymbol must be at least six characters: chars 0-3 and 3-6 are checked for
                    // USD to pick division or multiplication.
                    String desNewSymbol = desSymbol.substring(0, 3);
                    String desQuoSymbol = desSymbol.substring(3, 6);
                    // If the conversion quote is not cached yet, profit text and colour keep their
                    // previous values.
                    SymbolQuoteInfo desSymbolQuoteInfo = getSymbolModel(desSymbol);
                    if (desSymbolQuoteInfo != null) {
                        // USD at the front divides by the conversion price and USD at the back
                        // multiplies. Example: profit 500, desSymbol ending in USD, bid 1.08, buy
                        // gives 540.
                        if (desNewSymbol.equals("USD")) {
                            if (mDetailInfo.cmd % 2 == 0) {
                                profit = BigDecimalUtils.div(profit, desSymbolQuoteInfo.getBid());
                            } else {
                                profit = BigDecimalUtils.div(profit, desSymbolQuoteInfo.getAsk());
                            }
                        }
                        if (desQuoSymbol.equals("USD")) {
                            if (mDetailInfo.cmd % 2 == 0) {
                                profit = BigDecimalUtils.mul(profit, desSymbolQuoteInfo.getBid());
                            } else {
                                profit = BigDecimalUtils.mul(profit, desSymbolQuoteInfo.getAsk());
                            }
                        }
                        if (profit >= 0) {
                            mTvProfit.setText("$" + NumberUtil.formatNum(profit));
                            mTvProfit.setTextColor(getResources().getColor(R.color.red_color));
                        } else if (profit < 0) {
                            String tmpString = NumberUtil.formatNum(profit);
                            if (tmpString.contains("-")) {
                                mTvProfit.setText("-$" + tmpString.replace("-", ""));
                            }
                            mTvProfit.setTextColor(getResources().getColor(R.color.green_color));
                        }
                    }
                }
            }
            // Limits are recomputed on every matched quote; mLastQuoteInfo must be set before
            // updatePredictPrice, which returns early while it is null.
            setStoploss();
            setTargetprofit();
            mLastQuoteInfo = symbolQuoteInfo;
            updatePredictPrice(true, true);
        } else {
            mTvCurrentPrice.setText("--");
        }
    }

    private void requestQuote() {
        if (mDetailInfo != null) {
            // Asking for the profit-currency symbol as well brings its quote into quoteLists,
            // where the conversion lookups find it.
            String profitCurrency = mDetailInfo.getProfitCurrency(getSymbol_en(mDetailInfo.symbol));
            String[] symbols;
            if (profitCurrency == null)
                symbols = new String[]{mDetailInfo.symbol};
            else
                symbols = new String[]{mDetailInfo.symbol, profitCurrency};
            QuoteModel quoteModel = new QuoteModel(symbols, "0", "00001");
            byte[] body = quoteModel.getBodyBytes();
            // The last two header bytes carry the body length, high byte first: a 300-byte body
            // gives 1 and 44. Lengths up to 65535 fit.
            byte[] header = new byte[]{01, 03, 03, (byte) (body.length / 256), (byte) (body.length % 256)};
            byte[] frame = new byte[header.length + body.length];
            System.arraycopy(header, 0, frame, 0, header.length);
            System.arraycopy(body, 0, frame, header.length, body.length);
            // The complete frame is header followed by body, sent along with myHandler.
            SocketThreadManager.getInstance().sendMsg(frame, myHandler);
            Log.e("quote request", " send requestQuote: ");
        }
    }
    private void requestQuetoInfo(String symbol) {
        // Common API parameters plus the symbol as "code"; the presenter's result arrives in
        // initVarietiesInfo.
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("code", symbol);
        mPresenter.getDetailVarietieInfo(params);
    }

    @Override
    public void initVarietiesInfo(VarietiesInfo varietiesInfo) {
        if (varietiesInfo != null) {
            varietiesInfoModel = varietiesInfo;
            try {
                // A digits value of 0 keeps the current value, and any fraction is truncated by
                // the int cast.
                if (varietiesInfoModel.getDigits() != 0) {
                    digits = (int) varietiesInfoModel.getDigits();
                }
            } catch (Exception e) {

            }
            // Only the step size changes here; the limits are not recomputed until the next
            // matched quote.
            setDigitsToVol();
        }
    }

    @Override
    public void updateSpTp(String msg) {
        // Returns the sl and tp fields as they were parsed at the last submission, then closes
        // with RESULT_OK.
        showToastMessage(msg);
        Intent intent = new Intent();
        intent.putExtra("sl", sl);
        intent.putExtra("tp", tp);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void requestUpdateSpTp() {
        String api_key = SharePrefUtils.getString("user_info", "api_key");
        // Without an api_key in the "user_info" preferences nothing is sent and a failure toast is
        // shown.
        if (TextUtils.isEmpty(api_key)) {
            showToastMessage("操作失败");
            return;
        }
        String member_id = SharePrefUtils.getString("user_info", "member_id");
        String ticket_id = mDetailInfo.ticket;
        String slStr = mEtStoplossValue.getText().toString().trim();
        // An empty field sends 0, the same value initDataToUI treats as no price set.
        if (TextUtils.isEmpty(slStr)) {
            sl = 0f;
        } else {
            try {
                // sl is assigned before tp is parsed, so a bad take-profit aborts after sl has
                // already changed.
                sl = Float.parseFloat(slStr);
            } catch (NumberFormatException e) {
                showToastMessage("无效的止损价位");
                return;
            }
        }
        String tpStr = mEtTargetprofitValue.getText().toString().trim();
        if (TextUtils.isEmpty(tpStr)) {
            tp = 0f;
        } else {
            try {
                tp = Float.parseFloat(tpStr);
            } catch (NumberFormatException e) {
                showToastMessage("无效的止盈价位");
                return;
            }
        }
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", member_id);
        params.put("apikey", api_key);
        params.put("ticket", ticket_id);
        // tp and sl go into the map as boxed Float values.
        params.put("tp", tp);
        params.put("sl", sl);
        mPresenter.updateTrader(params);
    }

    private void setStoplossSub() {
        String buf = mEtStoplossValue.getText().toString().trim();
        double jiangeVal = 0f;
        // An empty field is seeded one step beyond the limit, away from the price: buy with
        // minslvalue 1.0950 and step 0.001 gives 1.0940.
        if (TextUtils.isEmpty(buf)) {
            if (buyDire == 0) {
                jiangeVal = BigDecimalUtils.sub(minslvalue, currentTradeVol);
                mEtStoplossValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
            } else if (buyDire == 1) {
                jiangeVal = BigDecimalUtils.add(minslvalue, currentTradeVol);
                mEtStoplossValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
            }
        } else {
            // A sell stop-loss is clamped so stepping down never goes below minslvalue; a buy is
            // not clamped.
            jiangeVal = BigDecimalUtils.sub(Double.parseDouble(buf), currentTradeVol);
            if (buyDire == 0) {
            } else if (buyDire == 1) {
                if (jiangeVal < minslvalue) {
                    jiangeVal = minslvalue;
                }
            }
            mEtStoplossValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
        }

    }

    //（最小止损(买入)距离，最小止损(卖出)距离）
    private void setStoploss() {
        // Without variety info both the hint and minslvalue keep their previous values.
        if (varietiesInfoModel == null) {
            return;
        }
        // Buy limit is bid minus stops_level scaled by digits: bid 1.10500, digits 5, stops level
        // 30 gives 1.10500 - 0.00030 = 1.10470.
        if (buyDire == 0) {
            // With no bid yet the hint shows 0.00 and minslvalue keeps its old value.
            if (bid==0) {
                mTvSlHint.setText("止损<=\t0.00");
            } else {
                // Digits outside 2..5 match no branch, so neither minslvalue nor the hint changes.
                if (varietiesInfoModel.getDigits() == 2) {
                    minslvalue = BigDecimalUtils.sub(bid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100));
                    mTvSlHint.setText("止损<=\t" + NumberUtil.formatDDate(minslvalue,2));
                } else if (varietiesInfoModel.getDigits() == 3) {
                    minslvalue = BigDecimalUtils.sub(bid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 1000));
                    mTvSlHint.setText("止损<=\t" + NumberUtil.formatDDate(minslvalue,3));
                } else if (varietiesInfoModel.getDigits() == 4) {
                    minslvalue = BigDecimalUtils.sub(bid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 10000));
                    mTvSlHint.setText("止损<=\t" + NumberUtil.formatDDate(minslvalue,4));
                } else if (varietiesInfoModel.getDigits() == 5) {
                    minslvalue = BigDecimalUtils.sub(bid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100000));
                    mTvSlHint.setText("止损<=\t" + NumberUtil.formatDDate(minslvalue,5));
                }
            }

        } else if (buyDire == 1) {
            // Sell limit is ask plus the same scaled stops level: ask 1.10520, digits 5, stops
            // level 30 gives 1.10550.
            if (ask==0) {
                mTvSlHint.setText("止损>=\t0.00");
            } else {
                if (varietiesInfoModel.getDigits() == 2) {
                    minslvalue = BigDecimalUtils.add(ask, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100));
                    mTvSlHint.setText("止损>=\t" + NumberUtil.formatDDate(minslvalue,2));
                } else if (varietiesInfoModel.getDigits() == 3) {
                    minslvalue = BigDecimalUtils.add(ask, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 1000));
                    mTvSlHint.setText("止损>=\t" + NumberUtil.formatDDate(minslvalue,3));
                } else if (varietiesInfoModel.getDigits() == 4) {
                    minslvalue = BigDecimalUtils.add(ask, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 10000));
                    mTvSlHint.setText("止损>=\t" + NumberUtil.formatDDate(minslvalue,4));
                } else if (varietiesInfoModel.getDigits() == 5) {
                    minslvalue = BigDecimalUtils.add(ask, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100000));
                    mTvSlHint.setText("止损>=\t" + NumberUtil.formatDDate(minslvalue,5));
                }
            }
        }

    }

    private void setTargetprofit() {
        if (varietiesInfoModel == null) {
            return;
        }
        // For a buy maxtpvalue is the lowest accepted take-profit: bid 1950.00, digits 2, stops
        // level 50 gives 1950.50.
        if (buyDire == 0) {
            if (bid==0) {
                mTvTpHint.setText("止盈>=\t0.00");
            } else {
                if (varietiesInfoModel.getDigits() == 2) {
                    double tmp = BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100);
                    maxtpvalue = BigDecimalUtils.add(bid,tmp);
                    mTvTpHint.setText("止盈>=\t" +NumberUtil.formatDDate(maxtpvalue,2));
                } else if (varietiesInfoModel.getDigits() == 3) {
                    double tmp = BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 1000);
                    maxtpvalue = BigDecimalUtils.add(bid,tmp);
                    mTvTpHint.setText("止盈>=\t" +NumberUtil.formatDDate(maxtpvalue,3));
                } else if (varietiesInfoModel.getDigits() == 4) {
                    double tmp = BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 10000);
                    maxtpvalue = BigDecimalUtils.add(bid,tmp);
                    mTvTpHint.setText("止盈>=\t" +NumberUtil.formatDDate(maxtpvalue,4));
                } else if (varietiesInfoModel.getDigits() == 5) {
                    double tmp = BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100000);
                    maxtpvalue = BigDecimalUtils.add(bid,tmp);
                    mTvTpHint.setText("止盈>=\t" +NumberUtil.formatDDate(maxtpvalue,5));
                }
            }
        } else if (buyDire == 1) {
            // For a sell maxtpvalue is the highest accepted take-profit, ask minus the scaled
            // stops level; digits outside 2..5 leave it unchanged.
            if (ask==0) {
                mTvTpHint.setText("止盈<=\t0.00");
            } else {
                if (varietiesInfoModel.getDigits() == 2) {
                    maxtpvalue = BigDecimalUtils.sub(ask, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100));
                    mTvTpHint.setText("止盈<=\t" + NumberUtil.formatDDate(maxtpvalue,2));
                } else if (varietiesInfoModel.getDigits() == 3) {
                    maxtpvalue = BigDecimalUtils.sub(ask, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 1000));
                    mTvTpHint.setText("止盈<=\t" + NumberUtil.formatDDate(maxtpvalue,3));
                } else if (varietiesInfoModel.getDigits() == 4) {
                    maxtpvalue = BigDecimalUtils.sub(ask, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 10000));
                    mTvTpHint.setText("止盈<=\t" + NumberUtil.formatDDate(maxtpvalue,4));
                } else if (varietiesInfoModel.getDigits() == 5) {
                    maxtpvalue = BigDecimalUtils.sub(ask, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100000));
                    mTvTpHint.setText("止盈<=\t" + NumberUtil.formatDDate(maxtpvalue,5));
                }
            }
        }

    }

    private void setStoplossAdd() {
        String buf = mEtStoplossValue.getText().toString().trim();
        double jiangeVal = 0f;
        // Seeding an empty field is the same as in setStoplossSub, so the first tick from empty
        // lands one step beyond the limit.
        if (TextUtils.isEmpty(buf)) {
            if (buyDire == 0) {
                jiangeVal = BigDecimalUtils.sub(minslvalue, currentTradeVol);
                mEtStoplossValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
            } else if (buyDire == 1) {
                jiangeVal = BigDecimalUtils.add(minslvalue, currentTradeVol);
                mEtStoplossValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
            }

        } else {
            // A buy stop-loss is clamped at minslvalue: limit 1.0947, field 1.0946, step 0.001
            // gives 1.0956, clamped to 1.0947.
            jiangeVal = BigDecimalUtils.add(Double.parseDouble(buf), currentTradeVol);
            if (buyDire == 0) {
                if (jiangeVal > minslvalue) {
                    jiangeVal = minslvalue;
                }
            } else if (buyDire == 1) {
            }
            mEtStoplossValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
        }

    }

    private void setTargetprofitSub() {
        String buf = mEtTargetprofitValue.getText().toString().trim();
        double jiangeVal = 0f;
        // An empty field is seeded one step past maxtpvalue, away from the price: up for a buy and
        // down for a sell.
        if (TextUtils.isEmpty(buf)) {
            if (buyDire == 0) {
                jiangeVal = BigDecimalUtils.add(maxtpvalue, currentTradeVol);
                mEtTargetprofitValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
            } else if (buyDire == 1) {
                jiangeVal = BigDecimalUtils.sub(maxtpvalue, currentTradeVol);
                mEtTargetprofitValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
            }
        } else {
            // A buy take-profit is clamped so stepping down stops at maxtpvalue.
            jiangeVal = BigDecimalUtils.sub(Double.parseDouble(buf), currentTradeVol);
            if (buyDire == 0) {
                if (jiangeVal < maxtpvalue) {
                    jiangeVal = maxtpvalue;
                }
            } else if (buyDire == 1) {
            }
            mEtTargetprofitValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
        }

    }

    private void setTargetprofitAdd() {
        String buf = mEtTargetprofitValue.getText().toString().trim();
        double jiangeVal = 0f;
        // Seeding is the same as in setTargetprofitSub.
        if (TextUtils.isEmpty(buf)) {
            if (buyDire == 0) {
                jiangeVal = BigDecimalUtils.add(maxtpvalue, currentTradeVol);
                mEtTargetprofitValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
            } else if (buyDire == 1) {
                jiangeVal = BigDecimalUtils.sub(maxtpvalue, currentTradeVol);
                mEtTargetprofitValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
            }
        } else {
            // A sell take-profit is clamped so stepping up stops at maxtpvalue.
            jiangeVal = BigDecimalUtils.add(Double.parseDouble(buf), currentTradeVol);
            if (buyDire == 0) {
            } else if (buyDire == 1) {
                if (jiangeVal > maxtpvalue) {
                    jiangeVal = maxtpvalue;
                }
            }
            mEtTargetprofitValue.setText(NumberUtil.formatDDate(jiangeVal,digits));
        }

    }

    /**
     * ACTION_DOWN starts a thread that repeats the step every 200 ms while isOnLongClick is true.
     * ACTION_UP or ACTION_CANCEL clears that flag, which ends the loop. All four buttons share the
     * one flag.
     */
    private void onTouchChange(String s, int action) {
        // Each button name selects its own thread field; starting a thread on ACTION_DOWN replaces
        // the reference to any earlier one.
        if ("mius".equals(s)) {
            if (action == MotionEvent.ACTION_DOWN) {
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
        }
    }

    /**
     * Each step is 100 units of the last decimal: digits 2 gives 1, 3 gives 0.1, 4 gives 0.01, 5
     * gives 0.001. Other digit values keep the previous step.
     */
    private void setDigitsToVol() {
        if (digits == 2) {
            currentTradeVol = 1D;
        } else if (digits == 3) {
            currentTradeVol = 0.1D;
        } else if (digits == 4) {
            currentTradeVol = 0.01D;
        } else if (digits == 5) {
            currentTradeVol = 0.001D;
        }
    }

    /**
     * Exact-name linear search of the cache; returns null when absent, but onEvent calls it only
     * for names already in curSymbols.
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
     * Returning true consumes every touch event, so the view goes on receiving the move, up and
     * cancel events of the gesture.
     */
    class CompentOnTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v.getId() == R.id.tv_stoploss_sub) {
                onTouchChange("mius", event.getAction());
            } else if (v.getId() == R.id.tv_stoploss_add) {
                onTouchChange("plus", event.getAction());
            } else if (v.getId() == R.id.tv_targetprofit_sub) {
                onTouchChange("tpmius", event.getAction());
            } else if (v.getId() == R.id.tv_targetprofit_add) {
                onTouchChange("tpplus", event.getAction());
            }
            return true;
        }
    }

    /**
     * The flag is checked before sleeping, so even a tap shorter than 200 ms posts one message 1
     * (stop-loss down) before the loop ends.
     */
    class MiusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    Thread.sleep(200);
                    myHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Thread.run on a thread built without a Runnable does nothing, so this call has
                // no effect on the loop.
                super.run();
            }
        }
    }

    /**
     * Same loop as MiusThread, posting message 2 (stop-loss up).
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
     * Same loop, posting message 3 (take-profit down).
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
     * Same loop, posting message 4 (take-profit up).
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
     * A Handler built with no arguments uses the looper of the creating thread, here the
     * activity's main thread, so every step runs on the UI thread.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Steps are ignored until both limits are non-zero, which requires a quote
                    // with a non-zero price and variety info with digits 2..5.
                    if (minslvalue!=0 &&maxtpvalue!=0){
                    setDigitsToVol();
                    getMinOrMax();
                    setStoplossSub();
                    // Only the stop-loss line is refreshed here; cases 3 and 4 refresh only the
                    // take-profit line.
                    updatePredictPrice(true, false);
                }
                    break;
                case 2:
                    if (minslvalue!=0 &&maxtpvalue!=0){

                    setDigitsToVol();
                    getMinOrMax();
                    setStoplossAdd();
                    updatePredictPrice(true, false);
                }

                    break;

                case 3:
                    if (minslvalue!=0 &&maxtpvalue!=0){

                    setDigitsToVol();
                    getMinOrMax();
                    setTargetprofitSub();

                    updatePredictPrice(false, true);
                }
                    break;
                case 4:
                    if (minslvalue!=0 &&maxtpvalue!=0){

                    setDigitsToVol();
                    getMinOrMax();
                    setTargetprofitAdd();
                    updatePredictPrice(false, true);
                }
                default:
                    break;
            }
        }

    };

    /**
     * Colours from the first "$" to the end; text with no "$" gives index -1, setSpan throws, and
     * the catch leaves the text uncoloured.
     */
    public void setTextColor(TextView tv_tips, ForegroundColorSpan redSpan) {
        try {
            String str = tv_tips.getText().toString();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            spannableString.setSpan(redSpan, str.indexOf("$"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tips.setText(spannableString);
        } catch (Exception s) {

        }
    }

    /**
     * Cache of the latest ask, bid and mid for each quoted symbol; entries are updated in place
     * and never removed.
     */
    ArrayList<SymbolQuoteInfo> quoteLists = new ArrayList<>();
    Set<String> curSymbols = new HashSet<>();

    /**
     * The flags choose which predicted lines to refresh; the step handler passes only the side it
     * changed.
     */
    public void updatePredictPrice(boolean slFlag, boolean tpFlag) {
        if (mLastQuoteInfo != null && varietiesInfoModel != null && mDetailInfo != null) {
            float sl = 0.00f;
            float tp = 0.00f;
            if (slFlag) {
                String slStr = mEtStoplossValue.getText().toString();
                // An empty field or a lone "." shows 0.00 in the neutral colour instead of being
                // parsed.
                if (!TextUtils.isEmpty(slStr) && !".".equals(slStr)) {
                    sl = Float.parseFloat(slStr);
                    if (sl > 0.00) {
                        // A sell stop-loss below minslvalue or a buy stop-loss above it is
                        // reported invalid; the check is skipped while minslvalue is not positive.
                        if (buyDire==1 && sl<minslvalue && minslvalue>0){
                            tv_predict_stoploss.setText("无效的止损价位");
                        }else if (buyDire==0 && sl>minslvalue && minslvalue>0){
                            tv_predict_stoploss.setText("无效的止损价位");
                        }else {
                            String profitStr = calcProfitOrLoss(mDetailInfo.symbol, buyDire, mDetailInfo.open_price, mDetailInfo.volume, sl);
                            tv_predict_stoploss.setText(String.format(kstips, profitStr));
                            setTextColor(tv_predict_stoploss, greenSpan);
                        }

                    } else {
                        // A stop-loss of zero or below is always reported invalid.
                        tv_predict_stoploss.setText("无效的止损价位");
                    }
                } else {
                    tv_predict_stoploss.setText(String.format(kstips, "0.00"));
                    setTextColor(tv_predict_stoploss, normalSpan);
                }
            }
            if (tpFlag) {
                String tpStr = mEtTargetprofitValue.getText().toString();
                if (!TextUtils.isEmpty(tpStr) && !".".equals(tpStr)) {
                    tp = Float.parseFloat(tpStr);
                    if (tp > 0.00) {
                        // A sell take-profit above maxtpvalue or a buy take-profit below it is
                        // reported invalid, and a value of zero or below always is.
                        if (buyDire==1 && tp>maxtpvalue && maxtpvalue>0){
                            tv_predict_profit.setText("无效的止盈价位");
                        }else if (buyDire==0 && tp<maxtpvalue && maxtpvalue>0){
                            tv_predict_profit.setText("无效的止盈价位");
                        }else {
                            String profitStr = calcProfitOrLoss(mDetailInfo.symbol, buyDire, mDetailInfo.open_price, mDetailInfo.volume, tp);
                            tv_predict_profit.setText(String.format(yltips, profitStr));
                            setTextColor(tv_predict_profit, redSpan);
                        }

                    } else {
                        tv_predict_profit.setText("无效的止盈价位");
                    }
                } else {
                    tv_predict_profit.setText(String.format(yltips, "0.00"));
                    setTextColor(tv_predict_profit, normalSpan);
                }
            }
        }
    }
    /**
     * Both templates put "$" before the amount, which is where setTextColor starts its colour
     * span.
     */
    String kstips = "预计亏损约：$%s";
    String yltips = "预计盈利约：$%s";

    /**
     * Relies on varietiesInfoModel, mDetailInfo and mLastQuoteInfo being non-null, which
     * updatePredictPrice checks before calling. Example: sell opened at 1.1000, target 1.0900,
     * contract 100000, volume 1 gives a range of 0.0100 and 1000 before conversion.
     */
    public String calcProfitOrLoss(String symbol, int buy_sell, float open_price, float volume, float current_price) {
        float range = 0.00f;
        if (buy_sell == 0) {
            range = current_price - open_price;
        } else if (buy_sell == 1) {
            range = open_price - current_price;
        }
        // 盈利=（现价-开仓价）*手数*合约大小
        double profit = BigDecimalUtils.mul(BigDecimalUtils.mul(range, varietiesInfoModel.getContract_size()), volume);
        // The profit currency goes through ProfitSymbolUtils before lookup; a null result means
        // only the symbol's own first three letters decide the conversion.
        String desSymbol = ProfitSymbolUtils.getProfitSymbol(mDetailInfo.getProfitCurrency(symbol));
        String out = "";
        if (desSymbol == null) {
            //目标币种为空  需要判断 品种
            try {
                //目标币种 是美元  则除以现价--------品种的前面是美元
                String profitChar = symbol.substring(0, 3);
                if (profitChar.equals("USD")) {
                    if (buy_sell == 0) {
                        // The same-symbol conversion uses the last shown quote: bid for a buy, ask
                        // for a sell.
                        profit = BigDecimalUtils.div(profit, mLastQuoteInfo.getBid());
                    } else {
                        profit = BigDecimalUtils.div(profit, mLastQuoteInfo.getAsk());

                    }
                }
            } catch (Exception e) {

            }
            out = KNumberUtil.beautifulDouble(profit);
        } else {
            //截取 新币种字符串前三位和后三位
            String desNewSymbol = desSymbol.substring(0, 3);
            String desQuoSymbol = desSymbol.substring(3, 6);
            //盈利币种查找 报价信息
            SymbolQuoteInfo desSymbolQuoteInfo = getSymbolModel(desSymbol);
            if (desSymbolQuoteInfo != null) {
                //目标币种 是美元  则除以现价--------新币种的前面是美元
                if (desNewSymbol.equals("USD")) {
                    if (buy_sell == 0) {
                        profit = BigDecimalUtils.div(profit, desSymbolQuoteInfo.getBid());
                    } else {
                        profit = BigDecimalUtils.div(profit, desSymbolQuoteInfo.getAsk());
                    }
                }
                //目标币种 是美元  则乘以现价--------新币种的后面是美元                   注意精度
                if (desQuoSymbol.equals("USD")) {
                    if (buy_sell == 0) {
                        profit = BigDecimalUtils.mul(profit, desSymbolQuoteInfo.getBid());
                    } else {
                        profit = BigDecimalUtils.mul(profit, desSymbolQuoteInfo.getAsk());
                    }
                }
                out = KNumberUtil.beautifulDouble(profit);
            } else {
                // Without a cached conversion quote the amount cannot be converted and "--" is
                // returned.
                out = "--";

            }
        }
        return out;
    }
    /**
     * Uses the same limits and direction rules as updatePredictPrice, but on trimmed text parsed
     * as doubles; an empty field or "." counts as 0, which passes.
     */
    private boolean checkSpTp(boolean isToast) {
        double tempSl = 0.00f;
        double tempTp = 0.00f;
        String slStr = mEtStoplossValue.getText().toString().trim();
        if (TextUtils.isEmpty(slStr) || ".".equals(slStr)) {
            tempSl = 0;
        } else {
            tempSl = Double.parseDouble(slStr);
        }
        String tpStr = mEtTargetprofitValue.getText().toString().trim();
        if (TextUtils.isEmpty(tpStr) || ".".equals(tpStr)) {
            tempTp = 0;
        } else {
            tempTp = Double.parseDouble(tpStr);
        }
        boolean flag = true;
        // buyDire 1 is checked against sell rules; any other value takes the buy rules in the else
        // branch.
        if (buyDire==1){
            if (tempTp > 0 && tempTp > maxtpvalue && maxtpvalue > 0) {
                if (isToast) {
                    showToastMessage("无效的止盈价位");
                }
                tv_predict_profit.setText("无效的止盈价位");
                flag = false;
            }
            if (tempSl > 0 && tempSl < minslvalue && minslvalue>0) {
                if (isToast) {
                    showToastMessage("无效的止损价位");
                }
                tv_predict_stoploss.setText("无效的止损价位");
                flag = false;
            }
        }
        else {
            if (tempTp > 0 && tempTp < maxtpvalue && maxtpvalue > 0) {
                if (isToast) {
                    showToastMessage("无效的止盈价位");
                }
                tv_predict_profit.setText("无效的止盈价位");
                flag = false;
            }
            if (tempSl > 0 && tempSl > minslvalue && minslvalue>0) {
                if (isToast) {
                    showToastMessage("无效的止损价位");
                }
                tv_predict_stoploss.setText("无效的止损价位");
                flag = false;
            }
        }
        // False if either price breaks its rule; both invalid messages can be written in one call.
        return flag;
    }
    public class PredictPriceEditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            // Skips empty text and a lone "-"; clearing a field therefore leaves the predicted
            // lines as they were. Text set by the step handlers also passes through here.
            if (!TextUtils.isEmpty(str) && str.length() > 0 && !"-".equals(str)) {
                updatePredictPrice(true, true);
                checkSpTp(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
