/*
 * Order confirmation screen: it reads a ConfirmOrderEntity from the "entity" intent extra and
 * places a top view chosen by its type, which reports the chosen product and delivery address back
 * through viewCallback. The user picks one of three payment methods, held in payType (0 Alipay, 1
 * WeChat, 2 balance; WeChat is preselected), and pay() asks ConfirmOrderPresenter to create the
 * payment while a PayDialog shows progress. The presenter answers through PayResultListener by
 * storing pay info, showing success or dismissing the dialog. EventCenter pay events either resume
 * the payment with the stored payUrl and payData or close the dialog.
 */
package com.qualeno.order.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.base.BasePresenter;
import com.qualeno.global.model.purchased.ProductEntity;
import com.qualeno.helper.utils.ClipboardUtil;
import com.qualeno.helper.utils.anim.AnimationUtil;
import com.qualeno.helper.utils.display.DensityUtil;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.event.EventObserver;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.helper.utils.router.UrlRouter;
import com.qualeno.helper.utils.text.TextJoinUtil;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.callback.OrderCallback;
import com.qualeno.order.callback.PayResultListener;
import com.qualeno.order.dialog.PayDialog;
import com.qualeno.order.model.ConfirmOrderEntity;
import com.qualeno.order.model.address.AddressEntity;
import com.qualeno.order.presenter.ConfirmOrderPresenter;
import com.qualeno.order.util.DescFormatter;
import com.qualeno.order.widget.OrderArticleTopView;
import com.qualeno.order.widget.OrderCommodityTopView;
import com.qualeno.order.widget.OrderCooperationView;
import com.qualeno.order.widget.OrderLiveRoomTopView;
import com.qualeno.order.widget.OrderRealGoodsView;
import com.qualeno.order.widget.OrderRealTopView;
import com.qualeno.order.widget.OrderTopicTopView;

public class ConfirmOrderActivity extends BaseActivity implements EventObserver, PayResultListener {

    @BindView(R2.id.ali_pay_cb)
    CheckBox aliPayCb;
    @BindView(R2.id.wx_pay_cb)
    CheckBox wxPayCb;
    @BindView(R2.id.balance_pay_cb)
    CheckBox balancePayCb;
    @BindView(R2.id.desc)
    TextView desc;
    @BindView(R2.id.pay_layout)
    LinearLayout parent;
    @BindView(R2.id.total)
    TextView total;
    @BindView(R2.id.pay)
    TextView pay;
    @BindView(R2.id.view_stub)
    ViewStub viewStub;
    @BindView(R2.id.balance_pay_ll)
    LinearLayout balancePay;
    @BindView(R2.id.balance_tv)
    TextView balanceTv;
    @BindView(R2.id.pro_user_hint)
    ImageView proUserHint;
    /**
     * Created lazily and reused for both the loading and success states; dismissPayDialog sets it
     * back to null.
     */
    PayDialog payDialog;
    /**
     * payUrl and payData come from setPayInfo; update resumes a payment only while payUrl is
     * non-empty.
     */
    String payData;
    String payUrl;
    /**
     * String form of the selected product's price, set in updateProduct and parsed in
     * payByBalance.
     */
    String price;
    OrderRealTopView realTopView;
    ProductEntity product;
    ConfirmOrderEntity orderEntity;
    AddressEntity address;
    /**
     * Stays -1 only until doInitSubViews calls wxPay; with -1, pay() would reach none of its
     * branches.
     */
    int payType = -1;
    OrderRealGoodsView goodsView;
    /**
     * Top views call updateProduct whenever the selection changes; updateAddress may set address
     * to null.
     */
    OrderCallback viewCallback = new OrderCallback() {
        @Override
        public void updateProduct(boolean isShow, ProductEntity entity) {
            ConfirmOrderActivity.this.updateProduct(isShow, entity);
        }

        @Override
        public void updateAddress(AddressEntity addressEntity) {
            address = addressEntity;
        }
    };

    @Override
    protected BasePresenter doGetPresenter() {
        return newPresenter();
    }


