/*
 * Lays out a title bar as a RelativeLayout whose children are placed by child index rather than by
 * layout rules. Index 0 sits at the left, index 1 in the center, index 2 at the right, and the
 * divider at the bottom edge. The setStart, setCenter and setEnd methods fill these slots, either
 * reusing a view of a matching type already at the index or inserting a new one, so the order of
 * calls decides which child lands where. After inflation, a back icon and a bottom line are added
 * according to two boolean attributes. titleView follows the last end text that was set.
 */
package com.fenlafen.news.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlafen.news.R;
import com.fenlafen.news.util.DensityUtils;
import com.qualeno.basic.widget.IconView;

public class HeaderView extends RelativeLayout implements Cloneable{
    /**
     * Child indices that onLayout reads as the left, center and right positions.
     */
    public static final int SLOT_BACK = 0;
    public static final int SLOT_LOGO = 1;
    public static final int SLOT_ACTION = 2;
    public static final int DEFAULT_SLOT = 1;

    /**
     * The TextView most recently placed at index 2 by setEndText; it is null until setEndText
     * runs.
     */
    protected TextView titleView;
    private boolean showLine = false;
    private boolean showBackButton = true;
    /**
     * The divider from the latest setLine call; onLayout compares each child against it by
     * identity to pin it to the bottom.
     */
    private View lineView;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.color.colorPrimary);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Two booleans are read by index. Attributes missing from the XML keep the defaults given
        // here: back button shown, line hidden. The TypedArray is recycled once read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);
        showBackButton = array.getBoolean(2, true);
        showLine = array.getBoolean(1, false);
        array.recycle();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Defaults are added after inflation: the back icon goes in at index 0, before the children
        // declared in XML, which move up one index, and the line goes in after them.
        applyDefaults();
    }

    private void applyDefaults() {
        if (showBackButton) {
            // The back icon calls onBackPressed only when the view's context is an Activity; in
            // any other context the click does nothing.
            setStartIcon(getContext(), R.string.icon_back, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getContext() instanceof Activity) {
                        ((Activity) v.getContext()).onBackPressed();
                    }
                }
            });
        }
        if (showLine) {
            setLine(getContext());
        }
    }

    public void setStartText(Context context, String text, OnClickListener onClickListener){
        // The current start view is reused only when it is a plain TextView; otherwise it is
        // removed and a new view is inserted at index 0.
        View oldStart = getChildAt(SLOT_BACK);

        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is an exact class check, so a TextView subclass such as the back IconView does not
        // count and gets replaced.
        if (oldStart != null && oldStart.getClass() == TextView.class) {
            TextView textView = ((TextView) oldStart);
            // Text is 16sp, with 18dp padding on the left and right and none on the top and
            // bottom.
            styleText(textView, context, text, titleParams, 16, 0, 0, 18, 18, R.color.frontPageItemDateColor);
            textView.setOnClickListener(onClickListener);
        } else {
            // Removing index 0 and then inserting at index 0 leaves every other child at the same
            // index.
            removeView(oldStart);
            TextView textView = new TextView(context);
            styleText(textView, context, text, titleParams, 16, 0, 0, 18, 18, R.color.frontPageItemDateColor);
            // addViewInLayout adds the child without requesting a layout, so the change shows on
            // the next layout pass.
            addViewInLayout(textView, SLOT_BACK, titleParams);
            textView.setOnClickListener(onClickListener);
        }
    }

    public void setStartIcon(Context context, @StringRes int textId, OnClickListener onClickListener) {
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike setStartText, a view at index 0 that is not an IconView is kept. The new icon
        // goes in before it and pushes every child up one index.
        if (getChildAt(SLOT_BACK) != null && getChildAt(SLOT_BACK) instanceof IconView) {
            IconView textView = ((IconView) getChildAt(SLOT_BACK));
            styleTextResource(textView, context, textId, titleParams, 16, 0, 0, 18, 18, R.color.frontPageItemDateColor);
            textView.setOnClickListener(onClickListener);
        } else {
            IconView textView = new IconView(context);
            styleTextResource(textView, context, textId, titleParams, 16, 0, 0, 18, 18, R.color.frontPageItemDateColor);
            addViewInLayout(textView, SLOT_BACK, titleParams);
            textView.setOnClickListener(onClickListener);
        }
    }

    public void setStartImage(Context context, int id) {
        // Only a plain ImageView is reused; subclasses are replaced. Padding is 18dp on the sides
        // and 10dp on the top and bottom.
        View oldStart = getChildAt(SLOT_BACK);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (oldStart != null && oldStart.getClass() == ImageView.class) {
            ImageView imageView = ((ImageView) oldStart);
            imageView.setPadding(DensityUtils.dp2px(context, 18),
                    DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 18),
                    DensityUtils.dp2px(context, 10));
            imageView.setLayoutParams(titleParams);
            imageView.setImageResource(id);
        } else {
            removeView(oldStart);
            ImageView imageView = new ImageView(context);
            imageView.setPadding(DensityUtils.dp2px(context, 18),
                    DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 18),
                    DensityUtils.dp2px(context, 10));
            imageView.setLayoutParams(titleParams);
            imageView.setImageResource(id);
            addViewInLayout(imageView, SLOT_BACK, titleParams);
        }
    }

    /**
     * Places a clickable image at the start, with the same 18dp and 10dp padding as setStartImage.
     */
    public void setStartImageAction(Context context, int id, OnClickListener onClickListener) {
        removeView(getChildAt(SLOT_BACK));
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getChildAt(SLOT_BACK) != null && getChildAt(SLOT_BACK) instanceof ImageView) {
            ImageView imageView = ((ImageView) getChildAt(SLOT_BACK));
            imageView.setPadding(DensityUtils.dp2px(context, 18),
                    DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 18),
                    DensityUtils.dp2px(context, 10));
            imageView.setLayoutParams(titleParams);
            imageView.setImageResource(id);
            imageView.setOnClickListener(onClickListener);
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setPadding(DensityUtils.dp2px(context, 18),
                    DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 18),
                    DensityUtils.dp2px(context, 10));
            imageView.setLayoutParams(titleParams);
            imageView.setImageResource(id);
            addViewInLayout(imageView, SLOT_BACK, titleParams);
            imageView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Any ImageView at index 1 is reused, subclasses included. Otherwise a new image is inserted
     * at index 1 without removing the current child, which moves up to index 2.
     */
    public void setCenterImage(Context context, int id) {
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getChildAt(SLOT_LOGO) != null && getChildAt(SLOT_LOGO) instanceof ImageView) {
            ImageView imageView = ((ImageView) getChildAt(SLOT_LOGO));
            imageView.setPadding(DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 10),
                    DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 10));
            imageView.setLayoutParams(titleParams);
            imageView.setImageResource(id);
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setPadding(DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 10),
                    DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 10));
            imageView.setLayoutParams(titleParams);
            imageView.setImageResource(id);
            addViewInLayout(imageView, SLOT_LOGO, titleParams);
        }
    }

    /**
     * Text is 20sp in the title color with 10dp side padding. As with setCenterImage, a child at
     * index 1 that is not a TextView is pushed to index 2 rather than removed.
     */
    public void setCenterText(Context context, String text) {
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getChildAt(SLOT_LOGO) != null && getChildAt(SLOT_LOGO) instanceof TextView) {
            styleText(((TextView) getChildAt(SLOT_LOGO)), context, text, titleParams, 20, 0, 0, 10, 10, R.color.textTitle);
        } else {
            TextView textView = new TextView(context);
            styleText(textView, context, text, titleParams, 20, 0, 0, 10, 10, R.color.textTitle);
            styleText(textView, context, text, titleParams, 20, 0, 0, 10, 10, R.color.textTitle);
            addViewInLayout(textView, SLOT_LOGO, titleParams);
        }
    }

    /**
     * Padding arguments are given in dp and converted to pixels. fontSize goes to setTextSize,
     * which reads it as sp.
     */
    private void styleTextResource(TextView textView, Context context, @StringRes int stingId, LayoutParams titleParams, int fontSize, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight, int textColor) {
        textView.setPadding(DensityUtils.dp2px(context, paddingLeft),
                DensityUtils.dp2px(context, paddingTop), DensityUtils.dp2px(context, paddingRight),
                DensityUtils.dp2px(context, paddingBottom));
        textView.setLayoutParams(titleParams);
        textView.setText(stingId);
        textView.setTextColor(context.getResources().getColor(textColor));
        textView.setTextSize(fontSize);
    }

    private void styleText(TextView textView, Context context, String text, LayoutParams titleParams, int fontSize, int paddingTop, int paddingBottom, int paddingLeft, int paddingRight, int textColor) {
        textView.setPadding(DensityUtils.dp2px(context, paddingLeft),
                DensityUtils.dp2px(context, paddingTop), DensityUtils.dp2px(context, paddingRight),
                DensityUtils.dp2px(context, paddingBottom));
        textView.setLayoutParams(titleParams);
        // Concatenating an empty string turns a null text into the string "null" rather than
        // passing null on.
        textView.setText(text+"");
        textView.setTextColor(context.getResources().getColor(textColor));
        textView.setTextSize(fontSize);
    }

    private void styleImage(ImageView imageView, Context context, LayoutParams titleParams, int fontSize, int imageRes, int paddingTop, int paddingBottom) {
        // Horizontal padding is fixed at zero; only the vertical padding comes from the arguments,
        // in dp.
        imageView.setPadding(DensityUtils.dp2px(context, 0),
                DensityUtils.dp2px(context, paddingTop), DensityUtils.dp2px(context, 0),
                DensityUtils.dp2px(context, paddingBottom));
        imageView.setLayoutParams(titleParams);
        imageView.setImageResource(imageRes);
    }

    public void setEndImage(Context context, int id) {
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An ImageView already at index 2 is reused; any other end view is replaced, while the
        // divider is kept and shifts past the new image.
        if (getChildAt(SLOT_ACTION) instanceof ImageView) {
            styleImage(((ImageView) getChildAt(SLOT_ACTION)), context, titleParams, 5, id, 10, 10);
        } else {
            // When no end view exists yet, the divider may sit at index 2. It is left in place,
            // and the new image goes in before it.
            if (getChildAt(SLOT_ACTION) != lineView) {
                removeView(getChildAt(SLOT_ACTION));
            }
            ImageView imageView = new ImageView(context);
            styleImage(imageView, context, titleParams, 5, id, 10, 10);
            addViewInLayout(imageView, SLOT_ACTION, titleParams);
        }
    }

    public void setEndText(Context context, String text, OnClickListener onClickListener) {
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any TextView at index 2 is reused, an IconView included. Otherwise a new text is
        // inserted at index 2 without removing the current child.
        if (getChildAt(SLOT_ACTION) instanceof TextView) {
            titleView = (TextView) getChildAt(SLOT_ACTION);
            styleText(titleView, context, text, titleParams, 16, 0, 0, 18, 18, R.color.frontPageItemDateColor);
        } else {
            titleView = new TextView(context);
            styleText(titleView, context, text, titleParams, 16, 0, 0, 18, 18, R.color.frontPageItemDateColor);
            addViewInLayout(titleView, SLOT_ACTION, titleParams);
        }
        // A null listener leaves any listener already on a reused view in place.
        if (onClickListener != null) {
            titleView.setOnClickListener(onClickListener);
        }
    }

    /**
     * An index of -1 applies the color to every TextView child. Any other index colors only that
     * child, and an index past the last child is ignored.
     */
    public void setChildTextColor(int color, int index) {
        if (index == -1) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                applyTextColor(color, i);
            }
        } else {
            applyTextColor(color, index);
        }
    }

    private void applyTextColor(int color, int i) {
        if (i < getChildCount()) {
            View view = getChildAt(i);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    public void setLine(Context context) {
        // A line 1px high across the full width. It is appended last and is always laid out at
        // the bottom, whatever its index.
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
        view.setLayoutParams(lineParams);
        lineView = view;
        // Unlike the other setters, addView requests a layout. Each call adds one more divider,
        // and lineView keeps only the newest.
        addView(view, lineParams);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // The RelativeLayout rules are not applied: placement comes only from measured sizes,
        // margins and this view's own size. A child at an index above 3 that is not the divider
        // matches no case and is placed at 0,0.
        final int count = getChildCount();

        for (int i = 0; i < count; ++i) {
            int l = 0, t = 0;
            final View child = getChildAt(i);
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

            // Children are placed by index: start, center, end; the divider always takes the bottom line.
            switch (child == lineView ? 3 : i) {
                case SLOT_BACK:
                    l = lp.leftMargin;
                    // Vertical centering: for a 56px header and a 40px child, t = 28 - 20 = 8,
                    // plus the top margin.
                    t += lp.topMargin + getHeight() / 2 - height / 2;
                    break;
                case SLOT_LOGO:
                    // Horizontal centering with both margins subtracted: for a 1080px width and a
                    // 200px child with no margins, l = 540 - 100 = 440.
                    l = getWidth() / 2 - width / 2 - lp.leftMargin - lp.rightMargin;
                    t += lp.topMargin + getHeight() / 2 - height / 2;
                    break;
                case SLOT_ACTION:
                    // Right-aligned: for a 1080px width and a 200px child, l = 1080 - 200 -
                    // rightMargin = 880 when there is no margin.
                    l = getWidth() - width - lp.rightMargin;
                    t += lp.topMargin + getHeight() / 2 - height / 2 ;
                    break;
                case 3:
                    l = lp.leftMargin;
                    // Bottom-aligned: a 1px line in a 56px header gets t = 55.
                    t += lp.topMargin + getHeight() - height;
                    break;
            }
            child.layout(l, t, l + width, t + height);
        }
    }
}
