/*
 * Builds, in code, a white vertical column of three tappable text rows, one per TEXTS entry, and
 * reports the tapped row as a status number from 1 to 3. A tap highlights its row, tells the
 * listener and closes the dialog. setSelectedFrequency can also be called before the dialog is
 * shown, to highlight the current choice.
 */
package com.zaltenia.marketlibrary.ui.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenia.marketlibrary.R;
import com.zaltenia.marketlibrary.util.DensityUtil;

/**
 * Asks how often an alert is sent: only once (1), once a day (2) or every time (3).
 */
public class FrequencyDialog extends Dialog {

    public interface OnFrequencySelectedListener {
        void onFrequencySelected(int status);
    }

    /**
     * The order of these strings fixes the status: the entry at index i answers with i + 1.
     */
    private static final int[] TEXTS = {R.string.text_ntf_only_one, R.string.text_ntf_day_one, R.string.text_ntf_always};

    private final TextView[] options = new TextView[TEXTS.length];
    private OnFrequencySelectedListener listener;
    private Activity parentView;
    private int selected;

    public FrequencyDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TEXTS.length; i++) {
            // Copied into a final variable per row so that each click listener reports its own
            // status.
            final int status = i + 1;
            TextView option = new TextView(context);
            option.setText(TEXTS[i]);
            option.setGravity(Gravity.CENTER);
            // Each row is at least 48 dp tall, converted to pixels by DensityUtil.
            option.setMinHeight(DensityUtil.dipToPx(context, 48));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is highlighted and the listener told before the dialog closes; with
                    // no listener set, the row is still highlighted and the dialog still
                    // dismissed.
                    setSelectedFrequency(status);
                    if (listener != null) {
                        listener.onFrequencySelected(status);
                    }
                    dismiss();
                }
            });
            options[i] = option;
            content.addView(option, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
    }

    public void setParentView(Activity parentView) {
        this.parentView = parentView;
    }

    public void setSelectedFrequency(int frequency) {
        selected = frequency;
        for (int i = 0; i < options.length; i++) {
            // Only the row whose status equals frequency gets the selected colour; a value outside
            // 1 to 3 leaves every row in the normal colour.
            options[i].setTextColor(i + 1 == selected ? Color.parseColor("#1482F0") : Color.parseColor("#333333"));
        }
    }

    public void setOnFrequencySelectedListener(OnFrequencySelectedListener listener) {
        this.listener = listener;
    }
}
