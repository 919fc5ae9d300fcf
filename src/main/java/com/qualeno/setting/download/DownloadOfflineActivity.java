/*
 * Hosts three download tabs (articles, topics, audio/video) in a ViewPager tied to a TabLayout,
 * and can be opened through the router URL. The title bar's second right button opens the article
 * fragment's download popup, and it is shown only while the article tab is selected. doInitData
 * registers the page listener before it fills the pager and applies the optional "index" extra, so
 * the listener also sees that first jump and sets the button's visibility. currentPage records the
 * last selected page other than the topic tab, for restoreCurrentPage.
 */
package com.qualeno.setting.download;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviza.router.BindRouter;
import com.qualeno.baseui.adapter.BaseFragmentAdapter;
import com.qualeno.baseui.base.BaseActivity;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.setting.R;
import com.qualeno.setting.R2;

import java.util.ArrayList;
import java.util.List;

@BindRouter(urls = {"wscn://qualeno.com/nativeapp/download"})
public class DownloadOfflineActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    // Kept so that the title-bar click can reach showPopup. It is null until doInitData assigns
    // it.
    DownloadArticleFragment articleFragment;

    // Starts at 0, the article tab, and only the page listener changes it.
    int currentPage;

    @Override
    public int doGetContentViewId() {
        return R.layout.set_activity_download;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    protected boolean needCheckLightStatusBar() {
        return true;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        ButterKnife.bind(this);
        // The lambda reads articleFragment at click time, not when the listener is set.
        titlebar.setRightBtn2OnclickListener(v -> articleFragment.showPopup());
    }

    @Override
    public void doInitData() {
        super.doInitData();
        setupPageListener();
        BaseFragmentAdapter tabAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        articleFragment = new DownloadArticleFragment();
        DownloadVideoFragment videoFragment = new DownloadVideoFragment();
        // Fragments and titles pair up by position: 0 is articles, 1 is topics, 2 is audio/video.
        // onPageSelected depends on these positions.
        List fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(articleFragment);
        fragments.add(new DownloadTopicFragment());
        fragments.add(videoFragment);
        titles.add("文章");
        titles.add("专题");
        titles.add("音视频");
        tabAdapter.configData(titles, fragments);
        viewpager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // The button starts visible for the article tab; the page listener hides it on other tabs.
        titlebar.setRightBtn2Visible(View.VISIBLE);
        applyIndexExtra();
    }

    private void applyIndexExtra() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The index comes as a string. For example, "2" selects the audio/video tab and the
            // listener hides the button. A missing key gives null, which makes parseInt throw
            // NumberFormatException and falls back to tab 0.
            String indexText = bundle.getString("index");
            try {
                int index = Integer.parseInt(indexText);
                viewpager.setCurrentItem(index);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                viewpager.setCurrentItem(0);
                titlebar.setRightBtn2Visible(View.VISIBLE);
            }
        }
    }

    private void setupPageListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    titlebar.setRightBtn2Visible(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the button's space in the title bar, so the bar's layout
                    // does not shift when switching tabs.
                    titlebar.setRightBtn2Visible(View.INVISIBLE);
                }
                // the topic tab is never remembered as the page to restore
                if (position != 1) currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Moves the pager back to the last remembered page, which is never the topic tab.
    public void restoreCurrentPage() {
        viewpager.setCurrentItem(currentPage);
    }
}
