/*
 * Stacks an info view above a chart view, both supplied by subclasses, and themes them from the
 * MarketView styleable attributes. Construction runs initViews, which creates and adds the two
 * children and then hands the attribute array to applyAttributes. applyAttributes reads colours,
 * an indicator height and two drawables, falls back to library resources or fixed ARGB values
 * where an attribute is missing, and pushes them to both children. setMarketAppearance repeats
 * that theming from a style resource at runtime. loadData only stores the string, and the click
 * listener is passed on to the chart view.
 */
package com.zaltenia.marketlibrary.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.callback.OnMarketClickListener;
import wangyuwei.me.marketlibrary.ui.base.BaseChartView;

/**
 * Both type parameters must extend BaseChartView, because applyAttributes calls the same family of
 * setters on each child.
 */
public abstract class BaseMarketView<T extends BaseChartView, E extends BaseChartView> extends LinearLayout {

    // 数据
    protected String data;
    /**
     * Assigned by getChartView inside the constructor and left unchanged after that.
     */
    protected T chartView;
    protected E infoView;
    /**
     * Kept as a field, though applyAttributes also applies it straight to this layout through
     * setBackgroundColor.
     */
    private int backgroundColor;

    /**
     * Chains to the three-argument constructor, so initViews runs whichever constructor is used.
     */
    public BaseMarketView(Context context) {
        this(context, null);
    }

