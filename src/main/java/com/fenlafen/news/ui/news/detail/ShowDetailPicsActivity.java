/*
 * Shows an article's images full screen, one swipeable page per image, starting at the image that
 * was tapped. The "urls" and "index" extras go to PicsPresenter, which supplies the URL array and
 * the start position. The adapter creates one zoomable PhotoView page per URL. Two text views show
 * the 1-based current position and the total count, and the position is refreshed each time a page
 * is selected.
 */
package com.fenlafen.news.ui.news.detail;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.ImageLoader;
import com.fenlafen.news.ui.base.view.BaseView;
import com.qualeno.basic.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

public class ShowDetailPicsActivity extends BaseActivity implements BaseView {


    @BindView(R.id.vp_pager)
    ShowDetailPicsViewPager mPager;
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.tv_all_index)
    TextView mTvAllIndex;
    private PicsPresenter presenter;
    private PicsPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_detail_pics;
    }

    @Override
    protected void init() {
        // The index defaults to 0 when the intent has no "index" extra.
        presenter = new PicsPresenter(this, getIntent().getStringExtra("urls"), getIntent().getIntExtra("index", 0));

        adapter = new PicsPagerAdapter(presenter.getUrls());
        mPager.setAdapter(adapter);
        // Must come after setAdapter, because the pager can only move to a page its adapter
        // already provides.
        mPager.setCurrentItem(presenter.getIndex());

        // The counter is 1-based: a start index of 2 shows "3", and with five URLs the total shows
        // "5".
        mTvIndex.setText("" + (presenter.getIndex() + 1));
        mTvAllIndex.setText("" + adapter.getCount());
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTvIndex.setText("" + (position + 1));
            }
        });

    }


    private class PicsPagerAdapter extends PagerAdapter {

        private String[] urls;
        private LayoutInflater inflater;

        public PicsPagerAdapter(String[] urls) {
            this.urls = urls;
            // Uses the activity's inflater, which the inner class reaches through its enclosing
            // ShowDetailPicsActivity.
            inflater = getLayoutInflater();
        }

        /**
         * Removes the page view that instantiateItem returned and added for this position.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ShowDetailPicsViewPager) container).removeView((View) object);
        }


        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.vp_item_pager_image, view, false);
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.photoview);


            // Removes every occurrence of the literal text "undefined" from the URL before loading
            // it into the PhotoView.
            ImageLoader.load(urls[position].replace("undefined", ""), imageView);
            ((ShowDetailPicsViewPager) view).addView(imageLayout, 0);
            // The inflated layout is itself the page key, which lets isViewFromObject match pages
            // by equality.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
