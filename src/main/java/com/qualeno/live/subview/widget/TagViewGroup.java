/*
 * Horizontal row of text tags that shows only as many tags as fit the width it is measured with.
 * setTags keeps the full list and renders it; each onMeasure then trims the shown list to a prefix
 * that fits, and rebuilds the child TextViews when that prefix length changes, before LinearLayout
 * measures them. Tag widths are estimated with the same text size and padding that makeTag
 * applies. clean drops the children and both lists.
 */
package com.qualeno.live.subview.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brirevio.reflect.DisplayUtils;

import com.qualeno.live.R;

import java.util.List;

public class TagViewGroup extends LinearLayout {


    public static final int DEFAULT_TEXTSIZE = 10;
    public static final int DEFAULT_MARGIN = 5;
    public static final int DEFAULT_PADDING = 3;
    int rsid = R.drawable.rv_item_ad_text_background_v2;
    int textColor = 0xffaaaaaa;
    private Typeface typeface;
    private List<String> tags;
    private List<String> allTags;

    public TagViewGroup(Context context) {
        super(context);
        init();
    }

    public TagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    public void setIconFont() {
        AssetManager assets = getContext().getAssets();
        // Tags already shown keep their old typeface until they are rebuilt by setTags or by a
        // trim in onMeasure.
        typeface = Typeface.createFromAsset(assets, "bekiconfont/iconfont.ttf");
    }

    /**
     * A null list is ignored and the current tags stay; otherwise the list is kept by reference.
     */
    public void setTags(List<String> tags) {
        if (tags != null) {
            this.allTags = tags;
            this.tags = tags;
            drawTags();
        }
    }

    private void drawTags() {
        this.removeAllViews();
        // With no tags the row is left empty once the old children are removed.
        if (emptyList(tags)) return;
        for (String tag :
                tags) {
            View view = makeTag(tag);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Every tag, the last one too, gets this right margin, which cutLimit also counts.
            layoutParams.rightMargin = DisplayUtils.dp2px(getContext(), DEFAULT_MARGIN);
            addView(view, layoutParams);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Trimming happens before super.onMeasure so LinearLayout measures the rebuilt children
        // rather than the stale ones.
        boolean recreated = cutLimit(widthSize);
        if (recreated) {
            drawTags();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Drops the tags that do not fit into the given width; returns true if any were dropped.
     */
    private boolean cutLimit(int widthSize) {
        if (emptyList(allTags)) return false;
        int length = allTags.size();
        int shown = tags.size();

        boolean isCut = false;
        float allWidth = 0;
        float scaledDensity = getContext().getResources().getDisplayMetrics().density;
        // Each tag is estimated as its text width plus padding on both sides, with a margin added
        // after each kept tag. If padding comes to 6 px a side and the margin to 10 px, then for
        // width 100 and texts 30 px wide: tag one needs 42 (total becomes 52), tag two 52+42=94
        // fits (total 104), tag three 104+42=146 overflows, so two are kept. A width of 0 keeps
        // none.
        float textSize = DEFAULT_TEXTSIZE * scaledDensity;
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        int index;
        for (index = 0; index < length; index++) {
            float textWidth = DisplayUtils.dp2px(getContext(), DEFAULT_PADDING) * 2 + paint.measureText(allTags.get(index));
            if (allWidth + textWidth > widthSize) {
                // At the first tag that overflows, the loop stops and every tag before it is kept.
                break;
            }
            allWidth += textWidth;
            allWidth += DisplayUtils.dp2px(getContext(), DEFAULT_MARGIN);
        }
        // When every tag fits, the index ends at the list size and all tags are kept. The list is
        // replaced by a subList view of the full list.
        tags = allTags.subList(0, Math.max(0, index));
        // Returns true when the kept tags changed, which makes onMeasure rebuild the children.
        isCut = tags.size() == shown;
        // Only the count is compared, and a repeat measure at the same width yields the same
        // count, so children are not rebuilt on every pass.
        return !isCut;
    }

    private View makeTag(String string) {
        TextView tag = new TextView(getContext());
        if (typeface != null)
            tag.setTypeface(typeface);
        tag.setTextSize(DEFAULT_TEXTSIZE);
        tag.setText(string);
        tag.setGravity(Gravity.CENTER);
        tag.setTextColor(textColor);
        // This padding matches what cutLimit adds to each text width, so the estimate and the real
        // tag width agree.
        tag.setPadding(DisplayUtils.dp2px(getContext(), DEFAULT_PADDING), 0, DisplayUtils.dp2px(getContext(), DEFAULT_PADDING), 0);
        return tag;
    }

    public void setTagBackground(int rsid) {
        this.rsid = rsid;
    }

    public void setTagTextColor(int color) {
        textColor = color;
    }

    public void clean() {
        this.removeAllViews();
        // With allTags null, later measures skip trimming until setTags is called again.
        tags = null;
        allTags = null;
    }

    /**
     * Null and empty lists are treated alike.
     */
    private boolean emptyList(List list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }
}
