/*
 * Shows store goods in a ListView. Each row has an image, the name and the raw sku_price, and the
 * hot marker is shown on every row.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;

/**
 * 商品列表适配器
 */

public class GoodsItemAdapter extends ArrayListAdapter<SkuDetailInfo> {

    public GoodsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SkuDetailInfo item = getItem(position);
        PicassoImageLoader.showImage(mContext, item.default_img, holder.icon, -1);
        // The hot marker is made visible for every item, whatever its data.
        holder.hot.setVisibility(View.VISIBLE);
        holder.title.setText(item.sku_name);
        // The empty-string concatenation converts sku_price to text for setText; no currency sign
        // or number formatting is added here.
        holder.fee.setText("" + item.sku_price);


        return convertView;
    }

    class ViewHolder {

        ImageView icon;
        ImageView hot;

        TextView title;
        TextView fee;


        public ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            hot = (ImageView) view.findViewById(R.id.hot);
            title = (TextView) view.findViewById(R.id.title);
            fee = (TextView) view.findViewById(R.id.fee);
        }
    }

}
