/*
 * Holds the shared look of a market chart view in protected fields that subclasses read when they
 * draw or build children: colours, two drawables, tab settings and a click listener. The public
 * setters only store a value and trigger no redraw, so a change counts only once code reads the
 * field later. Subclasses that contain other chart views pass their own values down with
 * setChartViewAttrs, setTabLayoutAttrs and setFiveGrpAttrs. Each of the three posts a Runnable, so
 * the copy happens later on the UI thread and uses whatever the fields hold at that moment, not
 * when the method was called.
 */
package wangyuwei.me.marketlibrary.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zaltenia.marketlibrary.callback.OnMarketClickListener;
import com.zaltenia.marketlibrary.ui.national.FiveGrpView;

public class BaseChartView extends FrameLayout {

    /**
     * Handed on to child chart views by setChartViewAttrs; it stays null until
     * setOnMarketClickListener is called, and a null listener is passed on as is.
     */
    protected OnMarketClickListener onMarketClickListener;

    protected int positiveColor;  //上涨的颜色
    protected int negativeColor;  //下跌的颜色
    protected int trendAreaColor;//分时图区域的颜色
    protected int trendAverageLineColor;//分时均线的颜色

    //普通文字的颜色
    protected int primaryTextColor;
    protected int secondaryTextColor;

    protected int lineColor;//主色
    protected int lineKColor;  //K线
    protected int lineDColor;    //D线
    protected int lineJColor;   //J线
    protected int lineRsi6Color;
    protected int lineRsi12Color;
    protected int lineRsi24Color;
    protected int lineObvColor;
    protected int lineBollMidColor;
    protected int lineBollUpperColor;
    protected int lineBollLowerColor;
    protected int lineMacdDiffColor;
    protected int lineMacdDeaColor;

    protected int crossLineColor;
    //图表文字的颜色
    protected int chartTextColor;
    //图表信息背景色
    protected int chartInfoBackgroundColor;

    protected Drawable refreshImg;
    protected Drawable closeImg;

    //tabLayout属性
    protected int tabLayoutBackgroundColor;
    protected int tabLayoutUnselectedColor;
    protected int tabLayoutSelectedColor;
    protected int tabLayoutIndicatorHeight;

    protected int maxMinSignColor;//最高最低价标记的颜色
    protected int haltInfoColor;//停牌提示的颜色

    public BaseChartView(Context context) {
        this(context, null);
    }

    public BaseChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies this view's settings onto each given child, so a composite view can be styled once
     * through its own setters. Only the fields named in the loop are copied; fields such as
     * trendAverageLineColor, the primary and secondary text colours, the selected tab colour and
     * the drawables keep whatever the child had. An empty argument list does nothing. A null entry
     * throws a NullPointerException when the posted task reaches it, after earlier entries have
     * already been updated.
     */
    protected void setChartViewAttrs(final BaseChartView... views) {
        // Deferring to the message queue lets a subclass call this from its constructor and still
        // pass on colours set on it right after construction. A direct loop would copy the
        // still-unset int fields, which are 0, a fully transparent colour.
        post(new Runnable() {
            @Override
            public void run() {
                for (BaseChartView view : views) {
                    view.setOnMarketClickListener(onMarketClickListener);
                    view.setTabLayoutUnselectedColor(tabLayoutUnselectedColor);
                    view.setPositiveColor(positiveColor);
                    view.setNegativeColor(negativeColor);
                    view.setTrendAreaColor(trendAreaColor);

                    view.setLineColor(lineColor);
                    view.setLineKColor(lineKColor);
                    view.setLineDColor(lineDColor);
                    view.setLineJColor(lineJColor);
                    view.setLineRsi6Color(lineRsi6Color);
                    view.setLineRsi12Color(lineRsi12Color);
                    view.setLineRsi24Color(lineRsi24Color);
                    view.setLineObvColor(lineObvColor);
                    view.setLineBollMidColor(lineBollMidColor);
                    view.setLineBollUpperColor(lineBollUpperColor);
                    view.setLineBollLowerColor(lineBollLowerColor);
                    view.setLineMacdDiffColor(lineMacdDiffColor);
                    view.setLineMacdDeaColor(lineMacdDeaColor);

                    view.setCrossLineColor(crossLineColor);
                    view.setChartTextColor(chartTextColor);
                    view.setChartInfoBackgroundColor(chartInfoBackgroundColor);
                }
            }
        });
    }

