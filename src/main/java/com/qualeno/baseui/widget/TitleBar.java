/*
 * Builds a title bar by inflating a fixed layout into itself, then binding its child views
 * (toolbar, back icon, two right buttons, a custom stock area and a quotes notification icon) to
 * fields. The two constructors that take attributes run the setup chain; XML attributes then set
 * the title, colours, texts and back-icon visibility. The back icon finishes the host Activity by
 * default. The public setters forward straight to one bound child each, so they need that setup to
 * have run first.
 */
package com.qualeno.baseui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeno.baseui.R;
import com.qualeno.baseui.customView.CustomToolBar;
import com.qualeno.baseui.customView.IconView;

public class TitleBar extends RelativeLayout {


    /**
     * These child views are null until initWidget binds them from the inflated layout.
     */
    CustomToolBar toolBar;
    IconView iconBack;

    RelativeLayout toolbarLayout;

    IconView rightBtn1;

    IconView rightBtn2;
    private RelativeLayout mCustomStockBg;
    private TextView mCustomStockContent;
    private IconView mCustomStockIcon;
    private IconView mQuotesNtfIcon;


    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The order matters: children exist only after inflation, listeners and attributes then need
     * the bound fields.
     */
    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the layout's views become children of this TitleBar rather than
        // a separate detached tree.
        LayoutInflater.from(context).inflate(R.layout.base_action_bar_view, this, true);
        initWidget(context);
        initListener(context);
        initAttr(context, attrs);

    }

    private void initAttr(Context context, AttributeSet attrs) {
        // The TypedArray read here is released by ta.recycle() at the end of this method and must
        // not be read after that.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.actionbar);
        String titleText = ta.getString(R.styleable.actionbar_titleText);
        // With no titleText attribute the toolbar keeps whatever title it already has.
        if (titleText != null) toolBar.setTitle(titleText);

        // A background given in XML is kept; the default toolbar colour fills in only when none is
        // set.
        if (getBackground() == null)
            setBackgroundColor(ContextCompat.getColor(context, R.color.day_mode_toolbar_color));


        // This colour is the shared fallback for the back icon and both right buttons when their
        // own colour attributes are absent.
        int btnNormalTextColor = ContextCompat.getColor(getContext(), R.color.day_mode_text_color);

        int titleTextColor = ta.getColor(R.styleable.actionbar_titleTextColor,
                ContextCompat.getColor(context, R.color.day_mode_text_dark_light_color));
        toolBar.setTitleTextColor(titleTextColor);

        int iconBackTextColor = ta.getColor(R.styleable.actionbar_iconBackColor, btnNormalTextColor);
        iconBack.setTextColor(iconBackTextColor);

        // The attribute defaults to true; false uses GONE, so the icon also takes no layout space.
        if (ta.getBoolean(R.styleable.actionbar_iconBackVisible, true))
            iconBack.setVisibility(View.VISIBLE);
        else iconBack.setVisibility(View.GONE);


        String iconBackText = ta.getString(R.styleable.actionbar_iconBackText);
        // An empty string is ignored here, while the right-button texts below are applied whenever
        // non-null, even if empty.
        if (!TextUtils.isEmpty(iconBackText)) iconBack.setText(iconBackText);


        //right btn 1
        String rightBtn1Text = ta.getString(R.styleable.actionbar_rightBtn1Text);
        if (rightBtn1Text != null) rightBtn1.setText(rightBtn1Text);

        String rightBtn2Text = ta.getString(R.styleable.actionbar_rightBtn2Text);
        if (rightBtn2Text != null) rightBtn2.setText(rightBtn2Text);

        int rightBtn1TextColor = ta.getColor(R.styleable.actionbar_rightBtn1Color, btnNormalTextColor);
        rightBtn1.setTextColor(rightBtn1TextColor);
        int rightBtn2TextColor = ta.getColor(R.styleable.actionbar_rightBtn2Color, btnNormalTextColor);
        rightBtn2.setTextColor(rightBtn2TextColor);
        ta.recycle();
    }

    /**
     * Each cast assumes the layout's view types match; a mismatch throws ClassCastException during
     * construction.
     */
    private void initWidget(Context context) {

        toolBar = (CustomToolBar) findViewById(R.id.toolbar);
        iconBack = (IconView) findViewById(R.id.icon_back);
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbarLayout);
        rightBtn1 = (IconView) findViewById(R.id.right_btn_1);
        rightBtn2 = (IconView) findViewById(R.id.right_btn_2);
        mCustomStockBg = (RelativeLayout) findViewById(R.id.right_custom_stock);
        mCustomStockContent = (TextView) findViewById(R.id.right_custom_stock_content);
        mCustomStockIcon = (IconView) findViewById(R.id.right_custom_stock_icon);

        mQuotesNtfIcon = (IconView) findViewById(R.id.icon_quotes_ntf);
    }

    private void initListener(final Context context) {
        iconBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Context that is not an Activity makes the click do nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });

    }

    /**
     * Not an override of View.setBackground(Drawable): this int overload colours the inner
     * toolbarLayout, not the TitleBar itself.
     */
    public void setBackground(int color) {
        toolbarLayout.setBackgroundColor(color);
    }

    public void setTitle(String title) {
        toolBar.setTitle(title);
    }

    /**
     * A view keeps only one click listener, so this replaces the default finish behaviour.
     */
    public void setIconBackOnclickListener(OnClickListener listener) {
        iconBack.setOnClickListener(listener);
    }

    public void setRightBtn1OnclickListener(OnClickListener listener) {
        rightBtn1.setOnClickListener(listener);
    }

    public void setRightBtn2OnclickListener(OnClickListener listener) {
        rightBtn2.setOnClickListener(listener);
    }

    public void setRightBtn2Color(@ColorInt int btnColor) {
        rightBtn2.setTextColor(btnColor);
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setRightBtn2Visible(int visible) {
        rightBtn2.setVisibility(visible);
    }

    public void setRightBtn1Bg(int bgId) {
        rightBtn1.setBackgroundResource(bgId);
    }

    public void setRightBtn1Visible(int visible) {
        rightBtn1.setVisibility(visible);
    }

    public void setRightBtn2Text(@StringRes int stringId) {
        rightBtn2.setText(stringId);
    }

    public void setRightBtn2Text(String text) {
        rightBtn2.setText(text);
    }

    public void setRightBtn1Text(String text) {
        rightBtn1.setText(text);
    }

    public CharSequence getTitle() {
        return toolBar.getTitle();
    }

    /**
     * Units are scaled pixels, so 14 gives 14sp, enlarged further by the user's font scale.
     */
    public void setBtn2TextSize(int sp) {
        rightBtn2.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setCustomStockContent(String content) {
        mCustomStockContent.setText(content);
    }

    /**
     * The int overload looks up a string resource; the String overload below sets the text as
     * given.
     */
    public void setCustomStockIcon(@StringRes int icon) {
        mCustomStockIcon.setText(icon);
    }

    public void setCustomStockIcon(String icon) {
        mCustomStockIcon.setText(icon);
    }

    public void setCustomStockContentSize(int size) {
        mCustomStockContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setCustomStockIconSize(int size) {
        mCustomStockIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setCustomStockBgOnclickListener(OnClickListener listener) {
        mCustomStockBg.setOnClickListener(listener);
    }

    /**
     * The drawable replaces the container's whole background, and a click listener set on it
     * covers the whole area.
     */
    public void setCustomStockBgDrawable(Drawable drawable) {
        mCustomStockBg.setBackground(drawable);
    }

    public void setCustomStockIconVisible(int visible) {
        mCustomStockIcon.setVisibility(visible);
    }

    public void setQuotesNtfIconVisible(int visible) {
        mQuotesNtfIcon.setVisibility(visible);
    }
}
