/*
 * Paints nothing itself: onDraw runs View's own drawing and then passes the canvas to the last
 * IDrawCrossLine set, so a cross line appears only once a listener is registered and the layer is
 * redrawn. crossXbyTouch is only stored and read back here; its effect lies with whoever reads it.
 */
package cn.ixrelor.quote.chart.cross;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent layer laid over a chart: when the chart asks for it (postInvalidate), it lets the
 * chart draw its cross line on this layer, so the chart itself need not be redrawn on each move.
 */
public class KCrossLineView extends View {

    /** A chart that draws its cross line on this layer. */
    public interface IDrawCrossLine {
        void drawCrossLine(Canvas canvas);
    }

    /** Whether the horizontal line follows the finger (else it sits on the touched candle's price). */
    boolean crossXbyTouch = true;

    private IDrawCrossLine iDrawCrossLine;

    public KCrossLineView(Context context) {
        super(context);
    }

    public KCrossLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KCrossLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The null check lets the layer draw before a chart registers, or after
        // setiDrawCrossLine(null) clears it.
        if (iDrawCrossLine != null) {
            iDrawCrossLine.drawCrossLine(canvas);
        }
    }

    public IDrawCrossLine getiDrawCrossLine() {
        return iDrawCrossLine;
    }

    public void setiDrawCrossLine(IDrawCrossLine iDrawCrossLine) {
        this.iDrawCrossLine = iDrawCrossLine;
    }

    public boolean isCrossXbyTouch() {
        return crossXbyTouch;
    }

    public void setCrossXbyTouch(boolean crossXbyTouch) {
        this.crossXbyTouch = crossXbyTouch;
    }
}
