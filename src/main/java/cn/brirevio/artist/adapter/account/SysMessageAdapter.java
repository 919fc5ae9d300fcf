/*
 * Lists system messages with time, title and content, and renders the content as HTML. setDatas
 * fills the backing list and redraws every row. binderItemHolder passes the message at a position
 * to ViewHolder.doBindData.
 */
package cn.brirevio.artist.adapter.account;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.model.user.MessageModel;
import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SysMessageAdapter extends BaseRecycleAdapter<MessageModel, SysMessageAdapter.ViewHolder> {

    /**
     * isClear true drops the old rows first, as for a refresh; false appends, as for the next
     * page. Null data adds nothing but still honours the clear and the redraw, so setDatas(null,
     * true) empties the list.
     */
    public void setDatas(List<MessageModel> data, boolean isClear) {
        if (mData == null) {
            mData = new ArrayList<>();
        }

        if (isClear) {
            mData.clear();
        }

        if (data != null) {
            mData.addAll(data);
        }

        // The whole set is redrawn, because both clearing and appending can change every position.
        notifyDataSetChanged();
    }


    @Override
    public void binderItemHolder(ViewHolder holder, int pos) {
        holder.doBindData(getItemAtPosition(pos));
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_item, parent, false));
    }

    class ViewHolder extends BaseRecycleViewHolder<MessageModel> {
        TextView mTvTime, mTvMsgTitle, mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvMsgTitle = (TextView) itemView.findViewById(R.id.tv_msg_title);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_msg_content);
        }

        @Override
        public void doBindData(MessageModel model) {
            mTvTime.setText(model.time);
            mTvMsgTitle.setText(model.title);
            // Html.fromHtml turns tags such as <b> or <br> in the message into styled text; text
            // without markup shows as written.
            mTvContent.setText(Html.fromHtml(model.content));

        }
    }
}
