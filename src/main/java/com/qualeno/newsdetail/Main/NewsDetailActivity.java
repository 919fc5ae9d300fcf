/*
 * Opens a news article by hosting a NewsDetailFragment with a copy of the intent extras, records a
 * show event labelled by the source extra, and replaces the text selection menu with copy and
 * share items. The current action mode is kept so the menu handlers can finish it after delegating
 * to the fragment. onActionModeFinished clears it so the next selection gets the custom menu
 * again.
 */
package com.qualeno.newsdetail.Main;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.helper.utils.FragmentUtils;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.newsdetail.R;
import com.qualeno.newsdetail.Sub.NewsDetailFragment;

/**
 * Each route carries the article id as :nid.
 */
@BindRouter(urls = {"https://market-news.example/article/:nid", "newsapp://market-news.example/article/:nid", "newsapp://finance-news.example/article/:nid", "newsapp://finance-news.example/articles/:nid", "newsapp://market-news.example/articles/:nid"})
public class NewsDetailActivity extends BaseActivity implements MenuItem.OnMenuItemClickListener {

    // Set when this activity rewrites a mode's menu; while it is held, a further mode keeps its
    // own menu.
    ActionMode actionMode;

    NewsDetailFragment detailFragment;

    @Override
    public int doGetContentViewId() {
        return R.layout.news_detail_activity;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitData() {
        super.doInitData();
        detailFragment = new NewsDetailFragment();
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        // Missing extras leave source null, which falls through to the last branch.
        String source = extras != null ? extras.getString("source") : null;
        if (extras != null) {
            bundle.putAll(extras);
        }
        detailFragment.setArguments(bundle);
        // Four labels are recorded: push, market news under either of two source names,
        // subscription, and any other source or none.
        if (TextUtils.equals(source, "push")) {
            EventTracker.onEvent(this, "news_detail_show", "type", "推送");
        } else if (TextUtils.equals(source, "market_news") || TextUtils.equals(source, "AMarketNews")) {
            EventTracker.onEvent(this, "news_detail_show", "type", "A股相关新闻、公告、研报");
        } else if (TextUtils.equals(source, "subscription")) {
            EventTracker.onEvent(this, "news_detail_show", "type", "订阅新闻");
        } else {
            EventTracker.onEvent(this, "news_detail_show", "type", "主站新闻");
        }
        FragmentUtils.showFragment(getSupportFragmentManager(), R.id.top_layout, detailFragment);
    }


    // Replaces the text selection menu with copy and share items.
    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Below KitKat, the system selection menu is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && actionMode == null) {
            actionMode = mode;
            Menu menu = mode.getMenu();
            menu.clear();
            // Item ids 1 and 2 are the ones onMenuItemClick dispatches on.
            menu.add(0, 1, 0, "复制").setOnMenuItemClickListener(this);
            menu.add(0, 2, 0, "分享").setOnMenuItemClickListener(this);
        }
        super.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        actionMode = null;
        super.onActionModeFinished(mode);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 1) {
            copy();
        } else if (item.getItemId() == 2) {
            share();
        }
        // Returns true for every item, marking the click as handled even for unknown ids.
        return true;
    }

    private void share() {
        if (detailFragment != null) {
            // The fragment is asked to act on the selection before the mode is finished.
            detailFragment.shareSelection();
        }
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    private void copy() {
        if (detailFragment != null) {
            // Copying is carried out by the fragment's fetchValue.
            detailFragment.fetchValue();
        }
        if (actionMode != null) {
            actionMode.finish();
        }
    }

}
