/*
 * Stacks a result fragment and a history fragment in one container and toggles which one is shown;
 * the activity has no presenter. The keyboard search action and history taps both end in search,
 * which records the keyword in DataModel, hides the history and hands the keyword to the result
 * fragment. History events arrive through NotificationCenter, and every change to the stored
 * history is followed by rereading it into the history fragment. Emptying the text box brings the
 * history back.
 */
package com.qualeno.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;

import com.qualeno.helper.utils.event.EventIds;
import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.helper.utils.notification.Observer;
import com.qualeno.main.R;
import com.qualeno.search.fragment.HistoryFragment;
import com.qualeno.search.fragment.SearchResultFragment;
import com.qualeno.search.model.DataModel;

/**
 * Article search, opened from the news screen's search icon: the search history shows until a
 * keyword is searched (typed and sent, or a history entry tapped); then the results show. Every
 * searched keyword goes to the front of the history; an entry's delete button removes it and the
 * history footer clears it.
 */
public class SearchNewsActivity extends BaseParentActivity implements Observer {
    private EditText searchEt;
    private HistoryFragment historyFragment;
    private SearchResultFragment resultFragment;
    /**
     * The last keyword searched; null until the first search and not cleared when the history is
     * shown again.
     */
    private String queryText;

    @Override
    protected BasePresenter createPresenter() {
        // With no presenter, the activity talks to DataModel and the fragments directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_activity_main;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        searchEt = findViewById(R.id.et_search);
        historyFragment = new HistoryFragment();
        resultFragment = new SearchResultFragment();
        // The result page is laid out under the history from the start, so its list is ready
        // when the first keyword is searched.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.search_container, resultFragment)
                .add(R.id.search_container, historyFragment)
                .commitNow();
        // Registration here pairs with removeObserverFromAll in onDestroy, which ends the calls to
        // update.
        NotificationCenter.getInstance().addObservers(this, EventCodes.HISTORY_ITEM_CLICK, EventCodes.HISTORY_FOOTER_CLICK,
                EventIds.DELETE_SEARCH_HISTORY);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The history's list exists once the activity has started.
        historyFragment.showHistory(DataModel.readData());
    }

    @Override
    public void setListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        searchEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Accepts the keyboard's search or done action and a hardware Enter; event is null
            // when an IME action triggers the call, hence the check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(searchEt.getText().toString().trim());
                // Returning true consumes the action so the keyboard doesn't act on it as well.
                return true;
            }
            return false;
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box returns to the history; editing to other text leaves the
                // results showing until the next search.
                if (s.length() == 0) {
                    showHistory();
                }
            }
        });
    }

    public String getQueryText() {
        return queryText;
    }

    /** Searches the keyword; an empty keyword only asks for one. */
    public void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // A toast prompts for a keyword, and nothing is recorded or shown.
            showToastMessage("请输入你感兴趣的内容");
            return;
        }
        queryText = keyword;
        // Saved before the results load, so a keyword enters the history even if its search fails.
        DataModel.saveData(keyword);
        // commitNow applies the swap at once, before the result fragment starts its search.
        getSupportFragmentManager().beginTransaction().hide(historyFragment).show(resultFragment).commitNow();
        resultFragment.search(keyword);
    }

    private void showHistory() {
        historyFragment.showHistory(DataModel.readData());
        // Allowing state loss means the swap doesn't throw if the text changes after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction().hide(resultFragment).show(historyFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void update(int id, Object... args) {
        // The tapped keyword arrives as args[0]; putting it in the box with the cursor at its end
        // makes the box match the search before it runs.
        if (id == EventCodes.HISTORY_ITEM_CLICK && args.length > 0) {
            String keyword = (String) args[0];
            searchEt.setText(keyword);
            searchEt.setSelection(keyword.length());
            search(keyword);
        } else if (id == EventCodes.HISTORY_FOOTER_CLICK) {
            // The history is reread after clearing so the fragment shows exactly what DataModel
            // holds.
            DataModel.clearData();
            historyFragment.showHistory(DataModel.readData());
        } else if (id == EventIds.DELETE_SEARCH_HISTORY && args.length > 0) {
            // args[0] is the keyword of the entry whose delete button was pressed.
            DataModel.removeData((String) args[0]);
            historyFragment.showHistory(DataModel.readData());
        }
    }

    @Override
    protected void onDestroy() {
        // Observers are removed before super.onDestroy, so no event reaches this activity during
        // teardown.
        NotificationCenter.getInstance().removeObserverFromAll(this);
        super.onDestroy();
    }
}
