/*
 * Shows text from an IExpand in a TextView and switches it between a collapsed form, capped at
 * maxLine lines with an end ellipsis, and a full form. bindExpand stores the IExpand and, once the
 * view has a width, estimates the line count to decide whether the expand/collapse label appears.
 * onMeasure repeats that on each pass so the decision follows the real width. Taps on the text
 * call toggle, which flips the IExpand flag, re-renders and notifies the optional listener.
 */
package com.qualeno.baseui.widget.expand;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualeno.baseui.R;
import com.qualeno.helper.utils.text.TextCounter;
import com.qualeno.live.widget.expand.IExpand;

//Html 展开,收起
public class ExpandHtmlView extends FrameLayout {
    protected TextView expand_text;
    public TextView contentTv;
    //是否展开
    protected IExpand iExpand;
    //原最大行数
    private int maxLine = 3;
    private IExpandListener listener;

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
        // The inflated layout must contain ids contentTv and expand_text, because contentTv is
        // used right away.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        contentTv = (TextView) findViewById(R.id.contentTv);
        expand_text = (TextView) findViewById(R.id.expand_text);
        contentTv.setOnClickListener(clickListener);
        // Makes links inside the text respond to taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs after both TextViews are looked up, so overrides can use them.
        doInitSubView();
    }

    public void doInitSubView() {

    }

    public int getLayoutId() {
        return R.layout.base_view_expand_html;
    }

    /**
     * Applies the flag to the container and contentTv alike; disabling contentTv also stops taps
     * from reaching toggle.
     */
    public void allowClick(boolean allow) {
        setEnabled(allow);
        setLongClickable(allow);
        setClickable(allow);
        contentTv.setClickable(allow);
        contentTv.setLongClickable(allow);
        contentTv.setEnabled(allow);
    }


    private OnClickListener clickListener = v -> {
        toggle();
    };

    public void toggle() {
        // Does nothing until bindExpand has been given a non-null IExpand.
        if (iExpand == null) return;
        iExpand.setExpand(!iExpand.isExpand());
        setExpandText();
        if (listener != null) {
            listener.onExpandChange(iExpand.isExpand());
        }
    }

    public void bindExpand(IExpand expand) {
        this.iExpand = expand;
        // The width is 0 before the first measure, so nothing renders here; onMeasure calls this
        // again once a width exists.
        int w = getMeasuredWidth();
        if (w > 0 && expand != null) {
            float textWidth = contentTv.getPaint().measureText(expand.getHtmlWithoutP(), 0, expand.getHtmlWithoutP().length());
            // estimated line count: wrapped width plus explicit line breaks
            float lines = textWidth / w + TextCounter.countMatches(expand.getHtml(), "\n");
            // For example, text 900px wide in a 300px view with one newline gives 3 + 1 = 4 lines.
            // That exceeds the default of 3, so the label is shown. An estimate of 2.5 lines
            // renders the full HTML with no label.
            if (lines > maxLine) {
                expand_text.setVisibility(VISIBLE);
                setExpandText();
            } else {
                setHtml();
                expand_text.setVisibility(GONE);
            }
        }
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    protected void setHtmlWithoutP() {
        contentTv.setText(iExpand.getHtmlWithoutP());
        contentTv.setMaxLines(maxLine);
        contentTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    protected void setHtml() {
        contentTv.setText(iExpand.getHtml());
        // Lifts the cap that setHtmlWithoutP applied.
        contentTv.setMaxLines(Integer.MAX_VALUE);
        contentTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
    }

    /**
     * Expects iExpand to be non-null; both callers reach this only after that check.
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

    public void setTextHint(String hint) {
        contentTv.setHint(hint);
    }

    public void setIExpandListener(IExpandListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() > 0) {
            // Each measure pass re-renders the text in its current state.
            bindExpand(iExpand);
        }
    }

    public void setTextColor(int textColor) {
        contentTv.setTextColor(textColor);
    }

    public void setTypeface(Typeface typeface) {
        contentTv.setTypeface(typeface);
    }

    public void setTextSize(int textSize) {
        contentTv.setTextSize(textSize);
    }

    public interface IExpandListener {
        void onExpandChange(boolean isExpand);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
        contentTv.setOnLongClickListener(l);
    }
}
