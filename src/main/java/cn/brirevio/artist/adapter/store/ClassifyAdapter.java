/*
 * Binds SKU details into RecyclerView rows for the store's first-level category. Each row shows
 * the name, a weight spec, a price with a ¥ prefix, an image loaded through Picasso, and a badge
 * for pre-order or in-stock goods. Row taps go to the base adapter's click listener. setList
 * either appends to or replaces the backing list, then refreshes the whole view.
 */
package cn.brirevio.artist.adapter.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brirevio.artist.model.store.SkuDetailInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城一级目录adapter
 */

public class ClassifyAdapter extends BaseRecycleAdapter<SkuDetailInfo, ClassifyAdapter.ViewHolder> {

    class ViewHolder extends BaseRecycleViewHolder<SkuDetailInfo> {

        TextView title; //标题
        TextView spec; //规格
        TextView fee; //价格
        ImageView icon; //图标
        ImageView flag; //预定/现货标识


        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            spec = (TextView) itemView.findViewById(R.id.spec);
            fee = (TextView) itemView.findViewById(R.id.fee);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            flag = (ImageView) itemView.findViewById(R.id.flag);
        }

        @Override
        public void doBindData(SkuDetailInfo item) {
            if (item != null) {
                title.setText(item.sku_name);
                // The spec label appends a "g" suffix to the value from getIntWeiget().
                spec.setText("规格 ：" + item.getIntWeiget() + "g");
                fee.setText("¥" + item.getDirectPrice());
                PicassoImageLoader.showImage(mContext, item.default_img, icon);
                // is_order takes priority: an item with is_order 1 shows the pre-order badge even
                // if price_flag is also 1. The badge is hidden when neither flag is 1, which also
                // clears the badge left on a recycled row.
                if (item.is_order == 1) {
                    flag.setVisibility(View.VISIBLE);
                    flag.setImageResource(R.mipmap.store_pre_goods);
                } else if (item.price_flag == 1) {
                    flag.setVisibility(View.VISIBLE);
                    flag.setImageResource(R.mipmap.store_spot_goods);
                } else {
                    flag.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void binderItemHolder(ViewHolder holder, int position) {
        holder.doBindData(getItemAtPosition(position));
        // Uses the position captured at bind time to look up the clicked item in mData.
        holder.itemView.setOnClickListener(v -> {
            if (adapterItemClickListener != null) {
                adapterItemClickListener.onViewClick(v, mData.get(position), position);
            }
        });
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parant, int viewType) {
        return new ViewHolder(LayoutInflater.from(parant.getContext()).inflate(R.layout.store_item_classify, parant, false));
    }

    /**
     * With clear false the items are appended to the list; with clear true the list is replaced. A
     * null list adds nothing but still triggers a refresh, so setList(null, true) empties the
     * adapter. mData is created first if it is still null.
     */
    public void setList(List<SkuDetailInfo> list, boolean clear) {
        if (mData == null) {
            mData = new ArrayList<>();
        }

        if (clear) {
            mData.clear();
        }

        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }
}
