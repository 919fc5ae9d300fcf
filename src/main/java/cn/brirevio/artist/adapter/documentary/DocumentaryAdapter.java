/*
 * Shows a list of MasterInfo records, one row each with avatar, name, total return, maximum
 * drawdown and total copy count. Tapping a row opens DocumentaryDetailActivity for that record.
 * The adapter inflates the rows and hands each record to its ViewHolder, which fills the views and
 * sets the click action.
 */
package cn.brirevio.artist.adapter.documentary;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.model.docu.MasterInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.documentary.DocumentaryDetailActivity;
import cn.brirevio.artist.widget.CircleImageView;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class DocumentaryAdapter extends BaseRecycleAdapter<MasterInfo, DocumentaryAdapter.ViewHolder> {
    @Override
    public void binderItemHolder(DocumentaryAdapter.ViewHolder holder, int position) {
        // The adapter only indexes the data list by position; all view work is done by the
        // holder's doBindData.
        holder.doBindData(mData.get(position));
    }

    @Override
    public DocumentaryAdapter.ViewHolder createListItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_documentary, parent, false));
    }

    class ViewHolder extends BaseRecycleViewHolder<MasterInfo> {

        CircleImageView userIcon; //用户头像
        TextView userName;//用户名
        TextView tv_total_revenue;//总收益率
        TextView tv_max_drop;//最大回撤
        TextView tv_documentary_num;//总跟仓数

        /**
         * Views are looked up once per holder, so rebinding a recycled row only sets text and
         * image.
         */
        public ViewHolder(View view) {
            super(view);
            userIcon=(CircleImageView)view.findViewById(R.id.iv_user_icon);
            userName=(TextView)view.findViewById(R.id.tv_user_name);
            tv_total_revenue=(TextView)view.findViewById(R.id.tv_total_revenue);//总收益率
            tv_max_drop=(TextView)view.findViewById(R.id.tv_max_drop);//最大回撤
            tv_documentary_num=(TextView)view.findViewById(R.id.tv_documentary_num);//总跟仓数
        }


        @Override
        public void doBindData(final MasterInfo info) {

            userName.setText(info.username);

            tv_total_revenue.setText(info.getProfitRate());

            tv_documentary_num.setText(info.history_copy_count);

            tv_max_drop.setText(info.getMaxRetract());

            PicassoImageLoader.showImage(mContext, info.master_head_pic, userIcon);

            // The listener is replaced on every bind, so a recycled row opens the record it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info!=null){
                    Intent intent=new Intent(mContext, DocumentaryDetailActivity.class);
                    // The whole record goes under the key "info"; this putExtra call compiles only
                    // because MasterInfo is Serializable or Parcelable.
                    intent.putExtra("info",info);
                    mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
