/*
 * Shows one open trading position with its order fields, live price, floating profit, daily price
 * board and a pager of chart fragments, and lets the user edit stop-loss/take-profit or close the
 * position. A detail arrives either as an intent extra in initDatas or through
 * requestDetailPosition on a later onResume, and reqDetailSucc renders it. Rendering subscribes to
 * socket quotes, loads variety info and the daily board, and builds the chart pages once. Quote
 * pushes come in over EventBus and are cached, and the quote for the position drives showMidPrice
 * (profit) and updateData (price, change, high/low, chart). The change figures wait for
 * showPriceInfosToUI to set the previous close, and the profit figure waits for initVarietiesInfo
 * to supply the contract size.
 */
package cn.brirevio.artist.ui.optional;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.event.QuoteRequestEvent;
import cn.brirevio.artist.event.SocketLoginEvent;
import cn.brirevio.artist.event.hq.RefreshSpTpEvent;
import cn.brirevio.artist.model.quote.DPriceModel;
import cn.brirevio.artist.model.quote.PositionDetailInfo;
import cn.brirevio.artist.model.quote.QuoteModel;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
import cn.brirevio.artist.model.quote.VarietiesInfo;
import cn.brirevio.artist.mvp.hq.HQContract;
import cn.brirevio.artist.mvp.hq.TradeContract;
import cn.brirevio.artist.tcp.SocketThreadManager;
import cn.brirevio.artist.tools.BigDecimalUtils;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.account.PreferenceSettingActivity;
import cn.brirevio.artist.ui.frag.FragLineChat;
import cn.brirevio.artist.ui.frag.FragStickChat;
import cn.brirevio.artist.widget.CSlidingTabView;
import cn.brirevio.artist.widget.CustomViewPager;
import cn.brirevio.artist.widget.dialog.CustomDialog;
import cn.ixrelor.quote.util.KDateUtil;

import com.pelviza.router.BindRouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 持仓详情页面
 */
@BindRouter(urls = "wscn://qualeno.com/trade/positiondetail/:ticket")
public class PositionDetailActivity extends BaseParentActivity<TradeContract.IPositionDetailView, TradeContract.PositionDetailPresenter> implements HQContract.IPriceBoardView, TradeContract.IPositionDetailView {

