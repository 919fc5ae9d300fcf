/*
 * A TextView that SlidingDateTab calls showMonth on whenever its scroll position changes or the
 * month view is set on it.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the month of the days that the SlidingDateTab above it shows: strMonth1 for the days left
 * of the first month change, strMonth2 after it.
 */
public class FinanceMonthView extends TextView {

    public String strMonth1;
    public String strMonth2;

    public FinanceMonthView(Context context) {
        super(context);
    }

    public FinanceMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the month of the day at the left edge of the tab. */
    public void showMonth(String month) {
        // A null month, such as a month string the tab was never given, shows as empty text.
        setText(month == null ? "" : month);
    }
}
