/*
 * Horizontal strip of period tabs built in code: one TextView per name in tabNames, then a
 * trailing "更多" tab in a dimmer color, each tab weighted equally and given a TabClickListener.
 * Every constructor runs init, which creates the lists and the default names 1m, 5m and 15m,
 * before refreshTabs draws them. refreshTabs paints the tab named by selectedTab in the highlight
 * colors, or the first tab when selectedTab is empty or not among the names. setStringList swaps
 * in new names and rebuilds every tab from scratch.
 */
package com.fenlafen.news.ui.market.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChosenTabView  extends LinearLayout {
    int unselectedTextColor=Color.parseColor("#DCDCDC");
    int backgroundColor=Color.parseColor("#1E2124");
    private int moreTextColor=Color.parseColor("#666666");
    int selectedBackgroundColor=Color.parseColor("#FAC814");
    /**
     * Read by refreshTabs here; a null, empty or unknown value makes it highlight the first tab
     * instead.
     */
    String selectedTab;
    int selectedTextColor=Color.parseColor("#14171A");
    /**
     * Holds the name tabs in order, followed by the more tab, so index i matches tabNames index i.
     */
    List<TextView> tabViews;
    private List<String> tabNames;
    private Context context;
    ItemChangeListener itemChangeListener;

    public ChosenTabView(Context context) {
        super(context);
        init(context);
        refreshTabs();
    }

    private void init(Context context) {
        this.context = context;
        tabViews=new ArrayList<>();
        tabNames=new ArrayList<>();
        tabNames.add("1m");
        tabNames.add("5m");
        tabNames.add("15m");
        setOrientation(HORIZONTAL);
        setBackgroundColor(backgroundColor);

    }

    private void refreshTabs() {
        for(int i=0;i<tabNames.size();i++){
            addTab(tabNames.get(i),i,unselectedTextColor);
        }
        addTab("更多",tabNames.size(),moreTextColor);


        // With no names at all, index 0 is the more tab, which then gets highlighted.
        if(TextUtils.isEmpty(selectedTab)|| !tabNames.contains(selectedTab)){
            tabViews.get(0).setBackgroundColor(selectedBackgroundColor);
            tabViews.get(0).setTextColor(selectedTextColor);
        }
        if(tabNames.contains(selectedTab)){
            // Stops before the last view so the more tab keeps its own color.
            for(int i=0;i<tabViews.size()-1;i++){
                tabViews.get(i).setBackgroundColor(backgroundColor);
                tabViews.get(i).setTextColor(unselectedTextColor);
            }
            int position = tabNames.indexOf(selectedTab);
            tabViews.get(position).setBackgroundColor(selectedBackgroundColor);
            tabViews.get(position).setTextColor(selectedTextColor);
        }
    }

    private void addTab(String text, final int index, int color) {

        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Weight 1 on every tab makes them share the strip's spare width.
        layoutParams.weight = 1f;
        layoutParams.gravity = Gravity.CENTER;
        TextView tv = new TextView(context);
        tabViews.add(tv);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setTextColor(color);
        tv.setOnClickListener(new TabClickListener(this,text,tv));
        // addViewInLayout inserts at the given index without requesting a new layout pass.
        addViewInLayout(tv,index,layoutParams);

    }

    public void setOnClickItemChangeView(ItemChangeListener onClickTabListener) {
        this.itemChangeListener = onClickTabListener;
    }

    public void setStringList(List<String> tabNames) {
        this.tabNames.clear();
        // Both lists are emptied before removeAllViews, so the rebuild starts from nothing and
        // view indexes again match name indexes.
        this.tabViews.clear();
        this.tabNames.addAll(tabNames);
        removeAllViews();
        refreshTabs();
    }

    public ChosenTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        refreshTabs();
    }

    public ChosenTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        refreshTabs();
    }


    public interface ItemChangeListener {
        void onItemChange(String name);
    }
}
