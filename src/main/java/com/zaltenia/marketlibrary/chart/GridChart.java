/*
 * Draws the shared grid, axis lines and axis titles for the market charts, while subclasses draw
 * the data itself. initialize builds an AxisBounds whose content edges depend on getAxisPosition
 * (0, 2 or any other value), on isLatitudeTitleInside and on the widest latitude title. Each
 * onDraw refreshes paint colors and measures the latitude titles. It then draws the longitude
 * titles, which may update bottomTitleHeight, and only after that draws the latitude titles, the
 * grids and the axis lines, which read bounds built from those values. Touch callbacks store the
 * point and invalidate the view so that a redraw follows.
 */
package com.zaltenia.marketlibrary.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.zaltenia.marketlibrary.chart.core.AxisBounds;
import wangyuwei.me.marketlibrary.chart.BaseConfigChart;
import com.zaltenia.marketlibrary.chart.listener.ChartTouchListener;
import com.zaltenia.marketlibrary.chart.type.ChartType;
import com.zaltenia.marketlibrary.chart.listener.ChartClickListener;
import com.zaltenia.marketlibrary.chart.listener.ValueFormatter;
import com.zaltenia.marketlibrary.chart.paint.ChartPaint;
import com.zaltenia.marketlibrary.chart.paint.GridPaint;

import java.util.List;

/**
 * 网格图表
 */
public class GridChart extends BaseConfigChart implements ChartTouchListener, ValueFormatter {

    /**
     * Padding in sp that drawLongitudeTitles adds to the longitude-title baseline.
     */
    public static final int DEFAULT_TEXT_PADDING = 10;
    public static final float DEFAULT_HEIGHT_RATIO = 0.06f;
    public static final int DEFAULT_TOP_MARGIN = 28;
    public static final int DEFAULT_BOTTOM_MARGIN = 28;

    /**
     * Size in sp that initialize gives textPaint.
     */
    public static final int DEFAULT_TITLE_TEXT_SIZE = 10;

    protected List<String> longitudeTitles;//经度
    protected List<String> latitudeTitles;//纬度
    /**
     * Drawn right-aligned near the view's right edge, only for TREND and TREND5DAY charts; the
     * middle entry is skipped.
     */
    protected List<String> latitudeTitlesRate;//纬度
    /**
     * Replaced by every touch callback just before it invalidates the view.
     */
    protected PointF touchPoint;
    /**
     * Height reserved below the content for longitude titles. Only drawLongitudeTitles changes it,
     * and only for SlipAreaChart and MASlipCandleStickChart, so other charts keep their current
     * value.
     */
    public float bottomTitleHeight;
    protected Paint textPaint;
    protected ChartClickListener onChartClickListener;

    /**
     * Its edges are computed on each call from the current view size, so they follow size changes
     * without being rebuilt.
     */
    protected AxisBounds bounds;

    private Paint axisPaint;
    private Paint gridPaint;
    /**
     * Reused for every grid line and reset before each one.
     */
    private Path path;

    private boolean isShowLongTime = false;


    public boolean showLegend = true;


    /**
     * In the code here only measureLatitudeTitles raises it, and it is never lowered;
     * getMaxLatitudeTitleWidth adds 5dp to it.
     */
    protected float maxLatitudeTitleTextWidth = 0f;

    /**
     * Starts from the inherited lineColor; onDraw applies it to axisPaint and gridPaint on every
     * frame.
     */
    protected int gridColor = lineColor;

