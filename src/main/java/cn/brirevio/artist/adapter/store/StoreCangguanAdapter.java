/*
 * Lists stored goods vouchers (StoreVoucherInfo) with name, price, image, delivery date, quantity,
 * apply date and total amount. Each row has a buy-back button and a delivery button, and both
 * forward the voucher to the host through mListener. The buy-back button is shown only for status
 * 0, while the delivery button's visibility is never changed here.
 */
package cn.brirevio.artist.adapter.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.store.StoreVoucherInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class StoreCangguanAdapter extends BaseRecycleAdapter<StoreVoucherInfo, StoreCangguanAdapter.ViewHolder> {


    /**
     * Both callbacks receive the whole voucher of the tapped row.
     */
    public interface BuyBackListener {
        void buyBack(StoreVoucherInfo info);

        void delivery(StoreVoucherInfo info);
    }

    /**
     * Set by the host. While it is null, both buttons ignore taps.
     */
    public BuyBackListener mListener;

    @Override
    public void binderItemHolder(ViewHolder holder, final int position) {
        holder.doBindData(getItemAtPosition(position));
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item_cangguan, parent, false));
    }

    /**
     * Maps status codes 0, 1 and 2 to labels. Any other code gives the empty string, leaving the
     * status view blank.
     */
    private String getVoucherStatus(int status) {
        if (status == 0) {
            return "存管中";
        } else if (status == 1) {
            return "回购中";
        } else if (status == 2) {
            return "交货完成";
        } else {
            return "";
        }

    }


    class ViewHolder extends BaseRecycleViewHolder<StoreVoucherInfo> {
        TextView tv_order_id;
        TextView tv_order_status;
        ImageView icon;
        TextView title;
        TextView tv_totalValue;
        TextView tv_spec;
        TextView tv_action_time;
        TextView tv_amt;
        TextView tv_prepay;
        TextView tv_commission;
        TextView tv_jiaoge, tv_right;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            tv_totalValue = (TextView) itemView.findViewById(R.id.tv_totalValue);
            tv_spec = (TextView) itemView.findViewById(R.id.tv_spec);
            tv_action_time = (TextView) itemView.findViewById(R.id.tv_action_time);
            tv_amt = (TextView) itemView.findViewById(R.id.tv_amt);
            tv_prepay = (TextView) itemView.findViewById(R.id.tv_prepay);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);
            tv_jiaoge = (TextView) itemView.findViewById(R.id.tv_jiaoge);
            tv_right = (TextView) itemView.findViewById(R.id.tv_right);
        }

        @Override
        public void doBindData(final StoreVoucherInfo info) {
            if (info != null) {
                tv_order_id.setText(info.voucherId);
                tv_order_status.setText(getVoucherStatus(info.voucherStatus));
                title.setText(info.strCommodityName);
                // The unit price is shown without the currency symbol that the total amount below
                // carries.
                tv_totalValue.setText(KNumberUtil.beautifulDouble(info.commodityPrice));
                // This uses the two-argument showImage overload, with no -1 argument as in the
                // other adapters.
                PicassoImageLoader.showImage(mContext, info.imgUrl, icon);
                tv_spec.setText("交货日期: " + info.tradeDate);
                tv_amt.setText("x" + info.commodityQuality);
                tv_action_time.setText(info.applyDate);
                tv_prepay.setText("￥" + KNumberUtil.beautifulDouble(info.totalAmount));
                // Visibility is set on both branches, so a recycled row from a status-0 voucher
                // does not keep the button for another status.
                if (info.voucherStatus == 0) {//存管中
                    tv_right.setVisibility(View.VISIBLE);
                } else {
                    tv_right.setVisibility(View.GONE);
                }

                // The listener is attached whatever the visibility, but a GONE view cannot be
                // tapped, so buy-back only fires for status 0.
                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.buyBack(info);
                        }
                    }
                });

                // tv_jiaoge's visibility is left alone, so the delivery callback can fire for a
                // voucher in any status.
                tv_jiaoge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.delivery(info);
                        }
                    }
                });
            }
        }
    }
}
