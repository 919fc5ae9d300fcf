/*
 * Builds and submits a store purchase order for the cart items passed in through the launching
 * Intent. doInitData reads the goods and merchant id, totals the line prices and starts requests
 * for the default shipping address, the shop address and user info. Results come back through the
 * OrderContract view callbacks, which fill the address panels and fee labels and set shared fields
 * such as mAddressInfo, mTransportInfo, mAmountInfo, mRealInfo and buyCount. The submit button
 * checks those fields in a fixed order, then leads the user through a protocol screen and a
 * contract screen with startActivityForResult. Only a RESULT_OK from the contract screen leads to
 * reqOrder, which builds the request map and passes it to the presenter's reqDelivery.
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

/**
 * Description:创建订单
 */
public class StoreCreateOrderActivity extends BaseParentActivity<OrderContract.IStoreCreateOrderView, OrderContract.StoreCreateOrderPresenter> implements OrderContract.IStoreCreateOrderView {
    @BindView(R.id.cTitleBar)
    CTitleBar cTitleBar;
    @BindView(R.id.listView)
    MyListView listView;
    //地址管理
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_default_address)
    RelativeLayout rlDefaultAddress;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_moblie)
    TextView tv_mobile;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell which child
     * screen returned, so each value must stay distinct.
     */
    public final int ADD_ADDRESS = 10;
    public final int BROWSE_CONTRACT = 11;
    public final int BROWSE_PROTOCOL = 12;

    @BindView(R.id.tv_ziti)
    TextView tv_ziti;
    @BindView(R.id.tv_kuaidi)
    TextView tv_kuaidi;
    @BindView(R.id.tv_cangguan)
    TextView tv_cangguan;

    @BindView(R.id.tv_name_mobile)
    TextView tv_name_mobile;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;

    @BindView(R.id.tv_geren)
    TextView tv_geren;
    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(R.id.tv_zzs)
    TextView tv_zzs;

    @BindView(R.id.tv_tradeRange)
    TextView tv_tradeRange;
    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.et_address2)
    EditText et_address2;
    @BindView(R.id.et_bankname2)
    EditText et_bankname2;
    @BindView(R.id.et_banknum2)
    EditText et_banknum2;
    @BindView(R.id.et_code2)
    EditText et_code2;
    @BindView(R.id.et_company2)
    EditText et_company2;
    @BindView(R.id.et_mobile2)
    EditText et_mobile2;
    @BindView(R.id.et_name2)
    EditText et_name2;

    @BindView(R.id.llSeekbar)
    LinearLayout llSeekbar;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.ll_ziti)
    LinearLayout ll_ziti;

    @BindView(R.id.tv_total_fee)
    TextView tv_total_fee;
    @BindView(R.id.tv_total_value)
    TextView tv_total_value;
    @BindView(R.id.tv_transport_fee)
    TextView tv_transport_fee;
    @BindView(R.id.tv_yunbao_fee)
    TextView tv_yunbao_fee;

    @BindView(R.id.tv_discounts)
    TextView tv_discounts;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_fp1)
    LinearLayout ll_fp1;
    @BindView(R.id.ll_fp2)
    LinearLayout ll_fp2;

    @BindView(R.id.et_invoice_name)
    EditText et_invoice_name;

    /**
     * Cart entries from the "goods" Intent extra; the adapter, the totals, the sku and amount
     * strings and the contract screen all read this same list.
     */
    private ArrayList<ShoppingCartInfo> goods;
    private AccountAmountInfo mAmountInfo;
    /**
     * Sum of the rounded line totals from calcTotalValue, computed once in doInitData; the freight
     * insurance and the balance check are both based on it.
     */
    private float totalValue;
    private String merchantId;
    //配送方式，1；自提，2:物流配送；3：仓单
    private int transportType = 1;
    //发票类型，1 个人 。2 公司  3 增值发票
    private int fpType = 1;
    /**
     * Only set by initAddressFrame when the address has both an area id and an address line; a
     * later incomplete result leaves the previous value in place.
     */
    private ShippingAddressInfo mAddressInfo;
    private ShopAddressInfo mShopAddressInfo;
    /**
     * Last fare result; it is kept even after the transport type changes, but getTransportFee
     * ignores it unless transportType is 2.
     */
    private TransportInfo mTransportInfo;
    private OrderGoodsItemAdapter mGoodsAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_create_order;
    }

    @Override
    public void initDatas(Bundle savedInstance) {

    }

    @Override
    public OrderContract.StoreCreateOrderPresenter createPresenter() {
        return new OrderContract.StoreCreateOrderPresenter();
    }

    /**
     * Reads the extras first because the adapter, calcTotalValue and reqShopAddress depend on
     * goods and merchantId; the tv_cangguan option and the seek bar start hidden, so they cannot
     * be tapped until something shows them.
     */
    @Override
    public void doInitData() {
        super.doInitData();
        goods = getIntent().getParcelableArrayListExtra("goods");
        merchantId = getIntent().getStringExtra("merchantId");
        tv_cangguan.setVisibility(View.GONE);
        llSeekbar.setVisibility(View.GONE);
        // The seek bar runs from 0 to 50 and its label mirrors the progress, starting at "0".
        seekbar.setMax(50);
        seekbar.setProgress(0);
        tv_tradeRange.setText(String.valueOf(seekbar.getProgress()));
        mGoodsAdapter = new OrderGoodsItemAdapter(this);
        listView.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setList(goods);
        calcTotalValue();
        updateTransportButton();
        updateFPButton();
        reqDefaultAddress();
        reqShopAddress();
        reqRenameSelect();
    }


    /**
     * Refreshes the user info, balance, market status and buy count every time the screen comes
     * back to the front, for example after returning from VerifiedActivity or WithdrawActivity, so
     * the submit checks see current values.
     */
    @Override
    public void onResume() {
        super.onResume();
        reqRenameSelect();
        getBalanceData();
        reqMarketStatus();
        reqBuyCnt();

    }


    /**
     * Drives the order flow: the address screens refresh the default address, a confirmed protocol
     * opens the contract, and a confirmed contract places the order with the returned "pwd" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_ADDRESS) {
            if (resultCode == RESULT_OK) {
                reqDefaultAddress();
            }
        } else if (requestCode == BROWSE_CONTRACT) {
            if (resultCode == RESULT_OK) {
                // The password stays null when no Intent data is returned; reqOrder then rejects
                // it with its empty-password toast.
                String fundPwd = null;
                if (data != null) {
                    fundPwd = data.getStringExtra("pwd");
                }
                reqOrder(fundPwd);
            } else {
                showToastMessage("取消了下单");
            }
        } else if (requestCode == BROWSE_PROTOCOL) {
            if (resultCode == RESULT_OK) {
                gotoContract();
            }
        }
    }


    /**
     * 跳到购买合同页面
     */
    private void gotoContract() {
        // Passes the buyer name from user info and the shop name from the shop address; either can
        // still be null if its response has not arrived yet.
        Intent intent = new Intent(this, StoreBuyContractActivity.class);
        intent.putExtra("buyName", buyName);
        intent.putExtra("sellName", shopName);
        intent.putParcelableArrayListExtra("goods", goods);
        intent.putExtra("transportInfo", mTransportInfo);
        intent.putExtra("transportType", transportType);
        // The address sent depends on transportType, so the contract shows the same address string
        // that reqOrder later sends as distriAddr.
        intent.putExtra("addressInfo", getDistriAddr());
        startActivityForResult(intent, BROWSE_CONTRACT);
    }

    /**
     * 跳到选协议页面
     */
    private void gotoProtocol() {
        // Shown when buyCount is null or 0, meaning no earlier purchase is on record; a RESULT_OK
        // from this screen then continues to gotoContract.
        Intent intent = new Intent(this, StoreProtocolActivity.class);
        intent.putExtra("userName", buyName);
        intent.putExtra("idNumber", idNumber);
        startActivityForResult(intent, BROWSE_PROTOCOL);
    }

    StoreCustomDialog mRechargeDialog = null;

    /**
     * Builds the dialog once and reuses it; the isShowing check stops a second show when submit is
     * tapped again while it is open.
     */
    public void showRechargeDialog() {
        if (mRechargeDialog == null) {
            mRechargeDialog = new StoreCustomDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("你的可用余额不足，是否去充值页面充值")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(StoreCreateOrderActivity.this, WithdrawActivity.class));
                        }
                    }).create();
        }
        if (!mRechargeDialog.isShowing()) {
            mRechargeDialog.show();
        }
    }

    @Override
    public void setListener() {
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
        // Gates the purchase in order: shipping address, invoice title, balance, user info, then
        // signing status. The first failing check shows its message and stops, so later checks
        // never run.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (transportType == 2) {
                    if (mAddressInfo == null || TextUtils.isEmpty(mAddressInfo.getArea_id())) {
                        showToastMessage("请添加你的收货地址");
                        return;
                    }
                }
                // Only the title field is checked here for invoice types 1 and 2; the fields for
                // type 3 are validated later in getSelectInvoice, after the contract step.
                if (fpType == 1 || fpType == 2) {
                    String name = et_invoice_name.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        showToastMessage("发票抬头不能为空");
                        return;
                    }

                }

                // Compares the available margin with goods plus fee. For example, a margin of 100,
                // a totalValue of 90 and a fee of 15 give 105, which is more than 100, so the
                // recharge dialog opens. The check is skipped while no balance has arrived.
                if (mAmountInfo != null && mAmountInfo.getTradeMargin() < (getTransportFee() + totalValue)) {
                    showRechargeDialog();
                    return;
                }

                // With no user info yet, this only re-sends the request and returns, so the user
                // has to tap submit again once onUserInfoSucc has stored the result.
                if (mRealInfo == null) {
                    reqRenameSelect();
                    return;
                }

                if (mRealInfo.signStatus == 2) {
                    showToastMessage("正在签约中");
                    return;
                }

                // A signed user with a recorded purchase count above 0 goes straight to the
                // contract; otherwise the protocol screen comes first.
                if (mRealInfo.signStatus == 3) {
                    if (buyCount != null && buyCount > 0) {
                        gotoContract();
                    } else {
                        gotoProtocol();
                    }
                    return;
                }

                showGotoRealDialog();

            }
        });
        // Both targets use ADD_ADDRESS, so any RESULT_OK from either screen reloads the default
        // address through onActivityResult.
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAddressInfo == null) {
                    startActivityForResult(new Intent(StoreCreateOrderActivity.this, AddShippingAddressActivity.class), ADD_ADDRESS);
                } else {
                    startActivityForResult(new Intent(StoreCreateOrderActivity.this, AddressManagementActivity.class), ADD_ADDRESS);
                }
            }
        });

        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonId) {
                // Title button 2 closes the screen with RESULT_CANCELED, so the caller can tell
                // that no order was placed.
                if (buttonId == 2) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });

        // Resets the fee labels here instead of calling calcTranportFee, showing just the goods
        // total, and fetches the shop address only when none has been loaded.
        tv_ziti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transportType = 1;
                updateTransportButton();
                tv_total_fee.setText("\uffe5" + KNumberUtil.beautifulDouble(totalValue));
                tv_transport_fee.setText("+\uffe50.00");
                tv_yunbao_fee.setText("+\uffe50.00");
                ll_ziti.setVisibility(View.VISIBLE);
                if (mShopAddressInfo == null) {
                    reqShopAddress();
                }
            }
        });

        // reqTransportInfo only sends when an address is known; without one, the fee labels keep
        // their previous text until an address arrives through onDefaultAddress.
        tv_kuaidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transportType = 2;
                updateTransportButton();
                reqTransportInfo();
                ll_ziti.setVisibility(View.GONE);
            }
        });

        tv_cangguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transportType = 3;
                updateTransportButton();
                ll_ziti.setVisibility(View.GONE);
            }
        });

        // The three invoice buttons set fpType and toggle the two field groups; updateFPButton
        // applies the same visibility again together with the button styles.
        tv_geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fpType = 1;
                ll_fp1.setVisibility(View.VISIBLE);
                ll_fp2.setVisibility(View.GONE);
                updateFPButton();
            }
        });

        tv_danwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fpType = 2;
                ll_fp1.setVisibility(View.VISIBLE);
                ll_fp2.setVisibility(View.GONE);
                updateFPButton();
            }
        });

        tv_zzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fpType = 3;
                ll_fp1.setVisibility(View.GONE);
                ll_fp2.setVisibility(View.VISIBLE);
                updateFPButton();
            }
        });


    }

    /**
     * 获取选择的发票信息，信息不完整时返回 null
     */
    public OrderInvoiceInfo getSelectInvoice() {
        // Returns null for any fpType other than 1, 2 or 3, and for type 3 whenever a field is
        // empty; reqOrder treats null as a reason to stop.
        OrderInvoiceInfo mInvoinInfo = null;
        if (fpType == 1 || fpType == 2) {
            String invoiceName = et_invoice_name.getText().toString();
            // Types 1 and 2 only carry the title and fill the other seven constructor slots with
            // empty strings; the title's emptiness was already checked by the submit handler.
            mInvoinInfo = new OrderInvoiceInfo(fpType, invoiceName, "", "", "", "", "", "");
        } else if (fpType == 3) {
            String name = et_name2.getText().toString();
            String company = et_company2.getText().toString();
            String code = et_code2.getText().toString();
            String address = et_address2.getText().toString();
            String mobile = et_mobile2.getText().toString();
            String bankName = et_bankname2.getText().toString();
            String bankNum = et_banknum2.getText().toString();
            // Type 3 fields are checked in screen order and only the first empty one is reported,
            // so the user fixes one field per attempt.
            if (TextUtils.isEmpty(name)) {
                showToastMessage("发票人姓名不能为空");
                return mInvoinInfo;
            }
            if (TextUtils.isEmpty(company)) {
                showToastMessage("单位名称不能为空");
                return mInvoinInfo;
            }

            if (TextUtils.isEmpty(code)) {
                showToastMessage("纳税人识别码不能为空");
                return mInvoinInfo;
            }
            if (TextUtils.isEmpty(address)) {
                showToastMessage("注册地址不能为空");
                return mInvoinInfo;
            }
            if (TextUtils.isEmpty(mobile)) {
                showToastMessage("注册电话不能为空");
                return mInvoinInfo;
            }
            if (TextUtils.isEmpty(bankName)) {
                showToastMessage("开户银行不能为空");
                return mInvoinInfo;
            }
            if (TextUtils.isEmpty(bankNum)) {
                showToastMessage("开户银行账号不能为空");
                return mInvoinInfo;
            }
            mInvoinInfo = new OrderInvoiceInfo(fpType, name, company, code, address,
                    mobile, bankName, bankNum);
        }
        return mInvoinInfo;
    }


    /**
     * The selected option gets the sku_size_select background and the recharge-border text colour,
     * and the other two are reset. Any value outside 1 to 3 leaves all three unselected.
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
     * Applies the same select or unselect styling as updateTransportButton and also decides which
     * invoice field group is visible, so it can restore the screen from fpType alone, as
     * doInitData does.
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
    public void onDefaultAddress(ShippingAddressInfo mAddressInfo) {
        // Refreshing the fare right after the address arrives keeps the fee labels matched to the
        // new area; reqTransportInfo does nothing unless the delivery type is 2.
        initAddressFrame(mAddressInfo);
        reqTransportInfo();
    }

    public void reqDefaultAddress() {
        mPresenter.reqDefaultAddress(ApiParamsUtils.getStoreCommonParams());
    }

    private void initAddressFrame(ShippingAddressInfo mAddressInfo) {
        // Both the area id and the address line must be present before the address is accepted;
        // otherwise the add-address prompt is shown instead of the address block.
        if (mAddressInfo != null && !TextUtils.isEmpty(mAddressInfo.getArea_id()) && !TextUtils.isEmpty(mAddressInfo.getAddr())) {
            this.mAddressInfo = mAddressInfo;
            tv_add_address.setVisibility(View.GONE);
            rlDefaultAddress.setVisibility(View.VISIBLE);
            tv_name.setText(mAddressInfo.getName());
            tv_mobile.setText(mAddressInfo.getMobile_phone());
            // The displayed address is the area name followed directly by the address line, with
            // no separator.
            tv_address.setText(mAddressInfo.getArea_name() + mAddressInfo.getAddr());
        } else {
            tv_add_address.setVisibility(View.VISIBLE);
            rlDefaultAddress.setVisibility(View.GONE);
        }
    }


    /**
     * Types 1 and 3 use the shop address and type 2 uses the shipping address line; any other
     * type, or a missing source object, gives an empty string.
     */
    public String getDistriAddr() {
        String distriAddr = "";
        if (transportType == 1 || transportType == 3) {
            distriAddr = mShopAddressInfo != null ? mShopAddressInfo.address : "";
        } else if (transportType == 2) {
            distriAddr = mAddressInfo != null ? mAddressInfo.getAddr() : "";
        }
        return distriAddr;
    }

    /**
     * On success, opens the order list with "index" 1 and finishes, so pressing back does not
     * return to the filled-in form.
     */
    @Override
    public void onDeliverySucc() {
        showToastMessage("购买成功");
        hideLoading();
        Intent intent = new Intent(this, StoreOrderActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Runs only after the contract screen returns OK. It repeats the address check because the
     * state may have changed while the child screens were open.
     */
    public void reqOrder(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            showToastMessage("资金密码不能为空");
            return;
        }

        if (transportType == 2 && mAddressInfo == null) {
            showToastMessage("用户地址不能为空");
            return;
        }

        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        // The "orderInfoList" value is the comma-joined sku ids from getSkuIds, in the order of
        // the goods list.
        params.put("orderInfoList", getSkuIds());
        params.put("payWay", "3");
        params.put("distriType", transportType);
        params.put("distriAddr", getDistriAddr());
        // Contact fields are added whenever a shipping address is known, even for pickup types 1
        // and 3, where distriAddr still holds the shop address.
        if (mAddressInfo != null) {
            params.put("shipName", mAddressInfo.getName());
            params.put("phone", mAddressInfo.getMobile_phone());
            params.put("email", mAddressInfo.getEmail());
            params.put("area_id", mAddressInfo.getArea_id());
        }
        params.put("invoiceType", fpType);
        // The invoice is built after most parameters are already in the map. For type 3, a missing
        // field shows getSelectInvoice's own message first and then this generic one, and nothing
        // is sent.
        OrderInvoiceInfo mInoInfo = getSelectInvoice();

        if (mInoInfo == null) {
            showToastMessage("发票信息不能为空");
            return;
        }

        // The invoice object is serialised to a JSON string with Gson and sent as a single
        // parameter.
        params.put("orderInvoiceJson", new Gson().toJson(mInoInfo));
        params.put("fundPsw", pwd);
        mPresenter.reqDelivery(params, true);

    }

    private StoreCustomDialog mRealDialog = null;

    /**
     * Lazily built and reused like the recharge dialog. It is reached both from submit, for any
     * signStatus other than 2 or 3, and from onUserInfoSucc.
     */
    public void showGotoRealDialog() {
        if (mRealDialog == null) {
            mRealDialog = new StoreCustomDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("你的个人资料不完整，请先完善资料后进行入金之后再来操作")
                    .setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(StoreCreateOrderActivity.this, VerifiedActivity.class));
                        }
                    }).create();
        }

        if (!mRealDialog.isShowing()) {
            mRealDialog.show();
        }
    }

    private String buyName;
    private String idNumber;

    @Override
    public void onUserInfoSucc(UserInfo mUserInfo) {
        mRealInfo = mUserInfo;
        if (mRealInfo != null) {
            buyName = mRealInfo.customerName;
            idNumber = mRealInfo.certificateNum;
            // A signStatus of 3 passes silently. Status 2 only shows a wait message, and every
            // other status opens the dialog as soon as the data arrives.
            if (mRealInfo.signStatus != 3) {
                if (mRealInfo.signStatus == 2) {
                    showToastMessage("签约处理中,请稍候再试");
                    return;
                } else {
                    showGotoRealDialog();
                    return;
                }
            }

        }
    }

    private UserInfo mRealInfo;

    /**
     * Since this runs from both doInitData and onResume, the check stops repeated requests once a
     * signed status of 3 has been stored.
     */
    public void reqRenameSelect() {
        //已签约时不再重复请求
        if (mRealInfo == null || mRealInfo.signStatus != 3) {
            mPresenter.reqUserInfo(ApiParamsUtils.getStoreCommonParams());
        }
    }

    @Override
    public void onShopAddressSucc(ShopAddressInfo mShopAddressInfo) {
        initShopAddress(mShopAddressInfo);
    }

    /**
     * The shop address is requested for the merchantId taken from the Intent; if that extra was
     * absent, null goes into the parameter map.
     */
    public void reqShopAddress() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("merchantId", merchantId);
        mPresenter.reqShopAddress(params);
    }

    /**
     * Joins sku ids with commas and no trailing comma: ids 101, 205 and 307 give "101,205,307",
     * and an empty list gives "".
     */
    public String getSkuIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < goods.size(); i++) {
            sb.append(goods.get(i).sku_id);
            if (i != goods.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Built in the same list order as getSkuIds, so the i-th amount matches the i-th sku id;
     * amounts 2 and 1 give "2,1".
     */
    public String getAmts() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < goods.size(); i++) {
            sb.append(goods.get(i).amt);
            if (i != goods.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    @Override
    public void onTransportFare(TransportInfo mTransportInfo) {
        this.mTransportInfo = mTransportInfo;
        calcTranportFee(this.mTransportInfo);

    }

    /**
     * Sends sku ids, amounts and the shipping area id; it is skipped unless an address is known
     * and the type is 2, so pickup never requests a fare.
     */
    public void reqTransportInfo() {
        if (mAddressInfo != null && transportType == 2) {
            Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
            params.put("skuIds", getSkuIds());
            params.put("amt", getAmts());
            params.put("area_id", mAddressInfo.getArea_id());
            mPresenter.reqFare(params);
        }
    }

    /**
     * For type 2, the insurance fee is totalValue times protectRatio, rounded to 2 places by
     * floateDecimal. For example, a totalValue of 200, a ratio of 0.005 and a fare of 10 give an
     * insurance of 1.0 and a total of 211. Any other type shows the goods total only.
     */
    public void calcTranportFee(TransportInfo mTransportInfo) {
        if (mTransportInfo == null) {
            return;
        }
        if (transportType == 2) {
            tv_transport_fee.setText("+\uffe5" + mTransportInfo.fare);
            // getTransportFee repeats the same fare plus insurance formula for the balance check,
            // so both places must change together.
            tv_yunbao_fee.setText("+\uffe5" + KNumberUtil.floateDecimal(totalValue * mTransportInfo.protectRatio, 2));
            tv_total_fee.setText("\uffe5" + KNumberUtil.beautifulDouble(totalValue + mTransportInfo.fare + KNumberUtil.floateDecimal(totalValue * mTransportInfo.protectRatio, 2)));
        } else {
            tv_transport_fee.setText("+\uffe50.0");
            tv_yunbao_fee.setText("+\uffe50.0");
            tv_total_fee.setText("\uffe5" + KNumberUtil.beautifulDouble(totalValue));
        }

    }

    private String shopName;

    /**
     * The shop name is also passed to the contract screen as "sellName"; a null result leaves the
     * previous shop data unchanged.
     */
    private void initShopAddress(ShopAddressInfo mShopAddressInfo) {
        if (mShopAddressInfo != null) {
            this.mShopAddressInfo = mShopAddressInfo;
            shopName = mShopAddressInfo.name;
            tv_shop_address.setText(mShopAddressInfo.address);
            tv_name_mobile.setText(mShopAddressInfo.linkman + "   " + mShopAddressInfo.mobile);
        }
    }

    /**
     * Each line is rounded before it is added, so the total is the sum of rounded line prices; for
     * example, lines of 37.5 and 12.25 give 49.75. A null or empty goods list gives 0.
     */
    public void calcTotalValue() {
        float total = 0;
        if (goods == null || goods.isEmpty()) {
            this.totalValue = total;
        } else {
            for (int i = 0; i < goods.size(); i++) {
                total += calcByCartInfo(goods.get(i));
            }
            this.totalValue = total;
        }

        tv_total_fee.setText("\uffe5" + KNumberUtil.beautifulDouble(total));
        tv_total_value.setText("\uffe5" + KNumberUtil.beautifulDouble(total));
    }


    /**
     * Returns 0 for any type other than 2, or while no fare has arrived; otherwise it returns the
     * fare plus the rounded insurance fee, as in calcTranportFee.
     */
    public float getTransportFee() {
        if (transportType != 2) {
            return 0;
        } else {
            return mTransportInfo == null ? 0 : (mTransportInfo.fare + KNumberUtil.floateDecimal((totalValue) * mTransportInfo.protectRatio, 2));
        }
    }

    /**
     * The line price is the amount times the sku's direct price, rounded to 2 places: an amount of
     * 3 at 12.5 gives 37.5.
     */
    public float calcByCartInfo(ShoppingCartInfo cart) {
        return KNumberUtil.floateDecimal(cart.amt * cart.skuVO.getDirectPrice(), 2);
    }


    /**
     * Keeps the balance for the submit check and shows the trade margin; a null result leaves the
     * earlier balance and label in place.
     */
    @Override
    public void onQueryAmountSucc(AccountAmountInfo mAmountInfo) {
        this.mAmountInfo = mAmountInfo;
        if (mAmountInfo != null) {
            tv_money.setText(KNumberUtil.beautifulDouble(mAmountInfo.getTradeMargin()));
        }
    }

    private void getBalanceData() {
        mPresenter.reqQueryAmount(ApiParamsUtils.getStoreCommonParams());
    }

    @Override
    public void onMarketStatusSucc(MarketStatus mMarketStatus) {
        initMarketStatus(mMarketStatus);
    }

    public void reqMarketStatus() {
        mPresenter.reqMarketStatus(ApiParamsUtils.getStoreCommonParams());
    }

    /**
     * Submit is disabled when either status field is 0, with marketStatus checked first. Otherwise
     * it is enabled, and a null status leaves the button unchanged.
     */
    private void initMarketStatus(MarketStatus mMarketStatus) {
        if (mMarketStatus != null) {
            if (mMarketStatus.marketStatus == 0) {
                initBuyBtn(false);
                showToastMessage("休息中,暂时不支持全款购买");
                return;
            }

            if (mMarketStatus.xianhuoStatus == 0) {
                initBuyBtn(false);
                showToastMessage("暂时不支持全款购买");
                return;
            }

            initBuyBtn(true);
        }
    }

    @Override
    public void handlerAfterLoginSucc() {
        super.handlerAfterLoginSucc();
        reqDefaultAddress();
        reqShopAddress();
        reqTransportInfo();
    }

    private void initBuyBtn(boolean isEnable) {
        if (isEnable) {
            tv_submit.setEnabled(true);
            tv_submit.setBackgroundColor(getResources().getColor(R.color.guang_gui_text_recharge_border));
        } else {
            tv_submit.setEnabled(false);
            tv_submit.setBackgroundColor(getResources().getColor(R.color.equal_color));
        }
    }

    /**
     * Stays null until onBuyCnt sets it; the submit handler treats null like 0 and sends the user
     * to the protocol screen first.
     */
    private Integer buyCount = null;

    private void reqBuyCnt() {
        mPresenter.reqBuyCnt(ApiParamsUtils.getStoreCommonParams());
    }

    @Override
    public void onBuyCnt(Integer mBuyCount) {
        this.buyCount = mBuyCount;
    }
}
