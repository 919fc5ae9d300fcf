/*
 * Lists the goods on a full-position order's detail screen in a ListView. Each row shows the brand
 * and SKU name, an estimated value, an image, the spec weight, the quantity prefixed with "x", and
 * the material when one is present. Each row's ViewHolder is stored in the view tag and reused
 * when the row is recycled.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Context;
import android.text.TextUtils;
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

/**
 * 满仓订单详情adapter
 */

public class FullStoreDetailAdapter extends ArrayListAdapter<FullPositionOrderInfo> {

    public FullStoreDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.store_item_full_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FullPositionOrderInfo item = getItem(position);
        holder.title.setText(item.brand_name + " " + item.sku_name);

        // The value is sku_price times num. For example, a price of 8 and a num of 3 give 24.0,
        // which beautifulDouble then formats with a ¥ prefix.
        double value = item.sku_price * item.num;
        holder.tv_totalValue.setText("¥" + KNumberUtil.beautifulDouble(value));

        PicassoImageLoader.showImage(mContext, item.commodity_pic, holder.icon, -1);

        holder.tv_spec.setText("规格: " + item.spec_weight + "克");

        // Shows the quantity as a multiplier, e.g. a num of 3 displays as "x3".
        holder.tv_amt.setText("x" + item.num);

        // GONE lets the row collapse when there is no material. The VISIBLE branch is required
        // because a recycled row may have been hidden for an earlier item.
        if (TextUtils.isEmpty(item.material)) {
            holder.tv_materials.setVisibility(View.GONE);
        } else {
            holder.tv_materials.setVisibility(View.VISIBLE);
            holder.tv_materials.setText("材质:" + item.material);
        }
        return convertView;
    }

    class ViewHolder {

        ImageView icon;
        TextView tv_materials; //材质
        TextView title;
        TextView tv_totalValue; //价值
        TextView tv_spec; //规格
        TextView tv_amt; //数量


        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            title = (TextView) view.findViewById(R.id.title);
            tv_totalValue = (TextView) view.findViewById(R.id.tv_totalValue);
            tv_spec = (TextView) view.findViewById(R.id.tv_spec);
            tv_materials = (TextView) view.findViewById(R.id.tv_materials);
            tv_amt = (TextView) view.findViewById(R.id.tv_amt);
        }
    }
}
