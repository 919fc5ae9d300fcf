/*
 * Hosts a single SearchFragment tab for one channel and forwards date and keyword searches to it.
 * Searches arrive through DATE_SELECTED and KEYWORDS_SEARCH notifications, through the date picker
 * callback, or through direct calls, and every path ends in newsSearchByTime or
 * newsSearchByKeywords, which pass the search to the fragment on the current page. Observers are
 * added in initDatas and removed in onDestroyView. The channel and the tab title come from the
 * "channel" and "name" arguments, which default to an empty string.
 */
package com.qualeno.live.fragment;

import com.qualeno.live.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.qualeno.helper.utils.notification.Observer;
import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.live.dialog.SearchResultView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchResultFragment extends LiveMainBaseFragment implements Observer, DatePickerFragment.OnFragmentInteractionListener {
    @BindView(R.id.search_result)
    SearchResultView resultView;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Rebuilt from titlesList in initView; getTitles returns an empty array before then.
     */
    private String[] titles;
    private ArrayList<String> titlesList = new ArrayList<>();
    private DatePickerFragment datePickFragment;
    private String curretnChannel;

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_search;
    }

    @Override
    public void setMinDate() {

    }

    @Override
    public String[] getTitles() {
        if (titles == null)
            return new String[0];
        return titles;
    }

    @Override
    public List<Fragment> getListFragment() {
        return fragments;
    }

    private int defaultIndex = 0;

    /**
     * Builds exactly one tab, so defaultIndex is always 0. The SearchFragment receives the channel
     * before initAdapter builds the pager from getTitles and getListFragment.
     */
    private void initView(final String title) {
        titlesList.clear();
        fragments.clear();
        titlesList.add(title);
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel", curretnChannel);
        searchFragment.setArguments(bundle);
        fragments.add(searchFragment);
        this.defaultIndex = 0;

        // Sized from titlesList, so it holds the single title.
        titles = new String[titlesList.size()];
        titlesList.toArray(titles);
        initAdapter();
        mViewPager.setCurrentItem(defaultIndex);
    }


    @Override
    public void setListener() {
    }

    @Override
    protected void responseToLeft() {
        // Created once, with its maximum set to the moment the picker was first built.
        if (datePickFragment == null) {
            datePickFragment = new DatePickerFragment();
            datePickFragment.setMaxCalendar(Calendar.getInstance());
        }
        // The isAdded check keeps the picker from being shown twice. executePendingTransactions
        // commits the show right away, so a quick second call already sees it as added.
        if (!datePickFragment.isAdded()) {
            datePickFragment.setListener(this);
            datePickFragment.show(getActivity().getFragmentManager(), "datePicker");
            getActivity().getFragmentManager().executePendingTransactions();
        }
    }

    public void addItems(ArrayList<String> result) {
        // A null or empty result hides the view instead of showing an empty list.
        if (result != null && !result.isEmpty()) {
            resultView.addItems(result);
            resultView.setVisibility(View.VISIBLE);
        } else {
            resultView.setVisibility(View.GONE);
        }
    }

    public void setResultViewIsVisible(int visibility) {
        // resultView is null before binding and after unbind, so those calls are ignored.
        if (resultView != null) {
            resultView.setVisibility(visibility);
        }
    }

    /**
     * The cast holds because initView puts only a SearchFragment into fragments.
     */
    public void newsSearchByKeywords(String keywords) {
        ((SearchFragment) fragments.get(mViewPager.getCurrentItem()))
                .newsSearchByKeywords(keywords);
    }

    public void newsSearchByTime(Calendar calendar) {
        ((SearchFragment) fragments.get(mViewPager.getCurrentItem()))
                .newsSearchByTime(calendar);
    }

    @Override
    public void update(int eventCode, Object... args) {
        // args[0] must be a Calendar for DATE_SELECTED and a String for KEYWORDS_SEARCH; other
        // event codes are ignored.
        if (eventCode == EventCodes.DATE_SELECTED) {
            newsSearchByTime((Calendar) args[0]);
        } else if (eventCode == EventCodes.KEYWORDS_SEARCH) {
            newsSearchByKeywords((String) args[0]);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NotificationCenter.getInstance().removeObserverFromAll(this);
    }

    @Override
    public void onFragmentInteraction(Calendar calendar) {
        newsSearchByTime(calendar);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        NotificationCenter.getInstance().addObservers(this
                , new int[]{EventCodes.DATE_SELECTED, EventCodes.KEYWORDS_SEARCH});
        settingTv.setText(getString(R.string.icon_rili));
        Bundle arguments = getArguments();
        // A missing channel or name becomes an empty string rather than null.
        curretnChannel = arguments.getString("channel", "");
        String title = arguments.getString("name", "");
        initView(title);
    }
}
