/*
 * Shows the user's shipping addresses in a list, with an empty-state panel when there are none,
 * and lets the user delete an address, mark one as default, or open the add-address screen. Delete
 * and set-default go through the presenter with the common store parameters plus the address oid,
 * and each of their success callbacks asks for the whole list again rather than editing rows
 * locally. The list is also requested on every onResume, which is how a newly added address shows
 * up after returning from the add screen. On finish the activity returns -1 or 0, chosen by the
 * adapter's isChange flag.
 */
package cn.brirevio.artist.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.brirevio.artist.adapter.store.AddressListAdapter;
import cn.brirevio.artist.api.ApiParamsUtils;
import cn.brirevio.artist.model.store.user.ShippingAddressInfo;
import cn.brirevio.artist.mvp.store.UserContract;
import cn.brirevio.artist.tools.DisplayUtils;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.BaseParentActivity;
import cn.brirevio.artist.widget.CTitleBar;

import com.qualeno.baseui.customView.CustomRecycleView;
import com.qualeno.baseui.widget.DividerItemDecoration;

import java.util.List;
import java.util.Map;

/**
 * 收货地址管理
 */

public class AddressManagementActivity extends BaseParentActivity<UserContract.IAddressManagerView, UserContract.AddressManagerPresenter> implements View.OnClickListener, UserContract.IAddressManagerView {

    @BindView(R.id.c_titlebar)
    CTitleBar cTitleBar;
    @BindView(R.id.lv_address_management)
    CustomRecycleView lvAddressManagement;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    private AddressListAdapter adapter;

    /**
     * Field initialiser, so it already exists when initDatas hands it to the adapter; row actions
     * come back here and are turned into presenter requests.
     */
    private AddressListAdapter.ModifyAddressListener mListener = new AddressListAdapter.ModifyAddressListener() {
        @Override
        public void delAddress(ShippingAddressInfo mShippingAddressInfo) {
            delUserAddr(mShippingAddressInfo);
        }

        @Override
        public void setDefault(int oid) {
            setDefaultAddress(oid);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_management;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Dividers are added before the adapter is attached, with 8f passed through
        // DisplayUtils.dip2px and the trade_bg_color colour.
        lvAddressManagement.addItemDecoration(new DividerItemDecoration(1,
                DisplayUtils.dip2px(mActivity, 8f), ContextCompat.getColor(mActivity, R.color.trade_bg_color), 0));

        adapter = new AddressListAdapter();
        adapter.setListener(mListener);
        lvAddressManagement.setAdapter(adapter);
        // First request for the list; onResume calls getUserAddrList as well, and every response
        // replaces the adapter's data as a whole.
        getUserAddrList();

    }

    /**
     * After either branch exactly one of the empty panel and the list is visible, never both.
     */
    public void showEmptyByFlag(boolean flag) {
        if (flag) {
            rlEmpty.setVisibility(View.VISIBLE);
            lvAddressManagement.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            lvAddressManagement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
//        这里要刷新 是不是修改过数据
        if (adapter != null) {
            // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED, so the caller gets OK only when
            // the adapter has set isChange; the null check covers finishing before initDatas
            // created the adapter.
            setResult(adapter.isChange ? -1 : 0);
        }
        super.finish();
    }

    @Override
    public void setListener() {
        cTitleBar.setOnClickListener(new CTitleBar.OnTitleButtonClickListener() {
            @Override
            public void onTitleButtonClicked(int buttonType) {
                // Only title button type 2 closes the screen; other button types are ignored here.
                if (buttonType == 2)
                    finish();
            }
        });

        btnAddAddress.setOnClickListener(this);

    }

    private void getUserAddrList() {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        // The presenter answers through onRespSucc or onRespFail.
        mPresenter.reqList(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_address:
                // Started without a result; the new address appears because onResume requests the
                // list again on return.
                Intent intent = new Intent(this, AddShippingAddressActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        getUserAddrList();
    }

    @Override
    public void onRespFail(boolean isLoadMore, int errorCode) {
        // On failure only the content view is restored; the adapter keeps its old rows and the
        // empty panel keeps its old state.
        viewManager.showContentView();
    }

    @Override
    public void onRespSucc(boolean isLoadMore, List<ShippingAddressInfo> datas) {
        viewManager.showContentView();
        adapter.setData(datas);
        adapter.notifyItemChanged();
        // A null or empty list shows the empty panel, for example after the last address was
        // deleted.
        if (datas == null || datas.isEmpty()) {
            showEmptyByFlag(true);
        } else {
            showEmptyByFlag(false);
        }
        // isLoadMore is not read, since each response replaces the whole list and no more pages
        // are loaded.
        lvAddressManagement.hideFooter(true);
    }

    @Override
    public UserContract.AddressManagerPresenter createPresenter() {
        return new UserContract.AddressManagerPresenter();
    }

    @Override
    public void onDelSucc() {
        showToastMessage("删除收货地址成功");
        getUserAddrList();
    }

    @Override
    public void onSetDefault() {
        showToastMessage("设置默认收货地址成功");
        // Hides the empty panel at once; the refreshed list response then sets the final
        // visibility in onRespSucc.
        showEmptyByFlag(false);
        getUserAddrList();
    }

    private void delUserAddr(ShippingAddressInfo mShippingAddressInfo) {
        // A null address sends no request and gives no feedback.
        if (mShippingAddressInfo != null) {
            Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
            params.put("oid", mShippingAddressInfo.getOid());
            mPresenter.reqDel(params);
        }
    }

    private void setDefaultAddress(int oid) {
        Map<String, Object> params = ApiParamsUtils.getStoreCommonParams();
        params.put("oid", oid);
        mPresenter.reqSetDefault(params);
    }
}
