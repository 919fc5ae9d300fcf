/*
 * Collects a bank account (holder name, card number, bank, branch, ID number, province and city)
 * and either submits a withdrawal of the amount passed in the launching Intent or, in mode 1, only
 * saves the edited card details. On start it asks the presenter for the province list, the bank
 * names and the exchange rate. The replies arrive in reqCityDatas, bankList and reqWithdrawRate,
 * which fill the fields that the dropdown popups read. Submitting validates the form and saves the
 * card through a second presenter; the withdrawal itself is sent only when that save reports back
 * in updateUserBankCard. The withdrawal result callbacks open SuccessWithdrawActivity with a
 * status and close this screen.
 */
package cn.brirevio.artist.ui.account;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.account.BankSpinerAdapter;
import cn.brirevio.artist.adapter.account.CitySpinerAdapter;
import cn.brirevio.artist.adapter.account.NormalSpinerAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.account.BankCardModel;
import cn.brirevio.artist.model.account.CityModel;
import cn.brirevio.artist.model.account.ProvinceModel;
import cn.brirevio.artist.model.account.WithdrawModel;
import cn.brirevio.artist.model.base.DataSource;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.DialogUtils;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.tools.GsonHelper;
import cn.brirevio.artist.tools.NumberUtil;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */

public class SubmitWithdrawActivity extends BaseParentActivity<UserContracts.ISubmitWithdraw, UserContracts.SubmitWithdrawPresenter> implements UserContracts.ISubmitWithdraw, UserContracts.IUpdateBankCardInfo {

