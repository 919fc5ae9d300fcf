/*
 * Lists withdrawal or recharge records, one RechargeRecordInfo per row, with an amount, a creation
 * time and a fixed success text. operateType applies to the whole list and decides both the
 * amount's sign and the status text. Rows bound before it changes keep the old sign and text until
 * they are rebound.
 */
package cn.brirevio.artist.adapter.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.model.store.user.RechargeRecordInfo;
import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoreRecordAdapter extends BaseRecycleAdapter<RechargeRecordInfo, StoreRecordAdapter.ViewHolder> {
    public int operateType = 1;//1-提现，2-充值

    /**
     * With isClean true the list is replaced, otherwise appended to; a null list adds nothing but
     * still refreshes, so setList(null, true) empties the list.
     */
    public void setList(List<RechargeRecordInfo> list, boolean isClean) {
        if (mData == null) mData = new ArrayList<>();
        if (isClean)
            mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void binderItemHolder(ViewHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_record, parent, false));
    }

    class ViewHolder extends BaseRecycleViewHolder<RechargeRecordInfo> {
        TextView tv_status;
        TextView tv_time;
        TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        }

        @Override
        public void doBindData(RechargeRecordInfo item) {
            if (item != null) {
                // Type 2 prefixes + and any other type -, so amount 50 under type 2 shows +50.
                tv_money.setText((operateType == 2 ? "+" : "-") + item.amount);
                tv_time.setText(item.create_time);
                tv_status.setText(getStatusDesc());
            }
        }
    }

    public String getStatusDesc() {
        // Type 1 gives withdrawal succeeded, 2 gives recharge succeeded, and any other value gives
        // an empty string.
        return operateType == 1 ? "提现成功" : operateType == 2 ? "充值成功" : "";
    }
}