    public GridChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Builds the layout bounds and the paints once; onDraw reuses them.
     */
    @Override
    protected void initialize() {

        // 轴位置: 0 左侧, 2 右侧
        bounds = new AxisBounds(this) {
            @Override
            public float getContentWidth() {
                // With axis position 0 and titles outside, the title column is taken from the
                // width, for example width 400, title width 40 and border 1 give 400 - 40 - 2 =
                // 358.
                if (getAxisPosition() == 0) {
                    if (isLatitudeTitleInside()) {
                        return getWidth()- getBorderWidth()*2;
                    } else {
                        return getWidth() - getMaxLatitudeTitleWidth() - getBorderWidth()*2;
                    }
                } else if(getAxisPosition() == 2){
                    if (isLatitudeTitleInside()) {
                        return getWidth()- getBorderWidth()*2;
                    } else {
                        return getWidth() - getBorderWidth()*2;
                    }
                }else {
                    return getWidth() - getMaxLatitudeTitleWidth() - getBorderWidth()*2;
                }
            }

            @Override
            public float getContentBottom() {
                // Subtracting bottomTitleHeight leaves room under the grid for the longitude
                // titles.
                return GridChart.this.getHeight() - GridChart.this.bottomTitleHeight - getBorderWidth()*2;
            }


            @Override
            public float getContentLeft() {
                // Only axis position 0 with outside titles shifts the content right by the title
                // column width.
                if (getAxisPosition() == 0) {
                    if (isLatitudeTitleInside()) {
                        return getBorderWidth() + getAxisWidth();
                    } else {
                        return getBorderWidth() + getMaxLatitudeTitleWidth() + getAxisWidth();
                    }
                } else if(getAxisPosition() == 2){
                    if (isLatitudeTitleInside()) {
                        return getBorderWidth() + getAxisWidth();
                    } else {
                        return getBorderWidth() + getAxisWidth();
                    }
                }else {
                    return getBorderWidth() + getAxisWidth();
                }
            }

            @Override
            public float getContentTop() {
                return GridChart.this.getBorderWidth();
            }



            @Override
            public float getContentRight() {
                if (getAxisPosition() == 0) {
                    return GridChart.this.getWidth() - GridChart.this.getBorderWidth()*2;
                } else if(getAxisPosition() == 2){
                    return GridChart.this.getWidth() - GridChart.this.getBorderWidth()*2;
                }else {
                    // The right edge stops before the title column, where the titles for this axis
                    // position are drawn.
                    return GridChart.this.getWidth() - getMaxLatitudeTitleWidth() - getBorderWidth();
                }
            }
        };
        bounds.setInnerPadding(dpToPx(getContext(), 5));

        gridPaint = new GridPaint();
        // Grid lines use the axis width, so they have the same thickness as the axis lines.
        gridPaint.setStrokeWidth(getAxisWidth());

        textPaint = new ChartPaint();


        textPaint.setTextSize(spToPx(getContext(), DEFAULT_TITLE_TEXT_SIZE));

        axisPaint = new ChartPaint();
        axisPaint.setStrokeWidth(getAxisWidth());

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base drawing runs before the grid layer below.
        super.onDraw(canvas);

        // Colors are set on every frame, so setGridColor and color changes take effect on the next
        // redraw without new paints.
        textPaint.setColor(textColor);
        axisPaint.setColor(gridColor);
        gridPaint.setColor(gridColor);

        // This must come first, because getMaxLatitudeTitleWidth, and through it the bounds edges,
        // read the measured width.
        measureLatitudeTitles();

        // Longitude titles come before everything else because they set bottomTitleHeight, which
        // getContentBottom and the latitude titles read.
        drawLongitudeTitles(canvas);

        drawLatitudeTitles(canvas);
        drawLatitudeGrid(canvas);
        drawLongitudeGrid(canvas);

        drawAxisLines(canvas);
        drawAxisVerticals(canvas);
    }

    /**
     * 画坐标轴线
     *
     * @param canvas
     */
    protected void drawAxisLines(Canvas canvas) {
        // The bottom line sits on the content bottom and the top line sits at y = 0, not at the
        // border.
        float maxX = bounds.getContentRight();
        float maxY = bounds.getContentBottom();
        //画底部经度轴
        canvas.drawLine(bounds.getContentLeft(), maxY, maxX, maxY, axisPaint);

        //画顶部经度轴
        canvas.drawLine(bounds.getContentLeft(), 0, maxX, 0, axisPaint);
    }

    protected void drawAxisVerticals(Canvas canvas) {
        // This bottom subtracts only one border width, while getContentBottom subtracts two.
        float maxY = super.getHeight()- bottomTitleHeight-getBorderWidth();

        //左侧纬度轴
        float minX = bounds.getContentLeft();
        float maxX = minX;
        // Start and end x are equal, so the line is vertical.
        canvas.drawLine(minX, getBorderWidth(), maxX, maxY, axisPaint);

        //右侧纬度轴
        minX = bounds.getContentRight();
        maxX = bounds.getContentRight();
        canvas.drawLine(minX, getBorderWidth(), maxX, maxY, axisPaint);
    }

