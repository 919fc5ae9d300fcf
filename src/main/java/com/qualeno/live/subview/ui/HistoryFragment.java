/*
 * Shows an empty history layout whose time row opens a date picker. The chosen date is broadcast
 * through EventCenter with code DATE_SELECTED as a one-element array, so other components react to
 * it rather than this fragment.
 */
package com.qualeno.live.subview.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualeno.baseui.base.BaseFragment;
import com.qualeno.helper.utils.event.EventCenter;
import com.qualeno.helper.utils.event.EventCodes;
import com.qualeno.live.R;
import com.qualeno.live.subview.widget.DatePickerFragment;

import java.util.Calendar;

public class HistoryFragment extends BaseFragment implements DatePickerFragment.DatePickerListener {

    @BindView(R.id.time)
    LinearLayout time;

    @Override
    public int doGetContentViewId() {
        return R.layout.live_fragment_history_empty;
    }

    @Override
    protected View getRealContentView() {
        return viewManager.getWithOutParentView();
    }

    @Override
    public void doInitSubViews(View root) {
        super.doInitSubViews(root);
        ButterKnife.bind(this, root);
        // The fragment itself is the click listener; onClick still passes every click to the base
        // class first.
        time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == time.getId()) {
            showDatePicker();
        }
    }

    /**
     * Created on first use and reused afterwards; its date is set to the current time and its
     * listener attached only at creation.
     */
    private DatePickerFragment datePicker;

    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new DatePickerFragment();
            datePicker.setDate(Calendar.getInstance());
            datePicker.setListener(this);
        }
        // executePendingTransactions commits the show at once, so isAdded is true for an immediate
        // second tap and the dialog is not added twice.
        if (!datePicker.isAdded()) {
            datePicker.show(getActivity().getFragmentManager(), "datePicker");
            getActivity().getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onDateSelected(Calendar date) {
        EventCenter.getInstance().post(EventCodes.DATE_SELECTED, new Object[]{date});
    }


    @Override
    public void onDatePickerDismissed() {

    }

}
