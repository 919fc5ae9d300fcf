/*
 * Wraps a single-choice ListView in a focusable, full-width PopupWindow. The caller fills it with
 * setOptions, marks the current value with setSelected, and shows it through getPopupWindow. A tap
 * reports the text at that position and dismisses the popup.
 */
package com.qualeno.account.main.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom popup list of options with the current one checked; tapping an option tells the
 * listener and closes the popup.
 */
public class OptionPickerDialog {

    private final PopupWindow popupWindow;
    private final ListView listView;
    /**
     * The list is owned here and filled by copying. The adapter and the click handler both read
     * it, so a tapped position maps to the text shown there.
     */
    private final List<String> options = new ArrayList<>();
    private OnOptionSelectedListener listener;

    public OptionPickerDialog(Activity activity) {
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable; with the background drawable set below,
        // taps outside close it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelected(options.get(position));
            }
            popupWindow.dismiss();
        });
    }

    public void setOptions(List<String> list) {
        options.clear();
        options.addAll(list);
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_single_choice, options));
    }

    /**
     * Call after setOptions. An option not in the list, or a call made before any options are set,
     * leaves the check as it was.
     */
    public void setSelected(String option) {
        int index = options.indexOf(option);
        if (index >= 0) {
            listView.setItemChecked(index, true);
        }
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