    /**
     * 画经度网格,由经度数量定
     *
     * @param canvas
     */
    protected void drawLongitudeGrid(Canvas canvas) {
        // Vertical lines use the same x positions as the longitude titles: getLongitudeOffset +
        // index * getLongitudeSpacing.
        int nbLongitude = getLongitudeNum();
        float maxY = bounds.getContentBottom();
        // At least two lines are needed because getLongitudeSpacing divides by getLongitudeNum() -
        // 1.
        if (nbLongitude > 1) {
            float itemSpacing = getLongitudeSpacing();
            float offsetX = getLongitudeOffset();
            for (int index = 0; index < nbLongitude; index++) {
                path.reset();
                path.moveTo(index * itemSpacing + offsetX, getBorderWidth());
                path.lineTo(index * itemSpacing + offsetX, maxY);
                canvas.drawPath(path, gridPaint);
            }
        }
    }

    /**
     * 画经度标签
     *
     * @param canvas
     */
    protected void drawLongitudeTitles(Canvas canvas) {
        // Titles are drawn only for SlipAreaChart and MASlipCandleStickChart, and only when there
        // are at least two of them.
        if (longitudeTitles != null && longitudeTitles.size() > 1
                &&(this instanceof SlipAreaChart ||this instanceof MASlipCandleStickChart) ) {//有多个经度标签
            // A title quadrant height of almost zero reserves no space; otherwise one line of text
            // height is reserved.
            if(getAxisXTitleQuadrantHeight()-0<0.001){
                bottomTitleHeight=0;
            }else {
                bottomTitleHeight = getTextHeight(textPaint);
            }
            float offsetX = getLongitudeOffset();
            float itemSpacing = getLongitudeSpacing();
            // The baseline sits DEFAULT_TEXT_PADDING sp below the top of the reserved strip.
            float yPos = super.getHeight() - bottomTitleHeight + spToPx(getContext(), DEFAULT_TEXT_PADDING);
            switch (getChartType()) {
                // In TREND5DAY each title is centred between its line and the next one, at offset
                // + index * spacing + spacing / 2.
                case TREND5DAY:

                    for (int index = 0; index < longitudeTitles.size(); index++) {
                        float xPos = index * itemSpacing + (itemSpacing / 2 + offsetX)-getTextWidth(longitudeTitles.get(index), textPaint)/2;
                        canvas.drawText(longitudeTitles.get(index), xPos, yPos, textPaint);
                    }
                    break;
                default:
                    // The first title starts 2px right of the first line, the last title ends on
                    // its line, and the others are centred on theirs, which keeps the end titles
                    // within the data width.
                    for (int index = 0; index < longitudeTitles.size(); index++) {
                        if (index == 0) {
                            canvas.drawText(longitudeTitles.get(index), offsetX + 2, yPos, textPaint);
                        } else if (longitudeTitles.size() - 1 == index) {
                            canvas.drawText(longitudeTitles.get(index), offsetX + index * itemSpacing - getTextWidth(longitudeTitles.get(index), textPaint), yPos, textPaint);
                        } else {
                            canvas.drawText(longitudeTitles.get(index), offsetX + index * itemSpacing - getTextWidth(longitudeTitles.get(index), textPaint) / 2, yPos, textPaint);
                        }
                    }
                    break;
            }
        }
    }

    protected void drawLatitudeGrid(Canvas canvas) {
        if (latitudeTitles != null && latitudeTitles.size() > 1) {
            // The lines span the whole content width, not only the data width.
            float itemWidth = bounds.getContentWidth();
            float itemHeight = bounds.getDataHeight() / (latitudeTitles.size() - 1);

            float yMax = bounds.getDataBottom();
            float xMin = bounds.getContentLeft();
            for (int index = 0; index < latitudeTitles.size(); index++) {
                path.reset();
                path.moveTo(xMin, yMax - (index * itemHeight));
                path.lineTo(xMin + itemWidth, yMax - (index * itemHeight));
                // For TREND and TREND5DAY the middle line, index (size - 1) / 2 (2 of 5), gets a
                // fixed color. Every other line sets gridColor again, so that color does not carry
                // over.
                if ((this.getChartType() == ChartType.TREND||this.getChartType() == ChartType.TREND5DAY)&& index==(latitudeTitles.size()-1)/2){
                    gridPaint.setColor(-15435536);
                }else {
                    gridPaint.setColor(gridColor);
                }

                canvas.drawPath(path, gridPaint);
            }
        }
    }

