/*
 * Frame holding a text view whose content can be collapsed to a few lines or shown in full, with a
 * separate label for switching between the two. bindExpand stores an IExpand and, once the view
 * has a width, estimates the line count to decide whether the label is needed. onMeasure calls
 * bindExpand again after each measure that yields a width. Tapping the text calls toggle, which
 * flips the IExpand state, redraws the text and tells the listener.
 */
package com.qualeno.live.widget.expand;

import com.qualeno.live.R;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualeno.helper.utils.text.span.TextSpanUtils;

public class ExpandHtmlView extends FrameLayout {

    public  TextView contentTv;

    protected  TextView expand_text;

    protected IExpand iExpand;

    private  int maxLine=3;

    private View.OnClickListener clickListener =view -> toggle();

    private ExpandHtmlView.IExpandListener listener;

    public ExpandHtmlView(Context context) {
        super(context);
        init();
    }

    public ExpandHtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandHtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // getLayoutId can be overridden, but the layout it names must contain the contentTv and
        // expand_text ids used just below.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        contentTv = (TextView) findViewById(R.id.contentTv);
        expand_text = (TextView) findViewById(R.id.expand_text);
        // Taps go to contentTv, not to this frame; LinkMovementMethod keeps links inside the text
        // clickable.
        contentTv.setOnClickListener(clickListener);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Hook for subclasses, run after both views are found.
        doInitSubView();
    }

    public int getLayoutId() {
        return R.layout.base_view_expand_html;
    }

    /**
     * 单击收缩和打开
     */
    public void allowClick(boolean enable) {
        setEnabled(enable);
        setLongClickable(enable);
        setClickable(enable);
        // contentTv carries the toggle listener, so disabling it stops taps from toggling.
        contentTv.setClickable(enable);
        contentTv.setLongClickable(enable);
        contentTv.setEnabled(enable);
    }


    /**
     * Does nothing until bindExpand has been given a non-null IExpand.
     */
    public void toggle() {
        if (iExpand == null) return;
        iExpand.setExpand(!iExpand.isExpand());
        setExpandText();
        if (listener != null) listener.onExpandChange(iExpand.isExpand());
    }

    public void bindExpand(IExpand expand) {
        iExpand = expand;
        int measureWidth = getMeasuredWidth();
        // Before the first measure the IExpand is only stored; onMeasure runs this again once a
        // width exists.
        if (measureWidth <= 0) return;
        if (expand == null) return;
        float textLength = contentTv.getPaint().measureText(expand.getHtmlWithoutP(), 0, expand.getHtmlWithoutP().length());
        //判断是否需要收缩和展开
        int count= TextSpanUtils.count(expand.getHtml(),"\n");
        // The line estimate is the collapsed text width over the view width, plus the newline
        // count of the full text. 900 px in a 300 px view with 2 newlines gives 5, which is above
        // the default 3, so the label shows.
        float allLines=(textLength/(float)measureWidth)+count;

        if (allLines> maxLine) {
            expand_text.setVisibility(VISIBLE);
            setExpandText();
        } else {
            // Short content is always shown in full, whatever isExpand says.
            setHtml();
            expand_text.setVisibility(GONE);
        }

    }

    public void setMaxLine(int maxLine){
        // Takes effect at the next bindExpand or toggle.
        this.maxLine=maxLine;
    }

    /**
     * 使用折叠内容
     */
    protected void setHtmlWithoutP() {
        contentTv.setText(iExpand.getHtmlWithoutP());
        contentTv.setMaxLines(maxLine);
        // valueOf("END") gives TruncateAt.END, so text past maxLine lines ends in an ellipsis.
        contentTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    protected void setHtml() {
        contentTv.setText(iExpand.getHtml());
        contentTv.setMaxLines(Integer.MAX_VALUE);
        contentTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    /**
     * Needs iExpand to be non-null; both callers check that first. The label reads 收起 (collapse)
     * when expanded and 展开 (expand) when collapsed.
     */
    protected void setExpandText() {
        if (iExpand.isExpand()) {
            setHtml();
            expand_text.setText("收起");
        } else {
            setHtmlWithoutP();
            expand_text.setText("展开");
        }
    }
    public  void doInitSubView(){
    }

    public  void setTextHint(String textHint){
        contentTv.setHint(textHint);
    }

    public void setIExpandListener(IExpandListener listener){
        this.listener=listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(getMeasuredWidth()>0){
            bindExpand(iExpand);
        }
    }

    public void setTextColor(int color){
        contentTv.setTextColor(color);
    }
    public void setTypeface(Typeface typeface){
        contentTv.setTypeface(typeface);
    }
    public void setTextSize(int size){
        contentTv.setTextSize(size);
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        super.setOnLongClickListener(l);
        // Mirrored onto contentTv, which takes the touches for the text area.
        contentTv.setOnLongClickListener(l);
    }

    public interface IExpandListener{
        void onExpandChange(boolean exapnd);
    }
}
