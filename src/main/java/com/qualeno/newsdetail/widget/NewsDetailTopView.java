/*
 * Top bar of a news detail page with back, share and collect/comment buttons and a comment count.
 * The constructors inflate a layout into this view and bind its children through ButterKnife. The
 * bound click handlers, and a listener on the content label, all pass the click to one listener
 * set through setOnClickListener. That listener receives the bound view, so callers can tell the
 * buttons apart by comparing it with those fields.
 */
package com.qualeno.newsdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brirevio.base.R;
import cn.brirevio.base.cusview.IconView;

import com.qualeno.main.MainResources;

public class NewsDetailTopView extends LinearLayout {

    @BindView(R.color.day_mode_text_color_999999)
    IconView iconBack;
    @BindView(R.id.shareBtn)
    IconView iconShare;
    @BindView(R.color.red_tag_price_color)
    ImageView iconCollect;
    @BindView(cn.brirevio.artist.R.color.pstsTabTextColor)
    TextView tvCommentCount;

    /**
     * Left null until setOnClickListener runs. Until then every button click is ignored.
     */
    View.OnClickListener listener;
    @OnClick(R.id.backBtn)
    void onResponseIconBack(){
        if (listener != null){
            listener.onClick(iconBack);
        }
    }
    @OnClick(R.id.shareBtn)
    void onResponseIconShare(){
        if (listener != null){
            listener.onClick(iconShare);
        }
    }
    @OnClick(R.id.content_btn)
    void onResponseIconComment(){
        if (listener != null){
            // The label listener set in initView also lands here, so a click on the label or the
            // button reaches the caller in the same way.
            listener.onClick(iconCollect);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        listener=l;
    }

    public NewsDetailTopView(Context context) {
        super(context);
        initView(null, 0);
    }

    public NewsDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public NewsDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    private void initView(AttributeSet attrs, int defStyleAttr) {
        // Must come before binding, because the bound children only exist once the layout is
        // inflated into this view.
        LayoutInflater.from(getContext()).inflate(MainResources.layout.news_detail_top_comment, this, true);
        ButterKnife.bind(this, this);
        findViewById(R.id.content_label).setOnClickListener(v -> onResponseIconComment());
    }

    /**
     * Besides the icon, switches the label text to the collect string. Nothing here switches it
     * back.
     */
    public void setCollectIcon(int resId) {
        iconCollect.setImageResource(resId);
        ((TextView) findViewById(R.id.content_label)).setText(R.string.news_top_collect);
    }
    public void setCommentCount(int count){
        // Converted to a String so setText shows the number; the int overload would treat it as a
        // resource id.
        tvCommentCount.setText(String.valueOf(count));
    }

    /** Shows or hides the comment count, for articles whose comments are open or closed. */
    public void showComment(boolean show) {
        tvCommentCount.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