    /**
     * With null attrs no XML values are read, so each value comes from the theme or from the
     * defaults in applyAttributes.
     */
    public BaseMarketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMarketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getChartView and getInfoView run from here, before the subclass's own field
        // initializers. Their implementations must therefore not depend on subclass instance
        // fields.
        initViews(attrs);
    }

    protected void initViews(AttributeSet attrs) {
        // The array is obtained here but only read and recycled inside applyAttributes, after both
        // children exist.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarketView);
        setOrientation(LinearLayout.VERTICAL);
        chartView = getChartView();
        infoView = getInfoView();
        // The info view is added first, so the vertical orientation places it at the top.
        addView(infoView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height lets the chart take the space left below the info view.
        addView(chartView, layoutParams);
        // This must come after both children are assigned, since every setter in applyAttributes
        // dereferences them.
        applyAttributes(a);
    }

    private void applyAttributes(TypedArray a) {
        // The default is opaque near-black. The other fixed hex fallbacks below are also fully
        // opaque ARGB values.
        backgroundColor = a.getColor(R.styleable.MarketView_mv_background_color, 0xFF1A1A1A);

        //主题属性
        int positiveColor = a.getColor(R.styleable.MarketView_mv_positive_color, ContextCompat.getColor(getContext(), R.color.positive_night));
        int negativeColor = a.getColor(R.styleable.MarketView_mv_negative_color, ContextCompat.getColor(getContext(), R.color.negative_night));
        int trendAreaColor = a.getColor(R.styleable.MarketView_mv_trend_area_color, ContextCompat.getColor(getContext(), R.color.trend_area));
        int trendAverageLineColor = a.getColor(R.styleable.MarketView_mv_trend_average_line_color, 0xFFFFD124);

        int primaryTextColor = a.getColor(R.styleable.MarketView_mv_primary_text_color, 0xFF8B8B8E);
        int secondaryTextColor = a.getColor(R.styleable.MarketView_mv_secondary_text_color, 0xFFCDCDCD);

        int lineColor = a.getColor(R.styleable.MarketView_mv_line_color, ContextCompat.getColor(getContext(), R.color.line_night));
        int lineKColor = a.getColor(R.styleable.MarketView_mv_line_k_color, ContextCompat.getColor(getContext(), R.color.line_k));
        int lineDColor = a.getColor(R.styleable.MarketView_mv_line_d_color, ContextCompat.getColor(getContext(), R.color.line_d));
        int lineJColor = a.getColor(R.styleable.MarketView_mv_line_j_color, ContextCompat.getColor(getContext(), R.color.line_j));
        int lineRsi6Color = a.getColor(R.styleable.MarketView_mv_line_rsi6_color, ContextCompat.getColor(getContext(), R.color.line_rsi6));
        int lineRsi12Color = a.getColor(R.styleable.MarketView_mv_line_rsi12_color, ContextCompat.getColor(getContext(), R.color.line_rsi12));
        int lineRsi24Color = a.getColor(R.styleable.MarketView_mv_line_rsi24_color, ContextCompat.getColor(getContext(), R.color.line_rsi24));
        int lineObvColor = a.getColor(R.styleable.MarketView_mv_line_obv_color, ContextCompat.getColor(getContext(), R.color.line_obv));
        int lineBollMidColor = a.getColor(R.styleable.MarketView_mv_line_boll_mid_color, ContextCompat.getColor(getContext(), R.color.line_boll_mid));
        int lineBollUpperColor = a.getColor(R.styleable.MarketView_mv_line_boll_upper_color, ContextCompat.getColor(getContext(), R.color.line_boll_upper));
        int lineBollLowerColor = a.getColor(R.styleable.MarketView_mv_line_boll_lower_color, ContextCompat.getColor(getContext(), R.color.line_boll_lower));
        int lineMacdDiffColor = a.getColor(R.styleable.MarketView_mv_line_macd_diff_color, ContextCompat.getColor(getContext(), R.color.line_macd_diff));
        int lineMacdDeaColor = a.getColor(R.styleable.MarketView_mv_line_macd_dea_color, ContextCompat.getColor(getContext(), R.color.line_macd_dea));
        int crossLineColor = a.getColor(R.styleable.MarketView_mv_cross_line_color, ContextCompat.getColor(getContext(), R.color.chart_cross_line));
        int chartTextColor = a.getColor(R.styleable.MarketView_mv_chart_text_color, ContextCompat.getColor(getContext(), R.color.text_night));
        int chartInfoBackgroundColor = a.getColor(R.styleable.MarketView_mv_chart_info_background_color, ContextCompat.getColor(getContext(), R.color.chart_info_background));
        int tabLayoutBackgroundColor = a.getColor(R.styleable.MarketView_mv_tab_layout_background_color, Color.TRANSPARENT);
        int tabLayoutUnselectedColor = a.getColor(R.styleable.MarketView_mv_tab_layout_unselected_color, 0xFFDCDCDC);
        int tabLayoutSelectedColor = a.getColor(R.styleable.MarketView_mv_tab_layout_selected_color, 0xFF688FDB);
        // This is read with getInteger rather than as a dimension, so no density conversion
        // happens here.
        int indicatorHeight = a.getInteger(R.styleable.MarketView_mv_tab_layout_indicator_height, 2);
        int maxMinSignColor = a.getColor(R.styleable.MarketView_mv_max_min_sign_color, ContextCompat.getColor(getContext(), R.color.text_night));
        int haltInfoColor = a.getColor(R.styleable.MarketView_mv_halt_info_color, ContextCompat.getColor(getContext(), R.color.text_normal));
        Drawable refreshDrawable = ContextCompat.getDrawable(getContext(), R.drawable.stock_refresh);
        // The library drawable is loaded first. The attribute replaces it only when it is set,
        // which is why the attribute is read twice.
        refreshDrawable = a.getDrawable(R.styleable.MarketView_mv_refresh_src) == null ? refreshDrawable : a.getDrawable(R.styleable.MarketView_mv_refresh_src);
        Drawable closeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.stock_close);
        closeDrawable = a.getDrawable(R.styleable.MarketView_mv_close_src) == null ? closeDrawable : a.getDrawable(R.styleable.MarketView_mv_close_src);
        // The array is recycled once the last read is done, and it must not be touched after this.
        // The same applies to the array passed in by setMarketAppearance.
        a.recycle();

        // 设置属性
        chartView.setPositiveColor(positiveColor);
        // The chart view gets every colour read above except the background colour, and not the
        // two drawables.
        chartView.setNegativeColor(negativeColor);
        chartView.setTrendAreaColor(trendAreaColor);
        chartView.setTrendAverageLineColor(trendAverageLineColor);
        chartView.setPrimaryTextColor(primaryTextColor);
        chartView.setSecondaryTextColor(secondaryTextColor);
        chartView.setLineColor(lineColor);
        chartView.setLineKColor(lineKColor);
        chartView.setLineDColor(lineDColor);
        chartView.setLineJColor(lineJColor);
        chartView.setLineRsi6Color(lineRsi6Color);
        chartView.setLineRsi12Color(lineRsi12Color);
        chartView.setLineRsi24Color(lineRsi24Color);
        chartView.setLineObvColor(lineObvColor);
        chartView.setLineBollMidColor(lineBollMidColor);
        chartView.setLineBollUpperColor(lineBollUpperColor);
        chartView.setLineBollLowerColor(lineBollLowerColor);
        chartView.setLineMacdDiffColor(lineMacdDiffColor);
        chartView.setLineMacdDeaColor(lineMacdDeaColor);
        chartView.setCrossLineColor(crossLineColor);
        chartView.setChartTextColor(chartTextColor);
        chartView.setChartInfoBackgroundColor(chartInfoBackgroundColor);
        chartView.setMaxMinSignColor(maxMinSignColor);
        chartView.setTabLayoutBackgroundColor(tabLayoutBackgroundColor);
        chartView.setTabLayoutSelectedColor(tabLayoutSelectedColor);
        chartView.setTabLayoutUnselectedColor(tabLayoutUnselectedColor);
        chartView.setTabLayoutIndicatorHeight(indicatorHeight);

        // The info view gets only a subset: the positive and negative colours, both text colours,
        // the line colour, the halt colour and the refresh and close drawables.
        infoView.setPositiveColor(positiveColor);
        infoView.setNegativeColor(negativeColor);
        infoView.setPrimaryTextColor(primaryTextColor);
        infoView.setLineColor(lineColor);
        infoView.setSecondaryTextColor(secondaryTextColor);
        infoView.setRefreshImg(refreshDrawable);
        infoView.setCloseImg(closeDrawable);
        infoView.setHaltInfoColor(haltInfoColor);
        // The halt info colour is the one value sent to both children after the info block.
        chartView.setHaltInfoColor(haltInfoColor);

        // This colours this layout itself, not its children.
        setBackgroundColor(backgroundColor);
    }

    /**
     * Re-themes both children from a style resource. Any attribute the style leaves out falls back
     * to its default, so earlier XML values are overwritten rather than merged.
     */
    @Keep
    public void setMarketAppearance(@StyleRes int appearance) {
        applyAttributes(getContext().obtainStyledAttributes(appearance, R.styleable.MarketView));
    }

    @Keep
    public void loadData(String data) {
        // Only stores the string. Parsing and drawing it is left to subclasses through the
        // protected field.
        this.data = data;
    }

    public void setOnMarketClickListener(OnMarketClickListener onMarketClickListener) {
        // The listener goes to the chart view only. The info view never receives it.
        chartView.setOnMarketClickListener(onMarketClickListener);
    }

    /**
     * Called exactly once, from initViews during construction. The returned view becomes the
     * lower, space-filling child.
     */
    protected abstract T getChartView();

    /**
     * Called once during construction, right after getChartView. The result is added above the
     * chart.
     */
    protected abstract E getInfoView();

}
