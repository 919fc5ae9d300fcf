/*
 * Shows a favourites screen whose pages depend on the optional "justshow" intent extra.
 * doInitSubViews binds the views and picks the title bar text from that extra. doInitData then
 * builds the matching fragment list and page titles and hands them to a BaseFragmentAdapter on the
 * ViewPager. Both methods read the extra on their own but apply the same three-way test, so the
 * title and the pages stay in step. The screen is reached through the router URL in its BindRouter
 * annotation.
 */
package com.qualeno.messagecenter.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.messagecenter.MsgCenterResources;
import com.qualeno.messagecenter.sub.ArticleCollectionFragment;
import com.qualeno.messagecenter.sub.RealtimeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @pattern 收藏界面
 */
@BindRouter(urls = "wscn://qualeno.com/mine/stars")
public class CollectionActivity extends BaseActivity {
    @BindView(MsgCenterResources.id.titlebar)
    TitleBar toolbar;
    @BindView(MsgCenterResources.id.viewPager)
    ViewPager viewPager;

    @Override
    public int doGetContentViewId() {
        return MsgCenterResources.layout.msg_center_activity_collect_main;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        // toolbar and viewPager stay null until this bind call fills them, so it has to come
        // before setTitle and before doInitData uses the pager.
        ButterKnife.bind(this);
        String justShow = getIntent().getStringExtra("justshow");
        // The null test comes first in each branch, so a missing extra falls through to the
        // default title instead of throwing on equals.
        if (justShow != null && justShow.equals("shishi")) {
            toolbar.setTitle("快讯收藏");
        } else if (justShow != null && justShow.equals("wenzhang")) {
            toolbar.setTitle("文章收藏");
        } else {
            toolbar.setTitle("我的收藏");
        }


    }

    @Override
    public void doInitData() {
        super.doInitData();
        String justShow = getIntent().getStringExtra("justshow");
        // With no extra both pages are shown, RealtimeFragment at index 0 and
        // ArticleCollectionFragment at index 1. The titles array pairs with the fragment list by
        // index, so both must keep the same order and length.
        if (justShow == null) {
            List<Fragment> mFragments = new ArrayList<>();
            Fragment articleCollectionFragment = createArticleFragment();
            mFragments.add(new RealtimeFragment());
            mFragments.add(articleCollectionFragment);
            String[] mTitles = {"实时", "文章"};
            BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
            viewPager.setAdapter(baseFragmentAdapter);
            baseFragmentAdapter.configData(Arrays.asList(mTitles), mFragments);
        } else {
            // A non-null value other than "shishi" or "wenzhang" matches neither branch, so no
            // adapter is set on the pager, while the title falls back to the default.
            if (justShow.equals("shishi")) {
                List<Fragment> mFragments = new ArrayList<>();
                mFragments.add(new RealtimeFragment());
                String[] mTitles = {"实时"};
                BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
                viewPager.setAdapter(baseFragmentAdapter);
                baseFragmentAdapter.configData(Arrays.asList(mTitles), mFragments);
            } else if (justShow.equals("wenzhang")) {
                List<Fragment> mFragments = new ArrayList<>();
                Fragment articleCollectionFragment = createArticleFragment();
                mFragments.add(articleCollectionFragment);
                String[] mTitles = {"文章"};
                BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
                viewPager.setAdapter(baseFragmentAdapter);
                baseFragmentAdapter.configData(Arrays.asList(mTitles), mFragments);
            }
        }
    }

    /**
     * Both the two-page and the article-only branches get their article page from here, so a
     * change to that page is made in one place.
     */
    private Fragment createArticleFragment() {
        return new ArticleCollectionFragment();
    }
}