    @BindView(R.id.rl_select_province)
    RelativeLayout mElProvince;
    @BindView(R.id.rl_select_city)
    RelativeLayout mElCity;
    @BindView(R.id.tv_add_bank_card_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_input_name)
    EditText mEtAccount;
    @BindView(R.id.et_bank_info_card)
    EditText mEtBankNo;
    @BindView(R.id.et_input_bank_name)
    TextView mEtBank;
    @BindView(R.id.iv_title_left)
    ImageView mFinish;
    @BindView(R.id.tv_title_name)
    TextView mTvTitle;
    @BindView(R.id.et_id_card)
    EditText mEtCard;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_choice_bank)
    LinearLayout mLlChoiceBank;
    @BindView(R.id.tv_current_rate)
    TextView mTvCurrentRate;
    @BindView(R.id.ll_mLLWithdraw)
    LinearLayout mLLWithdraw;
    @BindView(R.id.et_bank_info_addr)
    EditText mEtSubBank;
    @BindView(R.id.iv_unbind_help)
    ImageView mIvHelp;

    /**
     * Amount string taken from the Intent extra "fund"; it is parsed with Float.parseFloat when
     * the withdrawal is sent, so it must hold a number.
     */
    private String fund;
    private PopupWindow cityWindow;
    private PopupWindow provinceWindow;
    /**
     * Province picked in the province dropdown; while it is null the city row only shows a toast.
     */
    private ProvinceModel selectedPro;
    /**
     * Replaced wholesale by each province reply; the province dropdown builds a new adapter over
     * it every time it opens.
     */
    private List<ProvinceModel> provinceModels = new ArrayList<>();
    private List<CityModel> cityModels = new ArrayList<>();

    private NormalSpinerAdapter mAdapter;
    private CitySpinerAdapter mCityAdapter;
    /**
     * Set by requestCityData just before each request and read in reqCityDatas to decide whether
     * the reply is parsed as provinces (0) or as cities (1).
     */
    private int mClickType = 0;// 0 省  1 市
    private int mJumpType = 0;// 跳转类型 0 提现 1修改银行卡信息
    /**
     * Separate presenter that saves the bank card; its reply arrives in updateUserBankCard.
     */
    private UserContracts.UpdateBankCardPresenter updateBankCardPresenter;
    /**
     * Holds "1" until a rate reply arrives, and becomes "0" when that reply is empty or cannot be
     * parsed.
     */
    private String withdraw_rate = "1";
    /**
     * A value of 1 sends a wallet withdrawal in updateUserBankCard; any other value sends the card
     * withdrawal. It is also forwarded to the result screen.
     */
    private int payType = 0;
    private PopupWindow bankWindow;
    /**
     * Bank names shown by the bank dropdown and the options picker; the bankList reply replaces
     * this reference.
     */
    private List<String> bankList = new ArrayList<>();
    private BankSpinerAdapter mBankAdapter;
    private OptionsPickerView pvCustomOptions;
    /**
     * Card details passed in by the caller, used only to prefill the form.
     */
    private BankCardModel bankInfoModel;

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Attached before any request is sent so that card-save replies reach this activity as
        // IUpdateBankCardInfo.
        updateBankCardPresenter = new UserContracts.UpdateBankCardPresenter();
        updateBankCardPresenter.attachViewRef(this);
        fund = getIntent().getStringExtra("fund");
        mJumpType = getIntent().getIntExtra("jumpType", 0);
        bankInfoModel = (BankCardModel) getIntent().getSerializableExtra("bankInfoModel");
        showBankDataToUI(bankInfoModel);
        // A parent_id of 0 with click type 0 loads the top-level list, which reqCityDatas stores
        // as provinces.
        requestCityData(0, 0);
        requestBankList();
        setListener();
        mTvSubmit.setSelected(true);
        requestExchangeRate();
    }

    private void showBankDataToUI(BankCardModel model) {
        // Mode 0 prefills only the holder name. Mode 1 prefills every field except the ID number.
        // Any other jumpType leaves the layout defaults in place.
        if (mJumpType == 0) {
            mTvTitle.setText("提现");
            mTvSubmit.setText("确认提现");
            mEtAccount.setEnabled(true);
            if (model != null) {
                mEtAccount.setText(model.realname);
            }
        } else if (mJumpType == 1) {
            mTvTitle.setText("修改银行");
            mTvSubmit.setText("确认修改");
            mEtAccount.setEnabled(true);
            if (model != null) {
                mEtAccount.setText(model.realname);
                mEtBankNo.setText(model.card_no);
                mEtBank.setText(model.bank_name);
                mTvProvince.setText(model.province);
                mTvCity.setText(model.city);
                mEtSubBank.setText(model.bank_addr);
            }
        }
    }


    @Override
    public void setListener() {
        mElProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list stays empty until the province reply has arrived, so taps before then
                // do nothing.
                if (provinceModels.size() > 0) {
                    provincePopupWindow();
                }
            }
        });
        mElCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cities depend on a province, because they are requested with the chosen province
                // id as parent_id.
                if (selectedPro != null) {
                    if (cityModels.size() > 0) {
                        cityPopupWindow();
                    }
                } else {
                    showToastMessage("请选择省");
                }
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestWithdraw();
            }
        });

        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLlChoiceBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so that it does not cover the dropdown anchored under
                // the bank field.
                if (bankList != null && bankList.size() > 0) {
                    DisplayUtils.hideSoftInputMethod(mActivity);
                    bankPopupWindow();
                }
            }
        });
        mIvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showBankAccountHint(mActivity, "为了您的账户资金安全，只能绑定持卡人本人的银行卡。如有疑问，请联系客服");
            }
        });
    }

    private View initPopuWindow() {

        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.popupwindow_province, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView lv_group = (ListView) contentView
                .findViewById(R.id.lv_popwindow_direct);
        // A fresh adapter is built on each open, so the dropdown always shows the current
        // provinceModels.
        mAdapter = new NormalSpinerAdapter(mActivity);
        mAdapter.setList(provinceModels);
        lv_group.setAdapter(mAdapter);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ProvinceModel item = (ProvinceModel) mAdapter.getItem(position);
                if (item != null) {
                    // Changing the province clears any chosen city text, since it belonged to the
                    // old province. It then requests that province's cities with click type 1, so
                    // the reply fills cityModels.
                    if (selectedPro != null) {
                        selectedPro = null;
                    }
                    selectedPro = item;
                    mTvProvince.setText(item.getName());
                    String city = mTvCity.getText().toString().trim();
                    if (!TextUtils.isEmpty(city) && city.length() > 0) {
                        mTvCity.setText("");
                        mTvCity.setHint("请选择市/区");
                    }
                    requestCityData(item.getId(), 1);
                }
                // The window is dismissed even when the tapped item is null.
                provinceWindow.dismiss();
            }
        });

        return contentView;
    }

    private void provincePopupWindow() {
        int[] location = new int[2];
        mElProvince.getLocationOnScreen(location);
        int elWidth = mElProvince.getWidth();
        // A new PopupWindow is created on every call, so isShowing() is false below and the
        // dropdown opens under the province row, as wide as that row.
        provinceWindow = new PopupWindow(mActivity);
        provinceWindow.setContentView(initPopuWindow());
        provinceWindow.setWidth(elWidth);
        provinceWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        provinceWindow.setFocusable(true);
        // A non-null background lets touches outside the window dismiss it.
        provinceWindow.setBackgroundDrawable(new BitmapDrawable());
        provinceWindow.setTouchable(true);
        provinceWindow.setOutsideTouchable(true);
        if (!provinceWindow.isShowing()) {
            provinceWindow.showAsDropDown(mElProvince);
        } else {
            provinceWindow.dismiss();
        }
        provinceWindow.update();
    }

    private View initCityPopuWindow() {

        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.popupwindow_city, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView lv_group = (ListView) contentView
                .findViewById(R.id.lv_popwindow_direct);
        mCityAdapter = new CitySpinerAdapter(mActivity);
        mCityAdapter.setList(cityModels);
        lv_group.setAdapter(mCityAdapter);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                CityModel item = (CityModel) mCityAdapter.getItem(position);
                if (item != null) {
                    // Only the displayed name is kept; requestWithdraw later reads the city from
                    // this TextView's text.
                    mTvCity.setText(item.getName());
                }
                cityWindow.dismiss();
            }
        });

        return contentView;
    }

    private void cityPopupWindow() {
        int[] location = new int[2];
        mElCity.getLocationOnScreen(location);
        int elWidth = mElCity.getWidth();
        cityWindow = new PopupWindow(mActivity);
        cityWindow.setContentView(initCityPopuWindow());
        cityWindow.setWidth(elWidth);
        cityWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        cityWindow.setFocusable(true);
        cityWindow.setBackgroundDrawable(new BitmapDrawable());
        cityWindow.setTouchable(true);
        cityWindow.setOutsideTouchable(true);
        if (!cityWindow.isShowing()) {
            cityWindow.showAsDropDown(mElCity);
        } else {
            cityWindow.dismiss();
        }
        cityWindow.update();
    }

    /**
     * 请求城市联动数据
     */
    private void requestCityData(int id, int clickType) {
        // The type has to be recorded before the request goes out, because the shared reply
        // callback relies on it to tell provinces from cities.
        mClickType = clickType;
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("parent_id", id);
        mPresenter.getCityList(params);
    }

    @Override
    public UserContracts.SubmitWithdrawPresenter createPresenter() {
        return new UserContracts.SubmitWithdrawPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_submit;
    }

    /**
     * 请求提现
     *
     */
    private void requestWithdraw() {
        // The value stored under "api_key" is held here as user_id and sent as "apikey". Without
        // it, submitting returns silently with no toast.
        final String user_id = SharePrefUtils.getString("user_info", "api_key");
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        String product_uuid = SharePrefUtils.getString("user_info", "member_id");
        if (TextUtils.isEmpty(fund)) {
            showToastMessage("请输入充值金额");
            return;
        }
        final float amount = Float.parseFloat(fund);
        // Each check below shows a single toast and stops at the first empty field, in this order:
        // card number, bank, branch, ID number, name, province, city.
        final String bankNo = mEtBankNo.getText().toString().trim();
        if (TextUtils.isEmpty(bankNo)) {
            showToastMessage("请输入银行卡号");
            return;
        }
        final String bankName = mEtBank.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            showToastMessage("请输入银行");
            return;
        }
        final String bank_addr = mEtSubBank.getText().toString().trim();
        if (TextUtils.isEmpty(bank_addr)) {
            showToastMessage("请输入银行支行");
            return;
        }
        final String cardNo = mEtCard.getText().toString().trim();

        if (TextUtils.isEmpty(cardNo)) {
            showToastMessage("请输入身份证号");
            return;
        }

        final String account = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToastMessage("请输入姓名");
            return;
        }

        final String provinces = mTvProvince.getText().toString().trim();
        if (TextUtils.isEmpty(provinces)) {
            showToastMessage("请选择省");
            return;
        }

        final String citys = mTvCity.getText().toString().trim();
        if (TextUtils.isEmpty(citys)) {
            showToastMessage("请选择市");
            return;
        }
        // Province and city go out as their displayed names, not as ids. The value stored under
        // "member_id" is sent as "userid".
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", product_uuid);
        params.put("apikey", user_id);
        params.put("bank_name", bankName);
        params.put("bank_addr", bank_addr);
        params.put("card", bankNo);
        params.put("province", provinces);
        params.put("city", citys);
        // The bank card is always saved first; in withdraw mode the save reply (updateUserBankCard)
        // then sends the withdrawal with these fields plus the amount. In mode 1 the save reply
        // closes the screen.
        updateBankCardPresenter.updateBankCard(params);
    }

    @Override
    public void handlerException(DataSource errorData) {
        // A status of 0 is ignored. Any other status shows the server message; in withdraw mode it
        // also opens the failure result screen and closes this one.
        if (errorData != null && errorData.getStatus() != 0) {
            reqWithdrawFail();
            showToastMessage(errorData.getMsg());
        }
    }

    private View initBankPopuWindow() {

        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.popupwindow_bank, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView lv_group = (ListView) contentView
                .findViewById(R.id.lv_popwindow_bank);
        // As with the other dropdowns, each open binds a new adapter to the current bankList.
        mBankAdapter = new BankSpinerAdapter(mActivity);
        mBankAdapter.setList(bankList);
        lv_group.setAdapter(mBankAdapter);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The picked bank name is written into the bank field, which requestWithdraw reads
                // as bank_name.
                String item = (String) mBankAdapter.getItem(position);
                if (item != null) {
                    mEtBank.setText(item);
                }
                bankWindow.dismiss();
            }
        });

        return contentView;
    }

    private void bankPopupWindow() {
        int[] location = new int[2];
        // The bank dropdown is anchored under the bank name field and matches its width, not the
        // width of the ll_choice_bank row that was tapped.
        mEtBank.getLocationOnScreen(location);
        int elWidth = mEtBank.getWidth();
        bankWindow = new PopupWindow(mActivity);
        bankWindow.setContentView(initBankPopuWindow());
        bankWindow.setWidth(elWidth);
        bankWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        bankWindow.setFocusable(true);
        bankWindow.setBackgroundDrawable(new BitmapDrawable());
        bankWindow.setTouchable(true);
        bankWindow.setOutsideTouchable(true);
        if (!bankWindow.isShowing()) {
            bankWindow.showAsDropDown(mEtBank);
        } else {
            bankWindow.dismiss();
        }
        bankWindow.update();
    }

    /**
     * 请求银行列表
     */
    private void requestBankList() {
        // Only the common parameters are sent; the reply lands in bankList(List).
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        mPresenter.bankList(params);
    }

    private void initCustomOptionPicker() {
        // The picker's first index, options1, is a position in bankList, and the bank name at that
        // position is copied into the bank field.
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = bankList.get(options1);
                mEtBank.setText(s);
            }
        }).setLayoutRes(R.layout.pickerview_custom_bank, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() fires onOptionsSelect with the current wheel position
                        // before the picker closes; Cancel closes it without writing anything.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setBgColor(getResources().getColor(R.color.bg_gray_main))
                .setDividerColor(getResources().getColor(R.color.line_color))
                .setTitleBgColor(getResources().getColor(R.color.white)).build();
        // The picker is given the bankList reference as it is at the moment this method runs.
        pvCustomOptions.setPicker(bankList);//添加数据
    }

    /**
     * 提现返回
     */
    @Override
    public void reqWithdraw(WithdrawModel withdrawModel) {
        // Only withdraw mode reacts. Status 0 marks success, and type 0 plus payType are passed on
        // to the result screen.
        if (mJumpType == 0) {
            Intent intent = new Intent(mActivity, SuccessWithdrawActivity.class);
            intent.putExtra("status", 0);
            intent.putExtra("type", 0);
            intent.putExtra("payType", payType);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 钱包提现成功
     */
    @Override
    public void walletWithdrawSucc() {
        // Same success hand-off as reqWithdraw, reached through the wallet path when payType is 1.
        if (mJumpType == 0) {
            Intent intent = new Intent(mActivity, SuccessWithdrawActivity.class);
            intent.putExtra("status", 0);
            intent.putExtra("type", 0);
            intent.putExtra("payType", payType);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 提现返回失败回调
     */
    @Override
    public void reqWithdrawFail() {
        // Differs from the success callbacks only in status 1. It is also called from
        // handlerException on any non-zero error status.
        if (mJumpType == 0) {
            Intent intent = new Intent(mActivity, SuccessWithdrawActivity.class);
            intent.putExtra("status", 1);
            intent.putExtra("type", 0);
            intent.putExtra("payType", payType);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 请求当前汇率
     */
    private void requestExchangeRate() {
        // Both stored credentials are required; if either is empty no request goes out and the
        // rate label keeps its layout text.
        String user_id = SharePrefUtils.getString("user_info", "api_key");
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        String product_uuid = SharePrefUtils.getString("user_info", "member_id");
        if (TextUtils.isEmpty(product_uuid)) {
            return;
        }
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("userid", product_uuid);
        params.put("apikey", user_id);
        mPresenter.reqWithdrawRate(params);
    }


    @Override
    public void reqCityDatas(List<Object> data) {
        // The generic reply objects are turned back into JSON and then parsed into typed
        // ProvinceModel or CityModel lists. An empty or null reply leaves both lists unchanged.
        if (data != null && data.size() > 0) {
            String objData = GsonHelper.toJson(data);
            if (mClickType == 0) {
                provinceModels = GsonHelper.jsonStringToList(objData, ProvinceModel.class);
            } else if (mClickType == 1) {
                List<CityModel> cityModelList = GsonHelper.jsonStringToList(objData, CityModel.class);
                // The existing cities are cleared only when the new list has at least one entry,
                // and the new entries are then copied in.
                if (cityModelList != null && cityModelList.size() > 0) {
                    cityModels.clear();
                }
                for (CityModel model : cityModelList) {
                    cityModels.add(model);
                }
            }
        }
    }

    /**
     * 银行列表
     */
    @Override
    public void bankList(List<String> banks) {
        // A null reply keeps the previous list.
        if (banks != null) {
            bankList = banks;
        }
    }

    /**
     * 获取当前返回汇率
     */
    @Override
    public void reqWithdrawRate(Object rate) {
        // The reply is expected to be a String. Any other type, or text that Double.parseDouble
        // rejects (for example "abc"), ends in the catch block with a rate of "0" and a label of
        // "--". A valid value is formatted by NumberUtil.formatDDate with 4 as its second argument
        // and shown as USD-to-RMB.
        if (rate != null) {
            try {
                withdraw_rate = (String) rate;
                if (!TextUtils.isEmpty(withdraw_rate)) {
                    withdraw_rate = NumberUtil.formatDDate(Double.parseDouble(withdraw_rate), 4) + "";
                    mTvCurrentRate.setText("当前汇率：1美元=" + withdraw_rate + "人民币");
                } else {
                    withdraw_rate = "0";
                    mTvCurrentRate.setText("当前汇率：--");
                }
            } catch (Exception e) {
                withdraw_rate = "0";
                mTvCurrentRate.setText("当前汇率：--");
            }
        }
    }

    /**
     * 修改银行账户信息
     */
    @Override
    public void updateUserBankCard(Map<String, Object> params) {
        // In mode 1 a successful save is the whole job, so the screen closes. In withdraw mode the
        // save is the first step of two.
        if (mJumpType == 1) {
            finish();
        } else {
            // The amount is checked again here because this step is reached from the save reply,
            // not straight from the button.
            if (TextUtils.isEmpty(fund)) {
                showToastMessage("请输入充值金额");
                return;
            }
            final float amount = Float.parseFloat(fund);
            // The wallet path sends only the login parameters plus the amount. The card path adds
            // the amount to the parameter map handed back with the save reply and sends it as the
            // withdrawal request.
            if (payType == 1) {
                // 钱包提现
                Map<String, Object> walletParams = ApiParamsUtils.getLoginParams();
                walletParams.put("amount", amount);
                mPresenter.walletWithdraw(walletParams);
            } else {
                if (params != null) {
                    params.put("amount", amount);
                    mPresenter.reqWithdraw(params);
                } else {
                    // With no parameters to send, the user is told to go back and try again, and
                    // nothing is requested.
                    showToastMessage("提现失败请返回重试");
                }
            }
        }
    }
}
