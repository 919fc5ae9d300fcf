/*
 * The province list arrives through newInstance and is read into the wheels when the view is
 * built. Changing the province refills the cities and then the counties, and changing the city
 * refills the counties; each refill resets its wheel to the first item. Every lookup goes through
 * selected, which turns a wheel value into an item or null, so empty or missing lists give a
 * single blank entry instead of an error. The dialog is placed at the bottom of the window at full
 * width.
 */
package com.qualeno.order.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.qualeno.order.R;
import com.qualeno.order.model.address.CityEntity;
import com.qualeno.order.model.address.CountyEntity;
import com.qualeno.order.model.address.ProvinceEntity;
import com.qualeno.order.widget.wheelview.WheelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The area picker of the address edit screen: three wheels, province, city and county, each
 * listing the areas of the one picked to its left; "确定" hands the three picked areas on.
 */
public class ProvinceListDialog extends DialogFragment {

    /** Told the picked province, city and county. */
    public interface OnAreaSelectedListener {
        void onAreaSelected(ProvinceEntity province, CityEntity city, CountyEntity county);
    }

    /**
     * Starts empty, so a dialog built without newInstance shows blank wheels; newInstance may set
     * it to null, which fill and selected both accept.
     */
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private OnAreaSelectedListener listener;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker countyPicker;

    public static ProvinceListDialog newInstance(List<ProvinceEntity> list) {
        ProvinceListDialog dialog = new ProvinceListDialog();
        // The same list object is kept, not a copy.
        dialog.provinces = list;
        return dialog;
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title must be removed before the dialog gets its content, which is why it is done
        // here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_dialog_province_list, container, false);
        provincePicker = (NumberPicker) view.findViewById(R.id.provincePicker);
        cityPicker = (NumberPicker) view.findViewById(R.id.cityPicker);
        countyPicker = (NumberPicker) view.findViewById(R.id.countyPicker);
        fill(provincePicker, provinces);
        // Cities and counties are filled from the first province before any change listener is
        // attached.
        fillCities();
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties());
        view.findViewById(R.id.areaConfirm).setOnClickListener(v -> {
            ProvinceEntity province = selected(provincePicker, provinces);
            // Each level is looked up only if the level to its left was found.
            CityEntity city = province == null ? null : selected(cityPicker, province.cities);
            CountyEntity county = city == null ? null : selected(countyPicker, city.counties);
            // Nothing is reported unless all three levels were found, but the dialog closes either
            // way.
            if (listener != null && county != null) {
                listener.onAreaSelected(province, city, county);
            }
            // Dismissal is allowed even after the state has been saved, without throwing.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.areaCancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Done in onStart, once the dialog is showing and has a window, to anchor it at the
            // bottom at full width and at its content's height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void fillCities() {
        ProvinceEntity province = selected(provincePicker, provinces);
        // A null province gives the city wheel a single blank entry.
        fill(cityPicker, province == null ? null : province.cities);
        // Counties are always refilled, because the city wheel has just been reset to its first
        // item.
        fillCounties();
    }

    private void fillCounties() {
        ProvinceEntity province = selected(provincePicker, provinces);
        CityEntity city = province == null ? null : selected(cityPicker, province.cities);
        fill(countyPicker, city == null ? null : city.counties);
    }

    /**
     * Clamps the wheel value to the list, so a value left over from a longer list picks the last
     * item; for example, value 5 with 3 items gives index 2.
     */
    private static <T extends WheelItem> T selected(NumberPicker picker, List<T> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.get(Math.min(picker.getValue(), items.size() - 1));
    }

    private static void fill(NumberPicker picker, List<? extends WheelItem> items) {
        int n = items == null ? 0 : items.size();
        // Always at least one slot, because a NumberPicker needs a non-empty range; with no items
        // the only entry is blank.
        String[] names = new String[Math.max(n, 1)];
        // Overwritten by the first name when there is one.
        names[0] = "";
        for (int i = 0; i < n; i++) {
            names[i] = items.get(i).getName();
        }
        // The old displayed values are cleared before the range changes, because a larger max
        // value with the old, shorter array still set would index past its end.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Each refill starts the wheel at its first item.
        picker.setValue(0);
    }
}