    /**
     * Checkbox clicks route to the same handler as their rows so exactly one checkbox stays
     * checked and payType matches it.
     */
    @OnClick(R2.id.ali_pay_cb)
    void aliPayCb() {
        aliPay();
    }

    @OnClick(R2.id.ali_pay_ll)
    void aliPay() {
        aliPayCb.setChecked(true);
        wxPayCb.setChecked(false);
        balancePayCb.setChecked(false);
        payType = 0;
    }

    @OnClick(R2.id.wx_pay_cb)
    void wxPayCb() {
        wxPay();
    }

    @OnClick(R2.id.wx_pay_ll)
    void wxPay() {

        aliPayCb.setChecked(false);
        wxPayCb.setChecked(true);
        balancePayCb.setChecked(false);

        payType = 1;

    }

    @OnClick(R2.id.balance_pay_cb)
    void balanceCb() {
        balancePay();
    }

    @OnClick(R2.id.balance_pay_ll)
    void balancePay() {
        aliPayCb.setChecked(false);
        wxPayCb.setChecked(false);
        balancePayCb.setChecked(true);
        payType = 2;
    }


    @OnClick(R2.id.pay)
    void pay() {

        // product stays null until a top view has reported a selection through viewCallback.
        if (product == null) {
            ToastUtils.show("商品信息获取失败");
            return;
        }
        // Real goods need a delivery address before paying
        if (orderEntity.type() == 4 || orderEntity.type() == 5) {
            // Only the type 4 and 5 views with a non-empty real description need an address; type
            // 4 without one uses the topic view and skips this check.
            if (!TextUtils.isEmpty(orderEntity.getRealDesc()) && address == null) {
                UrlRouter.open("wscn://qualeno.com/address/select", ConfirmOrderActivity.this);
                return;
            }
        }
        // A non-numeric product.id is caught below and only logged, including from payByWeixin,
        // which has no catch of its own.
        try {
            if (payType == 0) {
                showPayDialog();
                ((ConfirmOrderPresenter) mPresenter).createPayment(Integer.parseInt(product.id), "PAYMENT", true, "ALIAPP", product, address);
            } else if (payType == 1) {
                payByWeixin();
            } else if (payType == 2) {
                payByBalance();
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void payByWeixin() {
        if (product == null) {
            return;
        }
        // WeChat pay needs the WeChat app, checked through UMShareAPI; without it only a toast is
        // shown.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            showPayDialog();
            ((ConfirmOrderPresenter) mPresenter).createPayment(Integer.parseInt(product.id), "PAYMENT", false, "APP", product, address);
        } else {
            ToastUtils.show("请先安装微信");
        }
    }

    private void showPayDialog() {
        if (payDialog == null) {
            createPayDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("drawableId", R.drawable.pay_loading);
        bundle.putString("desc", "正在支付,请稍后");
        bundle.putBoolean("isShowOk", false);
        // Arguments are merged into the existing bundle because a fragment's arguments cannot be
        // replaced once it has been added; bindArguments then refreshes the shown content.
        if (payDialog.getArguments() == null) {
            payDialog.setArguments(bundle);
        } else {
            payDialog.getArguments().putAll(bundle);
        }
        payDialog.bindArguments(bundle);
        // Showing only when not already added keeps a second tap from adding the same dialog
        // twice.
        if (!payDialog.isAdded()) {
            payDialog.show(getSupportFragmentManager(), "payDialog");
        }
    }

    private void createPayDialog() {
        payDialog = new PayDialog();
        // Closing the dialog ends the order flow: live rooms get a result, others broadcast the purchase
        payDialog.setClickListener(clicked -> {
            payDialog.dismiss();
            if (orderEntity.type() != 1) {
                EventCenter.getInstance().post(EventCodes.PURCHASE_SUCCESS, new Object[0]);
            } else {
                // Type 1 is the live-room order, which returns RESULT_OK to its caller instead of
                // broadcasting.
                setResult(RESULT_OK);
            }
            finish();
        });
    }

    private void payByBalance() {
        try {
            if (product == null) {
                return;
            }
            // Both values are compared as decimal numbers, so a balance or price such as "9.90"
            // is accepted; a non-numeric value shows the data-error toast.
            if (Double.parseDouble(LoginManager.getInstance().getBalance()) >= Double.parseDouble(price)) {
                showPayDialog();
                ((ConfirmOrderPresenter) mPresenter).createBalancePayment(Integer.parseInt(product.id), "PAYMENT", "BALANCE", product, address);
                return;
            }
            ToastUtils.show("余额不足，请使用其它支付方式");
        } catch (NumberFormatException e) {
            ToastUtils.show("数据异常");
        }
        // Reached only on insufficient balance or a parse error, since the success path returns
        // above.
        payUrl = "";
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.order_activity_confirm;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    protected ConfirmOrderPresenter newPresenter() {
        return new ConfirmOrderPresenter(this);
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // Views must be bound before the pro-user hint and the wxPay call below touch them.
        ButterKnife.bind(this, view);
        if (ClipboardUtil.isProUser()) {
            proUserHint.setVisibility(View.VISIBLE);
        }
        // Registered for the four payment outcome codes handled in update; onDestroy unregisters.
        EventCenter.getInstance().register(this, new int[]{EventCodes.PAY_RETURN, EventCodes.PAY_RESUME,
                EventCodes.PAY_FAILED, EventCodes.PAY_CANCELED});
        desc.setMovementMethod(new LinkMovementMethod());
        wxPay();

    }

    @Override
    public void doInitData() {
        super.doInitData();
        orderEntity = getIntent().getParcelableExtra("entity");
        if (orderEntity != null) {
            initTopView(orderEntity);
            // Type 5 also restyles the pay button with the buy background and white text.
            if (orderEntity.type() == 5) {
                pay.setBackgroundResource(R.color.day_mode_background_buy);
                pay.setTextColor(getResources().getColor(R.color.white));

            }
        }
    }

    private void initTopView(ConfirmOrderEntity entity) {
        // Each type inserts its view at index 0 of the pay layout so it sits above the payment
        // options; types outside 1 to 6 add nothing. Only types 4 (with a real description) and 5
        // get the goods-detail callback.
        int type = entity.type();

        if (type == 1) {
            desc.setVisibility(View.GONE);
            OrderLiveRoomTopView liveRoomTopView = new OrderLiveRoomTopView(this, entity, viewCallback);
            parent.addView(liveRoomTopView, 0);

        } else if (type == 2) {
            OrderTopicTopView topicTopView = new OrderTopicTopView(this, entity, viewCallback);
            parent.addView(topicTopView, 0);

        } else if (type == 3) {
            desc.setVisibility(View.GONE);
            OrderArticleTopView articleTopView = new OrderArticleTopView(this, entity, viewCallback);
            parent.addView(articleTopView, 0);

        } else if (type == 4) {
            desc.setVisibility(View.GONE);
            if (TextUtils.isEmpty(entity.getRealDesc())) {
                OrderTopicTopView commodityTopView = new OrderTopicTopView(this, entity, viewCallback);
                parent.addView(commodityTopView, 0);

                // Returning here leaves realTopView null, so onDestroy skips removeObservable for
                // this case.
                return;
            }
            realTopView = new OrderRealTopView(this, entity, viewCallback);
            realTopView.setRealDetailCallback(this::showGoodsView);
            parent.addView(realTopView, 0);

        } else if (type == 5) {

            OrderCommodityTopView orderVideoTopView = new OrderCommodityTopView(this, entity, viewCallback);
            orderVideoTopView.setRealDetailCallback(this::showGoodsView);
            parent.addView(orderVideoTopView, 0);

        } else if (type == 6) {
            desc.setVisibility(View.GONE);
            OrderCooperationView cooperationView = new OrderCooperationView(this, entity, viewCallback);
            parent.addView(cooperationView, 0);

        }

    }

    private void showGoodsView(ProductEntity entity) {
        if (goodsView == null) {
            // The ViewStub is inflated only once; later calls reuse goodsView.
            goodsView = (OrderRealGoodsView) viewStub.inflate();
            // Height is screen width minus 45dp and 20dp; for a 1080 px wide screen at density 3
            // that is 1080 - 135 - 60 = 885 px.
            int height = DensityUtil.getScreenWidth() - DensityUtil.dp2px(45.0F) - DensityUtil.dp2px(20.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

            goodsView.setLayoutParams(params);
            goodsView.setIconClosedPadding(8);

        }
        // The show animation runs only when the panel was hidden, but fresh data loads on every
        // call.
        if (goodsView.getVisibility() == View.GONE) {
            goodsView.setVisibility(View.VISIBLE);
            AnimationUtil.show(goodsView);
        }
        goodsView.loadData(entity, orderEntity.getId());

    }


    private void updateProduct(boolean showDesc, ProductEntity entity) {
        product = entity;
        price = String.valueOf(entity.price);
        // The total reuses PriceFormatter with the pro-user flag, so pro users may see a different
        // formatted price.
        total.setText(TextJoinUtil.concat(new String[]{"合计： ", PriceFormatter.format(price, ClipboardUtil.isProUser()), "元"}));
        if (showDesc) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(DescFormatter.format(entity, orderEntity));
        } else {
            // INVISIBLE keeps the description's space in the layout, unlike the GONE set by
            // initTopView.
            desc.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is re-read on every resume, so a top-up made elsewhere shows on return; the
        // balance row is hidden when the formatted balance is not above zero.
        String balance = PriceFormatter.format(LoginManager.getInstance().getBalance());
        balanceTv.setText("余额支付  " + getString(R.string.balance, balance));
        if (Double.parseDouble(balance) > 0) {
            balancePay.setVisibility(View.VISIBLE);
        } else {
            balancePay.setVisibility(View.GONE);
        }

    }

    @Override
    public void update(int code, Object... args) {
        // Return or resume events continue the pending payment only after setPayInfo has stored a
        // non-empty payUrl.
        if (code == EventCodes.PAY_RETURN || code == EventCodes.PAY_RESUME) {
            Log.i("pay", "update");
            if (!TextUtils.isEmpty(payUrl)) {
                ((ConfirmOrderPresenter) mPresenter).resumePayment(payUrl, payData);

            }
        } else if (code == EventCodes.PAY_FAILED || code == EventCodes.PAY_CANCELED) {
            dismissPayDialog();
        }

    }

    @Override
    protected void onDestroy() {
        EventCenter.getInstance().unregister(this);
        // Only the type 4 top view with a real description holds an observable that needs
        // removing.
        if (realTopView != null) {
            realTopView.removeObservable();
        }
        super.onDestroy();
    }


    @Override
    public void setPayInfo(String payUrl, String payData) {
        // Called by the presenter once a payment is created, ahead of the PAY_RETURN and
        // PAY_RESUME events that use these values.
        this.payUrl = payUrl;
        this.payData = payData;
    }

    @Override
    public void showPaySuccess() {
        if (payDialog == null) {
            createPayDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("drawableId", R.drawable.pay_success);
        bundle.putString("desc", "已成功购买该商品");
        bundle.putBoolean("isShowOk", true);
        if (payDialog.getArguments() == null) {
            payDialog.setArguments(bundle);
        } else {
            payDialog.getArguments().putAll(bundle);
        }
        payDialog.bindArguments(bundle);
        if (!payDialog.isAdded()) {
            payDialog.show(getSupportFragmentManager(), "payDialog");
        }
    }

    @Override
    public void dismissPayDialog() {
        if (payDialog != null && payDialog.isAdded()) {
            payDialog.dismiss();
            // Nulling the field makes the next show build a fresh dialog with its click listener.
            payDialog = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.i("pay", "onSaveInstanceState");
        // The dialog is dismissed before the state is saved, since a fragment transaction after
        // state saving is not allowed.
        dismissPayDialog();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open goods-detail panel and leaves the screen only when none is
        // shown.
        if (goodsView != null && goodsView.getVisibility() == View.VISIBLE) {
            goodsView.setVisibility(View.GONE);
            AnimationUtil.hide(goodsView);
        } else {
            super.onBackPressed();
        }
    }
}
