/*
 * Shows coupons in a RecyclerView, one row per StoreCouponInfo, and the adapter-wide status field
 * chooses how every row looks. createListItemView inflates the coupon row, and the ViewHolder
 * caches its views. binderItemHolder fetches the item at the position and hands it to doBindData.
 * Only rows bound while status is 1 get a use button that opens StoreBuyActivity with the coupon's
 * goods details.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.store.user.StoreCouponInfo;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.StoreBuyActivity;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class StoreCouponAdapter extends BaseRecycleAdapter<StoreCouponInfo, StoreCouponAdapter.ViewHolder> {

    /**
     * Every row reads this at bind time, so a new value only shows on rows bound afterwards; 1 and
     * 4 have their own looks, and any other value, including the default 0, uses the used-coupon
     * look.
     */
    public int status=0;

    @Override
    public void binderItemHolder(ViewHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_coupon, parent,false));
    }

    class ViewHolder extends BaseRecycleViewHolder<StoreCouponInfo> {
        TextView tv_money;
        TextView tv_weight;
        TextView tv_get_desc;
        TextView tv_date;
        ImageView iv_bg,btn_use;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_money=(TextView) itemView.findViewById(R.id.tv_money);
            tv_weight=(TextView) itemView.findViewById(R.id.tv_weight);
            tv_get_desc=(TextView) itemView.findViewById(R.id.tv_get_desc);
            tv_date=(TextView) itemView.findViewById(R.id.tv_date);
            iv_bg=(ImageView) itemView.findViewById(R.id.iv_bg);
            btn_use=(ImageView) itemView.findViewById(R.id.btn_use);
        }

        @Override
        public void doBindData(final StoreCouponInfo item) {
            if(item!=null){

                // Status 1 is the unused case: it shows the validity range from effectTradeDay to
                // invalidTradeDay, with the unused background and button images.
                if(status==1){
                    tv_date.setText("有效期："+item.effectTradeDay+"至"+item.invalidTradeDay);
                    iv_bg.setImageResource(R.mipmap.store_unuse_coupon_bg);
                    btn_use.setImageResource(R.mipmap.btn_store_unuse);

                    btn_use.setOnClickListener(view -> {
                        // A null or empty sku_id makes the tap do nothing; otherwise the buy
                        // screen gets action 1, the sku and goods ids, amountValue as the weight
                        // extra and the coupon flag.
                        if(!TextUtils.isEmpty(item.sku_id)){
                            Intent intent=new Intent(mContext, StoreBuyActivity.class);
                            intent.putExtra("action", 1);
                            intent.putExtra("sku_id",item.sku_id);
                            intent.putExtra("goods_id",item.commodityId);
                            intent.putExtra("weight",item.amountValue);
                            intent.putExtra("isCoupon",true);
                            mContext.startActivity(intent);
                        }
                    });
                }else if(status==4){
                    // Status 4 shows only the expiry time, with the used background and the
                    // expired button image.
                    tv_date.setText("过期时间："+item.invalidTradeDay);
                    iv_bg.setImageResource(R.mipmap.store_used_coupon_bg);
                    btn_use.setImageResource(R.mipmap.btn_store_uninvlide);
                }else{
                    tv_date.setText("使用时间："+item.tradeTime);
                    iv_bg.setImageResource(R.mipmap.store_used_coupon_bg);
                    btn_use.setImageResource(R.mipmap.btn_store_used);
                }
                // These texts are filled the same way whatever the status, after the
                // status-specific part.
                tv_get_desc.setText(item.couponName);
                tv_weight.setText(item.commodityName);
                tv_money.setText(String.valueOf(item.amountValue));
            }
        }
    }
}
