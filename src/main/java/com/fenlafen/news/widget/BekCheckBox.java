/*
 * Draws a fixed-size checkbox as a square border with a check-mark path inside it. The checked
 * flag is shown only through paint colors. toggle flips the flag and swaps the check paint between
 * transparent and the checked color, and the border between gray and the checked color, then
 * redraws. setChecked is built on toggle, so both paths apply colors the same way.
 */
package com.fenlafen.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenlafen.news.util.DimenUtils;

public class BekCheckBox extends View {

    private Paint borderPaint;
    private Paint checkPaint;
    private Path checkPath;

    /**
     * The view starts unchecked, which matches initPaints giving the check a transparent paint and
     * the border the unchecked color.
     */
    private boolean checked = false;
    private int checkedColor = Color.parseColor("#FAC814");
    private int uncheckedColor = Color.parseColor("#666666");

    private int width;
    private int height;


    public BekCheckBox(Context context) {
        this(context, null);
    }

    public BekCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BekCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints() {
        // The size is 16 dp converted to pixels once at construction. onMeasure always reports
        // this size, whatever the parent offers.
        width = DimenUtils.dp2px(getContext(), 16.0F);
        height = DimenUtils.dp2px(getContext(), 16.0F);
        /* 边框绘制画笔 */
        borderPaint = new Paint();
        borderPaint.setStrokeWidth(2f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(uncheckedColor);

        /* 勾绘制画笔 */
        checkPaint = new Paint();
        checkPaint.setAntiAlias(true);
        checkPaint.setStrokeWidth(4f);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setColor(Color.TRANSPARENT);

        /* 绘制勾的路径 */
        checkPath = new Path();
        // The path uses pixel coordinates with integer division. Example: if 16 dp is 32 px, the
        // mark runs from (5,16) to (10,25) to (26,9). Note that the start x of 5 px does not scale
        // with density.
        checkPath.moveTo(5, height / 2);
        checkPath.lineTo(width / 3, height * 4 / 5);
        checkPath.lineTo(width * 5 / 6, height * 2 / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /* 计算测量宽高 */
        int measureWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int measureHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        setMeasuredDimension(measureWidth, measureHeight);
        // Passing EXACTLY specs to super.onMeasure sets the measured size to width by height.
        super.onMeasure(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The border is drawn first, so the check mark is painted over it.
        canvas.drawRect(0, 0, width, height, borderPaint);
        canvas.drawPath(checkPath, checkPaint);
        super.onDraw(canvas);
    }

    /**
     * 返回check是否被选中
     *
     * @return true if check box is checked, otherwise false
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * 转换check按钮显示状态
     */
    public void toggle() {
        if (checked) {
            checkPaint.setColor(Color.TRANSPARENT);
            borderPaint.setColor(uncheckedColor);
            checked = false;
            invalidate();
        } else {
            checkPaint.setColor(checkedColor);
            borderPaint.setColor(checkedColor);
            checked = true;
            invalidate();
        }
    }

    /**
     * 设置check按钮状态
     *
     * @param b true if is checked, otherwise false
     */
    public void setChecked(boolean b) {
        // The flag is set to the opposite of b so that toggle flips it back to b and applies the
        // matching colors. Example: setChecked(true) sets checked to false, then toggle takes its
        // else branch, which sets checked to true and uses the checked color.
        checked = !b;
        toggle();
    }

}
