/*
 * Abstract custom View that holds the configuration shared by the market charts: colors, stroke
 * widths, grid counts, axis and legend flags, the previous close, and the window of data indices
 * to show. Construction runs the field initializers, which read resources and display density
 * through getContext(), and then calls the subclass's initialize(). Setters only store values and
 * return this for chaining, and nothing redraws until refresh() calls invalidate(). onMeasure
 * takes the parent's size, while the text, unit and color helpers serve the subclasses' drawing
 * code.
 */
package wangyuwei.me.marketlibrary.chart;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.Locale;

import wangyuwei.me.marketlibrary.R;
import com.zaltenia.marketlibrary.util.NumberFormatter;
import wangyuwei.me.marketlibrary.chart.config.ChartConfig;
import wangyuwei.me.marketlibrary.chart.config.ChartDisplay;
import com.zaltenia.marketlibrary.chart.type.ChartType;

public abstract class BaseConfigChart extends View implements ChartConfig, ChartDisplay {

    /**
     * Values accepted by setAxisPosition for the side on which y-axis text is drawn.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 1;

    private ChartType chartType = ChartType.K;
    /**
     * getCrossLineWidth() and getAxisWidth() run here during construction, before any subclass
     * field is initialized, so an override of them must not rely on subclass fields.
     */
    private float borderWidth = getCrossLineWidth();
    private float axisWidth = getAxisWidth();
    /**
     * Colors resolve from resources at construction; the setters below replace them.
     */
    private int positiveCandleColor = ContextCompat.getColor(getContext(), R.color.positive_night);
    private int negativeCandleColor = ContextCompat.getColor(getContext(), R.color.negative_night);
    protected int trendAreaColor = ContextCompat.getColor(getContext(), R.color.trend_area);
    protected int lineColor = ContextCompat.getColor(getContext(), R.color.line_night);
    protected int textColor = ContextCompat.getColor(getContext(), R.color.text_night);
    protected int infoBackgroundColor = ContextCompat.getColor(getContext(), R.color.chart_info_background);
    protected int crossLineColor = ContextCompat.getColor(getContext(), R.color.chart_cross_line);

    protected int selectedIndex = -1;
    protected int offset = 0;
    /*
     * The spacing the data.
     */
    protected int spacing = 2;
    private int latitudeNum = 2;
    private int longitudeNum = 2;
    // height of the region in the xAxis for title.
    private float axisXTitleQuadrantHeight = dpToPx(getContext(), 40);
    private boolean indicatorVisible = false;

    /**
     * Bounds on how many entries may be shown; setZoomLevel sets them together with the window.
     */
    protected int minDisplayNumber = 10;
    protected int maxDisplayNumber = 500;

    /**
     * displayFrom and displayNumber describe the visible slice of data indices that the
     * subclasses' drawing loops walk.
     */
    protected int displayFrom = 0;
    protected int displayNumber = 60;

    private double prevClosePrice;
    private boolean prevCloseShown = false;
    protected boolean axisLabelsShown = false;
    private boolean legendShown = true;
    private int axisPosition = ALIGN_LEFT;
    protected String dateFormat = "yyyy-MM-dd";
    protected boolean timeLabelsShown = false;


