/*
 * A read-only view of a chart's visible window, its zoom limits, and the spacing and offset of its
 * longitude lines.
 */
package wangyuwei.me.marketlibrary.chart.config;

/**
 * Which entries a chart shows (a window of displayNumber entries from displayFrom) and where its
 * longitude lines fall.
 */
public interface ChartDisplay {
    int getDisplayFrom();

    int getDisplayNumber();

    int getDisplayTo();

    int getMinDisplayNumber();

    int getMaxDisplayNumber();

    float getLongitudeSpacing();

    float getLongitudeOffset();
}
