package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's (com.bigkoo:pickerview, not served) options picker: shows the
 * caller's layout in a dialog; returnData hands the selected position to the listener.
 */
public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private Dialog dialog;
    private List<T> items;
    private int selected;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void setSelectOptions(int option1) {
        selected = option1;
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

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void returnData() {
        if (builder.listener != null && items != null && selected < items.size()) {
            // Reports only the index given to setSelectOptions, with 0 for the second and third
            // columns, since no wheels are bound; the library reads its wheels' current positions
            // here.
            builder.listener.onOptionsSelect(selected, 0, 0, null);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /**
         * This setter and the colour setters below ignore their argument, unlike the library,
         * which applies them to the picker.
         */
        public Builder isDialog(boolean dialog) { return this; }

        public Builder setBgColor(int color) { return this; }

        public Builder setDividerColor(int color) { return this; }

        public Builder setTitleBgColor(int color) { return this; }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
