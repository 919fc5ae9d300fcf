/*
 * Builds a popup row with a favourite button and a share button for one live entry. bind stores
 * the entry and sets the favourite label. The favourite click sends a CollectTask and flips the
 * local flag only when the task succeeds. The share click inflates a separate share layout, fills
 * it through the nested ViewHolder, turns it into share text and hands it to ShareManager. Both
 * clicks call the dismiss listener first, so the popup closes even when they return early.
 */
package com.qualeno.live.subview.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qualeno.account.main.Manager.LoginManager;
import com.qualeno.baseui.customView.IconView;
import com.qualeno.ground.config.AppConfig;
import com.qualeno.helper.utils.AppContextHolder;
import com.qualeno.helper.utils.analytics.EventTracker;
import com.qualeno.helper.utils.date.DateFormatUtils;
import com.qualeno.helper.utils.display.DensityUtil;
import com.qualeno.helper.utils.share.ShareTextHelper;
import com.qualeno.helper.utils.toast.ToastUtils;
import com.qualeno.live.R;
import com.qualeno.live.subview.model.LiveEntity;
import com.qualeno.net.RequestClient;
import com.qualeno.net.request.RequestBuilder;
import com.qualeno.newsdetail.Sub.api.CollectTask;
import com.qualeno.rpc.RpcCallback;
import com.qualeno.share.ShareEntity;
import com.qualeno.share.ShareEntityBuilder;
import com.qualeno.share.ShareManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class FavShareView extends LinearLayout {
    @BindView(R.id.fav)
    IconView fav;
    @BindView(R.id.share)
    IconView share;
    /**
     * Set by bind; updateView reads it without a null check, so bind must run before any label
     * refresh.
     */
    LiveEntity entity;
    /**
     * Optional; dismissPopupWindow skips it when null.
     */
    FavSharePopupWindow.DismissListener listener;

    @OnClick(R.id.fav)
    void responseToFav() {
        dismissPopupWindow();

        // No work happens without an entry or when the login check returns false; the popup is
        // already dismissed by this point.
        if (entity == null || !LoginManager.getInstance().checkLogin(getContext(), true, null)) {
            return;
        }

        String nid = String.valueOf(entity.id);
        Bundle bundle = new Bundle();
        bundle.putString("where", "lives");
        bundle.putString("nid", entity.id);
        // isStar carries the state before the toggle, so it matches the branch chosen below.
        bundle.putBoolean("isStar", entity.is_favourite);

        // A favourited entry takes the removal path and any other entry takes the add path. The
        // flag and label change only in onSuccess, so a failed call leaves both as they were and
        // only shows a toast.
        if (entity.is_favourite) {
            CollectTask task = new CollectTask(new RpcCallback<String>() {
                @Override
                public void onSuccess(String result, boolean isFetchDataFromOtherSource) {

                    ToastUtils.show("取消收藏成功");
                    entity.is_favourite = false;
                    updateView();
                }

                @Override
                public void onFailure(int code, String error) {
                    ToastUtils.show("取消收藏失败");
                }
            }, bundle);

            task.start();
        } else {
            CollectTask task = new CollectTask(new RpcCallback<String>() {
                @Override
                public void onSuccess(String result, boolean isFetchDataFromOtherSource) {
                    ToastUtils.show("收藏成功");
                    entity.is_favourite = true;
                    updateView();
                }

                @Override
                public void onFailure(int code, String error) {
                    ToastUtils.show("收藏失败");
                }
            }, bundle);

            task.start();
        }
    }

    @Deprecated
    private void loadStar(LiveEntity entity) {
        RequestBuilder request = new RequestBuilder("collect", "collect_live")
                .addParam("fun", "status")
                .addParam("nid", entity.id)
                .addParam("model", entity.dbModel());
        String response = RequestClient.getInstance().execute(request).body;
        Map<String, String> data = JSON.parseObject(response, new TypeReference<Map<String, String>>() {
        });
        entity.is_favourite = data.get("result").equals("true");
    }

    @OnClick(R.id.share)
    void responseToShare() {
        dismissPopupWindow();

        if (entity == null) {
            return;
        }
        // Two tracking events are sent per share click, before any share text is built.
        EventTracker.track(getContext(), "live_detail_share");
        EventTracker.track(getContext(), "live_interactions", "details", "分享");
        // Any exception from building the text, the cast to Activity or the share call is caught
        // here and shows a toast instead of crashing.
        try {
            String shareText = ShareTextHelper.buildShareText(getContext(), getShareView());

            ShareEntity share = new ShareEntityBuilder()
                    .setText(shareText)
                    .setUrl(AppConfig.baseUrl + "livenews/" + entity.id)
                    .setPreview(true)
                    .setTitle("速览财经实时快讯")
                    .build();

            ShareManager.share((Activity) getContext(), share, null);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("生成图片异常");
        }

    }

    /**
     * A new unattached view is inflated for each share, using the app context and no parent, then
     * filled with the current entry.
     */
    private View getShareView() {
        View view = LayoutInflater.from(AppContextHolder.getInstance().getContext()).
                inflate(R.layout.global_view_share_text, null);
        new ViewHolder(view).bindEntity(entity);
        return view;
    }

    private void dismissPopupWindow() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public FavShareView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Holds the share layout's text views; ButterKnife fills them through
     * FavShareView$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.select_text)
        TextView selectText;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        public void bindEntity(LiveEntity note) {
            // Turns literal backslash-n pairs into real line breaks, so "a\\nb" shows as two
            // lines.
            String content = note.getHtml().toString().replace("\\n", "\n");
            selectText.setText(content);
            try {
                // Example output: "03月05日 14:30". If formatting throws NumberFormatException, the
                // time view is set empty rather than left with older text.
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
                String time = DateFormatUtils.format(note.display_time, format);
                tvTime.setText(time);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                tvTime.setText("");
            }

        }
    }


    private void init(Context context) {

        setOrientation(LinearLayout.HORIZONTAL);
        // The row has a fixed size of 160 by 50 dp, converted to pixels for the current screen.
        setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dpToPx(160.0F), DensityUtil.dpToPx(50.0F)));
        setBackgroundResource(R.drawable.live_drawable_fav_share);
        LayoutInflater.from(context).inflate(R.layout.live_view_zan_share, this, true);
        // Binding must follow inflation, because the fav and share ids exist only after the layout
        // is attached to this view.
        ButterKnife.bind(this, this);
        share.setText(context.getString(R.string.icon_share)+"  分享");

    }

    public void bind(LiveEntity entity) {
        this.entity = entity;
        updateView();
    }

    /**
     * Picks the filled icon with "取消收藏" for a favourited entry and the outline icon with "收藏"
     * otherwise.
     */
    private void updateView() {
        Context context = getContext();

        if (entity.is_favourite) {
            fav.setText(context.getString(R.string.icon_fav)+"  取消收藏");
        } else {
            fav.setText(context.getString(R.string.icon_unfav_bg)+"  收藏");
        }
    }

    public void setDismissListener(FavSharePopupWindow.DismissListener dismissListener) {
        this.listener = dismissListener;
    }

}
