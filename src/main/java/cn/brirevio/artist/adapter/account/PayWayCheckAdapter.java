/*
 * Lists payment methods for selection. Each row shows the model's name, tip and icon, plus a check
 * image whose selected state marks the row at selectIndex. Callers set selectIndex directly, and
 * getView reads it only when rows are drawn, so the list must be redrawn for the mark to move.
 */
package cn.brirevio.artist.adapter.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.account.PayWayModel;
import cn.brirevio.artist.trade.R;

public class PayWayCheckAdapter extends ArrayListAdapter<PayWayModel> {

    /**
     * Position of the chosen row. It defaults to 0, so the first row starts marked, and a value
     * outside the list marks no row.
     */
    public int selectIndex;
    private LayoutInflater mInflater;

    public PayWayCheckAdapter(Context context) {
        super(context);
        init(context);
    }


    private void init(Context c) {
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    /**
     * Reuses convertView through a tagged ViewHolder, so the findViewById lookups run only when a
     * row is first inflated.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pay_way_pup, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView.findViewById(R.id.tv_pay);
            holder.mPayTip = (TextView) convertView.findViewById(R.id.tv_pay_tip);
            holder.mIvPayIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.mCbSelected = (ImageView) convertView.findViewById(R.id.cb_choice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PayWayModel payWayCheckInfo = getItem(position);
        holder.mTextView.setText(payWayCheckInfo.payway);
        holder.mPayTip.setText(payWayCheckInfo.payTip);
        holder.mIvPayIcon.setImageResource(payWayCheckInfo.icon);
        // Every row is compared against the same index, so when selectIndex is in range exactly
        // one row is marked.
        holder.mCbSelected.setSelected(selectIndex == position);

        return convertView;
    }


    public class ViewHolder {

        public TextView mTextView, mPayTip;
        public ImageView mCbSelected, mIvPayIcon;
    }
}
