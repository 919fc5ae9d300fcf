/*
 * Shows shipping addresses in a RecyclerView. Each row displays the name, phone, combined area and
 * street address, and a default marker, and offers three actions. Setting a default and deleting
 * are handed to a ModifyAddressListener registered through setListener. Editing opens
 * EditAddressActivity directly, with the address passed as a serializable extra. Deletion first
 * goes through a confirmation dialog, and the listener is called only from that dialog's positive
 * button.
 */
package cn.brirevio.artist.adapter.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.artist.model.store.user.ShippingAddressInfo;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.EditAddressActivity;
import cn.brirevio.artist.widget.dialog.StoreCustomDialog;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

/**
 * 收货地址列表
 */

public class AddressListAdapter extends BaseRecycleAdapter<ShippingAddressInfo, AddressListAdapter.ViewHolder> {

    /**
     * Public so the hosting screen can read it. Starts false, and the set-default and edit taps
     * set it to true; the delete path does not touch it, and this adapter never resets it.
     */
    public boolean isChange = false; //收货地址是否有改变
    /**
     * Null until setListener is called; both handlers check for null, so a set-default tap before
     * registration only sets isChange and a confirmed delete does nothing.
     */
    private ModifyAddressListener modifyAddressListener;
    /**
     * Holds the most recently built delete confirmation; each delete tap builds a new dialog and
     * overwrites this field.
     */
    private StoreCustomDialog mRealDialog = null;

    @Override
    public void binderItemHolder(ViewHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
        // The item is fetched from mData using the position captured when the row was bound, and
        // it is passed to the base adapter's item click listener if one is set.
        holder.itemView.setOnClickListener(v -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onViewClick(v, mData.get(position), position);
            }
        });
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parant, int viewType) {
        return new ViewHolder(LayoutInflater.from(parant.getContext()).inflate(R.layout.item_shipping_address, parant, false));
    }

    /**
     * 收货地址列表选项监听
     */
    public void setListener(ModifyAddressListener mal) {
        modifyAddressListener = mal;
    }

    class ViewHolder extends BaseRecycleViewHolder<ShippingAddressInfo> {

        private TextView tvName; //收货人姓名
        private TextView tvMobilePhone; //收货人电话
        private TextView tvAddr; //收货人地址
        private ImageView ivDefault; //默认地址标识
        private LinearLayout llSetDefaultAddress; //设置默认地址
        private LinearLayout llEditAddress; //编辑地址
        private LinearLayout llDelAddress; //删除地址

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobilePhone = (TextView) itemView.findViewById(R.id.tv_mobile_phone);
            tvAddr = (TextView) itemView.findViewById(R.id.tv_addr);
            ivDefault = (ImageView) itemView.findViewById(R.id.iv_default);
            llSetDefaultAddress = (LinearLayout) itemView.findViewById(R.id.ll_set_default_address);
            llEditAddress = (LinearLayout) itemView.findViewById(R.id.ll_edit_address);
            llDelAddress = (LinearLayout) itemView.findViewById(R.id.ll_del_address);
        }

        @Override
        public void doBindData(ShippingAddressInfo item) {
            if (item != null) {
                tvName.setText(item.getName());
                tvMobilePhone.setText(item.getMobile_phone());
                // Area name and street address are joined with no separator between them.
                tvAddr.setText(item.getArea_name() + item.getAddr());

                // Only an is_default of exactly 1 shows the selected icon; any other value,
                // including 0, shows the unselected one, which also resets recycled rows.
                if (1 == item.getIs_default()) {
                    ivDefault.setImageResource(R.mipmap.ic_set_selected);
                } else {
                    ivDefault.setImageResource(R.mipmap.ic_not_selected);
                }

                // Listeners are reassigned on every bind so that a recycled row acts on the item
                // it now shows, not on the item it showed before.
                llSetDefaultAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isChange = true;
                        if (modifyAddressListener != null) {
                            // Only the oid is passed on; refreshing the list to show the new
                            // default is left to the listener.
                            modifyAddressListener.setDefault(item.getOid());
                        }
                    }
                });
                llEditAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isChange = true;
                        Intent intent = new Intent(mContext, EditAddressActivity.class);
                        Bundle bundle = new Bundle();
                        // The extra key is a plain string, so the receiving screen must read the
                        // extra under this same key.
                        bundle.putSerializable("ShippingAddressInfo", item);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                llDelAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener gets the whole item, not just its oid, and only when the
                        // positive button is pressed; no negative listener is set here.
                        mRealDialog = new StoreCustomDialog.Builder(mContext)
                                .setTitle("提示信息")
                                .setMessage("您确定删除该条收货地址？")
                                .setPositiveListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (modifyAddressListener != null) {
                                            modifyAddressListener.delAddress(item);
                                        }
                                    }
                                }).create();
                        if (!mRealDialog.isShowing()) {
                            mRealDialog.show();
                        }
                    }
                });
            }
        }
    }

    /**
     * 收货地址监听接口
     */
    public interface ModifyAddressListener {
        /**
         * Called with the address oid when set-default is tapped.
         */
        void setDefault(int oid);

        /**
         * Called with the full address item after the user confirms deletion.
         */
        void delAddress(ShippingAddressInfo oid);
    }
}
