package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for dinuscxj's CircleProgressBar (com.dinuscxj:circleprogressbar, not served): a plain
 * ProgressBar with its progress and maximum.
 */
public class CircleProgressBar extends ProgressBar {

    public CircleProgressBar(Context context) {
        // Shows a horizontal bar and ignores the library's own styling attributes, whereas the
        // library draws a ring.
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
