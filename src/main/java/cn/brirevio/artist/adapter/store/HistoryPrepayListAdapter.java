/*
 * Binds closed prepaid positions (HistoryPrepayInfo.ItemsBean) into RecyclerView rows and sends
 * taps either to the order-detail screen or to the purchase screen. createListItemView inflates
 * the row layout. binderItemHolder hands the item at the position to ViewHolder.doBindData, which
 * fills the text fields and attaches the detail and buy-again click handlers. A tap on the whole
 * row goes to the base adapter's adapterItemClickListener with the element from mData. The colour
 * of the settlement line depends on the sign of net gain/loss minus damages.
 */
package cn.brirevio.artist.adapter.store;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brirevio.artist.model.store.user.HistoryPrepayInfo;
import cn.brirevio.artist.tools.Image.PicassoImageLoader;
import cn.brirevio.artist.trade.R;
import cn.brirevio.artist.ui.store.HistoryOrderDetailActivity;
import cn.brirevio.artist.ui.store.StoreBuyActivity;
import cn.ixrelor.quote.util.KNumberUtil;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;

public class HistoryPrepayListAdapter extends BaseRecycleAdapter<HistoryPrepayInfo.ItemsBean,HistoryPrepayListAdapter.ViewHolder> {

    public HistoryPrepayListener historyPrepayListener;

    /**
     * Host callbacks that take the whole HistoryPrepayInfo rather than a single row item.
     */
    public interface HistoryPrepayListener {
        void applyRecv(HistoryPrepayInfo info);

        void closeOrder(HistoryPrepayInfo info);
    }

    /**
     * Returns the same fixed label whatever closeType holds, so every row shows one status text.
     */
    public String getCloseTypeStr(int closeType) {
        return "已退订";
    }

    @Override
    public void binderItemHolder(ViewHolder holder, final int position) {
        // The item to bind comes from getItemAtPosition, while the row click below reads mData
        // directly.
        holder.doBindData(getItemAtPosition(position));
        // The listener keeps the position from bind time. If mData changes without a rebind, the
        // callback gets whatever element now sits at that index.
        holder.itemView.setOnClickListener(v -> {
            if (adapterItemClickListener != null) {
                // The view, the item and its position are passed, so the host can tell which row
                // was tapped.
                adapterItemClickListener.onViewClick(v, mData.get(position), position);
            }
        });
    }

    @Override
    public ViewHolder createListItemView(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item_history_prepay, parent, false));
    }

    /**
     * Looks up each child view once per inflated row and reuses it on every rebind of that holder.
     */
    class ViewHolder extends BaseRecycleViewHolder<HistoryPrepayInfo.ItemsBean> {

        TextView orderDetail;
        RelativeLayout rl_sku;
        TextView tv_order_id;
        TextView tv_order_status;
        ImageView icon;
        TextView title;
        TextView tv_totalValue;
        TextView tv_spec;
        TextView tv_build_price;
        TextView tv_close_price;
        TextView tv_amt;
        TextView tv_prepay;
        TextView tv_buy_again;

        public ViewHolder(View itemView) {
            super(itemView);

            rl_sku = (RelativeLayout) itemView.findViewById(R.id.rl_sku);
            tv_order_id = (TextView) itemView.findViewById(R.id.tv_order_id);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            tv_totalValue = (TextView) itemView.findViewById(R.id.tv_totalValue);
            tv_spec = (TextView) itemView.findViewById(R.id.tv_spec);
            tv_build_price = (TextView) itemView.findViewById(R.id.tv_build_price);
            tv_close_price = (TextView) itemView.findViewById(R.id.tv_close_price);
            tv_amt = (TextView) itemView.findViewById(R.id.tv_amt);
            tv_prepay = (TextView) itemView.findViewById(R.id.tv_prepay);
            // The orderDetail field is the view with id tv_order_detail, which acts as the detail
            // button.
            orderDetail = (TextView) itemView.findViewById(R.id.tv_order_detail);
            tv_buy_again = (TextView) itemView.findViewById(R.id.tv_buy_again);
        }

        @Override
        public void doBindData(final HistoryPrepayInfo.ItemsBean info) {
            // A null item leaves every view as it was, so a recycled holder keeps the previous
            // row's text.
            if (info != null) {
                // Concatenating an empty string turns the position id into text, so it is shown as
                // digits.
                tv_order_id.setText(info.getOpenPositionId()+"");
                tv_order_status.setText(getCloseTypeStr(info.getCloseType()));
                title.setText(info.getSkuVO().sku_name);
                PicassoImageLoader.showImage(mContext, info.getSkuVO().default_img, icon, -1);
                // The spec line shows the SKU weight from getIntWeiget followed by the gram unit.
                // The same value goes to the purchase screen below.
                tv_spec.setText("规格: " + info.getSkuVO().getIntWeiget() + "克");
                tv_amt.setText("×" + info.getNum());
                tv_close_price.setText("￥" + KNumberUtil.beautifulDouble(info.getClosePrice()));
                tv_build_price.setText("￥" + KNumberUtil.beautifulDouble(info.getOpenPrice()));
                tv_totalValue.setText("￥" + KNumberUtil.beautifulDouble(info.getSkuPrice()));
                // Example: net gain/loss 120.5 and damages 20 give 100.5, which takes the first
                // colour. Net 10 and damages 30 give -20, which takes the second colour. Zero
                // counts as non-negative.
                double value = info.getNetGainAndLoss()-info.getDamages();
                String tx;
                if(value >=0){
                    tx = "￥" + KNumberUtil.beautifulDouble(info.getSettleAmount()) + "（<font color='#f8404a'>商品价值损益:" + KNumberUtil.beautifulDouble(value) + "</font>）";
                }else{
                    tx = "￥" + KNumberUtil.beautifulDouble(info.getSettleAmount()) + "（<font color='#4bc58c'>商品价值损益:" + KNumberUtil.beautifulDouble(value) + "</font>）";
                }
                // Html.fromHtml renders the font tag, so only the bracketed gain/loss part is
                // coloured and the settlement amount keeps the default style.
                tv_prepay.setText(Html.fromHtml(tx));

                // Listeners are created again on each bind, so each one captures the current item
                // rather than one from a recycled row.
                orderDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HistoryOrderDetailActivity.class);
                        // The position id is passed as a String, while goodsId is passed in the
                        // SKU's own type.
                        intent.putExtra("holdPositionId",String.valueOf(info.getOpenPositionId()));
                        intent.putExtra("goodsId",info.getSkuVO().goods_id);
                        mContext.startActivity(intent);
                    }
                });

                tv_buy_again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, StoreBuyActivity.class);
                        // closeDirector 1 opens the purchase screen with action 2 and buy_sku_id.
                        // Any other value uses action 1 and sku_id. Goods id, quantity and weight
                        // are sent the same way in both cases.
                        if(info.getCloseDirector() ==1){
                            intent.putExtra("action",2);
                            intent.putExtra("sku_id",info.getSkuVO().buy_sku_id);
                        }else {
                            intent.putExtra("action",1);
                            intent.putExtra("sku_id",info.getSkuVO().sku_id);
                        }

                        intent.putExtra("goods_id",info.getSkuVO().goods_id);
                        intent.putExtra("amt",info.getNum());//重新购买数量
                        intent.putExtra("weight",info.getSkuVO().getIntWeiget());
                        mContext.startActivity(intent);
                    }
                });

            }
        }
    }
}
