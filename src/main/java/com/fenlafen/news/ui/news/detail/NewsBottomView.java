/*
 * Article bottom bar with text-size, star and share actions, each reached by its icon or its label
 * and reported to a listener that the host registers. The text-size action opens a popup of four
 * size buttons above the bar. A choice is stored in preferences under TEXT_SIZE_KEY and applied to
 * the WebSettings the host passes in. setWebSettings applies the stored size at once, and the same
 * preference decides which popup button is highlighted when the popup is built.
 */
package com.fenlafen.news.ui.news.detail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlafen.news.AppContext;
import com.fenlafen.news.R;
import com.fenlafen.news.util.PreferenceHelper;
import com.qualeno.basic.widget.CheckIconView;
import com.qualeno.basic.widget.IconView;

public class NewsBottomView extends FrameLayout {
    @BindView(R.id.iv_word_type)
    IconView mIvWordType;
    @BindView(R.id.tv_word_type)
    TextView mTvWordType;
    @BindView(R.id.iv_star)
    CheckIconView mIvStar;
    @BindView(R.id.tv_star)
    TextView mTvStar;
    @BindView(R.id.iv_share)
    IconView mIvShare;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.rl_text_share)
    RelativeLayout mRelativeLayout;

    /**
     * Preference key for the chosen size index, 0 to 3, with 1 as the default when nothing is
     * stored.
     */
    public static final String TEXT_SIZE_KEY = "NEWS_TEXT_SIZE";
    private OnStarClickListener starListener;
    private OnTextClickListener textTypeListener;
    private OnShareClickListener shareListener;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Host-supplied settings; while null, size changes are neither applied nor wired to the popup
     * buttons.
     */
    private WebSettings webSettings;


    public NewsBottomView(Context context) {
        this(context, null);
    }

    public NewsBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the bar into this layout and binds its views, then inflates the popup content once
     * with no parent so the same view can be handed to each PopupWindow built later.
     */
    public void initView() {
        inflate(getContext(), R.layout.article_bottom_view, this);
        ButterKnife.bind(this);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.popwindow_text_type, null);
    }

    private void showTextTypePopup() {

        // The window is built on first use and kept for later opens; it is rebuilt only after a
        // touch on its content has cleared the reference.
        if (popupWindow == null) {
            // The height of 140 pixels matches the offset used when showing it, so the window sits
            // right above the bar.
            popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, 140);
            popupWindow.setFocusable(true);
            // A background drawable together with outside-touchable lets a touch outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.pop_text_type_anim);
            // 设置监听
            popupView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch received by the popup's root view rather than by a button closes the
                    // window and drops it; returning false leaves the event unconsumed.
                    if (popupView != null && popupView.isShown()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    return false;
                }
            });
            smallButton = (Button) popupView.findViewById(R.id.bt_pop_small);
            midButton = (Button) popupView.findViewById(R.id.bt_pop_mid);
            bigButton = (Button) popupView.findViewById(R.id.bt_pop_big);
            veryBigButton = (Button) popupView.findViewById(R.id.bt_pop_verybig);
            // Highlights the button for the stored size, which takes effect only if webSettings is
            // already set.
            setWebTextSize(PreferenceHelper.getInstance().getInt(TEXT_SIZE_KEY, 1));
            // Listeners are attached only when setWebSettings has already run; a window built
            // before that keeps listener-less buttons until it is rebuilt.
            if (webSettings != null) {
                smallButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice is stored first, then applied to the page and the buttons,
                        // and the popup closes while the window object is kept for reuse.
                        setSpTextSize(0);
                        setWebTextSize(0);
                        popupWindow.dismiss();
                    }
                });
                midButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSpTextSize(1);
                        setWebTextSize(1);
                        popupWindow.dismiss();
                    }
                });
                bigButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSpTextSize(2);
                        setWebTextSize(2);
                        popupWindow.dismiss();
                    }
                });
                veryBigButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSpTextSize(3);
                        setWebTextSize(3);
                        popupWindow.dismiss();
                    }
                });
            }

        }
        //获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        // Screen position of the share row; subtracting the popup height from its top places the
        // popup directly above it.
        mRelativeLayout.getLocationOnScreen(location);
        // 在控件上方显示
        popupWindow.showAtLocation(mRelativeLayout, Gravity.NO_GRAVITY,
                location[0], location[1] - 140);

    }

    private void setSpTextSize(int size) {
        PreferenceHelper.getInstance().putInt(TEXT_SIZE_KEY, size);
    }

    /**
     * Maps index 0, 1, 2 and 3 to SMALLER, NORMAL, LARGER and LARGEST; any other index changes
     * nothing. For a stored 2, the page text becomes LARGER and, after the others are reset, the
     * big button turns white on its selected shape.
     */
    private void setWebTextSize(int textSize) {
        if (webSettings != null) {

            switch (textSize) {
                case 0:
                    webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                    // The buttons exist only once the popup is built; all four are assigned
                    // together, so checking one is enough before resetting them all.
                    if (smallButton != null) {
                        resetTextSizeButtons();
                        smallButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
                        smallButton.setBackground(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.button_left_radius_select_shape));
                    }
                    break;
                case 1:
                    webSettings.setTextSize(WebSettings.TextSize.NORMAL);
                    if (midButton != null) {
                        resetTextSizeButtons();
                        midButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
                        midButton.setBackground(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.button_stroke_center_left_select_shape));
                    }
                    break;
                case 2:
                    webSettings.setTextSize(WebSettings.TextSize.LARGER);
                    if (bigButton != null) {
                        resetTextSizeButtons();
                        bigButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
                        bigButton.setBackground(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.button_stroke_center_right_select_shape));
                    }

                    break;
                case 3:
                    webSettings.setTextSize(WebSettings.TextSize.LARGEST);
                    if (veryBigButton != null) {
                        resetTextSizeButtons();
                        veryBigButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.white));
                        veryBigButton.setBackground(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.button_right_radius_select_shape));
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Applies the stored size to the new settings straight away, so the page opens at the chosen
     * size.
     */
    public void setWebSettings(WebSettings settings) {
        this.webSettings = settings;
        setWebTextSize(PreferenceHelper.getInstance().getInt(TEXT_SIZE_KEY, 1));
    }

    private void notifyStarClick() {
        starListener.onStar();
    }

    @OnClick({R.id.iv_word_type, R.id.tv_word_type})
    void textTypeClick() {
        // A second tap closes an open popup instead of showing it again. The text listener is told
        // in both cases and must be set before the first tap, since it is called without a null
        // check.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            showTextTypePopup();
        }
        textTypeListener.onTextType();
    }

    @OnClick({R.id.iv_star, R.id.tv_star})
    void starClick() {
        // Like the share listener, the star listener must be registered before the bar can be
        // tapped.
        notifyStarClick();
    }

    @OnClick({R.id.iv_share, R.id.tv_share})
    void shareClick() {
        shareListener.onShare();
    }


    public void setOnStarClick(OnStarClickListener listener) {
        starListener = listener;
    }

    public void setOnTextClick(OnTextClickListener listener) {
        this.textTypeListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareListener = listener;
    }

    public interface OnStarClickListener {
        void onStar();
    }

    public interface OnTextClickListener {
        void onTextType();
    }

    public interface OnShareClickListener {
        void onShare();
    }

    /**
     * 设置收藏的标志和显示文字
     *
     * @param isStared 是否收藏
     */
    public void setStarStyle(boolean isStared) {

        if (isStared) {
            mIvStar.setChecked(true);
            mTvStar.setText("已收藏");
        } else {
            mIvStar.setChecked(false);
            mTvStar.setText("未收藏");
        }
    }

    private Button smallButton;
    private Button midButton;
    private Button bigButton;
    private Button veryBigButton;

    /**
     * Puts all four buttons back to the gray unselected look so that only the one highlighted
     * afterwards stands out. It needs the popup to have been built, since the buttons are used
     * without null checks.
     */
    public void resetTextSizeButtons() {

        smallButton.setBackground(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.button_left_radius_shape));
        smallButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.market_item_gray_AAAAAA));
        midButton.setBackground(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.button_stroke_center_left_shape));
        midButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.market_item_gray_AAAAAA));
        bigButton.setBackground(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.button_stroke_center_right_shape));
        bigButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.market_item_gray_AAAAAA));
        veryBigButton.setBackground(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.button_right_radius_shape));
        veryBigButton.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.market_item_gray_AAAAAA));
    }

}
