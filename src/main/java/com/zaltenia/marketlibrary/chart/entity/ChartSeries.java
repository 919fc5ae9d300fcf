/*
 * Holds one line of a line chart: its points, a title shown in legends, a colour and a visibility
 * flag. Points start as an empty list, the title as empty, the colour as 0 and the line as shown.
 */
package com.zaltenia.marketlibrary.chart.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a line chart: its title, colour, whether it is shown, and its points.
 */
public class ChartSeries<T> {

    private List<T> points = new ArrayList<T>();
    private String title = "";
    private int color;
    private boolean display = true;

    public ChartSeries() {
    }

    public List<T> getPoints() {
        return points;
    }

    public void setPoints(List<T> points) {
        // Replaces the list reference; the list passed in is stored as it is, not copied.
        this.points = points;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }
}
