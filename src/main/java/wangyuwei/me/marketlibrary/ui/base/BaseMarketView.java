/*
 * Stacks an info view on top of a chart view in a vertical LinearLayout, and subclasses create
 * both through getChartView and getInfoView. Construction reads the MarketView styled attributes,
 * uses built-in defaults for any that are unset, and pushes the results into both children through
 * their setters. It then sets this view's own background. setMarketAppearance repeats the same
 * step from a style resource, and setOnMarketClickListener forwards the listener only to the chart
 * view.
 */
package wangyuwei.me.marketlibrary.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import wangyuwei.me.marketlibrary.R;
import com.zaltenia.marketlibrary.callback.OnMarketClickListener;

public abstract class BaseMarketView<T extends BaseChartView, E extends BaseChartView> extends LinearLayout {

    protected T chartView;
    protected E infoView;
    private int backgroundColor;
    protected String stockCode;

    public BaseMarketView(Context context) {
        this(context, null);
    }

    public BaseMarketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMarketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews, and with it getChartView and getInfoView, runs inside this constructor before
        // any subclass field initializers run, so those factory methods cannot rely on subclass
        // fields.
        initViews(attrs);
    }

    protected void initViews(AttributeSet attrs) {
        // attrs is null when the one-argument constructor is used. In that case no XML values
        // exist, and each getter below falls back to the theme or to its own default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarketView);
        setOrientation(VERTICAL);
        chartView = getChartView();
        infoView = getInfoView();

        // The order sets the layout. infoView is added first with the default vertical
        // LinearLayout params (full width, wrapped height), so it sits on top. chartView is added
        // with MATCH_PARENT height, so it takes the height that is left.
        addView(infoView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(chartView, params);
        // This call must come after the two factory calls, because it calls setters on chartView
        // and infoView and would throw on null children.
        applyAttributes(typedArray);
    }

    protected abstract T getChartView();

    protected abstract E getInfoView();

    /**
     * Reads every value into a local first, recycles the array, and only then hands the values
     * out, so no read touches a recycled array. chartView gets the full set, including the tab
     * colours. infoView gets only the rise and fall colours, both text colours, the line colour
     * and the two drawables.
     */
    private void applyAttributes(TypedArray typedArray) {
        // Defaults written as literals are ARGB values; the leading ff makes them fully opaque.
        backgroundColor = typedArray.getColor(R.styleable.MarketView_mv_background_color, 0xff1a1a1a);

        int positiveColor = typedArray.getColor(R.styleable.MarketView_mv_positive_color, ContextCompat.getColor(getContext(), R.color.positive_night));
        int negativeColor = typedArray.getColor(R.styleable.MarketView_mv_negative_color, ContextCompat.getColor(getContext(), R.color.negative_night));
        int trendAreaColor = typedArray.getColor(R.styleable.MarketView_mv_trend_area_color, ContextCompat.getColor(getContext(), R.color.trend_area));
        int trendAverageLineColor = typedArray.getColor(R.styleable.MarketView_mv_trend_average_line_color, 0xffffd124);

        int primaryTextColor = typedArray.getColor(R.styleable.MarketView_mv_primary_text_color, 0xff8b8b8e);
        int secondaryTextColor = typedArray.getColor(R.styleable.MarketView_mv_secondary_text_color, 0xffcdcdcd);

        int lineColor = typedArray.getColor(R.styleable.MarketView_mv_line_color, ContextCompat.getColor(getContext(), R.color.line_night));
        int lineKColor = typedArray.getColor(R.styleable.MarketView_mv_line_k_color, ContextCompat.getColor(getContext(), R.color.line_k));
        int lineDColor = typedArray.getColor(R.styleable.MarketView_mv_line_d_color, ContextCompat.getColor(getContext(), R.color.line_d));
        int lineJColor = typedArray.getColor(R.styleable.MarketView_mv_line_j_color, ContextCompat.getColor(getContext(), R.color.line_j));

        int lineRsi6Color = typedArray.getColor(R.styleable.MarketView_mv_line_rsi6_color, ContextCompat.getColor(getContext(), R.color.line_rsi6));
        int lineRsi12Color = typedArray.getColor(R.styleable.MarketView_mv_line_rsi12_color, ContextCompat.getColor(getContext(), R.color.line_rsi12));
        int lineRsi24Color = typedArray.getColor(R.styleable.MarketView_mv_line_rsi24_color, ContextCompat.getColor(getContext(), R.color.line_rsi24));
        int lineObvColor = typedArray.getColor(R.styleable.MarketView_mv_line_obv_color, ContextCompat.getColor(getContext(), R.color.line_obv));

        int lineBollMidColor = typedArray.getColor(R.styleable.MarketView_mv_line_boll_mid_color, ContextCompat.getColor(getContext(), R.color.line_boll_mid));
        int lineBollUpperColor = typedArray.getColor(R.styleable.MarketView_mv_line_boll_upper_color, ContextCompat.getColor(getContext(), R.color.line_boll_upper));
        int lineBollLowerColor = typedArray.getColor(R.styleable.MarketView_mv_line_boll_lower_color, ContextCompat.getColor(getContext(), R.color.line_boll_lower));

        int lineMacdDiffColor = typedArray.getColor(R.styleable.MarketView_mv_line_macd_diff_color, ContextCompat.getColor(getContext(), R.color.line_macd_diff));
        int lineMacdDeaColor = typedArray.getColor(R.styleable.MarketView_mv_line_macd_dea_color, ContextCompat.getColor(getContext(), R.color.line_macd_dea));

        int crossLineColor = typedArray.getColor(R.styleable.MarketView_mv_cross_line_color, ContextCompat.getColor(getContext(), R.color.chart_cross_line));
        int chartTextColor = typedArray.getColor(R.styleable.MarketView_mv_chart_text_color, ContextCompat.getColor(getContext(), R.color.text_night));
        int chartInfoBackgroundColor = typedArray.getColor(R.styleable.MarketView_mv_chart_info_background_color, ContextCompat.getColor(getContext(), R.color.chart_info_background));

        //tabLayout属性
        int tabLayoutBackgroundColor = typedArray.getColor(R.styleable.MarketView_mv_tab_layout_background_color, 0);
        // The tab background above defaults to 0, which is ARGB 0x00000000 and fully transparent,
        // while the unselected and selected tab colours get opaque defaults.
        int tabLayoutUnselectedColor = typedArray.getColor(R.styleable.MarketView_mv_tab_layout_unselected_color, 0xffdcdcdc);
        int tabLayoutSelectedColor = typedArray.getColor(R.styleable.MarketView_mv_tab_layout_selected_color, 0xff688fdb);

        Drawable defaultRefreshDrawable = ContextCompat.getDrawable(getContext(), R.drawable.stock_refresh);
        // The attribute is fetched twice, once for the null test and once for the value. When it
        // is absent, the preloaded stock_refresh drawable is used instead; the close drawable
        // below follows the same pattern.
        Drawable refreshDrawable = typedArray.getDrawable(R.styleable.MarketView_mv_refresh_src) != null ? typedArray.getDrawable(R.styleable.MarketView_mv_refresh_src) : defaultRefreshDrawable;
        Drawable defaultCloseDrawable = ContextCompat.getDrawable(getContext(), R.drawable.stock_close);
        Drawable closeDrawable = typedArray.getDrawable(R.styleable.MarketView_mv_close_src) != null ? typedArray.getDrawable(R.styleable.MarketView_mv_close_src) : defaultCloseDrawable;

        typedArray.recycle();
        chartView.setPositiveColor(positiveColor);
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

        chartView.setTabLayoutBackgroundColor(tabLayoutBackgroundColor);
        chartView.setTabLayoutSelectedColor(tabLayoutSelectedColor);
        chartView.setTabLayoutUnselectedColor(tabLayoutUnselectedColor);

        infoView.setPositiveColor(positiveColor);
        infoView.setNegativeColor(negativeColor);

        infoView.setPrimaryTextColor(primaryTextColor);

        infoView.setLineColor(lineColor);

        infoView.setSecondaryTextColor(secondaryTextColor);
        infoView.setRefreshImg(refreshDrawable);
        infoView.setCloseImg(closeDrawable);
        setBackgroundColor(backgroundColor);
    }

    /**
     * Every attribute is re-read, so one that is absent from the style falls back to its default.
     * For example, a style that sets only mv_positive_color also sends every other colour back to
     * its default. applyAttributes recycles this array.
     */
    @Keep
    public void setMarketAppearance(@StyleRes int style) {
        TypedArray typedArray = getContext().obtainStyledAttributes(style, R.styleable.MarketView);
        applyAttributes(typedArray);
    }

    /**
     * The base version only records the code in stockCode.
     */
    @Keep
    public void loadData(String stockCode){
        this.stockCode = stockCode;
    }

    /**
     * The listener reaches chartView only; infoView is not given one here.
     */
    public void setOnMarketClickListener(OnMarketClickListener listener) {
        chartView.setOnMarketClickListener(listener);
    }
}
