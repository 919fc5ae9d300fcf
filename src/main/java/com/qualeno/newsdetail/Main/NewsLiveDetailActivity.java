/*
 * Opens a live news item by hosting a NewsLiveDetailFragment in the top layout, handing it a copy
 * of the intent extras so whatever the intent carries reaches the fragment. It shares the detail
 * activity's layout and content view handling but records no analytics and adds no selection menu.
 */
package com.qualeno.newsdetail.Main;

import android.os.Bundle;
import android.view.View;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.FragmentUtils;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.Sub.NewsLiveDetailFragment;

@BindRouter(urls = {"https://market-news.example/live/:nid", "https://finance-news.example/livenews/:nid", "https://market-news.example/livenews/:nid"})
public class NewsLiveDetailActivity extends BaseActivity {

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_activity;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitData() {
        super.doInitData();
        NewsLiveDetailFragment detailFragment = new NewsLiveDetailFragment();
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        // With no extras, the fragment gets an empty Bundle rather than null arguments.
        if (extras != null) {
            bundle.putAll(extras);
        }
        detailFragment.setArguments(bundle);
        FragmentUtils.showFragment(getSupportFragmentManager(), R.id.top_layout, detailFragment);
    }

}
