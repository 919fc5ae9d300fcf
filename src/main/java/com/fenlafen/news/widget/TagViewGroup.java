/*
 * Shows a list of strings as one horizontal row of small text labels, each followed by a 5dp gap.
 * setTags stores the list and rebuilds every label from it, and clearTags removes the labels and
 * drops the list.
 */
package com.fenlafen.news.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.DensityUtils;

import java.util.List;

/**
 * @desc 标签容器
 */

public class TagViewGroup extends LinearLayout {
    private List<String> tags;

    public TagViewGroup(Context context) {
        super(context);
        initView();
    }

    public TagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setTags(List<String> tags) {
        // A null list is ignored, and the current labels stay.
        if (tags != null) {
            this.tags = tags;
            renderTags();
        }
    }

    private void initView() {
        setOrientation(HORIZONTAL);
    }

    private void renderTags() {
        // An empty list also leaves the existing labels in place; only a non-empty list replaces
        // them.
        if (!isEmptyList(tags)) {
            //先移除所有标签
            removeAllViews();
            for (String tag : tags) {
                View view = createTagView(tag);
                // Each label wraps its text width and fills the row's height.
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                lp.rightMargin = DensityUtils.dp2px(getContext(), 5);
                addView(view, lp);
            }
        }
    }

    private View createTagView(String tag) {
        TextView textView = new TextView(getContext());
        // Text is 10sp, centered, with 3dp padding on each side.
        textView.setTextSize(10);
        textView.setText(tag);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0XFFAAAAAA);
        textView.setPadding(DensityUtils.dp2px(getContext(), 3), 0, DensityUtils.dp2px(getContext(), 3), 0);
        textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rv_item_ad_text_backgroud));
        return textView;
    }

    /**
     * Unlike passing an empty list to setTags, this always removes the labels.
     */
    public void clearTags() {
        removeAllViews();
        tags = null;
    }

    private boolean isEmptyList(List<String> list) {
        return null == list || 0 == list.size();
    }
}
