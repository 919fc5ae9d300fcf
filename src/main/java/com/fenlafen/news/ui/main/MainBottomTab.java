/*
 * A two-tab bottom bar that inflates its layout and binds the info and status rows. A click on
 * either row highlights that row and reports its index (0 info, 1 status) to a single listener.
 * selectTab goes through the same path by calling performClick, so selecting a tab from code
 * behaves like a tap.
 */
package com.fenlafen.news.ui.main;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlafen.news.R;
import com.qualeno.basic.widget.CheckIconView;

public class MainBottomTab extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.ll_info) LinearLayout llInfo;
    @BindView(R.id.ll_status) LinearLayout llStatus;

    @BindView(R.id.iv_info) CheckIconView ivInfo;
    @BindView(R.id.tv_info) TextView tvInfo;
    @BindView(R.id.iv_status) CheckIconView ivStatus;
    @BindView(R.id.tv_status) TextView tvStatus;

    /**
     * Set through setOnTabSelectedListener. It must be set before any row is clicked or selectTab
     * is called, because onClick calls it without a check.
     */
    private OnTabSelectedListener listener;

    public MainBottomTab(Context context) {
        this(context, null);
    }

    public MainBottomTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_bottom_tab, this);
        // Binding comes after inflate so the bound ids exist among this view's children.
        ButterKnife.bind(this);

        llStatus.setOnClickListener(this);
        llInfo.setOnClickListener(this);

    }



    /**
     * Resets both labels to the unselected color, then colors tv. The icon to check is chosen by
     * ci's id, so any ci other than ivStatus checks ivInfo.
     */
    private void updateTabState(CheckIconView ci, TextView tv) {

        tvInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.bottomUnSelect_text));
        tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.bottomUnSelect_text));

        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.bottomSelectText));

        if (ci.getId() == R.id.iv_status) {
            ivStatus.setChecked(true);
            ivInfo.setChecked(false);

        } else {
            ivStatus.setChecked(false);
            ivInfo.setChecked(true);
        }

    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_info:
                updateTabState(ivInfo, tvInfo);
                listener.onTabSelected(0);
                break;
            case R.id.ll_status:
                updateTabState(ivStatus, tvStatus);
                listener.onTabSelected(1);
                break;

        }
    }

    /**
     * Indices other than 0 and 1 do nothing.
     */
    public void selectTab(int index) {
        if (index == 0) {
            llInfo.performClick();
        }
        if (index == 1) {
            llStatus.performClick();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

}
