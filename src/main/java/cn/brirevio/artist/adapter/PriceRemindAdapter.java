/*
 * Lists price reminders as item_price_remind rows. Each row shows a label chosen by the reminder's
 * type and direction, the reminder's value, and edit and delete buttons. Button clicks are
 * forwarded to the EditAndDelListener given through setmEditAndDelListener: edit receives the
 * whole reminder, and del receives only its id.
 */
package cn.brirevio.artist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.R;
import cn.brirevio.artist.model.hq.PriceRemindInfo;
import cn.brirevio.artist.adapter.ArrayListAdapter;

public class PriceRemindAdapter extends ArrayListAdapter<PriceRemindInfo> {

    /**
     * Receives the row actions; the adapter itself does no editing or deleting.
     */
    public interface EditAndDelListener {
        void del(String remindId);

        void edit(PriceRemindInfo remindInfo);
    }

    private LayoutInflater mInfalter;
    private EditAndDelListener mEditAndDelListener;

    public PriceRemindAdapter(Context context) {
        super(context);
        mInfalter = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RemindViewHolder holder;
        if (null == convertView) {
            convertView = mInfalter.inflate(R.layout.item_price_remind, null);
            holder = new RemindViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RemindViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    public void onBindViewHolder(RemindViewHolder holder, int position) {
        try {
            final PriceRemindInfo info = mList.get(position);
            // Type 1 is a price target and type 2 a daily percentage move; direction 0 picks the
            // rising label and direction 1 the falling one.
            if (info.getType() == 1 && info.getDirection()== 0) {
                holder.tvPriceType.setText("价格涨到");
            }
            if (info.getType() == 1 && info.getDirection()== 1) {
                holder.tvPriceType.setText("价格跌到");
            }

            String strValue = info.getStrValue();
            holder.tvValue.setText(strValue);
            // Percentage reminders append % to the value text set above, so a value of 3 shows as
            // 3%.
            if (info.getType() == 2 && info.getDirection()== 0) {
                holder.tvPriceType.setText("日涨幅超过");
                holder.tvValue.append("%");
            }
            if (info.getType() == 2 && info.getDirection()== 1) {
                holder.tvPriceType.setText("日跌幅超过");
                holder.tvValue.append("%");
            }
            final String id = info.getId();
            // The lambdas capture this bind's reminder and id, so a recycled row acts on the item
            // it now shows. The listener is read at click time, so it must be set before any
            // click.
            holder.iv_edit.setOnClickListener(v -> mEditAndDelListener.edit(info));
            holder.iv_del.setOnClickListener(v -> mEditAndDelListener.del(id));

        }catch (Exception e){
            
        }
    }

    public void setmEditAndDelListener(EditAndDelListener mEditAndDelListener) {
        this.mEditAndDelListener = mEditAndDelListener;
    }

    class RemindViewHolder {

        TextView tvPriceType;
        TextView tvValue;
        TextView iv_edit;
        TextView iv_del;

        RemindViewHolder(View convertView) {
            tvValue = (TextView) convertView.findViewById(R.id.tv_value);
            tvPriceType = (TextView) convertView.findViewById(R.id.tv_price_type);
            iv_edit = (TextView) convertView.findViewById(R.id.iv_edit);
            iv_del = (TextView) convertView.findViewById(R.id.iv_del);
        }
    }
}
