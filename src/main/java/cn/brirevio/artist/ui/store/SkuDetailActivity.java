/*
 * Shows one store SKU: it fetches the SKU detail, the cart total, a hot-SKU list and the market
 * status through the screen's presenter, and renders each reply into bound views, a spec selector,
 * an image banner and a WebView description. When the detail arrives, it builds four chart tabs
 * for the SKU's goods id and stores that id in mGoodId. Reading that id starts a Handler loop that
 * requests a fresh quotation every three seconds through a second, lazily attached presenter while
 * the screen is resumed. Purchase buttons are enabled or hidden from the SKU's trade flag, and a
 * closed market or order status can disable them afterwards.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.api.StoreApiConfig;
import cn.brirevio.artist.base.BaseFragPageAdapter;
import cn.brirevio.artist.model.store.MarketStatus;
import cn.brirevio.artist.model.store.QuotationInfo;
import cn.brirevio.artist.model.store.QuotationPriceInfo;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.mvp.store.QuoteContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.tools.StoreLoginUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.ui.fragment.store.FragStoreLine;
import cn.brirevio.artist.ui.fragment.store.FragStoreStick;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.CustomViewPager;
import cn.brirevio.artist.widget.SlidingTabStrip;

import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuDetailActivity extends BaseParentActivity<QuoteContract.ISkuDetailView, QuoteContract.SkuDetailPresenter>
        implements QuoteContract.IPriceRefreshView, QuoteContract.ISkuDetailView {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_shopcart)
    LinearLayout ll_shopcart;
    @BindView(R.id.ll_add_shopcart)
    FrameLayout ll_add_shopcart;
    @BindView(R.id.tv_buy_back)
    TextView tv_buy_back;
    @BindView(R.id.tv_buy_pre)
    TextView tv_buy_pre;
    /**
     * False until the first onResume has run, so the first resume skips the cart-total request
     * that reqData already sent from initDatas. Later resumes, such as returning from the cart
     * screen, refresh the badge.
     */
    private boolean isFirst;
    @BindView(R.id.title_bar)
    CTitleBar cTitleBar;
    @BindView(R.id.tab_strip)
    SlidingTabStrip tabStrip;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    /**
     * Filled by initAdapter, which pairs each fragment by position with the same index in titles.
     * The order of both must stay in step.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private BaseFragPageAdapter mAdapter;
    private String[] titles = {"分时线", "5分钟", "30分钟", "日线"};
    @BindView(R.id.view_refresh_scroll)
    PullToRefreshAdapterView mRefreshScrollView;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.ll_hot_sku)
    LinearLayout llHotSku;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_high)
    TextView tv_high;
    @BindView(R.id.tv_low)
    TextView tv_low;
    @BindView(R.id.et_volumn)
    EditText et_volumn;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.tv_materials)
    TextView tv_materials;
    @BindView(R.id.tv_refer_pre)
    TextView tv_refer_pre;
    @BindView(R.id.tv_refer)
    TextView tv_refer;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.ll_materials)
    LinearLayout ll_materials;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.tv_cart_num)
    TextView tv_cart_num;

    /**
     * Separate from mPresenter and created on the first price request, so quotation polling has
     * its own view attachment that onDetachedFromWindow can drop.
     */
    private QuoteContract.PriceRefreshPresenter mPricePresenter;

    /**
     * Rebuilt by onDetailInfo on each detail reply, and holds just that one SKU.
     */
    private List<SkuDetailInfo> smallSkuLists = null;
    private String sku_id;
    private SkuDetailInfo mCurSkuInfo;
    private int totalCount;


    /**
     * Read by the handler after each poll to decide whether to queue the next one.
     * stopRefreshPrice clears it so a message already being handled does not reschedule.
     */
    private boolean refreshing = true;

    /**
     * Clears any queued poll before posting a new one 10 ms out, so repeated calls from onResume
     * and onDetailInfo never leave two polling chains running.
     */
    public void startRefreshPrice() {
        refreshing = true;
        if (mHandler.hasMessages(10)) {
            mHandler.removeMessages(10);
        }
        mHandler.sendEmptyMessageDelayed(10, 10);
    }

    public void stopRefreshPrice() {
        refreshing = false;
        if (mHandler.hasMessages(10)) {
            mHandler.removeMessages(10);
        }
    }

    /**
     * Message 10 drives price polling: each tick requests a quote for mGoodId and, while
     * refreshing is true, queues the next tick 3000 ms later. Until the detail reply sets mGoodId,
     * reqPriceInfo returns at once, but the loop keeps ticking.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                reqPriceInfo(mGoodId);
                if (refreshing)
                    sendEmptyMessageDelayed(10, 3 * 1000);
            }
        }
    };
    /**
     * Index of the selected chart tab, updated from the tab strip's page listener; initPriceInfo
     * uses it to pick which fragment receives each new quote.
     */
    private int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sku_detail;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Only the sku_id extra is read here. It is later matched case-insensitively against the
        // detail reply in onDetailInfo.
        sku_id = getIntent().getStringExtra("sku_id");
        tabStrip.isFixText = true;
        mBanner.setIndicatorGravity(7);
        mBanner.setBannerStyle(2);
        // The WebView must be configured before reqData, because the detail reply calls
        // reqItemDesc, which loads into it.
        initWebView();
        reqData();
    }

    @Override
    public QuoteContract.SkuDetailPresenter createPresenter() {
        return new QuoteContract.SkuDetailPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending poll so no price request fires after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Replaces the four fragments each time a detail reply arrives, building a new adapter for the
     * given commodity id. The first is the line chart and the other three are stick charts with
     * their period codes, in the same order as titles. The strip is reset to tab 0, but
     * currentIndex is only changed by the page listener.
     */
    private void initAdapter(String commodityId) {
        fragments.clear();
        fragments.add(FragStoreLine.newInstance(commodityId));
        fragments.add(FragStoreStick.newInstance(commodityId, "M5"));
        fragments.add(FragStoreStick.newInstance(commodityId, "M30"));
        fragments.add(FragStoreStick.newInstance(commodityId, "D1"));
        mAdapter = new BaseFragPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setSelectedPosition(0);
        tabStrip.notifyDataSetChanged();
    }

    /**
     * Reads the quantity box. Empty text or text that does not parse as an int gives 1. Zero or
     * negative numbers that do parse are returned as they are, so callers such as the add-to-cart
     * click check for a positive value themselves.
     */
    public int getBuyVolumn() {
        String volumn = et_volumn.getText().toString();
        try {
            if (!TextUtils.isEmpty(volumn)) {
                return Integer.parseInt(volumn);
            }
        } catch (Exception e) {
        }
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume; see isFirst.
        if (isFirst) {
            reqCardTotal();
        }
        isFirst = true;
        // Polling runs only between onResume and onPause, so a background screen sends no price
        // requests.
        startRefreshPrice();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefreshPrice();
    }

    /**
     * Used both at start-up and on pull-to-refresh. The refresh spinner is stopped by onDetailInfo
     * on success or by onRespFail.
     */
    private void reqData() {
        reqHotSku();
        reqCardTotal();
        reqDetailnfo();
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int index) {
                // Only title button index 2 is handled, and it closes the screen.
                if (index == 2) {
                    finish();
                }
            }
        });
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRefreshScrollView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                reqData();
            }
        });
        ll_add_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a detail reply has set the current SKU.
                if (mCurSkuInfo == null) {
                    return;
                }
                // The login check runs before anything else, and a quantity of zero or less is
                // ignored.
                if (StoreLoginUtils.checkLoginStore(mActivity, false)) {
                    int buycount = getBuyVolumn();
                    if (buycount > 0) {
                        reqCardAdd(mCurSkuInfo.sku_id, buycount);
                    }
                }
            }
        });
        ll_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StoreLoginUtils.checkLoginStore(mActivity, false)) {
                    Intent intent = new Intent(SkuDetailActivity.this, ShoppingCartActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Buys through buy_sku_id with action 2, whereas tv_buy_pre uses sku_id with action 1.
        // Both pass the quantity from the box and the SKU's integer weight.
        tv_buy_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StoreLoginUtils.checkLoginStore(mActivity, false) && mCurSkuInfo != null) {
                    Intent intentBuy = new Intent(SkuDetailActivity.this, StoreBuyActivity.class);
                    intentBuy.putExtra("sku_id", mCurSkuInfo.buy_sku_id);
                    intentBuy.putExtra("goods_id", mCurSkuInfo.goods_id);
                    intentBuy.putExtra("action", 2);
                    intentBuy.putExtra("amt", getBuyVolumn());
                    intentBuy.putExtra("weight", mCurSkuInfo.getIntWeiget());
                    startActivity(intentBuy);
                }
            }
        });
        tv_buy_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StoreLoginUtils.checkLoginStore(mActivity, false) && mCurSkuInfo != null) {
                    Intent intentBuy = new Intent(SkuDetailActivity.this, StoreBuyActivity.class);
                    intentBuy.putExtra("sku_id", mCurSkuInfo.sku_id);
                    intentBuy.putExtra("goods_id", mCurSkuInfo.goods_id);
                    intentBuy.putExtra("action", 1);
                    intentBuy.putExtra("amt", getBuyVolumn());
                    intentBuy.putExtra("weight", mCurSkuInfo.getIntWeiget());
                    startActivity(intentBuy);
                }
            }
        });
        // Decrements the quantity but clamps it at 1. For example, 3 becomes 2, while 1, empty or
        // non-numeric text becomes 1.
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = getBuyVolumn();
                if (count <= 1) {
                    et_volumn.setText("1");
                } else {
                    count--;
                    et_volumn.setText(String.valueOf(count));
                }
            }
        });
        // Increments from getBuyVolumn, so empty or invalid text first reads as 1 and becomes 2.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = getBuyVolumn();
                count++;
                et_volumn.setText(String.valueOf(count));
            }
        });
    }


    /**
     * Rebuilds the spec chips, one TextView per SKU in smallSkuLists, each labelled with the
     * weight plus "g". Each chip is sized 60x27 dp with a 20 dp right margin. Tapping a chip makes
     * it the current SKU through initFrame and highlights it. An out-of-range curItem falls back
     * to chip 0, and an empty or null list leaves the old chips in place.
     */
    private void initSpec(int curItem) {
        if (smallSkuLists == null || smallSkuLists.isEmpty())
            return;
        llSpec.removeAllViews();
        for (int i = 0; i < smallSkuLists.size(); i++) {
            final SkuDetailInfo skuInfo = smallSkuLists.get(i);
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.store_spec_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dip2px(this, 60), DisplayUtils.dip2px(this, 27));
            lp.setMargins(0, 0, DisplayUtils.dip2px(this, 20), 0);
            tv.setLayoutParams(lp);
            tv.setText(skuInfo.weight + "g");
            final int sel = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initFrame(skuInfo);
                    updateSpec(sel);
                }
            });
            llSpec.addView(tv);
        }
        final int selPos = curItem < smallSkuLists.size() ? curItem : 0;
        updateSpec(selPos);
    }

    /**
     * Gives chip pos the selected background and colour and all other chips the unselected ones. A
     * pos at or past the chip count changes nothing. A negative pos matches no chip, so every chip
     * is drawn unselected.
     */
    public void updateSpec(int pos) {
        int childCount = llSpec.getChildCount();
        if (childCount <= 0 || pos >= childCount)
            return;
        for (int i = 0; i < childCount; i++) {
            if (i == pos) {
                llSpec.getChildAt(i).setBackgroundResource(R.drawable.sku_size_select);
                ((TextView) llSpec.getChildAt(i)).setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            } else {
                llSpec.getChildAt(i).setBackgroundResource(R.drawable.sku_size_unselect);
                ((TextView) llSpec.getChildAt(i)).setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            }
        }
    }


    /**
     * Makes skuInfo the current SKU used by the cart and buy buttons, then fills name, price,
     * pre-sale price and material. An empty material hides the whole material row. The buy buttons
     * are then reset from trade_flag, which re-enables them even if initMarketStatus had disabled
     * them earlier.
     */
    private void initFrame(SkuDetailInfo skuInfo) {
        if (skuInfo == null)
            return;
        mCurSkuInfo = skuInfo;
        tv_intro.setText(skuInfo.sku_name);
        tv_refer.setText("￥" + skuInfo.sku_price);
        tv_refer_pre.setText("￥" + skuInfo.getPreFee());
        if (TextUtils.isEmpty(skuInfo.material)) {
            ll_materials.setVisibility(View.GONE);
        } else {
            ll_materials.setVisibility(View.VISIBLE);
            tv_materials.setVisibility(View.VISIBLE);
            tv_materials.setText("" + skuInfo.material);
        }
        initBuyBtn(skuInfo.trade_flag);
    }

    /**
     * Maps trade_flag to button states. 0 enables both buttons without changing their visibility.
     * 1 shows only pre-order, 2 shows only buy-back, and 3 hides and disables both. Any other
     * value leaves the buttons as they were.
     */
    private void initBuyBtn(int flag) {
        if (flag == 0) {
            tv_buy_back.setEnabled(true);
            tv_buy_back.setBackgroundColor(getResources().getColor(R.color.green_color));
            tv_buy_back.setTextColor(getResources().getColor(R.color.white));
            tv_buy_pre.setEnabled(true);
            tv_buy_pre.setBackgroundColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            tv_buy_pre.setTextColor(getResources().getColor(R.color.white));
        }
        //预购
        else if (flag == 1) {
            tv_buy_pre.setVisibility(View.VISIBLE);
            tv_buy_pre.setEnabled(true);
            tv_buy_pre.setBackgroundColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            tv_buy_pre.setTextColor(getResources().getColor(R.color.white));
            tv_buy_back.setVisibility(View.GONE);
            tv_buy_back.setEnabled(false);
            tv_buy_back.setBackgroundColor(getResources().getColor(R.color.equal_color));
            tv_buy_back.setTextColor(getResources().getColor(R.color.hq_list_item_title));
        }
        //现货
        else if (flag == 2) {
            tv_buy_pre.setVisibility(View.GONE);
            tv_buy_pre.setEnabled(false);
            tv_buy_pre.setBackgroundColor(getResources().getColor(R.color.equal_color));
            tv_buy_pre.setTextColor(getResources().getColor(R.color.hq_list_item_title));
            tv_buy_back.setVisibility(View.VISIBLE);
            tv_buy_back.setEnabled(true);
            tv_buy_back.setBackgroundColor(getResources().getColor(R.color.green_color));
            tv_buy_back.setTextColor(getResources().getColor(R.color.white));
        }
        //都不能购买
        else if (flag == 3) {
            tv_buy_back.setVisibility(View.GONE);
            tv_buy_back.setEnabled(false);
            tv_buy_back.setBackgroundColor(getResources().getColor(R.color.equal_color));
            tv_buy_back.setTextColor(getResources().getColor(R.color.hq_list_item_title));
            tv_buy_pre.setVisibility(View.GONE);
            tv_buy_pre.setEnabled(false);
            tv_buy_pre.setBackgroundColor(getResources().getColor(R.color.equal_color));
            tv_buy_pre.setTextColor(getResources().getColor(R.color.hq_list_item_title));
        }
    }

    /**
     * Fills the price header from a quote and forwards the quote to the chart fragment of the
     * selected tab only; the other tabs are not updated. mAdapter is non-null here because polling
     * needs mGoodId, which is set right after initAdapter.
     */
    private void initPriceInfo(QuotationInfo quotationInfo) {
        if (quotationInfo == null)
            return;
        tv_price.setText("￥" + quotationInfo.buyPrice);
        tv_open.setText("" + quotationInfo.today);
        tv_close.setText("" + quotationInfo.yestoday);
        tv_high.setText("" + quotationInfo.highPrice);
        tv_low.setText("" + quotationInfo.lowPrice);
        // getItem returns the fragment from the list built in initAdapter, so the instanceof
        // checks select the line or stick chart update.
        Fragment frag = mAdapter.getItem(currentIndex);
        if (frag != null && frag instanceof FragStoreLine) {
            ((FragStoreLine) frag).updateLast(quotationInfo);
        } else if (frag != null && frag instanceof FragStoreStick) {
            ((FragStoreStick) frag).updateLast(quotationInfo);
        }
    }

    @Override
    public void onDetailInfo(final SkuDetailInfo skuInfo) {
        // The list is rebuilt to hold only the SKU in this reply, so select always stays 0.
        if (smallSkuLists == null)
            smallSkuLists = new ArrayList<>();
        smallSkuLists.clear();
        smallSkuLists.add(skuInfo);
        int select = 0;
        //重置
        if (null != smallSkuLists && !smallSkuLists.isEmpty()) {
            for (int i = 0; i < smallSkuLists.size(); i++) {
                // If no SKU in the list matches sku_id, mCurSkuInfo keeps any earlier value, and
                // only falls back to the list's first entry when it is still null.
                if (smallSkuLists.get(i).sku_id.equalsIgnoreCase(sku_id)) {
                    mCurSkuInfo = smallSkuLists.get(i);
                    select = i;
                    break;
                }
            }
            if (mCurSkuInfo == null) {
                mCurSkuInfo = smallSkuLists.get(0);
            }
        }
        // Order matters: the adapter must exist before mGoodId is set and polling restarts,
        // because the first quote is forwarded through mAdapter.
        initAdapter(mCurSkuInfo.goods_id);
        mGoodId = mCurSkuInfo.goods_id;
        startRefreshPrice();
        initFrame(mCurSkuInfo);
        initSpec(select);
        mBanner.setImages(mCurSkuInfo.getImgs()).setImageLoader(new PicassoImageLoader()).start();
        if (skuInfo != null) {
            // The item description is loaded as a web page keyed by item_id, and the market status
            // is requested only after the buy buttons are first set.
            reqItemDesc(skuInfo.item_id);
        }
        reqMarketStatus();
        // Ends the pull-to-refresh spinner on a successful detail reply. The hot-SKU success
        // callback does not do this.
        mRefreshScrollView.onRefreshComplete();
    }

    /**
     * Commodity id for price polling. It stays null until the first detail reply, and reqPriceInfo
     * returns early while it is empty.
     */
    String mGoodId = null;

    public void reqDetailnfo() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("sku_id", sku_id);
        mPresenter.reqDetailSkuInfo(params);
    }


    /**
     * After a successful add, the quantity resets to 1 and the cart badge count is refreshed.
     */
    @Override
    public void onCartAddSucc() {
        showToastMessage("添加成功");
        et_volumn.setText("1");
        reqCardTotal();
    }

    public void reqCardAdd(String sku_id, int amt) {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("sku_id", sku_id);
        params.put("amt", amt);
        mPresenter.reqCartAdd(params);
    }

    @Override
    public void onCartTotalSucc(Integer totalCount) {
        // A null count is treated as 0, and a count of 0 or less hides the badge instead of
        // showing "0".
        this.totalCount = totalCount == null ? 0 : totalCount;
        if (this.totalCount > 0) {
            tv_cart_num.setVisibility(View.VISIBLE);
            tv_cart_num.setText("" + this.totalCount);
        } else {
            tv_cart_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCartTotalFail() {
        tv_cart_num.setVisibility(View.GONE);
    }

    public void reqCardTotal() {
        // Without a session id there is no cart to count, so no request is made and the badge
        // keeps its state.
        if (TextUtils.isEmpty(SharePrefConfig.getSesstionId())) {
            return;
        }
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqCartTotal(params);
    }

    @Override
    public void onPriceInfo(QuotationPriceInfo priceInfo) {
        if (priceInfo != null) {
            initPriceInfo(priceInfo.quotation);
        }
    }

    /**
     * Attaches this view to the price presenter before each request if it is not attached, which
     * restores it after onDetachedFromWindow detached it.
     */
    public void reqPriceInfo(String commodityId) {
        if (TextUtils.isEmpty(commodityId)) {
            return;
        }
        if (mPricePresenter == null) {
            mPricePresenter = new QuoteContract.PriceRefreshPresenter();
        }
        if (!mPricePresenter.isViewRefAttached()) {
            mPricePresenter.attachViewRef(this);
        }
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("commodityId", commodityId);
        mPricePresenter.reqPriceInfo(params);
    }


    @Override
    public void onRespSucc(boolean isPull, List<SkuDetailInfo> models) {
        initHotView(models);

    }

    /**
     * Any failed response from the screen presenter stops the pull-to-refresh spinner, so a failed
     * refresh does not spin forever.
     */
    @Override
    public void onRespFail(boolean isPull, int code) {
        mRefreshScrollView.onRefreshComplete();
    }

    public void reqHotSku() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqHotSkus(params);
    }


    /**
     * Rebuilds the hot-SKU row from models, flagging the last item so createHotItem gives it a
     * trailing margin.
     */
    private void initHotView(List<SkuDetailInfo> models) {
        if (models == null || models.isEmpty())
            return;
        llHotSku.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            llHotSku.addView(this.createHotItem(models.get(i), i == models.size() - 1));
        }
    }

    /**
     * Builds a 100 dp wide hot item. Every item gets a 10 dp left margin, and the last also gets
     * 10 dp on the right, so gaps and both ends are all 10 dp. Tapping it opens a new
     * SkuDetailActivity for that SKU and finishes this one, so they do not stack.
     */
    private View createHotItem(final SkuDetailInfo model, boolean isLast) {
        View v = LayoutInflater.from(this).inflate(R.layout.store_hot_goods_item, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtils.dip2px(this, 100),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (isLast)
            lp.setMargins(DisplayUtils.dip2px(this, 10), 0, DisplayUtils.dip2px(this, 10), 0);
        else
            lp.setMargins(DisplayUtils.dip2px(this, 10), 0, 0, 0);
        lp.gravity = Gravity.CENTER;
        ImageView iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
        TextView tv_fee = (TextView) v.findViewById(R.id.tv_fee);
        PicassoImageLoader.showImage(this, model.default_img, iv_icon, -1);
        tv_name.setText(model.sku_name);
        tv_fee.setText("" + model.sku_price);
        v.setLayoutParams(lp);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SkuDetailActivity.this, SkuDetailActivity.class);
                intent.putExtra("item_id", model.item_id);
                intent.putExtra("sku_id", model.sku_id);
                intent.putExtra("goods_id", model.goods_id);
                startActivity(intent);
                finish();
            }
        });
        return v;
    }


    /**
     * Configures the description WebView with JavaScript on and caching off, so each load fetches
     * fresh content. Wide viewport with overview mode scales pages to the screen width.
     */
    private void initWebView() {
        webview = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();
        webview.getSettings().setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.requestFocus();
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webview.setBackgroundColor(getResources().getColor(R.color.trade_bg_color));
        // Mixed-content mode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setWebViewClient(new WebViewClient() {

            // URLs beginning with "http", which also covers https, are loaded in this WebView. Any
            // other scheme is handed to the system as an Intent with request code 10 and returns
            // true so the WebView does not try it. Parse or launch failures, such as no matching
            // activity, are swallowed.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    if (url.startsWith("http")) {
                        view.loadUrl(url);
                    } else {
                        try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent();
                            intent.setData(uri);
                            startActivityForResult(intent, 10);
                        } catch (Exception ex) {

                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load is replaced by an empty HTML page instead of the WebView's default
                // error page.
                view.loadData("", "text/html;charset=UTF-8", null);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // On any SSL error the load is cancelled, not continued; exceptions from cancel are
            // ignored.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    handler.cancel();
                } catch (Exception e) {

                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }


            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * The item id is appended to the detail endpoint as a query parameter without encoding.
     */
    public void reqItemDesc(String hq_item_id) {
        String url = StoreApiConfig.ITEM_DETAIL_API + "?item_id=" + hq_item_id;
        webview.loadUrl(url);
    }

    @Override
    public void onMarketStatusSucc(MarketStatus marketStatus) {
        initMarketStatus(marketStatus);
    }

    public void reqMarketStatus() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqMarketStatus(params);
    }

    /**
     * A market status of 0 disables both buy buttons and shows a toast. Only when the market is
     * open is orderStatus checked, and 0 there does the same with a different toast. A null status
     * or any non-zero pair leaves the buttons as they are.
     */
    private void initMarketStatus(MarketStatus marketStatus) {
        if (marketStatus != null) {
            if (marketStatus.marketStatus == 0) {
                initBuyBtn(3);
                showToastMessage("休息中");
            } else if (marketStatus.orderStatus == 0) {
                initBuyBtn(3);
                showToastMessage("暂时不能预购");
            }
        }
    }


    /**
     * Detaching the price presenter here is undone by reqPriceInfo, which re-attaches the view on
     * its next request.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPricePresenter != null)
            mPricePresenter.detachViewRef();
    }
}
