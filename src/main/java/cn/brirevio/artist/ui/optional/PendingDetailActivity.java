/*
 * Shows one pending order, keeps its quote and charts live, and lets the user edit or delete it.
 * The order comes either from the "info" intent extra in initDatas or from the presenter, and both
 * paths go through reqDetailSucc. That method stores the order, subscribes to its quote over the
 * socket, fills the fields, builds the chart pager once, and requests the day board. Socket quotes
 * arrive as QuoteRequestEvent and go through updateData. Those updates only show change figures
 * after showPriceInfosToUI has set zsPrice from the board. The isFirst flag tells onResume to skip
 * the first network reload when the intent already carried the order.
 */
package cn.brirevio.artist.ui.optional;

import android.app.Activity;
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import cn.brirevio.artist.event.hq.RefreshPendingDetailEvent;
import cn.brirevio.artist.model.quote.DPriceModel;
import cn.brirevio.artist.model.quote.PositionDetailInfo;
import cn.brirevio.artist.model.quote.QuoteModel;
import cn.brirevio.artist.model.quote.SymbolQuoteInfo;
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
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Route pattern with a ticket path segment; requestDetailInfo reads a string extra named "ticket"
 * when it reloads the order.
 */
@BindRouter(urls = {"wscn://qualeno.com/trade/pendingdetail/:ticket"})
public class PendingDetailActivity extends BaseParentActivity<TradeContract.IPendingDetailView, TradeContract.PendingDetailContract> implements
        HQContract.IPriceBoardView, TradeContract.IPendingDetailView {

    // Colour resource ids handed to slidingTab in resetSwitchBg; both background ids point to the
    // same colour, so tab backgrounds look the same either way and only the text colours differ.
    public static int menubar_tc_h = R.color.hq_list_item_title;
    public static int menubar_tc_n = R.color.hq_list_item_content;
    public static int menubar_bg_h = R.color.tab_bg_color;
    public static int menubar_bg_n = R.color.tab_bg_color;


    // Holds the period tab strip; resetSwitchBg and onActivityResult scroll it, and
    // oritationChange hides it in landscape through the same id.
    @BindView(R.id.el_hq)
    HorizontalScrollView hori_scrollview;

    // Its background swaps between the select and unselect icons in switchBs, following isShowBs.
    @BindView(R.id.ll_bs)
    ImageView ivBs;

    @BindView(R.id.slidingTab)
    CSlidingTabView slidingTab;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    // Filled from the day board in showPriceInfosToUI; updateData later raises mTvHighest or
    // lowers mTvLowest when a bid passes the stored extremes.
    @BindView(R.id.tv_close)
    TextView mTvClose; //收盘价
    @BindView(R.id.tv_open)
    TextView mTvOpen; //开盘价
    @BindView(R.id.tv_highest)
    TextView mTvHighest; //最高
    @BindView(R.id.tv_lowest)
    TextView mTvLowest; //最低


    @BindView(R.id.tv_other_name)
    TextView mTvTitle;
    @BindView(R.id.tv_cmd_name)
    TextView mTvCmdName;

    @BindView(R.id.tv_vol)
    TextView mTvVol;
    @BindView(R.id.tv_pending_time)
    TextView mTvPendingTime;
    @BindView(R.id.tv_orderId)
    TextView mTvOrderId;
    // Each of these four views opens UpdatePendingActivity with the whole order when tapped.
    @BindView(R.id.tv_pending_price)
    TextView mTvPendingPrice;
    @BindView(R.id.tv_sp_pr)
    TextView mTvSpPrice;
    @BindView(R.id.tv_tp_pr)
    TextView mTvTpPrice;
    // showMidPrice puts the ask here for an even cmd and the bid for an odd cmd.
    @BindView(R.id.tv_ask_pr)
    TextView mTvAskPrice;
    @BindView(R.id.tv_valid_time)
    TextView mTvValidTime;   /* 有效期 */
    @BindView(R.id.ll_detail_pending)
    RelativeLayout mLLPDetail;

    // mTvCurrentPrice shows the bid, mTvCurrentPr the percentage change and mTvCurrentRatio the
    // absolute change against the previous close.
    @BindView(R.id.tv_current_price)
    TextView mTvCurrentPrice;
    @BindView(R.id.tv_current_quantity)
    TextView mTvCurrentPr;
    @BindView(R.id.tv_current_ratio)
    TextView mTvCurrentRatio;

    @BindView(R.id.iv_finish)
    ImageView mFinish;
    @BindView(R.id.ll_title)
    RelativeLayout mLlTitle;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    @BindView(R.id.iv_quote)
    ImageView ivIntro;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    // Short date string recorded when the day board last arrived; onResume compares it with today
    // to refetch the board after the date changes.
    private String requestCloseTime;

    // Null until reqDetailSucc runs, so every handler that reads it checks for null first.
    private PositionDetailInfo mDetailInfo;

    // Previous quote, used only to tell whether the latest bid ticked up or down.
    private SymbolQuoteInfo mLastQuoteInfo;

    // Day board; updateData rewrites its today_high and today_low strings as new extremes arrive.
    private DPriceModel mPriceModel;
    // Decimal places for the percentage in updateData; no shown code changes it.
    private Integer digits = 2;

    private HQContract.PriceBoardPresenter mPriceBoardPresenter;

    // Tab labels; their order fixes the pager positions, the fragment order built by
    // initFragments, and the meaning of currentIndex.
    private String[] values = new String[]{"分时", "1分", "5分", "15分", "30分", "1小时", "4小时", "日k", "周K", "月K"};
    // Filled once by initFragments and read by ChatFragPagerAdapter; it stays empty if no order
    // was loaded.
    private List<Fragment> fragments = new ArrayList<>();

    // Defaults to 3, the "15分" tab; initDatas and onActivityResult replace it with the cycle_index
    // preference when that value is in range.
    private int currentIndex = 3;

    private ChatFragPagerAdapter mAdapter;


    private String title;

    // Set only when the intent already supplied the order, so the first onResume does not request
    // it again.
    private boolean isFirst = false;


    // Read from the hq_bs preference on start and after returning from settings; a toggle from
    // ivBs is kept only in this field.
    private boolean isShowBs = false;

    // Colour only the last character of the current price, red-toned when the bid rose since the
    // previous quote and green-toned when it fell.
    private ForegroundColorSpan riseSpan = new ForegroundColorSpan(Color.parseColor("#DA3232")), fallSpan = new ForegroundColorSpan(Color.parseColor("#25B368"));


    // Carries the delayed tab scrolls and is passed to the socket sender; onDestroy clears
    // everything queued on it.
    private Handler uiHandler = new Handler();
    // Starts from the "price" intent extra and is overwritten with each bid in updateData;
    // updateCurPriceStart shows it before live quotes arrive.
    private float deliveryPrice;
    // Previous close from the day board; the initial "0" makes updateData skip the change figures
    // until the board has arrived.
    private String zsPrice = "0";

    // When the activity starts in landscape, applies the same layout as onConfigurationChanged,
    // because no configuration change fires for the starting orientation. For example, a 1080 px
    // window with a 60 px status bar at density 3 gives 1080 - 60 - 105 = 915 px of pager height.
    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
            oritationChange(true);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtils.getWindowHeight(this) - DisplayUtils.getStatusHeight(this) - DisplayUtils.dip2px(this, 35);
            viewPager.setLayoutParams(params);
        }
    }

    @Override
    protected boolean isNeedSwipeBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_order_detail;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The stored index may lie outside the ten tabs; for example, 12 or -1 falls back to 3
        // below.
        currentIndex = SharePrefUtils.getInt("user_info", "cycle_index");

        if (currentIndex < 0 || currentIndex >= values.length) {
            currentIndex = 3;
        }
        mFinish.setVisibility(View.VISIBLE);

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_pref_set);

        ivIntro.setVisibility(View.VISIBLE);
        ivIntro.setImageResource(R.mipmap.ic_intro);
        viewPager.setCanScroll(false);
        isShowBs = SharePrefUtils.getBoolean("user_info", "hq_bs");
        // A missing extra gives 0, and updateCurPriceStart then shows nothing until the first
        // quote arrives.
        deliveryPrice = getIntent().getFloatExtra("price", 0.0f);
        // When the order is passed in, it is shown at once instead of waiting for the network
        // reload in onResume.
        PositionDetailInfo detail = (PositionDetailInfo) getIntent().getSerializableExtra("info");
        if (detail != null) {
            isFirst = true;
            reqDetailSucc(detail);
        }
    }

    // Handles the order from both initDatas and the presenter. mDetailInfo must be set before the
    // calls below, because requestQuote, initFragments and requestPrice all read it. The pager is
    // built only while mAdapter is null, so a later reload refreshes the text fields but keeps the
    // charts created with the first order's stop, take-profit and open price.
    @Override
    public void reqDetailSucc(PositionDetailInfo order) {
        if (order != null) {
            mDetailInfo = order;
            requestQuote();

            initDataToUI();
            resetSwitchBg();
            requestPrice(mDetailInfo.symbol);
            // Any status other than 3 reaches the inner test, but only status 1 raises the dialog;
            // the dialog cannot be cancelled, and confirming it closes this screen.
            if (mDetailInfo.ticket_status != 3) {
                if (mDetailInfo.ticket_status == 1) {
                    CustomDialog dialog = new CustomDialog.Builder(mActivity).setTitle("系统提示").setMessage("该挂单已经成交或删除").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create();
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        }
    }

    // Sends the login parameters plus the ticket extra to the presenter; reqDetailSucc is the view
    // callback that takes a loaded order.
    public void requestDetailInfo() {
        String ticket = getIntent().getStringExtra("ticket");
        Map<String, Object> params = ApiParamsUtils.getLoginParams();
        params.put("ticket", ticket);
        mPresenter.reqDetailPosition(params);
    }

    // Updates the icon and forwards the flag only to a stick chart on the current page; the line
    // chart ignores it. Before resetSwitchBg has created mAdapter, the lookup throws and the empty
    // catch swallows it, so the call only changes the icon.
    public void switchBs(boolean isShowBs) {
        this.isShowBs = isShowBs;
        if (isShowBs) {
            this.ivBs.setBackgroundResource(R.mipmap.icon_bs_select);
        } else {
            this.ivBs.setBackgroundResource(R.mipmap.icon_bs_unselect);
        }
        try {
            Fragment fragment = mAdapter.getItem(currentIndex);
            if (fragment != null && fragment instanceof FragStickChat) {
                ((FragStickChat) fragment).resetBs(isShowBs);
            }
        } catch (Exception e) {

        }


    }

    @Override
    public TradeContract.PendingDetailContract createPresenter() {
        return new TradeContract.PendingDetailContract();
    }

    private void initStatusBar() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    // Request code 101 matches the settings launch in setListener. On return, the cycle index and
    // bs flag are re-read, then the pager, tab and chart are resynced.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            currentIndex = SharePrefUtils.getInt("user_info", "cycle_index");
            if (currentIndex < 0 || currentIndex >= values.length) {
                currentIndex = 3;
            }
            viewPager.setCurrentItem(currentIndex);
            slidingTab.setCurrentSelect(currentIndex);
            isShowBs = SharePrefUtils.getBoolean("user_info", "hq_bs");
            switchBs(isShowBs);

            // smoothScrollBy is relative to the current position. For index 5 it moves 70dp × 3 =
            // 210dp to the right, and indices below 4 do not scroll.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (currentIndex >= 4) {
                        hori_scrollview.smoothScrollBy(DisplayUtils.dip2px(mActivity, 70) * (currentIndex - 2), 0);
                    }
                }
            }, 20);
        }
    }


    @Override
    public void setListener() {
        // Settings need a logged-in user; otherwise the login flow opens instead.
        ivRight.setOnClickListener((v) -> {
            //个人设置
            if (SharePrefConfig.isLogined()) {
                startActivityForResult(new Intent(mActivity, PreferenceSettingActivity.class), 101);
            } else {
                gotoLogin();
            }
        });
        // Opens the product detail screen for this order's symbol, passed as "code".
        ivIntro.setOnClickListener((v) -> {
            if (mDetailInfo != null) {
                Intent intent = new Intent(mActivity, VarietiesDetailActivity.class);
                intent.putExtra("code", mDetailInfo.symbol);
                startActivity(intent);
            }
        });
        ivBs.setOnClickListener((v) -> {
            switchBs(!isShowBs);
        });
        // the word under each title icon taps the icon
        for (View icon : new View[]{ivRight, ivIntro, ivBs}) {
            ((View) icon.getParent()).setOnClickListener(v -> icon.performClick());
        }
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Marks the button selected, then asks for confirmation before deleting.
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvDelete.setSelected(true);
                closePosition();
            }
        });

        // Keeps currentIndex in step with the visible page, because updateData and switchBs
        // address the chart by that index. It also reapplies the bs flag to the newly shown chart.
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
            public void onItemClick(int index) {
                // Only moves the pager; the page listener above then updates currentIndex.
                viewPager.setCurrentItem(index);
            }
        });
        // On return from the editor, onResume calls requestDetailInfo, because isFirst was cleared
        // at the first resume.
        mTvSpPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailInfo != null) {
                    Intent spIntent = new Intent(PendingDetailActivity.this, UpdatePendingActivity.class);
                    spIntent.putExtra("symbolInfo", mDetailInfo);
                    startActivity(spIntent);
                }
            }
        });
        mTvTpPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailInfo != null) {
                    Intent spIntent = new Intent(PendingDetailActivity.this, UpdatePendingActivity.class);
                    spIntent.putExtra("symbolInfo", mDetailInfo);
                    startActivity(spIntent);
                }
            }
        });
        mTvPendingPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailInfo != null) {
                    Intent spIntent = new Intent(PendingDetailActivity.this, UpdatePendingActivity.class);
                    spIntent.putExtra("symbolInfo", mDetailInfo);
                    startActivity(spIntent);
                }
            }
        });
        mTvValidTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailInfo != null) {
                    Intent spIntent = new Intent(PendingDetailActivity.this, UpdatePendingActivity.class);
                    spIntent.putExtra("symbolInfo", mDetailInfo);
                    startActivity(spIntent);
                }
            }
        });

    }


    // Builds the pager only on the first call. The offscreen limit equals the tab count, so all
    // ten charts stay attached. Every call then reschedules the tab scroll and reapplies the bs
    // flag.
    public void resetSwitchBg() {
        if (mAdapter == null) {
            initFragments();
            mAdapter = new ChatFragPagerAdapter(getSupportFragmentManager());
            viewPager.setOffscreenPageLimit(values.length);
            viewPager.setAdapter(mAdapter);
            viewPager.setCurrentItem(currentIndex);
            slidingTab.setCurrentSelect(currentIndex);
            slidingTab.setSelectBg(menubar_bg_h, menubar_bg_n);
            slidingTab.setData(values, menubar_tc_n, menubar_tc_h);
        }
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentIndex >= 4) {
                    hori_scrollview.smoothScrollBy(DisplayUtils.dip2px(mActivity, 70) * (currentIndex - 2), 0);
                }
            }
        }, 20);
        switchBs(isShowBs);
    }


    // Maps each label to a chart: "分时" gets a line chart, and every other label gets a stick chart
    // with its period in minutes, such as "1小时" → 60, "4小时" → 240 and "日k" → 1440. Each stick
    // chart also receives cmd parity, stop, take-profit and open price. Matching against values
    // itself keeps the list in tab order.
    public void initFragments() {
        if (mDetailInfo != null) {
            for (int i = 0; i < values.length; i++) {
                if ("分时".equalsIgnoreCase(values[i])) {
                    fragments.add(FragLineChat.newInstance(mDetailInfo.symbol));
                } else if ("1分".equalsIgnoreCase(values[i])) {
                    fragments.add(FragStickChat.newInstance(mDetailInfo.symbol, String.valueOf(1), "1分", mDetailInfo.cmd % 2, mDetailInfo.getSl(), mDetailInfo.getTp(), mDetailInfo.getOpen_price()));
                } else if ("5分".equalsIgnoreCase(values[i])) {
                    fragments.add(FragStickChat.newInstance(mDetailInfo.symbol, String.valueOf(5), "5分", mDetailInfo.cmd % 2, mDetailInfo.getSl(), mDetailInfo.getTp(), mDetailInfo.getOpen_price()));
                } else if ("15分".equalsIgnoreCase(values[i])) {
                    fragments.add(FragStickChat.newInstance(mDetailInfo.symbol, String.valueOf(15), "15分", mDetailInfo.cmd % 2, mDetailInfo.getSl(), mDetailInfo.getTp(), mDetailInfo.getOpen_price()));
                } else if ("30分".equalsIgnoreCase(values[i])) {
                    fragments.add(FragStickChat.newInstance(mDetailInfo.symbol, String.valueOf(30), "30分", mDetailInfo.cmd % 2, mDetailInfo.getSl(), mDetailInfo.getTp(), mDetailInfo.getOpen_price()));
                } else if ("1小时".equalsIgnoreCase(values[i])) {
                    fragments.add(FragStickChat.newInstance(mDetailInfo.symbol, String.valueOf(60), "1小时", mDetailInfo.cmd % 2, mDetailInfo.getSl(), mDetailInfo.getTp(), mDetailInfo.getOpen_price()));
                } else if ("4小时".equalsIgnoreCase(values[i])) {
                    fragments.add(FragStickChat.newInstance(mDetailInfo.symbol, String.valueOf(240), "4小时", mDetailInfo.cmd % 2, mDetailInfo.getSl(), mDetailInfo.getTp(), mDetailInfo.getOpen_price()));
                } else if ("日k".equalsIgnoreCase(values[i])) {
                    fragments.add(FragStickChat.newInstance(mDetailInfo.symbol, String.valueOf(1440), "日k", mDetailInfo.cmd % 2, mDetailInfo.getSl(), mDetailInfo.getTp(), mDetailInfo.getOpen_price()));
                } else if ("周K".equalsIgnoreCase(values[i])) {
                    fragments.add(FragStickChat.newInstance(mDetailInfo.symbol, String.valueOf(10080), "周K", mDetailInfo.cmd % 2, mDetailInfo.getSl(), mDetailInfo.getTp(), mDetailInfo.getOpen_price()));
                } else if ("月K".equalsIgnoreCase(values[i])) {
                    fragments.add(FragStickChat.newInstance(mDetailInfo.symbol, String.valueOf(43200), "月K", mDetailInfo.cmd % 2, mDetailInfo.getSl(), mDetailInfo.getTp(), mDetailInfo.getOpen_price()));
                }
            }
        }
    }

    // The direction label follows cmd parity, with even showing "做多". A zero stop or take-profit
    // shows "未设置", and a null or zero expiration shows "--".
    private void initDataToUI() {
        if (mDetailInfo != null) {
            mTvTitle.setText(mDetailInfo.symbol);
            mTvCmdName.setText(mDetailInfo.cmd % 2 == 0 ? "做多" : "做空");
            mTvVol.setText(mDetailInfo.volume + "");

            mTvOrderId.setText(mDetailInfo.ticket + "");
            // open_time is a string parsed as a number; a non-numeric value leaves the time view
            // as it was, because the exception is swallowed.
            try {
                mTvPendingTime.setText(CalendarUtil.getLong2tDateStr(Long.parseLong(mDetailInfo.open_time), "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {

            }
            try {
                if (mDetailInfo.expiration != null && mDetailInfo.expiration != 0) {
                    mTvValidTime.setText(CalendarUtil.getLong2tDateStr(mDetailInfo.expiration));
                } else {
                    mTvValidTime.setText("--");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mTvPendingPrice.setText(mDetailInfo.open_price + "");
            if (mDetailInfo.getSl() == 0.0f) {
                mTvSpPrice.setText("未设置");
            } else {
                mTvSpPrice.setText(mDetailInfo.sl + "");
            }

            if (mDetailInfo.getTp() == 0.0f) {
                mTvTpPrice.setText("未设置");
            } else {
                mTvTpPrice.setText(mDetailInfo.tp + "");
            }

        }
    }

    // Resubscribes to this order's quote after each socket login, since the subscription is sent
    // over that connection.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketLoginEvent event) {
        requestQuote();
    }

    // Applies edits to the views and writes them back into mDetailInfo, so the next editor launch
    // carries the new values. A zero stop or take-profit clears that field, but the pending price
    // is applied only when positive. An empty or "0" expiration shows "--" and stores 0L;
    // otherwise the string is shown as given and converted with dateToLongS.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPendingDetailEvent event) {
        if (event != null) {
            if (event.getSp() == 0.0f) {
                mTvSpPrice.setText("未设置");
                if (mDetailInfo != null) {
                    mDetailInfo.sl = 0;
                }
            } else {
                mTvSpPrice.setText(event.getSp() + "");
                if (mDetailInfo != null) {
                    mDetailInfo.sl = (float) event.getSp();
                }
            }

            if (event.getTp() == 0.0f) {
                mTvTpPrice.setText("未设置");
                if (mDetailInfo != null) {
                    mDetailInfo.tp = 0;
                }
            } else {
                mTvTpPrice.setText(event.getTp() + "");
                if (mDetailInfo != null) {
                    mDetailInfo.tp = (float) event.getTp();
                }
            }
            if (event.getPendingPrice() > 0.0f) {
                mTvPendingPrice.setText(event.getPendingPrice() + "");
                if (mDetailInfo != null) {
                    mDetailInfo.open_price = (float) event.getPendingPrice();
                }
            }
            if (TextUtils.isEmpty(event.getExpiration_time()) || event.getExpiration_time().equals("0")) {
                mTvValidTime.setText("--");
                if (mDetailInfo != null) {
                    mDetailInfo.expiration = 0L;
                }
            } else {
                mTvValidTime.setText(event.getExpiration_time());
                if (mDetailInfo != null) {
                    mDetailInfo.expiration = CalendarUtil.dateToLongS(event.getExpiration_time());
                }
            }
        }


    }

    /**
     * 横竖屏切换
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape gives the pager the full window below the status bar minus 35dp, while
        // portrait fixes it at 300dp; for example, 600 px at density 2.
        super.onConfigurationChanged(newConfig);
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            oritationChange(true);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtils.getWindowHeight(this) - DisplayUtils.getStatusHeight(this) - DisplayUtils.dip2px(this, 35);
            viewPager.setLayoutParams(params);


        } else if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            oritationChange(false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtils.dip2px(this, 300);
            viewPager.setLayoutParams(params);

        }
    }

    // In landscape, hides the title, tab strip, trade area and bottom bar so the chart fills the
    // screen; portrait shows them again.
    public void oritationChange(boolean isLandScape) {
        if (isLandScape) {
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
     * 监听返回按键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape forces portrait and consumes the key instead of closing the screen;
        // the requested orientation then stays portrait. Back in portrait finishes, and other keys
        // go to the superclass.
        boolean retValue = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //按下 BACK，判断当前屏幕方向
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //当前屏幕为横屏，将当前屏幕转换为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                }
                //如果当前已经为竖屏，关闭页面
                finish();
                break;
            default:
                retValue = super.onKeyDown(keyCode, event);
                break;
        }
        return retValue;
    }

    //填充行情数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteRequestEvent event) {
        // Only the first quote whose symbol_en appears inside the order symbol is used; the match
        // is containment, so "AB" matches "AB12".
        if (event == null || event.getQuoteList() == null)
            return;
        for (int i = 0; i < event.getQuoteList().size(); i++) {
            if (mDetailInfo != null) {
                if (mDetailInfo.symbol.contains((event.getQuoteList().get(i)).getSymbol_en())) {
                    showMidPrice(event.getQuoteList().get(i));
                    updateData(event.getQuoteList().get(i));
                    break;
                }
            }
        }
    }

    // Java's % keeps the sign of cmd, so a negative odd cmd gives -1 and leaves the text
    // unchanged.
    private void showMidPrice(SymbolQuoteInfo info) {
        if (info == null || mDetailInfo == null) {
            mTvAskPrice.setText("--");
        } else {
            int cmd = mDetailInfo.cmd;
            if (cmd % 2 == 0) {
                mTvAskPrice.setText(info.getAsk() + "");
            } else if (cmd % 2 == 1) {
                mTvAskPrice.setText(info.getBid() + "");
            }
        }
    }


    // Shows the bid as the current price, with "0.00000" when the bid is 0. The change figures
    // appear only once zsPrice holds a real previous close. For example, with close 100 and bid
    // 101.5, push is 1.5 and the percentage is 1.5 / 100 × 100 = 1.5, formatted to digits places.
    // A positive push colours both change views red and a zero or negative one green. Any
    // exception, including one from a missing adapter, is swallowed.
    private void updateData(SymbolQuoteInfo data) {
        if (data == null || mDetailInfo == null) {
            return;
        }
        try {
            if (!mDetailInfo.symbol.contains(data.getSymbol_en())) {
                return;
            }
            double curPrice;
            String curStr;
            if (data.getBid() == 0) {
                curStr = "0.00000";
            } else {
                curStr = NumberUtil.getFormatterPrice(data.getBid());
            }
            curPrice = Double.parseDouble(curStr);
            if (!TextUtils.isEmpty(zsPrice) && !zsPrice.equals("0")) {
                deliveryPrice = data.getBid();
                // The order's current price uses the ask for an even cmd and the bid for an odd
                // cmd, the same side showMidPrice displays.
                mDetailInfo.curPrice = mDetailInfo.cmd % 2 == 0 ? data.getAsk() : data.getBid();
                double closePrice = Double.parseDouble(zsPrice);
                Double push = BigDecimalUtils.sub(curPrice, closePrice);
                String pecent = NumberUtil.formatDDate(new Double(BigDecimalUtils.mul(new Double(BigDecimalUtils.div(push, closePrice)), 100)), digits);
                String pitchStr = NumberUtil.formatDouble(push, data.getNumberScal());
                mTvCurrentPrice.setText(curStr);
                String text = mTvCurrentPrice.getText().toString();
                SpannableStringBuilder nameSP = new SpannableStringBuilder(text);
                // The first quote has no predecessor, so the tick change is 0 and no span is
                // added.
                double tickChange = mLastQuoteInfo != null ? (data.getBid() - mLastQuoteInfo.getBid()) : 0.0;
                if (tickChange > 0) {
                    nameSP.setSpan(riseSpan, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (tickChange < 0) {
                    nameSP.setSpan(fallSpan, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvCurrentPrice.setText(nameSP);
                mLastQuoteInfo = data;
                mTvCurrentPr.setText(pecent + "%");
                mTvCurrentRatio.setText(pitchStr);

                if (push > 0) {
                    setTextColor(mTvCurrentPr, 1);
                    setTextColor(mTvCurrentRatio, 1);
                } else {
                    setTextColor(mTvCurrentPr, 2);
                    setTextColor(mTvCurrentRatio, 2);
                }
            }
            //计算最高点和最低点
            if (mPriceModel != null) {
                try {
                    // This is an else-if, so a single tick can update the high or the low but not
                    // both; unparsable board strings are skipped by the empty catch.
                    if (data.getBid() > Float.parseFloat(mPriceModel.today_high)) {
                        mPriceModel.today_high = String.valueOf(data.getBid());

                        mTvHighest.setText(data.getBid() + "");
                    } else if (data.getBid() < Float.parseFloat(mPriceModel.today_low)) {
                        mPriceModel.today_low = String.valueOf(data.getBid());
                        mTvLowest.setText(data.getBid() + "");
                    }
                } catch (Exception e) {

                }
            }


            // Only the chart on the visible page receives the tick.
            Fragment fragment = mAdapter.getItem(currentIndex);
            if (fragment != null) {
                if (fragment instanceof FragStickChat) {
                    FragStickChat chat = (FragStickChat) fragment;
                    chat.updateLast(data);
                } else if (fragment instanceof FragLineChat) {
                    FragLineChat chat = (FragLineChat) fragment;
                    chat.updateLast(data);
                }
            }
        } catch (Exception e) {

        }
    }


    // Types 1 and 2 are the only ones passed in shown code, giving red and green respectively.
    private void setTextColor(TextView textView, int type) {
        int color = 0;
        switch (type) {
            case 0:
                color = R.color.equal_color;
                break;
            case 1:
                color = R.color.red_color;
                break;
            case 2:
                color = R.color.green_color;
                break;
        }
        textView.setTextColor(getResources().getColor(color));
    }

    // Strips every digit, so "AB12" becomes "AB"; null or empty gives "".
    public String getSymbol_en(String symbol_en) {
        if (TextUtils.isEmpty(symbol_en)) {
            return "";
        }
        symbol_en = symbol_en.replaceAll("[0-9]", "");
        return symbol_en;
    }


    // Subscribes to the order symbol, plus its profit-currency pair when getProfitCurrency returns
    // one. The frame is a five-byte header followed by the body, and the last two header bytes
    // hold the body length high byte first. For example, a 300-byte body gives 1 and 44, since 1 ×
    // 256 + 44 = 300.
    private void requestQuote() {
        if (null != mDetailInfo) {
            String pair = mDetailInfo.getProfitCurrency(getSymbol_en(mDetailInfo.symbol));
            String[] param;
            if (pair == null) {
                param = new String[]{mDetailInfo.symbol};
            } else {
                param = new String[]{mDetailInfo.symbol, pair};
            }
            //请求单个产品的报价时
            QuoteModel quoteModel = new QuoteModel(param, "0", "00001");
            byte[] body = quoteModel.getBodyBytes();

            byte[] head = new byte[]{1, 3, 3, (byte) (body.length / 256), (byte) (body.length % 256)};

            byte[] push = new byte[head.length + body.length];
            System.arraycopy(head, 0, push, 0, head.length);
            System.arraycopy(body, 0, push, head.length, body.length);
            SocketThreadManager.getInstance().sendMsg(push, uiHandler);
        }
    }


    // Drops the pending tab scrolls and anything else still queued on uiHandler after the screen
    // is gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    // Shows the server message, then closes, since the order no longer exists to display.
    @Override
    public void pendingDeleteSucc(String msg) {
        showToastMessage(msg);
        finish();
    }

    // Built once in closePosition and reused for later taps.
    private CustomDialog logoutDialog;

    // Without a stored api_key, the user only gets the "操作失败" toast and no request is sent.
    // Otherwise the ticket goes out as a string with the user id and key.
    private void requestClosePending() {
        if (null != mDetailInfo) {
            String api_key = SharePrefUtils.getString("user_info", "api_key");

            if (TextUtils.isEmpty(api_key)) {
                showToastMessage("操作失败");
                return;
            }
            String userId = SharePrefUtils.getString("user_info", "member_id");
            String commentNorlisat = String.valueOf(mDetailInfo.ticket);
            Map<String, Object> params = ApiParamsUtils.getCommonParams();
            params.put("userid", userId);
            params.put("apikey", api_key);
            params.put("ticket", commentNorlisat);
            mPresenter.pendingDelete(params);
        }

    }

    // The isShowing check stops repeated taps from stacking the dialog; confirming it calls
    // requestClosePending.
    public void closePosition() {
        if (null == logoutDialog) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage("是否删除挂单?");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            requestClosePending();
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            logoutDialog = builder.create();
        }
        if (!logoutDialog.isShowing()) {
            logoutDialog.show();
        }
    }

    // The board presenter is created lazily and attached to this activity as its price-board view;
    // showPriceInfosToUI is the callback that receives the result.
    private void requestPrice(String code) {
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("symbol", code);
        if (mPriceBoardPresenter == null) {
            mPriceBoardPresenter = new HQContract.PriceBoardPresenter();
            mPriceBoardPresenter.attachViewRef(this);
        }
        mPriceBoardPresenter.dPrice(params);
    }


    // Records today's date for the onResume staleness check and stores the previous close in
    // zsPrice, which enables the change figures in updateData. It then shows a starting price with
    // updateCurPriceStart.
    @Override
    public void showPriceInfosToUI(DPriceModel dPriceModel) {
        if (dPriceModel != null) {
            requestCloseTime = KDateUtil.shortDate(new Date(System.currentTimeMillis()));
            mPriceModel = dPriceModel;
            String price = dPriceModel.today_open_price;
            String today_high = dPriceModel.today_high;
            String today_low = dPriceModel.today_low;
            String closePrice = dPriceModel.yesterday_close_price;
            this.mTvClose.setText(closePrice);
            this.mTvOpen.setText(price);
            this.mTvHighest.setText(today_high);
            this.mTvLowest.setText(today_low);
            zsPrice = closePrice;

            updateCurPriceStart();

        }
    }


    // Uses deliveryPrice, which is the intent price before any quote and the last bid afterwards.
    // With 1.25 and close 1.20, push is 0.05 and the percentage is about 4.17, shown with two
    // decimals. A zero close stops after showing the price, because the division would fail.
    private void updateCurPriceStart() {
        if (deliveryPrice > 0) {
            mTvCurrentPrice.setText(deliveryPrice + "");
            double closePrice = TextUtils.isEmpty(zsPrice) ? 0 : Double.parseDouble(zsPrice);
            if (closePrice == 0) {
                return;
            }
            Double push = BigDecimalUtils.sub(deliveryPrice, closePrice);
            String pecent = NumberUtil.formatDDate(new Double(BigDecimalUtils.mul(new Double(BigDecimalUtils.div(push, closePrice)), 100)), 2);
            String pitchStr = NumberUtil.formatDouble(push, getNumberScalByPrice(deliveryPrice));
            mTvCurrentPr.setText(pecent + "%");
            mTvCurrentRatio.setText(pitchStr);
        }
    }

    // Counts the digits after the dot in the float's text, so 1.25f → "1.25" → 2 and 3.0f → "3.0"
    // → 1. With no dot, it stays at 2.
    public int getNumberScalByPrice(float price) {
        String tmp = String.valueOf(price);
        int scal = 2;
        if (tmp.indexOf(".") > 0) {
            scal = tmp.length() - tmp.indexOf(".") - 1;
            if (scal <= 0) {
                scal = 2;
            }
        }
        return scal;
    }

    // Refetches the board only after one has arrived on an earlier date. If the intent carried no
    // order, this first resume is what loads it over the network.
    @Override
    protected void onResume() {
        super.onResume();
        String nowDate = KDateUtil.shortDate(new Date(System.currentTimeMillis()));
        if (mDetailInfo != null && requestCloseTime != null && !nowDate.equalsIgnoreCase(requestCloseTime)) {
            String code = mDetailInfo.symbol;
            if (!TextUtils.isEmpty(code)) {
                requestPrice(code);
            }
        }
        if (isFirst) {
            isFirst = false;
        } else {
            requestDetailInfo();
        }
    }


    // getItem returns the stored instances instead of creating new ones, so the calls to
    // mAdapter.getItem in switchBs and updateData reach the charts built by initFragments.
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
            // Titles come from values while the count comes from fragments, so an empty fragment
            // list gives a pager with no pages.
            return values[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
