/*
 * Runs a purchase screen for one SKU. Intent extras set the mode (action 2 versus any other
 * value), the SKU, the goods id, a voucher and whether to preselect a coupon, and doInitData then
 * requests the SKU detail and a quote. While the activity is resumed, a Handler polls the quote
 * every three seconds. Each new quote, volume change or coupon change goes through refreshPice,
 * which recomputes the total and the fee breakdown from the stored detail and quote. onResume also
 * fetches user info, balance, a buy count and coupons through StoreBuyPresenter, and the submit
 * button reads the fields those callbacks fill.
 */
package cn.brirevio.artist.ui.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.ChooseCouponAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.QuotationInfo;
import cn.brirevio.artist.model.store.QuotationPriceInfo;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.model.store.user.StoreCouponInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.mvp.store.QuoteContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ExpandAnimation;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;
import java.util.Map;

/**
 * Serves as the view for the order presenter from createPresenter and also for a quote presenter
 * that reqPriceInfo attaches separately; quotes come back through onPriceInfo.
 */
public class StoreBuyActivity extends BaseParentActivity<OrderContract.IStoreBuyView, OrderContract.StoreBuyPresenter>
        implements OrderContract.IStoreBuyView, QuoteContract.IPriceRefreshView {
    /**
     * Replaced in doInitData by the "action" extra, which defaults to 1 there; 2 selects the 回购
     * layout and pricing, and any other value selects the 预购 layout.
     */
    private int action = -1;
    /**
     * Only seeds et_volumn; after that the text field holds the volume, read through getBuyVolumn.
     */
    private int amt = 1;
    private String sku_id;

    /**
     * Created lazily in reqPriceInfo, and only once goods_id is non-empty.
     */
    private QuoteContract.PriceRefreshPresenter mPricePresenter;
    /**
     * Set by onUserInfoSucc; order() and gotoProtocol treat null as not loaded yet.
     */
    private UserInfo mRealInfo;
    private SkuDetailInfo mDetailSku;
    /**
     * Assigned only in refreshPice with a non-null quote; getTotalFee needs both this and
     * mDetailSku.
     */
    private QuotationInfo mQuoteInfo;
    /**
     * When non-empty, it is sent with the order, and on success the screen returns RESULT_OK
     * instead of opening the order list.
     */
    private String voucherID;

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.spec)
    TextView spec;
    @BindView(R.id.material)
    TextView material;
    @BindView(R.id.tv_work_fee)
    TextView tv_work_fee;
    @BindView(R.id.tv_material_price)
    TextView tv_material_price;

    @BindView(R.id.tv_subscription_fee)
    TextView tv_subscription_fee;
    @BindView(R.id.tv_commission_fee)
    TextView tv_commission_fee;
    @BindView(R.id.tv_wyj_fee)
    TextView tv_wyj_fee;
    @BindView(R.id.tv_expire_date)
    TextView tv_expire_date;
    @BindView(R.id.tv_ready_fee)
    TextView tv_ready_fee;
    @BindView(R.id.tv_discounts_fee)
    TextView tv_discounts_fee;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_tradeRange)
    TextView tv_tradeRange;
    @BindView(R.id.et_volumn)
    EditText et_volumn;
    @BindView(R.id.rlWorkFee)
    RelativeLayout rlWorkFee;

    @BindView(R.id.cTitleBar)
    CTitleBar cTitleBar;

    @BindView(R.id.tv_total_value)
    TextView tv_total_value;
    @BindView(R.id.ll_telescopic)
    LinearLayout llTelescopic;

    @BindView(R.id.tv_prepay_text)
    TextView tv_prepay_text;
    @BindView(R.id.tv_price_text)
    TextView tv_price_text;

    @BindView(R.id.rl_yhj)
    RelativeLayout rl_yhj;
    @BindView(R.id.rlCoupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;

    /**
     * Request code for the protocol screen; a RESULT_OK from it continues into order().
     */
    public final int BROWSE_PROTOCOL = 12;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_pre_buy;
    }

    @Override
    public void initDatas(Bundle bundle) {
    }

    @Override
    public OrderContract.StoreBuyPresenter createPresenter() {
        return new OrderContract.StoreBuyPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is fetched again unless the status is already 3, so a change made on the
        // verification screen opened by showGotoRealDialog is picked up on return.
        if (mRealInfo == null || mRealInfo.signStatus != 3) {
            reqRenameSelect();
        }
        // Polling starts here and stops in onPause, so quotes are only requested while the screen
        // is in the foreground.
        startRefreshPrice();
        getBalanceData();
        reqBuyCnt();
        reqCouponListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefreshPrice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending poll messages so the Handler cannot call reqPriceInfo after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        action = getIntent().getIntExtra("action", 1);
        // weight is only used as amountValue in the coupon request, and only when it is positive.
        weight = getIntent().getIntExtra("weight", -1);
        amt = getIntent().getIntExtra("amt", 1);
        sku_id = getIntent().getStringExtra("sku_id");
        goods_id = getIntent().getStringExtra("goods_id");
        voucherID = getIntent().getStringExtra("voucherID");
        // When true, the first non-empty coupon list auto-selects its first coupon, and the flag
        // is then cleared.
        isCoupon = getIntent().getBooleanExtra("isCoupon", false);

        et_volumn.setText(String.valueOf(amt));
        // The seekbar runs 0..50 from 0; its progress is sent as tradeRange when ordering.
        seekbar.setMax(50);
        seekbar.setProgress(0);
        tv_tradeRange.setText(String.valueOf(seekbar.getProgress()));

        // Coupon rows are hidden in action 2, but reqCouponListData still runs from onResume.
        if (action == 2) {
            rlCoupon.setVisibility(View.GONE);
            rl_yhj.setVisibility(View.GONE);
        } else {
            rlCoupon.setVisibility(View.VISIBLE);
            rl_yhj.setVisibility(View.VISIBLE);
        }

        // Labels are set before the requests go out; reqPriceInfo does nothing while goods_id is
        // empty, and the poll picks it up once onDetailInfo fills goods_id.
        initFrameByAction();
        reqDetailnfo();
        reqPriceInfo();
    }

    /**
     * Gates the order on signStatus. For null or 2, user info is requested again, and
     * onUserInfoSucc then shows a toast or the dialog. For 3, the fund password screen opens with
     * request code 10. Any other status shows the verification dialog.
     */
    private void order() {
        if (mRealInfo == null) {
            reqRenameSelect();
        } else if (mRealInfo.signStatus == 2) {
            reqRenameSelect();
        } else if (mRealInfo.signStatus == 3) {
            startActivityForResult(new Intent(StoreBuyActivity.this, PutFundPwdActivity.class), 10);
        } else {
            showGotoRealDialog();
        }
    }

    /**
     * Only switches the title, labels, button colour and work-fee row; the pricing difference
     * lives in refreshPice and getTotalFee.
     */
    public void initFrameByAction() {
        if (action == 2) {
            cTitleBar.setTitle("回购");

            tv_price_text.setText("原料回购价(每克)");
            tv_submit.setBackgroundColor(getResources().getColor(R.color.green_color));
            tv_submit.setText("回购");
            tv_prepay_text.setText("诚信保证金");
            rlWorkFee.setVisibility(View.GONE);
        } else {
            cTitleBar.setTitle("预购");
            tv_price_text.setText("原料价(每克)");
            tv_submit.setBackgroundColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            tv_submit.setText("预购");
            tv_prepay_text.setText("预付款");
            rlWorkFee.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonId) {
                // Only title button id 2 is handled: it cancels and finishes.
                if (buttonId == 2) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });


        rl_yhj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponWindow();
            }
        });
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vol = getBuyVolumn();
                // The volume floor is 1: at or below it the field is reset to "1" with no
                // recomputation; otherwise it is decremented and the price refreshed.
                if (vol <= 1) {
                    et_volumn.setText("1");
                } else {
                    vol--;
                    et_volumn.setText(String.valueOf(vol));
                    refreshPice(mQuoteInfo);
                }
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit; each tap adds one and recomputes the totals.
                int vol = getBuyVolumn();
                et_volumn.setText(String.valueOf(vol + 1));
                refreshPice(mQuoteInfo);
            }
        });
        tv_total_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag holds the state before the toggle and is flipped only after the panel,
                // animation and arrow are updated.
                if (isShowAllPriceDetail) {
                    llTelescopic.setVisibility(View.GONE);
                    llTelescopic.startAnimation(new ExpandAnimation(llTelescopic, false));
                    Drawable ic_up = getResources().getDrawable(R.mipmap.ic_down);
                    // setCompoundDrawables draws nothing unless bounds are set, so the icon's
                    // minimum size is given as its bounds.
                    ic_up.setBounds(0, 0, ic_up.getMinimumWidth(), ic_up.getMinimumHeight());
                    tv_total_value.setCompoundDrawables(null, null, ic_up, null);
                } else {
                    llTelescopic.setVisibility(View.VISIBLE);
                    llTelescopic.startAnimation(new ExpandAnimation(llTelescopic, true));
                    Drawable ic_up = getResources().getDrawable(R.mipmap.ic_up);
                    ic_up.setBounds(0, 0, ic_up.getMinimumWidth(), ic_up.getMinimumHeight());
                    tv_total_value.setCompoundDrawables(null, null, ic_up, null);
                }

                isShowAllPriceDetail = !isShowAllPriceDetail;
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance check. With total 1000 and commision 0.01, damages 0.02 and prepay 0.1,
                // frozen_fee is 130; against a trade margin of 100 and no coupon, the recharge
                // dialog opens and submission stops. The check is skipped while account info or
                // SKU detail is missing.
                if (mAmountInfo != null) {
                    float total_fee = getTotalFee();
                    if (total_fee > 0 && mDetailSku != null) {
                        float frozen_fee = total_fee * (mDetailSku.commision + mDetailSku.damages + mDetailSku.prepay);
                        if (mSelectCoupon == null && frozen_fee > mAmountInfo.getTradeMargin()) {
                            showRechargeDialog();
                            return;
                        }
                    }
                }
                // A null or non-positive buy count sends the user through the protocol screen
                // first, which then calls order() on RESULT_OK.
                if (buyCount == null || buyCount <= 0) {
                    gotoProtocol();
                } else {
                    order();
                }
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_tradeRange.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Built once on first use and reused; the isShowing check keeps one dialog from being shown
     * twice.
     */
    StoreCustomDialog mRechargeDialog = null;
    private boolean isShowAllPriceDetail = false;

    public void showRechargeDialog() {
        if (mRechargeDialog == null) {
            mRechargeDialog = new StoreCustomDialog.Builder(StoreBuyActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("你的可用余额不足，是否去充值页面充值")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(StoreBuyActivity.this, RechargeActivity.class));
                        }
                    })
                    .create();
        }
        if (!mRechargeDialog.isShowing()) {
            mRechargeDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 comes from order()'s password screen; missing data gives a null pwd, which
        // reqSubmit turns into an empty-password toast.
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                reqSubmit(data == null ? null : data.getStringExtra("pwd"));
            }
        } else if (requestCode == BROWSE_PROTOCOL) {
            if (resultCode == RESULT_OK) {
                order();
            }
        }
    }

    /**
     * The parameter shadows the field. A null quote only redraws the static detail through
     * initFrame and leaves the field as it was. A non-null quote is stored first, so getTotalFee
     * below uses it.
     */
    private void refreshPice(QuotationInfo mQuoteInfo) {
        if (mQuoteInfo == null) {
            initFrame();
            return;
        }
        this.mQuoteInfo = mQuoteInfo;
        if (mDetailSku != null) {
            if (action == 2) {
                // Unit fee in action 2 is weight times buyPrice; otherwise it is weight times
                // (buyPrice + work). For example, weight 10, buyPrice 300 and work 20 show ￥3200.
                fee.setText("￥" + KNumberUtil.beautifulDouble(mDetailSku.getIntWeiget() * mQuoteInfo.buyPrice));
                tv_material_price.setText("￥" + mQuoteInfo.sellPrice);
            } else {
                fee.setText("￥" + KNumberUtil.beautifulDouble(mDetailSku.getIntWeiget() * (mQuoteInfo.buyPrice + mDetailSku.work)));
                tv_material_price.setText("￥" + mQuoteInfo.buyPrice);
            }

            float total_fee = getTotalFee();
            // A total of -1 (data missing) or 0 leaves the breakdown lines as they were.
            if (total_fee <= 0) {
                return;
            }

            tv_total_value.setText("￥" + KNumberUtil.beautifulDouble(total_fee));
            // With a coupon, the three fee lines read zero and the discount line shows the full
            // sum the three rates would have charged.
            if (mSelectCoupon != null) {
                tv_subscription_fee.setText("￥0.00");
                tv_commission_fee.setText("￥0.00");
                tv_wyj_fee.setText("￥0.00");
                tv_expire_date.setText(mDetailSku.hold_dead_line + "天");
                tv_ready_fee.setText("￥0.00");
                tv_discounts_fee.setText("-￥" + KNumberUtil.beautifulDouble(total_fee * (mDetailSku.commision + mDetailSku.damages + mDetailSku.prepay)));
            } else {
                tv_subscription_fee.setText("￥" + KNumberUtil.beautifulDouble(mDetailSku.prepay * total_fee));
                tv_commission_fee.setText("￥" + KNumberUtil.beautifulDouble(mDetailSku.commision * total_fee));
                tv_wyj_fee.setText("￥" + KNumberUtil.beautifulDouble(mDetailSku.damages * total_fee));
                tv_expire_date.setText(mDetailSku.hold_dead_line + "天");
                tv_ready_fee.setText("￥" + KNumberUtil.beautifulDouble(total_fee * (mDetailSku.commision + mDetailSku.damages + mDetailSku.prepay)));
                tv_discounts_fee.setText("-￥0.00");
            }
        }
    }

    /**
     * Returns -1 when detail or quote is missing. Action 2 uses sellPrice without work: volume 3,
     * sellPrice 280 and weight 10 give 8400. Other actions use (buyPrice + work) times weight
     * times volume.
     */
    public float getTotalFee() {
        if (mDetailSku != null && mQuoteInfo != null) {
            int vol = getBuyVolumn();
            if (action == 2) {
                return vol * (mQuoteInfo.sellPrice * mDetailSku.getIntWeiget());
            }
            return vol * ((mQuoteInfo.buyPrice + mDetailSku.work) * mDetailSku.getIntWeiget());
        }
        return -1;
    }

    public int getBuyVolumn() {
        String val = et_volumn.getText().toString();
        try {
            // Empty or unparseable text counts as 1; any other integer is returned as parsed.
            return !TextUtils.isEmpty(val) ? Integer.parseInt(val) : 1;
        } catch (Exception e) {
        }
        return 1;
    }

    /**
     * Fills the static SKU fields and the same breakdown as refreshPice, but not the fee or
     * material-price lines, which need a quote.
     */
    private void initFrame() {
        if (mDetailSku != null) {
            PicassoImageLoader.showImage(this, mDetailSku.default_img, icon);
            title.setText(mDetailSku.sku_name);
            spec.setText("规格 ：" + mDetailSku.weight + "g");
            if (TextUtils.isEmpty(mDetailSku.material)) {
                material.setVisibility(View.INVISIBLE);
            } else {
                material.setVisibility(View.VISIBLE);
                material.setText("" + mDetailSku.material);
            }

            tv_work_fee.setText("￥" + mDetailSku.work);

            float total_fee = getTotalFee();
            if (total_fee <= 0) {
                return;
            }

            tv_total_value.setText("￥" + KNumberUtil.beautifulDouble(total_fee));
            tv_expire_date.setText(mDetailSku.hold_dead_line + "天");
            if (mSelectCoupon != null) {
                tv_subscription_fee.setText("￥0.00");
                tv_commission_fee.setText("￥0.00");
                tv_wyj_fee.setText("￥0.00");
                tv_ready_fee.setText("￥0.00");
                tv_ready_fee.setText("￥0.00");
                tv_discounts_fee.setText("-￥" + KNumberUtil.beautifulDouble(total_fee * (mDetailSku.commision + mDetailSku.damages + mDetailSku.prepay)));
            } else {
                tv_subscription_fee.setText("￥" + KNumberUtil.beautifulDouble(mDetailSku.prepay * total_fee));
                tv_commission_fee.setText("￥" + KNumberUtil.beautifulDouble(mDetailSku.commision * total_fee));
                tv_wyj_fee.setText("￥" + KNumberUtil.beautifulDouble(mDetailSku.damages * total_fee));
                tv_ready_fee.setText("￥" + KNumberUtil.beautifulDouble(total_fee * (mDetailSku.commision + mDetailSku.damages + mDetailSku.prepay)));
                tv_discounts_fee.setText("-￥0.00");
            }
        }
    }
    StoreCustomDialog mRealDialog = null;

    @Override
    public void handlerAfterLoginSucc() {
        super.handlerAfterLoginSucc();
    }

    @Override
    public void onDetailInfo(SkuDetailInfo info) {
        this.mDetailSku = info;
        if (mDetailSku != null) {
            // goods_id is always replaced by the SKU's own value. Coupons are requested again only
            // if there was no goods id before and one exists now, since onResume's request may
            // have gone out with an empty commodityId.
            boolean hadGoodsId = !TextUtils.isEmpty(goods_id);
            goods_id = mDetailSku.goods_id;
            if (!hadGoodsId && !TextUtils.isEmpty(goods_id)) {
                reqCouponListData();
            }
        }
        initFrame();
    }

    @Override
    public void onFail() {
    }

    public void reqDetailnfo() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("sku_id", sku_id);
        // The result arrives in onDetailInfo.
        mPresenter.reqDetailSkuInfo(params);
    }

    private String goods_id;
    @Override
    public void onPriceInfo(QuotationPriceInfo info) {
        // A response without a quotation still reaches refreshPice, which then redraws from the
        // SKU detail alone.
        if (info != null) {
            refreshPice(info.quotation);
        }
    }

    public void reqPriceInfo() {
        // Does nothing until goods_id is known; the presenter is created and attached once, then
        // reused on every three-second poll.
        if (!TextUtils.isEmpty(goods_id)) {
            if (mPricePresenter == null) {
                mPricePresenter = new QuoteContract.PriceRefreshPresenter();
            }
            if (!mPricePresenter.isViewRefAttached()) {
                mPricePresenter.attachViewRef(this);
            }
            Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
            params.put("commodityId", goods_id);
            mPricePresenter.reqPriceInfo(params);
        }
    }

    @Override
    public void onOrderOpenSucc() {

        showToastMessage("购买成功");
        // Without a voucher, the order list opens; with one, the caller gets RESULT_OK. Either way
        // this screen finishes.
        if (TextUtils.isEmpty(voucherID)) {
            startActivity(new Intent(StoreBuyActivity.this, StoreOrderActivity.class));
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * 开仓
     */
    public void reqSubmit(String pwd) {
        // An empty password only shows a toast; nothing is sent.
        if (TextUtils.isEmpty(pwd)) {
            showToastMessage("资金密码不能为空");
        } else {
            Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
            params.put("commodityID", sku_id);
            params.put("tradeRange", seekbar.getProgress());
            // The action value is sent as openDirector and the seekbar progress as tradeRange.
            params.put("openDirector", action);
            params.put("quantity", getBuyVolumn());
            params.put("fundPsw", pwd);
            if (!TextUtils.isEmpty(voucherID)) {
                params.put("voucherID", voucherID);
            }
            // The coupon id and its amountValue are added only while a coupon is selected.
            if (mSelectCoupon != null) {
                params.put("couponId", mSelectCoupon.couponId);
                params.put("couponAmount", mSelectCoupon.amountValue);
            }
            mPresenter.orderOpen(params);
        }
    }

    @Override
    public void onUserInfoSucc(UserInfo info) {
        mRealInfo = info;
        // A null response or status 3 shows nothing; status 2 shows a please-wait toast; any other
        // status shows the verification dialog.
        if (mRealInfo != null && mRealInfo.signStatus != 3) {
            if (mRealInfo.signStatus == 2) {
                showToastMessage("签约处理中,请稍候再试");
            } else {
                showGotoRealDialog();
            }
        }
    }

    public void reqRenameSelect() {
        mPresenter.reqUserInfo(ApiParamsUtils.getStoreCommonParams());
    }

    public void showGotoRealDialog() {
        // Lazily built and reused; its positive button opens VerifiedActivity.
        if (mRealDialog == null) {
            mRealDialog = new StoreCustomDialog.Builder(StoreBuyActivity.this)
                    .setTitle("提示信息")
                    .setMessage("你的个人资料不完整，请先完善资料后进行入金之后再来操作")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(StoreBuyActivity.this, VerifiedActivity.class));
                        }
                    })
                    .create();
        }
        if (!mRealDialog.isShowing()) {
            mRealDialog.show();
        }
    }

    /**
     * Checked after each poll, so stopRefreshPrice also ends a chain whose message is already
     * being handled.
     */
    private boolean refreshing = true;

    public void startRefreshPrice() {
        refreshing = true;
        // Removing any pending message first keeps a single poll chain; the first poll runs after
        // 10 ms.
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
     * 更新行情
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                reqPriceInfo();
                if (refreshing) {
                    sendEmptyMessageDelayed(10, 3 * 1000);
                }
            }
        }
    };

    @Override
    public void onQueryAmountSucc(AccountAmountInfo accountInfo) {
        // The account info is kept for the submit button's balance check; a null result still
        // clears the stored value.
        mAmountInfo = accountInfo;
        if (accountInfo != null) {
            tv_money.setText(KNumberUtil.beautifulDouble(accountInfo.getTradeMargin()));
        }
    }

    @BindView(R.id.tv_money)
    TextView tv_money;
    AccountAmountInfo mAmountInfo = null;

    private void getBalanceData() {
        mPresenter.reqQueryAmount(ApiParamsUtils.getStoreCommonParams());
    }

    /**
     * Stays null until onBuyCnt, and submit treats null like zero.
     */
    private Integer buyCount = null;

    @Override
    public void onBuyCnt(Integer cnt) {
        buyCount = cnt;
    }

    private void reqBuyCnt() {
        mPresenter.reqBuyCnt(ApiParamsUtils.getStoreCommonParams());
    }

    private void gotoProtocol() {
        // Needs the user's name and certificate number for the protocol screen, so it refuses with
        // a toast until user info has arrived.
        if (mRealInfo == null) {
            showToastMessage("没有获取到用户的实名信息，请稍后再试");
            return;
        }
        Intent it = new Intent(StoreBuyActivity.this, StoreProtocolActivity.class);
        it.putExtra("userName", mRealInfo.customerName);
        it.putExtra("idNumber", mRealInfo.certificateNum);
        startActivityForResult(it, BROWSE_PROTOCOL);
    }

    private PopupWindow couponWindow = null;
    private StoreCouponInfo mSelectCoupon = null;

    private int weight = -1;

    private void showCouponWindow() {
        // A new window is built on every call, so the list reflects the current mCouponLists. The
        // empty BitmapDrawable background, together with outside-touchable, lets a tap outside
        // dismiss it.
        couponWindow = new PopupWindow(initPopuWindow(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        couponWindow.setTouchable(true);
        couponWindow.setFocusable(true);
        couponWindow.setBackgroundDrawable(new BitmapDrawable());
        couponWindow.setOutsideTouchable(true);
        couponWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The screen is dimmed to 0.5 while the window is open; the dismiss listener restores 1.0
        // on every close path.
        DisplayUtils.setBackgroundAlpha(0.5f, mActivity);
        if (!couponWindow.isShowing()) {
            couponWindow.showAtLocation((View) findViewById(R.id.root_view),
                    Gravity.BOTTOM, 0, 0);
        } else {
            couponWindow.dismiss();
        }
        couponWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                DisplayUtils.setBackgroundAlpha(1.0f, mActivity);
            }
        });
    }

    private View initPopuWindow() {
        View menu_view = LayoutInflater.from(mActivity).inflate(R.layout.store_choose_coupon, null);
        menu_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final ListView listView = (ListView) menu_view.findViewById(R.id.listview);
        menu_view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponWindow.dismiss();
            }
        });
        menu_view.findViewById(R.id.tv_unuse_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the coupon re-enables the volume buttons, restores the available-count
                // label and recomputes the full fees.
                mSelectCoupon = null;
                couponWindow.dismiss();
                tv_add.setEnabled(true);
                tv_sub.setEnabled(true);
                tv_coupon_count.setText((mCouponLists != null && !mCouponLists.isEmpty()) ? (mCouponLists.size() + "张可用") : "无可用");
                refreshPice(mQuoteInfo);
            }
        });
        final ChooseCouponAdapter mAdapter = new ChooseCouponAdapter(mActivity);
        mAdapter.setList(mCouponLists);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a coupon forces the volume to 1 and disables the plus and minus
                // buttons, so coupon orders are always single-unit.
                mSelectCoupon = (StoreCouponInfo) mAdapter.getItem(position);
                couponWindow.dismiss();
                et_volumn.setText("1");
                tv_add.setEnabled(false);
                tv_sub.setEnabled(false);
                if (mSelectCoupon != null) {
                    tv_coupon_count.setText(mSelectCoupon.couponName);
                }
                refreshPice(mQuoteInfo);
            }
        });
        return menu_view;
    }

    private List<StoreCouponInfo> mCouponLists;
    private boolean isCoupon = false;

    @Override
    public void onCouponListSucc(List<StoreCouponInfo> mCouponLists) {
        // An empty or null list shows "无可用". Otherwise the label shows the selected coupon's name,
        // or the count when none is selected.
        this.mCouponLists = mCouponLists;
        if (this.mCouponLists == null || this.mCouponLists.isEmpty()) {
            tv_coupon_count.setText("无可用");
        } else {
            // The isCoupon extra auto-selects the first coupon with the same volume lock as a
            // manual pick; clearing the flag stops later onResume reloads from selecting again.
            if (isCoupon) {
                mSelectCoupon = this.mCouponLists.get(0);
                et_volumn.setText("1");
                tv_add.setEnabled(false);
                tv_sub.setEnabled(false);
                tv_coupon_count.setText(mSelectCoupon.couponName);
                isCoupon = false;
                initFrame();
            } else {
                if (mSelectCoupon == null) {
                    tv_coupon_count.setText(this.mCouponLists.size() + "张可用");
                } else {
                    tv_coupon_count.setText(mSelectCoupon.couponName);
                }
            }

        }
    }

    public void reqCouponListData() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        // Requests status 1 coupons for the current goods_id over rows 0 to 999, adding
        // amountValue only when the weight extra is positive.
        params.put("status", 1);
        params.put("commodityId", goods_id);
        if (weight > 0) {
            params.put("amountValue", weight);
        }
        params.put("beginRow", 0);
        params.put("endRow", 999);
        mPresenter.reqCouponList(params);
    }
}
