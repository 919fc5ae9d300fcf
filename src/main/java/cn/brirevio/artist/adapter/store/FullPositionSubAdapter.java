/*
 * Renders the sub-orders of a full-position order as ListView rows. Each row shows the brand and
 * SKU name, spec weight, market price, quantity, an estimated value and an image. The list is
 * supplied at construction and stored in the inherited mList, which getItem reads from.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.store.order.FullPositionOrderInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.List;

/**
 * 满仓子单adapter
 */

public class FullPositionSubAdapter extends ArrayListAdapter<FullPositionOrderInfo> {

    public FullPositionSubAdapter(Context context, List<FullPositionOrderInfo> mList) {
        super(context);
        // The caller's list is stored by reference, not copied, so later changes to it appear once
        // the adapter is notified.
        this.mList = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.store_waitrecv_sub_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FullPositionOrderInfo item = getItem(position);
        holder.title.setText(item.brand_name + " " + item.sku_name);
        holder.tv_spec.setText("规格" + item.spec_weight + "克");
        // The price shown here is hq_price, while the estimated value below is computed from
        // sku_price; the two are separate fields.
        holder.tv_curPrice.setText("¥" + item.hq_price);
        // Concatenating with an empty string turns num into text, so TextView.setText receives a
        // CharSequence instead of treating the int as a resource id.
        holder.tv_amt.setText("" + item.num);
        // The estimated value is sku_price times num. For example, 12.5 × 4 = 50.0, which is then
        // passed through KNumberUtil.beautifulDouble for display.
        double value = item.sku_price * item.num;
        holder.tv_totalValue.setText("¥" + KNumberUtil.beautifulDouble(value));
        PicassoImageLoader.showImage(mContext, item.commodity_pic, holder.icon, -1);

        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView title;
        TextView tv_totalValue; //预估价值
        TextView tv_spec; //规格
        TextView tv_curPrice; //行情价
        TextView tv_amt; //数量

        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
            tv_totalValue = (TextView) view.findViewById(R.id.tv_totalValue);
            tv_spec = (TextView) view.findViewById(R.id.tv_spec);
            tv_curPrice = (TextView) view.findViewById(R.id.tv_curPrice);
            tv_amt = (TextView) view.findViewById(R.id.tv_amt);
        }
    }
}
