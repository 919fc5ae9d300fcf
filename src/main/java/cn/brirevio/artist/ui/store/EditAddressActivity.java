/*
 * Edits an existing shipping address that arrives as the Serializable extra "ShippingAddressInfo".
 * The form is prefilled from it. Province and city are picked from popup lists, which a separate
 * ProvinceCityListPresenter loads; that presenter is attached to this activity on first use and
 * detached in onDestroy. Picking a province clears the city and loads that province's cities
 * without showing them. A click on the city row loads the cities of the stored area_id and opens
 * the list when they arrive. Save (title index 4) validates the form, resolves area_id by province
 * name and sends the edit through mPresenter; onEditSucc closes the screen shortly afterwards.
 */
package cn.brirevio.artist.ui.store;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.CitySpinerAdapter;
import cn.brirevio.artist.adapter.store.ProviceSpinerAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.CityInfo;
import cn.brirevio.artist.model.store.user.ProvinceInfo;
import cn.brirevio.artist.model.store.user.ShippingAddressInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.tools.GeneralUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;
import cn.brirevio.artist.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditAddressActivity extends BaseParentActivity<UserContract.IEditAddressView, UserContract.EditAddressPresenter>
		implements UserContract.IEditAddressView {
	@BindView(R.id.c_titlebar) CTitleBar cTitleBar;
	@BindView(R.id.et_name) ClearEditText etName;
	@BindView(R.id.et_mobile_phone) ClearEditText etMobilePhone;
	@BindView(R.id.tv_province) TextView tvProvince;
	@BindView(R.id.ll_select_province) LinearLayout llSelectProvince;
	@BindView(R.id.tv_city) TextView tvCity;
	@BindView(R.id.ll_select_city) LinearLayout llSelectCity;
	@BindView(R.id.et_addr) ClearEditText etAddr;
	@BindView(R.id.et_email) ClearEditText etEmail;
	/**
	 * A second presenter next to mPresenter, which handles only the edit request. getProviceList
	 * or getCitylist creates it on first use.
	 */
	private UserContract.ProvinceCityListPresenter mProCityPresenter;
	/**
	 * The address being edited. It supplies the prefilled values, the oid sent on save and the
	 * fallback area_id.
	 */
	private ShippingAddressInfo item;
	/**
	 * Starts empty and is replaced as a whole by onProvinceSucc; the province-row click and
	 * saveAddresss treat an empty list as not yet loaded.
	 */
	private List<ProvinceInfo> provinceInfoList = new ArrayList<ProvinceInfo>();
	private List<CityInfo> cityInfoList = new ArrayList<CityInfo>();
	private ProviceSpinerAdapter proviceAdapter;
	private CitySpinerAdapter cityAdapter;
	/**
	 * The popups are built on first show and then reused. A new province choice sets cityWindow
	 * back to null, so the city popup is rebuilt with the new list.
	 */
	private PopupWindow provinceWindow = null;
	private PopupWindow cityWindow = null;
	private ProvinceInfo provinceBeSelected;
	private CityInfo cityBeSelected;
	/**
	 * The province code sent with each city request. It comes from a picked province, or from
	 * item's area_id when the city row triggers the load.
	 */
	private String provinceCode;
	private Handler mHandler = new Handler();


	@Override
	public int getLayoutId() {
		return R.layout.activity_edit_address;
	}

	@Override
	public UserContract.EditAddressPresenter createPresenter() {
		return new UserContract.EditAddressPresenter();
	}

	@Override
	public void initDatas(Bundle savedInstanceState) {
		initBlock();
	}

	public void initBlock() {
		item = (ShippingAddressInfo) getIntent().getExtras().getSerializable("ShippingAddressInfo");
		// Labels title-bar index 4, which setListener wires to saveAddresss.
		cTitleBar.setText(4, "保存");
		if (item != null) {
			etName.setText(item.getName());
			etName.setSelection(item.getName().length());
			etMobilePhone.setText(item.getMobile_phone());
			tvProvince.setText(item.getArea_name());
			etAddr.setText(item.getAddr());
			etEmail.setText(item.getEmail());
		}
		if (provinceInfoList != null && !provinceInfoList.isEmpty()) {
			for (ProvinceInfo provinceInfo : provinceInfoList) {
				if (provinceInfo.getProvinceCode().equals(item.getArea_id())) {
					String listAddr = item.getAddr();
					int cityIndex = listAddr.indexOf("市");
					String city = listAddr.substring(cityIndex);
					tvCity.setText(city);
				}
			}
		}

		// Requests the provinces; the reply only fills provinceInfoList through onProvinceSucc and
		// opens no popup.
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
					saveAddresss();
				}
			}
		});
		llSelectProvince.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// While no provinces have arrived, a click only requests them again. The user has
				// to click once more after onProvinceSucc to see the list.
				if (provinceInfoList.isEmpty()) {
					getProviceList();
				} else {
					provicePopupWindow();
				}
			}
		});
		llSelectCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// If either list is empty, cities are loaded for the stored area_id (this
				// overwrites any picked provinceCode), and shouldOpen=true makes onCitySucc open
				// the popup.
				if (provinceInfoList.isEmpty() || cityInfoList.isEmpty()){
					provinceCode = item.getArea_id();
					getCitylist(true);
				} else {
					cityPopupWindow();
				}
			}
		});
	}

	@Override
	public void onProvinceSucc(List<ProvinceInfo> list) {
		this.provinceInfoList = list;
	}

	private void getProviceList() {
		if (mProCityPresenter == null) {
			mProCityPresenter = new UserContract.ProvinceCityListPresenter();
		}
		// Attaches only when needed, so repeated requests reuse the same presenter and view link.
		if (!mProCityPresenter.isViewRefAttached()) {
			mProCityPresenter.attachViewRef(this);
		}
		mProCityPresenter.reqProvinceList(ApiParamsUtils.getStoreCommonParams());
	}

	/*** ListView item click option, Initialize PopupWindow ***/
	private View initProvicePopuWindow() {
		View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popupwindow_province, null);
		popupWindow_view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		ListView lv_group = (ListView) popupWindow_view
				.findViewById(R.id.lv_popwindow_direct);
		// The adapter receives the list that provinceInfoList refers to at build time.
		proviceAdapter = new ProviceSpinerAdapter(this);
		proviceAdapter.setList(this.provinceInfoList);
		lv_group.setAdapter(proviceAdapter);
		lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
				ProvinceInfo item = (ProvinceInfo) proviceAdapter.getItem(index);
				if (item != null){
					if (provinceBeSelected != null) {
						provinceBeSelected = null;
					}
					provinceBeSelected = item;
					tvProvince.setText(item.getProvinceName());
					provinceCode = provinceBeSelected.getProvinceCode();
					// A new province makes the old city list and choice stale. The window is
					// dropped, the label goes back to the placeholder, and getCitylist(false)
					// reloads the cities without opening them.
					cityWindow = null;
					cityBeSelected = null;
					tvCity.setText("城市");
					getCitylist(false);
				}
				// Runs even when the tapped item is null, so any tap closes the list.
				provinceWindow.dismiss();
			}
		});
		return popupWindow_view;
	}

	/*** Checking the existence of PopupWindow ***/
	private void provicePopupWindow() {
		int[] location = new int[2];
		llSelectProvince.getLocationOnScreen(location);
		double scale = 1.3;
		// The popup is 1.3 times the row's width; for example, a 400 px row gives (int)(400 × 1.3)
		// = 520 px.
		int width = (int) (llSelectProvince.getWidth() * scale);
		if (provinceWindow == null) {
			// Initialize the information listings PopupWindow.
			provinceWindow = new PopupWindow(this);
			provinceWindow.setContentView(initProvicePopuWindow());
			// PopupWindow set width
			provinceWindow.setWidth(width);
			// PopupWindow set height
			provinceWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			provinceWindow.setFocusable(true);
			// Set the background color, PopupWindow become transparent
			provinceWindow.setBackgroundDrawable(new BitmapDrawable());
			provinceWindow.setTouchable(true);
			// Touching anywhere outside the pop-up window dismisses it
			provinceWindow.setOutsideTouchable(true);

		}

		// Acts as a toggle: a click on the row while the list is showing closes it.
		if (!provinceWindow.isShowing()) {
			provinceWindow.showAsDropDown(llSelectProvince);
		} else {
			provinceWindow.dismiss();
		}
		provinceWindow.update();
	}

	@Override
	public void onCitySucc(List<CityInfo> list, boolean shouldOpen) {
		// shouldOpen is true only on the city-row path. After a province pick it is false, so the
		// list is stored without opening.
		this.cityInfoList = list;
		if (shouldOpen) {
			cityPopupWindow();
		}
	}

	private void getCitylist(boolean shouldOpen) {
		if (mProCityPresenter == null) {
			mProCityPresenter = new UserContract.ProvinceCityListPresenter();
		}
		if (!mProCityPresenter.isViewRefAttached()) {
			mProCityPresenter.attachViewRef(this);
		}
		Map<String, Object> cityParams = ApiParamsUtils.getStoreCommonParams();
		// Adds the province code to the common store parameters for this request.
		cityParams.put("provinceCode", provinceCode);
		mProCityPresenter.reqCityList(cityParams, shouldOpen);
	}

	/*** ListView item click option, Initialize PopupWindow ***/
	private View initCityPopuWindow() {
		View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popupwindow_city, null);
		popupWindow_view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		ListView lv_group = (ListView) popupWindow_view
				.findViewById(R.id.lv_popwindow_direct);
		cityAdapter = new CitySpinerAdapter(this);
		cityAdapter.setList(this.cityInfoList);
		lv_group.setAdapter(cityAdapter);
		lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
				CityInfo item = (CityInfo) cityAdapter.getItem(index);
				if (item != null){
					if (cityBeSelected != null) {
						cityBeSelected = null;
					}
					cityBeSelected = item;
					tvCity.setText(item.getCityName());
				}
				// Closes the list on any tap, including when no item is returned.
				cityWindow.dismiss();
			}
		});
		return popupWindow_view;
	}

	/*** Checking the existence of PopupWindow ***/
	private void cityPopupWindow() {
		int[] location = new int[2];
		llSelectCity.getLocationOnScreen(location);
		double scale = 2.2;
		// The city popup is wider than the province one; a 400 px row gives (int)(400 × 2.2) = 880
		// px.
		int width = (int) (llSelectCity.getWidth() * scale);
		if (cityWindow == null) {
			// Initialize the information listings PopupWindow.
			cityWindow = new PopupWindow(this);
			cityWindow.setContentView(initCityPopuWindow());
			// PopupWindow set width
			cityWindow.setWidth(width);
			// PopupWindow set height
			cityWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			cityWindow.setFocusable(true);
			// Set the background color, PopupWindow become transparent
			cityWindow.setBackgroundDrawable(new BitmapDrawable());
			cityWindow.setTouchable(true);
			// Touching anywhere outside the pop-up window dismisses it
			cityWindow.setOutsideTouchable(true);

		}

		if (!cityWindow.isShowing()) {
			cityWindow.showAsDropDown(llSelectCity);
		} else {
			cityWindow.dismiss();
		}
		cityWindow.update();
	}

	@Override
	public void onEditSucc() {
		showToastMessage("修改成功");
		// Closes the screen 1200 ms after the success toast instead of at once.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 1200);
	}

	private void saveAddresss() {
		String name = etName.getText().toString().trim();
		String mobile_phone = etMobilePhone.getText().toString().trim();
		// The province text, sent as area_name.
		String areaName = tvProvince.getText().toString().trim();
		// The fallback when no loaded province matches the shown name, for example when provinces
		// have not arrived yet.
		String areaId = item != null ? item.getArea_id() : "";
		// Matches by name. The last match wins, and with no match the stored area_id is kept.
		for (ProvinceInfo provinceInfo : provinceInfoList) {
			if (provinceInfo.getProvinceName().equals(areaName)) {
				areaId = provinceInfo.getProvinceCode();
			}
		}
		String addr = etAddr.getText().toString().trim();
		String email = etEmail.getText().toString().trim();

		// The first failing check shows its toast and stops; the request is sent only when every
		// check passes.
		if (provinceInfoList == null) {
			showToastMessage("省份数据错误");
		} else if (TextUtils.isEmpty(name)) {
			showToastMessage("姓名不能为空");
		} else if (TextUtils.isEmpty(mobile_phone)) {
			showToastMessage("手机号不能为空");
		} else if (!GeneralUtils.startCheck(GeneralUtils.phoneReg, mobile_phone)) {
			showToastMessage("手机号填写不正确");
		} else if (TextUtils.isEmpty(addr)) {
			showToastMessage("详细地址不能为空");
		} else if (TextUtils.isEmpty(email)) {
			showToastMessage("电子邮箱地址不能为空");
		} else if (!GeneralUtils.startCheck(GeneralUtils.emailReg, email)) {
			showToastMessage("邮箱填写不正确");
		} else {
			Map<String, Object> mCommonParams = ApiParamsUtils.getStoreCommonParams();
			// The oid from the original address tells the edit request which record to change.
			mCommonParams.put("oid", item.getOid());
			mCommonParams.put("name", name);
			mCommonParams.put("mobile_phone", mobile_phone);
			mCommonParams.put("area_id", areaId);
			mCommonParams.put("area_name", areaName);
			// The city picked in the popup leads the detail address, as the stored ones hold it
			// (北京市朝阳区建国路1号); an address that starts with it already is sent as typed.
			mCommonParams.put("addr", cityBeSelected != null && !addr.startsWith(cityBeSelected.getCityName())
					? cityBeSelected.getCityName() + addr : addr);
			mCommonParams.put("email", email);

			// A successful reply comes back through onEditSucc.
			mPresenter.reqEditAddress(mCommonParams);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the lazily created presenter is detached here, so it stops holding this activity
		// after it is destroyed.
		if (mProCityPresenter != null) {
			mProCityPresenter.detachViewRef();
		}
	}
}
