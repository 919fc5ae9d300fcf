/*
 * Lists open holding orders, one PositionOrderInfo per row, with price, value and profit/loss
 * figures and buttons for details, closing and delivery. binderItemHolder binds the row and
 * forwards taps on the whole row to the base adapter's item click listener. doBindData fills the
 * views and wires the buttons. Close and delivery taps go to the OrderActionListener in
 * mOrderListener, which the host screen sets, while the details button opens OrderDetailActivity
 * itself. openDirector picks the colors, the value formula, the delivery action and the button
 * visibility.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brirevio.artist.model.store.order.PositionOrderInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.OrderDetailActivity;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class StoreOrderListAdapter extends BaseRecycleAdapter<PositionOrderInfo, StoreOrderListAdapter.ViewHolder> {
    /**
     * Receives close and delivery taps; while it is null, those buttons do nothing.
     */
    public OrderActionListener mOrderListener;

    @Override
    public void binderItemHolder(ViewHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
        // The listener captures this position and looks the item up in mData at tap time, apart
        // from the item passed to doBindData.
        holder.itemView.setOnClickListener(view -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onViewClick(view, mData.get(position), position);
            }
        });
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item_orderlist, parent, false));
    }

    class ViewHolder extends BaseRecycleViewHolder<PositionOrderInfo> {

        RelativeLayout rl_sku;
        TextView tv_order_id;
        TextView tv_order_status;
        ImageView icon;
        TextView title;
        TextView tv_totalValue;
        TextView tv_spec;
        TextView tv_curPrice;
        TextView tv_build_price;
        TextView tv_amt;
        TextView tv_profitloss;
        TextView tv_prepay;
        TextView tv_commission;
        TextView tv_delivery;
        TextView orderClose;
        TextView orderDetail;

        public ViewHolder(View itemView) {
            super(itemView);

            rl_sku = (RelativeLayout) itemView.findViewById(R.id.rl_sku);
            tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            tv_totalValue = (TextView) itemView.findViewById(R.id.tv_totalValue);
            tv_spec = (TextView) itemView.findViewById(R.id.tv_spec);
            tv_curPrice = (TextView) itemView.findViewById(R.id.tv_curPrice);
            tv_build_price = (TextView) itemView.findViewById(R.id.tv_build_price);
            tv_amt = (TextView) itemView.findViewById(R.id.tv_amt);
            tv_profitloss = (TextView) itemView.findViewById(R.id.tv_profitloss);
            tv_prepay = (TextView) itemView.findViewById(R.id.tv_prepay);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);
            tv_delivery = (TextView) itemView.findViewById(R.id.tv_delivery);
            orderClose = (TextView) itemView.findViewById(R.id.tv_order_close);
            orderDetail = (TextView) itemView.findViewById(R.id.tv_order_detail);
        }

        @Override
        public void doBindData(final PositionOrderInfo info) {
            if (null != info) {
                tv_order_id.setText(info.holdPositionId);
                // The status is strOpenDirector followed by 中 (in progress); openDirector 1 uses
                // the guang_gui_text_recharge_border color and every other value uses green_color.
                tv_order_status.setText(info.strOpenDirector + "中");
                if (info.openDirector == 1) {
                    tv_order_status.setTextColor(mContext.getResources().getColor(R.color.guang_gui_text_recharge_border));
                } else {
                    tv_order_status.setTextColor(mContext.getResources().getColor(R.color.green_color));
                }

                title.setText(info.skuVO.sku_name);

                // Value is price times num times getIntWeiget(), and unless openDirector is 2 the
                // skuVO work amount is added to the price first. For curPrice 300, num 2 and 10
                // from getIntWeiget(), openDirector 2 gives 6000, while work 5 otherwise gives 305
                // × 2 × 10 = 6100.
                float totalValue;
                if (info.openDirector == 2) {
                    totalValue = info.curPrice * info.num * info.skuVO.getIntWeiget();
                } else {
                    totalValue = (info.curPrice + info.skuVO.work) * info.num * info.skuVO.getIntWeiget();
                }
                // A curPrice of 0 shows ￥--.-- instead of a value, and the profit/loss below does
                // the same.
                if (info.curPrice == 0) {
                    tv_totalValue.setText("￥--.--");
                } else {
                    tv_totalValue.setText("￥" + KNumberUtil.beautifulDouble(totalValue));
                }
                PicassoImageLoader.showImage(mContext, info.skuVO.default_img, icon, -1);
                tv_spec.setText("规格: " + info.skuVO.getIntWeiget() + "克");
                tv_amt.setText("x" + info.num);

                if (info.curPrice == 0) {
                    tv_profitloss.setText("￥--.--");
                    tv_profitloss.setTextColor(mContext.getResources().getColor(R.color.guang_gui_text_recharge_border));
                } else {
                    // A negative profitLoss is colored green_color; zero or a gain uses
                    // guang_gui_text_recharge_border, the same color as the missing-price case.
                    if (info.profitLoss < 0) {
                        tv_profitloss.setTextColor(mContext.getResources().getColor(R.color.green_color));
                    } else {
                        tv_profitloss.setTextColor(mContext.getResources().getColor(R.color.guang_gui_text_recharge_border));
                    }
                    tv_profitloss.setText("￥" + KNumberUtil.beautifulDouble(info.profitLoss));
                }

                // Only the opening and current prices pass hqDotnum to beautifulDouble; the other
                // amounts use its default form.
                tv_build_price.setText("￥" + KNumberUtil.beautifulDouble(info.holdPositionPrice, info.hqDotnum));
                tv_curPrice.setText("￥" + KNumberUtil.beautifulDouble(info.curPrice, info.hqDotnum));
                tv_prepay.setText("￥" + KNumberUtil.beautifulDouble(info.prepay));
                // The fee is prepay minus agreeMargin minus amountValue, so prepay 1000,
                // agreeMargin 900 and amountValue 50 give ￥50, but the view is hidden on the next
                // line.
                tv_commission.setText("(含手续费:￥" + KNumberUtil.beautifulDouble(info.prepay - info.agreeMargin - info.amountValue) + ")");
                tv_commission.setVisibility(View.GONE);

                orderDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The details screen gets holdPositionId and the sku's goods_id.
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("holdPositionId", info.holdPositionId);
                        intent.putExtra("goodsId", info.skuVO.goods_id);
                        mContext.startActivity(intent);
                    }
                });
                orderClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOrderListener != null)
                            mOrderListener.closeOrder(info);
                    }
                });
                tv_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOrderListener != null) {
                            // openDirector 2 calls delivery, and any other value calls
                            // takeDelivery.
                            if (info.openDirector == 2) {
                                mOrderListener.delivery(info);
                            } else {
                                mOrderListener.takeDelivery(info);
                            }
                        }
                    }
                });


                // openDirector 1 labels the button as a request to take delivery, and every other
                // value as a request to deliver; both branches show it, and the block below
                // decides the final visibility.
                if (info.openDirector == 1) {
                        tv_delivery.setVisibility(View.VISIBLE);
                    tv_delivery.setText("申请提货");
                } else {
                    tv_delivery.setVisibility(View.VISIBLE);
                    tv_delivery.setText("申请交货");
                }

                if (info.openDirector == 2) {
                    // For openDirector 2, a strOpenDirector containing 审核 (review) hides both the
                    // delivery and close buttons; otherwise both are shown, which also restores
                    // them on a recycled row that had hidden them.
                    if (info.strOpenDirector.contains("审核")) {
                        tv_delivery.setVisibility(View.GONE);
                        orderClose.setVisibility(View.GONE);
                    } else {
                        tv_delivery.setVisibility(View.VISIBLE);
                        orderClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_delivery.setVisibility(View.VISIBLE);
                    orderClose.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Implemented by the host to act on an order row: closeOrder comes from the close button, and
     * delivery or takeDelivery comes from the delivery button, depending on openDirector.
     */
    public interface OrderActionListener {
        void closeOrder(PositionOrderInfo item);

        void delivery(PositionOrderInfo item);

        void takeDelivery(PositionOrderInfo item);
    }
}
