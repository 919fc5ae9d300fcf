/*
 * Lists wallet entries with a formatted amount, a type and a date, and colours the amount by its
 * sign. addList appends entries to the backing list and redraws. It is the only way this class
 * adds data, and it never clears earlier rows. binderItemHolder passes the entry at a position to
 * RecordHolder.doBindData.
 */
package cn.brirevio.artist.adapter.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.model.wallet.WalletInfo;
import cn.brirevio.artist.trade.R;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends BaseRecycleAdapter<WalletInfo, WalletAdapter.RecordHolder> {

    @Override
    public void binderItemHolder(RecordHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
    }

    @Override
    public RecordHolder createListItemView(ViewGroup parent, int viewType) {
        // Uses the same row layout as RecordsAdapter, so the same view ids are looked up.
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_listview_layout, parent, false));
    }

    public void addList(List<WalletInfo> list) {
        // A null list is ignored completely: nothing changes and nothing is redrawn.
        if (list != null) {
            if (mData == null) {
                mData = new ArrayList<>();
            }
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    class RecordHolder extends BaseRecycleViewHolder<WalletInfo> {

        public TextView mTvfund;
        public TextView mTvType;
        public TextView mTvTime;
        public TextView mTvBalance;

        public RecordHolder(View itemView) {
            super(itemView);
            mTvfund = (TextView) itemView.findViewById(R.id.tv_rec_fund);
            mTvType = (TextView) itemView.findViewById(R.id.tv_rec_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_rec_time);
            mTvBalance = (TextView) itemView.findViewById(R.id.tv_balance);
        }

        @Override
        public void doBindData(WalletInfo item) {
            // amount is numeric, so it is formatted through KNumberUtil, and the same value drives
            // the colour check below.
            mTvfund.setText(KNumberUtil.beautifulDouble(item.amount));
            mTvType.setText(item.type);
            mTvTime.setText(item.created_at_date);
            // Negative amounts are green, while zero and positive amounts are red, so -20 is green
            // and 0 is red. This matches RecordsAdapter, where direction -1 is green.
            if (item.amount < 0) {
                mTvfund.setTextColor(mContext.getResources().getColor(R.color.green_color));
            } else {
                mTvfund.setTextColor(mContext.getResources().getColor(R.color.red_color));
            }
        }
    }
}
