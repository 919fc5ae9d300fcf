/*
 * A title bar that inflates a layout with a close icon and a title, then sets the title from the
 * header_title XML attribute. Only the XML constructors exist, so it is meant to be declared in
 * layouts.
 */
package com.zaltenia.marketlibrary.ui.notification;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;

public class HeaderView extends FrameLayout {

    private ImageView closeButton;
    private TextView titleView;
    private Context context;

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(getContext(), R.layout.view_header, this);
        closeButton = (ImageView) findViewById(R.id.img_ntf_close);
        titleView = (TextView) findViewById(R.id.tv_header_title);
        // The text is copied out before recycle, so recycling is safe here. If header_title is
        // absent, getText returns null and the title shows empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);
        CharSequence text = array.getText(R.styleable.HeaderView_header_title);
        array.recycle();
        titleView.setText(text);
    }
}
