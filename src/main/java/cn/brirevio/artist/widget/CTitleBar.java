/*
 * Provides a title bar with a title and three buttons, one on the left and two on the right,
 * inflated from a layout; each button shows either an image or text. XML attributes set the
 * starting icons and title in init, and the public setters change them later, choosing the button
 * by constant. Clicks on the three button areas go through one shared handler, which drops any
 * click that comes within 200 ms of the previous one. For accepted clicks, it reports which button
 * was hit to a single OnTitleButtonClickListener.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.brirevio.artist.trade.R;

/**
 * 可自定义绘制3个按钮的标题栏控件。
 */
public class CTitleBar extends FrameLayout {

    /**
     * 按钮的2个处理事件的间隔。
     */
    private static final long CLICK_DURATION = 200;

    /**
     * Time of the last click seen by any title bar. It is static, so all instances share one
     * debounce window. It starts at class load, so a click within 200 ms of that moment is
     * dropped.
     */
    private static long CLICK_TIME = System.currentTimeMillis();

    private static final String TAG = "CTitleBar";

    /**
     * Button ids passed to the listener and accepted by setIcon, getView and setText. The setters
     * ignore any other value, and getView returns null for it.
     */
    public static final int BUTTON_LEFT_ICON = 2;
    public static final int BUTTON_RIGHT_ICON1 = 3;
    public static final int BUTTON_RIGHT_ICON2 = 4;

    private OnTitleButtonClickListener mListener = null;

    public interface OnTitleButtonClickListener {
        void onTitleButtonClicked(int whatButton);
    }

    /**
     * 构造函数。
     */
    public CTitleBar(Context context) {
        super(context);
        init(null);
    }

    public CTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CTitleBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 初始化控件。
     * @param attrs 在xml中配置的自定义属性集合。
     */
    private void init(AttributeSet attrs) {
        Context context = getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views to the bar, so every
        // findViewById below depends on this running first.
        inflater.inflate(R.layout.widget_title_bar, this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.CTitleBar);

            // A missing attribute yields -1, which setIconButton treats as a request to hide the
            // button.
            int leftDrawable = typedArray.getResourceId(R.styleable.CTitleBar_leftIcn, -1);
            setIconButton(leftDrawable, R.id.widget_title_bar_icn_l);

            int rightDrawable1 = typedArray.getResourceId(R.styleable.CTitleBar_rightIcn1, -1);
            setIconButton(rightDrawable1, R.id.widget_title_bar_icn_r1);

            int rightDrawable2 = typedArray.getResourceId(R.styleable.CTitleBar_rightIcn2, -1);
            setIconButton(rightDrawable2, R.id.widget_title_bar_icn_r2);

            TextView titleView = (TextView) findViewById(R.id.widget_title_bar_title_txt);
            String titleText = typedArray.getString(R.styleable.CTitleBar_titleTxt);
            // Without a titleTxt attribute the string is null and the title shows empty.
            titleView.setText(titleText);

            typedArray.recycle();
        }

