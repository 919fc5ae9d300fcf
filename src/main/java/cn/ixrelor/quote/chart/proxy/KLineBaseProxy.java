/*
 * Holds the state and defaults for a K-line chart proxy on top of BaseChartProxy: the visible
 * index range, touch point, price extremes for Y scaling, candle and volume widths, colors and
 * load-more offset, all in protected fields for subclasses. Density-based sizes and resource
 * colors replace the declared pixel defaults once the constructor reaches initDefaultValue.
 * Drawing-tool lines live in two lists: saved ones from setOriginalLines and new ones from
 * addToolLine. getAllToolLines merges them saved-first, and backOut takes from the new list before
 * touching the saved one.
 */
package cn.ixrelor.quote.chart.proxy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.PathEffect;

import java.util.ArrayList;
import java.util.List;

import cn.ixrelor.quote.R;
import cn.ixrelor.quote.chart.DrawToolsView;
import cn.ixrelor.quote.chart.KChartView;
import cn.ixrelor.quote.chart.cross.KCrossLineView;
import cn.ixrelor.quote.drawtools.LineObj;
import cn.ixrelor.quote.drawtools.Strategy;
import cn.ixrelor.quote.drawtools.ToolsLine;
import cn.ixrelor.quote.util.KDisplayUtil;

public class KLineBaseProxy extends BaseChartProxy {

    public static final int DRAW_ORIENTATION_LEFT = 0; //绘画对准左边
    public static final int DRAW_ORIENTATION_RIGHT = 1; //绘画对准右边


