/*
 * A banner page view that inflates banner_layout and shows one BannerEntity: its image loaded with
 * Glide, its title, and an ad label that is visible only for TYPE_AD.
 */
package com.fenlafen.news.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlafen.news.R;

public class BannerLayout extends FrameLayout {
    private static final int TYPE_AD = 0; //广告
    private static final int TYPE_NORMAL = 1; // 普通新闻
    private TextView adTextView;
    private ImageView bannerImage;
    private TextView titleView;

    public BannerLayout(Context context) {
        this(context,null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated and the child views found
     * whichever constructor creates the view.
     */
    public BannerLayout(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        inflate(getContext(),R.layout.banner_layout,this);

        bannerImage = (ImageView) findViewById(R.id.iv_banner);
        titleView = (TextView) findViewById(R.id.tv_banner_title);
        adTextView = (TextView) findViewById(R.id.tv_ad_text);
    }

    public void setEntity(BannerEntity entity) {
        // Glide center-crops the image and cross-fades it into place, bound to this view's
        // context.
        Glide.with(getContext()).load(entity.getmImgUrl()).centerCrop().crossFade().into(bannerImage);
        titleView.setText(entity.getmTitle());

        // Every type other than TYPE_AD, including TYPE_NORMAL, hides the ad label with GONE so
        // that it takes no space.
        if(entity.getmType() == TYPE_AD){
            //设置广告标志
            adTextView.setVisibility(VISIBLE);
        }else if(TYPE_NORMAL == entity.getmType()){
            adTextView.setVisibility(GONE);
        }else{
            adTextView.setVisibility(GONE);
        }

    }
}
