/*
 * Keeps a row of TextView tabs in step with a ViewPager. setViewPager registers a page change
 * listener that recolours the selected tab and forwards every event to the listener given through
 * setOnPageChangeListener, then builds the tabs. notifyDataSetChanged rebuilds all tabs from the
 * adapter's count and titles and reapplies the selection. Text size and isFixText therefore take
 * effect only on a rebuild, while the colour setters just recolour.
 */
package cn.brirevio.artist.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs above a ViewPager, one a page with the page's title; a tap turns the pager, and the tab of
 * the current page shows in the selected colour. With isFixText the tabs share the width equally.
 */
public class SlidingTabStrip extends HorizontalScrollView {

    /**
     * Read only while the tabs are built: set it before setViewPager, or call notifyDataSetChanged
     * afterwards.
     */
    public boolean isFixText;

    private final LinearLayout tabs;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * The selected page index, kept across rebuilds.
     */
    private int selectedPosition;
    /**
     * 0 leaves the TextView's default size.
     */
    private float textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF107CCD;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets a row of tabs narrower than the strip stretch to its width, so weighted tabs fill
        // it.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Page events reach the outer listener only through this wrapper, so that listener can be
        // set before or after setViewPager.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
        // Starts on the pager's current page, so the right tab is coloured before any page change.
        selectedPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Builds the tabs again from the pager's titles. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        // No pager or no adapter gives no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            if (textSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            final int position = i;
            // A tap only turns the pager; the colour changes when onPageSelected comes back.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            LinearLayout.LayoutParams lp = isFixText
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Tabs that share the width equally need no side padding, so their titles stay whole.
            int padding = isFixText ? 0 : 24;
            tab.setPadding(padding, 0, padding, 0);
            tabs.addView(tab, lp);
        }
        // Reapplies the kept selection to the new tabs.
        setSelectedPosition(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? selectedTextColor : textColor);
        }
    }

    /** Text size in pixels. */
    public void setTextSize(int px) {
        // A size change needs new tabs, so the row is rebuilt.
        this.textSize = px;
        notifyDataSetChanged();
    }

    public void setTextColorResource(int resId) {
        textColor = ContextCompat.getColor(getContext(), resId);
        // Recolours at once, keeping the current selection.
        setSelectedPosition(selectedPosition);
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = ContextCompat.getColor(getContext(), resId);
        setSelectedPosition(selectedPosition);
    }
}
