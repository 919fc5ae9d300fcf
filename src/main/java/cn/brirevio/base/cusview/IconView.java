package cn.brirevio.base.cusview;

import android.content.Context;
import android.util.AttributeSet;

/** The icon-font text view (com.qualeno.basic.widget.IconView) under this name. */
public class IconView extends com.qualeno.basic.widget.IconView {

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
