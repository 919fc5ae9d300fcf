/*
 * Turns the touch events of one chart into slide, zoom, cursor and click actions, and sends
 * slides, zooms and cursor moves to this chart and to every chart bound to it. ACTION_DOWN resets
 * the state; each ACTION_MOVE is read according to the mode: a two-finger pinch zooms, an active
 * cursor follows the finger, and a one-finger move either starts the cursor after a long press or
 * slides by whole entries. On ACTION_UP or ACTION_CANCEL the cursor is hidden, a click is
 * reported, or the chart springs back, and then the state is cleared.
 */
package com.zaltenia.marketlibrary.chart.listener;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.zaltenia.marketlibrary.chart.SlipChart;
import com.zaltenia.marketlibrary.chart.SlipStickChart;

import java.util.ArrayList;
import java.util.List;

/**
 * The touch handling of a sliding chart: a drag slides it by whole entries, a pinch zooms it, a
 * press held still shows the cursor (which then follows the finger), a short tap is a click. The
 * charts bound to it slide, zoom and show the cursor with it.
 */
public class DefaultTouchHandler<T extends SlipChart> implements TouchHandler {

    /** Told when a forced slide reached the end of the data. */
    public interface EdgeListener {
        void onEdge(boolean edge);
    }

    /**
     * Checked only when a move event arrives, so a long press is noticed on the first move after
     * 400ms that is still within the slop.
     */
    private static final long LONG_PRESS_MS = 400L;
    private static final long TAP_MS = 300L;
    /**
     * Scaled by density on each event, e.g. 16px at density 2; the same distance limits finger
     * travel for taps and long presses and sets the size of each pinch step.
     */
    private static final float SLOP_DP = 8f;

    private static final int MODE_NONE = 0;
    private static final int MODE_SLIP = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * The chart this handler serves; its element width sets the slide step and its click listener
     * receives taps.
     */
    private final T chart;
    private int mode = MODE_NONE;
    private float downX;
    private float lastX;
    private long downTime;
    private boolean moved;
    private boolean cursorMode;
    private float lastDistance;

    public DefaultTouchHandler(T chart) {
        this.chart = chart;
    }

    @Override
    public boolean handleTouch(MotionEvent event, Object target) {
        float slop = SLOP_DP * chart.getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_SLIP;
                downX = lastX = event.getX();
                downTime = event.getEventTime();
                moved = false;
                cursorMode = false;
                // Stops a scrolling parent from taking over the drag; released again on ACTION_UP
                // or ACTION_CANCEL.
                chart.disallowParentIntercept();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    mode = MODE_ZOOM;
                    // Marking the gesture as moved keeps it from counting as a tap or a long press
                    // later.
                    moved = true;
                    lastDistance = distance(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    float d = distance(event);
                    // Each change larger than the slop sends one zoom step and resets the
                    // baseline, so a long pinch zooms in several steps.
                    if (d - lastDistance > slop) {
                        for (SlipChart c : charts()) {
                            c.getOnZoomGestureListener().onZoomIn(c);
                        }
                        lastDistance = d;
                    } else if (lastDistance - d > slop) {
                        for (SlipChart c : charts()) {
                            c.getOnZoomGestureListener().onZoomOut(c);
                        }
                        lastDistance = d;
                    }
                } else if (cursorMode) {
                    PointF point = new PointF(event.getX(), event.getY());
                    for (SlipChart c : charts()) {
                        c.onTouchMove(point);
                    }
                } else if (mode == MODE_SLIP) {
                    if (!moved && Math.abs(event.getX() - downX) < slop
                            && event.getEventTime() - downTime >= LONG_PRESS_MS) {
                        cursorMode = true;
                        PointF point = new PointF(event.getX(), event.getY());
                        for (SlipChart c : charts()) {
                            c.setCursorHidden(false);
                            c.onTouchDown(point);
                        }
                    } else {
                        float width = chart.getElementWidth();
                        float dx = event.getX() - lastX;
                        // The first slide needs travel of at least the slop from the down point;
                        // after that any whole-entry step slides. The width check prevents a
                        // division by zero.
                        if (width > 0 && Math.abs(dx) >= width && (moved || Math.abs(event.getX() - downX) >= slop)) {
                            // Example: width 10px and dx 25 give 2 entries; lastX then advances
                            // 20, so the remaining 5px count toward the next step.
                            int entries = (int) (Math.abs(dx) / width);
                            moved = true;
                            for (SlipChart c : charts()) {
                                if (dx > 0) {
                                    // A finger moving right calls onMoveLeft, and a finger moving
                                    // left calls onMoveRight.
                                    c.getOnSlipGestureListener().onMoveLeft(c, entries, null);
                                } else {
                                    c.getOnSlipGestureListener().onMoveRight(c, entries, null);
                                }
                            }
                            lastX += (dx > 0 ? 1 : -1) * entries * width;
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger of a pinch ends zoom mode, and the remaining finger
                // neither slides nor zooms until a new ACTION_DOWN; moved stays true.
                mode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (cursorMode) {
                    PointF point = new PointF(event.getX(), event.getY());
                    for (SlipChart c : charts()) {
                        c.setCursorHidden(true);
                        c.onTouchUp(point);
                    }
                } else if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP
                        && event.getEventTime() - downTime < TAP_MS
                        && chart.getOnChartClickListener() != null) {
                    chart.getOnChartClickListener().onChartClick();
                } else if (moved && (chart instanceof SlipStickChart || !chart.getBindChartList().isEmpty())) {
                    // Called only on this chart, not on the bound ones.
                    chart.springBack(0);
                }
                mode = MODE_NONE;
                cursorMode = false;
                chart.allowParentIntercept();
                return true;
            default:
                // Other actions are left unhandled.
                return false;
        }
    }

    /** This chart and the charts bound to it. */
    private List<SlipChart> charts() {
        // A new list on every call: this chart first, then each bound chart once, skipping this
        // chart and repeats, so none gets the same event twice.
        List<SlipChart> list = new ArrayList<>();
        list.add(chart);
        for (SlipChart c : chart.getBindChartList()) {
            if (c != chart && !list.contains(c)) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Distance between the first two pointers, the value each pinch step is measured against.
     */
    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