    protected void drawLatitudeTitles(Canvas canvas) {
        if (latitudeTitles != null && latitudeTitles.size() >= 1) {
            // The spacing is the same as in drawLatitudeGrid, so each title lines up with its grid
            // line.
            float itemHeight = bounds.getDataHeight() / (latitudeTitles.size() - 1);
            // Baselines are measured down from the data height, not from getDataBottom.
            float yMax = bounds.getDataHeight();

            if (getAxisPosition() == 0) {//左y轴展示
                if (isLatitudeTitleInside()) {

                    //画右上、左上标签
                    switch (getChartType()) {
                        // The middle title is skipped. Titles below the middle sit on their line,
                        // and titles above it move down one text height so they hang under their
                        // line.
                        case TREND:
                        case TREND5DAY:
                            float xPos = bounds.getDataLeft();
                            for (int index = 0; index < latitudeTitlesRate.size(); index++) {
                                if((latitudeTitles.size()-1)/2!=index){

                                    if(index<(latitudeTitles.size()-1)/2){
                                        canvas.drawText(latitudeTitles.get(index), xPos, yMax - (index * itemHeight), textPaint);
                                    }else if(index>(latitudeTitles.size()-1)/2){
                                        canvas.drawText(latitudeTitles.get(index), xPos, yMax - (index * itemHeight) + getTextHeight(textPaint), textPaint);
                                    }
                                }

                            }
                            break;
                        // Only the bottom and the top titles are drawn; the top one moves down one
                        // text height so it stays inside the top.
                        case K:
                        case TREND_FOREX:
                        case AMERICA:
                            xPos = bounds.getDataLeft();
                            canvas.drawText(latitudeTitles.get(0), xPos, yMax - (0 * itemHeight), textPaint);
                            canvas.drawText(latitudeTitles.get(latitudeTitles.size()-1), xPos, yMax - ((latitudeTitles.size()-1) * itemHeight) + getTextHeight(textPaint), textPaint);
                            break;
                    }
                } else {
                    //画左侧标签
                    for (int index = 0; index < latitudeTitles.size(); index++) {
                        if (index == 0) {
                            canvas.drawText(latitudeTitles.get(index), getBorderWidth(), super.getHeight() -bottomTitleHeight-getBorderWidth()-getAxisWidth()-2, textPaint);
                        } else {
                            canvas.drawText(latitudeTitles.get(index), getBorderWidth(), yMax - (index * itemHeight) + getTextHeight(textPaint) / 2+dpToPx(getContext(),2), textPaint);
                        }
                    }
                }



                //画右侧比例
                switch (getChartType()) {
                    case TREND:
                    case TREND5DAY:
                        float xPos = super.getWidth() - 10;
                        for (int index = 0; index < latitudeTitlesRate.size(); index++) {
                            if((latitudeTitlesRate.size()-1)/2!=index){
                                if(index<(latitudeTitlesRate.size()-1)/2){
                                    canvas.drawText(latitudeTitlesRate.get(index), xPos- getTextWidth(latitudeTitlesRate.get(index), textPaint), yMax - (index * itemHeight), textPaint);
                                }else if(index>(latitudeTitlesRate.size()-1)/2){
                                    canvas.drawText(latitudeTitlesRate.get(index), xPos- getTextWidth(latitudeTitlesRate.get(index), textPaint), yMax - (index * itemHeight) + getTextHeight(textPaint), textPaint);
                                }

                            }
                        }
                        break;
                }
            } else if(getAxisPosition() == 2){//右y轴专业
                if (isLatitudeTitleInside()) {

                    //画右上、左上标签
                    switch (getChartType()) {
                        case TREND:
                        case TREND5DAY:
                            float xPos = bounds.getDataLeft();
                            for (int index = 0; index < latitudeTitlesRate.size(); index++) {
                                if((latitudeTitles.size()-1)/2!=index){

                                    if(index<(latitudeTitles.size()-1)/2){
                                        canvas.drawText(latitudeTitles.get(index), xPos, yMax - (index * itemHeight), textPaint);
                                    }else if(index>(latitudeTitles.size()-1)/2){
                                        canvas.drawText(latitudeTitles.get(index), xPos, yMax - (index * itemHeight) + getTextHeight(textPaint), textPaint);
                                    }
                                }

                            }
                            break;
                        case K:
                        case TREND_FOREX:
                        case AMERICA:
                            // On the right axis, the K, TREND_FOREX and AMERICA titles end at the
                            // data right edge.
                            float xPos1 = bounds.getDataRight()-getTextWidth(latitudeTitles.get(0),textPaint);
                            float xPos2 = bounds.getDataRight()-getTextWidth(latitudeTitles.get(latitudeTitles.size()-1),textPaint);
                            canvas.drawText(latitudeTitles.get(0), xPos1, yMax - (0 * itemHeight), textPaint);
                            canvas.drawText(latitudeTitles.get(latitudeTitles.size()-1), xPos2, yMax - ((latitudeTitles.size()-1) * itemHeight) + getTextHeight(textPaint), textPaint);
                            break;
                    }
                } else {
                    //画左侧标签
                    for (int index = 0; index < latitudeTitles.size(); index++) {
                        float xPos;
                        // Non-trend titles are right-aligned to the data right edge; trend titles
                        // start at the data left edge.
                        if(getChartType() != ChartType.TREND&&getChartType() != ChartType.TREND5DAY){
                            xPos = bounds.getDataRight()-getTextWidth(latitudeTitles.get(index),textPaint);
                        }else{
                            xPos = bounds.getDataLeft();
                        }
                        if (index == 0) {
                            canvas.drawText(latitudeTitles.get(index), xPos, super.getHeight() -bottomTitleHeight-getBorderWidth()-getAxisWidth()-dpToPx(getContext(),4), textPaint);
                        } else {
                            canvas.drawText(latitudeTitles.get(index), xPos, yMax - (index * itemHeight) +getTextHeight(textPaint) / 2+dpToPx(getContext(),2), textPaint);
                        }
                    }
                }



                //画右侧比例
                switch (getChartType()) {
                    case TREND:
                    case TREND5DAY:
                        float xPos = super.getWidth()-10;
                        for (int index = 0; index < latitudeTitlesRate.size(); index++) {
                            if((latitudeTitlesRate.size()-1)/2!=index){
                                if(index<(latitudeTitlesRate.size()-1)/2){
                                    canvas.drawText(latitudeTitlesRate.get(index), xPos- getTextWidth(latitudeTitlesRate.get(index), textPaint), yMax - (index * itemHeight), textPaint);
                                }else if(index>(latitudeTitlesRate.size()-1)/2){
                                    canvas.drawText(latitudeTitlesRate.get(index), xPos- getTextWidth(latitudeTitlesRate.get(index), textPaint), yMax - (index * itemHeight) + getTextHeight(textPaint), textPaint);
                                }

                            }
                        }
                        break;
                }
            }else{
                //画左侧标签
                for (int index = 0; index < latitudeTitles.size(); index++) {
                    if (index == 0) {
                        // Titles go 5dp right of the content width, inside the column that
                        // getContentRight reserves.
                        canvas.drawText(latitudeTitles.get(index), bounds.getContentWidth()+dpToPx(getContext(),5), super.getHeight() -bottomTitleHeight-getBorderWidth()-getAxisWidth()-2, textPaint);
                    } else {
                        canvas.drawText(latitudeTitles.get(index), bounds.getContentWidth()+dpToPx(getContext(),5), yMax - (index * itemHeight) + getTextHeight(textPaint) / 2, textPaint);
                    }
                }
            }
        }
    }

