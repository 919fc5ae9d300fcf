/*
 * Shows one trading symbol's chart pages and two order panels, one for orders filled at the
 * current quote and one for pending orders at a chosen price, and sends those orders. The symbol
 * arrives as a serialized intent extra, and live quotes come over the socket as QuoteRequestEvent
 * and flow through updateData, which refreshes the price line, the visible chart fragment and the
 * stop-loss and take-profit bounds. Presenter callbacks supply the day's prices, the contract
 * details (digits, stops level, contract size) and the account's free margin, which feed the
 * margin and predicted profit-or-loss texts. An order goes out only after the account check ends
 * in isUploadCard with is_check equal to 2.
 */
package cn.brirevio.artist.ui.optional;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.model.account.ForeignExchangeModel;
import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.model.quote.DPriceModel;
import cn.brirevio.artist.model.quote.ForeignOrderModel;
import cn.brirevio.artist.model.quote.PendinigOrderModel;
import cn.brirevio.artist.model.quote.QuoteModel;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.model.user.H5RegisterModel;
import cn.brirevio.artist.model.user.UserInfoModel;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.mvp.hq.TradeContract;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tcp.SocketThreadManager;
import cn.brirevio.artist.tools.BigDecimalUtils;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.tools.DialogUtils;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.GsonHelper;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.tools.ProfitSymbolUtils;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.account.PreferenceSettingActivity;
import cn.brirevio.artist.ui.account.RealCardInfoActivity;
import cn.brirevio.artist.ui.frag.FragLineChat;
import cn.brirevio.artist.ui.frag.FragStickChat;
import cn.brirevio.artist.widget.CSlidingTabView;
import cn.brirevio.artist.widget.CustomViewPager;
import cn.brirevio.artist.widget.DecorViewGuideHelper;
import cn.ixrelor.quote.util.KNumberUtil;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.qualeno.helper.utils.system.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for several presenters: the base TradeingPresenter (mPresenter) for orders,
 * contract details and account data, a price-board presenter and a DianCha presenter created on
 * first use, and an H5 register presenter used for the account check before every order. All their
 * results come back through the overridden view callbacks further down.
 */
