/*
 * Contract for an object that draws a chart on a given Canvas and, through
 * KCrossLineView.IDrawCrossLine, its cross line. It also maps between pixels, values, indices and
 * time strings, locates LineObj and PointObj positions, and takes touch events.
 */
package cn.ixrelor.quote;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.drawtools.LineObj;
import cn.ixrelor.quote.drawtools.PointObj;

public interface IDrawListener extends KCrossLineView.IDrawCrossLine {
    void onDraw(Canvas canvas);

    float getValueByYPosition(final float yPositiont);

    int getIndexByXPosition(float xPosition);

    int getIndexByTime(String time);

    float[][] getFramePosition(LineObj line);

    boolean onTouchEvent(MotionEvent event);

    /**
     * 获取绘图点的像素位置
     */
    float[] getTouchPoint(PointObj point);
}
