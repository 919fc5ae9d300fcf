/*
 * Header shown above pulled content: it inflates a layout holding a text label, a refresh icon and
 * a banner image, then sets them up from static PTRHeaderConfig values. As a PtrUIHandler it
 * receives the frame's lifecycle callbacks. Prepare and complete show the pull text, and begin
 * shows the loading text and runs the optional PTRHeaderConfig runnable. start and stop have empty
 * bodies, so reset and position changes only call into them. The two strings are kept in fields,
 * so a setter called later takes effect at the next callback that sets the text.
 */
package com.qualeno.baseui.widget.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualeno.baseui.R;
import com.qualeno.helper.utils.image.ImageUrlHelper;
import com.qualeno.imageloader.WscnImageView;
import com.qualeno.imageloader.ImageLoader;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PTRHeaderView extends FrameLayout implements PtrUIHandler {

    private TextView mHeaderText;
    public WscnImageView mIvRefresh;
    private WscnImageView adImageView;
    private String pullStr;
    private String loadingStr;


    public PTRHeaderView(Context context) {
        super(context);
        init(context, null);
    }

    public PTRHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PTRHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each constructor ends here, and attrs is not read, so XML attributes do not change the
     * header's contents.
     */
    private void init(Context context, AttributeSet attrs) {
        View header = LayoutInflater.from(context).inflate(R.layout.base_refresh_header_vertical, this);
        mHeaderText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        mIvRefresh = (WscnImageView) header.findViewById(R.id.iv_refresh);
        adImageView = (WscnImageView) header.findViewById(R.id.adIv);
        // A ColorDrawable of 0 is fully transparent, so the banner area shows nothing until an
        // image loads.
        adImageView.getHierarchy().setPlaceholderImage(new ColorDrawable(0));
        ImageLoader.loadResource(R.drawable.base_ptr_refresh, mIvRefresh, 0);

        // Sizing comes before loading so the banner's width and height are set from the configured
        // ratio.
        setImageLayoutParams(PTRHeaderConfig.scale);
        loadImage(PTRHeaderConfig.REFRESH_ICON);
        setPullStr(PTRHeaderConfig.REFRESH_PULL_TEXT);
        setLoadingStr(PTRHeaderConfig.REFRESH_REFRESHING_TEXT);
    }

    public void setImageLayoutParams(float scale) {

        // The ratio is capped at 0.3: on a 1080-pixel-wide screen a scale of 0.5 becomes 0.3,
        // giving a height of 324, while 0.2 gives 216.
        scale = scale > 0.3f ? 0.3f : scale;
        ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();

        layoutParams.width = dm.widthPixels;
        layoutParams.height = (int) (dm.widthPixels * scale);
    }

    public void loadImage(String imgUrl) {
        // A null or empty URL leaves whatever the banner already shows.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.loadUrl(ImageUrlHelper.getImageUrl(imgUrl, 640, 0),
                    adImageView,
                    0);
        }
    }


    public void setPullStr(String pullStr) {
        this.pullStr = pullStr;
    }

    public void setLoadingStr(String loadingStr) {
        this.loadingStr = loadingStr;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        start();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Reset to the pull text here because the previous refresh may have left the loading text
        // showing.
        mHeaderText.setText(pullStr);
        start();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

        mHeaderText.setText(loadingStr);
        // The runnable is read at each refresh start, so a value set in PTRHeaderConfig later
        // still applies. A null value skips this step.
        Runnable runnable = PTRHeaderConfig.getRunnable();
        if(runnable!=null){
            // This runs synchronously on the thread delivering the callback, before the frame goes
            // on to its refresh handling.
            runnable.run();
        }

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Restores the pull text so the header reads correctly the next time it is dragged.
        stop();
        mHeaderText.setText(pullStr);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch,
                                   byte status, PtrIndicator ptrIndicator) {
        start();
    }

    public void start() {

    }

    public void stop() {

    }
}