    public BaseConfigChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Called after every field initializer of this class but before any subclass field
        // initializer, so a subclass field that has an initializer would overwrite whatever
        // initialize() assigned to it.
        initialize();
    }

    public BaseConfigChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected abstract void initialize();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size that super chose with the spec sizes from measureWidth and
        // measureHeight, ignoring any suggested minimum size.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int width = 0;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST takes the whole available size; only UNSPECIFIED measures to 0.
                width = specSize;
                break;
            case MeasureSpec.EXACTLY:
                width = specSize;
                break;
        }
        return width;
    }

    /**
     * @param measureSpec A measureSpec packed into an int
     * @return The height of the view, honoring constraints from measureSpec
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int height = 0;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                height = specSize;
                break;
            case MeasureSpec.EXACTLY:
                height = specSize;
                break;
        }
        return height;
    }

    //~~ Setters
    @Override
    public BaseConfigChart setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    @Override
    public BaseConfigChart setAxisWidth(float axisWidth) {
        this.axisWidth = axisWidth;
        return this;
    }

    @Override
    public BaseConfigChart setPositiveCandleColor(int rose) {
        this.positiveCandleColor = rose;
        return this;
    }

    @Override
    public BaseConfigChart setNegativeCandleColor(int fall) {
        this.negativeCandleColor = fall;
        return this;
    }

    @Override
    public BaseConfigChart setTrendAreaColor(int color) {
        this.trendAreaColor = color;
        return this;
    }

    @Override
    public BaseConfigChart setLineColor(int color) {
        this.lineColor = color;
        return this;
    }

    @Override
    public BaseConfigChart setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    @Override
    public BaseConfigChart setInfoBackgroundColor(int color) {
        this.infoBackgroundColor = color;
        return this;
    }

    @Override
    public BaseConfigChart setLatitudeNum(int num) {
        this.latitudeNum = num;
        return this;
    }

    @Override
    public BaseConfigChart setLongitudeNum(int num) {
        this.longitudeNum = num;
        return this;
    }

    /**
     * @see wangyuwei.me.marketlibrary.chart.BaseConfigChart#axisXTitleQuadrantHeight
     */
    @Override
    public BaseConfigChart setAxisXTitleQuadrantHeight(int height) {
        // The int is widened to float with no dp conversion, so the caller passes pixels.
        this.axisXTitleQuadrantHeight = height;
        return this;
    }

    /**
     * @see ChartType
     */
    @Override
    public BaseConfigChart setChartType(ChartType trend) {
        this.chartType = trend;
        return this;
    }

    @Override
    public BaseConfigChart enableIndicator() {
        this.indicatorVisible = true;
        return this;
    }

    /**
     * Determine the position in which y-axis text displayed.
     *
     * @param position One of {@link #ALIGN_LEFT} or {@link #ALIGN_RIGHT}.
     * @return this chart
     */
    @Override
    public BaseConfigChart setAxisPosition(int position) {
        this.axisPosition = position;
        return this;
    }

    @Override
    public BaseConfigChart setCrossLineColor(int color) {
        this.crossLineColor = color;
        return this;
    }

    /**
     * 设置昨收价
     */
    @Override
    public BaseConfigChart setPrevClosePrice(double closePrice) {
        // Stores the double parsed back from NumberFormatter.format(closePrice, 2); whatever text
        // that returns must parse as a double or this throws NumberFormatException.
        this.prevClosePrice = Double.parseDouble(NumberFormatter.format(closePrice, 2));
        return this;
    }

    @Override
    public BaseConfigChart enablePrevCloseShown() {
        this.prevCloseShown = true;
        return this;
    }

    @Override
    public BaseConfigChart hideLegend() {
        this.legendShown = false;
        return this;
    }

    @Override
    public BaseConfigChart enableAxisLabels() {
        this.axisLabelsShown = true;
        return this;
    }

    @Override
    public BaseConfigChart setZoomLevel(int zoomLevel) {
        // Up to 60, the window starts at index 60 and shows exactly zoomLevel entries, with min
        // and max pinned to it: 40 gives from 60, number 40, min = max = 40. Above 60, it starts
        // at zoomLevel (zoomLevel - 60 + 60) and shows 60 entries with max 160 and min 25: 100
        // gives indices 100..159.
        if (zoomLevel <= 60) {
            return setDisplayFrom(60).setDisplayNumber(zoomLevel)
                    .setMaxDisplayNumber(zoomLevel).setMinDisplayNumber(zoomLevel);
        } else {
            return setDisplayFrom(zoomLevel - 60 + 60).setDisplayNumber(60)
                    .setMaxDisplayNumber(60 * 2 + 40).setMinDisplayNumber(60 - 35);
        }
    }

    /**
     * Set the minimum capacity of data slice to be display on the screen.
     * The default value is 10.
     */
    public BaseConfigChart setMinDisplayNumber(int min) {
        this.minDisplayNumber = min;
        return this;
    }

    /**
     * Set the maximum capacity of data slice to be display on the screen.
     * The default value is 500.
     */
    public BaseConfigChart setMaxDisplayNumber(int max) {
        this.maxDisplayNumber = max;
        return this;
    }

    /**
     * No check against the data size or the min and max numbers happens here.
     */
    public BaseConfigChart setDisplayFrom(int from) {
        this.displayFrom = from;
        return this;
    }

    public BaseConfigChart setDisplayNumber(int display) {
        this.displayNumber = display;
        return this;
    }

    /**
     * Set the pattern applied to the date in the x-axis.
     *
     * @param format the string representation of the pattern - e.g. "MM/dd"
     * @return this chart
     */
    @Override
    public BaseConfigChart setDateFormat(String format) {
        this.dateFormat = format;
        return this;
    }

    /**
     * Set the spacing the data.
     *
     * @param pixel Default to 2px.
     * @return this chart
     */
    @Override
    public BaseConfigChart setSpacing(int pixel) {
        this.spacing = pixel;
        return this;
    }

    @Override
    public BaseConfigChart enableTimeLabels() {
        this.timeLabelsShown = true;
        return this;
    }

    //~ Getters

    public void refresh() {
        // invalidate() must be called on the UI thread; it schedules a later onDraw rather than
        // drawing now.
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public int getPositiveCandleColor() {
        return positiveCandleColor;
    }

    public int getNegativeCandleColor() {
        return negativeCandleColor;
    }

    public int getLatitudeNum() {
        return latitudeNum;
    }

    public int getLongitudeNum() {
        return longitudeNum;
    }

    /**
     * Returns the height of the title quadrant of xAxis.
     */
    public float getAxisXTitleQuadrantHeight() {
        return axisXTitleQuadrantHeight;
    }

    public ChartType getChartType() {
        return chartType;
    }

    public boolean isIndicatorVisible() {
        return indicatorVisible;
    }

    public double getPrevClosePrice() {
        // Rounds to two decimals via %.2f and parses the result back, for example 6.457 becomes
        // 6.46; Locale.US keeps '.' as the separator so parseDouble accepts it.
        String format = String.format(Locale.US, "%.2f", prevClosePrice);
        double value = Double.parseDouble(format);
        return value;
    }

    @Override
    public int getDisplayFrom() {
        return displayFrom;
    }

    @Override
    public int getDisplayNumber() {
        return displayNumber;
    }

    @Override
    public int getDisplayTo() {
        // Inclusive last index of the window, for example from 60 with number 60 gives 119.
        return displayFrom + displayNumber - 1;
    }

    @Override
    public int getMinDisplayNumber() {
        return minDisplayNumber;
    }

    @Override
    public int getMaxDisplayNumber() {
        return maxDisplayNumber;
    }

    public boolean isPrevCloseShown() {
        return prevCloseShown;
    }

    public boolean isLegendShown() {
        return legendShown;
    }

    public int getAxisPosition() {
        return axisPosition;
    }

    /**
     * Returns the height of a text.
     */
    protected int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // descent minus top spans from the highest glyph top to the lowest descender; rounding up
        // and adding 2px pads the rows. For example, top -28.1 and descent 7.4 give 36 + 2 = 38.
        int height = (int) Math.ceil(fm.descent - fm.top);
        return height + 2;
    }

    protected int getTextWidth(String text, Paint paint) {
        if (text == null || text.length() <= 0) {
            return 0;
        }
        int width = 0;
        int length = text.length();
        float[] widths = new float[length];
        paint.getTextWidths(text, widths);
        // Each character's width is rounded up before summing, so the total is never below the
        // exact width; two glyphs of 5.2px give 12, not 10.4.
        for (int i = 0; i < length; ++i) {
            width += (int) Math.ceil(widths[i]);
        }
        return width;
    }

    /**
     * Converts dp to px according to the current resolutions.
     *
     * @param context The Activity Context
     * @param dp      The dpValue
     */
    protected int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to nearest for non-negative input, for example 10dp
        // at density 2.625 gives 26.25 + 0.5, truncated to 26.
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * Converts sp to px according to the current resolutions.
     *
     * @param context The Activity Context
     * @param sp      The spValue
     * @return int pxValue
     */
    protected int spToPx(Context context, float sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses scaledDensity, so the result follows the user's font-size setting as well as screen
        // density.
        return (int) (sp * metrics.scaledDensity + 0.5f);
    }

    protected int getAxisWidth() {
        // For example, 0.6dp at density 3 gives 1.8 + 0.5 = 2.3, truncated to 2px.
        return dpToPx(getContext(), 0.6f);
    }

    //1dp
    protected int getCrossLineWidth() {
        return dpToPx(getContext(), 1);
    }

    protected int extractRed(int color) {
        // Reads bits 16 to 23 of a packed ARGB int, so 0xFF3366CC gives 0x33; the green and blue
        // helpers below give 0x66 and 0xCC for the same color.
        return (color >> 16) & 0xff;
    }

    protected int extractGreen(int color) {
        return (color >> 8) & 0xff;
    }

    protected int extractBlue(int color) {
        return color & 0xff;
    }

}
