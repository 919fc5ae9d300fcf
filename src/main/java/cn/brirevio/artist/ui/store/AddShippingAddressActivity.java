/*
 * Collects a new shipping address and sends it through the add-address presenter. A second
 * presenter, created here and attached and detached by this screen, loads the province list. That
 * list feeds a drop-down popup, and saveAddress later uses it to turn the chosen province name
 * into its code. Only the first failed field check is reported. A successful add returns RESULT_OK
 * to the caller.
 */
package cn.brirevio.artist.ui.store;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.brirevio.artist.adapter.store.ProviceSpinerAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.CityInfo;
import cn.brirevio.artist.model.store.user.ProvinceInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.tools.GeneralUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds a shipping address, on the form of EditAddressActivity (name, phone, province, address,
 * e-mail), checked the same way before it is sent.
 */
public class AddShippingAddressActivity extends BaseParentActivity<UserContract.IAddAddressView, UserContract.AddAddressPresenter>
        implements UserContract.IAddAddressView {

    CTitleBar cTitleBar;
    ClearEditText etName;
    ClearEditText etMobilePhone;
    TextView tvProvince;
    LinearLayout llSelectProvince;
    ClearEditText etAddr;
    ClearEditText etEmail;

    /**
     * Starts empty and is replaced by each non-null province list. Both the popup and the
     * name-to-code lookup in saveAddress read it.
     */
    private List<ProvinceInfo> provinceInfoList = new ArrayList<>();
    /**
     * Separate from mPresenter, so the base class does not release it. onDestroy detaches it.
     */
    private UserContract.ProvinceCityListPresenter mProCityPresenter;
    private PopupWindow provinceWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public UserContract.AddAddressPresenter createPresenter() {
        return new UserContract.AddAddressPresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        cTitleBar = (CTitleBar) findViewById(R.id.c_titlebar);
        etName = (ClearEditText) findViewById(R.id.et_name);
        etMobilePhone = (ClearEditText) findViewById(R.id.et_mobile_phone);
        tvProvince = (TextView) findViewById(R.id.tv_province);
        llSelectProvince = (LinearLayout) findViewById(R.id.ll_select_province);
        etAddr = (ClearEditText) findViewById(R.id.et_addr);
        etEmail = (ClearEditText) findViewById(R.id.et_email);
        // Title button 4 shows the save label. The listener below saves on index 4 and closes on
        // index 2.
        cTitleBar.setText(4, "保存");
        getProviceList();
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int index) {
                if (index == 2) {
                    finish();
                }
                if (index == 4) {
                    saveAddress();
                }
            }
        });
        llSelectProvince.setOnClickListener(v -> {
            // With no provinces yet, a tap requests them again and shows no popup. A later tap
            // opens it once the list has arrived.
            if (provinceInfoList.isEmpty()) {
                getProviceList();
            } else {
                provincePopupWindow();
            }
        });
    }

    private void getProviceList() {
        // Created on first need and reused. The view is attached only once, so repeated requests
        // do not attach it again.
        if (mProCityPresenter == null) {
            mProCityPresenter = new UserContract.ProvinceCityListPresenter();
        }
        if (!mProCityPresenter.isViewRefAttached()) {
            mProCityPresenter.attachViewRef(this);
        }
        mProCityPresenter.reqProvinceList(ApiParamsUtils.getStoreCommonParams());
    }

    private void provincePopupWindow() {
        // The popup is built once and reused. Its adapter takes the list that is current at that
        // moment.
        if (provinceWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_province, null);
            ListView listView = (ListView) view.findViewById(R.id.lv_popwindow_direct);
            ProviceSpinerAdapter adapter = new ProviceSpinerAdapter(this);
            adapter.setList(provinceInfoList);
            listView.setAdapter(adapter);
            // Only the province name is shown. Its code is looked up again by that name when
            // saving.
            listView.setOnItemClickListener((parent, itemView, index, id) -> {
                ProvinceInfo item = (ProvinceInfo) adapter.getItem(index);
                if (item != null) {
                    tvProvince.setText(item.getProvinceName());
                }
                provinceWindow.dismiss();
            });
            // The popup is 1.3 times the width of the province row; a 600-pixel row gives 780
            // pixels. The last argument makes the popup focusable.
            provinceWindow = new PopupWindow(view, (int) (llSelectProvince.getWidth() * 1.3), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background drawable is set so that touches outside the popup can dismiss it.
            provinceWindow.setBackgroundDrawable(new BitmapDrawable());
            provinceWindow.setOutsideTouchable(true);
        }
        // Tapping the row while the popup is open closes it instead of showing it again.
        if (provinceWindow.isShowing()) {
            provinceWindow.dismiss();
        } else {
            provinceWindow.showAsDropDown(llSelectProvince);
        }
    }

    @Override
    public void onProvinceSucc(List<ProvinceInfo> list) {
        if (list != null) {
            // A null list leaves the previous provinces in place.
            provinceInfoList = list;
        }
    }

    @Override
    public void onCitySucc(List<CityInfo> list, boolean isResetCityList) {
    }

    private void saveAddress() {
        String name = etName.getText().toString().trim();
        String mobilePhone = etMobilePhone.getText().toString().trim();
        String areaName = tvProvince.getText().toString().trim();
        // Stays empty when the shown text matches no loaded province name. The check below then
        // asks the user to choose a province.
        String areaId = "";
        for (ProvinceInfo provinceInfo : provinceInfoList) {
            // Every province is compared, so if two share a name, the last one's code is used.
            if (provinceInfo.getProvinceName().equals(areaName)) {
                areaId = provinceInfo.getProvinceCode();
            }
        }
        String addr = etAddr.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // The checks run in form order and stop at the first failure. For example, an empty name
        // is reported even if the phone number is also invalid.
        if (TextUtils.isEmpty(name)) {
            showToastMessage("姓名不能为空");
        } else if (TextUtils.isEmpty(mobilePhone)) {
            showToastMessage("手机号不能为空");
        } else if (!GeneralUtils.startCheck(GeneralUtils.phoneReg, mobilePhone)) {
            showToastMessage("手机号填写不正确");
        } else if (TextUtils.isEmpty(areaId)) {
            showToastMessage("请选择省份");
        } else if (TextUtils.isEmpty(addr)) {
            showToastMessage("详细地址不能为空");
        } else if (TextUtils.isEmpty(email)) {
            showToastMessage("电子邮箱地址不能为空");
        } else if (!GeneralUtils.startCheck(GeneralUtils.emailReg, email)) {
            showToastMessage("邮箱填写不正确");
        } else {
            // Each field is added to a fresh set of the store's common parameters. Both the
            // province code and its shown name are sent.
            Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
            params.put("name", name);
            params.put("mobile_phone", mobilePhone);
            params.put("area_id", areaId);
            params.put("area_name", areaName);
            params.put("addr", addr);
            params.put("email", email);
            mPresenter.reqAdd(params);
        }
    }

    @Override
    public void onAddSucc() {
        showToastMessage("添加成功");
        // RESULT_OK tells the caller that an address was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the province presenter no longer refers to this
        // screen once it is gone.
        if (mProCityPresenter != null && mProCityPresenter.isViewRefAttached()) {
            mProCityPresenter.detachViewRef();
        }
        super.onDestroy();
    }
}
