/*
 * Shows a list of red packet entries, with each row's look and click action depending on the entry
 * and on the type given to the constructor. setList fills the backing list. binderItemHolder
 * passes the entry at a position to RedPacketHolder.doBindData, which fills the texts, picks the
 * background and installs a click listener. A click is routed by the entry's status: status 1 may
 * close the hosting activity, and status 2 asks the presenter to exchange the bonus.
 */
package cn.brirevio.artist.adapter.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.artist.model.wallet.MyRedPacketInfo;
import cn.brirevio.artist.mvp.user.UserContracts;
import cn.brirevio.artist.tools.CalendarUtil;
import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.baseui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AbleRedPackatAdapter extends BaseRecycleAdapter<MyRedPacketInfo, AbleRedPackatAdapter.RedPacketHolder> {

    /**
     * Receives exchange requests from row clicks; when it is null, status-2 clicks do nothing.
     */
    private UserContracts.MyRedPacketPresenter mPresenter;
    private BaseActivity mActivity;
    /**
     * Selects the row style: 2 gives the unavailable background, status badge and grey status
     * text, and any other value gives the available background.
     */
    private int type;

    public AbleRedPackatAdapter(BaseActivity activity, UserContracts.MyRedPacketPresenter mPresenter, int type) {
        this.mPresenter = mPresenter;
        this.mActivity = activity;
        this.type = type;
    }

    /**
     * With isClear true the new data replaces the current rows; with false it is appended after
     * them. The list is created on first use.
     */
    public void setList(List<MyRedPacketInfo> data, boolean isClear) {
        if (mData == null) {
            mData = new ArrayList<>();
        }

        if (isClear) {
            mData.clear();
        }

        mData.addAll(data);
        notifyItemChanged();
    }


    @Override
    public void binderItemHolder(RedPacketHolder holder, int position) {
        holder.doBindData(mData.get(position));
    }

    @Override
    public RedPacketHolder createListItemView(ViewGroup parent, int viewType) {
        return new RedPacketHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_able_red_packet, parent, false));
    }

    class RedPacketHolder extends BaseRecycleViewHolder<MyRedPacketInfo> {

        TextView amount, title, content, status, endTime;
        LinearLayout llItem;

        public RedPacketHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            amount = (TextView) itemView.findViewById(R.id.tv_amount);
            status = (TextView) itemView.findViewById(R.id.tv_status);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            endTime = (TextView) itemView.findViewById(R.id.tv_end_time);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }

        @Override
        public void doBindData(final MyRedPacketInfo info) {
            this.amount.setText(info.amount);
            this.title.setText(info.bonus_name);
            this.content.setText(info.pay_condition_desc);
            this.status.setText(info.status_name);
            // valid_end is formatted to minute precision after a "deadline:" label.
            this.endTime.setText("截止时间：" + CalendarUtil.getLong2tDateStr(info.valid_end, "yyyy-MM-dd HH:mm"));
            // type is fixed for the whole adapter, so every row of one adapter takes the same
            // branch.
            if (type==2) {
                llItem.setBackgroundResource(R.mipmap.bg_unable_red_packet);
                status.setBackgroundResource(R.drawable.unable_redpacket_bg);
                status.setTextColor(mContext.getResources().getColor(R.color.hq_list_item_title));
            } else {
                llItem.setBackgroundResource(R.mipmap.bg_able_red_packet);
            }
            // The listener is set again on each bind, so a recycled row acts on the entry it now
            // shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info != null) {
                        // With status 1, the hosting activity is finished only when redirect is 1,
                        // 13 or 14 and an activity was supplied. Status 2 hands the entry to the
                        // presenter. Any other status ignores the click.
                        if (info.status == 1) {
                            if ((info.redirect == 1 ||
                                    info.redirect == 13 || info.redirect == 14) &&
                                    mActivity != null) {
                                mActivity.finish();
                            }
                        } else if (info.status == 2) {
                            if (mPresenter != null) {
                                mPresenter.bonusExchange(info);
                            }
                        }
                    }
                }
            });
        }
    }
}
