/*
 * A settings row built from XML attributes: a title, a toggle, an optional top line, a bottom
 * divider and an optional percentage input. Toggle changes update toggleOn and are passed to the
 * one registered OnNotificationClickListener with this view as the source, which lets the activity
 * tell rows apart by id. The input's watcher allows at most four decimals and a leading zero only
 * before a point. The Done action hides the keyboard.
 */
package com.zaltenia.marketlibrary.ui.notification;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.DensityUtil;
import com.zaltenia.marketlibrary.widget.ToggleView;

public class NotificationItemView extends FrameLayout implements TextView.OnEditorActionListener {
    private TextView titleText;
    private ToggleView toggleView;
    private RelativeLayout dayDeclineLayout;
    private EditText dayDeclineEdit;
    private boolean toggleOn;
    private OnNotificationClickListener clickListener;
    private boolean topLineVisible;
    private boolean underlineMarginLeft;
    private View topLine;
    private View bottomLine;
    private boolean editVisible;
    /**
     * Caps the digits after the point and, through 10^4, the largest value accepted.
     */
    private static final int MAX_DECIMALS = 4;

    public NotificationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        View.inflate(getContext(), R.layout.view_ntf_item, this);
        titleText = (TextView) findViewById(R.id.tv_title);
        toggleView = ((ToggleView) findViewById(R.id.toggle_view));
        dayDeclineLayout = (RelativeLayout) findViewById(R.id.rl_day_deline);
        dayDeclineEdit = (EditText) findViewById(R.id.et_day_deline);
        topLine = findViewById(R.id.ntf_item_top_line);
        bottomLine = findViewById(R.id.ntf_item_bottom_line);
        // Every attribute is read before recycle(), because the TypedArray must not be used after
        // it is recycled.
        TypedArray taa = context.obtainStyledAttributes(attrs, R.styleable.NotificationItemView);
        CharSequence title = taa.getText(R.styleable.NotificationItemView_niv_title);
        toggleOn = taa.getBoolean(R.styleable.NotificationItemView_niv_isopen, false);
        topLineVisible = taa.getBoolean(R.styleable.NotificationItemView_niv_topline_visible, false);
        underlineMarginLeft = taa.getBoolean(R.styleable.NotificationItemView_niv_underline_margin_left, false);
        editVisible = taa.getBoolean(R.styleable.NotificationItemView_niv_et_visibility, false);


        taa.recycle();



        if (topLineVisible) {

            topLine.setVisibility(VISIBLE);
        } else {
            topLine.setVisibility(GONE);
        }

        // Both branches rebuild the bottom line at 0.5 dp high, aligned to the bottom; only the
        // indented variant adds a 15 dp left margin.
        if (underlineMarginLeft) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(getContext(), 0.5f));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.leftMargin = DensityUtil.dipToPx(getContext(), 15);
            bottomLine.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(getContext(), 0.5f));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomLine.setLayoutParams(params);
        }

        titleText.setText(title);
        if (editVisible) {
            dayDeclineLayout.setVisibility(VISIBLE);
        } else {
            dayDeclineLayout.setVisibility(GONE);
        }
        // Applies the XML niv_isopen state before the toggle listener below is attached.
        setToggleViewStatus(toggleOn);


        toggleView.setOnToggleChanged(new ToggleView.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean isOpen) {
                toggleOn = isOpen;
                // The callback is skipped while no listener is set; toggleOn is updated either
                // way.
                if (clickListener != null) {
                    clickListener.onToggle(NotificationItemView.this, isOpen);
                }
            }
        });

        dayDeclineEdit.setOnEditorActionListener(this);
        dayDeclineEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims extra decimals: "1.23456" has 5 digits after the point, so it becomes
                // "1.2345" and the cursor moves to the end. Each setText here runs this watcher
                // again with the new text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > MAX_DECIMALS) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + MAX_DECIMALS + 1);
                        dayDeclineEdit.setText(s);
                        dayDeclineEdit.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    dayDeclineEdit.setText(s);
                    dayDeclineEdit.setSelection(2);
                }

                // A leading zero followed by anything but a point is cut back to "0", so "05"
                // becomes "0" and the method returns early.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        dayDeclineEdit.setText(s.subSequence(0, 1));
                        dayDeclineEdit.setSelection(1);
                        return;
                    }
                }

                // Values above 10^4 = 10000 are cut to their first four characters, so "12345"
                // becomes "1234".
                double limit = Math.pow(10, MAX_DECIMALS);
                double value = s.toString().isEmpty() ? 0 : Double.parseDouble(s.toString());
                if (value > limit) {
                    String cut = s.toString().substring(0, MAX_DECIMALS);
                    dayDeclineEdit.setText(cut);
                    dayDeclineEdit.setSelection(cut.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    /**
     * A null listener is ignored and the previous one is kept.
     */
    public void setOnNotificationClickListener(OnNotificationClickListener listener) {
        if(listener != null)
        clickListener = listener;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                clearFocus();
                break;
            default:
                break;
        }
        return false;
    }

    public void setBottomLineHidden(boolean hidden){
         bottomLine.setVisibility(hidden?GONE:VISIBLE);
    }


    /**
     * The activity calls this for loaded settings and when an input gains focus.
     */
    public void setToggleViewStatus(boolean open) {
        toggleView.setChecked(open);
    }

    /**
     * Package-private callback; the activity implements it and gets the row itself as the view.
     */
    interface OnNotificationClickListener {
        void onToggle(View view, boolean isOpen);
    }
}
