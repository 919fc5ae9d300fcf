/*
 * Drives a real-name verification form. Bank, province and city are picked from drop-down popups
 * whose lists are fetched only when needed, and the presenter callbacks store each list and open
 * its popup. Picking a province resets the city and fetches that province's cities. Submit checks
 * the fields in a fixed order before it sends them. A success waits one second, then opens the
 * next step for a result, and a RESULT_OK from that step closes this page. Stored user info that
 * may not be modified fills the form and locks it.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.BankSpinerAdapter;
import cn.brirevio.artist.adapter.store.CitySpinerAdapter;
import cn.brirevio.artist.adapter.store.ProviceSpinerAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.BankInfo;
import cn.brirevio.artist.model.store.user.CityInfo;
import cn.brirevio.artist.model.store.user.ProvinceInfo;
import cn.brirevio.artist.model.store.user.TicketInfo;
import cn.brirevio.artist.model.store.user.UserInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.tools.SharePrefConfig;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import com.welmebex.up.lib.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @des 实名认证页面
 */

public class VerifiedActivity extends BaseParentActivity<UserContract.IVerifiedView, UserContract.VerifiedPresenter> implements View.OnClickListener, UserContract.IProvinceCityListView, UserContract.IVerifiedView {
    /**
     * The three lists start empty. An empty list is what makes a selector click fetch from the
     * server instead of opening its popup.
     */
    private List<BankInfo> bankInfoList = new ArrayList<BankInfo>();
    private List<ProvinceInfo> provinceInfoList = new ArrayList<ProvinceInfo>();
    private List<CityInfo> cityInfoList = new ArrayList<CityInfo>();

    /**
     * Each popup is built lazily on its first show and then reused. Only cityWindow is reset, when
     * the province changes.
     */
    private PopupWindow bankWindow = null;
    private PopupWindow provinceWindow = null;
    private PopupWindow cityWindow = null;

    private BankSpinerAdapter bankAdapter;
    private ProviceSpinerAdapter proviceAdapter;
    private CitySpinerAdapter cityAdapter;

    private ProvinceInfo provinceBeSelected;
    private BankInfo bankBeSelected;
    private CityInfo cityBeSelected;

