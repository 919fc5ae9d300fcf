/*
 * Builds a DatePickerDialog from the calendar set before it is shown (now, if none was set) and
 * formats the picked day for the listener.
 */
package com.qualeno.account.main.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker dialog that starts at the given calendar day and hands the picked day on as
 * "yyyy-MM-dd".
 */
public class DatePickerFragment extends DialogFragment {

    /** Told the picked day. */
    public interface OnDateListener {
        void onDateSet(String date);
    }

    /**
     * Read once, when the dialog is created, so later changes do not move an open dialog.
     */
    private Calendar calendar = Calendar.getInstance();
    private OnDateListener dateListener;

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public void setDateListener(OnDateListener dateListener) {
        this.dateListener = dateListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DatePickerDialog(getActivity(), (view, year, month, day) -> {
            if (dateListener != null) {
                // The picker's month is zero-based, so one is added: year 7, month 11, day 3 gives
                // "0007-12-03". Locale.US keeps the digits ASCII.
                dateListener.onDateSet(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
