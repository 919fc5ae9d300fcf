/*
 * Shows shopping-cart items with a checkbox per row. Each row's checked state is kept in the
 * model's isCheck field, not in the view. isCheckLeastOne, isHaveCheckAll and getCheckItems all
 * read that flag across mData. checkAll and uncheckAll set it on every item and call
 * notifyDataSetChanged so the boxes redraw. A checkbox toggle writes back to its item and reports
 * the new state through the CheckChangeListener set with setListener.
 */
package cn.brirevio.artist.adapter.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.store.ShoppingCartInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

import java.util.ArrayList;

public class ShoppingCartAdapter extends BaseRecycleAdapter<ShoppingCartInfo, ShoppingCartAdapter.ViewHolder> {

    /**
     * Optional. A null value means checkbox changes only update the model.
     */
    private CheckChangeListener mListener;

    public interface CheckChangeListener {
        void checkChange(boolean isChecked);

        void numChange();
    }

    public void setListener(CheckChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void binderItemHolder(ViewHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
    }

    /**
     * Returns true at the first checked item. A null or empty list gives false.
     */
    public boolean isCheckLeastOne() {
        if (mData != null && !mData.isEmpty()) {
            for (ShoppingCartInfo info : mData) {
                if (info.isCheck) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * all check
     */
    public void checkAll() {
        // A null or empty list changes nothing and does not notify.
        if (mData != null && !mData.isEmpty()) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).isCheck = true;
            }
            notifyDataSetChanged();
        }
    }

    public void uncheckAll() {
        if (mData != null && !mData.isEmpty()) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).isCheck = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns false at the first unchecked item, and false for an empty list, so an empty cart
     * never counts as all checked. Example: three items with two checked gives false.
     */
    public boolean isHaveCheckAll() {
        if (mData != null && !mData.isEmpty()) {
            for (int i = 0; i < mData.size(); i++) {
                if (!mData.get(i).isCheck) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a new list, empty when nothing is checked, holding the same item objects in list
     * order.
     */
    public ArrayList<ShoppingCartInfo> getCheckItems() {
        ArrayList<ShoppingCartInfo> goods = new ArrayList<ShoppingCartInfo>();
        if (mData != null && !mData.isEmpty()) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isCheck) {
                    goods.add(mData.get(i));
                }
            }
        }
        return goods;
    }

    class ViewHolder extends BaseRecycleViewHolder<ShoppingCartInfo> {
        CheckBox check;
        ImageView icon;
        TextView title, fee, spec, tv_num;

        public ViewHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.check);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            fee = (TextView) itemView.findViewById(R.id.fee);
            spec = (TextView) itemView.findViewById(R.id.spec);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }

        @Override
        public void doBindData(final ShoppingCartInfo info) {
            if (info != null) {
                PicassoImageLoader.showImage(mContext, info.skuVO.default_img, icon, -1);
                title.setText(info.skuVO.sku_name);
                // The price is appended as-is, without the KNumberUtil formatting used elsewhere.
                fee.setText("￥" + info.skuVO.sku_price);
                // This uses the raw weight field rather than getIntWeiget.
                spec.setText("规格:" + info.skuVO.weight + "g");
                tv_num.setText("x" + info.amt);
                // The old listener from a recycled view is cleared before the state is set, so this
                // value is not written into the previous item.
                check.setOnCheckedChangeListener(null);
                check.setChecked(info.isCheck);
                // A toggle updates the item's isCheck and passes the new state to the listener.
                // The adapter does not rebind here, so any totals or select-all state must be
                // refreshed by the host.
                check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        info.isCheck = isChecked;
                        if (mListener != null) {
                            mListener.checkChange(isChecked);
                        }

                    }
                });
            }
        }
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item_shopping_cart, parent, false));
    }
}
