/*
 * Fills a ListView with the goods on a signed receipt, one row per cart entry. Each row shows the
 * name, the total weight in 克, the total price in 元 and the material, all underlined. Each row's
 * ViewHolder is stored in the view tag and reused when the row is recycled.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brirevio.artist.adapter.ArrayListAdapter;
import cn.brirevio.artist.model.store.ShoppingCartInfo;
import cn.brirevio.artist.trade.R;

/**
 * 签收单商品adapter
 */

public class ContractItemAdapter extends ArrayListAdapter<ShoppingCartInfo> {

    public ContractItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Inflating with a null parent means the layout_* attributes on the layout's root are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.store_contract_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShoppingCartInfo item = getItem(position);
        holder.name.setText(item.skuVO.sku_name);
        // Weight and price are per-unit values multiplied by the quantity amt. For example, a
        // per-unit weight of 10 and an amt of 3 display as 30克.
        holder.weight.setText(item.skuVO.getIntWeiget() * item.amt + "克");
        holder.price.setText(item.skuVO.getDirectPrice() * item.amt + "元");
        // INVISIBLE keeps the material cell's space even when it is empty, unlike GONE. The
        // VISIBLE branch is needed because a recycled row may have been hidden earlier.
        if (TextUtils.isEmpty(item.skuVO.material)) {
            holder.materials.setVisibility(View.INVISIBLE);
        } else {
            holder.materials.setVisibility(View.VISIBLE);
            holder.materials.setText(item.skuVO.material);
        }

        // setFlags sets each paint's flags to exactly UNDERLINE_TEXT_FLAG, replacing any flags the
        // paint already had rather than adding to them.
        holder.name.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.weight.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.price.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.materials.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        return convertView;
    }

    class ViewHolder {

        TextView name; //商品名字
        TextView weight; //商品重量
        TextView price; //商品价格
        TextView materials; //材质


        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.tv_goods_name);
            weight = (TextView) view.findViewById(R.id.tv_weight);
            price = (TextView) view.findViewById(R.id.tv_price);
            materials = (TextView) view.findViewById(R.id.tv_materials);
        }
    }
}
