/*
 * Pairs a drawing tool with the lines it produced, as a plain mutable holder.
 */
package cn.ixrelor.quote.drawtools;

import java.util.List;

/**
 * One finished drawing on the K line chart: its tool (trend line, ray, channel, Fibonacci ...)
 * and its lines.
 */
public class ToolsLine {
    private Strategy strategy;
    private List<LineObj> lines;

    public ToolsLine() {
    }

    /**
     * The list is stored as given, not copied, so later changes to it show here; the no-argument
     * constructor leaves both fields null.
     */
    public ToolsLine(Strategy strategy, List<LineObj> lines) {
        this.strategy = strategy;
        this.lines = lines;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public List<LineObj> getLines() {
        return lines;
    }

    public void setLines(List<LineObj> lines) {
        this.lines = lines;
    }
}
