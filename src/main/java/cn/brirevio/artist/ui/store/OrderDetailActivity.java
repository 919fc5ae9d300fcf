/*
 * Shows one held-position order: on start it reads the position id and goods id from the launching
 * Intent, asks the order-detail presenter for the order, and fills the views when
 * onOrderDetailInfo arrives. While the screen is resumed, a Handler message with what 10 asks for
 * a quote every 3 seconds through a PriceRefreshPresenter created on first use, and onPriceInfo
 * recomputes the current price, tv_hzzj and tv_valid_fee from the live price. openDirector chooses
 * labels, colours and actions, with 2 and 1 as the values tested. The two action buttons either
 * close the order or open a delivery screen, and a RESULT_OK from that screen finishes this one.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.QuotationInfo;
import cn.brirevio.artist.model.store.QuotationPriceInfo;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.model.store.order.PositionOrderInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.mvp.store.QuoteContract;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

import java.util.Map;

public class OrderDetailActivity extends BaseParentActivity<OrderContract.IOrderDetailView,OrderContract.OrderDetailPresenter> implements OrderContract.IOrderDetailView{
    /**
     * Read from Intent extras in doInitData and null if an extra is absent; holdPositionId keys
     * the detail and close requests, and goodsId is sent as commodityId in every price poll.
     */
    private String holdPositionId;
    private String goodsId;
    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_totalValue)
    TextView tv_totalValue;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_material)
    TextView tv_material;
    @BindView(R.id.tv_amt)
    TextView tv_amt;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_action_dire_str)
    TextView tv_action_dire_str;
    @BindView(R.id.tv_goods_value)
    TextView tv_goods_value;
    @BindView(R.id.tv_prepay_text)
    TextView tv_prepay_text;
    @BindView(R.id.tv_order_value)
    TextView tv_order_value;
    @BindView(R.id.tv_commission_value)
    TextView tv_commission_value;
    @BindView(R.id.tv_djwyj)
    TextView tv_djwyj;
    @BindView(R.id.tv_build_price)
    TextView tv_build_price;
    @BindView(R.id.tv_cur_price)
    TextView tv_cur_price;
    @BindView(R.id.tv_hzzj)
    TextView tv_hzzj;
    @BindView(R.id.tv_amountValue)
    TextView tv_amountValue;
    @BindView(R.id.ll_yh)
    LinearLayout ll_yh;
    @BindView(R.id.tv_valid_fee)
    TextView tv_valid_fee;
    @BindView(R.id.tv_create_date)
    TextView tv_create_date;
    @BindView(R.id.tv_fina_delivery_date)
    TextView tv_fina_delivery_date;
    @BindView(R.id.refresh_scrollview)
    PullToRefreshAdapterView mRefreshView;

    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.tv_order_close)
    TextView tv_order_close;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }
    /**
     * The extras must be stored before reqDetailInfo runs, because that request reads
     * holdPositionId from the field set here.
     */
    @Override
    public  void doInitData(){
        super.doInitData();
        holdPositionId=getIntent().getStringExtra("holdPositionId");
        goodsId=getIntent().getStringExtra("goodsId");
        reqDetailInfo();
    }

    @Override
    public OrderContract.OrderDetailPresenter createPresenter() {
        return new OrderContract.OrderDetailPresenter();
    }

    /**
     * For openDirector 2 the ll_yh row is hidden; for any other value it is shown with amountValue
     * written as a negative amount. onOrderDetailInfo calls this after initByDetailInfo, so this
     * formatted text replaces the unformatted amount written there.
     */
    public void resetYhFrame(PositionOrderInfo orderInfo){
        if(orderInfo!=null){
            int visibleCode=View.GONE;
                if(orderInfo.openDirector== 2){
                   visibleCode=View.GONE;
                }else{
                    visibleCode=View.VISIBLE;
                    tv_amountValue.setText( "-￥"+ KNumberUtil.beautifulDouble(orderInfo.amountValue));
                }
            ll_yh.setVisibility(visibleCode);
        }
    }
    /**
     * A null skuVO leaves the product views untouched. An empty material makes that view INVISIBLE
     * rather than GONE, so its space in the layout is kept.
     */
    private void initSkuInfo(SkuDetailInfo skuVO){
        if(skuVO!=null){
            PicassoImageLoader.showImage(this,skuVO.default_img,icon,-1);
            title.setText(skuVO.sku_name);
            tv_spec.setText("规格："+skuVO.getIntWeiget()+"克");
            if(TextUtils.isEmpty(skuVO.material)){
                tv_material.setVisibility(View.INVISIBLE);
            }else{
                tv_material.setVisibility(View.VISIBLE);
                tv_material.setText("材质:"+skuVO.material);
            }
        }
    }
    /**
     * After a login completes, the order is fetched again with the same holdPositionId.
     */
    @Override
    public void handlerAfterLoginSucc() {
        super.handlerAfterLoginSucc();
        reqDetailInfo();
    }

    /**
     * Price polling runs only between onResume and onPaused; startRefresh schedules the first poll
     * 10 ms later.
     */
    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    /**
     * stopRefresh clears the flag and any queued poll message, so no new price request is
     * scheduled while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRefresh();
    }
    /**
     * Picks the label for the prepay row: openDirector 2 gets one wording and every other value
     * gets the other.
     */
    private void initText(int openDirector){
        if(openDirector== 2){
            tv_prepay_text.setText("诚信保证金");
        }else{
            tv_prepay_text.setText("预付款");
        }
    }
    /**
     * The last order received; it stays null until the first non-null detail reply, which is why
     * the click handlers, initPriceInfo and initBottomBtn check it.
     */
    private PositionOrderInfo mDetailInfo;
    private void initByDetailInfo(PositionOrderInfo detailInfo){
        if(detailInfo!=null){
            // Stored before anything else, because initBottomBtn and the valid-fee step below read
            // mDetailInfo rather than the parameter.
            mDetailInfo=detailInfo;
            initText(detailInfo.openDirector);
            tv_order_id.setText(detailInfo.holdPositionId);
            tv_order_status.setText(detailInfo.strOpenDirector+"中");
            // openDirector 1 gets the recharge-border colour, and every other value gets green.
            if(detailInfo.openDirector== 1){
                tv_order_status.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            }else{
                tv_order_status.setTextColor(getResources().getColor(R.color.green_color));
            }
            // This visibility is overwritten a few steps later, because initBottomBtn sets
            // tv_delivery visibility in every branch.
            if(detailInfo.openDirector== 1){
                tv_delivery.setVisibility(View.VISIBLE);
            }else{
                tv_delivery.setVisibility(View.GONE);
            }

            initSkuInfo(detailInfo.skuVO);
            tv_amt.setText("x"+detailInfo.num);
            tv_totalValue.setText("￥"+detailInfo.prepay);
            tv_action_dire_str.setText(detailInfo.strOpenDirector);
            tv_build_price.setText("￥"+ KNumberUtil.beautifulDouble(detailInfo.holdPositionPrice));
            tv_cur_price.setText("￥"+ KNumberUtil.beautifulDouble(detailInfo.curPrice));
            // The goods value is unit price times quantity: a skuPrice of 120.5 with num 3 shows
            // 361.5.
            tv_goods_value.setText("￥"+KNumberUtil.beautifulDouble(detailInfo.skuPrice*detailInfo.num));
            tv_order_value.setText("￥"+KNumberUtil.beautifulDouble(detailInfo.agreeMargin));
            // Commission is whatever the prepay leaves after the margin and amountValue: prepay
            // 500, agreeMargin 400 and amountValue 20 show 80.
            tv_commission_value.setText("￥"+KNumberUtil.beautifulDouble(detailInfo.prepay-detailInfo.agreeMargin-detailInfo.amountValue));
            tv_djwyj.setText("￥"+KNumberUtil.beautifulDouble(detailInfo.damages));
            // A curPrice of 0 is treated as no quote yet, so a placeholder is shown in place of
            // profit or loss.
            if(detailInfo.curPrice==0){
                tv_hzzj.setText("+￥--.--");
                tv_hzzj.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            }else{
                // The sign of profitLoss picks the prefix and colour; the magnitude from Math.abs
                // is printed as is, without beautifulDouble.
                if(detailInfo.profitLoss >= 0){
                    tv_hzzj.setText("+￥"+ Math.abs(detailInfo.profitLoss));
                    tv_hzzj.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
                }else{
                    tv_hzzj.setText("-￥"+ Math.abs(detailInfo.profitLoss));
                    tv_hzzj.setTextColor(getResources().getColor(R.color.green_color));
                }
            }

            tv_amountValue.setText("￥"+detailInfo.amountValue);
            tv_create_date.setText("下单时间："+detailInfo.strOpenDate);
            if(detailInfo.curPrice==0){
                tv_valid_fee.setText("￥--.--");
            }else {
                // margin plus profit/loss, never shown below zero
                float validFee=mDetailInfo.agreeMargin+mDetailInfo.profitLoss;
                // For example, agreeMargin 400 and profitLoss -450 give -50, which is shown as 0.
                validFee=(validFee<0)?0:validFee;
                tv_valid_fee.setText("￥" + KNumberUtil.beautifulDouble(validFee));
            }

            initBottomBtn();
            // The same leftdateCount is shown under a delivery-deadline label for openDirector 2
            // and a pickup-deadline label otherwise.
            if(detailInfo.openDirector==2){
                tv_fina_delivery_date.setText("距离最后交货时间："+detailInfo.leftdateCount+"工作日");
            }else{
                tv_fina_delivery_date.setText("距离最后提货时间："+detailInfo.leftdateCount+"工作日");
            }
        }
    }
    /**
     * Overwrites the server-side values with ones derived from a live quote; before the first
     * detail reply, only the current price is updated. For openDirector 2 the gain is (openPrice −
     * sellPrice), otherwise (buyPrice − openPrice), times the integer weight times num. For
     * example, buyPrice 410, openPrice 400, weight 10 and num 2 give 200, and the valid fee is 200
     * plus agreeMargin, with no clamp at zero on this path. A zero in the price used shows
     * placeholders.
     */
    private void initPriceInfo(QuotationInfo info){
        if(info==null){
            return;
        }
        // Always shows buyPrice as the current price, whatever the direction.
        tv_cur_price.setText("￥"+KNumberUtil.beautifulDouble(info.buyPrice));
        if(mDetailInfo!=null){
            if(mDetailInfo.openDirector!=2){
                if(info.buyPrice ==0){
                    tv_hzzj.setText("￥--.--");
                    tv_valid_fee.setText("￥--.--");
                }else{
                    float hzzj=(info.buyPrice -mDetailInfo.openPrice)* mDetailInfo.skuVO.getIntWeiget()*mDetailInfo.num;
                    tv_hzzj.setText("￥"+ KNumberUtil.beautifulDouble(hzzj));
                    tv_valid_fee.setText("￥"+KNumberUtil.beautifulDouble(hzzj+mDetailInfo.agreeMargin));
                }
            }else{
                if(info.sellPrice ==0){
                    tv_hzzj.setText("￥--.--");
                    tv_valid_fee.setText("￥--.--");
                }else{
                    float hzzj=(mDetailInfo.openPrice - info.sellPrice)* mDetailInfo.skuVO.getIntWeiget()*mDetailInfo.num;
                    tv_hzzj.setText("￥"+ KNumberUtil.beautifulDouble(hzzj));
                    tv_valid_fee.setText("￥"+KNumberUtil.beautifulDouble(hzzj+mDetailInfo.agreeMargin));
                }
            }
        }
    }
    /**
     * The first branch only sets the label: a pickup request for openDirector 1 and a delivery
     * request otherwise. The visibility it sets is always replaced by the second branch. For
     * openDirector 2, both buttons are hidden while strOpenDirector contains "审核" and shown
     * otherwise; for any other direction both are shown.
     */
    private void initBottomBtn(){
        if(mDetailInfo!=null){
                if(mDetailInfo.openDirector== 1){
                    tv_delivery.setVisibility(View.VISIBLE);
                    tv_delivery.setText("申请提货");
                }else{
                    tv_delivery.setVisibility(View.VISIBLE);
                    tv_delivery.setText("申请交货");
                }
            if(mDetailInfo.openDirector== 2){
                if(mDetailInfo.strOpenDirector.contains("审核")){
                    tv_delivery.setVisibility(View.GONE);
                    tv_order_close.setVisibility(View.GONE);
                }else{
                    tv_delivery.setVisibility(View.VISIBLE);
                    tv_order_close.setVisibility(View.VISIBLE);
                }
            }else{
                tv_delivery.setVisibility(View.VISIBLE);
                tv_order_close.setVisibility(View.VISIBLE);
            }

        }
    }
    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int code) {
                // Title-bar button code 2 closes the screen; other codes are ignored.
                if(code== 2){
                    OrderDetailActivity.this.finish();
                }
            }
        });
        tv_order_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null mDetailInfo is handled inside reqCloseOrder with a toast.
                reqCloseOrder(mDetailInfo);
            }
        });
        tv_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDetailInfo!=null){
                    // openDirector 2 opens the buyback delivery screen, and every other value
                    // opens the store delivery screen; before the first detail reply the tap does
                    // nothing.
                    if(mDetailInfo.openDirector== 2){
                        delivery(mDetailInfo);
                    }else{
                        gotoDelivery(mDetailInfo);
                    }
                }
            }
        });
        // A pull only re-fetches the order; onOrderDetailInfo or onFail ends the refresh
        // indicator.
        mRefreshView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                reqDetailInfo();
            }
        });
    }
    // message 10 polls the quote price every 3 seconds while refreshing
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The next message is queued only after the request is sent, and only while refreshing
            // is set. Since stopRefresh also removes the queued message, the chain ends on the
            // next pause.
            if(msg.what== 10){
                reqPriceInfo();
                if(refreshing){
                    sendEmptyMessageDelayed(10,3000L);
                }
            }
        }
    };
    /**
     * Starts true, but polling is actually started only by startRefresh from onResume.
     */
    private boolean refreshing=true;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every queued message stops the poll chain from firing after destruction; the
        // quote presenter is detached here because this activity attached it itself in
        // reqPriceInfo.
        mHandler.removeCallbacksAndMessages(null);
        if(mQuotePresenter!=null){
            mQuotePresenter.detachViewRef();
        }
    }

    /**
     * The order matters: resetYhFrame must follow initByDetailInfo so that its amountValue text
     * wins.
     */
    @Override
    public void onOrderDetailInfo(PositionOrderInfo detailInfo) {
        initByDetailInfo(detailInfo);
        resetYhFrame(detailInfo);
        mRefreshView.onRefreshComplete();
    }

    @Override
    public void onFail() {
        mRefreshView.onRefreshComplete();
    }

    public void reqDetailInfo(){
        Map<String ,Object> params= ApiParamsUtils.getStoreCommonParams();
        params.put("holdPositionId",holdPositionId);
        mPresenter.reqOrderDetail(params);
    }
    /**
     * Any queued poll is removed before a new one is scheduled, so repeated resumes keep a single
     * chain of messages with what 10.
     */
    public void startRefresh(){
        refreshing=true;
        if(mHandler.hasMessages(10)){
            mHandler.removeMessages(10);
        }
            mHandler.sendEmptyMessageDelayed(10,10L);
    }
    public void stopRefresh(){
        refreshing=false;
        if(mHandler.hasMessages(10)){
            mHandler.removeMessages(10);
        }
    }

    /**
     * A null reply is ignored, and a null quotation returns early inside initPriceInfo.
     */
    @Override
    public void onPriceInfo(QuotationPriceInfo priceInfo) {
        if(priceInfo!=null){
            initPriceInfo(priceInfo.quotation);
        }
    }
    /**
     * Created lazily on the first poll and separate from mPresenter, which handles only the order
     * detail and close requests.
     */
    QuoteContract.PriceRefreshPresenter mQuotePresenter;

    public void reqPriceInfo() {
        if(mQuotePresenter==null){
            mQuotePresenter=new QuoteContract.PriceRefreshPresenter();
        }
        // Attaches this view on first use, or again if the reference has been detached, before
        // each request.
        if(!mQuotePresenter.isViewRefAttached()){
            mQuotePresenter.attachViewRef(this);
        }
        Map<String ,Object> params= ApiParamsUtils.getStoreCommonParams();
        params.put("commodityId",goodsId);
        mQuotePresenter.reqPriceInfo(params);
    }

    /**
     * Once the order is cancelled there is nothing left to show, so the screen closes.
     */
    @Override
    public void onCancelOrderSucc() {
        showToastMessage("取消订单成功");
        finish();
    }

    public void reqCloseOrder(PositionOrderInfo positionOrderInfo) {
        // Before the first detail reply there is no order id to send, so the user is asked to pull
        // to refresh instead.
        if(positionOrderInfo==null){
            showToastMessage("暂未获取到订单详情,请下拉刷新再试");
            return;
        }
        Map<String ,Object> params= ApiParamsUtils.getStoreCommonParams();
        params.put("holdPositionId",positionOrderInfo.holdPositionId);
        mPresenter.reqCloseOrder(params);
    }

    /**
     * Requires result.skuVO to be non-null. Request code 10 is the one onActivityResult checks; it
     * is unrelated to the Handler's message 10.
     */
    public void gotoDelivery(PositionOrderInfo result){
        Intent intent=new Intent(this, StoreDeliveryActivity.class);
        intent.putExtra("orderInfo",result);
        intent.putExtra("merchantId",result.skuVO.merchant_id);
        startActivityForResult(intent,10);
    }
    /**
     * Sends the sku and goods ids along with the whole order, using the same request code 10.
     */
    public void delivery(PositionOrderInfo result){
        Intent intent=new Intent(this, BuybackDeliveryActivity.class);
        intent.putExtra("sku_id",result.skuVO.sku_id);
        intent.putExtra("goods_id",result.skuVO.goods_id);
        intent.putExtra("orderInfo", result);
        startActivityForResult(intent,10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from one of the delivery screens closes this one; a cancel
        // leaves the order shown.
        if(requestCode==10&&resultCode==RESULT_OK){
            finish();
        }
    }
}
