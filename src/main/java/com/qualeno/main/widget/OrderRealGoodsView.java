/*
 * A closable panel that shows a physical product's details: title, introduction, a price with its
 * period, and the first attached physical item's image and HTML description. Every constructor
 * leads to initView, which inflates the layout, binds the fields and stacks hidden network-error
 * and load-error views over the parent frame. updateView switches to the content and hides both
 * error views before it fills the fields. Closing hides the panel and the soft keyboard.
 */
package com.qualeno.main.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brirevio.base.GlideImageLoader;
import cn.brirevio.base.R;
import cn.brirevio.base.cusview.DefaultLoadErrorViewHolder;
import cn.brirevio.base.cusview.DefaultNetworkErrorViewHolder;
import cn.brirevio.base.cusview.IconView;

import com.qualeno.helper.utils.image.ImageUrlUtils;
import com.qualeno.helper.utils.ViewUtils;
import com.qualeno.helper.utils.screen.ScreenUtils;
import com.qualeno.helper.utils.text.StringFormatUtils;
import com.qualeno.helper.utils.text.DateTextFormatter;
import com.qualeno.main.MainResources;
import com.qualeno.main.model.order.PhysicalProductEntity;
import com.qualeno.main.model.order.RealProductEntity;
import com.qualeno.main.model.purchased.ProductEntity;

import java.util.List;

public class OrderRealGoodsView extends LinearLayout {


    @BindView(R.color.day_mode_color_c2cfd7)
    ImageHtmlLayout goodsContent;
    @BindView(R.color.day_mode_color_ffd700)
    ImageView goodsImage;
    @BindView(com.fenlafen.news.R.color.day_mode_text_color_888888)
    IconView goodsPrice;
    @BindView(com.fenlafen.news.R.color.day_mode_text_color_dcdcdc)
    TextView goodsSummary;
    @BindView(R.color.day_mode_text_color_white)
    TextView goodsTitle;
    @BindView(R.id.parent)
    FrameLayout parent;
    @BindView(R.color.red_rectange_color)
    ScrollView content;
    /**
     * These two error views are built in initView rather than bound from the layout; they start
     * hidden and fill the parent frame.
     */
    View networkErrorView;
    View loadErrorView;
    @BindView(R.id.paddingTop)
    View paddingTop;
    private Context mContext;

    @OnClick(R.id.icClose)
    void responseToClose() {
        setVisibility(GONE);
        ViewUtils.hideSoftInput(this);
    }

    public OrderRealGoodsView(Context context) {
        // Every constructor chains down to the three-argument one, so initView runs exactly once
        // however the view is created.
        this(context, null);
    }

    public OrderRealGoodsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public OrderRealGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(MainResources.layout.order_view_goods_detail, this, true);
        ButterKnife.bind(this, this);
        networkErrorView = new DefaultNetworkErrorViewHolder(this).getNetWorkErrorView();
        loadErrorView = new DefaultLoadErrorViewHolder(this).getView();
        networkErrorView.setVisibility(GONE);
        loadErrorView.setVisibility(GONE);
        // MATCH_PARENT in both directions lets each error view cover the whole parent frame when
        // it is shown.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parent.addView(loadErrorView, lp);
        parent.addView(networkErrorView, lp);
    }


    /**
     * The argument goes straight to setVisibility, so callers pass a visibility constant such as
     * VISIBLE or GONE.
     */
    public void setIconClosedPadding(int padding) {
        paddingTop.setVisibility(padding);
    }

    public void loadData(ProductEntity entity, String id) {
        Bundle b = new Bundle();
        b.putString("commodity_id", id);
        b.putString("commodity_type", "topic");
        b.putString("period", String.valueOf(entity.period));
    }

    private void updateView(RealProductEntity productEntity) {
        content.setVisibility(VISIBLE);
        networkErrorView.setVisibility(GONE);
        loadErrorView.setVisibility(GONE);
        // The content is made visible and the error views hidden even when productEntity is null;
        // in that case the fields keep their earlier values.
        if (productEntity != null) {
            goodsTitle.setText(productEntity.title);
            goodsSummary.setText(productEntity.introduction);
            String dateUnit = DateTextFormatter.format(productEntity.period);
            String unitText = mContext.getString(MainResources.string.icon_cny);
            StringBuilder builder = new StringBuilder();
            // The price is held in hundredths, so it is divided by 100 and shown with two
            // decimals: 1990 becomes "19.90". A "/" and the period text are added unless the
            // formatted period is the literal 永久; the currency icon string goes in front.
            builder.append(StringFormatUtils.format("%.2f", ((float) productEntity.price / 100f)));
            if (!TextUtils.equals(dateUnit, "永久")) {
                builder.append("/").append(dateUnit);
            }
            goodsPrice.setText(unitText + builder.toString());

            List<PhysicalProductEntity> physicalProductEntities = productEntity.physical_products;
            PhysicalProductEntity physicalProductEntity = null;
            // Only the first physical product is shown. With no physical products the image and
            // HTML content keep whatever they showed before.
            if (physicalProductEntities != null && productEntity.physical_products.size() > 0) {
                physicalProductEntity = productEntity.physical_products.get(0);
            }
            if (physicalProductEntity != null) {
                GlideImageLoader.showImage(ImageUrlUtils.buildThumbnailUrl(physicalProductEntity.image_uri, ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(80f), ScreenUtils.dp2px(152f)), goodsImage);
                // The old content is removed before parsing so that the new HTML is not appended
                // after the previous product's.
                goodsContent.removeAllViews();
                goodsContent.parserHtml(physicalProductEntity.introduction);
            }

        }
    }
}
