/*
 * Fragment whose time button opens a date picker capped at the current moment and broadcasts the
 * chosen date through the notification center. The picker fragment is created on first use and
 * reused afterwards. setListener wires the button to onClick.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.brirevio.base.baseui.BaseFrag;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;

import java.util.Calendar;

public class HistoryFragment extends BaseFrag implements View.OnClickListener,
        DatePickerFragment.OnFragmentInteractionListener {

    @BindView(R.id.time)
    LinearLayout time;

    /**
     * Built on the first tap, with its cap fixed at that tap's moment, and reused on later taps.
     */
    private DatePickerFragment datePickFragment;

    public HistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_history_empty;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == time.getId()) {
            responseToLeft();
        }
    }

    private void responseToLeft() {
        if (datePickFragment == null) {
            datePickFragment = new DatePickerFragment();
            datePickFragment.setMaxCalendar(Calendar.getInstance());
            datePickFragment.setListener(this);
        }
        // isAdded stops a second show while the picker is up. executePendingTransactions commits
        // the show at once, so a quick second tap already sees isAdded as true.
        if (!datePickFragment.isAdded()) {
            datePickFragment.show(getActivity().getFragmentManager(), "datePicker");
            getActivity().getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onFragmentInteraction(Calendar calendar) {
        // Observers receive the Calendar built in DatePickerFragment.onDateSet.
        NotificationCenter.getInstance().notifyObservers(EventCodes.HISTORY_DATE_SELECTED, calendar);
    }

    @Override
    public void setMinDate() {

    }

    @Override
    public void setListener() {
        time.setOnClickListener(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }
}
