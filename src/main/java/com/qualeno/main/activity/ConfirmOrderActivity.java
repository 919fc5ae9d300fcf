/*
 * Lets the user pick a payment method for an order passed in the intent under "entity", then
 * starts payment through the ConfirmOrderPresenter. Product and address data come from an embedded
 * order view through the OrderView callback, and pay() hands them to the presenter to create the
 * order. The presenter returns the order number and key through showMessage, and drives the dialog
 * through showLoading2 and hideLoading2. Payment codes from NotificationCenter reach update(),
 * which asks for the order result. One PayDialog is reused for both the paying and success states,
 * and initDatas must run before pay() because it loads orderEntity and selects the default method.
 */
package com.qualeno.main.activity;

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
import butterknife.OnClick;

import cn.brirevio.artist.utils.Utils;
import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.ToastUtils;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.qualeno.helper.utils.ViewUtils;
import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.helper.utils.notification.Observer;
import com.qualeno.helper.utils.text.PriceFormatter;
import com.qualeno.helper.utils.text.SpanTextUtils;
import com.qualeno.main.MainResources;
import com.qualeno.main.event.PayFinishEvent;
import com.qualeno.main.dialog.PayDialog;
import com.qualeno.main.listener.LoadingView;
import com.qualeno.main.listener.OrderView;
import com.qualeno.main.model.order.AddressEntity;
import com.qualeno.main.model.order.ConfirmOrderEntity;
import com.qualeno.main.model.purchased.ProductEntity;
import com.qualeno.main.mvp.MainContract;
import com.qualeno.main.util.ProtocolTextBuilder;
import com.qualeno.main.widget.OrderCooperationView;
import com.qualeno.main.widget.OrderRealGoodsView;
import com.qualeno.main.widget.OrderRealTopView;

import org.greenrobot.eventbus.Subscribe;

public class ConfirmOrderActivity extends BaseParentActivity implements Observer, LoadingView {
    @BindView(MainResources.IdRes.total)
    TextView total;
    @BindView(MainResources.IdRes.aliPay_cb)
    CheckBox aliPayCb;
    @BindView(MainResources.IdRes.wxPay_cb)
    CheckBox wxPayCb;
    @BindView(MainResources.IdRes.balancePay_cb)
    CheckBox balancePayCb;
    @BindView(MainResources.IdRes.balance_tv)
    TextView balanceTv;
    @BindView(MainResources.IdRes.parent)
    LinearLayout parent;
    @BindView(MainResources.IdRes.pro_user_hint)
    ImageView proUserHint;
    @BindView(MainResources.IdRes.desc)
    TextView desc;
    @BindView(MainResources.IdRes.viewStub)
    ViewStub viewStub;
    @BindView(MainResources.IdRes.balancePay)
    LinearLayout balancePay;
    @BindView(MainResources.IdRes.pay)
    TextView pay;

    /**
     * Null until the embedded order view reports a product through listener; pay() and payWeixin()
     * stop while it is null.
     */
    ProductEntity product;
    /**
     * String form of productEntity.getPrice(), set together with product and formatted for the
     * total line.
     */
    String priceText;
    /**
     * Set by showMessage from the presenter and read by update() for orderResult; payBalance
     * clears orderNo.
     */
    String orderNo, orderKey;

    /**
     * Selected method: 0 for aliPay, 1 for wxPay, 2 for balancePay; pay() does nothing for any
     * other value, and initDatas sets 1 through wxPay().
     */
    int payType = -1;

    /**
     * Created lazily by createPayDialog and shared by the paying and success states; hideLoading2
     * sets it back to null.
     */
    PayDialog payDialog;
    ConfirmOrderEntity orderEntity;
    OrderRealTopView topView;
    OrderRealGoodsView goodsView;
    /**
     * Null until the order view calls showAddress; passed to createOrderV2 as is, and required for
     * type 4 and 5 orders that have a real description.
     */
    AddressEntity address;

    /**
     * The checkbox and its row both call the same selector, so tapping either gives the same
     * state.
     */
    @OnClick(MainResources.IdRes.aliPay_cb)
    void aliPayCb() {
        aliPay();
    }

    /**
     * Unchecks the other two boxes by hand so only one method stays checked, and records 0 in
     * payType.
     */
    @OnClick(MainResources.IdRes.aliPay)
    void aliPay() {
        aliPayCb.setChecked(true);
        wxPayCb.setChecked(false);
        balancePayCb.setChecked(false);
        payType = 0;
    }

    @OnClick(MainResources.IdRes.wxPay_cb)
    void wxPayCb() {
        wxPay();
    }

    /**
     * Same pattern as aliPay, with payType 1.
     */
    @OnClick(MainResources.IdRes.wxPay)
    void wxPay() {
        aliPayCb.setChecked(false);
        wxPayCb.setChecked(true);
        balancePayCb.setChecked(false);
        payType = 1;
    }

