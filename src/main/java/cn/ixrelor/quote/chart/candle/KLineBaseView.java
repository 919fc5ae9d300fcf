/*
 * Keeps the drawing state that K line views share as protected fields: the visible index window,
 * touch point, value bounds, candle and volume widths, colours, tips and load-more state, all read
 * and written by subclasses while they draw. Each constructor runs the superclass constructor,
 * then Java applies these field initializers, and then the explicit initDefaultValue call replaces
 * the pixel defaults with density-scaled sizes and resource colours. The public setters only store
 * flags and colours and do not invalidate the view, so a change shows on the next redraw.
 */
package cn.ixrelor.quote.chart.candle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.PathEffect;
import android.util.AttributeSet;

import cn.ixrelor.quote.R;
import cn.ixrelor.quote.chart.KBaseGraphView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.util.KDisplayUtil;

/**
 * Base of the K line view: the view-side twin of KLineBaseProxy, holding drawing range, touch
 * position, value bounds, candle width and load-more state that the K line view reads directly.
 */
public class KLineBaseView extends KBaseGraphView {

    public static final int DRAW_ORIENTATION_LEFT = 0; //绘画对准左边
    public static final int DRAW_ORIENTATION_RIGHT = 1; //绘画对准右边


    protected KCrossLineView crossLineView; //十字线view
    /**
     * Indexes into the data series bounding the visible window; drawCount records how many items
     * were actually drawn.
     */
    protected int drawIndexStart, drawIndexEnd; // 绘画时开始结束点
    protected float touchX, touchY; //触摸位置x,y坐标
    protected float minLow, maxHigh; //最低最高值
    /**
     * Main and sub chart value bounds used to map data values to Y coordinates, kept apart from
     * minLow/maxHigh.
     */
    protected float minValue, maxValue, subMinValue, subMaxValue;//用来计算各个Y坐标的最小与最高值
    protected float startYdouble, stopYdouble;//单价直线使用
    protected float loadMoreOffset = 0; //加载更多偏移量
    /**
     * Pull distance cap for load-more; loadMoreOffset is expected to stay within 0 and this value.
     */
    protected float MAX_LOAD_MORE_OFFSET = 200; //加载更多最大偏移量
    protected boolean isAxisTitlein; //是否将坐标轴标题内放
    protected boolean valueText = true;
    /**
     * valueTextSize starts as 10 raw pixels and tipsFontSize as 0; initDefaultValue replaces both
     * with 10 dp and 8 dp converted to pixels.
     */
    protected int valueTextSize = 10, valueTextColor = Color.WHITE, valueTextFillColor = Color.parseColor("#848999"), tipsFontSize;
    protected int effectColor;//下拉时边框颜色
    protected int latitudeFontColorBottom;//下表字体颜色
    /**
     * Null until a load-more phase is assigned; no constructor sets it.
     */
    protected LoadStatus status;
    public final float CANDLE_RATE = 0.12f; //蓝线，K线宽度的比例
    /**
     * Not final because initDefaultValue overwrites it, so the 3f value only lasts until that
     * call.
     */
    protected float DEFAULT_CANDLE_WIDTH = 3f;
    /**
     * Starts at the 3px field default and is replaced by the density-scaled width once
     * initDefaultValue runs.
     */
    protected float candleWidth = DEFAULT_CANDLE_WIDTH; //蓝线，K线宽度
    protected int drawCount = 0; //实际画了多少天数据
    protected float volW = 2f; //蓝线，量线宽度
    /**
     * Bounds of 0.1 to 3 for a candle-to-gap ratio; they are package-private, so only code in this
     * package can read them.
     */
    static final float MIN_CANDLE_RATE = 0.1f; //蓝线，K线蜡烛/间隔最小类型
    static final float MAX_CANDLE_RATE = 3f; //蓝线，K线蜡烛/间隔最大类型
    /**
     * Dash pattern of 10 on, 10 off, with a phase of 1.
     */
    protected PathEffect pathEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 1); //蓝线，虚线
    public int areaColor = Color.parseColor("#334877e6");
    protected int areaAlph = 70;
    protected int lineColor = 0xff0000ff;
    protected boolean tipsMove = false;//蓝线,文字展示
    protected boolean isSubLineZero = false;
    public boolean isMaxMinShowInScreen = true;  //新增标记最大值和最小值标志时机，是否根据屏幕来适配
    protected boolean isTouchDrag = false; //是否触屏滑动中
    protected boolean isMainZoom = false; //主图是否缩放
    protected boolean isSubZoom = false; //副图是否缩放

    enum LoadStatus {
        Prepare, Release, Loading
    }


    protected boolean showTips = true; //显示指标数值
    protected boolean isDrawNormRect = true; //显示副图指标切换按钮
    protected int candleBColor = Color.parseColor("#F15758"); //买点标记颜色
    protected int candleSColor = Color.parseColor("#46BD5C"); //卖点标记颜色

    /**
     * All three constructors end in the same initDefaultValue call, so a view built from XML or
     * from code gets the same scaled defaults.
     */
    public KLineBaseView(Context context) {
        super(context);
        initDefaultValue(context);
    }

    public KLineBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaultValue(context);
    }

    public KLineBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultValue(context);
    }

    @Override
    protected void initDefaultValue(Context mContext) {
        // Called first so that the values set below, axisYmiddleHeight included, win over any
        // value the superclass set for the same fields.
        super.initDefaultValue(mContext);
        effectColor = mContext.getResources().getColor(R.color.default_line_color);
        latitudeFontColorBottom = mContext.getResources().getColor(R.color.default_font_color);
        // The width is 3 dp in pixels widened by 1.13: if dip2px returns 9 on a dense screen, the
        // default width is 10.17.
        DEFAULT_CANDLE_WIDTH = KDisplayUtil.dip2px(mContext, 3f) * 1.13f;
        // Reset together with the default, so any candle width set before this call is discarded.
        candleWidth = DEFAULT_CANDLE_WIDTH;
        tipsFontSize = KDisplayUtil.dip2px(mContext, 8f);
        valueTextSize = KDisplayUtil.dip2px(mContext, 10f);
        axisYmiddleHeight = KDisplayUtil.dip2px(mContext, 20f);
        // Replaces the 0xff0000ff initializer with an opaque colour.
        lineColor = Color.parseColor("#4877e6");
    }

    public void setEffectColor(int effectColor) {
        this.effectColor = effectColor;
    }

    public void setAxisTitlein(boolean isAxisTitlein) {
        this.isAxisTitlein = isAxisTitlein;
    }



    public boolean isShowTips() {
        return showTips;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public void setDrawNormRect(boolean drawNormRect) {
        this.isDrawNormRect = drawNormRect;
    }
}