public class KChartDetailActivity extends BaseParentActivity<TradeContract.ITradeingView, TradeContract.TradeingPresenter>
        implements HQContract.IPriceBoardView, TradeContract.ITradeingView, UserContracts.IH5RegisterView {
    private static final int DECIMAL_DIGITS = 2;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    LinearLayout rlRoot;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.slidingTab)
    CSlidingTabView slidingTab;
    @BindView(R.id.tv_current_price)
    TextView mTvCurrentPrice;
    @BindView(R.id.tv_create_order)
    TextView mTvCreateOrder;
    /**
     * Bound to iv_left even though the field is named ivRight; initDatas gives it the preference
     * icon, and its click opens PreferenceSettingActivity with request code 101 when logged in.
     */
    @BindView(R.id.iv_left)
    ImageView ivRight;
    @BindView(R.id.iv_finish)
    ImageView mFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.el_trade)
    RelativeLayout mElTrade;
    @BindView(R.id.el_hq)
    RelativeLayout mElHq;
    @BindView(R.id.fl_trade)
    FrameLayout mFlTrade;
    @BindView(R.id.fl_guadan)
    FrameLayout mFlGuadan;
    @BindView(R.id.tv_trade)
    TextView mTvTrade;
    @BindView(R.id.el_guadan)
    RelativeLayout mElGuadan;
    @BindView(R.id.tv_guadan)
    TextView mTvGuaDan;
    @BindView(R.id.tv_open)
    TextView mTvOpen;
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.tv_highest)
    TextView mTvHighest;
    @BindView(R.id.tv_lowest)
    TextView mTvLowest;
    @BindView(R.id.tv_current_pr)
    TextView mTvCurrentPr;
    @BindView(R.id.tv_current_ratio)
    TextView mTvCurrentRatio;
    @BindView(R.id.tv_total_value)
    TextView mTvTotalValue;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_buy_fx_up)
    TextView mTvBuyFxUp;
    @BindView(R.id.tv_buy_fx_down)
    TextView mTvBuyFxDown;
    @BindView(R.id.et_trade_value)
    EditText mEtTradeValue;
    @BindView(R.id.tv_trade_add)
    TextView mTvTradeAdd;
    @BindView(R.id.tv_trade_sub)
    TextView mTvTradeSub;
    /**
     * Shows the pending-order expiry picked in the time picker, formatted by getTime as yyyy-MM-dd
     * HH:mm:ss. requestCreatePendingOrder reads this text back and hands it to CalendarUtil, so
     * the picker format and the comparison must agree.
     */
    @BindView(R.id.tv_choice_time)
    TextView mTvChiceTime;
    @BindView(R.id.tv_buy_up)
    TextView mTvBuyUp;
    @BindView(R.id.tv_buy_down)
    TextView mTvBuyDown;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_stoploss_add)
    TextView mTvStoplossAdd;
    @BindView(R.id.tv_stoploss_sub)
    TextView mTvStoplossSub;
    @BindView(R.id.et_stoploss_value)
    EditText mEtStoplossValue;
    @BindView(R.id.tv_targetprofit_add)
    TextView mTvTargetprofitAdd;
    @BindView(R.id.tv_targetprofit_sub)
    TextView mTvTargetprofitSub;
    @BindView(R.id.et_targetprofit_value)
    EditText mEtTargetprofitValue;
    @BindView(R.id.custom_simple_nav)
    RelativeLayout mLlTitle;
    @BindView(R.id.tv_guadan_gprice)
    TextView mTvGMoney;
    @BindView(R.id.tv_gvol_add)
    TextView mTvGVolAdd;
    @BindView(R.id.et_gvol_value)
    EditText mEtGVolValue;
    @BindView(R.id.tv_gvol_sub)
    TextView mTvGVolSub;
    @BindView(R.id.tv_gvol_money)
    TextView mTvGVolMoney;
    @BindView(R.id.tv_gtrade_sub)
    TextView mTvGTradeSub;
    @BindView(R.id.et_gtrade_value)
    EditText mEtGTradeValue;
    @BindView(R.id.tv_gtrade_add)
    TextView mTvGTradeAdd;
    @BindView(R.id.tv_gstoploss_add)
    TextView mTvGStoplossAdd;
    @BindView(R.id.tv_gstoploss_sub)
    TextView mTvGStoplossSub;
    @BindView(R.id.et_gstoploss_value)
    EditText mEtGStoplossValue;
    @BindView(R.id.tv_gtargetprofit_add)
    TextView mTvGTargetprofitAdd;
    @BindView(R.id.tv_gtargetprofit_sub)
    TextView mTvGTargetprofitSub;
    @BindView(R.id.et_gtargetprofit_value)
    EditText mEtGTargetprofitValue;
    @BindView(R.id.tv_guadan_gtotal_value)
    TextView mTvGTotal;
    @BindView(R.id.tv_guadan_action)
    TextView mTvGuaDanAction;
    @BindView(R.id.hori_scrollview)
    HorizontalScrollView hori_scrollview;
    @BindView(R.id.iv_bs)
    ImageView ivBs;
    @BindView(R.id.tv_g_st_hint)
    TextView mTvGSlHint;
    @BindView(R.id.tv_g_tp_hint)
    TextView mTvGTpHint;
    @BindView(R.id.tv_st_hint)
    TextView mTvSlHint;
    @BindView(R.id.tv_tp_hint)
    TextView mTvTpHint;
    @BindView(R.id.iv_info)
    ImageView ivIntro;
    private ChatFragPagerAdapter mAdapter;
    private String title;
    /**
     * Tab labels, one per chart page: the time-share line first, then candle periods from one
     * minute to one month. initFragments turns each label into a fragment and the pager adapter
     * uses the same index for titles, so the order and count here fix the page order, and
     * currentIndex and the saved cycle_index are indexes into this array.
     */
    private String[] values = {"分时", "1分", "5分", "15分", "30分", "1小时", "4小时", "日k", "周K", "月K"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Selected chart page; the default 3 is the fourth label, the 15-minute candles. Whenever the
     * saved cycle_index is read, a value outside 0..values.length-1 falls back to this 3.
     */
    private int currentIndex = 3;
    /**
     * Changed only by the two panel tabs in setListener; the text watchers and updateData read it
     * to decide whether the immediate or the pending panel's predictions are refreshed.
     */
    private int CLICK_TYPE = 0;//0代表交易，1代表挂单
    private HQContract.PriceBoardPresenter mPriceBoardPresenter;
    /**
     * Last day-price board from the presenter; updateData raises its today_high or lowers its
     * today_low in place when a live bid goes past them, so the high and low labels keep widening
     * during the session.
     */
    private DPriceModel mPriceModel;
    /**
     * Yesterday's close as text, filled by showPriceInfosToUI. While it is still "0",
     * updatePriceRatio returns at once and updateData neither redraws the big price nor sets
     * isoverLoad, so orders wait for the price board to arrive.
     */
    private String zsPrice = "0";
    /**
     * Latest ask, bid and mid as boxed floats; zero means no quote yet. setPendingOrderPriceLimit
     * and both margin methods fall back to quoteInfo when they read zero here, and setStoploss and
     * setTargetprofit write placeholder hints instead of bounds.
     */
    private Float ask = 0.0f;
    private Float bid = 0.0f;
    private Float mid = 0.0f;
    /**
     * Price decimals from the contract details, default 2. It picks the divisor for stop-level
     * offsets (100, 1000, 10000 or 100000 for 2 to 5 digits) and the button step in
     * setDigitsToVol; any other value leaves those bounds and the step at their last values.
     */
    private Integer digits = 2;
    /**
     * Default lot count for symbols whose type is not 2, overwritten from the trade_volumn
     * preference; getVolBySymbolType also uses it as the plus and minus step of both lot fields.
     */
    private double tradeVol = 0.10;//当前交易的标准手数
    private double csfTradeVol = 1.00;//虚拟货币的标准手数
    /**
     * Used as the price step of the stop-loss, take-profit and pending-price buttons rather than
     * as a lot size: setDigitsToVol sets it to 10^(2−digits), so 5 digits give 0.001 and 2 digits
     * give 1.0.
     */
    private double currentTradeVol = 0.01;
    /**
     * Symbol-to-type map taken from the cached diancha_list preference or from initDianChaInfo;
     * the value found for the current symbol becomes symbolType.
     */
    private Map<String, String> securityMaps = new HashMap<>();
    /**
     * Type string of the current symbol. ProfitSymbolUtils.getSymbolType turns it into 0, 1 or 2,
     * which picks the margin formula and, for 2, the lot step csfTradeVol.
     */
    private String symbolType = "Forex";
    /**
     * Side of the immediate order, 0 for buy and 1 for sell, from the intent's cmd extra. A
     * negative value selects neither button, and the create button then refuses with a toast; it
     * also decides which side of mid the stop bounds lie on.
     */
    private int buyDire = 0;
    /**
     * tp, sl, ptp and psl hold the last values parsed from the stop fields at submit time; an
     * empty field or a lone "." is sent as 0.
     */
    private double tp = 0;
    private double sl = 0;
    private double ptp = 0;
    private double psl = 0;
    /**
     * Stop distance in points from the contract details; divided by 10^digits it becomes the price
     * offset used by both pending-limit methods.
     */
    private Integer stoplevel = 0;
    /**
     * Side of the pending order, 0 buy and 1 sell; initData copies buyDire into it but clamps a
     * negative value to 0, so one pending button is always selected.
     */
    private Integer pendingBuyDire = 0;
    /**
     * Pending entry price, kept equal to the price field by MyPendingEditTextWatcher and moved by
     * the price buttons; setPendingPriceLimit centers the pending stop-loss and take-profit bounds
     * on it.
     */
    private double mPendingPrice = 0.00;
    /**
     * Gate for both order buttons: it turns true when the starting quote already has a non-zero
     * ask or once updateData runs with a known previous close, and until then both buttons only
     * show the quote-not-loaded toast.
     */
    private boolean isoverLoad = false;
    private HQContract.DianChaPresenter mDCPresenter;
    private boolean isNeedRequestQuote = false;
    /**
     * Previous quote that reached the price-line branch of updateData; its bid decides the rise or
     * fall color of the last digit, and its ask or bid is the open price for immediate-order
     * predictions, which stay blank while it is null.
     */
    private SymbolQuoteInfo mLastQuoteInfo;
    /**
     * Two guide images shown by DecorViewGuideHelper the first time this screen opens.
     */
    private int[] guideRes = new int[]{R.mipmap.ic_guide_kchat_detail_1, R.mipmap.ic_guide_kchat_detail_2};
    private DecorViewGuideHelper mHelper;
    /**
     * Color spans for predicted profit and loss text, created in initDatas from resources: redSpan
     * for profit, greenSpan for loss and normalSpan for the zero placeholder.
     */
    ForegroundColorSpan redSpan = null;
    ForegroundColorSpan normalSpan = null;
    ForegroundColorSpan greenSpan = null;
    private UserContracts.H5RegisterPresenter h5RegisterPresenter;
    private boolean isShowBs = false;
    /**
     * Main-thread handler used for the delayed tab scrolls and passed to the socket manager with
     * each quote request; onDestroy clears its pending callbacks.
     */
    private Handler uiHandler = new Handler();
    /**
     * Text and background color resources handed to slidingTab in initDatas for both orientations.
     */
    static public int menubar_tc_h=R.color.hq_list_item_title;
    static public int menubar_tc_n=R.color.hq_list_item_content;
    static public int menubar_bg_h = R.color.tab_bg_color;
    static public int menubar_bg_n = R.color.tab_bg_color;
    /**
     * Writes the kchart_guide_flag preference before displaying, so the guide appears at most once
     * per install even if this screen is left while it shows; the helper is created lazily and
     * reused.
     */
    public void showGuide() {
        boolean flag = SharePrefUtils.getBoolean("setting_info", "kchart_guide_flag");
        if (!flag) {
            SharePrefUtils.putBoolean("setting_info", "kchart_guide_flag", true);
            if (mHelper == null)
                mHelper = new DecorViewGuideHelper(mActivity, guideRes, viewManager.getParentView());
            mHelper.display();
        }
    }

    public boolean isGuideShowing() {
        return mHelper != null && mHelper.isShowing();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kchart_detail;
    }

    @Override
    public TradeContract.TradeingPresenter createPresenter() {
        return new TradeContract.TradeingPresenter();
    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }


    /**
     * When the screen starts in landscape, the chart pager is stretched to the window height minus
     * the status bar and 35dp; for example 1920px − 60px − 105px (35dp at density 3) gives 1755px.
     */
    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            oritationChange(true);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = DisplayUtils.getWindowHeight(this) - DisplayUtils.getStatusHeight(this) - DisplayUtils.dip2px(this, 35);
            viewPager.setLayoutParams(lp);
        }
    }

    /**
     * Order matters here: initData must run before resetSwitchBg, because initFragments reads
     * quoteInfo, and the pager adapter must exist before switchBs and updateData look up the
     * current fragment.
     */
    @Override
    public void initDatas(Bundle bundle) {
        normalSpan = new ForegroundColorSpan(getResources().getColor(R.color.equal_color));
        redSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_color));
        greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_color));
        mFinish.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_pref_set);
        // A saved lot count that is empty keeps the default 0.10, and one that cannot be parsed is
        // also reset to 0.10.
        String trade_volumn = SharePrefUtils.getString("user_info", "trade_volumn");
        if (!TextUtils.isEmpty(trade_volumn)) {
            try {
                tradeVol = Double.parseDouble(trade_volumn);
            } catch (Exception e) {
                tradeVol = 0.10;
            }
        }
        // The saved chart page is checked against the tab count; anything outside the range
        // returns to page 3.
        currentIndex = SharePrefUtils.getInt("user_info", "cycle_index");
        if (currentIndex < 0 || currentIndex >= values.length) {
            currentIndex = 3;
        }
        h5RegisterPresenter = new UserContracts.H5RegisterPresenter();
        h5RegisterPresenter.attachViewRef(this);
        final View decorView = getWindow().getDecorView();
        // On every layout pass this measures how much of the window the soft keyboard covers and
        // pushes the scroll view's bottom margin up by that much, so the order fields stay
        // reachable while typing.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        decorView.getWindowVisibleDisplayFrame(r);
                        // Height below the visible frame, minus the bottom navigation bar and a
                        // further 45dp. With a root of 2000px, visible bottom 1200px, bar 100px
                        // and 45dp as 135px this gives 565px; with the keyboard closed, 2000 −
                        // 1900 − 100 − 135 = −135, so the next line recomputes without the 45dp
                        // and gets 0.
                        int keybodeHeight = decorView.getRootView().getHeight() - r.bottom - DisplayUtils.getBottomStatusHeight(KChartDetailActivity.this) - DisplayUtils.dip2px(mActivity, 45);
                        keybodeHeight = keybodeHeight > 0 ? keybodeHeight : decorView.getRootView().getHeight() - r.bottom - DisplayUtils.getBottomStatusHeight(KChartDetailActivity.this);
                        RelativeLayout.LayoutParams scrollViewParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                        scrollViewParams.setMargins(0, 0, 0, keybodeHeight);
                        scrollView.requestLayout();
                    }
                });
        // Swiping between chart pages is disabled, so the page changes only through slidingTab
        // clicks and onActivityResult.
        viewPager.setCanScroll(false);
        initData();
        mTvTitle.setText(title);

        //初始化时间控件
        initTimePicker();
        resetSwitchBg();
        // Both branches give the tab strip the same colors; only the argument to oritationChange
        // differs.
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            slidingTab.setSelectBg(menubar_bg_h,menubar_bg_n);
            slidingTab.setData(values,menubar_tc_n,menubar_tc_h);
            oritationChange(true);
        } else {
            slidingTab.setSelectBg(menubar_bg_h,menubar_bg_n);
            slidingTab.setData(values,menubar_tc_n,menubar_tc_h);
            oritationChange(false);
        }
        // The immediate-order panel is the one shown first.
        mElTrade.setSelected(true);
        CLICK_TYPE = 0;
        switchTradeUI();
        // Passes quoteInfo to updateData so the starting prices reach the fields and the current
        // chart fragment before any socket quote arrives; the price line itself is redrawn only
        // after the previous close is known.
        updateData(quoteInfo);
        // A starting quote that already carries an ask lets orders be placed without waiting for
        // the first live tick.
        if(quoteInfo.getAsk()!=0){
            isoverLoad= true;
        }
        // Day prices and contract details are requested in parallel; their callbacks
        // showPriceInfosToUI and initVarietiesInfo arrive in either order.
        requestPrice(quoteInfo.getSymbol_en());
        requestQuetoInfo(quoteInfo.getSymbol_en());
        ivIntro.setVisibility(View.VISIBLE);
        ivIntro.setImageResource(R.mipmap.ic_intro);
        // Restores whether buy/sell marks are drawn on the candle charts, as saved by the
        // preference screen under hq_bs.
        isShowBs = SharePrefUtils.getBoolean("user_info", "hq_bs");
        switchBs(isShowBs);
        showGuide();

    }

    /**
     * Stores the flag, swaps the toggle icon and passes the flag to the visible page only if it is
     * a FragStickChat; the time-share page ignores it, and onPageSelected calls this again so each
     * newly shown candle page picks the flag up. Any exception while reaching the page is ignored.
     */
    public void switchBs(boolean isBs) {
        isShowBs = isBs;
        if (isBs) {
            ivBs.setBackgroundResource(R.mipmap.icon_bs_select);
        } else {
            ivBs.setBackgroundResource(R.mipmap.icon_bs_unselect);
        }
        try {
            Fragment fragment = mAdapter.getItem(currentIndex);
            if (fragment != null && fragment instanceof FragStickChat) {
                ((FragStickChat) fragment).resetBs(isBs);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Symbol shown by this screen, from the symbolInfo extra; updateData writes live ask, bid and
     * mid into this same object. initFragments and many listeners dereference it without a null
     * check, so the extra is required.
     */
    private SymbolQuoteInfo quoteInfo;
    /**
     * Contract details (digits, stops level, contract size, margin values) set by
     * initVarietiesInfo; until it arrives the bound, margin and prediction methods return early or
     * show zero.
     */
    VarietiesInfo varietiesInfoModel;

    /**
     * Reads the extras, seeds both direction buttons and, when a symbol is present, resolves its
     * type and shows its starting prices. Called once from initDatas.
     */
    private void initData() {
        quoteInfo = (SymbolQuoteInfo) getIntent().getSerializableExtra("symbolInfo");
        buyDire = getIntent().getIntExtra("cmd", 0);
        pendingBuyDire = buyDire;
        if (pendingBuyDire < 0) {
            pendingBuyDire = 0;
        }
        // At this point varietiesInfoModel is still null, so setStoploss and setTargetprofit
        // return at once and only the pending price label is computed, from quoteInfo's ask or
        // bid.
        initBuyUpOrDown();
        initPendingBuyUpOrDown();
        if (quoteInfo != null) {
            title = quoteInfo.getSymbol_en();
            // getSecu resolves symbolType from cache or asks the server; it runs before
            // initCurrentPriceUI, so the lot fields may already hold their default when the prices
            // are drawn.
            getSecu();
            initCurrentPriceUI(quoteInfo);
        } else {
            title = "";
        }

    }

    /**
     * 初始化时间选择器
     */
    private TimePickerView pvTime;

    /**
     * Builds the picker with all six fields, Chinese unit labels, cyclic wheels and a custom
     * layout whose own finish and cancel buttons replace the picker's default ones.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        Calendar rangeStart = Calendar.getInstance();
        // The earliest selectable time is 12 minutes after now, above the 10-minute minimum that
        // requestCreatePendingOrder checks at submit time.
        rangeStart.add(Calendar.MINUTE, 12);
        Calendar rangeEnd = Calendar.getInstance();
        // Month index 11 is December, because Calendar months count from 0.
        rangeEnd.set(2100, 11, 28);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mTvChiceTime.setText(getTime(date));
            }
        }).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).isCyclic(true).setBgColor(getResources().getColor(R.color.nav_color))
                .setDividerColor(getResources().getColor(R.color.line_color)).setTextColorCenter(getResources().getColor(R.color.hq_list_item_title)).setTitleBgColor(getResources().getColor(R.color.nav_color)).setSubmitColor(getResources().getColor(R.color.nav_text_selected_color)).setSubCalSize(14).setContentSize(18)
                .setDate(calendar)
                .setRangDate(rangeStart, rangeEnd).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData makes the picker call onTimeSelect with the current
                                // wheel values, which writes the formatted time into mTvChiceTime
                                // before the picker closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true}).build();

    }

    /**
     * Formats with the device's default time zone; a new SimpleDateFormat per call avoids sharing
     * one formatter instance.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Request 101 returns from the preference screen and re-reads lot size, chart page and mark
     * toggle; request 102 returns from the success dialog and re-enables both order buttons, which
     * stay disabled from submit until then.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String trade_volumn = SharePrefUtils.getString("user_info", "trade_volumn");
            if (!TextUtils.isEmpty(trade_volumn)) {
                try {
                    tradeVol = Double.parseDouble(trade_volumn);
                } catch (Exception e) {
                    tradeVol = 0.10;
                }
            }

            // Rewrites both lot fields with the default, which discards any lot the user typed
            // and, through MyEditTextWatcher, recomputes the margin of the active panel.
            showInitFromSecu();

            currentIndex = SharePrefUtils.getInt("user_info", "cycle_index");
            if (currentIndex < 0 || currentIndex >= values.length) {
                currentIndex = 3;
            }
            viewPager.setCurrentItem(currentIndex);
            slidingTab.setCurrentSelect(currentIndex);
            isShowBs = SharePrefUtils.getBoolean("user_info", "hq_bs");
            switchBs(isShowBs);

            // The tab strip is scrolled after 20ms so it has laid out first. For page 7 the shift
            // is 70dp × (7 − 2) = 350dp; pages 0 to 3 are not scrolled.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentIndex >= 4) {
                        hori_scrollview.smoothScrollBy(DisplayUtils.dip2px(mActivity, 70) * (currentIndex - 2), 0);
                    }
                }
            }, 20);

        } else if (requestCode == 102) {
            mTvCreateOrder.setEnabled(true);
            mTvGuaDanAction.setEnabled(true);
            hideLoading();
        }
    }


    /**
     * Symbols of type 2 use csfTradeVol (1.00); every other type uses tradeVol, which comes from
     * preferences.
     */
    public double getVolBySymbolType() {
        if (ProfitSymbolUtils.getSymbolType(symbolType) == 2) {
            return csfTradeVol;
        } else {
            return tradeVol;
        }
    }

    /**
     * Wires every control. The lot, price, stop-loss and take-profit buttons all rewrite an
     * EditText, and the text watchers added below then recompute margins and predictions, so many
     * clicks update the screen twice.
     */
    @Override
    public void setListener() {
        ivRight.setOnClickListener((v) -> {
            if (SharePrefConfig.isLogined()) {
                startActivityForResult(new Intent(mActivity, PreferenceSettingActivity.class), 101);
            } else {
                gotoLogin();
            }
        });
        // Opens VarietiesDetailActivity with the symbol code and, once loaded, the contract
        // details, so the detail screen need not reload them.
        ivIntro.setOnClickListener(v -> {
            if (quoteInfo != null) {
                Intent intent = new Intent(mActivity, VarietiesDetailActivity.class);
                intent.putExtra("code", quoteInfo.getSymbol_en());
                if (varietiesInfoModel != null) {
                    intent.putExtra("info", varietiesInfoModel);
                }
                startActivity(intent);
            }
        });
        ivBs.setOnClickListener(v -> {
            switchBs(!isShowBs);
        });

        // Each lot field gets MyEditTextWatcher, the four stop fields get
        // PredictPriceEditTextWatcher and the pending price field gets MyPendingEditTextWatcher;
        // these watchers choose the panel by CLICK_TYPE, not by which field changed.
        mEtTradeValue.addTextChangedListener(new MyEditTextWatcher());
        mEtGVolValue.addTextChangedListener(new MyEditTextWatcher());
        mEtStoplossValue.addTextChangedListener(new PredictPriceEditTextWatcher());
        mEtTargetprofitValue.addTextChangedListener(new PredictPriceEditTextWatcher());
        mEtGStoplossValue.addTextChangedListener(new PredictPriceEditTextWatcher());
        mEtGTargetprofitValue.addTextChangedListener(new PredictPriceEditTextWatcher());
        mEtGTradeValue.addTextChangedListener(new MyPendingEditTextWatcher());
        //关闭
        mFinish.setOnClickListener((v) -> {
            finish();
        });
        mElTrade.setOnClickListener((v)  -> {
            CLICK_TYPE = 0;
            switchTradeUI();
            updatePredictPrice(true, true);
        });
        // Switches to the pending panel, reapplies the selected side and its label, and recomputes
        // the entry-price bounds; unlike initPendingBuyUpOrDown it keeps the fields the user
        // already typed.
        mElGuadan.setOnClickListener((v)  -> {
            CLICK_TYPE = 1;
            switchTradeUI();
            if (pendingBuyDire == 0) {
                mTvBuyUp.setSelected(true);
                mTvBuyDown.setSelected(false);
                mTvGuaDanAction.setText("挂单买入");
            } else {
                mTvBuyUp.setSelected(false);
                mTvBuyDown.setSelected(true);
                mTvGuaDanAction.setText("挂单卖出");
            }
            setPendingOrderPriceLimit();
            updateGDPredictPrice(true, true);
        });


        // Only onPageSelected matters: it tracks the visible page so updateData and switchBs reach
        // the right fragment.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                switchBs(isShowBs);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        slidingTab.setOnItemClickListener(new CSlidingTabView.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                viewPager.setCurrentItem(i);
            }
        });
        //手数减少
        mTvTradeSub.setOnClickListener((v)  -> {
            String tradeValue = mEtTradeValue.getText().toString().trim();
            if (TextUtils.isEmpty(tradeValue)) {
                mEtTradeValue.setText(String.valueOf(getVolBySymbolType()));
                setTradeMargin();
            } else {
                double d = 0.0d;
                try {
                    d = Double.parseDouble(tradeValue);
                } catch (Exception e) {

                }
                if (d <= 0) {
                    return;
                }
                if (d != getVolBySymbolType()) {
                    d = BigDecimalUtils.sub(d, getVolBySymbolType());
                }
                mEtTradeValue.setText(String.valueOf(d));
                setTradeMargin();

            }
        });
        //手数增加
        mTvTradeAdd.setOnClickListener((v)  -> {
            String tradeValue = mEtTradeValue.getText().toString().trim();
            if (TextUtils.isEmpty(tradeValue)) {
                mEtTradeValue.setText(String.valueOf(getVolBySymbolType()));
                setTradeMargin();
            } else {
                double d = 0.0d;
                try {
                    d = Double.parseDouble(tradeValue);
                } catch (Exception e) {

                }
                d = BigDecimalUtils.add(d, getVolBySymbolType());
                mEtTradeValue.setText(String.valueOf(d));
                setTradeMargin();
            }
        });
        //止损减少
        mTvStoplossSub.setOnClickListener((v)  -> {
            // Both bounds stay 0 until a quote arrives after the contract details, and these
            // buttons do nothing before then; setDigitsToVol runs first so the step matches the
            // latest digits.
            if (minslvalue == 0 || maxtpvalue == 0) {
                return;
            }
            setDigitsToVol();
            setStoplossSub();
            updatePredictPrice(true, false);
            checkSpTp(false);
        });
        //止损增加
        mTvStoplossAdd.setOnClickListener((v)  -> {
            if (minslvalue == 0 || maxtpvalue == 0) {
                return;
            }
            setDigitsToVol();
            setStoplossAdd();

            updatePredictPrice(true, false);
            checkSpTp(false);
        });
        //止盈减少
        mTvTargetprofitSub.setOnClickListener((v)  -> {
            if (minslvalue == 0 || maxtpvalue == 0) {
                return;
            }
            setDigitsToVol();
            setTargetprofitSub();

            updatePredictPrice(false, true);
        });
        //止盈增加
        mTvTargetprofitAdd.setOnClickListener((v)  -> {
            if (minslvalue == 0 || maxtpvalue == 0) {
                return;
            }
            setDigitsToVol();
            setTargetprofitAdd();

            updatePredictPrice(false, true);
            checkSpTp(false);
        });
        // Switching pending side recomputes both bound sets and clears the pending fields, because
        // bounds for the other side would reject the old values.
        mTvBuyUp.setOnClickListener((v)  -> {
            pendingBuyDire = 0;
            initPendingBuyUpOrDown();
            updateGDPredictPrice(true, true);
        });
        mTvBuyDown.setOnClickListener((v)  -> {
            pendingBuyDire = 1;
            initPendingBuyUpOrDown();
            updateGDPredictPrice(true, true);
        });

        //挂单价格减少
        mTvGTradeSub.setOnClickListener((v)  -> {
            setDigitsToVol();
            setGuaDanPriceSub();
            updateGDPredictPrice(true, true);
        });
        //挂单价格增加
        mTvGTradeAdd.setOnClickListener((v)  -> {
            setDigitsToVol();
            setGuaDanPriceAdd();
            updateGDPredictPrice(true, true);
        });
        //挂单止损减少
        mTvGStoplossSub.setOnClickListener((v)  -> {
            setDigitsToVol();
            setGuaDanSlSub();
            updateGDPredictPrice(true, false);
            checkGdSpTp(false);
        });
        //挂单止损增加
        mTvGStoplossAdd.setOnClickListener((v)  -> {
            setDigitsToVol();
            setGuaDanSlAdd();
            updateGDPredictPrice(true, false);
            checkGdSpTp(false);
        });
        //挂单止盈减少
        mTvGTargetprofitSub.setOnClickListener((v)  -> {
            setDigitsToVol();
            setGuaDanTpSub();
            updateGDPredictPrice(false, true);
            checkGdSpTp(false);
        });
        //挂单止盈增加
        mTvGTargetprofitAdd.setOnClickListener((v)  -> {
            setDigitsToVol();
            setGuaDanTpAdd();
            updateGDPredictPrice(false, true);
            checkGdSpTp(false);
        });
        //买入涨
        mTvBuyFxUp.setOnClickListener((v)  -> {
            // Changing the immediate side rebuilds the stop bounds around mid and clears both stop
            // fields through initBuyUpOrDown.
            buyDire = 0;
            initBuyUpOrDown();
            updatePredictPrice(true, true);
        });
        //买入跌
        mTvBuyFxDown.setOnClickListener((v)  -> {
            buyDire = 1;
            initBuyUpOrDown();
            updatePredictPrice(true, true);
        });

        //创建订单
        mTvCreateOrder.setOnClickListener((v) -> {
            // AndroidUtils.isClickAllowed() gates the click, and nothing happens when it returns false.
            if (AndroidUtils.isClickAllowed()) {
                // Order path: quote loaded, then logged in, then a side chosen; the loading dialog
                // is shown and DialogUtils.checkIsOpenAccount is handed the H5 presenter. The
                // order is sent only later, from isUploadCard when is_check is 2.
                if (isoverLoad) {
                    if (SharePrefConfig.isLogined()) {
                        if (buyDire < 0) {
                            showToastMessage("请选择你的交易类型买入或卖出");
                            return;
                        }

                        showDialog();
                        if (!h5RegisterPresenter.isViewRefAttached())
                            h5RegisterPresenter.attachViewRef(this);
                        DialogUtils.checkIsOpenAccount(h5RegisterPresenter, true);
                    } else {
                        gotoLogin();
                    }
                } else {
                    showToastMessage("行情未载出，请耐心等待");
                }
            }
        });
        //选择时间
        mTvChiceTime.setOnClickListener((v) -> {
            if (pvTime != null) {
                pvTime.show();
            }
        });
        //挂单手数减少
        mTvGVolSub.setOnClickListener((v) -> {
            String tradeValue = mEtGVolValue.getText().toString().trim();
            if (TextUtils.isEmpty(tradeValue)) {
                mEtGVolValue.setText(String.valueOf(getVolBySymbolType()));
                setGuaDanMargin();
            } else {
                double d = 0.0d;
                try {
                    d = Double.parseDouble(tradeValue);
                } catch (Exception e) {

                }
                if (d <= 0) {
                    return;
                }
                if (d != getVolBySymbolType()) {
                    d = BigDecimalUtils.sub(d, getVolBySymbolType());
                }
                mEtGVolValue.setText(String.valueOf(d));
                setGuaDanMargin();
            }
        });

        //挂单手数增加
        mTvGVolAdd.setOnClickListener((v) -> {
            String tradeValue = mEtGVolValue.getText().toString().trim();
            if (TextUtils.isEmpty(tradeValue)) {
                mEtGVolValue.setText(String.valueOf(getVolBySymbolType()));
                setGuaDanMargin();
            } else {
                double d = 0.0d;
                try {
                    d = Double.parseDouble(tradeValue);
                } catch (Exception e) {

                }
                d = BigDecimalUtils.add(d, getVolBySymbolType());
                mEtGVolValue.setText(String.valueOf(d));
                setGuaDanMargin();
            }
        });
        // Same gate as the create button without the side check, since pendingBuyDire is never
        // negative; the pending order itself is sent from isUploadCard.
        mTvGuaDanAction.setOnClickListener((v) -> {
            if (AndroidUtils.isClickAllowed()) {
                if (isoverLoad) {
                    if (SharePrefConfig.isLogined()) {
                        showDialog();
                        if (!h5RegisterPresenter.isViewRefAttached())
                            h5RegisterPresenter.attachViewRef(this);
                        DialogUtils.checkIsOpenAccount(h5RegisterPresenter, true);
                    } else {
                        gotoLogin();
                    }
                } else {
                    showToastMessage("行情未载出，请耐心等待");
                }
            }
        });
    }

    /**
     * Clears the pending fields and resets the two hints to 0.00. In initPendingBuyUpOrDown this
     * runs after setPendingPriceLimit, so the hints read 0.00 while mGMinValue and mGMaxValue keep
     * the computed bounds; clearing the price field leaves mPendingPrice as it was because its
     * watcher ignores empty text.
     */
    private void resetPendingUI() {
        mEtGTradeValue.setText("");
        mEtGStoplossValue.setText("");
        mEtGTargetprofitValue.setText("");
        mTvGSlHint.setText("止损<\t0.00");
        mTvGTpHint.setText("止盈>\t0.00");
    }

    private void resetTradeUI() {
        mEtStoplossValue.setText("");
        mEtTargetprofitValue.setText("");
    }

    /**
     * Each return to this screen refreshes free margin and re-sends the quote subscription, so the
     * data keeps updating after another screen was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //刷新账户信息
        refreshAccountInfo();
        requestQuote();
    }

    /**
     * When logged out both margin labels are reset to $0 and no request is sent.
     */
    private void refreshAccountInfo() {
        if (SharePrefConfig.isLogined()) {
            String member_id = SharePrefUtils.getString("user_info", "member_id");
            String api_key = SharePrefUtils.getString("user_info", "api_key");
            requestForeignExchange(member_id, api_key);
        } else {
            mTvMoney.setText("$0");
            mTvGVolMoney.setText("$0");
        }
    }

    /**
     * Computes the band around the current quote that a pending entry price must avoid: for a buy,
     * ask ± stop offset; for a sell, bid ± stop offset. Digits outside 2 to 5 leave the previous
     * band, and the label shows it as "below the lower bound or above the upper bound".
     */
    private void setPendingOrderPriceLimit() {
        if (pendingBuyDire == 0) {
            if (ask == 0) {
                ask = quoteInfo.getAsk();
            }
            if (bid == 0) {
                bid = quoteInfo.getBid();
            }
            if (digits == 2) {
                // Example with digits 2, stoplevel 50 and ask 1800.00: the offset is 50/100 =
                // 0.50, so buy_limit is 1799.50 and buy_stop is 1800.50.
                buy_limit = BigDecimalUtils.sub(ask, BigDecimalUtils.div(stoplevel, 100));
                buy_stop = BigDecimalUtils.add(ask, BigDecimalUtils.div(stoplevel, 100));
            } else if (digits == 3) {
                buy_limit = BigDecimalUtils.sub(ask, BigDecimalUtils.div(stoplevel, 1000));
                buy_stop = BigDecimalUtils.add(ask, BigDecimalUtils.div(stoplevel, 1000));
            } else if (digits == 4) {
                buy_limit = BigDecimalUtils.sub(ask, BigDecimalUtils.div(stoplevel, 10000));
                buy_stop = BigDecimalUtils.add(ask, BigDecimalUtils.div(stoplevel, 10000));
            } else if (digits == 5) {
                buy_limit = BigDecimalUtils.sub(ask, BigDecimalUtils.div(stoplevel, 100000));
                buy_stop = BigDecimalUtils.add(ask, BigDecimalUtils.div(stoplevel, 100000));
            }
            mTvGMoney.setText("价格（<" + NumberUtil.formatDDate(buy_limit, digits) + "或>" + NumberUtil.formatDDate(buy_stop, digits) + ")");
        } else if (pendingBuyDire == 1) {
            if (ask == 0) {
                ask = quoteInfo.getAsk();
            }
            if (bid == 0) {
                bid = quoteInfo.getBid();
            }
            if (digits == 2) {
                sell_limit = BigDecimalUtils.add(bid, BigDecimalUtils.div(stoplevel, 100));
                sell_stop = BigDecimalUtils.sub(bid, BigDecimalUtils.div(stoplevel, 100));
            } else if (digits == 3) {
                sell_limit = BigDecimalUtils.add(bid, BigDecimalUtils.div(stoplevel, 1000));
                sell_stop = BigDecimalUtils.sub(bid, BigDecimalUtils.div(stoplevel, 1000));
            } else if (digits == 4) {
                sell_limit = BigDecimalUtils.add(bid, BigDecimalUtils.div(stoplevel, 10000));
                sell_stop = BigDecimalUtils.sub(bid, BigDecimalUtils.div(stoplevel, 10000));
            } else if (digits == 5) {
                sell_limit = BigDecimalUtils.add(bid, BigDecimalUtils.div(stoplevel, 100000));
                sell_stop = BigDecimalUtils.sub(bid, BigDecimalUtils.div(stoplevel, 100000));
            }
            // For a sell, sell_stop is the lower bound and sell_limit the upper, so they are
            // printed in that order.
            mTvGMoney.setText("价格（<" + NumberUtil.formatDDate(sell_stop, digits) + "或>" + NumberUtil.formatDDate(sell_limit, digits) + ")");
        }
    }

    /**
     * 买入按钮切换
     */
    public void initBuyUpOrDown() {
        // Any buyDire other than 0 or 1 deselects both buttons. The method then clears both stop
        // fields and recomputes both bounds, so it must run after any change of buyDire.
        if (buyDire == 0) {
            mTvBuyFxUp.setSelected(true);
            mTvBuyFxDown.setSelected(false);
        } else if (buyDire == 1) {
            mTvBuyFxUp.setSelected(false);
            mTvBuyFxDown.setSelected(true);
        } else {
            mTvBuyFxUp.setSelected(false);
            mTvBuyFxDown.setSelected(false);
        }
        resetTradeUI();
        setStoploss();
        setTargetprofit();
    }

    /**
     * Applies the pending side to the buttons and action label, then recomputes the entry-price
     * band and the stop bounds before clearing the fields.
     */
    public void initPendingBuyUpOrDown() {
        if (pendingBuyDire == 0) {
            mTvBuyUp.setSelected(true);
            mTvBuyDown.setSelected(false);
            mTvGuaDanAction.setText("挂单买入");
        } else {
            mTvBuyUp.setSelected(false);
            mTvBuyDown.setSelected(true);
            mTvGuaDanAction.setText("挂单卖出");
        }
        setPendingOrderPriceLimit();
        setPendingPriceLimit();
        resetPendingUI();
    }

    //挂单价格的上下界：当前报价 ± stop level
    private double buy_limit;
    /**
     * buy_limit is ask minus the offset and buy_stop ask plus it; sell_limit is bid plus the
     * offset and sell_stop bid minus it.
     */
    private double buy_stop;
    private double sell_limit;
    private double sell_stop;

    //挂单止盈止损的上下界：挂单价格 ± stop level
    private double pbuy_limit;
    /**
     * In the p-prefixed set, the _limit values are mPendingPrice minus the offset and the _stop
     * values mPendingPrice plus it for both sides; setPendingPriceLimit copies them into
     * mGMinValue and mGMaxValue according to the side.
     */
    private double pbuy_stop;
    private double psell_limit;
    private double psell_stop;

    /**
     * Centers the pending stop-loss and take-profit bounds on mPendingPrice. For a buy at 1800.00
     * with digits 2 and stoplevel 50, stop-loss must be below 1799.50 and take-profit above
     * 1800.50; for a sell those sides swap. mGMinValue always holds the stop-loss bound and
     * mGMaxValue the take-profit bound.
     */
    private void setPendingPriceLimit() {
        if (pendingBuyDire == 0) {
            if (digits == 2) {
                pbuy_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 100));
                pbuy_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 100));
            } else if (digits == 3) {
                pbuy_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 1000));
                pbuy_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 1000));
            } else if (digits == 4) {
                pbuy_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 10000));
                pbuy_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 10000));
            } else if (digits == 5) {
                pbuy_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 100000));
                pbuy_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 100000));
            }

            mTvGTpHint.setText("止盈>\t" + NumberUtil.formatDDate(pbuy_stop, digits));
            mTvGSlHint.setText("止损<\t" + NumberUtil.formatDDate(pbuy_limit, digits));
            mGMinValue = pbuy_limit;
            mGMaxValue = pbuy_stop;
        } else if (pendingBuyDire == 1) {

            if (digits == 2) {
                psell_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 100));
                psell_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 100));
            } else if (digits == 3) {
                psell_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 1000));
                psell_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 1000));
            } else if (digits == 4) {
                psell_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 10000));
                psell_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 10000));
            } else if (digits == 5) {
                psell_limit = BigDecimalUtils.sub(mPendingPrice, BigDecimalUtils.div(stoplevel, 100000));
                psell_stop = BigDecimalUtils.add(mPendingPrice, BigDecimalUtils.div(stoplevel, 100000));
            }
            mTvGTpHint.setText("止盈<\t" + NumberUtil.formatDDate(psell_limit, digits));
            mTvGSlHint.setText("止损>\t" + NumberUtil.formatDDate(psell_stop, digits));
            // For a sell, stop-loss must sit above the band, so the upper value psell_stop becomes
            // mGMinValue, and take-profit below it, so the lower value psell_limit becomes
            // mGMaxValue.
            mGMinValue = psell_stop;
            mGMaxValue = psell_limit;
        }
    }

    /**
     * In landscape, Back returns to portrait instead of leaving; in portrait it finishes. Both
     * cases consume the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return true;
                } else {
                    finish();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    /**
     * 止损减少
     */
    private void setStoplossSub() {
        // Empty field: starts at the stop-loss bound. Otherwise one step is subtracted, and for a
        // sell the result is clamped up to the bound without a toast. Example for a sell with
        // bound 1.1003, value 1.1010 and step 0.001: 1.1000 is raised to 1.1003. Unparsable text
        // counts as 0, and a lone "-" is left alone.
        String stoploss = mEtStoplossValue.getText().toString().trim();
        if (TextUtils.isEmpty(stoploss)) {
            if (buyDire == 0) {
                mEtStoplossValue.setText(NumberUtil.formatDDate(minslvalue, digits));
            } else if (buyDire == 1) {
                mEtStoplossValue.setText(NumberUtil.formatDDate(minslvalue, digits));
            }
        } else {
            if ("-".equals(stoploss))
                return;
            double d = 0.0d;
            try {
                d = Double.parseDouble(stoploss);
            } catch (Exception e) {

            }
            d = BigDecimalUtils.sub(d, currentTradeVol);
            if (buyDire == 1 && d < minslvalue) {//若买入sell.空，sl＞min
                d = minslvalue;
            }
            mEtStoplossValue.setText(NumberUtil.formatDDate(d, digits));
        }
    }

    /**
     * 止损增加
     */
    private void setStoplossAdd() {
        // Empty field: starts at the bound. Otherwise one step is added and, for a buy, a result
        // above the bound is clamped to it with a toast; the text is parsed without a catch,
        // unlike the subtracting variant.
        String stoploss = mEtStoplossValue.getText().toString().trim();
        if (TextUtils.isEmpty(stoploss)) {
            if (buyDire == 0) {
                mEtStoplossValue.setText(NumberUtil.formatDDate(minslvalue, digits));
            } else if (buyDire == 1) {
                mEtStoplossValue.setText(NumberUtil.formatDDate(minslvalue, digits));
            }
        } else {
            if ("-".equals(stoploss))
                return;
            double d = Double.parseDouble(stoploss);
            d = BigDecimalUtils.add(d, currentTradeVol);
            if (buyDire == 0 && d > minslvalue) {//若买入buy.多，sl＜min
                d = minslvalue;
                showToastMessage("止损已到最小值");
            }
            mEtStoplossValue.setText(NumberUtil.formatDDate(d, digits));
        }
    }

    /**
     * 止盈减少
     */
    private void setTargetprofitSub() {
        // Empty field: starts at the take-profit bound. Otherwise one step is subtracted and, for
        // a buy, a result below the bound is raised to it with a toast.
        String targetprofit = mEtTargetprofitValue.getText().toString().trim();
        if (TextUtils.isEmpty(targetprofit)) {
            if (buyDire == 0) {
                mEtTargetprofitValue.setText(NumberUtil.formatDDate(maxtpvalue, digits));
            } else if (buyDire == 1) {
                mEtTargetprofitValue.setText(NumberUtil.formatDDate(maxtpvalue, digits));
            }
        } else {
            if ("-".equals(targetprofit))
                return;
            double d = Double.parseDouble(targetprofit);
            d = BigDecimalUtils.sub(d, currentTradeVol);
            if (buyDire == 0 && d < maxtpvalue) {//若买入buy.多，tp＞max
                d = maxtpvalue;
                showToastMessage("止盈已到最小值");
            }
            mEtTargetprofitValue.setText(NumberUtil.formatDDate(d, digits));
        }
    }

    /**
     * 止盈增加
     */
    private void setTargetprofitAdd() {
        // Adds one step; for a sell a result above the bound is lowered to it with a toast. The
        // empty case starts at the bound for either side.
        String targetprofit = mEtTargetprofitValue.getText().toString().trim();
        if (TextUtils.isEmpty(targetprofit)) {
            if (buyDire == 0) {
                mEtTargetprofitValue.setText(NumberUtil.formatDDate(maxtpvalue, digits));
            } else if (buyDire == 1) {
                mEtTargetprofitValue.setText(NumberUtil.formatDDate(maxtpvalue, digits));
            }
        } else {
            if ("-".equals(targetprofit))
                return;
            double d = Double.parseDouble(targetprofit);
            d = BigDecimalUtils.add(d, currentTradeVol);
            if (buyDire == 1 && d > maxtpvalue) {//若买入sell.空，tp＜max
                d = maxtpvalue;
                showToastMessage("止盈已到最小值");
            }
            mEtTargetprofitValue.setText(NumberUtil.formatDDate(d, digits));
        }
    }

    /**
     * 挂单价格减少
     */
    private void setGuaDanPriceSub() {
        // Steps the pending price down so it never lands inside the band around the quote. An
        // empty field starts one step below the lower edge (buy_limit for a buy, sell_stop for a
        // sell); a value inside the band or on its upper edge first jumps to the lower edge.
        String gPriceValue = mEtGTradeValue.getText().toString().trim();
        if (TextUtils.isEmpty(gPriceValue)) {
            if (pendingBuyDire == 0) {
                mPendingPrice = BigDecimalUtils.sub(buy_limit, currentTradeVol);
                mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice, digits));
            } else if (pendingBuyDire == 1) {
                mPendingPrice = BigDecimalUtils.sub(sell_stop, currentTradeVol);
                mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice, digits));
            }
        } else {
            if ("-".equals(gPriceValue))
                return;
            if (pendingBuyDire == 0) {
                // Example for a buy with buy_limit 149.98, buy_stop 150.02 and step 0.1: a price
                // of 150.00 is inside the band, so it jumps to 149.98 and steps to 149.88. The
                // setText below also triggers MyPendingEditTextWatcher, which re-reads
                // mPendingPrice from the formatted text and recomputes the stop bounds.
                if (mPendingPrice == buy_stop || (mPendingPrice > buy_limit && mPendingPrice < buy_stop)) {
                    mPendingPrice = buy_limit;
                    mPendingPrice = BigDecimalUtils.sub(mPendingPrice, currentTradeVol);
                } else mPendingPrice = BigDecimalUtils.sub(mPendingPrice, currentTradeVol);
            } else if (pendingBuyDire == 1) {
                if (mPendingPrice == sell_limit || (mPendingPrice > sell_stop && mPendingPrice < sell_limit)) {
                    mPendingPrice = sell_stop;
                    mPendingPrice = BigDecimalUtils.sub(mPendingPrice, currentTradeVol);
                } else mPendingPrice = BigDecimalUtils.sub(mPendingPrice, currentTradeVol);
            }
            mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice, digits));
        }
    }

    /**
     * 挂单价格增加
     */
    private void setGuaDanPriceAdd() {
        // Mirror of setGuaDanPriceSub: an empty field starts one step above the upper edge, and a
        // value inside the band or on its lower edge first jumps to the upper edge. With the same
        // numbers, 150.00 becomes 150.12.
        String gPriceValue = mEtGTradeValue.getText().toString().trim();
        if (TextUtils.isEmpty(gPriceValue)) {
            if (pendingBuyDire == 0) {
                mPendingPrice = BigDecimalUtils.add(buy_stop, currentTradeVol);
                mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice, digits));
            } else if (pendingBuyDire == 1) {
                mPendingPrice = BigDecimalUtils.add(sell_limit, currentTradeVol);
                mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice, digits));
            }
        } else {
            if ("-".equals(gPriceValue))
                return;
            if (pendingBuyDire == 0) {
                if (mPendingPrice == buy_limit || (mPendingPrice > buy_limit && mPendingPrice < buy_stop)) {
                    mPendingPrice = buy_stop;
                    mPendingPrice = BigDecimalUtils.add(mPendingPrice, currentTradeVol);
                } else mPendingPrice = BigDecimalUtils.add(mPendingPrice, currentTradeVol);
            } else if (pendingBuyDire == 1) {
                if (mPendingPrice == sell_stop || (mPendingPrice > sell_stop && mPendingPrice < sell_limit)) {
                    mPendingPrice = sell_limit;
                    mPendingPrice = BigDecimalUtils.add(mPendingPrice, currentTradeVol);
                } else mPendingPrice = BigDecimalUtils.add(mPendingPrice, currentTradeVol);
            }
            mEtGTradeValue.setText(NumberUtil.formatDDate(mPendingPrice, digits));
        }
    }

    /**
     * An empty field is seeded one step beyond the bound: below it for a buy and above it for a
     * sell. A typed value drops one step, and for a sell a result below the bound is raised to it
     * with a toast.
     */
    private void setGuaDanSlSub() {
        String targetprofit = mEtGStoplossValue.getText().toString().trim();
        if (TextUtils.isEmpty(targetprofit)) {
            if (pendingBuyDire == 0) {
                double d = BigDecimalUtils.sub(mGMinValue, currentTradeVol);
                mEtGStoplossValue.setText(NumberUtil.formatDDate(d, digits));
            } else if (pendingBuyDire == 1) {
                double d = BigDecimalUtils.add(mGMinValue, currentTradeVol);
                mEtGStoplossValue.setText(NumberUtil.formatDDate(d, digits));
            }
        } else {
            if ("-".equals(targetprofit))
                return;
            double d = Double.parseDouble(targetprofit);
            d = BigDecimalUtils.sub(d, currentTradeVol);
            if (pendingBuyDire == 1 && d < mGMinValue) {//若卖出sell.空，sl＞min
                d = mGMinValue;
                showToastMessage("止损已到最小值");
            }
            mEtGStoplossValue.setText(NumberUtil.formatDDate(d, digits));
        }
    }

    /**
     * The empty case matches setGuaDanSlSub. A typed value rises one step, and for a buy a result
     * above the bound is lowered to it with a toast.
     */
    private void setGuaDanSlAdd() {
        String targetprofit = mEtGStoplossValue.getText().toString().trim();
        if (TextUtils.isEmpty(targetprofit)) {
            if (pendingBuyDire == 0) {
                double d = BigDecimalUtils.sub(mGMinValue, currentTradeVol);
                mEtGStoplossValue.setText(NumberUtil.formatDDate(d, digits));
            } else if (pendingBuyDire == 1) {
                double d = BigDecimalUtils.add(mGMinValue, currentTradeVol);
                mEtGStoplossValue.setText(NumberUtil.formatDDate(d, digits));
            }
        } else {
            if ("-".equals(targetprofit))
                return;
            double d = Double.parseDouble(targetprofit);
            d = BigDecimalUtils.add(d, currentTradeVol);
            if (pendingBuyDire == 0 && d > mGMinValue) {//若买入buy.多，sl＜min
                d = mGMinValue;
                showToastMessage("止损已到最小值");
            }
            mEtGStoplossValue.setText(NumberUtil.formatDDate(d, digits));
        }
    }

    /**
     * An empty field is seeded one step beyond the take-profit bound: above it for a buy, below it
     * for a sell. A typed value drops one step, and for a buy a result below the bound is raised
     * to it with a toast.
     */
    private void setGuaDanTpSub() {
        String targetprofit = mEtGTargetprofitValue.getText().toString().trim();
        if (TextUtils.isEmpty(targetprofit)) {
            if (pendingBuyDire == 0) {
                double d = BigDecimalUtils.add(mGMaxValue, currentTradeVol);
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(d, digits));
            } else if (pendingBuyDire == 1) {
                double d = BigDecimalUtils.sub(mGMaxValue, currentTradeVol);
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(d, digits));
            }
        } else {
            if ("-".equals(targetprofit))
                return;
            double d = Double.parseDouble(targetprofit);
            d = BigDecimalUtils.sub(d, currentTradeVol);
            if (pendingBuyDire == 0 && d < mGMaxValue) {//若买入buy.多，tp＞max
                d = mGMaxValue;
                showToastMessage("止盈已到最小值");
            }
            mEtGTargetprofitValue.setText(NumberUtil.formatDDate(d, digits));
        }
    }

    /**
     * Same seeding as setGuaDanTpSub. A typed value rises one step, and for a sell a result above
     * the bound is lowered to it with a toast.
     */
    private void setGuaDanTpAdd() {
        String targetprofit = mEtGTargetprofitValue.getText().toString().trim();
        if (TextUtils.isEmpty(targetprofit)) {
            if (pendingBuyDire == 0) {
                double d = BigDecimalUtils.add(mGMaxValue, currentTradeVol);
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(d, digits));
            } else if (pendingBuyDire == 1) {
                double d = BigDecimalUtils.sub(mGMaxValue, currentTradeVol);
                mEtGTargetprofitValue.setText(NumberUtil.formatDDate(d, digits));
            }
        } else {
            if ("-".equals(targetprofit))
                return;
            double d = Double.parseDouble(targetprofit);
            d = BigDecimalUtils.add(d, currentTradeVol);
            if (pendingBuyDire == 1 && d > mGMaxValue) {//若卖出sell.空，tp＜max
                d = mGMaxValue;
                showToastMessage("止盈已到最小值");
            }
            mEtGTargetprofitValue.setText(NumberUtil.formatDDate(d, digits));
        }
    }

    //挂单交易标准手
    private void setGuaDanMargin() {
        // Computes the required margin for the pending lot, converts it through the profit
        // currency and shows it in mTvGTotal, then refreshes pending predictions. Any exception,
        // including a min_volume that does not parse, ends the method silently and leaves the
        // previous text.
        try {
            String mEtNewTradeValue = mEtGVolValue.getText().toString().trim();
            if (TextUtils.isEmpty(mEtNewTradeValue))
                return;
            if ("-".equals(mEtNewTradeValue))
                return;
            double d = Double.parseDouble(mEtNewTradeValue);
            double av_ap = BigDecimalUtils.div(BigDecimalUtils.add(ask, bid), 2);
            if (varietiesInfoModel != null) {
                double contract_size = varietiesInfoModel.getContract_size();
                double u = 100;
                double margin_divider = varietiesInfoModel.getMargin_divider();
                // u is 100 and Ld = 100 / margin_divider; for example a margin_divider of 50 gives
                // Ld = 2.
                double Ld = BigDecimalUtils.div(u, margin_divider);
                double min_volume = Double.parseDouble(varietiesInfoModel.getMin_volume());
                if (ProfitSymbolUtils.getSymbolType(symbolType) == 0) {//外汇
                    // Type 0 uses lots × contract size only: 0.10 lots × 100000 = 10000, ÷ 100 =
                    // 100, × Ld 2 = 200, ÷ 100 = 2.
                    margin_calc = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.div(BigDecimalUtils.mul(d, contract_size), u), Ld), u);
                } else if (ProfitSymbolUtils.getSymbolType(symbolType) == 1) {//商品
                    // Type 1 uses the fixed per-lot margin_initial instead of contract size and
                    // price: 2 lots × 500 × Ld 2 ÷ 100 = 20.
                    margin_calc = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.mul(d, varietiesInfoModel.getMargin_initial()), Ld), u);
                } else if (ProfitSymbolUtils.getSymbolType(symbolType) == 2) {//虚拟货币
                    // Type 2 multiplies by the live price, ask for a buy and bid for a sell, after
                    // filling a zero price from quoteInfo. The side comes from buyDire, the
                    // immediate panel's side.
                    if (buyDire == 0) {
                        d = BigDecimalUtils.mul(d, contract_size);
                        if (ask == 0.0f) {
                            ask = quoteInfo.getAsk();
                        }
                        margin_calc = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.div(BigDecimalUtils.mul(d, ask), u), Ld), u);
                    } else if (buyDire == 1) {//开空（卖出）：保证金= 交易数量×合约规模×市价÷100×保证金百分比÷100
                        if (bid == 0.0f) {
                            bid = quoteInfo.getBid();
                        }
                        margin_calc = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.mul(d, contract_size), bid), u), Ld), u);
                    }
                }
                // The profit currency is matched against a quote in quoteLists; without a
                // six-letter profit symbol the raw margin is shown, and with one whose quote has
                // not arrived the text is 0.00.
                String profitCurrency = getProfitCurrency(quoteInfo.getSymbol_en());
                profitCurrency = ProfitSymbolUtils.getProfitSymbol(profitCurrency);
                if (profitCurrency == null || profitCurrency.length() != 6) {
                    mTvGTotal.setText(NumberUtil.formatNum(margin_calc));
                } else {
                    String prefix = profitCurrency.substring(0, 3);
                    String surfix = profitCurrency.substring(3, 6);
                    SymbolQuoteInfo item = getSymbolModel(profitCurrency);
                    if (item == null) {
                        mTvGTotal.setText("0.00");
                    } else {
                        // A pair starting with USD divides and one ending with USD multiplies, by
                        // bid for a buy or ask for a sell. Example: a margin of 300 with a
                        // conversion bid of 150 and a USD prefix becomes 2.
                        if (prefix.equals("USD")) {
                            if (buyDire == 0) {
                                margin_calc = BigDecimalUtils.div(margin_calc, item.getBid());
                            } else {
                                margin_calc = BigDecimalUtils.div(margin_calc, item.getAsk());
                            }
                        }
                        if (surfix.equals("USD")) {
                            if (buyDire == 0) {
                                margin_calc = BigDecimalUtils.mul(margin_calc, item.getBid());
                            } else {
                                margin_calc = BigDecimalUtils.mul(margin_calc, item.getAsk());
                            }
                        }
                        mTvGTotal.setText(NumberUtil.formatNum(margin_calc));
                    }
                }
            }
            updateGDPredictPrice(true, true);
        } catch (Exception e) {

        }
    }

    /**
     * Same margin computation as setGuaDanMargin for the immediate lot, shown in mTvTotalValue,
     * which openPositionSucc later passes on. Without contract details the text is 0.00, and the
     * predictions are refreshed at the end.
     */
    private void setTradeMargin() {
        try {
            String mEtNewTradeValue = mEtTradeValue.getText().toString().trim();
            if (TextUtils.isEmpty(mEtNewTradeValue) || "-".equals(mEtNewTradeValue))
                return;

            double d = Double.parseDouble(mEtNewTradeValue);
            if (varietiesInfoModel != null) {
                double contract_size = varietiesInfoModel.getContract_size();
                double u = 100;
                double margin_divider = varietiesInfoModel.getMargin_divider();
                double Ld = BigDecimalUtils.div(u, margin_divider);
                if (ProfitSymbolUtils.getSymbolType(symbolType) == 0) {//外汇
                    margin_calc = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.div(BigDecimalUtils.mul(d, contract_size), u), Ld), u);
                } else if (ProfitSymbolUtils.getSymbolType(symbolType) == 1) {//商品
                    margin_calc = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.mul(d, varietiesInfoModel.getMargin_initial()), Ld), u);
                } else if (ProfitSymbolUtils.getSymbolType(symbolType) == 2) {//虚拟货币
                    if (buyDire == 0) {
                        d = BigDecimalUtils.mul(d, contract_size);
                        if (ask == 0.0f) {
                            ask = quoteInfo.getAsk();
                        }
                        margin_calc = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.div(BigDecimalUtils.mul(d, ask), u), Ld), u);
                    } else if (buyDire == 1) {//开空（卖出）：保证金= 交易数量×合约规模×市价÷100×保证金百分比÷100
                        if (bid == 0.0f) {
                            bid = quoteInfo.getBid();
                        }
                        margin_calc = BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.div(BigDecimalUtils.mul(BigDecimalUtils.mul(d, contract_size), bid), u), Ld), u);
                    }
                }
                String profitCurrency = getProfitCurrency(quoteInfo.getSymbol_en());
                profitCurrency = ProfitSymbolUtils.getProfitSymbol(profitCurrency);
                if (profitCurrency == null || profitCurrency.length() != 6) {
                    mTvTotalValue.setText(NumberUtil.formatNum(margin_calc));
                } else {
                    String prefix = profitCurrency.substring(0, 3);
                    String surfix = profitCurrency.substring(3, 6);
                    SymbolQuoteInfo item = getSymbolModel(profitCurrency);
                    if (item == null) {
                        mTvTotalValue.setText("0.00");
                    } else {
                        if (prefix.equals("USD")) {
                            if (buyDire == 0) {
                                margin_calc = BigDecimalUtils.div(margin_calc, item.getBid());
                            } else {
                                margin_calc = BigDecimalUtils.div(margin_calc, item.getAsk());
                            }
                        }
                        if (surfix.equals("USD")) {
                            if (buyDire == 0) {
                                margin_calc = BigDecimalUtils.mul(margin_calc, item.getBid());
                            } else {
                                margin_calc = BigDecimalUtils.mul(margin_calc, item.getAsk());
                            }
                        }
                        mTvTotalValue.setText(NumberUtil.formatNum(margin_calc));
                    }
                }
            } else {
                mTvTotalValue.setText("0.00");
            }
            updatePredictPrice(true, true);
        } catch (Exception e) {

        }
    }

    /**
     * Shared by both margin methods and holding whichever ran last, so requestCreatePendingOrder
     * recomputes it before comparing it with free margin.
     */
    double margin_calc = Double.MIN_VALUE;

    /**
     * Take-profit bound around mid: mid plus the offset for a buy, where take-profit must be
     * higher, and mid minus it for a sell. Example with digits 2, stops_level 50 and mid 1800.00:
     * a buy gets 1800.50 and a sell 1799.50. A missing bid (buy) or ask (sell) shows a 0.00
     * placeholder and leaves the old bound.
     */
    private void setTargetprofit() {
        if (varietiesInfoModel == null)
            return;
        if (buyDire == 0) {//若买入buy.多，tp＞max
            if (bid == 0.0f) {
                mTvTpHint.setText("止盈>\t0.00");
            } else {
                if (varietiesInfoModel.getDigits() == 2) {
                    double l = BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100);
                    // The digits here come from the contract details directly, not from the digits
                    // field, so both must agree for the hints and the button clamps to match.
                    maxtpvalue = BigDecimalUtils.add(mid, l);
                    mTvTpHint.setText("范围：价格 >\t" + NumberUtil.formatDDate(maxtpvalue, 2));
                } else if (varietiesInfoModel.getDigits() == 3) {
                    double l = BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 1000);
                    maxtpvalue = BigDecimalUtils.add(mid, l);
                    mTvTpHint.setText("范围：价格 >\t" + NumberUtil.formatDDate(maxtpvalue, 3));
                } else if (varietiesInfoModel.getDigits() == 4) {
                    double l = BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 10000);
                    maxtpvalue = BigDecimalUtils.add(mid, l);
                    mTvTpHint.setText("范围：价格 >\t" + NumberUtil.formatDDate(maxtpvalue, 4));
                } else if (varietiesInfoModel.getDigits() == 5) {
                    double l = BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100000);
                    maxtpvalue = BigDecimalUtils.add(mid, l);
                    mTvTpHint.setText("范围：价格 >\t" + NumberUtil.formatDDate(maxtpvalue, 5));
                }
            }
        } else if (buyDire == 1) {//若买入sell.空，tp＜max
            if (ask == 0.0f) {
                mTvTpHint.setText("范围：价格 <\t0.00");
            } else {
                if (varietiesInfoModel.getDigits() == 2) {
                    maxtpvalue = BigDecimalUtils.sub(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100));
                    mTvTpHint.setText("范围：价格 <\t" + NumberUtil.formatDDate(maxtpvalue, 2));
                } else if (varietiesInfoModel.getDigits() == 3) {
                    maxtpvalue = BigDecimalUtils.sub(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 1000));
                    mTvTpHint.setText("范围：价格 <\t" + NumberUtil.formatDDate(maxtpvalue, 3));
                } else if (varietiesInfoModel.getDigits() == 4) {
                    maxtpvalue = BigDecimalUtils.sub(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 10000));
                    mTvTpHint.setText("范围：价格 <\t" + NumberUtil.formatDDate(maxtpvalue, 4));
                } else if (varietiesInfoModel.getDigits() == 5) {
                    maxtpvalue = BigDecimalUtils.sub(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100000));
                    mTvTpHint.setText("范围：价格 <\t" + NumberUtil.formatDDate(maxtpvalue, 5));
                }
            }
        }

    }

    /**
     * Stop-loss and take-profit bounds for the immediate panel; 0 until first computed. The button
     * listeners ignore clicks while either is 0, and the checks skip a bound that is not positive.
     */
    double minslvalue;
    double maxtpvalue;

    /**
     * Stop-loss bound around mid: mid minus the offset for a buy, where stop-loss must be lower,
     * and mid plus it for a sell. With mid 1800.00, digits 2 and stops_level 50 this gives 1799.50
     * or 1800.50.
     */
    private void setStoploss() {
        if (varietiesInfoModel == null)
            return;
        if (buyDire == 0) {//若买入buy.多，sl＜min
            if (bid == 0.0f) {
                mTvSlHint.setText("止损<\t0.00");
            } else {
                if (varietiesInfoModel.getDigits() == 2) {
                    minslvalue = BigDecimalUtils.sub(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100));
                    mTvSlHint.setText("范围：价格 <\t" + NumberUtil.formatDDate(minslvalue, 2));
                } else if (varietiesInfoModel.getDigits() == 3) {
                    minslvalue = BigDecimalUtils.sub(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 1000));
                    mTvSlHint.setText("范围：价格 <\t" + NumberUtil.formatDDate(minslvalue, 3));
                } else if (varietiesInfoModel.getDigits() == 4) {
                    minslvalue = BigDecimalUtils.sub(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 10000));
                    mTvSlHint.setText("范围：价格 <\t" + NumberUtil.formatDDate(minslvalue, 4));
                } else if (varietiesInfoModel.getDigits() == 5) {
                    minslvalue = BigDecimalUtils.sub(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100000));
                    mTvSlHint.setText("范围：价格 <\t" + NumberUtil.formatDDate(minslvalue, 5));
                }
            }
        } else if (buyDire == 1) {//若买入sell.空，sl＞min
            if (ask == 0.0f) {
                mTvSlHint.setText("范围：价格 >\t0.00");
            } else {
                if (varietiesInfoModel.getDigits() == 2) {
                    minslvalue = BigDecimalUtils.add(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100));
                    mTvSlHint.setText("范围：价格 >\t" + NumberUtil.formatDDate(minslvalue, 2));
                } else if (varietiesInfoModel.getDigits() == 3) {
                    minslvalue = BigDecimalUtils.add(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 1000));
                    mTvSlHint.setText("范围：价格 >\t" + NumberUtil.formatDDate(minslvalue, 3));
                } else if (varietiesInfoModel.getDigits() == 4) {
                    minslvalue = BigDecimalUtils.add(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 10000));
                    mTvSlHint.setText("范围：价格 >\t" + NumberUtil.formatDDate(minslvalue, 4));
                } else if (varietiesInfoModel.getDigits() == 5) {
                    minslvalue = BigDecimalUtils.add(mid, BigDecimalUtils.div(varietiesInfoModel.getStops_level(), 100000));
                    mTvSlHint.setText("范围：价格 >\t" + NumberUtil.formatDDate(minslvalue, 5));
                }
            }
        }
    }


    /**
     * Handles rotation in place: landscape stretches the pager to the window as in doInitSubViews,
     * and portrait returns it to a fixed 300dp.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            oritationChange(true);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = DisplayUtils.getWindowHeight(this) - DisplayUtils.getStatusHeight(this) - DisplayUtils.dip2px(this, 35);
            viewPager.setLayoutParams(lp);
        } else if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            oritationChange(false);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = DisplayUtils.dip2px(this, 300);
            viewPager.setLayoutParams(lp);
        }
    }

    /**
     * Landscape hides the title, price header and every order section so only the chart and tabs
     * remain. Portrait restores them, but leaves the choice between the immediate and pending
     * panel to switchTradeUI instead of showing both.
     */
    public void oritationChange(boolean isLand) {
        if (isLand) {
            mLlTitle.setVisibility(View.GONE);
            mElHq.setVisibility(View.GONE);
            findViewById(R.id.custom_simple_nav).setVisibility(View.GONE);
            findViewById(R.id.el_hq).setVisibility(View.GONE);
            findViewById(R.id.ll_guadan).setVisibility(View.GONE);
            findViewById(R.id.fl_trade).setVisibility(View.GONE);
            findViewById(R.id.fl_guadan).setVisibility(View.GONE);
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            findViewById(R.id.tv_guadan_action).setVisibility(View.GONE);
            findViewById(R.id.ll_create).setVisibility(View.GONE);
            tv_risk_tip.setVisibility(View.GONE);
        } else {
            mLlTitle.setVisibility(View.VISIBLE);
            mElHq.setVisibility(View.VISIBLE);
            findViewById(R.id.custom_simple_nav).setVisibility(View.VISIBLE);
            findViewById(R.id.el_hq).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_guadan).setVisibility(View.VISIBLE);
            switchTradeUI();
            findViewById(R.id.ll_create).setVisibility(View.VISIBLE);
            tv_risk_tip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the ten chart fragments and the adapter, keeps every page alive via the offscreen
     * limit so getItem always reaches a created page, and selects the saved page with the same
     * delayed tab scroll as onActivityResult. fragments is appended to, not cleared, so a second
     * call would leave twenty entries for ten labels.
     */
    public void resetSwitchBg() {
        initFragments();
        mAdapter = new ChatFragPagerAdapter(getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(values.length);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(currentIndex);
        slidingTab.setCurrentSelect(currentIndex);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentIndex >= 4) {
                    hori_scrollview.smoothScrollBy(DisplayUtils.dip2px(mActivity, 70) * (currentIndex - 2), 0);
                }
            }
        }, 20);

    }

    /**
     * Maps each label to a chart: the first to FragLineChat, the rest to FragStickChat with a
     * period in minutes (60 for one hour, 240 for four hours, 1440 for a day, 10080 = 7 × 1440 for
     * a week, 43200 = 30 × 1440 for a month). A label not listed here gets no fragment and would
     * shift every later page index.
     */
    public void initFragments() {
        quoteInfo.getNumberScal();
        for (int i = 0; i < values.length; i++) {
            if ("分时".equalsIgnoreCase(values[i])) {
                fragments.add(FragLineChat.newInstance(quoteInfo.getSymbol_en()));
            } else if ("1分".equalsIgnoreCase(values[i])) {
                fragments.add(FragStickChat.newInstance(quoteInfo.getSymbol_en(), String.valueOf(1), "1分"));
            } else if ("5分".equalsIgnoreCase(values[i])) {
                fragments.add(FragStickChat.newInstance(quoteInfo.getSymbol_en(), String.valueOf(5), "5分"));
            } else if ("15分".equalsIgnoreCase(values[i])) {
                fragments.add(FragStickChat.newInstance(quoteInfo.getSymbol_en(), String.valueOf(15), "15分"));
            } else if ("30分".equalsIgnoreCase(values[i])) {
                fragments.add(FragStickChat.newInstance(quoteInfo.getSymbol_en(), String.valueOf(30), "30分"));
            } else if ("1小时".equalsIgnoreCase(values[i])) {
                fragments.add(FragStickChat.newInstance(quoteInfo.getSymbol_en(), String.valueOf(60), "1小时"));
            } else if ("4小时".equalsIgnoreCase(values[i])) {
                fragments.add(FragStickChat.newInstance(quoteInfo.getSymbol_en(), String.valueOf(240), "4小时"));
            } else if ("日k".equalsIgnoreCase(values[i])) {
                fragments.add(FragStickChat.newInstance(quoteInfo.getSymbol_en(), String.valueOf(1440), "日k"));
            } else if ("周K".equalsIgnoreCase(values[i])) {
                fragments.add(FragStickChat.newInstance(quoteInfo.getSymbol_en(), String.valueOf(10080), "周K"));
            } else if ("月K".equalsIgnoreCase(values[i])) {
                fragments.add(FragStickChat.newInstance(quoteInfo.getSymbol_en(), String.valueOf(43200), "月K"));
            }
        }

    }


    /**
     * Shows either the immediate panel with its bottom bar or the pending panel with its action
     * button, and marks the matching tab; CLICK_TYPE values other than 0 and 1 change nothing.
     */
    private void switchTradeUI() {
        if (CLICK_TYPE == 0) {
            mElTrade.setSelected(true);
            mElGuadan.setSelected(false);
            mFlTrade.setVisibility(View.VISIBLE);
            mFlGuadan.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.VISIBLE);
            mTvGuaDanAction.setVisibility(View.GONE);
        } else if (CLICK_TYPE == 1) {
            mElTrade.setSelected(false);
            mElGuadan.setSelected(true);
            mFlTrade.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mFlGuadan.setVisibility(View.VISIBLE);
            mTvGuaDanAction.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Pages come from the fragments list and titles from values at the same index; getCount
     * follows the list, so the list and values must stay the same length.
     */
    public class ChatFragPagerAdapter extends FragmentPagerAdapter {

        public ChatFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return values[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Account check result that opens the H5 registration page in a dialog when a model with a URL
     * arrives.
     */
    @Override
    public void gotoH5Register(H5RegisterModel h5RegisterModel) {
        if (h5RegisterModel != null) {
            DialogUtils.jumpH5Register(mActivity, h5RegisterModel.url);
        }
    }

    /**
     * When the account exists and the user is still logged in, the user info request follows, and
     * its result reaches isUploadCard; otherwise the loading dialog is closed.
     */
    @Override
    public void existAccountMt4() {
        if (checkLogin()) {
            if (!h5RegisterPresenter.isViewRefAttached())
                h5RegisterPresenter.attachViewRef(this);
            h5RegisterPresenter.getUserInfo(ApiParamsUtils.getLoginParams());
        } else {
            dismissDialog();
        }
    }

    /**
     * Opens the account dialog only when both api_key and member_id are stored; with either
     * missing nothing is shown.
     */
    @Override
    public void disRegisterMt4() {
        String api_key = SharePrefUtils.getString("user_info", "api_key");
        if (!TextUtils.isEmpty(api_key)) {
            String member_id = SharePrefUtils.getString("user_info", "member_id");
            if (!TextUtils.isEmpty(member_id)) {
                if (!h5RegisterPresenter.isViewRefAttached())
                    h5RegisterPresenter.attachViewRef(this);
                DialogUtils.showOpenAccount(mActivity, member_id, api_key, h5RegisterPresenter, null);
            }
        }
    }

    /**
     * Final step before an order: is_check 0 sends the user to identity upload after 800ms, 1
     * reports review in progress, and 2 sends the order for the active panel. Other values do
     * nothing, and the dialog opened by the button stays.
     */
    @Override
    public void isUploadCard(UserInfoModel userInfoModel) {
        if (userInfoModel != null) {
            if (userInfoModel.is_check == 0) {
                dismissDialog();
                showToastMessage("为了您的账户安全，请先上传身份证");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mActivity, RealCardInfoActivity.class);
                        startActivity(intent);
                    }
                }, 800);
            } else if (userInfoModel.is_check == 1) {
                dismissDialog();
                showToastMessage("身份认证审核中");
            } else if (userInfoModel.is_check == 2) {
                // The create button is disabled before sending so a second tap cannot send twice;
                // it is re-enabled by tradeFail, handlerException, any validation failure or the
                // success dialog's result 102.
                if (CLICK_TYPE == 0) {
                    mTvCreateOrder.setEnabled(false);
                    String stoploss = mEtStoplossValue.getText().toString().trim();
                    if (TextUtils.isEmpty(stoploss) || ".".equals(stoploss)) {
                        sl = 0;
                    } else {
                        sl = Double.parseDouble(stoploss);
                    }
                    String targetprofit = mEtTargetprofitValue.getText().toString().trim();
                    if (TextUtils.isEmpty(targetprofit) || ".".equals(targetprofit)) {
                        tp = 0;
                    } else {
                        tp = Double.parseDouble(targetprofit);
                    }
                    requestCreateOrder(tp, sl);
                } else if (CLICK_TYPE == 1) {
                    mTvGuaDanAction.setEnabled(false);
                    requestCreatePendingOrder();
                }
            }
        }
    }

    /**
     * 获取货币当前价格
     *
     * @param code
     */
    private void requestPrice(String code) {
        // The price-board presenter is created and attached on first use and reused; its result
        // comes back in showPriceInfosToUI.
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("symbol", code);
        if (mPriceBoardPresenter == null) {
            mPriceBoardPresenter = new HQContract.PriceBoardPresenter();
            mPriceBoardPresenter.attachViewRef(this);
        }
        mPriceBoardPresenter.dPrice(params);
    }

    /**
     * Fills the open, previous close, high and low labels and stores the previous close in
     * zsPrice, which also unlocks the price-line updates in updateData. A parse failure in
     * updatePriceRatio is ignored.
     */
    @Override
    public void showPriceInfosToUI(DPriceModel model) {
        if (model != null) {
            mPriceModel = model;
            String symbol = model.code;
            String open_price = model.today_open_price;
            String today_high = model.today_high;
            String today_low = model.today_low;
            String yesterday_close_price = model.yesterday_close_price;
            mTvClose.setText(yesterday_close_price);
            mTvOpen.setText(open_price);
            mTvHighest.setText(today_high);
            mTvLowest.setText(today_low);
            zsPrice = yesterday_close_price;
            try {
                updatePriceRatio();
            } catch (Exception e) {
            }
        }
    }

    /**
     * After a socket login the quote subscription is sent again, since requests sent before login
     * may not have been served.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent event) {
        requestQuote();
    }

    /**
     * Keeps a cache of every quoted symbol: a known symbol's stored object is updated in place,
     * and a new one is added to both quoteLists and curSymbols. Each quote then goes to
     * updateData, which ignores symbols other than this screen's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent event) {
        if (event != null && event.getQuoteList() != null) {
            int len = event.getQuoteList().size();
            for (int i = 0; i < len; i++) {
                SymbolQuoteInfo symbolInfo = event.getQuoteList().get(i);
                // curSymbols and quoteLists are always added to together, so a symbol found here
                // is also found by getSymbolModel.
                if (curSymbols.contains(symbolInfo.getSymbol_en())) {
                    SymbolQuoteInfo item = getSymbolModel(symbolInfo.getSymbol_en());
                    item.setAsk(symbolInfo.getAsk());
                    item.setBid(symbolInfo.getBid());
                    item.setMid(symbolInfo.getMid());
                } else {
                    curSymbols.add(symbolInfo.getSymbol_en());
                    quoteLists.add(symbolInfo);
                }
                updateData(event.getQuoteList().get(i));
            }
        }
    }

    /**
     * 移除数字
     */
    public String getSymbol_en(String en) {
        if (TextUtils.isEmpty(en))
            return "";
        String pattern = "[0-9]";
        return en.replaceAll(pattern, "");
    }


    /**
     * 更新当前状态
     */
    public void updatePriceRatio() {
        // Change against the previous close: a bid of 101.5 against a close of 100 gives +1.5 and
        // 1.5%. A close of 0 or less returns without change, and text that does not parse throws
        // to the caller.
        if (quoteInfo != null) {
            double zs = Double.parseDouble(zsPrice);
            if (zs <= 0)
                return;
            String bid = quoteInfo.getBid() == 0.0f ? "0.00000" : NumberUtil.getFormatterPrice(quoteInfo.getBid());
            Double sub = BigDecimalUtils.sub(Double.parseDouble(bid), zs);
            //当前涨幅
            double changePercent = BigDecimalUtils.mul(BigDecimalUtils.div(sub, zs), 100);
            final String beautifulDouble = KNumberUtil.beautifulDouble(changePercent);
            //涨跌额
            String beautifulD = NumberUtil.formatDouble(sub, quoteInfo.getNumberScal());
            mTvCurrentPr.setText(beautifulDouble + "%");
            mTvCurrentRatio.setText(beautifulD);
            // A positive change is drawn red (type 1); zero and negative changes are both drawn
            // green (type 2).
            if (sub > 0) {//红色，大于附（涨）
                setTextColor(mTvCurrentPr, 1);
                setTextColor(mTvCurrentRatio, 1);
            } else {
                setTextColor(mTvCurrentPr, 2);
                setTextColor(mTvCurrentRatio, 2);
            }

        }
    }

    /**
     * Main path for each live quote: it filters by symbol, copies the prices into quoteInfo,
     * redraws the price line, feeds the visible chart, recomputes all bounds and the active
     * panel's predictions. Any exception stops the remaining steps silently.
     */
    private void updateData(SymbolQuoteInfo item) {
        try {
            if (item == null) {
                return;
            }
            // Symbols are compared with digits removed, so a quote for a digit-suffixed variant of
            // the same symbol is applied here as well.
            if (!getSymbol_en(quoteInfo.getSymbol_en()).equals(getSymbol_en(item.getSymbol_en()))) {
                return;
            }
            SymbolQuoteInfo fromSymbolName = item;
            quoteInfo.setAsk(fromSymbolName.getAsk());
            quoteInfo.setBid(fromSymbolName.getBid());
            quoteInfo.setMid(fromSymbolName.getMid());
            initNumberScal(fromSymbolName);
            String bidText = NumberUtil.formatDDate(fromSymbolName.getBid(), numberScal);
            //更新价格涨跌幅
            updatePriceRatio();
            // The price line waits for the previous close; the first quote after that also sets
            // isoverLoad and mLastQuoteInfo.
            if (!zsPrice.equals("0")) {
                isoverLoad = true;
                mTvCurrentPrice.setText(bidText);
                String cur = mTvCurrentPrice.getText().toString();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(cur);
                // Only the last character is colored by direction: a bid of 1.10005 after 1.10000
                // makes it red, a lower bid makes it green, and an equal bid leaves it uncolored.
                double sub = mLastQuoteInfo != null ? fromSymbolName.getBid() - mLastQuoteInfo.getBid() : 0.0;
                if (sub > 0) {
                    //最后一位按涨跌变色
                    spannableStringBuilder.setSpan(riseSpan, cur.length() - 1, cur.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (sub < 0) {
                    spannableStringBuilder.setSpan(fallSpan, cur.length() - 1, cur.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvCurrentPrice.setText(spannableStringBuilder);
                mLastQuoteInfo = fromSymbolName;
            }

            // Only the visible page is fed; pages not shown are not updated by this quote.
            Fragment fragment = mAdapter.getItem(currentIndex);
            if (fragment != null) {
                if (fragment instanceof FragStickChat) {
                    ((FragStickChat) fragment).updateLast(fromSymbolName);
                } else if (fragment instanceof FragLineChat) {
                    ((FragLineChat) fragment).updateLast(fromSymbolName);
                }
            }
            // The new prices are stored before the bound methods run, since all of them read the
            // fields ask, bid and mid.
            ask = fromSymbolName.getAsk();
            bid = fromSymbolName.getBid();
            mid = fromSymbolName.getMid();
            mTvBuyFxUp.setText("买入\t" + ask);
            mTvBuyFxDown.setText("卖出\t" + bid);
            setTargetprofit();
            setStoploss();
            setPendingOrderPriceLimit();
            // A bid above today's high or below today's low widens the board; parse failures of
            // the stored values are ignored.
            try {
                if (mPriceModel != null) {
                    if (fromSymbolName.getBid() > Float.parseFloat(mPriceModel.today_high)) {
                        mPriceModel.today_high = String.valueOf(fromSymbolName.getBid());
                        mTvHighest.setText("" + fromSymbolName.getBid());
                    } else if (fromSymbolName.getBid() < Float.parseFloat(mPriceModel.today_low)) {
                        mPriceModel.today_low = String.valueOf(fromSymbolName.getBid());
                        mTvLowest.setText("" + fromSymbolName.getBid());
                    }
                }
            } catch (Exception e) {

            }
            if (CLICK_TYPE == 0) {
                updatePredictPrice(true, true);
            } else if (CLICK_TYPE == 1) {
                updateGDPredictPrice(true, true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Decimal places used to format the big price; it starts at 2 and only ever grows.
     */
    private int numberScal = 2;

    /**
     * Takes the widest decimal count among ask, bid and mid and keeps it if larger than the
     * current one. A quote with no ask is skipped.
     */
    private void initNumberScal(SymbolQuoteInfo fromSymbolName) {
        if (fromSymbolName.getAsk() > 0) {
            int numberScalAsk = getNumberScalByString(String.valueOf(fromSymbolName.getAsk()));
            int numberScalBid = getNumberScalByString(String.valueOf(fromSymbolName.getBid()));
            int numberScalMid = getNumberScalByString(String.valueOf(fromSymbolName.getMid()));
            int numberScalResult = Math.max(numberScalAsk, numberScalBid);
            numberScal = Math.max(numberScal, Math.max(numberScalResult, numberScalMid));
        }
    }

    /**
     * Counts the characters after the decimal point: "1.2345" has length 6 and the dot at index 1,
     * so 6 − 1 − 1 = 4.
     */
    private int getNumberScalByString(String fromString) {
        return (fromString.length() - 1) - fromString.indexOf(".");
    }

    /**
     * Colors for the last digit of the big price: riseSpan for an up tick and fallSpan for a down
     * tick.
     */
    private ForegroundColorSpan riseSpan = new ForegroundColorSpan(Color.parseColor("#DA3232"));
    private ForegroundColorSpan fallSpan = new ForegroundColorSpan(Color.parseColor("#25B368"));

    /**
     * Draws the starting price from the intent before any live quote and shows "--" for change
     * until the price board arrives, then recomputes all bounds from these prices.
     */
    private void initCurrentPriceUI(SymbolQuoteInfo item) {
        if (item != null && quoteInfo.getSymbol_en().contains(item.getSymbol_en())) {
            initNumberScal(item);
            String bidText = NumberUtil.formatDDate(item.getBid(), numberScal);
            mTvCurrentPrice.setText(bidText);
            mTvCurrentPr.setText("--");
            mTvCurrentRatio.setText("--");

            ask = item.getAsk();
            bid = item.getBid();
            mid = item.getMid();
            mTvBuyFxUp.setText("买入\t" + ask);
            mTvBuyFxDown.setText("卖出\t" + bid);
            setTargetprofit();
            setStoploss();
            setPendingOrderPriceLimit();
        }
    }

    /**
     * Types 1 and 2 are the only ones passed by callers here; type 0 maps to the neutral color.
     */
    private void setTextColor(TextView textView, int type) {
        int colorId = 0;
        switch (type) {
            case 0:
                colorId = R.color.equal_color;
                break;
            case 1:
                colorId = R.color.red_color;
                break;
            case 2:
                colorId = R.color.green_color;
                break;
        }
        textView.setTextColor(getResources().getColor(colorId));
    }

    /**
     * Removes pending scroll callbacks so they do not run after the views are gone, and detaches
     * the two presenters this screen created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uiHandler != null)
            uiHandler.removeCallbacksAndMessages(null);
        if (mDCPresenter != null) {
            mDCPresenter.detachViewRef();
        }
        if (mPriceBoardPresenter != null) {
            mPriceBoardPresenter.detachViewRef();
        }
    }

    /**
     * 用于创建报价订单
     */
    private void requestCreateOrder(double tp, double sl) {
        // Validates in order, stop and profit bounds first, then stored ids and the lot field;
        // each failure re-enables the button and closes the dialog before returning. The lot goes
        // to the server as a float.
        boolean spTpValid = checkSpTp(true);
        if (!spTpValid) {
            mTvCreateOrder.setEnabled(true);
            dismissDialog();
            return;
        }
        if (SharePrefConfig.isLogined()) {
            String memberId = SharePrefUtils.getString("user_info", "member_id");
            if (TextUtils.isEmpty(memberId)) {
                showToastMessage("用户Id为空");
                mTvCreateOrder.setEnabled(true);
                dismissDialog();
                return;
            }
            String apiKey = SharePrefUtils.getString("user_info", "api_key");
            if (TextUtils.isEmpty(apiKey)) {
                showToastMessage("用户Id为空");
                mTvCreateOrder.setEnabled(true);
                dismissDialog();
                return;
            }
            String volValue = mEtTradeValue.getText().toString().trim();
            if (TextUtils.isEmpty(volValue) || "-".equals(volValue)) {
                showToastMessage("请选择交易手数");
                mTvCreateOrder.setEnabled(true);
                dismissDialog();
                return;
            }

            Double volume = Double.parseDouble(volValue);
            if (buyDire == 0) {//买入
                requestBuild(memberId, apiKey, 0, quoteInfo.getSymbol_en(), volume.floatValue(), tp, sl);
            } else if (buyDire == 1) {//卖出
                requestBuild(memberId, apiKey, 1, quoteInfo.getSymbol_en(), volume.floatValue(), tp, sl);
            }
        } else {
            dismissDialog();
            gotoLogin();
            mTvCreateOrder.setEnabled(true);
        }

    }

    /**
     * 用于创建挂单订单
     */
    private void requestCreatePendingOrder() {
        // Validates login ids, expiry, entry price, lot, stop bounds and free margin in that
        // order, then chooses the order command from where the entry price lies relative to the
        // quote band. Each failure re-enables the action button and closes the dialog.
        if (SharePrefConfig.isLogined()) {
            String memberId = SharePrefUtils.getString("user_info", "member_id");
            if (TextUtils.isEmpty(memberId)) {
                showToastMessage("用户Id为空");
                mTvGuaDanAction.setEnabled(true);
                dismissDialog();
                return;
            }
            String apiKey = SharePrefUtils.getString("user_info", "api_key");
            if (TextUtils.isEmpty(apiKey)) {
                showToastMessage("用户Id为空");
                mTvGuaDanAction.setEnabled(true);
                dismissDialog();
                return;
            }

            // An empty expiry is sent as "0". A set expiry passes only when compare_date returns 1
            // and the distance is at least 10 × 60 × 1000 = 600000 ms; every other result gets the
            // same toast.
            String expiration_time = mTvChiceTime.getText().toString().trim();
            String currentTimes = CalendarUtil.getCurrentTimes();
            long distance = 0;
            if (TextUtils.isEmpty(expiration_time)) {
                expiration_time = "0";
            } else {
                int compareDate = CalendarUtil.compare_date(expiration_time, currentTimes);
                if (compareDate == 1) {
                    distance = CalendarUtil.getDistanceTimes(expiration_time, currentTimes);
                    if (distance < 1000 * 60 * 10) {
                        showToastMessage("选择的有效时间需要大于当前时间10分钟");
                        mTvGuaDanAction.setEnabled(true);
                        dismissDialog();
                        return;
                    }
                } else if (compareDate == -1) {
                    showToastMessage("选择的有效时间需要大于当前时间10分钟");
                    mTvGuaDanAction.setEnabled(true);
                    dismissDialog();
                    return;
                } else {
                    showToastMessage("选择的有效时间需要大于当前时间10分钟");
                    mTvGuaDanAction.setEnabled(true);
                    dismissDialog();
                    return;
                }
            }
            // The price field text (held in volValue despite its name) must be a number; the lot
            // comes from mEtGVolValue.
            String volValue = mEtGTradeValue.getText().toString().trim();
            if (TextUtils.isEmpty(volValue) || "-".equals(volValue) || ".".equals(volValue)) {
                showToastMessage("请选择挂单价格");
                mTvGuaDanAction.setEnabled(true);
                dismissDialog();
                return;
            }
            String et_volValue = mEtGVolValue.getText().toString().trim();
            if (TextUtils.isEmpty(et_volValue) || "-".equals(et_volValue)) {
                showToastMessage("当前手数不能为空");
                mTvGuaDanAction.setEnabled(true);
                dismissDialog();
                return;
            }
            double pending_price = Double.parseDouble(volValue);
            String stoploss = mEtGStoplossValue.getText().toString().trim();
            if (TextUtils.isEmpty(stoploss) || ".".equals(stoploss)) {
                psl = 0;
            } else {
                psl = Double.parseDouble(stoploss);
            }
            String targetprofit = mEtGTargetprofitValue.getText().toString().trim();
            if (TextUtils.isEmpty(targetprofit) || ".".equals(targetprofit)) {
                ptp = 0;
            } else {
                ptp = Double.parseDouble(targetprofit);
            }

            boolean spTpValid = checkGdSpTp(true);
            if (!spTpValid) {
                mTvGuaDanAction.setEnabled(true);
                dismissDialog();
                return;
            }

            // The pending margin is recomputed from the pending volume first. margin_calc starts
            // at Double.MIN_VALUE, which is positive and not zero, so this check runs against
            // margin_free even if no margin could be computed. A margin above the free margin
            // stops the pending order here.
            setGuaDanMargin();
            if ((mForeignAccountModel != null) && (margin_calc != 0 && margin_calc > mForeignAccountModel.margin_free)) {
                showToastMessage("保证金不足，无法挂单");
                mTvGuaDanAction.setEnabled(true);
                dismissDialog();
                hideLoading();
                return;
            }

            // For a buy, a price at or above buy_stop gives 4; a price at or below buy_limit, or
            // strictly between the two bounds, keeps 2.
            if (pendingBuyDire == 0) {
                int cmd = 2;
                if (pending_price <= buy_limit) {
                    cmd = 2;
                } else if (pending_price >= buy_stop) {
                    cmd = 4;
                }
                requestPendingOrder(memberId, apiKey, cmd, quoteInfo.getSymbol_en(), Float.parseFloat(et_volValue), ptp, psl, Double.parseDouble(volValue), expiration_time);
            } else if (pendingBuyDire == 1) {//卖出
                // For a sell, a price at or below sell_stop gives 5 and a price at or above
                // sell_limit gives 3. A price strictly between them keeps the initial value of 3.
                int cmd = 3;
                if (pending_price <= sell_stop) {
                    cmd = 5;
                } else if (pending_price >= sell_limit) {
                    cmd = 3;
                }
                requestPendingOrder(memberId, apiKey, cmd, quoteInfo.getSymbol_en(), Float.parseFloat(et_volValue), ptp, psl, Double.parseDouble(volValue), expiration_time);
            }

        } else {
            dismissDialog();
            gotoLogin();
            mTvGuaDanAction.setEnabled(true);
        }
    }

    /**
     * Latest account data; only its margin_free is read here, for the two labels and the pending
     * margin check.
     */
    private ForeignExchangeModel mForeignAccountModel;

    //外汇账户信息展示
    @Override
    public void initForeignFrame(ForeignExchangeModel model) {
        // Shows free margin in both panels and keeps the model for requestCreatePendingOrder; a
        // null model leaves the previous values.
        if (model != null) {
            mForeignAccountModel = model;
            mTvMoney.setText("$" + model.margin_free);
            mTvGVolMoney.setText("$" + model.margin_free);
        }
    }

    private void requestForeignExchange(String memberId, String apiKey) {
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", memberId);
        params.put("apikey", apiKey);
        mPresenter.foreignExchangeAxxount(params);
    }

    /**
     * Takes the "security" map from the server, stores it and, when the current symbol is in it,
     * sets symbolType and resets both lot fields to that type's default.
     */
    @Override
    public void initDianChaInfo(Map<String, Object> map) {
        if (map != null && !map.isEmpty()) {
            Set<Map.Entry<String, Object>> entrySet = map.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry.getKey().equals("security")) {
                    securityMaps = (Map) entry.getValue();
                    Set<Map.Entry<String, String>> entries = securityMaps.entrySet();
                    for (Map.Entry<String, String> secu : entries) {
                        if (secu.getKey().equals(quoteInfo.getSymbol_en())) {
                            symbolType = secu.getValue();
                            mEtTradeValue.setText(String.valueOf(getVolBySymbolType()));
                            mEtGVolValue.setText(String.valueOf(getVolBySymbolType()));
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The DianCha presenter is created on first use and attached to this screen; its result
     * arrives in initDianChaInfo.
     */
    private void requestDianChaInfo() {
        if (mDCPresenter == null) {
            mDCPresenter = new HQContract.DianChaPresenter();
            mDCPresenter.attachViewRef(this);
        }
        mDCPresenter.getDianChaInfo(ApiParamsUtils.getCommonParams());
    }

    /**
     * Stores the contract details, takes stoplevel and digits from them (a digits of 0 keeps the
     * previous value) and recomputes both margins, which also refresh the predictions. The stop
     * bounds wait for the next quote through updateData.
     */
    @Override
    public void initVarietiesInfo(VarietiesInfo varietiesInfoModel) {
        if (varietiesInfoModel != null) {
            this.varietiesInfoModel = varietiesInfoModel;
            stoplevel = this.varietiesInfoModel.getStops_level();
            try {
                if (this.varietiesInfoModel.getDigits() != 0.0) {
                    digits = (int) this.varietiesInfoModel.getDigits();
                    setDigitsToVol();
                }
            } catch (Exception e) {

            }
            setTradeMargin();
            setGuaDanMargin();
        }
    }

    /**
     * Contract details for the symbol code, answered through initVarietiesInfo.
     */
    private void requestQuetoInfo(String quoteName) {
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("code", quoteName);
        mPresenter.getDetailVarietieInfo(params);
    }

    //记录所有行情信息
    ArrayList<SymbolQuoteInfo> quoteLists = new ArrayList<>();
    //记录所有行情编码
    Set<String> curSymbols = new HashSet<>();

    /**
     * Opens the success dialog with flag 0 and the immediate margin text; request code 102 makes
     * onActivityResult re-enable the buttons when it closes.
     */
    @Override
    public void openPositionSucc(ForeignOrderModel model) {
        dismissDialog();
        if (model != null) {
            Intent intent = new Intent(this, SuccessHintDialogActivity.class);
            intent.putExtra("flag", 0);
            intent.putExtra("model", model);
            intent.putExtra("symbolType", symbolType);
            intent.putExtra("profit", mTvTotalValue.getText().toString().trim());
            this.startActivityForResult(intent, 102);
        }
    }

    /**
     * The server receives user id, api key, side (0 buy, 1 sell), symbol, lot, take-profit and
     * stop-loss, with 0 for an unset stop.
     */
    private void requestBuild(String memberId, String apiKey, int cmd, String symbol, float volume, double tp, double sl) {
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", memberId);
        params.put("apikey", apiKey);
        params.put("cmd", cmd);
        params.put("symbol", symbol);
        params.put("volume", volume);
        params.put("tp", tp);
        params.put("sl", sl);
        mPresenter.openTrader(params);
    }

    /**
     * Same as openPositionSucc with flag 1 and the pending margin text.
     */
    @Override
    public void pendingSucc(PendinigOrderModel model) {
        dismissDialog();
        if (model != null) {
            Intent intent = new Intent(this, SuccessHintDialogActivity.class);
            intent.putExtra("flag", 1);
            intent.putExtra("model", model);
            intent.putExtra("symbolType", symbolType);
            intent.putExtra("profit", mTvGTotal.getText().toString().trim());
            this.startActivityForResult(intent, 102);
        }
    }

    /**
     * Re-enables both order buttons after a failed request so the user can retry.
     */
    @Override
    public void tradeFail() {
        mTvCreateOrder.setEnabled(true);
        mTvGuaDanAction.setEnabled(true);
    }

    /**
     * Same fields as requestBuild plus the pending price and the expiry text, or "0" for none.
     */
    private void requestPendingOrder(String memberId, String apiKey, int cmd, String symbol, float volume, double tp, double sl, double pending_price, String expiration_time) {
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", memberId);
        params.put("apikey", apiKey);
        params.put("cmd", cmd);
        params.put("symbol", symbol);
        params.put("volume", volume);
        params.put("tp", tp);
        params.put("sl", sl);
        params.put("pending_price", pending_price);
        params.put("expiration_time", expiration_time);
        mPresenter.pendingOrder(params);
    }

    /**
     * 按报价位数设置价格调整步长
     */
    private void setDigitsToVol() {
        // The step is 10^(2 − digits): 1.0, 0.1, 0.01 and 0.001 for 2 to 5 digits. Other digit
        // counts keep the current step, initially 0.01.
        if (digits == 2) {
            currentTradeVol = 1.0d;
        } else if (digits == 3) {
            currentTradeVol = 0.1d;
        } else if (digits == 4) {
            currentTradeVol = 0.01d;
        } else if (digits == 5) {
            currentTradeVol = 0.001d;
        }
    }

    /**
     * Prefers the cached diancha_list JSON; if it is missing or empty the map is requested from
     * the server instead. A cached map without this symbol keeps symbolType "Forex" and still
     * fills the lot fields.
     */
    private void getSecu() {
        String secuData = SharePrefUtils.getString("setting_info", "diancha_list");
        if (!TextUtils.isEmpty(secuData)) {
            securityMaps = GsonHelper.jsonStringToMapObject(secuData, String.class);
            if (securityMaps != null && securityMaps.size() > 0) {
                Set<Map.Entry<String, String>> entries = securityMaps.entrySet();
                for (Map.Entry<String, String> secu : entries) {
                    if (secu.getKey().equals(quoteInfo.getSymbol_en())) {
                        symbolType = secu.getValue();
                        break;
                    }
                }
                showInitFromSecu();
            } else {
                requestDianChaInfo();
            }
        } else {
            requestDianChaInfo();
        }

    }

    /**
     * Setting the text fires MyEditTextWatcher on both lot fields, so margins are recomputed for
     * the active panel.
     */
    private void showInitFromSecu() {
        mEtTradeValue.setText(String.valueOf(getVolBySymbolType()));
        mEtGVolValue.setText(String.valueOf(getVolBySymbolType()));
    }

    /**
     * Lets the base class report the error, then re-enables both order buttons.
     */
    @Override
    public void handlerException(DataSource dataSource) {
        super.handlerException(dataSource);
        mTvCreateOrder.setEnabled(true);
        mTvGuaDanAction.setEnabled(true);
    }

    private void requestQuote() {
        if (quoteInfo != null) {
            // When the symbol has a conversion pair it is requested first alongside the symbol, so
            // margin and profit conversion can find it in quoteLists.
            String currency = ProfitSymbolUtils.getProfitSymbol(getProfitCurrency(quoteInfo.getSymbol_en()));
            String[] symbol;
            if (currency != null) {
                symbol = new String[]{currency, quoteInfo.getSymbol_en()};
            } else {
                symbol = new String[]{quoteInfo.getSymbol_en()};
            }
            QuoteModel currencyBody = new QuoteModel(symbol, "0", "00001");
            byte[] quoteBody = currencyBody.getBodyBytes();
            //包头末两字节为包体长度
            byte[] header = {0x01, 0x03, 0x03, (byte) (quoteBody.length / 256), (byte) (quoteBody.length % 256)};
            // For a 300-byte body, 300 = 1 × 256 + 44, so the last two header bytes are 1 and 44;
            // a body of 65536 bytes or more does not fit in them. Header and body are joined into
            // one array before sending.
            byte[] quoteRequest = new byte[header.length + quoteBody.length];
            System.arraycopy(header, 0, quoteRequest, 0, header.length);
            System.arraycopy(quoteBody, 0, quoteRequest, header.length, quoteBody.length);
            SocketThreadManager.getInstance().sendMsg(quoteRequest, uiHandler);
            Log.e("quote request", " send requestQuote: ");
        }
    }

    /**
     * Delegates to ProfitSymbolUtils; its result is then passed to getProfitSymbol, which may
     * return null when no conversion pair applies.
     */
    public String getProfitCurrency(String symbol) {
        return ProfitSymbolUtils.getProfitCurrency(symbol);
    }

    /**
     * @param isStoploss     是否更新预计亏损
     * @param isTargetprofit 是否更新预计盈利
     */
    public void updatePredictPrice(boolean isStoploss, boolean isTargetprofit) {
        // Predicted loss and profit for the immediate panel. Both stay hidden until a live quote
        // and the contract details exist; an empty, "." or non-positive lot shows 0.00 for both. A
        // stop on the wrong side of its bound shows an invalid-price text instead of a value.
        if (mLastQuoteInfo == null || varietiesInfoModel == null)
            return;
        String inputText = mEtTradeValue.getText().toString();
        if (TextUtils.isEmpty(inputText) || ".".equals(inputText)) {
            tv_predict_stoploss.setText(String.format(kstips, "0.00"));
            setTextColor(tv_predict_stoploss, normalSpan);
            tv_predict_profit.setText(String.format(yltips, "0.00"));
            setTextColor(tv_predict_profit, normalSpan);
            return;
        }
        float volume = Float.parseFloat(inputText);
        if (volume <= 0) {
            tv_predict_stoploss.setText(String.format(kstips, "0.00"));
            setTextColor(tv_predict_stoploss, normalSpan);
            tv_predict_profit.setText(String.format(yltips, "0.00"));
            setTextColor(tv_predict_profit, normalSpan);
            return;
        }
        if (isStoploss) {
            inputText = mEtStoplossValue.getText().toString();
            if (!TextUtils.isEmpty(inputText) && !".".equals(inputText)) {
                float closePrice = Float.parseFloat(inputText);
                if (closePrice > 0.0f) {
                    if (buyDire == 1 && closePrice < minslvalue && minslvalue > 0) {//若买入sell.空，sl＞min
                        tv_predict_stoploss.setText("无效的止损价位");
                    } else if (buyDire == 0 && closePrice > minslvalue && minslvalue > 0) {//若买入buy.多，sl＜min
                        tv_predict_stoploss.setText("无效的止损价位");
                    } else {
                        // The open price is the last ask for a buy and the last bid for a sell;
                        // loss is drawn with greenSpan and profit with redSpan, matching red for
                        // rises elsewhere on this screen.
                        String orderProfit = calcProfitOrLoss(quoteInfo.getSymbol_en(), buyDire, buyDire == 0 ? mLastQuoteInfo.getAsk() : mLastQuoteInfo.getBid(), volume, closePrice);
                        tv_predict_stoploss.setText(String.format(kstips, orderProfit));
                        setTextColor(tv_predict_stoploss, greenSpan);
                    }

                } else {
                    tv_predict_stoploss.setText("无效的止损价位");
                }
            } else {
                tv_predict_stoploss.setText(String.format(kstips, "0.00"));
                setTextColor(tv_predict_stoploss, normalSpan);
            }
        }
        if (isTargetprofit) {
            inputText = mEtTargetprofitValue.getText().toString();
            if (!TextUtils.isEmpty(inputText) && !".".equals(inputText)) {
                float closePrice = Float.parseFloat(inputText);
                if (closePrice > 0.0f) {
                    if (buyDire == 1 && closePrice > maxtpvalue && maxtpvalue > 0) {//若买入sell.空，tp＜max
                        tv_predict_profit.setText("无效的止盈价位");
                    } else if (buyDire == 0 && closePrice < maxtpvalue && maxtpvalue > 0) {//若买入buy.多，tp＞max
                        tv_predict_profit.setText("无效的止盈价位");
                    } else {
                        String orderProfit = calcProfitOrLoss(quoteInfo.getSymbol_en(), buyDire, buyDire == 0 ? mLastQuoteInfo.getAsk() : mLastQuoteInfo.getBid(), volume, closePrice);
                        tv_predict_profit.setText(String.format(yltips, orderProfit));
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

    /**
     * Colors from the "$" sign to the end of the text, e.g. "$12.5" in the loss label. Text
     * without "$" makes setSpan throw, and the exception is ignored.
     */
    public void setTextColor(TextView priceTextView, ForegroundColorSpan span) {
        try {
            String cur = priceTextView.getText().toString();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(cur);
            spannableStringBuilder.setSpan(span, cur.indexOf("$"), cur.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTextView.setText(spannableStringBuilder);
        } catch (Exception e) {

        }

    }

    /**
     * Same as updatePredictPrice for the pending panel, except that the open price is the pending
     * price field, which must be present and positive for either prediction to appear.
     */
    public void updateGDPredictPrice(boolean isStoploss, boolean isTargetprofit) {
        if (mLastQuoteInfo == null || varietiesInfoModel == null)
            return;
        String inputText = mEtGVolValue.getText().toString();
        if (TextUtils.isEmpty(inputText) || ".".equals(inputText)) {
            tv_gspredict_stoploss.setText(String.format(kstips, "0.00"));
            setTextColor(tv_gspredict_stoploss, normalSpan);
            tv_gspredict_profit.setText(String.format(yltips, "0.00"));
            setTextColor(tv_gspredict_profit, normalSpan);
            return;
        }
        float volume = Float.parseFloat(inputText);
        if (volume <= 0) {
            tv_gspredict_stoploss.setText(String.format(kstips, "0.00"));
            setTextColor(tv_gspredict_stoploss, normalSpan);
            tv_gspredict_profit.setText(String.format(yltips, "0.00"));
            setTextColor(tv_gspredict_profit, normalSpan);
            return;
        }

        float openPrice = 0;
        String pendingPrice = mEtGTradeValue.getText().toString();
        if (!TextUtils.isEmpty(pendingPrice) && !".".equals(pendingPrice)) {
            openPrice = Float.parseFloat(pendingPrice);
            if (openPrice <= 0.0f) {
                tv_gspredict_stoploss.setText(String.format(kstips, "0.00"));
                setTextColor(tv_gspredict_stoploss, normalSpan);
                tv_gspredict_profit.setText(String.format(yltips, "0.00"));
                setTextColor(tv_gspredict_profit, normalSpan);
                return;
            }
        } else {
            tv_gspredict_stoploss.setText(String.format(kstips, "0.00"));
            setTextColor(tv_gspredict_stoploss, normalSpan);
            tv_gspredict_profit.setText(String.format(yltips, "0.00"));
            setTextColor(tv_gspredict_profit, normalSpan);
            return;
        }
        if (isStoploss) {
            inputText = mEtGStoplossValue.getText().toString();
            if (!TextUtils.isEmpty(inputText) && !".".equals(inputText)) {
                float closePrice = Float.parseFloat(inputText);
                if (closePrice > 0.0f) {
                    if (pendingBuyDire == 1 && closePrice < mGMinValue && mGMinValue > 0) {//若买入sell.空，sl＞min
                        tv_gspredict_stoploss.setText("无效的止损价位");
                    } else if (pendingBuyDire == 0 && closePrice > mGMinValue && mGMinValue > 0) {//若买入buy.多，sl＜min
                        tv_gspredict_stoploss.setText("无效的止损价位");
                    } else {
                        String orderProfit = calcProfitOrLoss(quoteInfo.getSymbol_en(), pendingBuyDire, openPrice, volume, closePrice);
                        tv_gspredict_stoploss.setText(String.format(kstips, orderProfit));
                        setTextColor(tv_gspredict_stoploss, greenSpan);
                    }

                } else {
                    tv_gspredict_stoploss.setText("无效的止损价位");
                }
            } else {
                tv_gspredict_stoploss.setText(String.format(kstips, "0.00"));
                setTextColor(tv_gspredict_stoploss, normalSpan);
            }

        }

        if (isTargetprofit) {
            inputText = mEtGTargetprofitValue.getText().toString();
            if (!TextUtils.isEmpty(inputText) && !".".equals(inputText)) {
                float closePrice = Float.parseFloat(inputText);
                if (closePrice > 0.0f) {
                    if (pendingBuyDire == 1 && closePrice > mGMaxValue && mGMaxValue > 0) {//若买入sell.空，tp＜max
                        tv_gspredict_profit.setText("无效的止盈价位");
                    } else if (pendingBuyDire == 0 && closePrice < mGMaxValue && mGMaxValue > 0) {//若买入buy.多，tp＞max
                        tv_gspredict_profit.setText("无效的止盈价位");
                    } else {
                        String orderProfit = calcProfitOrLoss(quoteInfo.getSymbol_en(), pendingBuyDire, openPrice, volume, closePrice);
                        tv_gspredict_profit.setText(String.format(yltips, orderProfit));
                        setTextColor(tv_gspredict_profit, redSpan);
                    }
                } else {
                    tv_gspredict_profit.setText("无效的止盈价位");
                }
            } else {
                tv_gspredict_profit.setText(String.format(yltips, "0.00"));
                setTextColor(tv_gspredict_profit, normalSpan);
            }

        }


    }

    /**
     * Format strings for the four prediction labels; the "$" in them is where setTextColor starts
     * coloring.
     */
    String kstips = "预计亏损约：$%s";
    String yltips = "预计盈利约：$%s";
    /**
     * Pending take-profit and stop-loss bounds set by setPendingPriceLimit: mGMinValue for
     * stop-loss and mGMaxValue for take-profit, on the side chosen by pendingBuyDire.
     */
    private double mGMaxValue;
    private double mGMinValue;

    /**
     * @param symbol     交易品种
     * @param directType 0买入，1卖出
     * @param openPrice  开仓价
     * @param volume     手数
     * @param closePrice 平仓价
     * @return
     */
    public String calcProfitOrLoss(String symbol, int directType, float openPrice, float volume, float closePrice) {
        // Profit is the price move in the order's favor × contract size × lots: a buy from 1.1000
        // to 1.1050 with contract size 100000 and 0.1 lots gives 0.005 × 100000 × 0.1 = 50. A
        // negative result is a loss.
        float calcPrice = 0;
        if (directType == 0) {
            calcPrice = closePrice - openPrice;
        } else if (directType == 1) {
            calcPrice = openPrice - closePrice;
        }
        double profitOrLoss = BigDecimalUtils.mul(BigDecimalUtils.mul(calcPrice, varietiesInfoModel.getContract_size()), volume);
        //进行货币对汇率转换
        String profitSymbol = ProfitSymbolUtils.getProfitSymbol(getProfitCurrency(symbol));
        // Without a conversion pair, a symbol whose first three letters are USD is divided by the
        // last quote of this symbol, bid for a buy and ask for a sell; other symbols keep the raw
        // amount.
        if (profitSymbol == null) {
            try {
                String prefix = symbol.substring(0, 3);
                if (prefix.equals("USD")) {
                    if (directType == 0) {
                        profitOrLoss = BigDecimalUtils.div(profitOrLoss, mLastQuoteInfo.getBid());
                    } else {
                        profitOrLoss = BigDecimalUtils.div(profitOrLoss, mLastQuoteInfo.getAsk());
                    }
                }
            } catch (Exception e) {

            }
            return KNumberUtil.beautifulDouble(profitOrLoss);
        } else {
            // With a conversion pair, its cached quote divides (USD first) or multiplies (USD
            // last); if the pair has not been quoted yet the result is "--".
            String prefix = profitSymbol.substring(0, 3);
            String surfix = profitSymbol.substring(3, 6);
            SymbolQuoteInfo item = getSymbolModel(profitSymbol);
            if (item == null) {
                return "--";
            }
            if (prefix.equals("USD")) {
                if (directType == 0) {
                    profitOrLoss = BigDecimalUtils.div(profitOrLoss, item.getBid());
                } else {
                    profitOrLoss = BigDecimalUtils.div(profitOrLoss, item.getAsk());
                }
            }
            if (surfix.equals("USD")) {
                if (directType == 0) {
                    profitOrLoss = BigDecimalUtils.mul(profitOrLoss, item.getBid());
                } else {
                    profitOrLoss = BigDecimalUtils.mul(profitOrLoss, item.getAsk());
                }
            }
            return KNumberUtil.beautifulDouble(profitOrLoss);
        }
    }

    /**
     * Linear search of the quote cache by exact symbol; returns null when the symbol was never
     * quoted.
     */
    private SymbolQuoteInfo getSymbolModel(String name) {
        if (quoteLists != null && quoteLists.size() > 0) {
            int len = quoteLists.size();
            for (int i = 0; i < len; i++) {
                if (quoteLists.get(i).getSymbol_en().equals(name)) {
                    return quoteLists.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Attached to all four stop fields; on any non-empty change other than a lone "-", it
     * refreshes predictions and re-checks the bounds of whichever panel is active.
     */
    public class PredictPriceEditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String inputText = s.toString();
            if (TextUtils.isEmpty(inputText) || inputText.length() <= 0 || "-".equals(inputText))
                return;
            if (CLICK_TYPE == 0) {
                updatePredictPrice(true, true);
                checkSpTp(false);
            } else if (CLICK_TYPE == 1) {
                updateGDPredictPrice(true, true);
                checkGdSpTp(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Attached to both lot fields; each change recomputes margin and predictions for the active
     * panel.
     */
    public class MyEditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String inputText = s.toString();
            if (TextUtils.isEmpty(inputText) || inputText.length() <= 0 || "-".equals(inputText))
                return;
            if (CLICK_TYPE == 0) {
                setTradeMargin();
                updatePredictPrice(true, true);
            } else if (CLICK_TYPE == 1) {
                setGuaDanMargin();
                updateGDPredictPrice(true, true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Works in afterTextChanged so mPendingPrice always matches the price field's final text;
     * empty, "-" and "." are ignored and leave the previous price.
     */
    public class MyPendingEditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputText = s.toString();
            if (TextUtils.isEmpty(inputText) || inputText.length() <= 0 || "-".equals(inputText) || ".".equals(inputText))
                return;
            // Other non-numeric text makes parseDouble throw, since nothing here catches it.
            double pendingPrice = Double.parseDouble(inputText);
            mPendingPrice = pendingPrice;
            setPendingPriceLimit();
            updateGDPredictPrice(true, true);
        }
    }

    /**
     * Checks the immediate stops against their bounds, marks the invalid label and, when asked,
     * shows a toast. An empty field counts as 0 and passes, as does any check whose bound is not
     * yet positive.
     */
    private boolean checkSpTp(boolean showToast) {
        String stoploss = mEtStoplossValue.getText().toString().trim();
        double stoploss_d;
        if (TextUtils.isEmpty(stoploss) || ".".equals(stoploss)) {
            stoploss_d = 0;
        } else {
            stoploss_d = Double.parseDouble(stoploss);
        }
        String targetprofit = mEtTargetprofitValue.getText().toString().trim();
        double targetprofit_d;
        if (TextUtils.isEmpty(targetprofit) || ".".equals(targetprofit)) {
            targetprofit_d = 0;
        } else {
            targetprofit_d = Double.parseDouble(targetprofit);
        }

        // The take-profit check sets the result and a stop-loss failure can only lower it to
        // false. For a buy with a take-profit bound of 1.1050, a take-profit of 1.1040 is invalid
        // and the result is false whatever the stop-loss is.
        boolean surpass = false;
        if (buyDire == 1) {//卖出：tp＜max，sl＞min
            if (targetprofit_d > 0 && targetprofit_d > maxtpvalue && maxtpvalue > 0) {
                if (showToast) {
                    showToastMessage("无效的止盈价位");
                }
                tv_predict_profit.setText("无效的止盈价位");
                surpass = false;
            } else {
                surpass = true;
            }
            if (stoploss_d > 0 && stoploss_d < minslvalue && minslvalue > 0) {
                if (showToast) {
                    showToastMessage("无效的止损价位");
                }
                tv_predict_stoploss.setText("无效的止损价位");
                surpass = false;
            }
        } else {//买入：tp＞max，sl＜min
            if (targetprofit_d > 0 && targetprofit_d < maxtpvalue && maxtpvalue > 0) {
                if (showToast) {
                    showToastMessage("无效的止盈价位");
                }
                tv_predict_profit.setText("无效的止盈价位");
                surpass = false;
            } else {
                surpass = true;
            }
            if (stoploss_d > 0 && stoploss_d > minslvalue && minslvalue > 0) {
                if (showToast) {
                    showToastMessage("无效的止损价位");
                }
                tv_predict_stoploss.setText("无效的止损价位");
                surpass = false;
            }
        }
        return surpass;
    }

    /**
     * Same checks as checkSpTp using mGMinValue and mGMaxValue for the pending panel;
     * requestCreatePendingOrder calls it with toasts before sending.
     */
    private boolean checkGdSpTp(boolean showToast) {
        String stoploss = mEtGStoplossValue.getText().toString().trim();
        double stoploss_d;
        if (TextUtils.isEmpty(stoploss) || ".".equals(stoploss)) {
            stoploss_d = 0;
        } else {
            stoploss_d = Double.parseDouble(stoploss);
        }
        String targetprofit = mEtGTargetprofitValue.getText().toString().trim();
        double targetprofit_d;
        if (TextUtils.isEmpty(targetprofit) || ".".equals(targetprofit)) {
            targetprofit_d = 0;
        } else {
            targetprofit_d = Double.parseDouble(targetprofit);
        }

        boolean surpass = false;
        if (pendingBuyDire == 1) {//卖出：tp＜max，sl＞min
            if (targetprofit_d > 0 && targetprofit_d > mGMaxValue && mGMaxValue > 0) {
                if (showToast) {
                    showToastMessage("无效的止盈价位");
                }
                tv_gspredict_profit.setText("无效的止盈价位");
                surpass = false;
            } else {
                surpass = true;
            }
            if (stoploss_d > 0 && stoploss_d < mGMinValue && mGMinValue > 0) {
                if (showToast) {
                    showToastMessage("无效的止损价位");
                }
                tv_gspredict_stoploss.setText("无效的止损价位");
                surpass = false;
            }
        } else {//买入：tp＞max，sl＜min
            if (targetprofit_d > 0 && targetprofit_d < mGMaxValue && mGMaxValue > 0) {
                if (showToast) {
                    showToastMessage("无效的止盈价位");
                }
                tv_gspredict_profit.setText("无效的止盈价位");
                surpass = false;
            } else {
                surpass = true;
            }
            if (stoploss_d > 0 && stoploss_d > mGMinValue && mGMinValue > 0) {
                if (showToast) {
                    showToastMessage("无效的止损价位");
                }
                tv_gspredict_stoploss.setText("无效的止损价位");
                surpass = false;
            }
        }
        return surpass;
    }

    /**
     * Prediction labels for both panels and the risk tip, which oritationChange hides in
     * landscape.
     */
    @BindView(R.id.tv_predict_profit)
    TextView tv_predict_profit;
    @BindView(R.id.tv_predict_stoploss)
    TextView tv_predict_stoploss;
    @BindView(R.id.tv_risk_tip)
    TextView tv_risk_tip;
    @BindView(R.id.tv_gspredict_profit)
    TextView tv_gspredict_profit;
    @BindView(R.id.tv_gspredict_stoploss)
    TextView tv_gspredict_stoploss;

}
