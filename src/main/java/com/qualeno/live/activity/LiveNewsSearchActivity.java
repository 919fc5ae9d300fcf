/*
 * Runs a keyword search screen with two fragment areas: a history panel shown at start and a
 * result panel that takes over on the first text change. Typing filters saved keywords through
 * DataModel and pushes the matches into SearchResultFragment. The keyboard's search action saves
 * the keyword and asks that fragment to search. The fragments report back through
 * NotificationCenter events to clear history, hide the keyboard, fill in a keyword or show
 * results; the activity registers in initDatas and unregisters in onDestroy.
 */
package com.qualeno.live.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brirevio.base.baseui.BaseParentActivity;
import cn.brirevio.base.mvp.BasePresenter;
import cn.brirevio.base.system.ToastUtils;

import com.fenlafen.news.R;
import com.qualeno.helper.utils.FragmentUtils;
import com.qualeno.helper.utils.notification.EventCodes;
import com.qualeno.helper.utils.notification.NotificationCenter;
import com.qualeno.helper.utils.notification.Observer;
import com.qualeno.live.fragment.HistoryFragment;
import com.qualeno.live.fragment.SearchResultFragment;
import com.qualeno.main.widget.EditTextWithDel;
import com.qualeno.search.model.DataModel;

import java.util.ArrayList;

public class LiveNewsSearchActivity extends BaseParentActivity implements TextWatcher, View.OnTouchListener, TextView.OnEditorActionListener, Observer {

    @BindView(R.color.user_divide_line_E6E6E6)
    EditTextWithDel edtQuery;
    /**
     * In-memory copy of the saved keywords, read in showHistory. Removals here mirror removals
     * from DataModel, and the whole list is shown when the query is empty.
     */
    private ArrayList<String> historyString;
    @BindView(com.qualeno.live.R.color.design_fab_stroke_top_inner_color)
    RelativeLayout historyParent;
    @BindView(R.color.subscribe_item_drag_bg)
    RelativeLayout dataParent;
    private HistoryFragment historyFragment;
    private SearchResultFragment liveNewsSearchFragment;


    @OnClick(2131492953)
    void cancel() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_livenews;
    }

    @Override
    public void setListener() {
        edtQuery.addTextChangedListener(this);
        edtQuery.setOnTouchListener(this);
        edtQuery.setOnEditorActionListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        showHistory();
        addObservble();
    }

    /**
     * Both fragments get the same launch extras and are added immediately. Which one is on screen
     * depends only on the visibility of their parent containers.
     */
    public void showHistory() {
        historyString = DataModel.readData();
        Bundle bundle = getIntent().getExtras();
        historyFragment = new HistoryFragment();
        historyFragment.setArguments(bundle);
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.history_fragment, historyFragment);
        liveNewsSearchFragment = new SearchResultFragment();
        liveNewsSearchFragment.setArguments(bundle);
        FragmentUtils.addFragment(getSupportFragmentManager(), R.id.data_fragment, liveNewsSearchFragment);
        dataParent.setVisibility(View.GONE);
        historyParent.setVisibility(View.VISIBLE);
    }

    private void addObservble() {
        // Subscribes to exactly the four codes that update handles. This subscription is undone by
        // removeObserverFromAll in onDestroy.
        NotificationCenter.getInstance().addObservers(this, new int[]{EventCodes.CLEAR_DATA, EventCodes.HIDE_KEYBOARD, EventCodes.SET_KEYWORDS, EventCodes.SHOW_SEARCH_RESULT});
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including deleting the last character, goes through responseToTextChange.
        responseToTextChange();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the text field's own handling.
        return false;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            responseToSearch();
        }
        // Returns false, so the action is not reported as consumed even after a search runs.
        return false;
    }

    @Override
    public void update(int code, Object... args) {
        if (code == EventCodes.CLEAR_DATA) {
            responseToClearData(args);
        } else if (code == EventCodes.HIDE_KEYBOARD) {
            hideSoftInputMethod();
        } else if (code == EventCodes.SET_KEYWORDS) {
            // The watcher is removed while the text is set from code, so afterTextChanged does not
            // re-filter or switch panels. It is added back afterwards.
            edtQuery.removeTextChangedListener(this);
            String s = (String) args[0];
            edtQuery.setText(s);
            edtQuery.setDrawableIcon(s.length() > 0);
            // Puts the cursor at the end of the text, for example at 4 for "news".
            edtQuery.setSelection(s.length());
            edtQuery.addTextChangedListener(this);
        }else if(code== EventCodes.SHOW_SEARCH_RESULT){
            // Switches to the result panel without changing the query text.
            historyParent.setVisibility(View.GONE);
            dataParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When a keyword is given, only that keyword is removed from storage and memory, and the
     * current query is filtered again. If anything still matches, the result view stays visible
     * with the new items; otherwise it is hidden. With null or empty args, all history is cleared
     * and the result view is hidden.
     */
    private void responseToClearData(Object[] args) {
        SearchResultFragment fragment;
        if (args != null && args.length > 0) {
            String keyword = (String) args[0];
            DataModel.removeData(keyword);
            historyString.remove(keyword);
            ArrayList<String> filter = DataModel.filter(edtQuery.getText().toString().trim());
            if (!filter.isEmpty()) {
                liveNewsSearchFragment.setResultViewIsVisible(View.VISIBLE);
                liveNewsSearchFragment.addItems(filter);
                return;
            } else {
                fragment = liveNewsSearchFragment;
            }
        } else {
            DataModel.clearData();
            historyString.clear();
            fragment = liveNewsSearchFragment;
        }
        fragment.setResultViewIsVisible(View.GONE);
    }

    private void responseToSearch() {
        String keyword = edtQuery.getText().toString().trim();
        // Only whitespace counts as empty after trimming, so "   " shows a toast and runs no
        // search.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("输入不能为空");
            return;
        }
        saveData(keyword);
        liveNewsSearchFragment.newsSearchByKeywords(keyword);
    }

    /**
     * Stores the keyword, hides the result view and closes the keyboard before the fragment runs
     * the search.
     */
    private void saveData(String keyword) {
        DataModel.saveData(keyword);
        liveNewsSearchFragment.setResultViewIsVisible(View.GONE);
        hideSoftInputMethod();
    }

    private void hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtQuery.getWindowToken(), 0);
    }

    private void responseToTextChange() {
        // Any change switches to the result panel. An empty trimmed query lists the whole
        // in-memory history; otherwise the matches for the trimmed text are listed, so "  ab "
        // filters by "ab".
        String keyword = edtQuery.getText().toString().trim();
        int length = keyword.length();
        edtQuery.setDrawableIcon(length > 0);
        historyParent.setVisibility(View.GONE);
        dataParent.setVisibility(View.VISIBLE);
        if (length == 0) {
            liveNewsSearchFragment.addItems(historyString);
        } else {
            liveNewsSearchFragment.addItems(DataModel.filter(keyword));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationCenter.getInstance().removeObserverFromAll(this);
    }

    /**
     * Returns the query in the same trimmed form that is used for filtering and searching.
     */
    public String getKeywords() {
        return edtQuery.getText().toString().trim();
    }
}
