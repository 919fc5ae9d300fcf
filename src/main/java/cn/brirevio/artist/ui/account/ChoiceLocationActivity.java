/*
 * Lets the user pick a province and then a city from two drop-down popups and saves the pair to
 * their profile. On start it asks the presenter for the top-level list, and each province pick
 * asks again for that province's children. mClickType carries the kind of the last request into
 * reqCityDatas, which fills provinceModels or cityModels. Submit reads the two labels, joins them
 * and sends them with the stored credentials. On success it caches the result in preferences and
 * closes.
 */
package cn.brirevio.artist.ui.account;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brirevio.artist.adapter.account.CitySpinerAdapter;
import cn.brirevio.artist.adapter.account.NormalSpinerAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.account.CityModel;
import cn.brirevio.artist.model.account.ProvinceModel;
import cn.brirevio.artist.model.user.UpdateInfoModel;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.GsonHelper;
import cn.brirevio.artist.tools.SharePrefUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;

import com.qualeno.helper.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity is both the view and the owner of its presenter, so the presenter's callbacks
 * (reqCityDatas, updateUserInfo, updateUserInfoFail) land back in this class.
 */
public class ChoiceLocationActivity extends BaseParentActivity<UserContracts.IUpdateUserInfoView, UserContracts.UpdateUserInfoPresenter> implements UserContracts.IUpdateUserInfoView {
    /**
     * Filled only inside requestLocation. If the stored user name and phone number are both empty,
     * it keeps its earlier value, which starts as null.
     */
    String nickname;
    private List<ProvinceModel> provinceModels = new ArrayList<>();
    /**
     * The province last picked in the popup. The city field is disabled in effect until this is
     * set.
     */
    private ProvinceModel selectedPro;

