/*
 * ListView adapter that shows the goods (ShoppingCartInfo) inside an order, one row each with
 * image, name, real-time price, material, weight and quantity. getView inflates a row only when
 * there is no convertView to reuse, keeps a ViewHolder in the view's tag and refills the fields
 * from the item at the position.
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
import cn.brirevio.artist.model.store.ShoppingCartInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.ixrelor.quote.util.KNumberUtil;

public class OrderGoodsItemAdapter extends ArrayListAdapter<ShoppingCartInfo> {
    public OrderGoodsItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated without a parent, and its holder is stored in the tag. Reused
        // views get their holder back from the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.store_item_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShoppingCartInfo info = getItem(position);
        // When skuVO is null, the image, name, price, material and spec keep the values from the
        // recycled view. Only the quantity is updated.
        if (info.skuVO != null) {
            PicassoImageLoader.showImage(mContext, info.skuVO.default_img, holder.icon, -1);
            holder.title.setText(info.skuVO.sku_name);
            holder.fee.setText("实时价:￥" + KNumberUtil.beautifulDouble(info.skuVO.sku_price));
            // An empty or null material hides the view with INVISIBLE, which keeps its space in
            // the layout. Otherwise the view is filled and shown again, undoing any earlier hiding
            // on a recycled row.
            if(TextUtils.isEmpty(info.skuVO.material)){
                holder.material.setVisibility(View.INVISIBLE);
            }else {
                holder.material.setText("材质："+info.skuVO.material);
                holder.material.setVisibility(View.VISIBLE);
            }
            holder.spec.setText("规格：" + info.skuVO.getIntWeiget() + "g");
        }
        // The quantity is written whether or not skuVO exists.
        holder.et_volumn.setText("x " + info.amt);
        return convertView;
    }

    class ViewHolder {

        ImageView icon;
        TextView title;
        TextView fee;
        TextView material;
        TextView spec;
        TextView et_volumn;

        public ViewHolder(View itemView) {
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            fee = (TextView) itemView.findViewById(R.id.fee);
            material = (TextView) itemView.findViewById(R.id.material);
            spec = (TextView) itemView.findViewById(R.id.spec);
            et_volumn = (TextView) itemView.findViewById(R.id.et_volumn);
        }
    }
}