    /**
     * Points exactly on a data edge count as inside.
     */
    protected boolean isPointInside(float xPos, float yPos) {
        if (xPos < bounds.getDataLeft()
                || xPos > bounds.getDataRight()
                || yPos < bounds.getDataTop()
                || yPos > bounds.getDataBottom()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the fraction across the data width as text, for example left 10, width 200 and x 110
     * give "0.5"; value must be a Float.
     */
    public String formatXValue(Object value) {
        return String.valueOf(((Float) value - bounds.getDataLeft()) / bounds.getDataWidth());
    }

    public String formatYValue(Object value) {
        // This is inverted, so the data top gives 1.0 and the data bottom gives 0.0.
        return String.valueOf(1 - ((Float) value - bounds.getDataTop()) / bounds.getDataHeight());
    }

    /**
     * Keeps the largest title width, each measured with 2dp added, so the title column fits the
     * widest title.
     */
    protected void measureLatitudeTitles(){
        if(latitudeTitles != null && latitudeTitles.size()>1){
            // A SlipChart also syncs with each bound chart. If its width is larger, it pushes the
            // width to that chart and invalidates it; otherwise it takes the bound chart's width.
            // Linked charts therefore converge on one width and their content edges line up.
            if(this instanceof SlipChart){
                for (int index = 0; index < latitudeTitles.size(); index++) {
                    float currentLatitudeTitleTextWidth = getTextWidth(latitudeTitles.get(index), textPaint) + dpToPx(getContext(), 2);
                    if (currentLatitudeTitleTextWidth > maxLatitudeTitleTextWidth) {
                        maxLatitudeTitleTextWidth = currentLatitudeTitleTextWidth;
                    }
                    for(int i=0;i<((SlipChart)this).getBindChartList().size();i++){
                        if(maxLatitudeTitleTextWidth>((SlipChart)((SlipChart)this).getBindChartList().get(i)).maxLatitudeTitleTextWidth){
                            ((SlipChart)((SlipChart)this).getBindChartList().get(i)).maxLatitudeTitleTextWidth=maxLatitudeTitleTextWidth;
                            ((SlipChart)((SlipChart)this).getBindChartList().get(i)).invalidate();
                        }else{
                            maxLatitudeTitleTextWidth =((SlipChart)((SlipChart)this).getBindChartList().get(i)).maxLatitudeTitleTextWidth;
                        }


                    }
                }
            }else {
                for (int index = 0; index < latitudeTitles.size(); index++) {
                    float currentLatitudeTitleTextWidth = getTextWidth(latitudeTitles.get(index), textPaint) + dpToPx(getContext(), 2);
                    if (currentLatitudeTitleTextWidth > maxLatitudeTitleTextWidth) {
                        maxLatitudeTitleTextWidth = currentLatitudeTitleTextWidth;
                    }
                }
            }
        }
    }


    /**
     * Asks the parent not to intercept touch events; allowParentIntercept below reverses this.
     */
    public void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void allowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    public GridChart setGridColor(int color) {
        this.gridColor = color;
        return this;
    }

    /**
     * Latitude titles are drawn inside the data area when the axis labels are switched on.
     */
    public boolean isLatitudeTitleInside() {
        return axisLabelsShown;
    }

    public float getMaxLatitudeTitleWidth() {
        // Adds a 5dp gap after the widest measured title.
        return maxLatitudeTitleTextWidth  + dpToPx(getContext(), 5);
    }

    @Override
    public float getLongitudeSpacing() {
        // The first and last lines fall on the centres of the first and last records. For example,
        // width 300, 30 records and 5 lines give a record width of 10 and spacing (300 - 10) / 4 =
        // 72.5.
        float recordWidth = bounds.getDataWidth() / getDisplayNumber();
        return (bounds.getDataWidth() -recordWidth) / (getLongitudeNum() - 1);
    }

    @Override
    public float getLongitudeOffset() {
        // Half a record width past the data left edge, which is the centre of the first record
        // (left + 5 in the example above).
        return bounds.getDataWidth() / getDisplayNumber() / 2 + bounds.getDataLeft();
    }

    public void setLongitudeTitles(List<String> longitudeTitles) {
        this.longitudeTitles = longitudeTitles;
    }

    public List<String> getLatitudeTitles() {
        return latitudeTitles;
    }

    public void setLatitudeTitles(List<String> latitudeTitle) {
        this.latitudeTitles = latitudeTitle;
    }

    public List<String> getLatitudeTitlesRate() {
        return latitudeTitlesRate;
    }

    public void setLatitudeTitlesRate(List<String> latitudeTitlesRate) {
        this.latitudeTitlesRate = latitudeTitlesRate;
    }

    @Override
    public void onTouchDown(PointF point) {
        // Each touch callback stores the point as given and triggers a redraw.
        this.touchPoint = point;
        invalidate();
    }

    @Override
    public void onTouchMove(PointF point) {
        this.touchPoint = point;
        invalidate();
    }

    @Override
    public void onTouchUp(PointF point) {
        this.touchPoint = point;
        invalidate();
    }

    public boolean getIsShowLongTime() {
        return isShowLongTime;
    }


    public void setOnChartClickListener(ChartClickListener onChartClickListener){
        this.onChartClickListener = onChartClickListener;
    }

    public ChartClickListener getOnChartClickListener(){
        return onChartClickListener;
    }
}
