/*
 * Runs the checkout screen for taking physical delivery of one held position: it shows the goods
 * value, lets the user pick a delivery method and an invoice type, and submits the delivery
 * request through the presenter. Setup fires asynchronous requests for the default address, shop
 * address and user sign status, and the presenter's callbacks fill the shared fields mAddressInfo,
 * mShopAddressInfo, mRealInfo, mTransportInfo and mAmountInfo. Fees are recomputed from totalValue
 * and whichever fare has arrived. Submitting runs a fixed chain of checks and then opens the
 * contract screen. When that screen returns RESULT_OK, reqDelivery sends the order with the
 * returned password, and onDeliverySucc moves on to the order list.
 */
package cn.brirevio.artist.ui.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.OrderGoodsItemAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.MarketStatus;
import cn.brirevio.artist.model.store.ShoppingCartInfo;
import cn.brirevio.artist.model.store.order.OrderInvoiceInfo;
import cn.brirevio.artist.model.store.order.PositionOrderInfo;
import cn.brirevio.artist.model.store.user.AccountAmountInfo;
import cn.brirevio.artist.model.store.user.ShippingAddressInfo;
import cn.brirevio.artist.model.store.user.ShopAddressInfo;
import cn.brirevio.artist.model.store.user.TransportInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.mvp.store.OrderContract;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.MyListView;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;
import cn.ixrelor.quote.util.KNumberUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class StoreDeliveryActivity extends BaseParentActivity<OrderContract.IStoreCreateOrderView, OrderContract.StoreCreateOrderPresenter> implements OrderContract.IStoreCreateOrderView {

    /**
     * Request code shared by the add-address and address-management screens, so either one
     * returning RESULT_OK reloads the default address.
     */
    public final int ADD_ADDRESS = 10;
    /**
     * Request code for the contract screen; its RESULT_OK carries the password that reqDelivery
     * sends.
     */
    public final int BROWSE_CONTRACT = 11;
    @BindView(R.id.c_title_bar)
    CTitleBar cTitleBar;

    private OrderGoodsItemAdapter mGoodsAdapter;

    @BindView(R.id.listview)
    MyListView listView;

    private ShippingAddressInfo mAddressInfo;
    private UserInfo mRealInfo;
    private ShopAddressInfo mShopAddressInfo;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.rl_default_address)
    RelativeLayout rlDefaultAddress;

    @BindView(R.id.tv_add_address)
    TextView tv_add_address;

    private TransportInfo mTransportInfo;//运费信息
    @BindView(R.id.tv_ziti)
    TextView tv_ziti;

    @BindView(R.id.tv_kuaidi)
    TextView tv_kuaidi;

    @BindView(R.id.tv_cangguan)
    TextView tv_cangguan;

    @BindView(R.id.tv_geren)
    TextView tv_geren;

    @BindView(R.id.tv_danwei)
    TextView tv_danwei;

    @BindView(R.id.tv_zzs)
    TextView tv_zzs;

    @BindView(R.id.et_company2)
    EditText et_company2;

    @BindView(R.id.et_code2)
    EditText et_code2;

    @BindView(R.id.et_address2)
    EditText et_address2;

    @BindView(R.id.et_mobile2)
    EditText et_mobile2;

    @BindView(R.id.et_bankname2)
    EditText et_bankname2;

    @BindView(R.id.et_banknum2)
    EditText et_banknum2;

    @BindView(R.id.ll_ziti)
    LinearLayout ll_ziti;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;

    @BindView(R.id.tv_name_mobile)
    TextView tv_name_mobile;

    @BindView(R.id.tv_yunbao_fee)
    TextView tv_yunbao_fee;

    @BindView(R.id.tv_transport_fee)
    TextView tv_transport_fee;

    @BindView(R.id.tv_total_fee)
    TextView tv_total_fee;

    @BindView(R.id.ll_fp1)
    LinearLayout ll_fp1;

    @BindView(R.id.ll_fp2)
    LinearLayout ll_fp2;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.et_invoice_name)
    EditText et_invoice_name;

    @BindView(R.id.et_name2)
    EditText et_name2;

    @BindView(R.id.tv_total_value)
    TextView tv_total_value;

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.tv_tradeRange)
    TextView tv_tradeRange;

    /**
     * Goods value (quantity times direct price) set by calcTotalValue; the fee labels,
     * getTransportFee and the balance check on submit all build on it, so it must be set before
     * any of them run.
     */
    private float totalValue;

    PositionOrderInfo orderInfo;
    private String merchantId;
    private String buyName;
    private String shopName;

    private int transportType = 1;//1:平台自提 2:快递物流 3:物流到仓 交货方式
    private int fpType = 1;//1:个人 2:单位 3:增值税,默认个人


    /**
     * Both dialogs are built on first use and then reused; the isShowing check stops a second copy
     * from being shown when repeated callbacks ask for it.
     */
    private StoreCustomDialog mRealDialog = null;
    StoreCustomDialog mRechargeDialog=null;
    /**
     * Stays null until onQueryAmountSucc delivers it; while it is null the balance check on submit
     * is skipped.
     */
    AccountAmountInfo mAmountInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_create_order;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The order may be missing from the intent; every later use of orderInfo checks for null
        // first, and with no order the goods list and total are never filled.
        orderInfo = getIntent().getParcelableExtra("orderInfo");
        merchantId = getIntent().getStringExtra("merchantId");
        // The slider runs from 0 to 50; its progress is only echoed as text into tv_tradeRange.
        seekbar.setMax(50);
        seekbar.setProgress(0);
        tv_tradeRange.setText(seekbar.getProgress() + "");
        mGoodsAdapter = new OrderGoodsItemAdapter(this);
        listView.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setList(getCusCartInfosByPositionOrderInfos());
        // The total is computed before the buttons are painted and before any fare can arrive,
        // because calcTranportFee and getTransportFee read totalValue.
        calcTotalValue();
        updateTransportButton();
        updateFPButton();
        // These three calls are asynchronous; their results come back through onDefaultAddress,
        // onShopAddressSucc and onUserInfoSucc, in no fixed order.
        reqDefaultAddress();
        reqShopAddress();
        reqRenameSelect();
    }

    @Override
    public OrderContract.StoreCreateOrderPresenter createPresenter() {
        return new OrderContract.StoreCreateOrderPresenter();
    }

    /**
     * 订单转成购物车model
     * @return
     */
    public ArrayList<ShoppingCartInfo> getCusCartInfosByPositionOrderInfos() {
        // Wraps the single position in a one-item cart list using its quantity and SKU, so the
        // cart adapter and the contract screen can show it; returns null instead of an empty list
        // when no order was passed in.
        ArrayList<ShoppingCartInfo> list = null;
        if (orderInfo != null) {
            list = new ArrayList<ShoppingCartInfo>();
            ShoppingCartInfo info = new ShoppingCartInfo();
            info.amt = orderInfo.num;
            info.skuVO = orderInfo.skuVO;
            list.add(info);
        }
        return list;

    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so the user's sign status and trade balance are
        // fetched again after the user comes back from the verification or top-up screens.
        super.onResume();
        reqRenameSelect();
        getBalanceData();
    }

    @Override
    public void setListener() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_tradeRange.setText(progress + "");
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and the first failing one wins. For example,
                // express delivery with an address but too little balance shows the recharge
                // dialog, and the contract screen is never reached.
                if (transportType == 2 && (mAddressInfo == null || TextUtils.isEmpty(mAddressInfo.getArea_id()))) {//快递物流
                    showToastMessage("请添加你的收货地址");
                } else if ((fpType==1||fpType==2)&&TextUtils.isEmpty(et_invoice_name.getText().toString())){
                    showToastMessage("发票抬头不能为空");
                }else if(mAmountInfo!=null&&mAmountInfo.getTradeMargin()<(getTransportFee()+totalValue)){
                    showRechargeDialog();
                }else if(mRealInfo==null){
                    reqRenameSelect();
                }else if(mRealInfo.signStatus==2){//发起签约成功等待
                    showToastMessage("正在签约中");
                }else if(mRealInfo.signStatus==3){//签约成功
                    gotoContract();
                }else{
                    showGotoRealDialog();
                }
            }
        });

        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no address loaded, the user adds one; otherwise the user picks from the
                // saved addresses. Both screens report back under ADD_ADDRESS.
                if (mAddressInfo == null) {
                    Intent intent = new Intent(StoreDeliveryActivity.this, AddShippingAddressActivity.class);
                    startActivityForResult(intent, ADD_ADDRESS);
                } else {
                    Intent intent = new Intent(StoreDeliveryActivity.this, AddressManagementActivity.class);
                    startActivityForResult(intent, ADD_ADDRESS);
                }

            }
        });

        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int btnIndex) {
                // Only title button index 2 is handled; it closes the screen with RESULT_CANCELED.
                if (btnIndex == 2) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

        tv_ziti.setOnClickListener(new View.OnClickListener() {//自提
            @Override
            public void onClick(View v) {
                transportType = 1;
                updateTransportButton();
                // Self-pickup has no fare, so the labels are reset to zero here directly instead
                // of through calcTranportFee, which does nothing while no fare has been fetched.
                tv_total_fee.setText("￥" + KNumberUtil.beautifulDouble(totalValue));
                tv_transport_fee.setText("+￥0.00");
                tv_yunbao_fee.setText("+￥0.00");
                ll_ziti.setVisibility(View.VISIBLE);
                if (mShopAddressInfo == null) {
                    reqShopAddress();
                }
            }
        });
        tv_kuaidi.setOnClickListener(new View.OnClickListener() {//快递
            @Override
            public void onClick(View v) {
                transportType = 2;
                updateTransportButton();
                // Fetches a fresh fare for the current address; the labels are updated later in
                // onTransportFare. Nothing is sent if no address is loaded yet.
                reqTransportInfo();
                ll_ziti.setVisibility(View.GONE);
            }
        });
        tv_cangguan.setOnClickListener(new View.OnClickListener() {//进仓
            @Override
            public void onClick(View v) {
                transportType = 3;
                updateTransportButton();
                // Uses the cached fare object only to reset the fee labels to zero for this
                // method; if no fare has arrived yet, calcTranportFee leaves the labels as they
                // were.
                calcTranportFee(mTransportInfo);
                ll_ziti.setVisibility(View.GONE);
            }
        });


        tv_geren.setOnClickListener(new View.OnClickListener() {//个人
            @Override
            public void onClick(View v) {
                fpType = 1;
                ll_fp1.setVisibility(View.VISIBLE);
                ll_fp2.setVisibility(View.GONE);
                updateFPButton();
            }
        });
        tv_danwei.setOnClickListener(new View.OnClickListener() {//单位
            @Override
            public void onClick(View v) {
                fpType = 2;
                ll_fp1.setVisibility(View.VISIBLE);
                ll_fp2.setVisibility(View.GONE);
                updateFPButton();
            }
        });
        tv_zzs.setOnClickListener(new View.OnClickListener() {//增值税
            @Override
            public void onClick(View v) {
                fpType = 3;
                ll_fp1.setVisibility(View.GONE);
                ll_fp2.setVisibility(View.VISIBLE);
                updateFPButton();
            }
        });
    }

    /**
     * Builds the invoice for the selected type. Types 1 and 2 carry only the title, with every
     * other field set to an empty string. Type 3 needs all seven fields: the first empty one, in
     * the order checked, gets a toast, and null is returned. Any other type also returns null, and
     * reqDelivery then refuses to send.
     */
    public OrderInvoiceInfo getSelectInvoice() {
        OrderInvoiceInfo selectInvoice = null;
        if (fpType == 1 || fpType == 2) {
            String name = et_invoice_name.getText().toString();
            selectInvoice = new OrderInvoiceInfo(fpType,name,"", "", "", "", "", "");
        }else if(fpType==3){//增值税
            String name = et_name2.getText().toString();
            String tax_unit = et_company2.getText().toString();
            String register_num = et_code2.getText().toString();
            String register_address = et_address2.getText().toString();
            String register_mobile = et_mobile2.getText().toString();
            String bank_address = et_bankname2.getText().toString();
            String bank_account = et_banknum2.getText().toString();
            if(TextUtils.isEmpty(name)){
                showToastMessage("发票人姓名不能为空");
            } else if(TextUtils.isEmpty(tax_unit)){
                showToastMessage("单位名称不能为空");
            }else if(TextUtils.isEmpty(register_num)){
                showToastMessage("纳税人识别码不能为空");
            } else if(TextUtils.isEmpty(register_address)){
                showToastMessage("注册地址不能为空");
            } else if(TextUtils.isEmpty(register_mobile)){
                showToastMessage("注册电话不能为空");
            }else if(TextUtils.isEmpty(bank_address)){
                showToastMessage("开户银行不能为空");
            }else if(TextUtils.isEmpty(bank_account)){
                showToastMessage("开户银行账号不能为空");
            }else{
                selectInvoice = new OrderInvoiceInfo(fpType,name,tax_unit, register_num, register_address, register_mobile, bank_address, bank_account);
            }
        }
        return selectInvoice;
    }

    /**
     * Paints the button for the current transportType with the select background and highlight
     * color and the other two as unselected; a value outside 1 to 3 leaves all three unselected.
     */
    public void updateTransportButton() {
        if (transportType == 1) {
            tv_ziti.setBackgroundResource(R.drawable.sku_size_select);

            tv_kuaidi.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_cangguan.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_ziti.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            tv_kuaidi.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_cangguan.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
        } else if (transportType == 2) {
            tv_ziti.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_kuaidi.setBackgroundResource(R.drawable.sku_size_select);
            tv_cangguan.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_ziti.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_kuaidi.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            tv_cangguan.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
        } else if (transportType == 3) {
            tv_ziti.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_kuaidi.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_cangguan.setBackgroundResource(R.drawable.sku_size_select);
            tv_ziti.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_kuaidi.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_cangguan.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
        } else {
            tv_ziti.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_kuaidi.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_cangguan.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_ziti.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_kuaidi.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_cangguan.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
        }
    }

    /**
     * Besides painting the three invoice buttons the same way, it shows ll_fp1 for types 1 and 2
     * and ll_fp2 for type 3; any other value hides both panels.
     */
    public void updateFPButton() {
        if (fpType == 1) {
            ll_fp1.setVisibility(View.VISIBLE);
            ll_fp2.setVisibility(View.GONE);
            tv_geren.setBackgroundResource(R.drawable.sku_size_select);
            tv_danwei.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_zzs.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_geren.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            tv_danwei.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_zzs.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
        } else if (fpType == 2) {
            ll_fp1.setVisibility(View.VISIBLE);
            ll_fp2.setVisibility(View.GONE);
            tv_geren.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_danwei.setBackgroundResource(R.drawable.sku_size_select);
            tv_zzs.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_geren.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_danwei.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
            tv_zzs.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
        } else if (fpType == 3) {
            ll_fp1.setVisibility(View.GONE);
            ll_fp2.setVisibility(View.VISIBLE);
            tv_geren.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_danwei.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_zzs.setBackgroundResource(R.drawable.sku_size_select);

            tv_geren.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_danwei.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_zzs.setTextColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
        } else {
            ll_fp1.setVisibility(View.GONE);
            ll_fp2.setVisibility(View.GONE);
            tv_geren.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_danwei.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_zzs.setBackgroundResource(R.drawable.sku_size_unselect);
            tv_geren.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_danwei.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
            tv_zzs.setTextColor(getResources().getColor(R.color.guang_gui_text_put));
        }
    }


    @Override
    public void onDefaultAddress(ShippingAddressInfo defaultAddrInfo) {
        initAddressFrame(defaultAddrInfo);
        reqTransportInfo();
    }

    public void reqDefaultAddress() {
        Map<String, Object> paraMap = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqDefaultAddress(paraMap);
    }

    private void initAddressFrame(ShippingAddressInfo defaultAddrInfo) {
        // A null result only swaps in the add-address prompt; any address stored earlier in
        // mAddressInfo is kept.
        if (defaultAddrInfo != null) {
            mAddressInfo = defaultAddrInfo;
            tv_add_address.setVisibility(View.GONE);
            rlDefaultAddress.setVisibility(View.VISIBLE);
            tv_name.setText(defaultAddrInfo.getName());
            tv_mobile.setText(defaultAddrInfo.getMobile_phone());
            // The area name and the street address are joined with no separator.
            tv_address.setText(defaultAddrInfo.getArea_name() + defaultAddrInfo.getAddr());

        } else {
            tv_add_address.setVisibility(View.VISIBLE);
            rlDefaultAddress.setVisibility(View.GONE);
        }

    }

    /**
     * 配送地址
     * @return
     */
    public String getDistriAddr() {
        // Pickup (1) and warehouse (3) deliver to the shop's address, and express (2) uses only
        // the street part of the user's address without the area name. Any other type, or a
        // missing address object, gives an empty string.
        String addr = "";
        if (transportType == 1 || transportType == 3) {
            addr = mShopAddressInfo != null ? mShopAddressInfo.address : "";
        } else if (transportType == 2) {
            addr = mAddressInfo != null ? mAddressInfo.getAddr() : "";
        }
        return addr;
    }

    @Override
    public void onDeliverySucc() {
        // Opens the order list with index 1 and closes this screen so it cannot be submitted again
        // with the back button.
        showToastMessage("申请提货成功");
        Intent intent = new Intent(StoreDeliveryActivity.this, StoreOrderActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Called only from the contract screen's result. The password may be null when that result
     * carried no data.
     */
    public void reqDelivery(String tradePwd) {
        if (orderInfo == null) {
            showToastMessage("没有获取到你的订单信息");
        } else if (transportType == 2 && mAddressInfo == null) {
            showToastMessage("用户地址不能为空");
        } else {
            Map<String, Object> paraMap = ApiParamsUtils.getStoreCommonParams();
            paraMap.put("orderInfoList", getSkuIds());
            paraMap.put("num", orderInfo.num);
            paraMap.put("distriType", transportType);
            paraMap.put("distriAddr", getDistriAddr());
            // The user's address fields are sent whenever an address is loaded, whichever delivery
            // type is selected.
            if (mAddressInfo != null) {
                paraMap.put("area_id", mAddressInfo.getArea_id());
                paraMap.put("shipName", mAddressInfo.getName());
                paraMap.put("phone", mAddressInfo.getMobile_phone());
                paraMap.put("email", mAddressInfo.getEmail());
            }
            paraMap.put("invoiceType", fpType);
            // The invoice is built only after the other parameters are in place; if it comes back
            // null, the request is not sent at all.
            OrderInvoiceInfo buyInvoice = getSelectInvoice();
            if (buyInvoice == null) {
                showToastMessage("发票信息不能为空");
            } else {
                String buyInvoiceJson = new Gson().toJson(buyInvoice);
                paraMap.put("orderInvoiceJson", buyInvoiceJson);
                paraMap.put("fundPsw", tradePwd);
                paraMap.put("holdPositionID", orderInfo.holdPositionId);
                mPresenter.reqDelivery(paraMap,false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_ADDRESS) {
            if (resultCode == RESULT_OK) {
                reqDefaultAddress();
            }
        } else if (requestCode == BROWSE_CONTRACT) {
            if (resultCode == RESULT_OK) {
                // The contract screen returns the password in the "pwd" extra; a missing Intent
                // becomes a null password rather than a crash.
                String tradePwd = data==null?null:data.getStringExtra("pwd");
                reqDelivery(tradePwd);
            }else{
                showToastMessage("取消了下单");
            }
        }
    }

    /**
     * buyName comes from onUserInfoSucc and shopName from initShopAddress; either can still be
     * null if its response has not arrived. The goods list is rebuilt fresh for the extra.
     */
    private void gotoContract(){
        Intent intent = new Intent(StoreDeliveryActivity.this, StoreBuyContractActivity.class);
        intent.putExtra("buyName",buyName);
        intent.putExtra("sellName",shopName);
        intent.putParcelableArrayListExtra("goods",getCusCartInfosByPositionOrderInfos());
        intent.putExtra("transportInfo",mTransportInfo);
        intent.putExtra("transportType",transportType);
        intent.putExtra("addressInfo",getDistriAddr());
        startActivityForResult(intent, BROWSE_CONTRACT);
    }
    public void showGotoRealDialog(){
        // Built once; its positive button opens the real-name verification screen.
        if (mRealDialog == null) {
            mRealDialog = new StoreCustomDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("你的个人资料不完整，请先完善资料后进行入金之后再来操作")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(StoreDeliveryActivity.this,VerifiedActivity.class));
                        }
                    })
                    .create();
        }
        if(!mRealDialog.isShowing()){
            mRealDialog.show();
        }
    }

    @Override
    public void onUserInfoSucc(UserInfo info) {
        mRealInfo=info;
        if(mRealInfo!=null){
            buyName=mRealInfo.customerName;
            if( mRealInfo.signStatus!=3){
                if(mRealInfo.signStatus==2){
                    showToastMessage("签约处理中,请稍候再试");
                }else{
                    showGotoRealDialog();
                }
            }
        }
    }

    /**
     * 请求实名认证信息
     */
    public void reqRenameSelect() {
        // Once a status of 3 is cached, the user info is not requested again. initDatas and
        // onResume both call this, so two requests can go out at startup.
        if (mRealInfo == null||mRealInfo.signStatus!=3) {
            Map<String, Object> paraMap = ApiParamsUtils.getStoreCommonParams();
            mPresenter.reqUserInfo(paraMap);
        }
    }

    @Override
    public void onMarketStatusSucc(MarketStatus status) {

    }

    @Override
    public void onShopAddressSucc(ShopAddressInfo mShopAddressInfo) {
        // Forwards to initShopAddress, which ignores a null result so an earlier shop address is
        // kept.
        initShopAddress(mShopAddressInfo);
    }

    public void reqShopAddress() {
        Map<String, Object> paraMap = ApiParamsUtils.getStoreCommonParams();
        // merchantId comes from the launching intent and may be null if the extra was not given.
        paraMap.put("merchantId", merchantId);
        mPresenter.reqShopAddress(paraMap);
    }

    public String getSkuIds() {
        // Only one SKU id is sent because the screen handles a single position; with no order an
        // empty string is returned.
        return orderInfo == null ? "" : orderInfo.skuVO.sku_id;
    }

    @Override
    public void onTransportFare(TransportInfo mTransportInfo) {
        // The fare is cached before the labels are recalculated, so getTransportFee on submit sees
        // the same values that are shown.
        this.mTransportInfo = mTransportInfo;
        calcTranportFee(this.mTransportInfo);
    }

    public void reqTransportInfo() {
        // With no address, this returns without any toast; the fare is requested again once
        // onDefaultAddress supplies an address.
        if (mAddressInfo == null) return;
        if (orderInfo == null) {
            showToastMessage("没有获取到你的订单信息");
        } else {
            if (transportType == 2) {
                Map<String, Object> paraMap = ApiParamsUtils.getStoreCommonParams();
                paraMap.put("skuIds", getSkuIds());
                paraMap.put("amt", orderInfo.num);
                paraMap.put("area_id", mAddressInfo.getArea_id());
                mPresenter.reqFare(paraMap);
            }
        }
    }

    /**
     * For express, the insurance is protectRatio times totalValue, passed to floateDecimal with 2,
     * and the total adds the fare. For example, total 250, fare 8 and ratio 0.01 give insurance
     * 2.5 and a total label of 260.5. Other types show zero fees and the bare total. A null fare
     * changes nothing.
     */
    public void calcTranportFee(TransportInfo transportInfo) {
        if (transportInfo != null) {
            if (transportType == 2) {
                tv_transport_fee.setText("+￥" + transportInfo.fare);
                tv_yunbao_fee.setText("+￥" + KNumberUtil.floateDecimal((transportInfo.protectRatio * totalValue), 2));
                tv_total_fee.setText("￥" + KNumberUtil.beautifulDouble(totalValue + transportInfo.fare + KNumberUtil.floateDecimal(transportInfo.protectRatio * totalValue, 2)));
            } else {
                tv_transport_fee.setText("+￥" + "0.0");
                tv_yunbao_fee.setText("+￥" + "0.0");
                tv_total_fee.setText("￥" + KNumberUtil.beautifulDouble(totalValue));
            }
        }
    }

    private void initShopAddress(ShopAddressInfo mShopAddressInfo) {
        if (mShopAddressInfo != null) {
            this.mShopAddressInfo = mShopAddressInfo;
            // shopName is later passed to the contract screen as the seller name.
            shopName=this.mShopAddressInfo.name;
            tv_shop_address.setText(mShopAddressInfo.address);
            tv_name_mobile.setText(mShopAddressInfo.linkman + "   " + mShopAddressInfo.mobile);
        }
    }

    /**
     * Does nothing without an order, leaving totalValue at 0 and the labels as they are in the
     * layout.
     */
    public void calcTotalValue() {
        if (orderInfo != null) {
            float value = calcByCartInfo();
            totalValue = value;
            tv_total_fee.setText("￥" + KNumberUtil.beautifulDouble(value));
            tv_total_value.setText("￥" + KNumberUtil.beautifulDouble(value));
        }
    }
    /**
     * Uses the same formula as the express labels in calcTranportFee, so the balance check matches
     * the displayed total; it is 0 for other methods or before any fare arrives.
     */
    public float getTransportFee(){
        float fee = 0;
        if (transportType == 2 && mTransportInfo != null) {
            fee = mTransportInfo.fare + KNumberUtil.floateDecimal(mTransportInfo.protectRatio * totalValue, 2);
        }
        return fee;
    }


    /**
     * Expects orderInfo and its skuVO to be set; the only caller checks orderInfo first. For
     * example, 3 units at 10.5 pass 31.5 to floateDecimal with 2.
     */
    public float calcByCartInfo() {
        return KNumberUtil.floateDecimal((orderInfo.num*orderInfo.skuVO.getDirectPrice()),2);
    }

    public void showRechargeDialog(){
        if (mRechargeDialog == null) {
            // Built once; its positive button opens WithdrawActivity so the user can add funds.
            mRechargeDialog = new StoreCustomDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("你的可用余额不足，是否去充值页面充值")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(StoreDeliveryActivity.this,WithdrawActivity.class));
                        }
                    })
                    .create();
        }
        if(!mRechargeDialog.isShowing()){
            mRechargeDialog.show();
        }
    }

    @Override
    public void onQueryAmountSucc(AccountAmountInfo info) {
        // The stored trade margin is the amount the submit check compares against goods value plus
        // fee; a null result leaves the balance label unchanged.
        mAmountInfo=info;
        if(mAmountInfo!=null){
            tv_money.setText(KNumberUtil.beautifulDouble(mAmountInfo.getTradeMargin()));
        }
    }
    private void getBalanceData() {
        // Called from onResume, so the balance is fetched again each time the screen returns to
        // the foreground.
        Map<String, Object> paraMap = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqQueryAmount(paraMap);
    }
    @Override
    public void onBuyCnt(Integer count) {

    }

    @Override
    public void handlerAfterLoginSucc() {
        super.handlerAfterLoginSucc();
        reqDefaultAddress();
        reqShopAddress();
        reqTransportInfo();
    }
}
