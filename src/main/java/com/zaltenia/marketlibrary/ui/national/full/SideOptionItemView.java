/*
 * A centred 12sp text label for the full-screen chart's side panel, whose text colour follows a
 * selected flag; select and deselect set the flag and the colour together, so isItemSelected
 * always matches what is drawn.
 */
package com.zaltenia.marketlibrary.ui.national.full;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One option in the side panel of the full-screen chart (an adjustment, a line type or an
 * indicator): its title in the normal colour, or in the selected colour once chosen.
 */
public class SideOptionItemView extends TextView {

    private final int normalColor;
    private final int selectedColor;
    private boolean selectedItem;

    public SideOptionItemView(Context context, String title, int normalColor, int selectedColor) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        setText(title);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // 8dp of vertical padding is turned into pixels by screen density: at density 2.0 that is
        // 16 px above and below.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Starting through deselect leaves the flag false and the text in the normal colour.
        deselect();
    }

    /**
     * Only this item changes; other items in the panel keep their state.
     */
    public void select() {
        selectedItem = true;
        setTextColor(selectedColor);
    }

    public void deselect() {
        selectedItem = false;
        setTextColor(normalColor);
    }

    public boolean isItemSelected() {
        return selectedItem;
    }
}
