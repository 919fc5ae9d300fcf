/*
 * Sort indicator row that inflates its own layout, keeps one of three sort states and shows it
 * through which arrow is drawn highlighted. Each click on the row steps the state and reports it
 * to the registered listener. setState calls made from code only repaint unless they ask to
 * notify.
 */
package com.qualeno.quotes.Sub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeno.quotes.R;

/**
 * 排序指示器
 */
public class QuotesIndicatorView extends LinearLayout implements View.OnClickListener {
    /**
     * Values are consecutive so onClick can step through them by arithmetic.
     */
    public static final int ASC = 0, DESC = 1, DEF = -1;
    private int mState = DEF;

    private OnStateChangeListener listener;

    private TextView txt_mid, txt_right;
    private ImageView img_down, img_up;

    public QuotesIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuotesIndicatorView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Children must be inflated and looked up before setState(DEF) runs, since it writes the
        // arrow image views.
        inflate(getContext(), R.layout.quotes_normal_middle, this);
        fvid();
        setOnClickListener(this);
        setState(DEF, false);

    }

    private void fvid() {
        txt_mid = (TextView) findViewById(R.id.head_middle_item);
        img_down = (ImageView) findViewById(R.id.head_right_arrow_down);
        img_up = (ImageView) findViewById(R.id.head_right_arrow_up);
        txt_right = (TextView) findViewById(R.id.head_right_item);
    }

    public void setMiddleText(String str) {
        txt_mid.setText(str);
    }

    @Override
    public void onClick(View v) {
        // DESC (1) minus 2 gives DEF (-1); any other value gets one added, so DEF -1 becomes ASC 0
        // and ASC 0 becomes DESC 1.
        switch (mState) {
            case DESC:
                setState(mState - 2, true);
                break;
            default:
                setState(mState + 1, true);
                break;
        }
    }


    public void setState(int state) {
        setState(state, false);
    }

    /**
     * Any int is stored; values other than ASC and DESC draw both arrows white, and the listener
     * hears the stored value only when isNotify is true.
     */
    public void setState(int state, boolean isNotify) {
        mState = state;
        switch (state) {
            case DESC:
                img_up.setImageResource(R.drawable.white_up);
                img_down.setImageResource(R.drawable.blue_down);
                break;
            case ASC:
                img_up.setImageResource(R.drawable.blue_up);
                img_down.setImageResource(R.drawable.white_down);
                break;
            default:
                img_down.setImageResource(R.drawable.white_down);
                img_up.setImageResource(R.drawable.white_up);
                break;
        }
        if (isNotify && listener != null) {
            listener.onStateChanged(mState);
        }
    }

    public void setListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangeListener {
        void onStateChanged(int state);
    }


    private boolean diff;

    /**
     * The flag is kept in a field; true shows the change-amount label and false the change-rate
     * label.
     */
    public void setRightTxt(boolean diff) {
        this.diff = diff;
        txt_right.setText(diff ? "涨跌额" : "涨跌幅");
    }
}