    @BindView(R.id.c_titlebar)
    CTitleBar cTitlebar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_number)
    ClearEditText etIdNumber;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.ll_select_bank)
    LinearLayout llSelectBank;
    @BindView(R.id.et_bank_number)
    ClearEditText etBankNumber;
    @BindView(R.id.tv_bank_province)
    TextView tvBankProvince;
    @BindView(R.id.ll_select_bank_province)
    LinearLayout llSelectBankProvince;
    @BindView(R.id.tv_bank_city)
    TextView tvBankCity;
    @BindView(R.id.ll_select_bank_city)
    LinearLayout llSelectBankCity;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private UserContract.ProvinceCityListPresenter mProvinceCityListPresenter;
    private String provinceCode;
    /**
     * Used only by the bank-list request. The other requests build a fresh parameter map each
     * time.
     */
    private Map<String, Object> commonParams = ApiParamsUtils.getStoreCommonParams();
    private String city;//城市
    private String province;//省份
    /**
     * Stays null until a bank is picked in the popup. Submit checks exactly that null.
     */
    private String bankId;//银行id号
    private String email;//邮箱
    private String phoneNum;//手机号
    private String customerName;//客户姓名
    private String cardNum;//银行卡号
    private String certificateNum;//证件号
    private String requestIp;//请求ip

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main thread.
     */
    private Handler mHandler= new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified;
    }

    @Override
    public UserContract.VerifiedPresenter createPresenter() {
        return new UserContract.VerifiedPresenter();
    }

    @Override
    public void initDatas(Bundle bundle) {
        // The phone field is filled from the stored store number. Submit also reads the number
        // from that store, not from this field.
        etPhone.setText(SharePrefConfig.getStoreNumber());
        tvSelectBank.setFocusable(true);

        // Without a session id every input and the submit button are disabled. The user-info
        // request below still runs.
        if (TextUtils.isEmpty(SharePrefConfig.getSesstionId())) {
            setBlockUnable();
        }
        getUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code used when the next verification step is started. Its success
        // closes this page too.
        if (requestCode == 11 && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public void setListener() {
        cTitlebar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int position) {
                // Only the title button reported as position 2 closes the page. Other positions
                // are ignored.
                if (position == 2) {
                    finish();
                }
            }
        });
        llSelectBank.setOnClickListener(this);
        llSelectBankProvince.setOnClickListener(this);
        llSelectBankCity.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_bank:
                if (bankInfoList.isEmpty()) {
                    getBanklist();
                } else {
                    bankPopupWindow();
                }
                break;
            case R.id.ll_select_bank_province:
                if (provinceInfoList.isEmpty()) {
                    getProvinceList();
                } else {
                    provincePopupWindow();
                }
                break;
            case R.id.ll_select_bank_city:
                // The city selector opens only after a province list and a city list have both
                // arrived. Otherwise the user is asked to pick a province first.
                if (provinceInfoList.isEmpty() || cityInfoList.isEmpty()) {
                    showToastMessage("请先选择省份！");
                } else {
                    cityPopupWindow();
                }

                break;
            case R.id.btn_submit:
                requsetVerified();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取银行列表
     */
    private void getBanklist() {
        mPresenter.ReqBankList(commonParams);
    }

    /**
     * 填充银行选择器
     */
    private View initBankPopuWindow() {
        // The list view is given bankAdapter when this popup is first built, and that popup is
        // then reused for all later shows.
        View popupWindow_view = LayoutInflater.from(this).inflate(
                R.layout.popupwindow_bank, null, false);
        popupWindow_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView lvPopupList = (ListView) popupWindow_view
                .findViewById(R.id.lv_popwindow_bank);
        bankAdapter = new BankSpinerAdapter(this);
        bankAdapter.setList(bankInfoList);
        lvPopupList.setAdapter(bankAdapter);
        lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                BankInfo bankInfo = (BankInfo) bankAdapter.getItem(position);
                if (bankInfo != null) {
                    // The chosen bank is kept as a string id for the request and its name is shown
                    // in the selector. A null item only closes the popup.
                    if (bankBeSelected != null)
                        bankBeSelected = null;
                    bankBeSelected = bankInfo;
                    bankId = "" + bankInfo.getBankId();
                    tvSelectBank.setText(bankInfo.getBankName());
                }
                bankWindow.dismiss();
            }
        });
        return popupWindow_view;
    }

    /**
     * 获选择器填充数据
     */
    private void bankPopupWindow() {
        int[] location = new int[2];
        llSelectBank.getLocationOnScreen(location);
        // The bank popup is 1.3 times as wide as its anchor. For example, a 400 px row gives a 520
        // px popup.
        int width = (int) (llSelectBank.getWidth() * 1.3);

        if (bankWindow == null) {
            bankWindow = new PopupWindow(this);
            bankWindow.setContentView(initBankPopuWindow());//*设置弹出窗体的宽和高*/
            bankWindow.setWidth(width);
            bankWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体可点击
            bankWindow.setFocusable(true);

            // A background drawable lets outside-touch and focus settings dismiss the popup when
            // the user taps elsewhere.
            bankWindow.setBackgroundDrawable(new BitmapDrawable());

            bankWindow.setTouchable(true);
            bankWindow.setOutsideTouchable(true);
        }
        // Clicking the selector toggles the popup: it shows if hidden and is dismissed if already
        // showing.
        if (!bankWindow.isShowing()) {
            bankWindow.showAsDropDown(llSelectBank);
        } else {
            bankWindow.dismiss();
        }
        bankWindow.update();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The province/city presenter is created here, not by the base class, so its view
        // reference is released here.
        if (mProvinceCityListPresenter != null) {
            mProvinceCityListPresenter.detachViewRef();
        }

    }

    /**
     * 获取省份列表
     */
    private void getProvinceList() {
        // The presenter is created lazily on the first province or city request. It is attached
        // again if it was detached earlier.
        if (mProvinceCityListPresenter == null) {
            mProvinceCityListPresenter = new UserContract.ProvinceCityListPresenter();

        }
        if (!mProvinceCityListPresenter.isViewRefAttached()) {
            mProvinceCityListPresenter.attachViewRef(this);
        }
        Map<String, Object> commonParams = ApiParamsUtils.getStoreCommonParams();
        mProvinceCityListPresenter.reqProvinceList(commonParams);
    }

    /**
     * 填充省份选择器
     */
    private View initProvicePopuWindow() {

        View popupWindow_view = LayoutInflater.from(this).inflate(
                R.layout.popupwindow_province, null, false);
        popupWindow_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView lvPopupList = (ListView) popupWindow_view
                .findViewById(R.id.lv_popwindow_direct);
        proviceAdapter = new ProviceSpinerAdapter(this);
        proviceAdapter.setList(provinceInfoList);
        lvPopupList.setAdapter(proviceAdapter);
        lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ProvinceInfo provinceInfo = (ProvinceInfo) proviceAdapter.getItem(position);
                if (provinceInfo != null) {
                    if (provinceBeSelected != null)
                        provinceBeSelected = null;
                    provinceBeSelected = provinceInfo;
                    tvBankProvince.setText(provinceInfo.getProvinceName());
                    // The code of the new province drives the city request. Nulling cityWindow
                    // makes the next city popup be rebuilt around the new city list.
                    provinceCode = provinceBeSelected.getProvinceCode();
                    cityWindow = null;
                    // The city selector stays disabled until onCitySucc re-enables it, so stale
                    // cities of the old province cannot be picked. The label goes back to the text
                    // that submit treats as not chosen.
                    llSelectBankCity.setEnabled(false);
                    tvBankCity.setText("城市");
                    getCitylist();
                }
                provinceWindow.dismiss();
            }
        });
        return popupWindow_view;
    }

    /**
     * 省份选择器填充数据
     */
    private void provincePopupWindow() {
        int[] location = new int[2];
        llSelectBankProvince.getLocationOnScreen(location);
        int width = llSelectBankProvince.getWidth();

        if (provinceWindow == null) {
            provinceWindow = new PopupWindow(this);
            provinceWindow.setContentView(initProvicePopuWindow());//*设置弹出窗体的宽和高*/
            provinceWindow.setWidth(width);
            provinceWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体可点击
            provinceWindow.setFocusable(true);

            provinceWindow.setBackgroundDrawable(new BitmapDrawable());

            provinceWindow.setTouchable(true);
            provinceWindow.setOutsideTouchable(true);
        }
        if (!provinceWindow.isShowing()) {
            provinceWindow.showAsDropDown(llSelectBankProvince);
        } else {
            provinceWindow.dismiss();
        }
        provinceWindow.update();
    }

    /**
     * 获取城市列表
     */
    private void getCitylist() {
        if (mProvinceCityListPresenter == null) {
            mProvinceCityListPresenter = new UserContract.ProvinceCityListPresenter();

        }
        if (!mProvinceCityListPresenter.isViewRefAttached()) {
            mProvinceCityListPresenter.attachViewRef(this);
        }
        Map<String, Object> commonParams = ApiParamsUtils.getStoreCommonParams();
        // The city query is scoped by the province code set when a province was picked.
        commonParams.put("provinceCode", provinceCode);
        mProvinceCityListPresenter.reqCityList(commonParams,true);
    }

    /**
     * 填充市选择器
     */
    private View initCityPopuWindow() {

        View popupWindow_view = LayoutInflater.from(this).inflate(
                R.layout.popupwindow_city, null, false);
        popupWindow_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView lvPopupList = (ListView) popupWindow_view
                .findViewById(R.id.lv_popwindow_direct);
        cityAdapter = new CitySpinerAdapter(this);
        cityAdapter.setList(cityInfoList);
        lvPopupList.setAdapter(cityAdapter);
        lvPopupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CityInfo cityInfo = (CityInfo) cityAdapter.getItem(position);
                if (cityInfo != null) {
                    if (cityBeSelected != null)
                        cityBeSelected = null;
                    cityBeSelected = cityInfo;
                    tvBankCity.setText(cityInfo.getCityName());
                }
                cityWindow.dismiss();
            }
        });
        return popupWindow_view;
    }

    /**
     * 市城选择器填充数据
     */
    private void cityPopupWindow() {
        int[] location = new int[2];
        llSelectBankCity.getLocationOnScreen(location);
        int width = llSelectBankCity.getWidth();

        // The popup is rebuilt only when cityWindow is null, which happens at first use and after
        // every province change.
        if (cityWindow == null) {
            cityWindow = new PopupWindow(this);
            cityWindow.setContentView(initCityPopuWindow());//*设置弹出窗体的宽和高*/
            cityWindow.setWidth(width);
            cityWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置弹出窗体可点击
            cityWindow.setFocusable(true);
            cityWindow.setBackgroundDrawable(new BitmapDrawable());
            cityWindow.setTouchable(true);
            cityWindow.setOutsideTouchable(true);
        }
        if (!cityWindow.isShowing()) {
            // The drop-down is shifted right by the anchor's x position on screen. For example, an
            // anchor at x=200 opens the popup 200 px right of the anchor's left edge.
            cityWindow.showAsDropDown(llSelectBankCity, location[0], 0);
        } else {
            cityWindow.dismiss();
        }
        cityWindow.update();
    }

    /**
     * 请求实名认证
     */
    private void requsetVerified() {
        customerName = etName.getText().toString().trim();
        // The phone number sent is the stored store number, not what the phone field shows.
        phoneNum = SharePrefConfig.getStoreNumber();
        cardNum = etBankNumber.getText().toString().trim();
        certificateNum = etIdNumber.getText().toString().trim();
        city = tvBankCity.getText().toString().trim();
        province = tvBankProvince.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        requestIp = "203.0.113.112";

        // Only the first failing check shows a message. The order is name, card number, ID number,
        // city, province, bank, then email. For example, with a province chosen but the city label
        // still "城市", the city message appears.
        if (TextUtils.isEmpty(customerName)) {
            showToastMessage("姓名不能为空");
        } else if (TextUtils.isEmpty(cardNum)) {
            showToastMessage("银行卡号不能为空");
        } else if (TextUtils.isEmpty(certificateNum)) {
            showToastMessage("身份证号不能为空");
        } else if (TextUtils.isEmpty(city) || city.equals("城市")) {
            showToastMessage("城市不能为空");
        } else if (TextUtils.isEmpty(province) || province.equals("银行所在省份")) {
            showToastMessage("省份不能为空");
        } else if (bankId == null) {
            showToastMessage("请选择银行");
        } else if (TextUtils.isEmpty(email) || !ToolsUtil.isEmail(email)) {
            showToastMessage("电子邮箱填写不正确");
        } else {
            // The request holds the trimmed field values plus the chosen bank id on top of the
            // store's common parameters.
            Map<String, Object> commonParams = ApiParamsUtils.getStoreCommonParams();
            commonParams.put("customerName", customerName);
            commonParams.put("phoneNum", phoneNum);
            commonParams.put("cardNum", cardNum);
            commonParams.put("bankId", bankId);
            commonParams.put("certificateNum", certificateNum);
            commonParams.put("city", city);
            commonParams.put("province", province);
            commonParams.put("email", email);
            mPresenter.RequestVerified(commonParams);
        }

    }

    /**
     * 请求用户信息
     */
    public void getUserInfo() {
        Map<String, Object> commonParams = ApiParamsUtils.getStoreCommonParams();
        mPresenter.reqUserInfo(commonParams);
    }

    /**
     * 设置用户信息不可编辑
     */
    public void setBlockUnable() {
        // The row layouts are disabled as well as the text views, because the click listeners are
        // set on the rows.
        etName.setEnabled(false);
        etIdNumber.setEnabled(false);
        tvSelectBank.setEnabled(false);
        etBankNumber.setEnabled(false);
        tvBankProvince.setEnabled(false);
        tvBankCity.setEnabled(false);
        etPhone.setEnabled(false);
        etEmail.setEnabled(false);

        llSelectBank.setEnabled(false);
        llSelectBankProvince.setEnabled(false);
        llSelectBankCity.setEnabled(false);
        btnSubmit.setEnabled(false);
    }

    /**
     * 获取省份列表成功
     */
    @Override
    public void onProvinceSucc(List<ProvinceInfo> provinceInfoList) {
        // The received list replaces the field and the popup opens at once. If the list is empty,
        // the next click fetches again.
        this.provinceInfoList = provinceInfoList;
        provincePopupWindow();
    }

    /**
     * 获取市列表成功
     */
    @Override
    public void onCitySucc(List<CityInfo> cityInfoList,boolean isCityQuery) {
        this.cityInfoList = cityInfoList;
        // The city selector is re-enabled here, after the province click disabled it.
        llSelectBankCity.setEnabled(true);
        cityPopupWindow();
    }

    /**
     * 实名认证请求成功
     */
    @Override
    public void onRequestVerifiedSucc(TicketInfo info) {
        showToastMessage("您将收到短信，请在下一个页面填写短信验证码");
        // The ticket is captured before the delay, so the delayed runnable passes it to the next
        // step.
        final String ticket = info.getTicket();

        // The next screen opens one second after the toast, and 11 ties its result back to
        // onActivityResult.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(VerifiedActivity.this,VerifiedAdvanceActivity.class);
                intent.putExtra("ticket",ticket);
                startActivityForResult(intent,11);
            }
        },1000);
    }

    /**
     * 获取银行列表成功
     */
    @Override
    public void onGetBankListSucc(List<BankInfo> bankInfoList) {
        // The stored list is what the popup's adapter receives when the popup is first built.
        this.bankInfoList = bankInfoList;
        bankPopupWindow();
    }

    /**
     * 获取用户信息成功
     */
    @Override
    public void onUserInfoSucc(UserInfo info) {
        // A flag of 0 means the saved details are shown read-only. Any other value leaves the form
        // editable and unfilled.
        if (info.getAllowModifyFlag() == 0) {
            etName.setText(info.getCustomerName());
            etIdNumber.setText(info.getCertificateNum());
            tvSelectBank.setText(info.getBankName());
            etBankNumber.setText(info.getCardNum());
            tvBankProvince.setText(info.getProvince());
            tvBankCity.setText(info.getCity());
            etPhone.setText(info.getPhoneNum());
            etEmail.setText(info.getEmail());
            setBlockUnable();
            btnSubmit.setTextColor(getResources().getColor(R.color.equal_color));
            // Sign status 2 and 3 change the button label. Other statuses keep the default label
            // on the disabled button.
            if (info.getSignStatus() == 2) {
                btnSubmit.setText("认证审核中");
            }
            if (info.getSignStatus() == 3) {
                btnSubmit.setText("已实名认证");
            }
        }
    }
}
