/*
 * Builds a horizontal header with a date text and a font icon. A touch released within a strip at
 * the right edge, as wide as the icon, opens a font dialog. One dialog instance is kept and
 * reused, and it always gets the latest stored change listener.
 */
package com.qualeno.live.subview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.customView.IconView;
import com.qualeno.global.dialog.FontDialogFragment;
import com.qualeno.global.widget.FontView;
import com.qualeno.live.R;

public class LiveHeaderView extends LinearLayout {
    @BindView(R.id.showTime)
    TextView showTime;
    @BindView(R.id.changeFont)
    IconView changeFont;
    private FontDialogFragment mFontDialog;
    private FontView.FontChangedListener changedListener;

    public LiveHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.header_top_date, this, true);
        ButterKnife.bind(this, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With a width of 1080 and an icon 96 wide, an up event at x 1000 passes both checks,
            // while x 900 fails the first check.
            boolean onFontIcon = event.getX() > getWidth() - changeFont.getWidth();
            boolean onNotChild = event.getX() < getWidth();
            if (onFontIcon && onNotChild) {
                changeFont();
            }
        }
        return false;
    }

    void changeFont() {
        //如果Fragment已经实例化，复用即可
        if (mFontDialog == null) {
            mFontDialog = new FontDialogFragment();
        }
        // The listener is set on every open, so a reused dialog picks up the latest value from
        // setFontChangeListener.
        mFontDialog.setChangedListener(changedListener);
        // Skipping an added dialog stops a second show call for the same fragment.
        if (!mFontDialog.isAdded()) {
            // Nothing opens when the context is not an AppCompatActivity.
            if (getContext() instanceof AppCompatActivity) {
                AppCompatActivity act = (AppCompatActivity) getContext();
                mFontDialog.show(act.getSupportFragmentManager(), "");
            }
        }
    }

    public void setText(String text) {
        showTime.setText(text);
    }

    public void setFontChangeListener(FontView.FontChangedListener listener) {
        changedListener = listener;
    }
}
