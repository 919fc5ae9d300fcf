/*
 * Adapts the header for the market screen. It fills the slots with a settings word at the start, a
 * logo in the center, and an end text that switches between normal mode and edit mode. The
 * complete flag records which mode is showing and is flipped by each toggleEditMode call.
 * setupEditButton wires the end text so a click toggles the mode, then passes the new flag to the
 * fragment before the list refreshes. In edit mode, the start word becomes an add action that
 * opens the add screen for a result.
 */
package com.fenlafen.news.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.fenlafen.news.R;
import com.fenlafen.news.util.Navigator;
import com.fenlafen.news.ui.main.MarketMainFragment;
import com.fenlafen.news.ui.market.edit.MarketAddActivity;
import com.fenlafen.news.ui.setting.home.SettingActivity;
import com.qualeno.basic.base.BaseActivity;

/**
 * @desc 头部控件
 */

public class BekHeaderView extends HeaderView {
    /**
     * 添加品种
     */
    public static final int REQUEST_CODE_ADD = 1;
    public static final String NEWS_TYPE = "TYPE_NEWS";
    public static final String MARKET_TYPE = "TYPE_MARKET";

    /**
     * True while edit mode is showing; it starts false, so the first toggle enters edit mode.
     */
    private boolean complete = false;

    public BekHeaderView(Context context) {
        this(context, null);
    }

    public BekHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BekHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * 设置完成标志
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * 切换编辑模式
     */
    public void toggleEditMode(final Context context, final BaseActivity activity, boolean isEdit) {
        // A true flag means edit mode is showing, so this branch leaves it.
        if (complete) {
            // titleView is the end text stored by setEndText, so this changes the end word back to
            // the one that enters edit mode.
            titleView.setText("编辑");
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.textTitle));
            // Leaving edit mode puts back the start word that opens settings, in place of the
            // "添加" text.
            setStartText(context, context.getString(R.string.fen_setting), new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.startActivity(context, SettingActivity.class);
                }
            });
            setCenterImage(context, R.mipmap.ic_logo);
            // With isEdit set, the view at index 2 (the end slot) is removed from the header.
            if (isEdit) {
                removeView(getChildAt(SLOT_ACTION));
            }
            complete = false;
        } else {
            titleView.setText("完成");
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.bottomSelectText));
            // In edit mode the start word opens MarketAddActivity through the given activity,
            // which receives the result under REQUEST_CODE_ADD.
            setStartText(context,"添加", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.startActivityForResult(activity, MarketAddActivity.class, REQUEST_CODE_ADD);
                }
            });
            complete = true;
        }
    }

    /**
     * Rebuilds the header from empty in slot order: start word, center logo, empty end text, then
     * the divider at index 3 that onLayout expects.
     */
    public void resetHeader(final Context context, final BaseActivity activity) {
        // Clearing first means each setter below finds its slot empty and inserts a new view at
        // that index instead of reusing an old one.
        removeAllViews();
        setStartText(context, context.getString(R.string.fen_setting), new OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.startActivity(context, SettingActivity.class);
            }
        });
        setCenterImage(context, R.mipmap.ic_logo);
        // An empty end text with no listener fills index 2; setupEditButton later reuses this same
        // TextView.
        setEndText(context,"", null);
        setLine(context);
    }

    /**
     * Each click passes false for isEdit, so the end view is never removed here. The fragment
     * reads the flag after the toggle: starting from normal mode, it receives true.
     */
    public void setupEditButton(final Context context, final BaseActivity activity, final MarketMainFragment fragment) {
        setEndText(context,"编辑", new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode(context, activity, false);
                fragment.setChooseMode(isComplete());
                fragment.refreshCustomList();
            }
        });
    }
}
