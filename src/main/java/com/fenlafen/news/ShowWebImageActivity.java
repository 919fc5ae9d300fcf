/*
 * Shows a swipeable gallery of image URLs passed in the launching intent. Each image is rendered
 * in its own zoomable WebView. onCreate builds one WebView per URL up front and picks the starting
 * page whose URL equals imagePath. The inner adapter only attaches and detaches those prebuilt
 * views. The page-change listener records pageIndex as the user swipes, and once scrolling stops,
 * setCurrentItem refreshes the "n/total" indicator; onResume and onPause report the session to the
 * analytics agent.
 */
package com.fenlafen.news;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlafen.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShowWebImageActivity extends Activity {
    private String imagePath = null;
    private ArrayList<String> imgSrcList;
    private DisplayImageOptions mOptions;
    private TextView pagerIndicatorTextView;
    private List<WebView> galleryImageViewArray;
    /**
     * Zero-based page position, shown as pageIndex+1 in the indicator; it keeps its starting value
     * of 1 when no URL equals imagePath.
     */
    private int pageIndex = 1;
    private ViewPager galleryViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_webimage);

        // The intent must carry the imgSrcList array, since the loop below calls size() on it
        // directly.
        Bundle extras = getIntent().getExtras();
        imagePath = extras.getString("imagePath");
        imgSrcList = extras.getStringArrayList("imgSrcList");

        // The ImageLoader singleton is configured at most once per process; later launches skip
        // re-initialising it.
        if (!ImageLoader.getInstance().isInited()) {
            Util.ImageLoaderInit(this);
        }

        // Cache in memory and on disk, with the holder drawable shown while loading, on failure
        // and for an empty URI.
        mOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showStubImage(R.drawable.holder_image)
                .showImageOnFail(R.drawable.holder_image)
                .showImageForEmptyUri(R.drawable.holder_image)
                .build();

        pagerIndicatorTextView = (TextView) findViewById(R.id.pager_indicator);

        galleryImageViewArray = new ArrayList<WebView>();

        // Views are created eagerly, one per URL, so every page's WebView lives as long as the
        // activity; the adapter reuses these exact instances.
        for (int i = 0; i < imgSrcList.size(); i++) {
            //required to initialize the Webview by passing context.
            WebView mWebView = new WebView(this);
            //Here we are setting the background color of the Webview as Black.

            mWebView.setBackgroundColor(Color.parseColor("#000000"));

            WebSettings webSettings = mWebView.getSettings();
            // Webview enabled the LOAD_CACHE_ELSE_NETWORK Mode.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            //Webview is enabled to allow Javascript in mode.
            webSettings.setJavaScriptEnabled(true);
            //Webview is disabled the Horizontal Scroll bar
            mWebView.setHorizontalScrollBarEnabled(false);
            //Webview is enabled the vertical scrollbar.
            mWebView.setVerticalScrollBarEnabled(true);

            // The URL is HTML-escaped before going into the src attribute, so quotes or ampersands
            // in it cannot break the markup; width 100% fits the image to the page width.
            String htmlData = "<html><head></head><body>" +
                    "<img style='display:block;margin:auto;width:100%; height:auto;" +
                    "position:absolute;top:0;bottom:0;' " +
                    "src=\"" + TextUtils.htmlEncode(imgSrcList.get(i)) + "\"></body></html>";
            // With an empty base URL, the image is fetched from the absolute address in src.
            mWebView.loadDataWithBaseURL("", htmlData, "text/html", "utf-8", "");

            // A wide viewport plus overview mode opens the page zoomed out to fit, and the zoom
            // settings enable pinch zoom on the image.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);

            // The last match wins: for the list [a, b, a] with imagePath a, pageIndex ends as 2.
            if (imgSrcList.get(i).equals(imagePath)) {
                pageIndex = i;
            }

            galleryImageViewArray.add(mWebView);
        }

        // For example, pageIndex 2 in a list of 5 shows "3/5".
        pagerIndicatorTextView.setText((pageIndex+1) + "/" + imgSrcList.size());

        galleryViewPager = (ViewPager) findViewById(R.id.gallery);
        galleryViewPager.setAdapter(new GalleryPagerAdapter());
        // Passing false jumps straight to the page without a scroll animation.
        galleryViewPager.setCurrentItem(pageIndex, false);

        galleryViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the position is stored here; the indicator is redrawn when the pager stops
                // scrolling.
                pageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Waiting for the idle state updates the text once per swipe rather than during
                // the scroll animation.
                if(state == ViewPager.SCROLL_STATE_IDLE){
                    setCurrentItem();
                }

            }
        });
    }

    /**
     * Serves the prebuilt WebViews: instantiateItem adds the view for a position to the pager and
     * returns that same view as its key, so isViewFromObject can compare by identity and
     * destroyItem can remove it.
     */
    private class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgSrcList.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(galleryImageViewArray.get(position));

            return galleryImageViewArray.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * pageIndex comes from onPageSelected, so re-setting the pager here normally targets the page
     * already shown.
     */
    private void setCurrentItem(){
        pagerIndicatorTextView.setText((pageIndex+1) + "/" + imgSrcList.size());

        galleryViewPager.setCurrentItem(pageIndex, false);
    }

    /**
     * Takes a View so it fits the signature of an XML onClick handler; it just closes the
     * activity.
     */
    public void clickFinish(View v) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics agent needs onResume and onPause paired to time each session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
