package cn.ixrelor.quote.drawtools;

/**
 * 〈公共类线条策略〉
 */
public enum Strategy {
    //趋势线
    Trendline(LineType.Segment),
    //通道线
    Aisle(LineType.Segment),
    //射线
    Ray(LineType.Ray),
    //垂直线
    Vertical(LineType.Straight),
    //水平线
    Horizontal(LineType.Straight),
    //斐波那契(收盘)
    FibonacciClose(LineType.Segment),
    //斐波那契(最高最低)
    FibonacciHigh(LineType.Segment),
    //测量(箭头)
    Measure(LineType.Segment),
    //测量(自由)
    MeasureFree(LineType.Segment);


    private LineType type;

    /**
     * Each strategy fixes its line shape here, e.g. Vertical and Horizontal draw Straight lines.
     */
    Strategy(LineType type) {
        this.type = type;
    }
    /**
     * @return 返回线条类型
     */
    public LineType getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(LineType type) {
        this.type = type;
    }

}
