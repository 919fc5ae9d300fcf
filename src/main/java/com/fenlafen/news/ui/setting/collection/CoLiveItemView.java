/*
 * Renders one collected live item as a list row and handles taps on it. setData builds one styled
 * string from the item's formatted creation time, a separator and its content, with size and
 * colour spans that depend on the importance level. Row clicks and share icon clicks both go to
 * onClick. onClick either opens the live detail screen with the item id or builds a share text
 * from the content and shows a share dialog.
 */
package com.fenlafen.news.ui.setting.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlafen.news.R;
import com.fenlafen.news.model.LiveItem;
import com.fenlafen.news.util.TimeUtils;
import com.fenlafen.news.ui.base.itemview.BaseItemView;
import com.fenlafen.news.ui.live.livedetail.LiveInfoActivity;
import com.belvitor.share.ShareUtils;
import com.belvitor.share.model.ShareContent;

public class CoLiveItemView extends BaseItemView<LiveItem> {
    @BindView(R.id.tv_tittle)
    TextView mTittle;
    @BindView(R.id.im_share)
    ImageView mShare;
    private LiveItem mItem;

    public CoLiveItemView(Context context) {
        super(context);
    }

    public CoLiveItemView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setData(LiveItem liveItem) {
        // The item is kept so that onClick acts on the last item bound to this row.
        mItem = liveItem;
        float smallSize = 0.9f;
        float largerSize = 1.1f;
        RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan(smallSize);
        RelativeSizeSpan largerSizeSpan = new RelativeSizeSpan(largerSize);
        // getCreatedAt must hold a decimal number, otherwise Long.parseLong throws
        // NumberFormatException.
        SpannableString spannableString = new SpannableString(TimeUtils.formatTime(Long.parseLong(liveItem.getCreatedAt())) + "    |   " + liveItem.getContent());
        ForegroundColorSpan timeSpan = new ForegroundColorSpan(Color.parseColor("#FAC814"));
        ForegroundColorSpan titleSpan = new ForegroundColorSpan(Color.parseColor("#FF333333"));
        // The offsets are fixed character positions. Indices 0 to 6 get the time colour and the
        // smaller size, and index 9 alone gets the second colour and the 1.1 size.
        spannableString.setSpan(timeSpan, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(titleSpan, 9, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(smallSizeSpan, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(largerSizeSpan, 9, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // "2" enlarges the content, "3" also colours it; other levels stay plain
        switch (liveItem.getImportance()) {
            case "2":
                largerSizeSpan = new RelativeSizeSpan(1.2f);
                spannableString.setSpan(largerSizeSpan, 10, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case "3":
                largerSizeSpan = new RelativeSizeSpan(1.2f);
                spannableString.setSpan(largerSizeSpan, 10, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan alertColor = new ForegroundColorSpan(Color.parseColor("#FD6369"));
                spannableString.setSpan(alertColor, 10, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }

        mTittle.setText(spannableString);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The row and the share icon use one listener, and onClick tells them apart by view id.
        getItemView().setOnClickListener(this);
        mShare.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_live;
    }

    @Override
    public void onClick(View v) {
        // A click whose view id matches the root item view opens the detail screen, passing the
        // item id under the extra key nid.
        if (v.getId() == getItemView().getId()) {
            Intent intent = new Intent();
            intent.setClass(getItemContext(), LiveInfoActivity.class);
            intent.putExtra("nid", mItem.getId());
            getItemContext().startActivity(intent);
        } else if (v.getId() == R.id.im_share) {
            // Share the text after the bracketed headline when there is one
            String[] content = mItem.getContent().split("】", -1);
            String title;
            // Example: for A】B】C the title becomes B, the text between the first and second
            // brackets. Content with no 】 is used whole.
            if (mItem.getContent().contains("】")) {
                // When the content ends with "】", split keeps the trailing empty string and
                // content[1] is empty.
                title = content[1];
            } else {
                title = content[0];
            }
            // A 150-character title is cut to its first 100 characters and shared as 【those
            // 100】... A title of 100 or fewer characters is wrapped in brackets whole.
            if (title.length() > 100) {
                String subText = "【" + title.substring(0, 100) + "】...";
                // Both branches build the same link, header and full original content, and differ
                // only in text. getItemContext must be a FragmentActivity, or the cast throws
                // ClassCastException.
                ShareUtils.showShareDialog(
                        "分享到",
                        new ShareContent.ShareContentBuilder()
                                .url("http://m.news.example/livenews/" + mItem.getId())
                                .title("每日快讯-7*24小时直播")
                                .image("img")
                                .text(subText)
                                .content(mItem.getContent())
                                .build(),
                        ((android.support.v4.app.FragmentActivity) getItemContext()).getSupportFragmentManager());
            } else {
                ShareUtils.showShareDialog(
                        "分享到",
                        new ShareContent.ShareContentBuilder()
                                .url("http://m.news.example/livenews/" + mItem.getId())
                                .title("每日快讯-7*24小时直播")
                                .image("img")
                                .text("【" + title + "】")
                                .content(mItem.getContent())
                                .build(),
                        ((android.support.v4.app.FragmentActivity) getItemContext()).getSupportFragmentManager());
            }
        }
    }
}
