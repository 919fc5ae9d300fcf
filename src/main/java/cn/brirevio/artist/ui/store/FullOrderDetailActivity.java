/*
 * Shows one store order's details. doInitData reads orderId, orderStatus and isHistory from the
 * launching Intent, and reqDetailInfo asks the presenter for the order. onFullOrderDetailInfo then
 * passes the result to initByDetailInfo, which fills the invoice, address, goods list, status
 * text, money totals and action buttons. The loaded order is kept in mOrderInfo so that buy-again
 * can rebuild a cart request from its sub-orders. Pull-to-refresh, session renewal and login
 * success all call reqDetailInfo again. Confirming receipt takes two steps: PutFundPwdActivity is
 * started with SURE_RECV, and its returned pwd extra is sent through sureRecv.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.FullStoreDetailAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.order.AddBatItem;
import cn.brirevio.artist.model.store.order.FullOrderInfo;
import cn.brirevio.artist.model.store.order.FullPositionOrderInfo;
import cn.brirevio.artist.model.store.order.OrderInvoiceInfo;
import cn.brirevio.artist.model.store.user.ShopAddressInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.MyListView;
import cn.ixrelor.quote.util.KNumberUtil;

import com.google.gson.Gson;
import com.qualeno.baseui.widget.pulltorefresh.IRefreshListener;
import com.qualeno.baseui.widget.pulltorefresh.PullToRefreshAdapterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class FullOrderDetailActivity extends BaseParentActivity<OrderContract.IFullOrderDetailView,
    OrderContract.FullOrderDetailPresenter> implements OrderContract.IFullOrderDetailView {
  @BindView(R.id.c_titlebar)
  CTitleBar cTitleBar;
  @BindView(R.id.tv_order_id)
  TextView tv_order_id;
  @BindView(R.id.tv_order_status)
  TextView tv_order_status;
  @BindView(R.id.listview)
  MyListView listView;
  @BindView(R.id.tv_transport)
  TextView tv_transport;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.tv_mobile)
  TextView tv_mobile;
  @BindView(R.id.tv_address)
  TextView tv_address;
  @BindView(R.id.rl_default_address)
  RelativeLayout rl_default_address;
  @BindView(R.id.tv_invoice)
  TextView tv_invoice;
  @BindView(R.id.tv_invoice_taxpayer)
  TextView tv_invoice_taxpayer;
  @BindView(R.id.ll_fp1)
  LinearLayout ll_fp1;
  @BindView(R.id.et_name2)
  TextView et_name2;
  @BindView(R.id.et_company2)
  TextView et_company2;
  @BindView(R.id.et_code2)
  TextView et_code2;
  @BindView(R.id.et_address2)
  TextView et_address2;
  @BindView(R.id.et_mobile2)
  TextView et_mobile2;
  @BindView(R.id.et_bankname2)
  TextView et_bankname2;
  @BindView(R.id.et_banknum2)
  TextView et_banknum2;
  @BindView(R.id.ll_fp2)
  LinearLayout ll_fp2;
  @BindView(R.id.tv_goods_value)
  TextView tv_goods_value;
  @BindView(R.id.tv_transport_value)
  TextView tv_transport_value;
  @BindView(R.id.tv_yunbao_value)
  TextView tv_yunbao_value;
  @BindView(R.id.tv_valid_fee)
  TextView tv_valid_fee;
  @BindView(R.id.tv_create_date)
  TextView tv_create_date;
  @BindView(R.id.tv_cancel)
  TextView tv_cancel;//取消订单
  @BindView(R.id.tv_buy_again)
  TextView tv_buy_again;//再次购买
  @BindView(R.id.tv_sure_recv)
  TextView tv_sure_recv;//确认收货
  @BindView(R.id.refresh_scrollview)
  PullToRefreshAdapterView mRefreshView;
  /**
   * Order id from the launching Intent; it is sent as the orderId parameter by the detail, cancel
   * and confirm-receipt requests.
   */
  private String orderId;
  private FullStoreDetailAdapter mAdapter;
  /**
   * Last order delivered by the presenter, or null before the first successful load. While it is
   * null, getCardAddBatReqStr returns null and buy-again only shows a toast.
   */
  private FullOrderInfo mOrderInfo;
  /**
   * True when the screen is opened from history. It switches the status wording in getDeliveryStr
   * and leaves only the buy-again button visible.
   */
  private boolean isHistory;
  /**
   * Status passed in by the caller, or -1 when the extra is absent. For non-history pickup and
   * express orders, the status label comes from this value rather than from the loaded order.
   */
  int orderStatus=-1;
  //确认收货
  public final int SURE_RECV=20;

  @Override
  public int getLayoutId() {
    return R.layout.activity_full_order_details;
  }

  @Override
  public void initDatas(Bundle savedInstanceState) {

  }

  @Override
  public OrderContract.FullOrderDetailPresenter createPresenter() {
    return new OrderContract.FullOrderDetailPresenter();
  }

  @Override
  public void doInitData() {
    super.doInitData();
    // The extras are read before the first request because reqDetailInfo sends orderId, and
    // initByDetailInfo branches on isHistory and orderStatus.
    orderStatus = getIntent().getIntExtra("orderStatus",-1);
    orderId = getIntent().getStringExtra("orderId");
    isHistory = getIntent().getBooleanExtra("isHistory",false);
    //历史查询特殊处理
    if(isHistory){//不能取消订单
      tv_cancel.setVisibility(View.GONE);
    }
    // The adapter must exist before reqDetailInfo runs, because initByDetailInfo calls
    // mAdapter.setList when the response arrives.
    mAdapter = new FullStoreDetailAdapter(FullOrderDetailActivity.this);
    listView.setAdapter(mAdapter);
    reqDetailInfo();
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  /**
   * Sums the premium of every sub-order, and gives 0 for a null or empty list. For example,
   * premiums of 1.5 and 2.0 give 3.5.
   */
  public float getYunBaotFee(List<FullPositionOrderInfo> infos){
    float totalYunbaoFee = 0;//总的运保费
    if (infos == null || infos.isEmpty())
      totalYunbaoFee = 0;
    else {
      float itemYunbaoFee;
      for (int i = 0; i < infos.size(); i++) {
        itemYunbaoFee=infos.get(i).premium;
        totalYunbaoFee+=itemYunbaoFee;
      }
    }
    return totalYunbaoFee;
  }

  /**
   * Goods total is the sum of sku_price times num over the sub-orders, kept in float, and 0 for a
   * null or empty list. For example, 10.0 x 2 plus 5.0 x 1 gives 25.0.
   */
  public float getTotalOrderValue(List<FullPositionOrderInfo> infos) {
    float totalOrderValue = 0;
    if (infos == null || infos.isEmpty())
      totalOrderValue = 0;
    else {
      float itemValue;
      for (int i = 0; i < infos.size(); i++) {
        FullPositionOrderInfo itemInfo = infos.get(i);
        itemValue=itemInfo.sku_price* itemInfo.num;
        totalOrderValue+=itemValue;
      }
    }
    return totalOrderValue;
  }

  /**
   * Maps a status code to its label, and the set of codes depends on isHistory: 0 to 5 in history
   * mode, 0 to 2 otherwise. Any other code yields an empty string. For example, 2 reads as paid in
   * history mode but as shipped otherwise.
   */
  public String getDeliveryStr(int deliveryType) {
    //历史查询，显示历史状态
    if(isHistory){
      if (deliveryType == 0)
        return "待付款";
      else if (deliveryType == 1)
        return "预付款";
      else if (deliveryType == 2)
        return "已付款";
      else if (deliveryType == 3)
        return "已发货";
      else if (deliveryType == 4)
        return "已取消";
      else if (deliveryType == 5)
        return "已完成";
    }else {//正常查询，显示正常状态
      if (deliveryType == 0)
        return "待发货";
      else if (deliveryType == 1)
        return "已自提";
      else if (deliveryType == 2)
        return "已发货";
    }

    return "";
  }

  /**
   * Invoice type 1, 2 or 3 becomes its label; any other value shows as an empty string.
   */
  public String getInvoiceByType(int invoice_type) {
    if (invoice_type == 1)
      return "个人";
    else if (invoice_type == 2)
      return "单位";
    else if (invoice_type == 3)
      return "增值税";
    return "";
  }

  /**
   * Renders a loaded order; a null order is ignored and leaves the screen as it was. It must run
   * after doInitData, because it uses mAdapter, isHistory and orderStatus.
   */
  private void initByDetailInfo(FullOrderInfo orderInfo) {
    if (orderInfo != null) {
      mOrderInfo = orderInfo;
      //发票信息
      initInvoice(orderInfo.orderInvoice);
      // The type label comes from the order record, while the detail panel shown by initInvoice is
      // chosen by orderInvoice's own invoice_type.
      tv_invoice.setText(getInvoiceByType(orderInfo.order.invoice_type));
      //地址信息
      if (orderInfo.order.distri_type == 2) {//快递
        rl_default_address.setVisibility(View.VISIBLE);
        tv_name.setText(orderInfo.order.ship_name);
        tv_mobile.setText(orderInfo.order.ship_phone);
        tv_address.setText(orderInfo.order.distri_addr);
      } else if (orderInfo.order.distri_type == 1) {//自提
        rl_default_address.setVisibility(View.VISIBLE);
        initShopAddress(orderInfo.shopAddr);
      } else if (orderInfo.order.distri_type == 3) {//仓储
        // Storage orders hide the address block; other distri_type values leave its visibility
        // unchanged.
        rl_default_address.setVisibility(View.GONE);
      }
      //商品列表
      mAdapter.setList(orderInfo.orderSub);
      //订单编号取第一个商品的订单号
      if (orderInfo.orderSub != null && !orderInfo.orderSub.isEmpty()){
        tv_order_id.setText(orderInfo.orderSub.get(0).order_num);
      }
      //发货方式
      if (orderInfo.order!=null){
        tv_transport.setText(getDistryTypeStr(orderInfo.order.distri_type));
      }
      //订单状态
      if(isHistory){//历史查询，显示历史状态
        tv_order_status.setText(getDeliveryStr(orderInfo.order.order_status));
      }else{//正常查询，显示正常状态
        // With no sub-orders, the status label is not set in non-history mode.
        if (orderInfo.orderSub!= null && !orderInfo.orderSub.isEmpty()) {
          if (orderInfo.order.distri_type == 3) {//仓储，显示存管中
            tv_order_status.setText("存管中");
          } else if (orderInfo.order.distri_type == 1) {//自提
            // For pickup, 1 means picked up and 0 means waiting for shipment. Anything else,
            // including the -1 default, reads as awaiting pickup.
            if(orderStatus==1){
              tv_order_status.setText("已自提");
            }else if(orderStatus==0){
              tv_order_status.setText("待发货");
            }else {
              tv_order_status.setText("待自提");
            }
          } else {//快递
            // Express orders reuse getDeliveryStr with the caller-supplied orderStatus, so an
            // absent extra (-1) leaves the label empty.
            tv_order_status.setText(getDeliveryStr(orderStatus));
          }
        }
      }
      //订单金额
      float totalOrderValue = getTotalOrderValue(orderInfo.orderSub);
      // Freight is taken as given from the order and added to the goods and premium totals. For
      // example, goods 25.0, fare 8.0 and premium 3.5 show a valid fee of 36.5.
      float totalTransportValue = orderInfo.order.fare;
      float totalYunbaoValue = getYunBaotFee(orderInfo.orderSub);
      tv_goods_value.setText("￥" + KNumberUtil.beautifulDouble(totalOrderValue));
      tv_transport_value.setText("+￥" + KNumberUtil.beautifulDouble(totalTransportValue));
      tv_yunbao_value.setText("+￥" + KNumberUtil.beautifulDouble(totalYunbaoValue));
      //有效金额=商品金额+运费+运保费
      tv_valid_fee.setText("￥" + KNumberUtil.beautifulDouble(totalOrderValue + totalTransportValue+totalYunbaoValue));
      tv_create_date.setText("下单时间: " + orderInfo.order.order_time);
      //订单状态处理
      if (isHistory){//历史查询，不能操作，只能再次购买
        tv_cancel.setVisibility(View.GONE);
        tv_sure_recv.setVisibility(View.GONE);
        tv_buy_again.setVisibility(View.VISIBLE);
      }else {
        // Button states follow getOrderStatus() of the loaded order, not the orderStatus extra.
        // Codes outside 0 to 2 leave the buttons as they were.
        int orderShowStatue = orderInfo.getOrderStatus();
        if (orderShowStatue == 0) {//待发货（取消订单、再次购买）
          tv_sure_recv.setVisibility(View.GONE);
          tv_buy_again.setVisibility(View.VISIBLE);
          if(orderInfo.order.can_delete==1){//只有可以删除的订单才能取消
            tv_cancel.setVisibility(View.VISIBLE);
          }else{
            tv_cancel.setVisibility(View.GONE);
          }
        } else if (orderShowStatue == 1) {//待自提（再次购买）
          tv_sure_recv.setVisibility(View.GONE);
          tv_buy_again.setVisibility(View.VISIBLE);
          tv_cancel.setVisibility(View.GONE);
        } else if (orderShowStatue == 2) {//已发货（再次购买）
          // In status 2 the confirm-receipt button is hidden for both express and pickup orders;
          // storage orders keep its previous visibility.
          if (orderInfo.order.distri_type == 2) {//快递
            tv_sure_recv.setVisibility(View.GONE);
            tv_buy_again.setVisibility(View.VISIBLE);
          } else if (orderInfo.order.distri_type == 1) {//自提
            tv_sure_recv.setVisibility(View.GONE);
            tv_buy_again.setVisibility(View.VISIBLE);
          }
          tv_cancel.setVisibility(View.GONE);
        }
      }
    }

  }

  /**
   * Delivery type 1, 2 or 3 maps to pickup, express or storage; any other value gives an empty
   * string.
   */
  public String getDistryTypeStr(int distri_type) {
    if (distri_type == 1)
      return "自提";
    else if (distri_type == 2)
      return "快递";
    else if (distri_type == 3)
      return "仓储";
    return "";
  }

  @Override
  public void setListener() {
    // Only title button type 2 closes the screen; other button types are ignored.
    cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
      @Override
      public void onTitleButtonClicked(int buttonType) {
        if (buttonType == 2) {
          finish();
        }
      }
    });
    mRefreshView.setRefreshListener(new IRefreshListener() {
      @Override
      public void onRefresh() {
        reqDetailInfo();
      }
    });
    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //取消订单
        cancelOrder();
      }
    });
    tv_buy_again.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //再次购买
        reqCardAdd();
      }
    });
    // Receipt is not confirmed here. The password screen opens first, and onActivityResult
    // forwards its result.
    tv_sure_recv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //确认收货
        startActivityForResult(new Intent(FullOrderDetailActivity.this, PutFundPwdActivity.class),SURE_RECV);
      }
    });
  }


  /**
   * After the session is renewed, the detail is fetched again so the screen shows current data.
   */
  @Override
  public void handlerSessionDisable() {
    super.handlerSessionDisable();
    reqDetailInfo();
  }

  @Override
  public void onFullOrderDetailInfo(FullOrderInfo orderInfo) {
    // The content view is shown before rendering, and the refresh indicator is stopped afterwards
    // so that a pull-to-refresh completes.
    viewManager.showContentView();
    initByDetailInfo(orderInfo);
    mRefreshView.onRefreshComplete();
  }

  @Override
  public void onFail() {
    // On failure only the refresh indicator is stopped; the last data shown stays on screen.
    mRefreshView.onRefreshComplete();
  }

  /**
   * Builds the shared store parameters plus orderId. The answer comes back through
   * onFullOrderDetailInfo or onFail.
   */
  public void reqDetailInfo() {
    Map<String, Object> param = ApiParamsUtils.getStoreCommonParams();
    param.put("orderId", orderId);
    mPresenter.reqFullOrderDetail(param);
  }

  /**
   * Pickup orders reuse the name and address rows. The name row becomes a fixed label, and the
   * address row joins the address, contact person and phone.
   */
  private void initShopAddress(ShopAddressInfo shopAddressInfo) {
    if (shopAddressInfo != null) {
      tv_name.setText("自提地址");
      tv_address.setText(shopAddressInfo.address + "  " + shopAddressInfo.linkman
          + "   " + shopAddressInfo.mobile);
    }
  }

  /**
   * Turns each sub-order into an AddBatItem of sku_id and num, and serialises the list with Gson
   * into a JSON array. It returns null when no order or no sub-order is loaded.
   */
  public String getCardAddBatReqStr() {
    String result = null;
    if (mOrderInfo != null && mOrderInfo.orderSub != null && !mOrderInfo.orderSub.isEmpty()) {
      List<AddBatItem> bats = new ArrayList<>();
      for (int i = 0; i < mOrderInfo.orderSub.size(); i++) {
        bats.add(new AddBatItem(mOrderInfo.orderSub.get(i).sku_id, mOrderInfo.orderSub.get(i).num));
      }
      result = new Gson().toJson(bats);
    }
    return result;
  }

  @Override
  public void onCartAddBatSucc() {
    startActivity(new Intent(this, ShoppingCartActivity.class));
  }

  /**
   * A null or empty JSON string means nothing has been loaded, so the user is asked to pull to
   * refresh and no request is sent. A successful add lands in onCartAddBatSucc, which opens the
   * cart.
   */
  public void reqCardAdd() {
    String batJson = getCardAddBatReqStr();
    if (TextUtils.isEmpty(batJson)) {
      showToastMessage("没有获取到商品信息,请下拉刷新");
    } else {
      Map<String, Object> param = ApiParamsUtils.getStoreCommonParams();
      param.put("reqStr", batJson);
      mPresenter.reqCartAddBat(param);
    }
  }

  /**
   * Types 1 and 2 show the short panel with only the taxpayer. Type 3 shows the full panel with
   * company, tax code, registered phone and address, and bank details. A null info or any other
   * type leaves both panels unchanged.
   */
  private void initInvoice(OrderInvoiceInfo invoiceInfo) {
    if (invoiceInfo != null) {
      if (invoiceInfo.invoice_type == 1 || invoiceInfo.invoice_type == 2) {
        ll_fp1.setVisibility(View.VISIBLE);
        ll_fp2.setVisibility(View.GONE);
        tv_invoice_taxpayer.setText(invoiceInfo.taxpayer);
      } else if (invoiceInfo.invoice_type == 3) {
        ll_fp1.setVisibility(View.GONE);
        ll_fp2.setVisibility(View.VISIBLE);
        et_name2.setText(invoiceInfo.taxpayer);
        et_company2.setText(invoiceInfo.company_name);
        et_code2.setText(invoiceInfo.taxpayer_code);
        et_mobile2.setText(invoiceInfo.register_phone);
        et_address2.setText(invoiceInfo.register_address);
        et_bankname2.setText(invoiceInfo.bank_name);
        et_banknum2.setText(invoiceInfo.bank_account);
      }
    }
  }

  @Override
  public void handlerAfterLoginSucc() {
    super.handlerAfterLoginSucc();
    reqDetailInfo();
  }

  @Override
  public void onConfirmOrderSucc() {
    showToastMessage("确认收货成功");
    finish();
  }

  /**
   * Sends orderId with the password returned by PutFundPwdActivity; success is reported through
   * onConfirmOrderSucc, which closes the screen.
   */
  public void sureRecv(String pwd) {
    //请求确认收货
    Map<String, Object> param = ApiParamsUtils.getStoreCommonParams();
    param.put("orderId", orderId);
    param.put("pwd", pwd);
    mPresenter.reqSureRecv(param);
  }

  /**
   * Sends the cancel request right away, with no confirmation step.
   */
  public void cancelOrder() {
    //请求取消订单
    Map<String, Object> param = ApiParamsUtils.getStoreCommonParams();
    param.put("orderId", orderId);
    mPresenter.reqCancelOrder(param);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for SURE_RECV that carries data triggers the request, so a
    // cancelled password screen does nothing. The pwd extra is passed on as read, even if it is
    // null.
    if (requestCode == SURE_RECV && resultCode == RESULT_OK) {
      if (data != null) {
        sureRecv(data.getStringExtra("pwd"));
      }
    }
  }
}
