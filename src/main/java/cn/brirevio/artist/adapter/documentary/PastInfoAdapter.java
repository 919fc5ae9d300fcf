/*
 * Lists past copy-follow records, one row each with the master's avatar and name, the profit, and
 * a profit-share deduction line. Callers pass a list to setItems, which redraws the whole list.
 * onBindViewHolder colours the profit by its sign and works out the deduction from it. Tapping a
 * row opens HistoryCopyListActivity for that record's user code.
 */
package cn.brirevio.artist.adapter.documentary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.docu.PastInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.documentary.HistoryCopyListActivity;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史跟仓
 */
public class PastInfoAdapter  extends RecyclerView.Adapter{

    List<PastInfo> items = new ArrayList<>();

    /**
     * The adapter keeps the caller's list object itself. Null is accepted and shows an empty list,
     * because getItemCount counts null as zero.
     */
    public void setItems(List<PastInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CopyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gensui,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CopyViewHolder.
        final CopyViewHolder h = (CopyViewHolder) holder ;
        final PastInfo info = items.get(position);

        PicassoImageLoader.showImage( h.icon.getContext() ,  info.master_head_pic , h.icon);

        h.tv_profit.setText( KNumberUtil.beautifulDouble(info.profit) );

        // A loss is shown in green with a zero deduction. A gain is shown in red, and its
        // deduction is 20% of the profit; for example, a profit of 50 gives 50 × 0.2 = 10 before
        // beautifulDouble formats it.
        if( info.profit < 0){
            h.tv_profit.setTextColor( h.tv_profit.getResources().getColor(R.color.green_color) );
            h.tv_shared.setText("扣除分成:0.00");
        } else if( info.profit > 0 ){
            h.tv_profit.setTextColor( h.tv_profit.getResources().getColor(R.color.red_color) );
            h.tv_shared.setText("扣除分成:" + KNumberUtil.beautifulDouble(info.profit * 0.2F));
        } else {
            // Exactly zero profit uses the neutral list colour and also shows a zero deduction.
            h.tv_profit.setTextColor( h.tv_profit.getResources().getColor(R.color.hq_list_item_content) );
            h.tv_shared.setText("扣除分成:0.00");
        }

        h.tv_user_name.setText( info.username );

        // INVISIBLE hides the time but keeps its space, so the row layout does not shift.
        h.tv_time.setVisibility(View.INVISIBLE);

        // The listener is rebound on each bind, so the click passes the user_code of the record
        // now in this row under the key "userCode".
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( h.itemView.getContext() , HistoryCopyListActivity.class );
                intent.putExtra("userCode" , info.user_code );
                h.itemView.getContext().startActivity( intent );
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the row's views once so binding does not search the view tree again.
     */
    class CopyViewHolder extends RecyclerView.ViewHolder{

        ImageView icon;
        TextView tv_user_name;
        TextView tv_shared;
        TextView tv_time;
        TextView tv_profit;

        public CopyViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_shared = itemView.findViewById(R.id.tv_shared);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_profit = itemView.findViewById(R.id.tv_profit);
        }
    }
}
