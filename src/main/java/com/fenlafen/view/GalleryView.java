/*
 * Shows a 16:9 news gallery header. setParams keeps the first NewsBean of the given list, and init
 * binds its title and picture and forwards picture clicks, with that item's nid, to the
 * onGalleryIntentListener, so init needs setParams first. startSilde runs a java.util.Timer whose
 * ticks, fired on the timer thread, are posted to mHandler. mHandler steps mPageIndex and updates
 * the title through setCurrentItem on its own thread. stopSilde cancels the timer.
 */
package com.fenlafen.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.model.NewsBean;
import com.fenlafen.news.R;
import com.fenlafen.utils.Util;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GalleryView extends RelativeLayout {
    public GalleryPagerAdapter mGalleryPagerAdapter;

    private Context mContext;
    private View mGallery;
    private ArrayList<NewsBean> mGalleryData;
    private ArrayList<View> mGalleryDotViewArray;
    private ArrayList<ImageView> mGalleryImageViewArray;
    private TextView mGalleryTitleTextView;
    private int mGalleryNumber;
    public DisplayMetrics mDm;

    private int mMoveFlag;
    private int mPageIndex = 0, mOldPageIndex = 0;
    private long mShowTime = 8000;
    private boolean mDirectionFlag = true;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private onGalleryIntentListener mListener;

    /**
     * Created with the constructing thread's looper, so timer messages are handled there and not
     * on the Timer thread; code 100 steps forward and 101 steps back.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    mPageIndex++;
                    setCurrentItem();
                    break;
                case 101:
                    mPageIndex--;
                    setCurrentItem();
                    break;
            }
            super.handleMessage(msg);
        }

    };

    private DisplayImageOptions mOptions =
            new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();

    /**
     * Only the first element is kept in mGalleryData, while mGalleryNumber records the full size;
     * an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public void setParams(ArrayList<NewsBean> galleryData) {
        mGalleryNumber = galleryData.size();
        mGalleryData = new ArrayList<>();
        mGalleryData.add(galleryData.get(0));
    }

    public GalleryView(Context context, DisplayMetrics dm) {
        super(context);
        mContext = context;
        mDm = dm;
        mGallery = LayoutInflater.from(context).inflate(R.layout.gallery, null, true);
        // A 1080 px wide screen gives 1080 * 9 / 16 = 607 px after integer division.
        mGallery.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                mDm.widthPixels * 9 / 16));
        addView(mGallery, 0);
    }

    public void init() {
        mGalleryTitleTextView = (TextView) mGallery.findViewById(R.id.gallery_title);
        mGalleryTitleTextView.setText(mGalleryData.get(0).getNodeTitle());
        ImageView galleryImageView = (ImageView) findViewById(R.id.pic_view);
        galleryImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnGalleryIntentListener must have been called before the first click.
                mListener.intentToActivity(mGalleryData.get(0).getNid());
            }
        });
        // The item's URI reaches the loader only when Util.getIsNoImage is false or
        // Util.isConnectWIFI is true.
        if (!Util.getIsNoImage(mContext) || Util.isConnectWIFI(mContext)) {
            ImageLoader.getInstance().displayImage(mGalleryData.get(0).getFileManagedFileUsageUri(),
                    galleryImageView, mOptions);
        } else {
            ImageLoader.getInstance().displayImage("", galleryImageView, mOptions);
        }
    }

    /**
     * Both are nulled because a cancelled Timer cannot schedule again; startSilde builds fresh
     * ones.
     */
    public void stopSilde() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

    }

    public void startSilde() {
        if (mTimer != null) {
            stopSilde();
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                if (mDirectionFlag) {
                    msg.what = 100;
                } else {
                    msg.what = 101;
                }
                mHandler.sendMessage(msg);
            }
        };
        // The first tick comes after mShowTime and then one every mShowTime, so with 8000 ms the
        // title steps every 8 seconds.
        mTimer.schedule(mTimerTask, mShowTime, mShowTime);
    }

    /**
     * mPageIndex is wrapped here so that it stays within mGalleryData.
     */
    private void setCurrentItem() {
        int size = mGalleryData.size();
        // Adding size before the second modulo turns a negative remainder positive: with size 3,
        // -1 becomes ((-1 % 3) + 3) % 3 = 2 and 3 becomes 0.
        mPageIndex = ((mPageIndex % size) + size) % size;
        mGalleryTitleTextView.setText(mGalleryData.get(mPageIndex).getNodeTitle());
    }

    public void setOnGalleryIntentListener(onGalleryIntentListener listener) {
        mListener = listener;
    }

    public interface onGalleryIntentListener {
        void intentToActivity(String nid);
    }

    /**
     * Page views are read from mGalleryImageViewArray by position while the count comes from
     * mGalleryData, so both lists must hold the same number of entries.
     */
    public class GalleryPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mGalleryData.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mGalleryImageViewArray.get(position));
            // The page view itself is returned as the key, which is why isViewFromObject compares
            // by identity.
            return mGalleryImageViewArray.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
