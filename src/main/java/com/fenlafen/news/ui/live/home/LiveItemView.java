/*
 * Renders one live feed entry as a single styled line made of its creation time, a separator and
 * the title, and reacts to taps on the row and on its share icon. bindData stores the entry in
 * item, and onClick later reads it, so a click acts on the most recently bound entry. Tapping the
 * row opens the detail screen with the entry id; tapping share builds a share text from the title
 * and shows a share dialog.
 */
package com.fenlafen.news.ui.live.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.AnalyticsUtils;
import com.fenlafen.news.util.TimeUtils;
import com.fenlafen.news.entity.LiveInfo;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.ui.live.livedetail.LiveInfoActivity;
import com.belvitor.share.ShareUtils;
import com.belvitor.share.model.ShareContent;

/**
 * 7*24 小时直播的 Item View
 */

public class LiveItemView extends BaseItemView<LiveInfo.Result> {

    private LiveInfo.Result item;

    @BindView(R.id.tv_tittle)
    TextView mTittle;
    @BindView(R.id.im_share)
    ImageView mShare;

    public LiveItemView(Context context) {
        this(context, null);
    }

    public LiveItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void bindData(LiveInfo.Result result) {

        /*
        * 为 Item 创建一个 SpannableString 和 ForegroundColorSpan 并且设置对应的 Span
        * 为了使时间与文字有区分，改变 TextSize 和 TextColor
        * */
        item = result;
        // The span offsets below are fixed character positions, so they match the text only when
        // the formatted time has the expected length. With a five-character time, indexes 0–7
        // cover the time and the first two spaces, index 9 is the bar, and the title begins at
        // index 13.
        RelativeSizeSpan timeSize = new RelativeSizeSpan(0.9f);
        RelativeSizeSpan contentSize = new RelativeSizeSpan(1.1f);
        SpannableString formatter = new SpannableString(TimeUtils.formatTime
                (Long.parseLong(result.getCreatedAt())) + "  " + "  " + "|" + "  " + " " + result.getTitle());
        ForegroundColorSpan timeSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.live_item_time));
        ForegroundColorSpan contentColor = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.divider));
        formatter.setSpan(timeSpan, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        formatter.setSpan(contentColor, 9, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        formatter.setSpan(timeSize, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        formatter.setSpan(contentSize, 9, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int defaultColor = ContextCompat.getColor(getContext(), R.color.textTitle);
        int normalColor2 = ContextCompat.getColor(getContext(), R.color.colorImp2);
        int normalColor3 = ContextCompat.getColor(getContext(), R.color.colorImp3);

        // Importance 2 recolours everything from index 10 to the end, which is the spaces after
        // the bar plus the title; importance 3 enlarges, recolours and bolds that same range. Any
        // other value changes nothing, so the typeface already on the view stays as it was.
        switch (result.getImportance()) {
            case "1": {
                mTittle.setTypeface(Typeface.DEFAULT);
                break;
            }
            case "2": {
                formatter.setSpan(new ForegroundColorSpan(normalColor2), 10, formatter.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTittle.setTypeface(Typeface.DEFAULT);
                break;
            }
            case "3": {
                formatter.setSpan(new RelativeSizeSpan(1.1f), 10, formatter.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                formatter.setSpan(new ForegroundColorSpan(normalColor3), 10, formatter.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTittle.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            }
            default: {
                break;
            }
        }
        mTittle.setText(formatter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The whole row and the share icon both use this view's onClick, which tells them apart by
        // view id.
        getItemView().setOnClickListener(this);
        mShare.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_live;
    }

    @Override
    public void onClick(View v) {
        // Logged for every click, share taps included.
        AnalyticsUtils.trackEvent(getContext(), "livelist_click");

        if (v.getId() == getItemView().getId()) {
            Intent intent = new Intent();
            intent.setClass(getContext(), LiveInfoActivity.class);
            // LiveInfoActivity reads this extra under the same key "nid".
            intent.putExtra("nid", item.getId());

            getContext().startActivity(intent);
        } else if (v.getId() == R.id.im_share) {
            String[] mDivision;
            // The limit -1 keeps trailing empty strings. For "【Head】Body" the parts are "【Head"
            // and "Body", so the share text is the part after the first closing bracket; a title
            // without one is used whole.
            mDivision = item.getTitle().split("】", -1);

            String realContent;
            if (item.getTitle().contains("】")) {
                realContent = mDivision[1];
            } else {
                realContent = mDivision[0];
            }

            // Texts over 100 characters are cut to their first 100 and marked with a trailing
            // ellipsis; for example, 150 characters become 100 plus "...".
            if (realContent.length() > 100) {
                final ShareContent shareContent = new ShareContent.ShareContentBuilder()
                        .url("http://m.newsfeed.example/livenews/" + item.getId())
                        .title("资讯快报-7*24小时直播")
                        .image("img").text("【" + realContent.substring(0, 100) + "】...")
                        .content(item.getTitle()).build();
                // The cast requires this view to have been created with a FragmentActivity
                // context.
                ShareUtils.showShareDialog("分享到", shareContent, ((android.support.v4.app.FragmentActivity) getContext()).getSupportFragmentManager());

            } else {

                final ShareContent shareContent = new ShareContent.ShareContentBuilder()
                        .url("http://m.newsfeed.example/livenews/" + item.getId())
                        .title("资讯快报-7*24小时直播")
                        .image("img").text("【" + realContent + "】")
                        .content(item.getTitle()).build();
                ShareUtils.showShareDialog("分享到",shareContent, ((android.support.v4.app.FragmentActivity) getContext()).getSupportFragmentManager());
            }
        }
    }
}
