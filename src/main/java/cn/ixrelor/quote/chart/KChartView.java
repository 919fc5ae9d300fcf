/*
 * A plain View that hands drawing and touch handling to a BaseChartProxy. Without a proxy it draws
 * only what View draws, and touches fall back to View's default handling.
 */
package cn.ixrelor.quote.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.ixrelor.quote.chart.proxy.BaseChartProxy;

/**
 * K线图面板的绘图展示层
 */
public class KChartView extends View{

    private BaseChartProxy mChartProxy;

    public KChartView(Context context) {
        super(context);
    }

    public KChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChartProxy != null){
            mChartProxy.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartProxy != null){
            return mChartProxy.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only stores the reference and requests no redraw, so the new proxy draws on the next
     * invalidation. Passing null returns the view to default behaviour.
     */
    public void setChartProxy(BaseChartProxy chartProxy) {
        this.mChartProxy = chartProxy;
    }
}