    /**
     * A single list instance that is cleared and refilled rather than replaced, so an adapter
     * already given this list sees new cities.
     */
    private List<CityModel> cityModels = new ArrayList<>();
    @BindView(R.id.midle_title)
    TextView mTvTitle;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.el_province)
    RelativeLayout mElProvince;
    @BindView(R.id.el_city)
    RelativeLayout mElCity;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_sumbit)
    TextView mTvSubmit;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    // 0: the response holds provinces, 1: the response holds cities
    private int mClickType = 0;
    private NormalSpinerAdapter mAdapter;
    private CitySpinerAdapter mCityAdapter;
    /**
     * Built once on first use and then reused. Its adapter keeps whatever provinceModels list it
     * was given at that moment.
     */
    private PopupWindow provinceWindow = null;
    private PopupWindow cityWindow = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_location;
    }

    @Override
    public UserContracts.UpdateUserInfoPresenter createPresenter() {
        return new UserContracts.UpdateUserInfoPresenter();
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        init();
        setListener();
        // Parent id 0 with type 0 loads the province level.
        requestCityData(0, 0);
    }

    private void init() {
        mTvTitle.setText("选择地址");
        mTvSubmit.setSelected(true);
    }

    @Override
    public void setListener() {

        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mElProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens until the first province response has arrived and filled the list.
                if (provinceModels.size() > 0) {
                    provincePopupWindow();
                }
            }
        });
        mElCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a province chosen but its cities not yet loaded, the tap is ignored
                // silently. With no province, a prompt toast is shown instead.
                if (selectedPro != null) {
                    if (cityModels.size() > 0) {
                        cityPopupWindow();
                    }
                } else {
                    ToastUtils.showToast("请选择省");
                }
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLocation();
            }
        });
    }


    /**
     * Builds the province list view. Its click handler replaces the selection, clears any city
     * label along with the loaded cities, and requests the new province's cities with type 1.
     */
    private View initPopuWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_province, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView listView = (ListView) contentView.findViewById(R.id.lv_popwindow_direct);
        mAdapter = new NormalSpinerAdapter(this);
        mAdapter.setList(provinceModels);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProvinceModel temp = (ProvinceModel) mAdapter.getItem(position);
                if (temp != null) {
                    if (selectedPro != null) {
                        selectedPro = null;
                    }
                    selectedPro = temp;
                    mTvProvince.setText(temp.getName());

                    // a new province invalidates the chosen city
                    String city = mTvCity.getText().toString().trim();
                    if (!TextUtils.isEmpty(city) && city.length() > 0) {
                        mTvCity.setText("");
                        mTvCity.setHint("请选择市/区");
                    }
                    // Clearing before the request means the city popup cannot show the previous
                    // province's cities while the new ones load.
                    cityModels.clear();
                    requestCityData(temp.getId(), 1);
                }
                // Dismisses even when the adapter returned no item, so a tap always closes the
                // popup.
                provinceWindow.dismiss();
            }
        });
        return contentView;
    }

    /**
     * Opens the province popup under its row, sized to the row's width, or closes it if it is
     * already showing. The location array is filled but not read afterwards.
     */
    private void provincePopupWindow() {

        int[] location = new int[2];
        mElProvince.getLocationOnScreen(location);
        int viewWidth = mElProvince.getWidth();
        if (provinceWindow == null) {
            provinceWindow = new PopupWindow(this);
            provinceWindow.setContentView(initPopuWindow());
            provinceWindow.setWidth(viewWidth);
            provinceWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            provinceWindow.setFocusable(true);
            // A background drawable is set, and the window is made focusable and
            // outside-touchable, so a tap outside dismisses it.
            provinceWindow.setBackgroundDrawable(new BitmapDrawable());
            provinceWindow.setTouchable(true);
            provinceWindow.setOutsideTouchable(true);
        }
        if (!provinceWindow.isShowing()) {
            provinceWindow.showAsDropDown(mElProvince);
        } else {
            provinceWindow.dismiss();
        }
        provinceWindow.update();
    }

    private View initCityPopuWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_city, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView listView = (ListView) contentView.findViewById(R.id.lv_popwindow_direct);
        mCityAdapter = new CitySpinerAdapter(this);
        mCityAdapter.setList(cityModels);
        listView.setAdapter(mCityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityModel temp = (CityModel) mCityAdapter.getItem(position);
                if (temp != null) {
                    mTvCity.setText(temp.getName());
                }
                cityWindow.dismiss();
            }
        });
        return contentView;
    }

    /**
     * Unlike the province popup, this one creates a new window and adapter on every tap, so it
     * always lists the current contents of cityModels.
     */
    private void cityPopupWindow() {
        int[] location = new int[2];
        mElCity.getLocationOnScreen(location);
        int viewWidth = mElCity.getWidth();
        cityWindow = new PopupWindow(this);
        cityWindow.setContentView(initCityPopuWindow());
        cityWindow.setWidth(viewWidth);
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
     * The type is stored before the call because reqCityDatas has no other way to tell a province
     * response from a city response. For example, requestCityData(12, 1) marks the next response
     * as cities of parent 12.
     */
    private void requestCityData( int parentId, int clickType) {
        mClickType = clickType;
        Map<String, Object> params = ApiParamsUtils.getCommonParams();
        params.put("parent_id", parentId);
        mPresenter.getCityList(params);
    }

    /**
     * Does nothing at all when no api_key is stored. Otherwise it validates province first, then
     * city, and stops at the first empty one with a toast.
     */
    private void requestLocation() {
        String apikey = SharePrefUtils.getString("user_info", "api_key");
        if (!TextUtils.isEmpty(apikey)) {
            String userid = SharePrefUtils.getString("user_info", "member_id");

            String user_name = SharePrefUtils.getString("user_info", "user_name");
            String phone_number = SharePrefUtils.getString("user_info", "phone_number");
            // The user name is preferred, with the phone number as the fallback for the display
            // name sent to the server.
            if (!TextUtils.isEmpty(user_name)) {
                nickname = user_name;
            } else if (!TextUtils.isEmpty(phone_number)) {
                nickname = phone_number;
            }
            String province = mTvProvince.getText().toString().trim();
            if (TextUtils.isEmpty(province)) {
                ToastUtils.showToast("请选择省");
                return;
            }
            String city = mTvCity.getText().toString().trim();
            if (TextUtils.isEmpty(city)) {
                ToastUtils.showToast("请选择市");
                return;
            }
            // For example, province "P" and city "C" are sent as the single value "P,C".
            String provincial = province + "," + city;

            Map<String, Object> params = ApiParamsUtils.getCommonParams();
            params.put("userid", userid);
            params.put("apikey", apikey);
            params.put("name", nickname);
            params.put("provincial_cities", provincial);
            mPresenter.updateUserInfo(params);
        }
    }


    @Override
    public void reqCityDatas(List<Object> cityData) {
        if (cityData != null && cityData.size() > 0) {
            String jsonString = GsonHelper.toJson(cityData);
            if (mClickType == 0) {
                provinceModels = GsonHelper.jsonStringToList(jsonString, ProvinceModel.class);
            } else if (mClickType == 1) {
                List<CityModel> cityModelList = GsonHelper.jsonStringToList(jsonString, CityModel.class);
                // The old cities are dropped only when the new list has entries, and the new items
                // are then copied into the same list instance.
                if (cityModelList != null && cityModelList.size() > 0) {
                    cityModels.clear();
                }
                for (CityModel model : cityModelList) {
                    cityModels.add(model);
                }
            }
        }
    }

    @Override
    public void updateUserInfo(UpdateInfoModel data) {
        // Caches the server's returned value, not the locally joined string, under the key
        // "provincial" in the "user_info" preferences.
        SharePrefUtils.putString("user_info", "provincial", data.provincial_cities);
        finish();
    }

    @Override
    public void updateUserInfoFail() {

    }
}