    @OnClick(MainResources.IdRes.balancePay_cb)
    void balanceCb() {
        balancePay();
    }

    /**
     * Same pattern as aliPay, with payType 2.
     */
    @OnClick(MainResources.IdRes.balancePay)
    void balancePay() {
        aliPayCb.setChecked(false);
        wxPayCb.setChecked(false);
        balancePayCb.setChecked(true);
        payType = 2;
    }

    @OnClick(MainResources.IdRes.pay)
    void pay() {
        if (product == null) {
            ToastUtils.showToast("商品信息获取失败");
            return;
        }
        if (orderEntity.type() == 4 ||
                orderEntity.type() == 5) {
            // these orders need an address when they have a description
            if (!TextUtils.isEmpty(orderEntity.getRealDesc()) && address == null) {
                // Returns without any message when the address is missing.
                return;
            }
        }

        // Integer.parseInt on product.id, here and inside payWeixin, can throw
        // NumberFormatException; the catch below only prints it.
        try {
            // For example, payType 0 creates the order with "ALIAPP" and true, while payType 1
            // uses "APP" and false in payWeixin.
            if (payType == 0) {
                showPayingDialog();
                ((MainContract.ConfirmOrderPresenter) mPresenter).createOrderV2(Integer.parseInt(product.id), "PAYMENT", true, "ALIAPP", product, address);
            } else if (payType == 1) {
                payWeixin();
            } else if (payType == 2) {
                payBalance();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks through UMShareAPI that the Weixin client is installed before showing the dialog and
     * creating the order; otherwise it only shows a toast asking the user to install it.
     */
    private void payWeixin() {
        if (product == null) {
            return;
        }
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            showPayingDialog();
            ((MainContract.ConfirmOrderPresenter) mPresenter).createOrderV2(Integer.parseInt(product.id), "PAYMENT", false, "APP", product, address);
        } else {
            ToastUtils.showToast("请先安装微信");
        }
    }

    /**
     * EventBus handler for PayFinishEvent: closes the dialog and leaves the screen.
     */
    @Subscribe
    public void onEvent(PayFinishEvent event) {
        payDialog.dismiss();
        finish();
    }

    /**
     * Creates the dialog lazily, then loads the paying image and text without an OK button.
     */
    private void showPayingDialog() {
        if (payDialog == null) {
            createPayDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("drawableId", MainResources.DrawableRes.pay_loading);
        bundle.putString("desc", "正在支付,请稍后");
        bundle.putBoolean("isShowOk", false);
        // A reused dialog already has arguments, so the new values are merged into that bundle
        // instead of replacing it; bindArguments then applies them to the dialog.
        if (payDialog.getArguments() == null) {
            payDialog.setArguments(bundle);
        } else {
            payDialog.getArguments().putAll(bundle);
        }
        payDialog.bindArguments(bundle);
        // Skips show when the dialog is already added, so repeated calls only update its content.
        if (!payDialog.isAdded()) {
            payDialog.show(getSupportFragmentManager(), "payDialog");
        }
    }

    /**
     * The click listener closes the dialog and finishes the activity; type 1 orders return
     * RESULT_OK to the caller, and every other type broadcasts PURCHASE_DONE instead.
     */
    private void createPayDialog() {
        payDialog = new PayDialog();
        payDialog.setClickListener(view -> {
            payDialog.dismiss();
            if (orderEntity.type() != 1) {
                NotificationCenter.getInstance().notifyObservers(EventCodes.PURCHASE_DONE);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        });
    }

    /**
     * Only checks that priceText parses as a number, then clears orderNo. With orderNo empty, a
     * later PAY_SUCCESS or PAY_RESULT does not query the order result.
     */
    private void payBalance() {
        try {
            if (product == null) {
                return;
            }
            // only checks that the price is a number
            Double.parseDouble(priceText);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("数据异常");
        }
        orderNo = "";
    }

    @Override
    public int getLayoutId() {
        return MainResources.LayoutRes.order_activity_confirm;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can return a different ConfirmOrderPresenter; createPresenter
     * delegates here.
     */
    protected MainContract.ConfirmOrderPresenter newPresenter() {
        return new MainContract.ConfirmOrderPresenter(this);
    }

    /**
     * Enabled so that onEvent can receive PayFinishEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The order comes from the starting intent; when it is absent, the type-specific setup and
        // styling are skipped.
        orderEntity = (ConfirmOrderEntity) getIntent().getParcelableExtra("entity");
        if (orderEntity != null) {
            applyOrderType(orderEntity);
            // Type 5 orders get a different pay button background and white text.
            if (orderEntity.type() == 5) {
                pay.setBackgroundResource(MainResources.ColorRes2.day_mode_background_buy);
                pay.setTextColor(getResources().getColor(MainResources.ColorRes2.white));
            }
        }
        if (Utils.isPayment()) {
            proUserHint.setVisibility(View.VISIBLE);
        }
        // Registers for the four payment codes handled in update(); onDestroy removes this
        // registration.
        NotificationCenter.getInstance().addObservers(ConfirmOrderActivity.this, new int[]{EventCodes.PAY_SUCCESS, EventCodes.PAY_RESULT, EventCodes.PAY_FAILED, EventCodes.PAY_CANCEL});
        // LinkMovementMethod makes the clickable spans in the protocol text set by showProduct
        // respond to taps.
        desc.setMovementMethod(new LinkMovementMethod());
        // Selects Weixin as the default, setting payType to 1.
        wxPay();
    }

    @Override
    public void setListener() {

    }

    /**
     * Types 1 and 3 hide the description; type 6 also hides it and inserts an OrderCooperationView
     * at the top of parent, wired to listener. Other types leave the layout unchanged.
     */
    private void applyOrderType(ConfirmOrderEntity orderEntity) {
        switch (orderEntity.type()) {
            case 1:
            case 3:
                desc.setVisibility(View.GONE);
                break;
            case 6:
                desc.setVisibility(View.GONE);
                OrderCooperationView realView = new OrderCooperationView(this, orderEntity, listener);
                parent.addView(realView, 0);
                break;
        }
    }

    /**
     * As a field initializer it already exists when initDatas passes it to OrderCooperationView;
     * it forwards the product to showProduct and stores the address for pay().
     */
    OrderView listener = new OrderView() {

        @Override
        public void showProduct(boolean show, ProductEntity productEntity) {
            ConfirmOrderActivity.this.showProduct(show, productEntity);
        }

        @Override
        public void showAddress(AddressEntity entity) {
            address = entity;
        }

    };

    /**
     * Example: a price of 9.9 gives priceText "9.9", and the total line joins the prefix, the
     * formatted price and the currency suffix.
     */
    private void showProduct(boolean show, ProductEntity productEntity) {
        product = productEntity;
        priceText = String.valueOf(productEntity.getPrice());
        total.setText(SpanTextUtils.concat("合计： ", PriceFormatter.format(priceText, Utils.isPayment()), "元"));
        if (show) {
            desc.setVisibility(View.VISIBLE);
            desc.setText(ProtocolTextBuilder.buildProtocolText(productEntity, orderEntity));
        } else {
            // INVISIBLE rather than GONE keeps the description's space in the layout.
            desc.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (payDialog == null)
            return;

        // getShowsDialog is true for a DialogFragment unless it is turned off, so this usually
        // dismisses any created dialog, visible or not.
        if (payDialog.isVisible() || payDialog.getShowsDialog()) {
            payDialog.dismiss();
        }
    }

    @Override
    public void update(int code, Object... o) {
        // Asks the presenter for the order result only after showMessage has stored an order
        // number; failure or cancel just hides the dialog.
        if (code == EventCodes.PAY_SUCCESS || code == EventCodes.PAY_RESULT) {
            Log.i("pay", "update");
            // The number is empty before the presenter reports an order and after payBalance
            // clears it, and then the query is skipped.
            if (!TextUtils.isEmpty(orderNo)) {
                ((MainContract.ConfirmOrderPresenter) mPresenter).orderResult(orderNo, orderKey);
            }
        } else if (code == EventCodes.PAY_FAILED || code == EventCodes.PAY_CANCEL) {
            hideLoading2();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from every NotificationCenter code before the base teardown, so update() is
        // not called on a destroyed activity.
        NotificationCenter.getInstance().removeObserverFromAll(this);
        if (topView != null)
            topView.removeObservable();
        super.onDestroy();
    }

    /**
     * Called by the presenter with the created order's number and key, which update() later passes
     * to orderResult.
     */
    @Override
    public void showMessage(String result, String key) {
        orderNo = result;
        orderKey = key;
    }

    /**
     * Same reuse and merge steps as showPayingDialog, but with the success image and text and
     * isShowOk set to true.
     */
    @Override
    public void showLoading2() {
        if (payDialog == null) {
            createPayDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("drawableId", MainResources.DrawableRes.pay_success);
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
    public void hideLoading2() {
        // Acts only on a dialog that is added; nulling the field makes the next show build a new
        // PayDialog with a fresh listener.
        if (payDialog != null && payDialog.isAdded()) {
            payDialog.dismiss();
            payDialog = null;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.i("pay", "onSaveInstanceState");
        // Runs before super, so the dismiss transaction commits before the fragment manager saves
        // state; a commit after that point throws IllegalStateException.
        hideLoading2();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // While the goods view is showing, back hides it and runs ViewUtils.afterHide instead of
        // leaving the screen.
        if (goodsView != null && goodsView.getVisibility() == View.VISIBLE) {
            goodsView.setVisibility(View.GONE);
            ViewUtils.afterHide(goodsView);
            return;
        }
        super.onBackPressed();
    }

}
