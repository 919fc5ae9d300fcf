/*
 * Shrinks the text size in whole pixels until the current text fits the view width minus padding,
 * never going below a minimum. Fitting runs when the text changes and when the width changes, each
 * time starting again from maxTextSize.
 */
package cn.brirevio.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 自定义textveiw，用于自适应长度显示
 *
 */
public class CustomTextView extends TextView {
    
    /*默认最大size*/
    private static float DEFAULT_MAX_TEXT_SIZE = 20.0F;
    /*默认最小size*/
    private static float DEFAULT_MIN_TEXT_SIZE = 10.0F;
    
    private float maxTextSize;
    private float minTextSize;
    
    private Paint testPaint;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    private void initialise() {
        testPaint = new Paint();
        testPaint.set(this.getPaint());
        // getTextSize is in pixels; a starting size of 10 px or less is replaced by 20.
        maxTextSize = this.getTextSize();
        if(maxTextSize <= DEFAULT_MIN_TEXT_SIZE) {
            maxTextSize = DEFAULT_MAX_TEXT_SIZE;
        }
        minTextSize = DEFAULT_MIN_TEXT_SIZE;
    }

    /**
     * Steps down one pixel at a time from the max, e.g. max 20 with text that first fits at 16
     * tries 19, 18, 17, 16 and sets 16 px; a width of zero changes nothing.
     */
    private void refitText(String text, int textWidth) {
        if(textWidth <= 0) {
            return;
        }
        int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        float trySize = maxTextSize;

        // shrink one step at a time until the text fits or the minimum is reached
        testPaint.setTextSize(trySize);
        while((trySize > minTextSize) && (testPaint.measureText(text) > targetWidth)) {
            trySize -= 1F;
            if (trySize <= minTextSize) {
                trySize = minTextSize;
                break;
            }
            testPaint.setTextSize(trySize);
        }
        // Pixel units match the sizes measured above; the one-argument setTextSize would treat the
        // value as sp.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        refitText(text.toString(), this.getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            refitText(this.getText().toString(), w);
        }
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * New limits take effect at the next text or width change.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
    }
}
