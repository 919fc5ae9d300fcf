/*
 * Tab bar with a row of text tabs on top and a slider row below. setTextList rebuilds the tabs,
 * and each tap calls setClickIndex and then the listener. setClickIndex marks the selected tab and
 * calls placeIndicator, which moves the slider by setting its left margin. tabWidth is the view
 * width split evenly among the tabs and is recomputed on each size change, so the slider lands
 * only once the view has a width.
 */
package com.quavebex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide text tabs with a slider view under the selected one. A tap selects the
 * tab and tells the OnTabClickListener; setClickIndex selects one from code.
 */
public class BaseTabLayout extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    /** Animates a tab's text while the pager between two tabs is scrolled. */
    public interface TabViewAnimation {
        void onTabAnimate(float positionOffset, float startSize, View containerView);
    }

    private final LinearLayout tabContainer;
    private final LinearLayout sliderContainer;
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Set by setSliderView. indicatorParams is the same object the slider carries, so changing its
     * margin moves the slider.
     */
    protected View indicatorView;
    protected LinearLayout.LayoutParams indicatorParams;
    /**
     * Width of one tab in pixels; it stays 0 until the view has a width, which keeps
     * placeIndicator from acting.
     */
    protected int tabWidth;
    protected int clickIndex;
    private OnTabClickListener onTabClickListener;
    private TabViewAnimation tabViewAnim;

    public BaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(HORIZONTAL);
        // Height 0 with weight 1 gives the text row all the height left after the slider row takes
        // its natural height.
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        sliderContainer = new LinearLayout(context);
        sliderContainer.setOrientation(HORIZONTAL);
        addView(sliderContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTextList(List<String> texts) {
        tabContainer.removeAllViews();
        tabs.clear();
        for (int i = 0; i < texts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(texts.get(i));
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            // A tap selects first and then notifies, so the listener already sees the new
            // getClickIndex.
            tab.setOnClickListener(v -> {
                setClickIndex(position);
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(position);
                }
            });
            tabs.add(tab);
            tabContainer.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Before layout, getWidth is 0, so tabWidth is 0 and the slider waits for onSizeChanged.
        tabWidth = tabs.isEmpty() ? getWidth() : getWidth() / tabs.size();
        // Keeps the selection inside the new list: with clickIndex 4 and three texts it becomes 2,
        // and an empty list gives 0.
        setClickIndex(Math.min(clickIndex, Math.max(texts.size() - 1, 0)));
    }

    public void setSliderView(View slider) {
        sliderContainer.removeAllViews();
        indicatorView = slider;
        // Reuses the slider's own LinearLayout params, keeping any width set in XML; params of any
        // other kind are replaced with wrap_content ones.
        indicatorParams = slider.getLayoutParams() instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) slider.getLayoutParams()
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sliderContainer.addView(slider, indicatorParams);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public void setTabViewAnim(TabViewAnimation animation) {
        this.tabViewAnim = animation;
    }

    public int getClickIndex() {
        return clickIndex;
    }

    /** Selects a tab and puts the slider under it. */
    public void setClickIndex(int index) {
        // There is no range check: an index outside the tabs selects none of them, but the slider
        // still moves to index times tabWidth.
        clickIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        placeIndicator();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tabWidth = tabs.isEmpty() ? w : w / tabs.size();
        // Posted so the layout-param change happens after the current layout pass rather than
        // during it.
        post(this::placeIndicator);
    }

    private void placeIndicator() {
        // Nothing is placed before a slider is set or the width is known.
        if (indicatorView == null || indicatorParams == null || tabWidth <= 0) {
            return;
        }
        // MATCH_PARENT and WRAP_CONTENT are negative, so only an explicit width is kept; otherwise
        // the slider is one tab wide.
        int width = indicatorParams.width > 0 ? indicatorParams.width : tabWidth;
        // Centers the slider in its tab. With a 1080-pixel bar, 3 tabs (tabWidth 360), a 60-pixel
        // slider and index 2, leftMargin is 720 + 150 = 870.
        indicatorParams.leftMargin = clickIndex * tabWidth + (tabWidth - width) / 2;
        indicatorView.setLayoutParams(indicatorParams);
    }
}
