/*
 * Loads the address list from the server on data init, after every delete and after every
 * RESULT_OK result from a child activity. Each load replaces the adapter's data and turns the
 * empty view on or off. One click listener on the adapter serves every row: it is copied into each
 * holder when the holder is created. It decides what to do from the clicked view's id and from the
 * mode, which is read from the arguments on each call rather than stored.
 */
package com.qualeno.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeno.account.main.api.ApiRequest;
import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.order.R;
import com.qualeno.order.api.OrderApi;
import com.qualeno.order.holder.AddressItemHolder;
import com.qualeno.order.model.address.AddressEntity;
import com.qualeno.order.model.address.AddressListEntity;
import com.qualeno.rpc.RpcCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shipping addresses in AddressManagerActivity. Opened to select one (its "url"
 * argument holds "select"), a tapped address is handed back (ADDRESS_SELECTED and the activity's
 * result) and the screen closes, and a row's edit icon opens it in AddressEditActivity; otherwise a
 * tapped address opens for editing and its swiped-in delete button removes it. The list is
 * reloaded after an edit.
 */
public class AddressListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Created with the fragment, so the listener set in doInitSubViews reaches every holder made
     * after that.
     */
    private final AddressAdapter adapter = new AddressAdapter();

    @Override
    public int doGetContentViewId() {
        return R.layout.order_fragment_address_list;
    }

    private boolean isSelectMode() {
        String url = getArguments() == null ? null : getArguments().getString("url");
        // Any url that contains "select" counts, not only an exact match; missing arguments or an
        // empty url mean edit mode.
        return !TextUtils.isEmpty(url) && url.contains("select");
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        emptyView = (TextView) view.findViewById(R.id.empty_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setAdapterItemClickListener((v, item, position) -> {
            // The delete button is checked first, so a tap on it deletes in either mode.
            if (v.getId() == R.id.deleteLayout) {
                deleteAddress(item);
            } else if (isSelectMode()) {
                // The address is both posted to listeners and returned as the activity's result
                // under "AddressEntity", and only then does the activity finish.
                EventCenter.getInstance().post(EventCodes.ADDRESS_SELECTED, item);
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("AddressEntity", item));
                getActivity().finish();
            } else {
                // The list reloads after an edit only when a RESULT_OK result reaches
                // onActivityResult below.
                AddressEditActivity.start(getActivity(), item);
            }
        });
    }

    @Override
    public void doInitData() {
        super.doInitData();
        loadAddresses();
    }

    public void loadAddresses() {
        new ApiRequest<AddressListEntity>(new RpcCallback<AddressListEntity>() {
            @Override
            public void onSuccess(AddressListEntity data, boolean fromCache) {
                // A null response or a null result list shows as an empty list.
                List<AddressEntity> list = data == null || data.Result == null ? new ArrayList<>() : data.Result;
                // The whole list is replaced and redrawn, with no per-row diff.
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                // Guards against a response that arrives when emptyView was not found or has not
                // been set yet.
                if (emptyView != null) {
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The list keeps its previous rows.
                ToastUtils.show(msg);
            }
        }, ApiRequest.GET, OrderApi.ADDRESS_LIST, AddressListEntity.class).start();
    }

    /**
     * Deletes by putting the id in the path; on failure only the toast is shown and the list stays
     * as it is.
     */
    private void deleteAddress(AddressEntity entity) {
        new ApiRequest<Object>(new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object data, boolean fromCache) {
                // Other screens hear of the removal before the list reloads.
                EventCenter.getInstance().post(EventCodes.ADDRESS_CHANGED, entity);
                loadAddresses();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }
        }, ApiRequest.DELETE, OrderApi.ADDRESS + "/" + entity.id, Object.class).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result reloads the list, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            loadAddresses();
        }
    }

    /** The address rows; in select mode a row cannot be deleted. */
    private class AddressAdapter extends BaseRecycleAdapter<AddressEntity, AddressItemHolder> {

        @Override
        public AddressItemHolder createListItemView(ViewGroup parent, int viewType) {
            AddressItemHolder holder = new AddressItemHolder(parent);
            // Shares the adapter's current listener; a listener set later would not reach holders
            // that already exist.
            holder.itemClickListener = adapterItemClickListener;
            return holder;
        }

        @Override
        public void binderItemHolder(AddressItemHolder holder, int position) {
            // Set on every bind because holders are recycled; edit mode is the reverse of select
            // mode.
            holder.setEditMode(!isSelectMode());
            holder.bindEntity(mData.get(position));
        }
    }
}