    @BindView(R.id.hori_scrollview) HorizontalScrollView hori_scrollview;
    @BindView(R.id.iv_bs) ImageView ivBs;
    @BindView(R.id.iv_intro) ImageView ivIntro;
    @BindView(R.id.iv_right) ImageView ivRight;
    @BindView(R.id.finish) ImageView mFinish;
    @BindView(R.id.tv_ask_price) TextView mTvAskPrice;
    @BindView(R.id.tv_cmdname) TextView mTvCmdName;
    @BindView(R.id.tv_order_create_time) TextView mTvCreateTime;
    @BindView(R.id.tv_current_pr) TextView mTvCurrentPr;
    @BindView(R.id.tv_cur_price) TextView mTvCurrentPrice;
    @BindView(R.id.tv_current_ratio) TextView mTvCurrentRatio;
    @BindView(R.id.tv_highest) TextView mTvHighest;
    @BindView(R.id.tv_kucunfund) TextView mTvKucunFund;
    @BindView(R.id.tv_lowest) TextView mTvLowest;
    @BindView(R.id.tv_openprice) TextView mTvOpenPrice;
    @BindView(R.id.tv_order_fee) TextView mTvOrderFee;
    @BindView(R.id.tv_order_id) TextView mTvOrderId;
    @BindView(R.id.tv_profit_loss) TextView mTvProfitLoss;
    @BindView(R.id.tv_sell) TextView mTvSell;
    @BindView(R.id.tv_sp_price) TextView mTvSpPrice;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_tp_price) TextView mTvTpPrice;
    @BindView(R.id.tv_vol) TextView mTvVol;
    @BindView(R.id.sildingView) CSlidingTabView slidingTab;
    @BindView(R.id.viewpager) CustomViewPager viewPager;
    @BindView(R.id.ll_p_detail) RelativeLayout mLLPDetail;
    /**
     * Set by initVarietiesInfo. While it is null, showMidPrice computes no profit. When set, it is
     * also handed to the intro screen.
     */
    VarietiesInfo varietiesInfoModel;

    @BindView(R.id.tv_close) TextView mTvClose;
    @BindView(R.id.tv_Hopen) TextView mTvOpen;
    @BindView(R.id.ll_title) RelativeLayout mLlTitle;
    private HQContract.PriceBoardPresenter mPriceBoardPresenter;

    /**
     * Request code for UpdateSpTpActivity. onActivityResult reads the "sl" and "tp" float extras
     * that come back with it.
     */
    public static final int UPDATE_SP_TP_RESULT = 100;
    /**
     * Decimal places used for the percentage change in updateData.
     */
    private Integer digits = 2;
    /**
     * Tab labels. Their order matches the fragments built in initFragments and the persisted
     * "cycle_index", so currentIndex indexes both lists.
     */
    private String[] values = new String[]{"分时", "1分", "5分", "15分", "30分", "1小时", "4小时", "日k", "周K", "月K"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Default 3 selects "15分". It is replaced by the stored preference and reset to 3 whenever the
     * stored value is out of range.
     */
    private int currentIndex = 3;
    private ChatFragPagerAdapter mAdapter;

    /**
     * 昨收
     */
    private String zsPrice = "0";
    /**
     * Null until reqDetailSucc receives a non-null detail. Most handlers check it before use.
     */
    PositionDetailInfo mDetailInfo;
    /**
     * True only when the detail came in the launch intent, so the first onResume skips the network
     * reload of an already rendered detail.
     */
    private boolean isFirst = false;

    /**
     * Coloured onto the last character of the price when the bid rises against the previous quote.
     * fallSpan is used the same way for a drop.
     */
    private ForegroundColorSpan riseSpan = new ForegroundColorSpan(Color.parseColor("#DA3232"));
    private ForegroundColorSpan fallSpan = new ForegroundColorSpan(Color.parseColor("#25B368"));

    private String pushSymbol = "";
    /**
     * Runs the delayed tab scrolls and is handed to the socket sender. onDestroy clears its
     * pending work.
     */
    private Handler uiHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_position_order_detail;
    }

    /**
     * In landscape at creation, the header areas are hidden and the chart pager fills the window
     * minus the status bar and 35dp, matching what onConfigurationChanged does after a rotation.
     */
    @Override
    public void doInitSubViews(View contentView) {
        super.doInitSubViews(contentView);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            oritationChange(true);
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llParams.height = DisplayUtils.getWindowHeight(this) - DisplayUtils.getStatusHeight(this) - DisplayUtils.dip2px(this, 35);
            viewPager.setLayoutParams(llParams);
        }

    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }

    @Override
    public void initDatas(Bundle bundle) {
        // Reads the chart period chosen in preferences. Any value outside 0..9 falls back to 3,
        // e.g. a stored 12 becomes 3.
        currentIndex = SharePrefUtils.getInt("user_info", "cycle_index");
        if (currentIndex < 0 || currentIndex >= values.length) {
            currentIndex = 3;
        }
        mFinish.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_pref_set);
        // Swiping between chart pages is off, so pages change only through slidingTab clicks.
        viewPager.setCanScroll(false);
        ivIntro.setVisibility(View.VISIBLE);
        ivIntro.setImageResource(R.mipmap.ic_intro);
        // The "price" extra seeds the current price. The default 0 means none, so profit shows
        // "--" until a quote arrives.
        deliveryPrice = getIntent().getFloatExtra("price", 0f);
        // A passed-in detail is rendered at once, and isFirst stops the first onResume from
        // fetching it again.
        PositionDetailInfo detailInfo = (PositionDetailInfo) getIntent().getSerializableExtra("info");
        if (detailInfo != null) {
            isFirst = true;
            reqDetailSucc(detailInfo);
        }
    }

    /**
     * Fetches the position again by the "ticket" extra with login parameters. reqDetailSucc is the
     * view callback that renders a detail.
     */
    public void requestDetailPosition() {
        String ticket = getIntent().getStringExtra("ticket");
        Map<String, Object> requestParams = ApiParamsUtils.getLoginParams();
        requestParams.put("ticket", ticket);
        mPresenter.reqDetailPosition(requestParams);
    }

    /**
     * Order matters: requestQuote needs mDetailInfo set, init fills the fields and starts the side
     * requests, resetSwitchBg creates the adapter, and only then can switchBs pass the stored
     * buy/sell-marker flag to the visible chart. A null detail is ignored.
     */
    @Override
    public void reqDetailSucc(PositionDetailInfo detailInfo) {
        if (detailInfo != null) {
            this.mDetailInfo = detailInfo;
            requestQuote();
            init();

            resetSwitchBg();

            isShowBs = SharePrefUtils.getBoolean("user_info", "hq_bs");
            switchBs(isShowBs);
            // A status of 1 shows a dialog that cannot be cancelled, and confirming it closes the
            // screen.
            if (mDetailInfo.ticket_status == 1) {
                CustomDialog checkOutDialog = new CustomDialog.Builder(mActivity)
                        .setTitle("系统提示")
                        .setMessage("该交易已经平仓")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create();
                checkOutDialog.setCancelable(false);
                checkOutDialog.show();
            }
        }
    }

    private boolean isShowBs = false;

    /**
     * Updates the marker icon and passes the flag to the visible page when it is a candlestick
     * chart. If mAdapter does not exist yet, getItem throws, the exception is swallowed, and only
     * the icon and flag change.
     */
    public void switchBs(boolean isRequest) {
        isShowBs = isRequest;
        if (isRequest) {//展示bs
            ivBs.setBackgroundResource(R.mipmap.icon_bs_select);
        } else {//不展示
            ivBs.setBackgroundResource(R.mipmap.icon_bs_unselect);
        }
        try {
            Fragment fragment = mAdapter.getItem(currentIndex);
            if (null != fragment && fragment instanceof FragStickChat) {
                ((FragStickChat) fragment).resetBs(isRequest);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public TradeContract.PositionDetailPresenter createPresenter() {
        return new TradeContract.PositionDetailPresenter();
    }


    /**
     * After resuming on a later day than the last board load, requestCloseTime no longer equals
     * today's short date, so the board (previous close, open, high, low) is fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String currentTime = KDateUtil.shortDate(new Date(System.currentTimeMillis()));
        if (mDetailInfo != null && requestCloseTime != null && !currentTime.equalsIgnoreCase(requestCloseTime)) {
            //跨天刷新
            String symbol = mDetailInfo.symbol;
            if (!TextUtils.isEmpty(symbol)) {
                requestPrice(symbol);
            }
        }
        // isFirst is consumed once. Every other resume, including the first one when no detail was
        // passed, reloads the detail from the network, which re-runs reqDetailSucc and its
        // requests.
        if (isFirst) {
            isFirst = false;
        } else {
            isFirst = false;
            requestDetailPosition();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Wires the title icons, the close button, the sell button, tab/page sync and the
     * stop-loss/take-profit editors.
     */
    @Override
    public void setListener() {
        // The settings screen uses request code 101, and onActivityResult re-reads the period and
        // marker preferences when it returns OK. Users who are not logged in are sent to log in
        // instead.
        ivRight.setOnClickListener(v -> {
            if (SharePrefConfig.isLogined()) {
                startActivityForResult(new Intent(mActivity, PreferenceSettingActivity.class), 101);
            } else {
                gotoLogin();
            }
        });
        ivIntro.setOnClickListener(v -> {
            if (mDetailInfo != null) {
                Intent intent = new Intent(mActivity, VarietiesDetailActivity.class);
                intent.putExtra("code", mDetailInfo.symbol);
                if (null != varietiesInfoModel) {
                    intent.putExtra("info", varietiesInfoModel);
                }
                startActivity(intent);
            }
        });
        ivBs.setOnClickListener(v -> switchBs(!isShowBs));
        // the word under each title icon taps the icon
        for (View icon : new View[]{ivRight, ivIntro, ivBs}) {
            ((View) icon.getParent()).setOnClickListener(v -> icon.performClick());
        }
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTvSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePosition();
            }
        });

        // Keeping currentIndex in step with the visible page makes later quote updates and the
        // marker flag go to the chart on screen.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                switchBs(isShowBs);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        slidingTab.setOnItemClickListener(new CSlidingTabView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });

        // Both the take-profit and the stop-loss labels open the same editor with the whole
        // detail.
        mTvTpPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDetailInfo) {
                    Intent intent = new Intent(PositionDetailActivity.this, UpdateSpTpActivity.class);
                    intent.putExtra("symbolInfo", mDetailInfo);
                    startActivityForResult(intent, UPDATE_SP_TP_RESULT);
                }
            }
        });
        mTvSpPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDetailInfo) {
                    Intent intent = new Intent(PositionDetailActivity.this, UpdateSpTpActivity.class);
                    intent.putExtra("symbolInfo", mDetailInfo);
                    startActivityForResult(intent, UPDATE_SP_TP_RESULT);
                }
            }
        });

    }

    /**
     * Handles two results: the stop-loss/take-profit editor and the settings screen (101).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying an "sl" extra is applied. A value of 0 means not set and
        // shows "未设置". The values are stored into mDetailInfo so a later edit starts from them.
        if (requestCode == UPDATE_SP_TP_RESULT) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("sl")) {
                    float sl = data.getFloatExtra("sl", 0);
                    float tp = data.getFloatExtra("tp", 0);
                    if (sl == 0) {
                        mTvSpPrice.setText("未设置");
                        mTvSpPrice.setTextColor(getResources().getColor(R.color.nav_text_selected_color));
                        if (null != mDetailInfo) {
                            mDetailInfo.sl = 0f;
                        }
                    } else {
                        mTvSpPrice.setText(sl + "");
                        if (null != mDetailInfo) {
                            mDetailInfo.sl = sl;
                        }
                        mTvSpPrice.setTextColor(getResources().getColor(R.color.nav_text_selected_color));
                    }
                    if (tp == 0) {
                        mTvTpPrice.setText("未设置");
                        mTvTpPrice.setTextColor(getResources().getColor(R.color.nav_text_selected_color));
                        if (null != mDetailInfo) {
                            mDetailInfo.tp = 0f;
                        }
                    } else {
                        mTvTpPrice.setText(tp + "");
                        if (null != mDetailInfo) {
                            mDetailInfo.tp = tp;
                        }
                        mTvTpPrice.setTextColor(getResources().getColor(R.color.nav_text_selected_color));
                    }
                    // Broadcasts the new levels with the open price and direction (cmd % 2) so
                    // chart fragments can redraw their lines.
                    EventBus.getDefault().post(new RefreshSpTpEvent(sl, tp, mDetailInfo.open_price, mDetailInfo.cmd % 2));

                }
            }
        } else if (requestCode == 101) {//设置页面回来
            if (resultCode == RESULT_OK) {
                // The same range check as initDatas. The pager and tab selection then move to the
                // new period.
                currentIndex = SharePrefUtils.getInt("user_info", "cycle_index");
                if (currentIndex < 0 || currentIndex >= values.length) {
                    currentIndex = 3;
                }
                viewPager.setCurrentItem(currentIndex);
                slidingTab.setCurrentSelect(currentIndex);
                isShowBs = SharePrefUtils.getBoolean("user_info", "hq_bs");
                switchBs(isShowBs);
                // The 20ms delay lets the tab strip update before scrolling. From index 4 up it
                // scrolls by (index - 2) × 70dp, e.g. index 7 ("日k") scrolls 5 × 70dp = 350dp.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentIndex >= 4) {
                            hori_scrollview.smoothScrollBy((currentIndex - 2) * DisplayUtils.dip2px(mActivity, 70), 0);
                        }
                    }
                }, 20);
            }
        }
    }

    /**
     * Builds the fragments and adapter only on the first rendered detail, so later reloads reuse
     * the same pages. The offscreen limit equals the page count, so every chart page is kept alive
     * once created.
     */
    public void resetSwitchBg() {
        if (mDetailInfo != null) {
            if (null == mAdapter) {
                initFragments(mDetailInfo);
                mAdapter = new ChatFragPagerAdapter(getSupportFragmentManager());
                viewPager.setOffscreenPageLimit(values.length);
                viewPager.setAdapter(mAdapter);
                viewPager.setCurrentItem(currentIndex);
                slidingTab.setCurrentSelect(currentIndex);
                slidingTab.setSelectBg(menubar_bg_h, menubar_bg_n);
                slidingTab.setData(values, menubar_tc_n, menubar_tc_h);
            }
            // The same delayed scroll as after settings, so a preselected period far along the
            // strip is brought into view.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentIndex >= 4) {
                        hori_scrollview.smoothScrollBy((currentIndex - 2) * DisplayUtils.dip2px(mActivity, 70), 0);
                    }
                }
            }, 20);
        }
    }

    /**
     * Fills the title and fields, then asks for variety info (needed for profit) and the daily
     * board (needed for change and high/low).
     */
    private void init() {
        if (mDetailInfo != null) {
            mTvTitle.setText(mDetailInfo.symbol);
            initDataToUI(mDetailInfo);
            requestQuetoInfo(mDetailInfo.symbol);
            requestPrice(mDetailInfo.symbol);
        }
    }

    /**
     * Text and background colour resources for the selected (h) and normal (n) tab states, passed
     * to slidingTab in resetSwitchBg.
     */
    public static int menubar_tc_h = R.color.hq_list_item_title;
    public static int menubar_tc_n = R.color.hq_list_item_content;
    public static int menubar_bg_h = R.color.tab_bg_color;
    public static int menubar_bg_n = R.color.tab_bg_color;

    /**
     * Adds one fragment per label in label order: a line chart for "分时", and candlestick charts
     * for the rest with their period in minutes (1, 5, 15, 30, 60, 240, then 24×60 = 1440, 7×24×60
     * = 10080, 30×24×60 = 43200). Each candlestick chart gets direction, stop-loss, take-profit
     * and open price. The call in resetSwitchBg runs only while mAdapter is null, so the list is
     * filled once.
     */
    public void initFragments(PositionDetailInfo detailInfo) {
        for (int index = 0; index < values.length; index++) {
            if ("分时".equalsIgnoreCase(values[index])) {
                fragments.add(FragLineChat.newInstance(detailInfo.symbol));
            } else if ("1分".equalsIgnoreCase(values[index])) {
                fragments.add(FragStickChat.newInstance(detailInfo.symbol, String.valueOf(1), "1分", (detailInfo.cmd % 2), detailInfo.sl, detailInfo.tp, detailInfo.open_price));
            } else if ("5分".equalsIgnoreCase(values[index])) {
                fragments.add(FragStickChat.newInstance(detailInfo.symbol, String.valueOf(5), "5分", (detailInfo.cmd % 2), detailInfo.sl, detailInfo.tp, detailInfo.open_price));
            } else if ("15分".equalsIgnoreCase(values[index])) {
                fragments.add(FragStickChat.newInstance(detailInfo.symbol, String.valueOf(15), "15分", (detailInfo.cmd % 2), detailInfo.sl, detailInfo.tp, detailInfo.open_price));
            } else if ("30分".equalsIgnoreCase(values[index])) {
                fragments.add(FragStickChat.newInstance(detailInfo.symbol, String.valueOf(30), "30分", (detailInfo.cmd % 2), detailInfo.sl, detailInfo.tp, detailInfo.open_price));
            } else if ("1小时".equalsIgnoreCase(values[index])) {
                fragments.add(FragStickChat.newInstance(detailInfo.symbol, String.valueOf(60), "1小时", (detailInfo.cmd % 2), detailInfo.sl, detailInfo.tp, detailInfo.open_price));
            } else if ("4小时".equalsIgnoreCase(values[index])) {
                fragments.add(FragStickChat.newInstance(detailInfo.symbol, String.valueOf(240), "4小时", (detailInfo.cmd % 2), detailInfo.sl, detailInfo.tp, detailInfo.open_price));
            } else if ("日k".equalsIgnoreCase(values[index])) {
                fragments.add(FragStickChat.newInstance(detailInfo.symbol, String.valueOf(1 * 24 * 60), "日k", (detailInfo.cmd % 2), detailInfo.sl, detailInfo.tp, detailInfo.open_price));
            } else if ("周K".equalsIgnoreCase(values[index])) {
                fragments.add(FragStickChat.newInstance(detailInfo.symbol, String.valueOf(7 * 24 * 60), "周K", (detailInfo.cmd % 2), detailInfo.sl, detailInfo.tp, detailInfo.open_price));
            } else if ("月K".equalsIgnoreCase(values[index])) {
                fragments.add(FragStickChat.newInstance(detailInfo.symbol, String.valueOf(30 * 24 * 60), "月K", (detailInfo.cmd % 2), detailInfo.sl, detailInfo.tp, detailInfo.open_price));
            }
        }
    }

    //横屏时隐藏标题和交易区域，竖屏时恢复显示
    public void oritationChange(boolean isHeng) {
        // Hides or shows the title bar and the three areas found by id (el_hq, ll_trade,
        // ll_bottom), leaving the charts.
        if (isHeng) {
            mLlTitle.setVisibility(View.GONE);
            findViewById(R.id.el_hq).setVisibility(View.GONE);
            findViewById(R.id.ll_trade).setVisibility(View.GONE);
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        } else {
            mLlTitle.setVisibility(View.VISIBLE);
            findViewById(R.id.el_hq).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_trade).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Landscape sizes the pager to the window height minus the status bar and 35dp, while portrait
     * returns it to a fixed 300dp. Both cast the params to LinearLayout.LayoutParams, so the
     * pager's parent must be a LinearLayout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            oritationChange(true);
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llParams.height = DisplayUtils.getWindowHeight(this) - DisplayUtils.getStatusHeight(this) - DisplayUtils.dip2px(this, 35);
            viewPager.setLayoutParams(llParams);
        } else if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            oritationChange(false);
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            llParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llParams.height = DisplayUtils.dip2px(this, 300);
            viewPager.setLayoutParams(llParams);
        }
    }

    /**
     * An even cmd is shown as long ("做多") and an odd one as short ("做空"). The server profit is
     * shown only if a positive price came with the intent, otherwise "--".
     */
    private void initDataToUI(PositionDetailInfo detailInfo) {
        if (detailInfo != null) {
            mTvCmdName.setText(detailInfo.cmd % 2 == 0 ? "做多" : "做空");
            mTvVol.setText(detailInfo.volume + "");
            mTvOrderId.setText(detailInfo.ticket);
            if (deliveryPrice > 0) {
                mTvAskPrice.setText(deliveryPrice + "");
                mTvProfitLoss.setText(NumberUtil.formatNum(detailInfo.profit) + "");
            } else {
                mTvProfitLoss.setText("--");
            }
            // Negative swaps are formatted, stripped of "-" and given it back in front. If the
            // formatted text has no "-", the field is left unchanged.
            if (detailInfo.swaps >= 0) {
                mTvKucunFund.setText(detailInfo.swaps + "");
            } else if (detailInfo.swaps < 0) {
                String kucun = NumberUtil.formatNum(detailInfo.swaps);
                if (kucun.contains("-")) {
                    kucun = kucun.replace("-", "");
                    mTvKucunFund.setText("-" + kucun);
                }
            }
            mTvOrderFee.setText(detailInfo.commission + "");
            // open_time must parse as a long millisecond value. If it does not, the create-time
            // field keeps its previous text.
            try {
                mTvCreateTime.setText(CalendarUtil.getLong2tDateStr(Long.parseLong(detailInfo.open_time), "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {

            }

            mTvOpenPrice.setText(detailInfo.open_price + "");
            mTvVol.setText(detailInfo.volume + "");
            if (detailInfo.sl == 0) {
                mTvSpPrice.setText("未设置");
                mTvSpPrice.setTextColor(getResources().getColor(R.color.nav_text_selected_color));
            } else {
                mTvSpPrice.setText(detailInfo.sl + "");
                mTvSpPrice.setTextColor(getResources().getColor(R.color.nav_text_selected_color));
            }
            if (detailInfo.tp == 0) {
                mTvTpPrice.setText("未设置");
                mTvTpPrice.setTextColor(getResources().getColor(R.color.nav_text_selected_color));
            } else {
                mTvTpPrice.setText(detailInfo.tp + "");
                mTvTpPrice.setTextColor(getResources().getColor(R.color.nav_text_selected_color));
            }
        }
    }

    /**
     * In landscape, Back first rotates to portrait instead of closing. Any other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Serves pages straight from the fragments list, with titles taken from values by position.
     * The count is the list size, so it is 0 until initFragments has run.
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
     * 行情连接登录后重新请求行情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent event) {
        // After the quote socket logs in again, the subscription for the position symbol (and its
        // profit-currency pair) is sent again.
        requestQuote();
    }

    /**
     * Every quote in the event is cached: a symbol already in curSymbols has its ask/bid/mid
     * copied into the cached object, and a new one is appended. This lets showMidPrice look up the
     * conversion pair later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent event) {
        if (null != mDetailInfo && event != null && event.getQuoteList() != null) {
            int size = event.getQuoteList().size();
            SymbolQuoteInfo matchedQuote = null;
            for (int i = 0; i < size; i++) {
                SymbolQuoteInfo symbolQuoteModel = event.getQuoteList().get(i);
                if (curSymbols.contains(symbolQuoteModel.getSymbol_en())) {
                    SymbolQuoteInfo symbol_model = getSymbolModel(symbolQuoteModel.getSymbol_en());
                    symbol_model.setAsk(symbolQuoteModel.getAsk());
                    symbol_model.setBid(symbolQuoteModel.getBid());
                    symbol_model.setMid(symbolQuoteModel.getMid());
                } else {
                    curSymbols.add(symbolQuoteModel.getSymbol_en());
                    quoteLists.add(symbolQuoteModel);
                }
                // Matching uses contains on the position symbol, so a quote symbol that is a
                // substring of it also counts. Only the first match is shown, once every quote in
                // the event has been cached.
                if (matchedQuote == null && mDetailInfo.symbol.contains(event.getQuoteList().get(i).getSymbol_en())) {
                    matchedQuote = event.getQuoteList().get(i);
                }
            }
            if (matchedQuote != null) {
                showMidPrice(matchedQuote);
                updateData(matchedQuote);
            }
        }
    }

    /**
     * Removes every digit and keeps the rest, e.g. "AB12C" becomes "ABC". Null or empty input
     * gives "".
     */
    public String getSymbol_en(String symbol) {
        if (TextUtils.isEmpty(symbol)) return "";
        symbol = symbol.replaceAll("[0-9]", "");
        return symbol;
    }

    /**
     * The latest bid for the position symbol, first seeded from the "price" extra. Values of 0 or
     * less count as no price yet.
     */
    private float deliveryPrice;
    /**
     * Cache of received quotes. curSymbols holds the same symbols, so onEvent can test membership
     * before the linear search in getSymbolModel.
     */
    ArrayList<SymbolQuoteInfo> quoteLists = new ArrayList<>();

    Set<String> curSymbols = new HashSet<>();
    /**
     * The previous matched quote, used only to colour the tick direction.
     */
    private SymbolQuoteInfo mLastQuoteInfo;
    /**
     * Short date of the last successful board load, compared in onResume to detect a new day.
     */
    private String requestCloseTime;

    /**
     * Shows the known price and its change as soon as the board arrives, without waiting for a new
     * quote. With no previous close ("" or "0") it returns before dividing. Example: price 105,
     * close 100 gives sub 5, fraction 0.05, ratio 5, formatted to 2 places, with sub shown to 1
     * decimal because "105.0" has one.
     */
    private void updateCurPriceStart() {
        if (deliveryPrice > 0) {
            mTvCurrentPrice.setText(deliveryPrice + "");
            if (TextUtils.isEmpty(zsPrice) || zsPrice.equals("0")) {
                return;
            }
            double zs = Double.parseDouble(zsPrice);
            Double sub = BigDecimalUtils.sub(deliveryPrice, zs);
            //2,涨跌幅是:涨跌/昨收
            Double changeFraction = BigDecimalUtils.div(sub, zs);
            //3,然后显示百分比，最多两位小数
            Double ratio = BigDecimalUtils.mul(changeFraction, 100);
            String rate = NumberUtil.formatDDate(ratio, 2);
            //最多格式化数字位数
            String subs = NumberUtil.formatDouble(sub, getNumberScalByPrice(deliveryPrice));
            mTvCurrentPr.setText(rate + "%");
            mTvCurrentRatio.setText(subs);
        }
    }

    /**
     * Counts the digits after the dot in the float's string form, e.g. 1.2345f gives "1.2345" and
     * 4. With no dot, or nothing after it, the result is 2.
     */
    public int getNumberScalByPrice(float price) {
        int scal = 2;
        String priceStr = String.valueOf(price);
        int dotIndex = priceStr.indexOf(".");
        if (dotIndex > 0) {
            int minus = priceStr.length() - dotIndex - 1;
            if (minus > 0) {
                scal = minus;
            }
        }
        return scal;
    }

    /**
     * Acts only when the digit-stripped symbols match. A zero bid is shown as "0.00000". The
     * change is computed from the formatted bid against the previous close and is skipped while
     * that close is unknown. Any exception, e.g. from parsing or a missing adapter, silently drops
     * the rest of the update.
     */
    private void updateData(SymbolQuoteInfo info) {
        try {
            if (info != null) {
                if (getSymbol_en(mDetailInfo.symbol).equals(getSymbol_en(info.getSymbol_en()))) {
                    //获取涨跌
                    deliveryPrice = info.getBid();
                    String formatterPrice;
                    if (info.getBid() == 0) {
                        formatterPrice = "0.00000";
                    } else {
                        formatterPrice = NumberUtil.getFormatterPrice(info.getBid());
                    }
                    double currentPrice = Double.parseDouble(formatterPrice);
                    if (!TextUtils.isEmpty(zsPrice) && !zsPrice.equals("0")) {
                        double zs = Double.parseDouble(zsPrice);
                        //1,得出涨跌（mCurrentPrice-昨收）
                        Double sub = BigDecimalUtils.sub(currentPrice, zs);
                        //2,涨跌幅是:涨跌/昨收
                        Double changeFraction = BigDecimalUtils.div(sub, zs);
                        //3,然后显示百分比，最多两位小数
                        Double ratio = BigDecimalUtils.mul(changeFraction, 100);
                        String rate = NumberUtil.formatDDate(ratio, digits);
                        //最多格式化数字位数
                        String subs = NumberUtil.formatDouble(sub, info.getNumberScal());
                        mTvCurrentPrice.setText(formatterPrice);
                        String price = mTvCurrentPrice.getText().toString();
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(price);
                        // Only the last digit is coloured, by direction against the previous bid,
                        // e.g. 1.2340 then 1.2345 gives riseSpan. The first quote and an unchanged
                        // bid get no colour.
                        double subValue = 0;
                        if (null != mLastQuoteInfo) {
                            subValue = info.getBid() - mLastQuoteInfo.getBid();
                        }
                        if (subValue > 0) {
                            spannableString.setSpan(riseSpan, price.length() - 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (subValue < 0) {
                            spannableString.setSpan(fallSpan, price.length() - 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mTvCurrentPrice.setText(spannableString);
                        mLastQuoteInfo = info;
                        mTvCurrentPr.setText(rate + "%");
                        mTvCurrentRatio.setText(subs);
                        //更新涨跌的颜色
                        if (sub > 0) {
                            setTextColor(mTvCurrentPr, 1);
                            setTextColor(mTvCurrentRatio, 1);
                        } else {
                            setTextColor(mTvCurrentPr, 2);
                            setTextColor(mTvCurrentRatio, 2);
                        }
                    }


                    // Extends the board's high or low in place when the bid passes it, so the next
                    // tick compares against the new extreme. A single tick changes at most one of
                    // the two.
                    if (mPriceModel != null) {
                        if (info.getBid() > Float.parseFloat(mPriceModel.today_high)) {
                            mTvHighest.setText(info.getBid() + "");
                            mPriceModel.today_high = String.valueOf(info.getBid());
                        } else if (info.getBid() < Float.parseFloat(mPriceModel.today_low)) {
                            mTvLowest.setText(info.getBid() + "");
                            mPriceModel.today_low = String.valueOf(info.getBid());
                        }
                    }

                    //更新fragment
                    Fragment fragment = mAdapter.getItem(currentIndex);
                    if (null != fragment) {
                        if (fragment instanceof FragStickChat) {
                            ((FragStickChat) fragment).updateLast(info);
                        } else if (fragment instanceof FragLineChat) {
                            ((FragLineChat) fragment).updateLast(info);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置TextView颜色
     *
     * @param colorType 0 ：持平，1: 红色，2： 绿色
     */
    private void setTextColor(TextView tv, int colorType) {
        // 0 is the flat colour, 1 red and 2 green. The callers here pass only 1 or 2.
        int resId = 0;
        switch (colorType) {
            case 0:
                resId = R.color.equal_color;
                break;
            case 1:
                resId = R.color.red_color;
                break;
            case 2:
                resId = R.color.green_color;
                break;
        }
        tv.setTextColor(getResources().getColor(resId));
    }

    /**
     * Board from showPriceInfosToUI. updateData rewrites its today_high/today_low strings as new
     * extremes appear.
     */
    private DPriceModel mPriceModel;

    /**
     * Long positions use bid − open and short ones use open − ask, times contract size, times
     * volume. Example: long, open 1.1000, bid 1.1050, contract 100000, volume 0.1 gives 0.005 ×
     * 100000 × 0.1 = 50. Without variety info, nothing is computed.
     */
    private void showMidPrice(SymbolQuoteInfo quote) {
        if (quote != null) {
            if (null != varietiesInfoModel) {
                double price = 0;
                if (mDetailInfo.cmd % 2 == 0) {//买入（做多）
                    mTvAskPrice.setText(quote.getBid() + "");
                    price = quote.getBid() - mDetailInfo.open_price;
                } else if (mDetailInfo.cmd % 2 == 1) {//卖出（做空）
                    mTvAskPrice.setText(quote.getAsk() + "");
                    price = mDetailInfo.open_price - quote.getAsk();
                }
                double mul = BigDecimalUtils.mul(BigDecimalUtils.mul(price, varietiesInfoModel.getContract_size()), mDetailInfo.volume);
                // With no conversion pair, a symbol starting with "USD" divides the result by the
                // position quote's own bid (long) or ask (short). substring sits in a try so
                // symbols shorter than 3 characters keep the raw amount.
                String symbol_en = mDetailInfo.getProfitCurrency(getSymbol_en(mDetailInfo.symbol));
                if (TextUtils.isEmpty(symbol_en)) {
                    try {
                        String currency = mDetailInfo.symbol.substring(0, 3);
                        if (currency.equals("USD")) {//直盘
                            if (mDetailInfo.cmd % 2 == 0) {
                                mul = BigDecimalUtils.div(mul, quote.getBid());
                            } else {
                                mul = BigDecimalUtils.div(mul, quote.getAsk());
                            }
                        }
                    } catch (Exception e) {

                    }
                    // Zero or positive profit is red. Negative profit is green and rebuilt with a
                    // leading "-"; if the formatted text has no "-", the text is not updated.
                    if (mul >= 0) {
                        mTvProfitLoss.setText(NumberUtil.formatNum(mul) + "");
                        mTvProfitLoss.setTextColor(getResources().getColor(R.color.red_color));
                    } else if (mul < 0) {
                        String profit = NumberUtil.formatNum(mul);
                        if (profit.contains("-")) {
                            profit = profit.replace("-", "");
                            mTvProfitLoss.setText("-" + profit);
                        }
                        mTvProfitLoss.setTextColor(getResources().getColor(R.color.green_color));
                    }

                } else {
                    // With a conversion pair, its first three letters are the base and the next
                    // three the quote currency. A USD base divides by the cached pair's bid or
                    // ask, and a USD quote multiplies. If the pair has not been cached yet, the
                    // profit text stays as it was.
                    String baseCurrency = symbol_en.substring(0, 3);
                    String Currency = symbol_en.substring(3, 6);
                    SymbolQuoteInfo symbol_model = getSymbolModel(symbol_en);
                    if (symbol_model != null) {
                        if (baseCurrency.equals("USD")) {
                            if (mDetailInfo.cmd % 2 == 0) {
                                mul = BigDecimalUtils.div(mul, symbol_model.getBid());
                            } else {
                                mul = BigDecimalUtils.div(mul, symbol_model.getAsk());
                            }
                        }
                        if (Currency.equals("USD")) {
                            if (mDetailInfo.cmd % 2 == 0) {
                                mul = BigDecimalUtils.mul(mul, symbol_model.getBid());
                            } else {
                                mul = BigDecimalUtils.mul(mul, symbol_model.getAsk());
                            }
                        }
                        if (mul >= 0) {
                            mTvProfitLoss.setText(NumberUtil.formatNum(mul) + "");
                            mTvProfitLoss.setTextColor(getResources().getColor(R.color.red_color));
                        } else if (mul < 0) {
                            String profit = NumberUtil.formatNum(mul);
                            if (profit.contains("-")) {
                                profit = profit.replace("-", "");
                                mTvProfitLoss.setText("-" + profit);
                            }
                            mTvProfitLoss.setTextColor(getResources().getColor(R.color.green_color));
                        }
                    }
                }
            }
        } else {
            // A null quote shows "--" as the current price.
            mTvCurrentPrice.setText("--");
        }
    }

    /**
     * Subscribes to the position symbol, plus its profit-currency pair when there is one, so the
     * conversion rate arrives too. The frame is three fixed bytes, then the body length as two
     * bytes, high then low, then the body; e.g. a 300-byte body gives 1 and 44 (1 × 256 + 44).
     */
    private void requestQuote() {
        if (null != mDetailInfo) {
            String profitCurrency = mDetailInfo.getProfitCurrency(getSymbol_en(mDetailInfo.symbol));
            String[] symbols;
            if (profitCurrency == null) {
                symbols = new String[]{mDetailInfo.symbol};
            } else {
                symbols = new String[]{mDetailInfo.symbol, profitCurrency};
            }
            byte[] bodyBytes = new QuoteModel(symbols, "0", "00001").getBodyBytes();
            byte[] header = new byte[]{(byte) 0x01, (byte) 0x03, (byte) 0x03, (byte) (bodyBytes.length / 256), (byte) (bodyBytes.length % 256)};
            byte[] sendbytes = new byte[header.length + bodyBytes.length];
            System.arraycopy(header, 0, sendbytes, 0, header.length);
            System.arraycopy(bodyBytes, 0, sendbytes, header.length, bodyBytes.length);
            SocketThreadManager.getInstance().sendMsg(sendbytes, uiHandler);
            Log.e("quote request", " send requestQuote: ");
        }
    }

    /**
     * The message is shown as a toast, then the screen closes because the position no longer
     * exists.
     */
    @Override
    public void positionCloseSucc(String message) {
        showToastMessage(message);
        finish();
    }

    /**
     * Without a stored api_key, a failure toast is shown and nothing is sent. Unlike the detail
     * request, it builds common parameters and adds user id, api key and ticket itself.
     */
    private void requestClosePosition() {
        if (null != mDetailInfo) {
            String api_key = SharePrefUtils.getString("user_info", "api_key");
            if (TextUtils.isEmpty(api_key)) {
                showToastMessage("操作失败");
                return;
            }
            String user_id = SharePrefUtils.getString("user_info", "member_id");
            String ticket = mDetailInfo.ticket;
            Map<String, Object> requestParams = ApiParamsUtils.getCommonParams();
            requestParams.put("userid", user_id);
            requestParams.put("apikey", api_key);
            requestParams.put("ticket", ticket);
            mPresenter.closeTrader(requestParams);
        }
    }

    /**
     * The close confirmation, built on first use and reused afterwards.
     */
    private CustomDialog logoutDialog;

    /**
     * The isShowing check keeps repeated taps from stacking dialogs. Confirming marks the sell
     * button selected and sends the close request, while cancelling only dismisses.
     */
    public void closePosition() {
        if (logoutDialog == null) {
            String text = "是否平仓?";
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage(text);
            builder.setPositiveButton("确定",
                    (dialog, which) -> {
                        dialog.dismiss();
                        mTvSell.setSelected(true);
                        requestClosePosition();
                    });
            builder.setNegativeButton("取消",
                    (dialog, which) -> dialog.dismiss());

            logoutDialog = builder.create();
        }

        if (!logoutDialog.isShowing()) {
            logoutDialog.show();
        }
    }

    /**
     * Removes the pending delayed scrolls and any other queued work so nothing runs against a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != uiHandler) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * The view callback for requestQuetoInfo. Once set, later quotes produce a profit figure.
     */
    @Override
    public void initVarietiesInfo(VarietiesInfo varietiesInfo) {
        this.varietiesInfoModel = varietiesInfo;
    }

    /**
     * Exact match on symbol_en, returning the first hit or null. In onEvent it is called only for
     * symbols already in curSymbols, so both collections must be updated together.
     */
    private SymbolQuoteInfo getSymbolModel(String symbol) {
        if (null != quoteLists && quoteLists.size() > 0) {
            for (int i = 0; i < quoteLists.size(); i++) {
                if (quoteLists.get(i).getSymbol_en().equals(symbol)) {
                    return quoteLists.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Asks the presenter for variety info by code, and initVarietiesInfo receives it.
     */
    private void requestQuetoInfo(String code) {
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("code", code);
        mPresenter.getDetailVarietieInfo(params);
    }

    /**
     * Creates the price-board presenter on first use and attaches this screen as its view, so
     * dPrice results reach showPriceInfosToUI.
     */
    private void requestPrice(String code) {
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("symbol", code);
        if (null == mPriceBoardPresenter) {
            mPriceBoardPresenter = new HQContract.PriceBoardPresenter();
            mPriceBoardPresenter.attachViewRef(this);
        }
        mPriceBoardPresenter.dPrice(params);
    }

    /**
     * Stamps today's date for the day-change check in onResume and fills the board labels. It sets
     * the previous close before calling updateCurPriceStart, which divides by it.
     */
    @Override
    public void showPriceInfosToUI(DPriceModel price) {
        if (price != null) {
            requestCloseTime = KDateUtil.shortDate(new Date(System.currentTimeMillis()));
            mPriceModel = price;
            String code = price.code;//品种代码
            String today_open_price = price.today_open_price;//今日开盘价
            String today_high = price.today_high;//最高
            String today_low = price.today_low;//最低
            String yesterday_close_price = price.yesterday_close_price; //昨日收盘
            mTvClose.setText(yesterday_close_price);
            mTvOpen.setText(today_open_price);
            mTvHighest.setText(today_high);
            mTvLowest.setText(today_low);
            zsPrice = yesterday_close_price;
            updateCurPriceStart();
        }
    }
}
