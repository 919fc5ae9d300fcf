// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar, refused by the registry): a star
// rating view, here a plain RatingBar of five whole stars with the library's listener and
// indicator switch.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed here, whatever the layout attributes ask; the library reads its star count and
        // step size from its XML attributes.
        setNumStars(5);
        setStepSize(1f);
    }

    public void setIndicator(boolean indicator) {
        setIsIndicator(indicator);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(listener == null ? null
                : (RatingBar bar, float rating, boolean fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }
}
