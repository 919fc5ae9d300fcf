/*
 * Horizontal strip holding the favourite and share buttons, used as FavSharePopupWindow's content.
 * bind stores an entity and chooses the favourite label from it. A share tap closes the popup and
 * inflates a detached share card filled with the entity's text and time. It then saves that card
 * as an image and hands the image and a link built from the entity id to ShareHelper. The popup
 * registers its dismiss through setDismissListener, and that is how the view closes its own
 * window.
 */
package com.qualeno.live.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brirevio.base.ContextManager;
import cn.brirevio.base.TraceUtils;
import cn.brirevio.base.cusview.IconView;
import cn.brirevio.base.system.ToastUtils;

import com.fenlafen.news.R;
import com.qualeno.global.config.ApiUrls;
import com.qualeno.helper.image.ScreenshotHelper;
import com.qualeno.live.model.LiveEntity;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareHelper;
import com.qualeno.helper.utils.time.TimeUtils;
import com.qualeno.helper.utils.display.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

// FavShareView是点赞/分享popupWindow的contentView
// 一个简单的水平LinearLayout
public class FavShareView extends LinearLayout {

    /**
     * Set by bind; the share action and the share card both read it.
     */
    LiveEntity entity;

    @BindView(R.color.c73d41)
    IconView fav;

    @BindView(R.id.share)
    IconView share;
    FavSharePopupWindow.DismissListener listener;

    @OnClick(R.id.fav)
    void responseToFav() {
    }

    @OnClick(R.id.share)
    void responseToShare() {
        // The popup is closed first, even when there is nothing to share.
        dismissPopupWindow();
        if (entity == null) return;
        TraceUtils.onEvent(getContext(), "live_detail_share");
        TraceUtils.onEvent(getContext(), "live_interactions", "details", "分享");
        String shareImage;
        // The cast to Activity is inside the try, so a non-Activity context also ends in the error
        // toast.
        try {
            shareImage = ScreenshotHelper.saveViewImage(getContext(), getShareView());
            ShareEntity shareEntity = new ShareEntityBuilder().setImagePath(shareImage)
                    .setTargetUrl(ApiUrls.mobileUrl+"livenews/"+ entity.id)
                    .setSharePic(true)
                    .setTitle("财经日报实时快讯")
                    .build();
            ShareHelper.share((Activity) getContext(), shareEntity, null);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("生成图片异常");
        }

    }

    private View getShareView() {
        // Inflated with a null parent, so the card is detached from any window and the root's XML
        // layout params are not applied; it exists only to be saved as an image.
        View view = LayoutInflater.from(ContextManager.getInstance().getApplication())
                .inflate(R.layout.global_view_share_text, null);
        ViewHolder holder = new ViewHolder(view);
        holder.setShareText(entity);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.select_text)
        TextView selectText;

        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setShareText(LiveEntity item) {
            // Turns literal backslash-n sequences in the text into real line breaks.
            String content = item.getHtml().toString().replace("\\n", "\n");
            selectText.setText(content);

            try {
                // Shows month and day with Chinese markers, then 24-hour hours and minutes.
                SimpleDateFormat formatConter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
                String timeText = TimeUtils.formatTimestamp(item.display_time, formatConter);
                tvTime.setText(timeText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                tvTime.setText("");
            }
        }
    }

    private void dismissPopupWindow() {
        if (listener != null) listener.dismiss();
    }

    public FavShareView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // The 160dp width matches the popup width.
        setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(160.0F), DensityUtils.dp2px(50.0F)));
        setBackgroundResource(R.drawable.live_drawable_fav_share);
        LayoutInflater.from(context).inflate(R.layout.live_view_zan_share, this, true);
        // Binding runs after inflation so that the fav and share ids exist as children.
        ButterKnife.bind(this, this);
        share.setText(context.getString(R.string.icon_share)+"  分享");
    }

    public void bind(LiveEntity liveEntity) {
        entity = liveEntity;
        // 加载初始化数据
        updateView();
    }

    /**
     * bind must receive a non-null entity, because this method reads its is_favourite flag at
     * once.
     */
    private void updateView() {
        Context context = getContext();

        if (entity.is_favourite) {
            fav.setText(context.getString(R.string.icon_fav)+"  取消收藏");
        } else {
            fav.setText(context.getString(R.string.icon_unfav_bg)+"  收藏");
        }

    }

    @Deprecated
    private void loadStar(LiveEntity liveEntity) {
    }

    /**
     * FavSharePopupWindow passes its own dismiss here; without a listener, dismissPopupWindow does
     * nothing.
     */
    public void setDismissListener(FavSharePopupWindow.DismissListener listener) {
        this.listener = listener;
    }
}
