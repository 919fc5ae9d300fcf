/*
 * Lists account fund records, colouring each amount by direction and offering a cancel button on
 * outgoing records that can still be cancelled. binderItemHolder passes the record at a position
 * to RecordHolder.doBindData. A tap on cancel is forwarded to the presenter's cancelWithdraw
 * together with the bound record, and nothing happens if no presenter was given.
 */
package cn.brirevio.artist.adapter.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.model.account.RecordModel;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class RecordsAdapter extends BaseRecycleAdapter<RecordModel, RecordsAdapter.RecordHolder> {

    /**
     * Handles cancel taps; it is checked for null on each tap.
     */
    private UserContracts.RecordPresenter mRecordPresenter;

    public RecordsAdapter(UserContracts.RecordPresenter mPresenter) {
        this.mRecordPresenter = mPresenter;
    }

    @Override
    public void binderItemHolder(RecordHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
    }

    @Override
    public RecordHolder createListItemView(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_listview_layout, parent, false));
    }

    class RecordHolder extends BaseRecycleViewHolder<RecordModel> {

        public TextView mTvfund;
        public TextView mTvType;
        public TextView mTvTime;
        public TextView mTvBalance;
        public TextView tv_cancel;

        public RecordHolder(View itemView) {
            super(itemView);
            mTvfund = (TextView) itemView.findViewById(R.id.tv_rec_fund);
            mTvType = (TextView) itemView.findViewById(R.id.tv_rec_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_rec_time);
            mTvBalance = (TextView) itemView.findViewById(R.id.tv_balance);
            tv_cancel = (TextView) itemView.findViewById(R.id.tv_cancel);

        }

        @Override
        public void doBindData(final RecordModel model) {
            if (model != null) {
                // Direction -1 shows the amount in green and shows cancel only when status is -1.
                // Direction 1 shows the amount in red and always hides cancel.
                if (model.direction == -1) {
                    if (model.status == -1) {   //状态等于-1是可以取消
                        tv_cancel.setVisibility(View.VISIBLE);
                    } else {
                        tv_cancel.setVisibility(View.GONE);
                    }
                    mTvfund.setTextColor(mContext.getResources().getColor(R.color.green_color));
                } else if (model.direction == 1) {
                    tv_cancel.setVisibility(View.GONE);
                    mTvfund.setTextColor(mContext.getResources().getColor(R.color.red_color));
                }
                // The listener is attached again on every bind, so a recycled row cancels the
                // record it currently shows rather than an earlier one.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRecordPresenter != null) {
                            mRecordPresenter.cancelWithdraw(model);
                        }
                    }
                });
                // Type and explanation are joined with two spaces and parentheses, so "Withdraw"
                // and "pending" render as "Withdraw  (pending)".
                mTvType.setText(model.status_type + "  (" + model.status_explain + ")");
                mTvTime.setText(model.time);
                // Both amounts get a "$" prefix with no extra formatting. A value of 100.5 shows
                // as "$100.5".
                mTvBalance.setText("$" + model.usd_amount);
                mTvfund.setText("$" + model.amount + "");
            }
        }
    }
}