    /**
     * Styles a TabLayout from the tab fields: the background, the unselected and selected text
     * colours, and the selected colour again for the indicator. It is posted for the same reason
     * as setChartViewAttrs, so values set after this call but before the task runs are still used.
     */
    protected void setTabLayoutAttrs(final TabLayout tabLayout) {
        post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setBackgroundColor(tabLayoutBackgroundColor);
                // The unselected colour goes first and the selected colour second, matching the
                // argument order of setTabTextColors(normal, selected).
                tabLayout.setTabTextColors(tabLayoutUnselectedColor, tabLayoutSelectedColor);
                tabLayout.setSelectedTabIndicatorColor(tabLayoutSelectedColor);
            }
        });
    }

    /**
     * Passes only the rise and fall colours, the line colour and the chart text colour to the
     * given FiveGrpView, again through a posted task.
     */
    protected void setFiveGrpAttrs(final FiveGrpView fiveGrpView) {
        post(new Runnable() {
            @Override
            public void run() {
                fiveGrpView.setPositiveColor(positiveColor);
                fiveGrpView.setNegativeColor(negativeColor);
                fiveGrpView.setLineColor(lineColor);
                fiveGrpView.setChartTextColor(chartTextColor);
            }
        });
    }

    public void setTabLayoutIndicatorHeight(int tabLayoutIndicatorHeight) {
        this.tabLayoutIndicatorHeight = tabLayoutIndicatorHeight;
    }

    public void setMaxMinSignColor(int maxMinSignColor) {
        this.maxMinSignColor = maxMinSignColor;
    }

    public void setHaltInfoColor(int haltInfoColor) {
        this.haltInfoColor = haltInfoColor;
    }

    /**
     * Each setter from here down only assigns its field and redraws nothing. A change is therefore
     * seen only by code that reads the field afterwards, including a copy task posted by the
     * methods above that has not run yet.
     */
    public void setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
    }

    public void setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
    }

    public void setTrendAreaColor(int trendAreaColor) {
        this.trendAreaColor = trendAreaColor;
    }

    public void setTrendAverageLineColor(int trendAverageLineColor) {
        this.trendAverageLineColor = trendAverageLineColor;
    }

    public void setPrimaryTextColor(int primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public void setSecondaryTextColor(int secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setLineKColor(int lineKColor) {
        this.lineKColor = lineKColor;
    }

    public void setLineDColor(int lineDColor) {
        this.lineDColor = lineDColor;
    }

    public void setLineJColor(int lineJColor) {
        this.lineJColor = lineJColor;
    }

    public void setLineRsi6Color(int lineRsi6Color) {
        this.lineRsi6Color = lineRsi6Color;
    }

    public void setLineRsi12Color(int lineRsi12Color) {
        this.lineRsi12Color = lineRsi12Color;
    }

    public void setLineRsi24Color(int lineRsi24Color) {
        this.lineRsi24Color = lineRsi24Color;
    }

    public void setLineObvColor(int lineObvColor) {
        this.lineObvColor = lineObvColor;
    }

    public void setLineBollMidColor(int lineBollMidColor) {
        this.lineBollMidColor = lineBollMidColor;
    }

    public void setLineBollUpperColor(int lineBollUpperColor) {
        this.lineBollUpperColor = lineBollUpperColor;
    }

    public void setLineBollLowerColor(int lineBollLowerColor) {
        this.lineBollLowerColor = lineBollLowerColor;
    }

    public void setLineMacdDiffColor(int lineMacdDiffColor) {
        this.lineMacdDiffColor = lineMacdDiffColor;
    }

    public void setLineMacdDeaColor(int lineMacdDeaColor) {
        this.lineMacdDeaColor = lineMacdDeaColor;
    }

    public void setCrossLineColor(int crossLineColor) {
        this.crossLineColor = crossLineColor;
    }

    public void setChartTextColor(int chartTextColor) {
        this.chartTextColor = chartTextColor;
    }

    public void setChartInfoBackgroundColor(int chartInfoBackgroundColor) {
        this.chartInfoBackgroundColor = chartInfoBackgroundColor;
    }

    public void setTabLayoutBackgroundColor(int tabLayoutBackgroundColor) {
        this.tabLayoutBackgroundColor = tabLayoutBackgroundColor;
    }

    public void setTabLayoutUnselectedColor(int tabLayoutUnselectedColor) {
        this.tabLayoutUnselectedColor = tabLayoutUnselectedColor;
    }

    public void setTabLayoutSelectedColor(int tabLayoutSelectedColor) {
        this.tabLayoutSelectedColor = tabLayoutSelectedColor;
    }

    public void setRefreshImg(Drawable refreshImg) {
        this.refreshImg = refreshImg;
    }

    public void setCloseImg(Drawable closeImg) {
        this.closeImg = closeImg;
    }

    /**
     * Stored for subclasses, and for setChartViewAttrs to pass on to child views.
     */
    public void setOnMarketClickListener(OnMarketClickListener listener) {
        this.onMarketClickListener = listener;
    }

}
