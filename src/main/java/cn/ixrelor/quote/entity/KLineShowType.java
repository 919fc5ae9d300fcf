package cn.ixrelor.quote.entity;

/**
 * K线形状
 */
public enum KLineShowType {
    /**
     * 普通K线
     */
    KLine,
    /**
     * 面积图
     */
    Area,
    /**
     * 线形图
     */
    Line,
    /**
     * 美国线
     */
    Bamboo
}
