/*
 * Lists historical full-payment orders, each row holding a nested list of its sub-orders.
 * binderItemHolder passes each item to doBindData. doBindData fills the order number, the status
 * label from getDeliveryStr and the fee totals. It also sets up the three action buttons: left
 * hidden, middle for re-purchase, right for detail. On each bind it builds a new
 * FullPositionSubAdapter for the inner MyListView. Re-purchase is forwarded to mListener through
 * cardAdd. The detail button, the whole row and the inner list rows all open
 * FullOrderDetailActivity.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.brirevio.artist.model.store.order.CusFullPositionListInfo;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.FullOrderDetailActivity;
import cn.brirevio.artist.widget.MyListView;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class HistoryRecvAdapter extends BaseRecycleAdapter<CusFullPositionListInfo, HistoryRecvAdapter.ViewHolder> {


    /**
     * The host receives the order's getCardAddBatReqStr value and decides how to add it.
     */
    public interface HistoryRecvListener {
        void cardAdd(String batReqStr);
    }

    /**
     * Set by the host. While it is null, the re-purchase button does nothing.
     */
    public HistoryRecvListener mListener;

    @Override
    public void binderItemHolder(ViewHolder holder, final int position) {
        holder.doBindData(getItemAtPosition(position));
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item_waitrecv_copy, parent, false));
    }

    /**
     * 未付款 0,
     * 预付款 1,
     * 已付款 2,
     * 已发货 3,
     * 已取消 4,
     * 已完成 5
     */
    public String getDeliveryStr(int deliveryStatus) {
        // Any code outside 0–5 gets the empty string, which leaves the status view blank.
        if (deliveryStatus == 0) {
            return "未付款";
        } else if (deliveryStatus == 1) {
            return "预付款";
        } else if (deliveryStatus == 2) {
            return "已付款";
        } else if (deliveryStatus == 3) {
            return "已发货";
        } else if (deliveryStatus == 4) {
            return "已取消";
        } else if (deliveryStatus == 5) {
            return "已完成";
        } else {
            return "";
        }
    }


    class ViewHolder extends BaseRecycleViewHolder<CusFullPositionListInfo> {

        TextView tv_order_id;
        TextView tv_order_status;
        MyListView listview;
        TextView tv_prepay;
        TextView tv_commission;
        TextView tv_left, tv_middle, tv_right;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            listview = (MyListView) itemView.findViewById(R.id.listview);
            tv_prepay = (TextView) itemView.findViewById(R.id.tv_prepay);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);

            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            tv_middle = (TextView) itemView.findViewById(R.id.tv_middle);
            tv_right = (TextView) itemView.findViewById(R.id.tv_right);
        }

        @Override
        public void doBindData(final CusFullPositionListInfo info) {
            if (info != null) {
                // order_num is shown as-is, with no prefix.
                tv_order_id.setText(info.order_num);
                tv_order_status.setText(getDeliveryStr(info.orderStatus));

                // The displayed total is goods fee plus fare plus premium; the line below shows
                // only fare plus premium.
                tv_prepay.setText("￥" + KNumberUtil.beautifulDouble(info.totalFee + info.fare + info.premium));
                // Example: totalFee 100, fare 8 and premium 2 show 110 as the total and 10 inside
                // the brackets.
                tv_commission.setText("(含运输服务费:￥" + KNumberUtil.beautifulDouble(info.fare + info.premium) + ")");

                // Labels and visibility are set on every bind, so a recycled row never keeps
                // another layout state.
                tv_middle.setText("再次购买");
                tv_right.setText("详情");
                tv_middle.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_left.setVisibility(View.GONE);

                // The listener is checked for null at tap time, so a listener set after binding
                // still takes effect.
                tv_middle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.cardAdd(info.getCardAddBatReqStr());
                        }
                    }

                });

                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, FullOrderDetailActivity.class);
                        intent.putExtra("orderId", info.orderId);
                        intent.putExtra("isHistory", true);

                        mContext.startActivity(intent);
                    }
                });

                // A new sub-adapter is built on every bind from this order's subOrderList,
                // replacing the inner list's previous contents.
                FullPositionSubAdapter subAdapter = new FullPositionSubAdapter(mContext, info.subOrderList);
                listview.setAdapter(subAdapter);

                // A tap on the whole row opens the same detail screen as the right button, also
                // with isHistory true.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, FullOrderDetailActivity.class);
                        intent.putExtra("orderId", info.orderId);
                        intent.putExtra("isHistory", true);

                        mContext.startActivity(intent);
                    }
                });


                // Inner rows open the parent order with isHistory false and add orderStatus. The
                // tapped position is not used, so every sub-order leads to the same order.
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(mContext, FullOrderDetailActivity.class);
                        intent.putExtra("orderId", info.orderId);
                        intent.putExtra("isHistory", false);
                        intent.putExtra("orderStatus", info.orderStatus);
                        mContext.startActivity(intent);
                    }
                });
            }


        }
    }
}
