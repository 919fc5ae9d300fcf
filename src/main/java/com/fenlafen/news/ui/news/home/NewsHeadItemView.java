/*
 * Head row of the news list, built on BaseItemView and typed to a list of BannerInfo. It inflates
 * the front-page head layout, whose banner_view becomes mBannerView. Its constructors accept a
 * context with or without a parent ViewGroup. As written, bindData and onClick leave the banner
 * and the row as they are.
 */
package com.fenlafen.news.ui.news.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.entity.BannerInfo;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class NewsHeadItemView extends BaseItemView<List<BannerInfo>> {

    @BindView(R.id.banner_view)
    BannerView mBannerView;

    public NewsHeadItemView(Context context) {
        super(context);
    }

    public NewsHeadItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_frontpage_head;
    }

    @Override
    public void bindData(List<BannerInfo> data) {
        List<String> urls = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {

    }


}
