/*
 * Shows a FontView at the bottom of the screen with the saved choice marked, and saves each new
 * choice as an index into FontView.SIZES under "config"/font_index. getFontIndex and getFontSize
 * read that saved index without the dialog, so screens can apply it when they start. The listener
 * is told only after the new index is saved.
 */
package com.qualeno.global.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.qualeno.baseui.base.BaseDialogFragment;
import com.qualeno.global.R;
import com.qualeno.global.widget.FontView;
import com.qualeno.helper.utils.PrefsUtils;

/**
 * The font size dialog of the article and live screens: the chosen size is kept in the preferences
 * (config/font_index) and handed to the listener.
 */
public class FontDialogFragment extends BaseDialogFragment {
    public static final String PREF_FONT_INDEX = "font_index";

    private FontView.FontChangeListener fontChangeListener;

    /** The saved choice: its text size in sp (16 until one is chosen). */
    public static int getFontSize() {
        return FontView.SIZES[getFontIndex()];
    }

    public static int getFontIndex() {
        int index = PrefsUtils.getInt("config", PREF_FONT_INDEX, 1);
        // A stored index outside SIZES falls back to 1, e.g. a saved 7 with four sizes gives 1,
        // and getFontSize then returns SIZES[1].
        return index < 0 || index >= FontView.SIZES.length ? 1 : index;
    }

    public void setFontChangeListener(FontView.FontChangeListener listener) {
        this.fontChangeListener = listener;
    }

    /**
     * Same as setFontChangeListener, and so is setChangedListener; a later call to any of the
     * three replaces the listener.
     */
    public void setOnFontChangeListener(FontView.FontChangeListener listener) {
        setFontChangeListener(listener);
    }

    public void setChangedListener(FontView.FontChangeListener listener) {
        setFontChangeListener(listener);
    }

    @Override
    public int doGetContentViewId() {
        return R.layout.global_dialog_font;
    }

    @Override
    public void doInitSubViews(View view) {
        super.doInitSubViews(view);
        FontView fontView = (FontView) mViewQuery.findViewById(R.id.font_view);
        // false marks the saved choice without notifying, and the listener is set only afterwards.
        fontView.select(getFontIndex(), false);
        fontView.setFontChangeListener((value, valueStr) -> {
            // Stores the index rather than the sp value, and getFontSize looks the size up in
            // SIZES when it is read.
            PrefsUtils.putInt("config", PREF_FONT_INDEX, fontView.getSelectedIndex());
            if (fontChangeListener != null) {
                fontChangeListener.onFontChanged(value, valueStr);
            }
        });
        // Clicks on the close button arrive in onClick, which dismisses the dialog.
        mViewQuery.addClickListener(R.id.font_close);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.font_close) {
            dismiss();
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getStyle() {
        return R.style.DefaultDialog;
    }
}
