/*
 * Draws a ring chart from a list of LoopInfo slices, or a placeholder message when the list is
 * null or empty. setDatas stores the list and schedules a redraw. onDraw then chooses between
 * drawLoop and the placeholder text. A night flag read from shared preferences sets the
 * placeholder's text colour.
 */
package cn.ixrelor.quote.chart.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import cn.ixrelor.quote.chart.KBaseGraphView;
import cn.ixrelor.quote.entity.LoopInfo;
import cn.ixrelor.quote.util.KDisplayUtil;

import java.util.List;

public class ProfitLossBarView extends KBaseGraphView {

    /**
     * Held by reference exactly as passed to setDatas; null and empty both mean there is nothing
     * to draw.
     */
    private List<LoopInfo> loopInfos;

    public ProfitLossBarView(Context context) {
        super(context);
    }

    public ProfitLossBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfitLossBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(loopInfos != null && !loopInfos.isEmpty()){
            drawLoop(canvas);
        }else{
            // Placeholder text is white in night mode and dark grey otherwise, at 14dp converted
            // to pixels.
            Paint axisText = getTextPaintX();
            if(isNight()){
                axisText.setColor(Color.WHITE);
            }else {
                axisText.setColor(Color.parseColor("#333333"));
            }
            axisText.setTextSize(KDisplayUtil.dip2px(getContext(),14));

            // Plot area inside the four axis margins reported by the base class, used to place the
            // placeholder text.
            RectF rf = new RectF(getAxisXleftWidth(),getAxisYtopHeight(),getWidth()-getAxisXrightWidth(),getHeight()-getAxisYbottomHeight());

            drawText(canvas, "暂无数据", rf, axisText);
        }
    }

    /**
     * 判断当前主题是否为夜间主题
     * @return
     */
    public boolean isNight(){
        // Read again on every call, so a theme change takes effect on the next redraw without
        // resetting the view.
        SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getBoolean("isNight", false);
    }

    /**
     * 设置数据源
     * @param datas
     */
    public void setDatas(List<LoopInfo> datas) {
        this.loopInfos = datas;
        // 主动要求刷新
        postInvalidate();
    }

    /**
     * 画空心圆
     * @param canvas
     */
    public void drawLoop(Canvas canvas){
        int thick = KDisplayUtil.dip2px(getContext(),18);
        int radius = KDisplayUtil.dip2px(getContext(),35);
        // Integer division, so the ring centre is rounded down to a whole pixel.
        float x = getWidth()/2;
        float y = getHeight()/2;

        RectF rf = null;
        float start = -90;

        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);

        int size = loopInfos.size();
        for(int i=0; i<size; i++){
            rf = new RectF(x-radius,y-radius,x+radius,y+radius);
            paint.setStrokeWidth(thick);
            paint.setColor(loopInfos.get(i).color);
            // The sweep is 270 minus start, so every arc ends at 270 degrees, the top, where the
            // first arc began. With slices of 0.25 and 0.75, the first sweeps 360 degrees from -90
            // and the second sweeps 270 degrees from 0. Because the second arc is painted later,
            // it covers all of the ring except the first quarter.
            canvas.drawArc(rf,start,270-start,false,paint);
            // Proportions act as fractions of the whole ring, so a slice's share times 360
            // advances the start angle of the next slice.
            start +=loopInfos.get(i).proportion*360;
        }
    }
}
