/*
 * Horizontal row of text tags that shows only as many leading tags as fit the measured width.
 * setTags keeps the full list and draws it. Each measure pass estimates the tag widths, cuts the
 * shown list down to the prefix that fits, and rebuilds the child views when that count changes.
 * The typeface and the text color apply only to tags built after they are set.
 */
package com.qualeno.live.widget;

import com.qualeno.live.R;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeno.helper.utils.screen.DensityUtils;

import java.util.List;

/**
 * tag
 */
public class TagViewGroup extends LinearLayout {
    public final static int DEFAULT_TEXTSIZE=10;
    public final static int DEFAULT_MARGIN=5;
    public final static int DEFAULT_PADDING=3;
    private List<String> tags;
    private List<String> allTags;

     private Typeface typeface;

     int rsid= R.drawable.rv_item_ad_text_background;

     int textColor=0xffAAAAAA;

    public TagViewGroup(Context context) {
        super(context);
        init(); }

    public TagViewGroup(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL); }
    /**
     * Call this before setTags, because makeTag reads typeface only when it builds a tag.
     */
    public void setIconFont(){
        typeface = Typeface.createFromAsset(getContext().getAssets(),"bekiconfont/iconfont.ttf");
    }
    /**
     * A null list is ignored and the current tags stay; an empty list clears the row.
     */
    public void setTags(List<String> list) {
        if (list == null) return;
        this.allTags=list;
        this.tags=list;
        drawTags();
    }

    private void drawTags(){
        removeAllViews();
        if(emptyList(tags))return;
        for (String s : tags) {
            final View view = makeTag(s);
            // Each tag fills the row's height and gets a 5 dp gap on its right.
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.rightMargin=DensityUtils.dpToPx(5);
            addView(view,lp);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth= MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight =MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Rebuilding the children here, before super.onMeasure, lets the cut list be measured in
        // this same pass.
        if(cutLimit(widthSize))
            drawTags();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean cutLimit(int size){
        // nothing to cut before tags are set or after clean()
        if(emptyList(allTags))return false;
        // Every pass measures the full list again, so a narrow pass loses no tag for good.
        int shown=tags.size();
        tags=allTags;
        int change=0;
        int totalSize=tags.size();
        // Widths are estimated with a Paint at 10 times the screen density, not by measuring the
        // child views.
        float des=getContext().getResources().getDisplayMetrics().density;
        float textSize=des*DEFAULT_TEXTSIZE;
        Paint mp=new Paint();
        mp.setTextSize(textSize);
        float usedSize=0;
        for (int i = 0; i < totalSize; i++) {
            final String tag = tags.get(i);
            // Each tag costs its text width plus padding on both sides; the margin is added only
            // after a tag that fits.
            usedSize+=(2*DensityUtils.dpToPx(DEFAULT_PADDING)+mp.measureText(tag));
            if(usedSize>size){
                // When tag i overflows, tags 0 to i-1 are kept. With widths 40, 40 and 40 plus
                // a 5 gap in a 100 space, the third tag overflows at 130 and the first two are
                // kept.
                change=i;
                break;
            }else{
                usedSize+=DensityUtils.dpToPx(DEFAULT_MARGIN);
            }
                    // Reached only when tag i fit, so after the last tag change holds the full
                    // count.
                    change=totalSize;
        }
         // The tags are cut down to this sublist of the full list.
         tags=tags.subList(0,Math.max(0,change));
        // True when the kept count differs from the count that was shown, which makes onMeasure
        // redraw. A width size of 0 keeps no tag.
        return tags.size()!=shown;
    }
    private View makeTag(String s){
        TextView textView =new TextView(getContext());
        if(typeface!=null)
        textView.setTypeface(typeface);
        textView.setTextSize(DEFAULT_TEXTSIZE);
        textView.setText(s);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(textColor);
        textView.setPadding(DensityUtils.dpToPx(DEFAULT_PADDING),0,DensityUtils.dpToPx(DEFAULT_PADDING),0);
        return textView;
    }
    public void setTagBackground(int  rsid){
        this.rsid=rsid;
    }
    /**
     * As with the typeface, only tags built after this call use the new color.
     */
    public void setTagTextColor(int  color){
        this.textColor=color;
    }

    /**
     * With both lists null, cutLimit returns false and nothing is drawn until setTags is called
     * again.
     */
    public void clean(){
        removeAllViews();
        this.tags=null;
        this.allTags=null;
    }
    private boolean emptyList(List<String> strings){
        return strings == null || strings.size() == 0;
    }
}
