/*
 * Lists product orders awaiting receipt, one CusFullPositionListInfo per row, each with a nested
 * list of sub-orders, a status text, the total fee and up to three action buttons.
 * binderItemHolder binds the row and forwards whole-row taps to the base adapter's item click
 * listener. doBindData derives the status from distri_type and orderStatus, using getDeliveryStr
 * for types other than 1 and 3, and it picks the buttons from orderStatus. Cancel and confirm taps
 * go to the WaitRecvListener in mListener, while the details button and sub-order taps open
 * FullOrderDetailActivity directly.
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

public class StoreWaitRecvAdapter extends BaseRecycleAdapter<CusFullPositionListInfo, StoreWaitRecvAdapter.ViewHolder> {
    /**
     * Set by the host; while it is null, the cancel and confirm buttons do nothing.
     */
    public WaitRecvListener mListener;

    @Override
    public void binderItemHolder(ViewHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
        holder.itemView.setOnClickListener(view -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onViewClick(view, mData.get(position), position);
            }
        });
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item_waitrecv_copy, parent, false));
    }

    class ViewHolder extends BaseRecycleViewHolder<CusFullPositionListInfo> {
        TextView tv_order_id;
        TextView tv_order_status;
        MyListView listView;
        TextView tv_prepay;
        TextView tv_commission;

        TextView tv_left;
        TextView tv_middle;
        TextView tv_right;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            listView = (MyListView) itemView.findViewById(R.id.listview);
            tv_prepay = (TextView) itemView.findViewById(R.id.tv_prepay);
            tv_commission = (TextView) itemView.findViewById(R.id.tv_commission);

            tv_left = (TextView) itemView.findViewById(R.id.tv_left);
            tv_middle = (TextView) itemView.findViewById(R.id.tv_middle);
            tv_right = (TextView) itemView.findViewById(R.id.tv_right);

        }

        @Override
        public void doBindData(CusFullPositionListInfo info) {
            if (null != info) {
                tv_order_id.setText(info.order_num);
                // distri_type 3 reads in custody whatever the orderStatus; type 1 maps status 1 to
                // picked up, 0 to awaiting shipment and anything else to awaiting pickup; other
                // types go through getDeliveryStr.
                if (info.distri_type == 3) {
                    tv_order_status.setText("存管中");
                } else if (info.distri_type == 1) {
                    if (info.orderStatus == 1) {
                        tv_order_status.setText("已自提");
                    } else if (info.orderStatus == 0) {
                        tv_order_status.setText("待发货");
                    } else {
                        tv_order_status.setText("待自提");
                    }
                } else {
                    String deliveryStr=getDeliveryStr(info.orderStatus);
                    tv_order_status.setText(deliveryStr);
                }

                // A fresh FullPositionSubAdapter is built from subOrderList on each bind, so the
                // nested list shows this row's sub-orders even on a recycled row.
                FullPositionSubAdapter adapter = new FullPositionSubAdapter(mContext, info.subOrderList);
                listView.setAdapter(adapter);
                // The total adds freight and insurance to the goods fee; the note beneath shows
                // those two amounts.
                tv_prepay.setText("￥" + KNumberUtil.beautifulDouble(info.totalFee+info.fare+info.premium));
                // With totalFee 1000, fare 20 and premium 5, the total is formatted from 1025 and
                // the note from 25.
                tv_commission.setText("(含运输服务费:￥" + KNumberUtil.beautifulDouble(info.fare+info.premium) + ")");

                // Status 0 always shows details and shows cancel only when can_delete is 1; the
                // middle button stays hidden.
                if (info.orderStatus == 0) {
                    tv_left.setVisibility(View.GONE);
                    tv_middle.setVisibility(View.GONE);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_left.setText("取消订单");
                    tv_right.setText("详情");
                    if (info.can_delete == 1) {
                        tv_left.setVisibility(View.VISIBLE);
                    } else {
                        tv_left.setVisibility(View.GONE);
                    }
                } else if (info.orderStatus == 1) {
                    //自提，1个按钮
                    tv_left.setVisibility(View.GONE);
                    tv_middle.setVisibility(View.GONE);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("详情");
                } else if (info.orderStatus == 2) {
                    if (info.distri_type == 2) {
                        tv_left.setVisibility(View.GONE);
                        tv_middle.setVisibility(View.VISIBLE);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_left.setText("取消订单");
                        tv_middle.setText("确认收货");
                        tv_right.setText("详情");
                    } else if (info.distri_type == 1) {
                        tv_left.setVisibility(View.GONE);
                        tv_middle.setVisibility(View.VISIBLE);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_left.setText("取消订单");
                        tv_middle.setText("确认收货");
                        tv_right.setText("详情");
                    }
                    tv_left.setVisibility(View.GONE);
                }

                // Cancel and confirm both hand the whole order to the listener rather than a
                // position.
                tv_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.cancelRecv(info);
                        }
                    }
                });
                tv_middle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.sureRecv(info);
                        }
                    }
                });

                // The details screen gets orderId, orderStatus and isHistory false.
                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, FullOrderDetailActivity.class);
                        intent.putExtra("orderId", info.orderId);
                        intent.putExtra("isHistory", false);
                        intent.putExtra("orderStatus", info.orderStatus);
                        mContext.startActivity(intent);
                    }
                });

                // A tap on any sub-order ignores which one was tapped and opens the same screen
                // with the same extras as the details button.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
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

    /**
     * Maps 0 to awaiting shipment, 1 to picked up and 2 to shipped; any other status gives an
     * empty string.
     */
    public String getDeliveryStr(int orderStatus){
        return orderStatus==0 ?"待发货": (orderStatus==1?"已自提":(orderStatus==2?"已发货":""));
    }

    /**
     * cancelRecv is called from the left (cancel) button and sureRecv from the middle (confirm
     * receipt) button.
     */
    public interface WaitRecvListener {
        void cancelRecv(CusFullPositionListInfo item);

        void sureRecv(CusFullPositionListInfo item);
    }
}