    protected KCrossLineView crossLineView; //十字线view
    protected int drawIndexStart, drawIndexEnd; // 绘画时开始结束点
    protected float touchX, touchY; //触摸位置x,y坐标
    protected float minLow, maxHigh; //最低最高值
    protected float minValue, maxValue, subMinValue, subMaxValue;//用来计算各个Y坐标的最小与最高值
    protected float startYdouble, stopYdouble;//单价直线使用
    protected float loadMoreOffset = 0; //加载更多偏移量
    protected float MAX_LOAD_MORE_OFFSET = 200; //加载更多最大偏移量
    protected boolean isAxisTitlein; //是否将坐标轴标题内放
    protected boolean valueText = true;
    protected int valueTextSize = 10, valueTextColor = Color.WHITE, valueTextFillColor = Color.parseColor("#848999"), tipsFontSize;
    protected int effectColor;//下拉时边框颜色
    protected int latitudeFontColorBottom;//下表字体颜色
    protected LoadStatus status;
    public final float CANDLE_RATE = 0.12f; //蓝线，K线宽度的比例
    protected float DEFAULT_CANDLE_WIDTH = 3f;
    protected float candleWidth = DEFAULT_CANDLE_WIDTH; //蓝线，K线宽度
    protected int drawCount = 0; //实际画了多少天数据
    protected float volW = 2f; //蓝线，量线宽度
    static final float MIN_CANDLE_RATE = 0.1f; //蓝线，K线蜡烛/间隔最小类型
    static final float MAX_CANDLE_RATE = 3f; //蓝线，K线蜡烛/间隔最大类型
    /**
     * Dash pattern alternates 10 px drawn and 10 px skipped, starting one pixel into the pattern.
     */
    protected PathEffect pathEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 1); //蓝线，虚线
    /**
     * ARGB string: alpha 0x33 over the same blue that initDefaultValue gives lineColor, so the
     * fill stays translucent.
     */
    public int areaColor = Color.parseColor("#334877e6");
    protected int areaAlph = 70;
    protected int lineColor = 0xff0000ff;
    protected boolean tipsMove = false;//蓝线,文字展示
    protected boolean isSubLineZero = false;
    public boolean isMaxMinShowInScreen = true;  //新增标记最大值和最小值标志时机，是否根据屏幕来适配
    protected boolean isTouchDrag = false; //是否触屏滑动中
    protected boolean isMainZoom = false; //主图是否缩放
    protected boolean isSubZoom = false; //副图是否缩放

    protected List<ToolsLine> toolsLines = new ArrayList<>(); //画线工具新画的线
    protected List<ToolsLine> originalLines = new ArrayList<>(); //已保存的画线
    protected DrawToolsView toolsView; //画线工具层

    enum LoadStatus {
        Prepare, Release, Loading
    }


    public KLineBaseProxy(Context mContext, KChartView kChartView) {
        super(mContext, kChartView);
        // Runs after the field initializers above, so the density-scaled sizes and resource colors
        // it sets replace the pixel defaults given in the declarations.
        initDefaultValue(mContext);

    }


    @Override
    public void initDefaultValue(Context mContext) {
        super.initDefaultValue(mContext);
        effectColor = mContext.getResources().getColor(R.color.default_line_color);
        latitudeFontColorBottom = mContext.getResources().getColor(R.color.default_font_color);
        // Candle width is 3 dp scaled by 1.13; if dip2px gives 6 px the width is 6.78 px.
        // candleWidth is reset on the next line because its initializer copied the old 3f.
        DEFAULT_CANDLE_WIDTH = KDisplayUtil.dip2px(mContext, 3f) * 1.13f;
        candleWidth = DEFAULT_CANDLE_WIDTH;
        tipsFontSize = KDisplayUtil.dip2px(mContext, 8f);//蓝线，提示字体大小
        valueTextSize = KDisplayUtil.dip2px(mContext, 10f);
        axisYmiddleHeight = KDisplayUtil.dip2px(mContext, 20f);//蓝线，y中间坐标轴高度
        lineColor = Color.parseColor("#4877e6");
    }

    public void setEffectColor(int effectColor) {
        this.effectColor = effectColor;
    }

    public void setAxisTitlein(boolean isAxisTitlein) {
        this.isAxisTitlein = isAxisTitlein;
    }


    /** The lines drawn since the last save. */
    public List<ToolsLine> getToolsLines() {
        return toolsLines;
    }

    /** The saved lines, drawn beside the new ones. */
    public void setOriginalLines(List<ToolsLine> lines) {
        // The list is kept, not copied, so backOut clears or shortens the caller's list too; null
        // becomes an empty list so merging and undo never meet null.
        this.originalLines = lines == null ? new ArrayList<ToolsLine>() : lines;
    }

    /** The saved lines, then the new ones. */
    protected List<ToolsLine> getAllToolLines() {
        // A fresh list on each call, saved lines first and new ones last; editing it leaves both
        // stored lists unchanged.
        List<ToolsLine> all = new ArrayList<>(originalLines);
        all.addAll(toolsLines);
        return all;
    }

    /** Keeps the lines just drawn with the tool as one drawing. */
    public void addToolLine(List<LineObj> lines, Strategy strategy) {
        if (lines == null || lines.isEmpty() || strategy == null) {
            return;
        }
        // The points are copied so later changes to the caller's list do not alter the stored
        // drawing; null or empty input and a missing strategy are ignored.
        toolsLines.add(new ToolsLine(strategy, new ArrayList<>(lines)));
    }

    /** Undoes the last drawing (a new one first, then a saved one), or all drawings. */
    public void backOut(boolean isDelAll) {
        // With isDelAll every drawing goes; otherwise only one, taken from the end of the new
        // list, and from the saved list only once no new ones remain.
        if (isDelAll) {
            toolsLines.clear();
            originalLines.clear();
        } else if (!toolsLines.isEmpty()) {
            toolsLines.remove(toolsLines.size() - 1);
        } else if (!originalLines.isEmpty()) {
            originalLines.remove(originalLines.size() - 1);
        }
    }

    public void setToolsView(DrawToolsView toolsView) {
        this.toolsView = toolsView;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setAreaColor(int areaColor) {
        this.areaColor = areaColor;
    }

}
