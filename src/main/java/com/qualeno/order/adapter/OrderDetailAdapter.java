/*
 * RecyclerView adapter that lists the products of an order. The base adapter calls
 * binderItemHolder and createListItemView, which delegate to bindDetailHolder and
 * createDetailHolder. Binding takes the DetailProductEntity at the position from mData and hands
 * it to the holder's bindProduct. bindProduct fills the image, name, price, optional spec line and
 * a last line that shows either an expiry for period items or a quantity.
 */
package com.qualeno.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.adapter.BaseRecycleAdapter;
import com.qualeno.baseui.adapter.BaseRecycleViewHolder;
import com.qualeno.global.format.PeriodFormatter;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.helper.utils.price.PriceFormatter;
import com.qualeno.imageloader.ImageLoader;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.order.R;
import com.qualeno.order.R2;
import com.qualeno.order.model.DetailProductEntity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class OrderDetailAdapter extends BaseRecycleAdapter<DetailProductEntity, OrderDetailAdapter.OrderDetailViewHolder> {

    @Override
    public void binderItemHolder(OrderDetailViewHolder itemHolder, int position) {
        bindDetailHolder(itemHolder, position);
    }

    @Override
    public OrderDetailViewHolder createListItemView(ViewGroup parent, int viewType) {
        return createDetailHolder(parent, viewType);
    }

    public void bindDetailHolder(OrderDetailViewHolder holder, int position) {
        // mData belongs to the base adapter; the position must index into it.
        DetailProductEntity entity = mData.get(position);
        holder.bindProduct(entity);
    }

    public OrderDetailViewHolder createDetailHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself; the
        // parent is still passed so the layout params resolve.
        return new OrderDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_recycler_item_product, parent, false));
    }

    /**
     * Annotated fields are filled by ButterKnife.bind in the constructor through the generated
     * binding class, using the R2 ids.
     */
    static class OrderDetailViewHolder extends BaseRecycleViewHolder {
        @BindView(R2.id.goodsImage)
        WscnImageView goodsImage;
        @BindView(R2.id.goodsName)
        TextView goodsName;
        @BindView(R2.id.goodsDes)
        TextView goodsDes;
        @BindView(R2.id.goodsPrice)
        TextView goodsPrice;
        @BindView(R2.id.goodsSum)
        TextView goodsSum;

        OrderDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void doBindData(Object data) {
            // Any data that is not a DetailProductEntity fails here with a ClassCastException.
            DetailProductEntity entity = (DetailProductEntity) data;
            bindProduct(entity);
        }

        public void bindProduct(DetailProductEntity data) {
            ImageLoader.display(ImageUrlHelper.resolve(data.image_uri, goodsImage), goodsImage, 0);
            goodsName.setText(data.title);
            String priceText = "¥" + PriceFormatter.format(data.price);
            // A period of -1 or 0 means plain price. Otherwise the formatted period is appended
            // after a slash, e.g. "¥" + formatted price + "/" + PeriodFormatter.format(30).
            String priceOnly = data.period != -1 && data.period != 0 ? priceText + "/" + PeriodFormatter.format(data.period) : priceText;
            goodsPrice.setText(priceOnly);
            // Both branches set the visibility because holders are recycled: a row hidden for one
            // product must be shown again for the next.
            if (TextUtils.isEmpty(data.spec_title)) {
                goodsDes.setVisibility(View.GONE);
            } else {
                goodsDes.setVisibility(View.VISIBLE);
                goodsDes.setText(data.spec_title);
            }
            if (data.period != -1 && data.period != 0) {
                // expire_time is taken as seconds, and 1000L makes the product a long. For
                // example, 3,000,000 s becomes 3,000,000,000 ms, beyond the int range.
                if (System.currentTimeMillis() >= data.expire_time * 1000L) {//已经过期
                    goodsSum.setText("已过期");
                } else {
                    // The date is formatted with the "yyyy年M月dd日" pattern under Locale.CHINA and
                    // inserted into the out_date_time string resource as its format argument.
                    String dateFormat = DateFormatUtils.format(data.expire_time, new SimpleDateFormat("yyyy年M月dd日", Locale.CHINA));
                    goodsSum.setText(mContext.getString(R.string.out_date_time, dateFormat));
                }
            } else {
                // Items without a period show the bought quantity instead of an expiry.
                String text = "数量: " + data.buy_num;
                goodsSum.setText(text);
            }
        }
    }
}
