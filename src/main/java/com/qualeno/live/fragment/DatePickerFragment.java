/*
 * Dialog fragment that shows a dark-themed date picker starting on today, optionally capped at a
 * maximum date, and reports the picked day to a listener as a Calendar. Callers set the listener
 * and the cap before the dialog is created. The listener also gets a setMinDate call whenever the
 * view is created, and it is dropped on detach.
 */
package com.qualeno.live.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    /**
     * Upper bound for selection; null means no cap. It is read only in onCreateDialog, so it must
     * be set before the dialog is built.
     */
    private Calendar maxCalendar;

    /**
     * Cleared in onDetach and never restored, so a re-attached instance reports nothing until
     * setListener is called again.
     */
    private OnFragmentInteractionListener mListener;

    public DatePickerFragment() {
        // Required empty public constructor
    }

    public void setListener(OnFragmentInteractionListener listener) {
        mListener = listener;
    }

    public void setMaxCalendar(Calendar maxCalendar) {
        this.maxCalendar = maxCalendar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                AlertDialog.THEME_HOLO_DARK, this, year, month, day);
        // Without a cap the picker accepts any date.
        if (maxCalendar!=null){
            dialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Lets a tap outside the dialog dismiss it.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
        // Gives the listener a hook during view creation.
        if (mListener!=null){
            mListener.setMinDate();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (mListener != null) {
            // Starts from the current time, so hour, minute and second keep today's values and
            // only year, month and day are replaced. monthOfYear is 0-based, as Calendar.MONTH
            // expects; for example, March arrives as 2.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mListener.onFragmentInteraction(calendar);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Calendar calendar);
        void setMinDate();
    }
}
