package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for Android-PickerView's (com.bigkoo:pickerview, not served) date/time picker: shows the
 * caller's layout in a dialog; returnData hands the chosen date (the set date, held inside the
 * range) to the listener.
 */
public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private Dialog dialog;
    private Calendar date;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        this.date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        clamp();
    }

    private void clamp() {
        if (builder.startDate != null && date.before(builder.startDate)) date = (Calendar) builder.startDate.clone();
        if (builder.endDate != null && date.after(builder.endDate)) date = (Calendar) builder.endDate.clone();
    }

    public void setDate(Calendar calendar) {
        date = (Calendar) calendar.clone();
        clamp();
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(builder.context);
            if (builder.layoutRes != 0) {
                View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
                if (builder.customListener != null) builder.customListener.customLayout(view);
                dialog.setContentView(view);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void returnData() {
        // Hands back the set date, kept inside the range, because no wheels are bound; the library
        // builds the date from its wheels' positions.
        if (builder.listener != null) builder.listener.onTimeSelect(date.getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private Calendar date, startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /**
         * This setter and the others up to setContentSize ignore their arguments, unlike the
         * library, which uses them to choose the shown fields, labels, cycling, colours and sizes.
         */
        public Builder setType(boolean[] type) { return this; }

        public Builder setLabel(String y, String m, String d, String h, String min, String s) { return this; }

        public Builder isCenterLabel(boolean center) { return this; }

        public Builder isCyclic(boolean cyclic) { return this; }

        public Builder setBgColor(int color) { return this; }

        public Builder setTitleBgColor(int color) { return this; }

        public Builder setSubmitColor(int color) { return this; }

        public Builder setDividerColor(int color) { return this; }

        public Builder setTextColorCenter(int color) { return this; }

        public Builder setSubCalSize(int size) { return this; }

        public Builder setContentSize(int size) { return this; }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