        View.OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks are not timed at all, so CLICK_TIME only moves
                // while a listener exists.
                if (mListener != null) {
                    long currentTime = System.currentTimeMillis();
                    // Dropped clicks still reset the timer, so steady fast tapping is dropped as a
                    // whole. For clicks at 0, 150, 300 and 450 ms, only the first fires: each
                    // later gap is 150 ms, even though 450 ms is well past the first click.
                    if (currentTime - CLICK_TIME <= CLICK_DURATION) {
                        //间隔过短，忽略。
                        CLICK_TIME = currentTime;
                    } else {
                        CLICK_TIME = currentTime;
                        //单击。
                        if (v.getId() == R.id.widget_title_bar_left_area) {
                            mListener.onTitleButtonClicked(BUTTON_LEFT_ICON);
                        } else if (v.getId() == R.id.widget_title_bar_icn_r1) {
                            mListener.onTitleButtonClicked(BUTTON_RIGHT_ICON1);
                        } else if (v.getId() == R.id.widget_title_bar_icn_r2) {
                            mListener.onTitleButtonClicked(BUTTON_RIGHT_ICON2);
                        }
                    }
                }
            }
        };

        int[] ids = new int[]{R.id.widget_title_bar_left_area,
                R.id.widget_title_bar_icn_r1,
                R.id.widget_title_bar_icn_r2};
        for (int id : ids) {
            findViewById(id).setOnClickListener(clickListener);
        }

        // Makes the bar consume touches itself, so taps on empty parts of it do not reach views
        // behind it.
        setClickable(true);
    }

    /**
     * 设置按钮图片。
     * @param resId 需要显示图片资源的id，-1表示不显示图片。
     * @param viewId 按钮控件的id。
     */
    private void setIconButton(int resId, int viewId) {
        // A layout without this id makes the call do nothing.
        TextView button = (TextView) findViewById(viewId);

        if(button == null)
            return;

        // Clears any text set by setTextButton, since the image is applied as the background and
        // text would draw over it.
        button.setText("");

        if (resId == -1) {
            button.setVisibility(GONE);
            return;
        }

        try {
            // Only drawable and mipmap ids are used. Any other resource type, or an id that cannot
            // be resolved, falls through to hide the button.
            String type = getResources().getResourceTypeName(resId);
            if (("drawable".equals(type)) || ("mipmap".equals(type))) {
                button.setBackgroundResource(resId);
                button.setVisibility(VISIBLE);
                return;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }

        //资源无效或发生异常，不显示。
        button.setVisibility(GONE);
    }

    /**
     * 设置按钮文字并显示。
     * @param text 显示文字。
     * @param viewId 按钮控件的id。
     */
    private void setTextButton(String text, int viewId) {
        TextView button = (TextView) findViewById(viewId);
        if(button == null)
            return;

        // Drops any image set by setIconButton so the text shows on a plain view.
        button.setBackground(null);
        if (text == null || TextUtils.isEmpty(text)) {
            button.setVisibility(GONE);
            return;
        }

        try {
            button.setText(text);
            button.setVisibility(VISIBLE);
        } catch (Exception e) {
            //发生异常，不显示。
            button.setVisibility(GONE);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without their own params are sized to their content and centered
        // vertically in the bar.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    /**
     * 设置标题。
     * @param title 字符串标题。
     */
    public void setTitle(CharSequence title) {
        TextView tv = (TextView) findViewById(R.id.widget_title_bar_title_txt);
        if (tv != null) {
            // Shows the title even if it had been hidden before.
            tv.setVisibility(VISIBLE);
            tv.setText(title);
        }
    }

    /**
     * 设置按钮图片。
     * @param whatButton 按钮索引，
     *                   {@link CTitleBar#BUTTON_LEFT_ICON},
     *                   {@link CTitleBar#BUTTON_RIGHT_ICON1},
     *                   {@link CTitleBar#BUTTON_RIGHT_ICON2}。
     * @param resId 需要显示图片资源的id，-1表示不显示图片。
     */
    public void setIcon(int whatButton, int resId) {
        switch (whatButton) {
            case BUTTON_LEFT_ICON:
                setIconButton(resId, R.id.widget_title_bar_icn_l);
                break;

            case BUTTON_RIGHT_ICON1:
                setIconButton(resId, R.id.widget_title_bar_icn_r1);
                break;

            case BUTTON_RIGHT_ICON2:
                setIconButton(resId, R.id.widget_title_bar_icn_r2);
                break;
        }
    }

    public View getView(int whatButton) {
        View ret;
        switch (whatButton) {
            case BUTTON_LEFT_ICON:
                ret = findViewById(R.id.widget_title_bar_icn_l);
                break;

            case BUTTON_RIGHT_ICON1:
                ret = findViewById(R.id.widget_title_bar_icn_r1);
                break;

            case BUTTON_RIGHT_ICON2:
                ret = findViewById(R.id.widget_title_bar_icn_r2);
                break;
            default:
                ret = null;
                break;
        }
        return ret;
    }

    public void setText(int whatButton, String text) {
        switch (whatButton) {
            case BUTTON_LEFT_ICON:
                setTextButton(text, R.id.widget_title_bar_icn_l);
                break;

            case BUTTON_RIGHT_ICON1:
                setTextButton(text, R.id.widget_title_bar_icn_r1);
                break;

            case BUTTON_RIGHT_ICON2:
                setTextButton(text, R.id.widget_title_bar_icn_r2);
                break;
        }
    }

    /**
     * 设置点击事件监听器。
     * @param listener 点击事件监听器。
     */
    public void setOnClickListener(OnTitleButtonClickListener listener) {
        // An overload that takes the title bar listener, not View.OnClickListener. It can be
        // called at any time, because the field is read on each click.
        mListener = listener;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
